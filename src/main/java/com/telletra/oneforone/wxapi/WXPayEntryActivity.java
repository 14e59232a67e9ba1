/*
 * Passes the launching intent, and any later one through onNewIntent, to the WeChat SDK, which
 * calls onResp with the result. When the SDK does not accept an intent, the page closes at once.
 * Only responses of the pay type are looked at: an OK code posts WechatPaySuccess, and any other
 * code shows a failure toast.
 */
package com.telletra.oneforone.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telletra.common_library.utils.EventUtils;
import com.telletra.common_library.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果页：微信支付完成后由微信打开（应用包名.wxapi.WXPayEntryActivity）。
 * 支付完成时发出WechatPaySuccess，订单详情页收到后向服务端查询该订单的支付状态；本页不显示界面，处理完即关闭
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // 不是微信发来的结果（校验不通过）时不会回调onResp，直接关闭
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() pointing at the newest intent, not the one that started the activity.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of other types only reach finish().
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                // 支付是否真正成功以服务端的支付状态为准
                EventBus.getDefault().post(new EventUtils.WechatPaySuccess());
            } else {
                // Every code except ERR_OK gets this same toast, the user cancelling included.
                ToastUtils.showToast("支付失败");
            }
        }
        // Reached for every response, so the page closes after each result.
        finish();
    }
}
