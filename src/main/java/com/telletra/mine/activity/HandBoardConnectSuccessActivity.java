/*
 * Hand-board test screen. It sizes a drawing view to the board's aspect ratio and draws pen points
 * that arrive as EventBus events on the main thread. The activity registers with EventBus while
 * the base class asks for its layout and unregisters in onDestroy, so points are drawn only
 * between those two calls. Dagger supplies the presenter through initInject.
 */
package com.telletra.mine.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telletra.common_library.base.BaseApplication;
import com.telletra.common_library.base.BaseMVPActivity;
import com.telletra.common_library.custom.HandBoardView;
import com.telletra.common_library.utils.AppUtil;
import com.telletra.common_library.utils.EventUtils;
import com.telletra.mine.R;
import com.telletra.mine.R2;
import com.telletra.mine.component.DaggerHandBoardConnectSuccessActivityComponent;
import com.telletra.mine.contract.HandBoardConnectSuccessContract;
import com.telletra.mine.module.HandBoardConnectSuccessActivityModule;
import com.telletra.mine.presenter.HandBoardConnectSuccessPresenter;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/HandBoardConnectSuccessActivity/service")
public class HandBoardConnectSuccessActivity extends BaseMVPActivity<HandBoardConnectSuccessPresenter> implements HandBoardConnectSuccessContract.View, View.OnClickListener, CancelAdapt {//activity全局屏幕不参与适配

    @BindView(R2.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    @BindView(R2.id.tv_toolbar_center)
    TextView tv_toolbar_center;
    @BindView(R2.id.bt_back)
    Button bt_back;
    @BindView(R2.id.handBoardView)
    HandBoardView handBoardView;


    @Override
    protected int getLayoutId() {
        // Registering here ties the subscription to layout inflation. getLayoutId must run only
        // once per instance, since EventBus rejects registering the same subscriber twice.
        EventBus.getDefault().register(this);
        return R.layout.common_activity_hand_board_connect_success;
    }

    @Override
    protected void initInject() {
        DaggerHandBoardConnectSuccessActivityComponent
                .builder()
                .appComponent(BaseApplication.getAppComponent())
                .handBoardConnectSuccessActivityModule(new HandBoardConnectSuccessActivityModule(this))
                .build()
                .inject(this);
    }

    /**
     * The board's sampling range: its ratio sizes the board view, and board points are scaled by it.
     */
    private final int maxXSampling = 7425;
    private final int maxYSampling = 5250;

    @Override
    protected void initialize() {

        iv_toolbar_left.setVisibility(View.VISIBLE);
        tv_toolbar_center.setText("手写板调试");

        ViewGroup.LayoutParams layoutParams = handBoardView.getLayoutParams();
        // Example: with a 1080 px screen and 30 dp = 90 px, the width is 990 and the height is 990
        // * 5250 / 7425 = 700. Multiplying before dividing keeps integer truncation to the final
        // step.
        layoutParams.width = AppUtil.getScreenWidth() - AppUtil.dip2px(30);
        layoutParams.height = ((AppUtil.getScreenWidth() - AppUtil.dip2px(30)) * maxYSampling) / maxXSampling;
        handBoardView.setLayoutParams(layoutParams);


        initEventListener();

    }


    /**
     * 注册监听事件
     */
    private void initEventListener() {
        iv_toolbar_left.setOnClickListener(this);
        bt_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps that come too close together are dropped before the id is checked, so one quick
        // double tap cannot call onBackPressed twice.
        if (AppUtil.isDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_toolbar_left) {
            onBackPressed();
        } else if (id == R.id.bt_back) {
            onBackPressed();
        }
    }

    //手写板发来的点按采样范围缩放到画板上，抬笔(压感为0)的点作为下一笔的起点
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendDrawDot(EventUtils.SendDrawDot dot) {
        // Each axis is scaled from the board's range to the view's pixel size. Example: posX 1485
        // on a 990 px wide view gives 1485 * 990 / 7425 = 198. The view must have been laid out,
        // or width and height are 0 and every point collapses to the origin.
        handBoardView.drawLineByXY(dot.getPosX() * handBoardView.getWidth() / maxXSampling, dot.getPosY() * handBoardView.getHeight() / maxYSampling, dot.getPenPressure() == 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering ends event delivery, so no draw call reaches the view after the activity
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

}
