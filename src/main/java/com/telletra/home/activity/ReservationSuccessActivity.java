/*
 * Confirmation screen opened by its route path once a trial-lesson reservation is saved.
 * initialize sets the toolbar title, shows the back arrow and attaches this activity as the click
 * listener, and the back arrow and the submit area both just close the screen. The presenter comes
 * from the component built in initInject, and the view fields are filled by ButterKnife from the
 * layout that getLayoutId returns.
 */
package com.telletra.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telletra.common_library.base.BaseApplication;
import com.telletra.common_library.base.BaseMVPActivity;
import com.telletra.common_library.utils.AppUtil;
import com.telletra.home.R;
import com.telletra.home.R2;
import com.telletra.home.component.DaggerReservationSuccessActivityComponent;
import com.telletra.home.contract.ReservationSuccessContract;
import com.telletra.home.module.ReservationSuccessActivityModule;
import com.telletra.home.presenter.ReservationSuccessPreseneter;

@Route(path = "/ReservationSuccessActivity/service")
public class ReservationSuccessActivity extends BaseMVPActivity<ReservationSuccessPreseneter>
        implements ReservationSuccessContract.View, View.OnClickListener
{

    /**
     * Filled by ButterKnife after the layout is set, and reset to null again by unbind.
     */
    @BindView(R2.id.tv_toolbar_center)
    TextView tv_toolbar_center;
    @BindView(R2.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    @BindView(R2.id.rl_submit)
    RelativeLayout rl_submit;


    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_reservation_success;
    }

    @Override
    protected void initInject() {
        // Combines the app-wide component with a module holding this view, then injects the
        // presenter into this activity.
        DaggerReservationSuccessActivityComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .reservationSuccessActivityModule(new ReservationSuccessActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {
        //页面文字显示
        tv_toolbar_center.setText("预约成功");
        // The back arrow is made visible explicitly, because the layout alone does not decide it.
        iv_toolbar_left.setVisibility(View.VISIBLE);
        initEventListener();
    }

    private void initEventListener(){
        iv_toolbar_left.setOnClickListener(this);
        rl_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Returns early when AppUtil.isDoubleClick() reports true, so that tap runs neither branch
        // below.
        if(AppUtil.isDoubleClick()){
            return;
        }
        int i = v.getId();
        if (i == R.id.iv_toolbar_left) {
            onBackPressed();
        } else if (i == R.id.rl_submit) {
            // Submitting behaves exactly like back here: it only closes the screen.
            onBackPressed();
        }
    }
}
