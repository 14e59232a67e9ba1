/*
 * Base class for MVP fragments. On the first onCreateView only, the layout is inflated and bound
 * with ButterKnife, the subclass injects mPresenter, the presenter is attached, and initialize()
 * runs. Later onCreateView calls reuse that view after removing it from any old parent. A single
 * loading dialog is kept in mProgressDialog, and onDestroy closes it, detaches the presenter and
 * unbinds the views.
 */
package com.telletra.common_library.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telletra.common_library.utils.LoadingDialogUtils;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * description:MVP的Fragment基类。布局只加载一次；绑定View后注入presenter，再调用initialize()
 */
public abstract class BaseMVPFragment<T extends BasePresenter> extends Fragment implements BaseView {
    @Inject
    protected T mPresenter;
    protected Activity mActivity;
    private View mRootView;
    private Unbinder mUnbinder;
    private Dialog mProgressDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Assumes the host Context is an Activity; the cast throws otherwise. The activity is
        // later used to build the loading dialog.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated once: a fragment whose view is created again keeps its first view.
        if (mRootView == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            mRootView = inflater.inflate(getLayoutId(), container, false);
            mUnbinder = ButterKnife.bind(this, mRootView);
            // Injection comes after binding and before attaching, so initialize() sees both the
            // bound views and an attached presenter.
            initInject();
            if (mPresenter != null) {
                mPresenter.attachView(this);
            }
            initialize();
        } else if (mRootView.getParent() != null) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        // On a repeat call, the view has just been removed from its old parent, because a view
        // that still has a parent cannot be added to a new container.
        return mRootView;
    }

    @Override
    public void onDestroy() {
        dismissProgressDialog();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mUnbinder != null) {
            // Unbinding is done in onDestroy rather than onDestroyView, since the same view is
            // kept when the fragment's view is recreated.
            mUnbinder.unbind();
        }
        super.onDestroy();
    }

    /**
     * 只保留一个加载框：之前的会先关闭，返回的加载框已经显示
     */
    public Dialog getProgressDialog(String message) {
        // Closing any earlier dialog first keeps at most one loading dialog on screen.
        dismissProgressDialog();
        mProgressDialog = LoadingDialogUtils.createLoadingDialog(mActivity, message, true);
        // Taps outside the dialog do not close it.
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
        return mProgressDialog;
    }

    public void dismissProgressDialog() {
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            // Cleared even when the dialog was already hidden, so a second call does nothing.
            mProgressDialog = null;
        }
    }

    /** 布局文件资源ID，只调用一次 */
    protected abstract int getLayoutId();

    /** 注入presenter */
    protected abstract void initInject();

    /** 初始化方法 */
    protected abstract void initialize();
}
