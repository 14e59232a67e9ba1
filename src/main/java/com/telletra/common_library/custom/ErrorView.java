/*
 * Builds error views for a RecyclerView list from one shared instance, each with a reload button
 * wired to a callback from the caller. The full-page and small layouts share the same inflate and
 * click wiring.
 */
package com.telletra.common_library.custom;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telletra.common_library.R;

/**
 * 列表加载失败时的错误布局（作为adapter的EmptyView），点击重新加载
 */
public class ErrorView {
    /**
     * volatile makes the double-checked locking in getInstance hand other threads a fully built
     * instance.
     */
    private static volatile ErrorView mInstance;

    private ErrorView() {
    }

    public static ErrorView getInstance() {
        if (mInstance == null) {
            synchronized (ErrorView.class) {
                if (mInstance == null) {
                    mInstance = new ErrorView();
                }
            }
        }
        return mInstance;
    }

    /**
     * 整页的错误布局
     */
    public View getErrorView(RecyclerView recyclerView, OnReloadClickListener onReloadClickListener) {
        return inflate(recyclerView, R.layout.common_layout_error_view, onReloadClickListener);
    }

    /**
     * 小尺寸的错误布局（用于页面中的一块列表）
     */
    public View getSmallErrorView(RecyclerView recyclerView, OnReloadClickListener onReloadClickListener) {
        return inflate(recyclerView, R.layout.common_layout_small_error_view, onReloadClickListener);
    }

    private View inflate(RecyclerView recyclerView, int layoutId, final OnReloadClickListener onReloadClickListener) {
        // Inflating with the RecyclerView as parent but without attaching gives the root layout
        // params from that parent while leaving its placement to the caller.
        View errorView = LayoutInflater.from(recyclerView.getContext()).inflate(layoutId, recyclerView, false);
        // Both layouts must hold a view with id tv_reload; otherwise findViewById returns null and
        // this call throws.
        errorView.findViewById(R.id.tv_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed; a click then does nothing.
                if (onReloadClickListener != null) {
                    onReloadClickListener.onReloadClick();
                }
            }
        });
        return errorView;
    }

    /**
     * 重新加载的点击回调
     */
    public interface OnReloadClickListener {
        void onReloadClick();
    }
}
