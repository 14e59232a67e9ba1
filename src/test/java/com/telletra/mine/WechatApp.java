/*
 * Makes the device look as if WeChat is installed and lets a test deliver WeChat's payment answer.
 * install registers a package whose signature is read from the open SDK itself and whose meta-data
 * carries the given SDK level. answerPay serializes a pay response, sends it through the SDK's
 * channel, takes back the activity start that this records, and builds WXPayEntryActivity from it.
 */
package com.telletra.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.telletra.oneforone.ServerRule;
import com.telletra.oneforone.wxapi.WXPayEntryActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Plays the WeChat app on the device: installed with its signature, and answering a payment. */
final class WechatApp {
    private WechatApp() {
    }

    /** Installs "WeChat" reporting the given open SDK level, signed as the open SDK expects. */
    static void install(int openSdkVersion) throws ReflectiveOperationException {
        // The signature constant is private to the SDK, so it is read by reflection; get(null)
        // works because the field is static.
        java.lang.reflect.Field field = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        field.setAccessible(true);
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        info.signatures = new Signature[]{new Signature((String) field.get(null))};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "com.tencent.mm";
        info.applicationInfo.metaData = new Bundle();
        // The SDK level and the pay entry class name go into the application's meta-data, the same
        // bundle the installed package exposes through its ApplicationInfo.
        info.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", openSdkVersion);
        info.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.plugin.wallet_index.ui.OrderHandlerUI");
        // Once the shadow package manager knows this PackageInfo, package queries for the WeChat
        // package name find it with this signature and meta-data.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** WeChat hands its pay result to the app's WXPayEntryActivity, as WeChat sends it. */
    static void answerPay(int errCode) {
        Application app = RuntimeEnvironment.getApplication();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        // toBundle writes the response into the bundle that travels with the send, so
        // WXPayEntryActivity sees errCode as WeChat would deliver it.
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        // Under Robolectric the send only records the activity start, so the intent is taken back
        // here and given the token extra before the entry activity is built from it.
        Intent intent = shadowOf(app).getNextStartedActivity();
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        // setup drives the activity through create, start and resume, so it handles the pay
        // response; settle then lets any request this starts finish.
        Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup();
        ServerRule.settle();
    }
}
