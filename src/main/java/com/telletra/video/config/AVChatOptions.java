/*
 * Options holder: notification icon resource, entrance activity class, and an empty logout hook.
 */
package com.telletra.video.config;

import android.app.Activity;
import android.content.Context;

public class AVChatOptions
{

    public int notificationIconRes;

    public Class<? extends Activity> entranceActivity;

    public void logout(Context context)
    {
    }
}
