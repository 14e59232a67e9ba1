/*
 * Shows the drawing board layout as a fragment whose DrawingBoardPresenter is supplied by
 * injection through its component. It also implements CancelAdapt, and its initialize step does no
 * work of its own.
 */
package com.telletra.schedule.fragment;

import com.telletra.common_library.base.BaseApplication;
import com.telletra.common_library.base.BaseMVPFragment;
import com.telletra.schedule.R;
import com.telletra.schedule.component.DaggerDrawingBoardFragmentComponent;
import com.telletra.schedule.contract.DrawingBoardContract;
import com.telletra.schedule.module.DrawingBoardFragmentModule;
import com.telletra.schedule.presenter.DrawingBoardPresenter;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * 白板Fragment
 */
@SuppressWarnings("all")
public class DrawingBoardFragment extends BaseMVPFragment<DrawingBoardPresenter> implements DrawingBoardContract.View, CancelAdapt {
    @Override
    protected void initInject() {
        // Builds a new component each time this runs, from the application-wide AppComponent and a
        // module constructed with mActivity, then injects this fragment's presenter.
        DaggerDrawingBoardFragmentComponent.builder().appComponent(BaseApplication.getAppComponent())
                .drawingBoardFragmentModule(new DrawingBoardFragmentModule(mActivity))
                .build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_layout_fragment_drawing_board;
    }

    @Override
    protected void initialize() {

    }
}
