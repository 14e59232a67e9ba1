/*
 * ARouter provider contract returning an application id, which UpdateService passes when building
 * file URIs.
 */
package com.telletra.common_library.inter;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * @describe 项目中的app服务接口
 */

public interface AppService extends IProvider {

    String getApplicationId();
}
