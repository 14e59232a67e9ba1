/*
 * Base class for one page of a ViewPager screen. It keeps the host activity and a presenter of any
 * type P, and builds its view once in the constructor. It offers empty initData and
 * initEventListener hooks, plus a helper that fills in an empty-state view.
 */
package com.telletra.common_library.base;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telletra.common_library.R;

/**
 * description:ViewPager中一页的基类。构造时调用initView()生成rootView
 */
public abstract class BasePaper<P> {
    public Activity mActivity;
    public P mPresenter;
    public View rootView;

    public BasePaper(Activity activity, P presenter) {
        this.mActivity = activity;
        this.mPresenter = presenter;
        // initView() runs from the base constructor before any subclass field initialisers, so the
        // subclass's own fields are still null or default inside it.
        rootView = initView();
    }

    /** 生成这一页的布局 */
    public abstract View initView();

    /** 加载数据，子类通过super调用 */
    public void initData() {
    }

    /** 设置监听，子类通过super调用 */
    public void initEventListener() {
    }

    /**
     * 设置空布局的提示文字，isShowImage决定是否显示空布局的图片
     */
    public void setEmptyViewText(View emptyView, String text, boolean isShowImage) {
        if (emptyView == null) {
            return;
        }
        // Both children are optional. An empty view that lacks the tip text or the image is still
        // handled, and a null view returns at once.
        TextView tipText = emptyView.findViewById(R.id.tv_empty_tip);
        if (tipText != null) {
            tipText.setText(text);
        }
        ImageView image = emptyView.findViewById(R.id.iv_empty);
        if (image != null) {
            image.setVisibility(isShowImage ? View.VISIBLE : View.GONE);
        }
    }
}
