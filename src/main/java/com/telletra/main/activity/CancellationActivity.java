/*
 * Handles account cancellation. The back row closes the screen. The reset text checks the saved
 * token: with no token it only shows a "not logged in" toast. With a token it clears the stored
 * preference data, logs out of the Tencent IM session, toasts, routes to the login screen and
 * closes itself.
 */
package com.telletra.main.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.telletra.common_library.utils.SpUtils;
import com.telletra.common_library.utils.ToastUtils;
import com.telletra.main.R;

/**
 * Plain AppCompatActivity with no base class, so views are looked up by hand rather than bound
 * through annotations.
 */
public class CancellationActivity extends AppCompatActivity {
    LinearLayout backLin;
    TextView resetuser_tv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.userrestlayout);
        backLin = findViewById(R.id.comm_ll_back);
        resetuser_tv= findViewById(R.id.resetuser_tv);
        backLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CancellationActivity.this.finish();
            }
        });
        resetuser_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //首先判断用户是否登陆
                if(TextUtils.isEmpty(SpUtils.getSpToken())){
                    //尚未登录
                    ToastUtils.showToast("尚未登录！");
                }else{
                    // Local data is cleared before the IM logout and navigation, so the login
                    // screen never starts while the old preference data is still present.
                    SpUtils.clearSpData(getApplication());
                    // Both callbacks are empty. Navigation below does not wait for the logout
                    // result, and a logout error is silently ignored.
                    V2TIMManager.getInstance().logout(new V2TIMCallback() {
                        @Override
                        public void onSuccess() { }
                        @Override
                        public void onError(int code, String desc) { }
                    });
                    ToastUtils.showToast("账号已注销");
                    // ARouter resolves the activity only by this path string, so it must match the
                    // login activity's @Route path exactly or navigation finds no target.
                    ARouter.getInstance()
                           .build("/LoginActivity/service")
                           .navigation();
                    // An Android transition override applies to the activity change just
                    // requested. This pair animates the login launch, and the pair after finish()
                    // animates this screen closing.
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    finish();
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                }
                V2TIMManager.getInstance().logout(new V2TIMCallback() {
                    @Override
                    public void onSuccess() { }
                    @Override
                    public void onError(int code, String desc) { }
                });
            }
        });

    }
}
