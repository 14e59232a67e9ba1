/*
 * Passes each intent that reaches this activity, the launching one in onCreate and any later one
 * in onNewIntent, to the WeChat SDK's handleIntent. The SDK calls back onReq or onResp on this
 * handler, and both callbacks end in finish(). When handleIntent returns false the page closes at
 * once. Only a successful send-message response whose transaction has the share prefix and an id
 * posts an event.
 */
package com.telletra.oneforone.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.telletra.common_library.utils.AppUtil;
import com.telletra.common_library.utils.EventUtils;
import com.telletra.common_library.utils.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信回调页面：分享（AppUtil.showShare）的结果由微信带回这里。分享成功时按transaction中的课程id
 * 发出CourseShareSuccess，课程详情页据此解锁课程
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // 不是微信发来的intent时不会回调，直接关闭
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, a later getIntent() would still return the intent that first started
        // the activity.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests coming from WeChat are not handled; the page only closes.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Responses of any other type skip every branch and only reach finish().
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                // transaction：courseShare:课程id:时间
                String[] parts = String.valueOf(baseResp.transaction).split(":");
                // The length check guards against a transaction with no id part. Any other prefix
                // is ignored.
                if (parts.length > 1 && AppUtil.SHARE_TRANSACTION.equals(parts[0])) {
                    EventBus.getDefault().post(new EventUtils.CourseShareSuccess(parts[1]));
                }
            } else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToastUtils.showToast("分享已取消");
            } else {
                ToastUtils.showToast("分享失败");
            }
        }
        // Runs for every response type and result, so the page does not stay open.
        finish();
    }
}
