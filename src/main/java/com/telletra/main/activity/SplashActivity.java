/*
 * Shows the splash layout and stores the current version name. After 200 ms it routes to login,
 * the teacher schedule or MainActivity depending on the saved token and role, then closes itself.
 */
package com.telletra.main.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telletra.common_library.base.BaseActivity;
import com.telletra.common_library.utils.AppUtil;
import com.telletra.common_library.utils.SharePreUtils;
import com.telletra.common_library.utils.SpUtils;
import com.telletra.main.R;
import com.telletra.main.R2;

public class SplashActivity extends BaseActivity {
    private final String CLEAR_VERSION_NAME = "1.2.0";

    @BindView(R2.id.iv_splash)
    ImageView iv_splash;

    private final int SEND_CODE_ONE = 1;
    /**
     * Routing reads the token and role when the message fires: no token goes to login, role "5"
     * goes to the teacher schedule, and anything else goes to MainActivity.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == SEND_CODE_ONE) {
                if(TextUtils.isEmpty(SpUtils.getSpToken())){
                    ARouter.getInstance().build("/LoginActivity/service").navigation();
                }else if("5".equals(SpUtils.getUserRole())){
                    ARouter.getInstance().build("/TeacherSchedulerActivity/service").navigation();
                }else {
                    ARouter.getInstance().build("/MainActivity/service").navigation();
                }
                SplashActivity.this.finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window background is removed before the base class sets up the screen.
        getWindow().setBackgroundDrawable(null);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Pending delayed messages are dropped so a destroyed splash never navigates.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_splash;
    }

    @Override
    protected void initialize() {
        saveVersionName();
        mHandler.sendEmptyMessageDelayed(SEND_CODE_ONE, 200);
    }

    private void saveVersionName() {
        // Stores the installed version name under version_name on every launch.
        SharePreUtils.putPreString(SplashActivity.this, "version_name", AppUtil.getVersionName(SplashActivity.this));
    }
}
