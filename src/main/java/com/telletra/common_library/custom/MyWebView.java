/*
 * A WebView that passes each change of its scroll position to one optional listener, giving it
 * only the new vertical offset.
 */
package com.telletra.common_library.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 可监听滚动位置的WebView
 */
public class MyWebView extends WebView {
    private IScrollListener mScrollListener;

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollListener != null) {
            // t is the new vertical scroll in pixels; the horizontal and old positions are
            // dropped. With no listener set the change is ignored, and setting a new one replaces
            // the old.
            mScrollListener.onScrollChanged(t);
        }
    }

    public void setOnScrollListener(IScrollListener listener) {
        this.mScrollListener = listener;
    }

    /**
     * 滚动回调，scrollY为纵向滚动距离
     */
    public interface IScrollListener {
        void onScrollChanged(int scrollY);
    }
}
