/*
 * Video fragment that inflates the video layout and receives its VideoPresenter by injection
 * through DaggerVideoFragmentComponent. One constructor stores the hosting YunXinZhiBoActivity,
 * while the no-argument one leaves that field null. initialize calls initEventListener. onClick
 * first drops clicks that AppUtil reports as double clicks, then compares the view id with
 * fl_video_all.
 */
package com.telletra.schedule.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.telletra.common_library.base.BaseApplication;
import com.telletra.common_library.base.BaseMVPFragment;
import com.telletra.common_library.utils.AppUtil;
import com.telletra.schedule.R;
import com.telletra.schedule.R2;
import com.telletra.schedule.activity.YunXinZhiBoActivity;
import com.telletra.schedule.component.DaggerVideoFragmentComponent;
import com.telletra.schedule.contract.VideoContract;
import com.telletra.schedule.module.VideoFragmentModule;
import com.telletra.schedule.presenter.VideoPresenter;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * 视频Fragment
 */
@SuppressWarnings("all")
public class VideoFragment extends BaseMVPFragment<VideoPresenter> implements VideoContract.View, CancelAdapt, View.OnClickListener {
    @BindView(R2.id.fl_video_all)
    FrameLayout fl_video_all;

    /**
     * Set only by the one-argument constructor; it stays null when the fragment is created through
     * the no-argument constructor.
     */
    private YunXinZhiBoActivity activity;

    public VideoFragment(YunXinZhiBoActivity activity) {
        this.activity = activity;
    }

    public VideoFragment() {
    }

    @Override
    protected void initInject() {
        // Builds a new component each time this runs, from AppComponent and a module constructed
        // with mActivity, then injects this fragment's presenter.
        DaggerVideoFragmentComponent.builder().appComponent(BaseApplication.getAppComponent())
                .videoFragmentModule(new VideoFragmentModule(mActivity))
                .build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_layout_fragment_video;
    }

    @Override
    protected void initialize() {
        initEventListener();
    }

    private void initEventListener() {

    }

    @Override
    public void onClick(View v) {
        if (AppUtil.isDoubleClick()) {
            // 处理防止双击事件
            return;
        }
        // Checked only after the double-click filter, so a rapid second tap never reaches the id
        // check.
        int id = v.getId();
        if (id == R.id.fl_video_all) {
        }
    }
}
