/*
 * Registers an AppService under the route "/app/service" that reports a fixed application id and
 * does nothing on init.
 */
package com.telletra.oneforone.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telletra.common_library.inter.AppService;

@Route(path = "/app/service")
public class AppProvider implements AppService {
    @Override
    public String getApplicationId() {
        return "com.telletra.oneforone";
    }

    @Override
    public void init(Context context) {
    }
}
