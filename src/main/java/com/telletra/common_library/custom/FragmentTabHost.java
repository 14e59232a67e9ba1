/*
 * A TabHost whose tabs each map to a Fragment class shown in a separate container. The tab widgets
 * carry empty content, and each tab switch runs a FragmentManager transaction that detaches the
 * fragment shown before and attaches or adds the new one. setup must run before addTab, since
 * addTab needs the context and the FragmentManager. A tab's fragment is kept in its TabInfo and
 * reused on later selections, and fragments the FragmentManager restored are picked up by tag. The
 * caller's tab listener hears of a change after the fragment switch.
 */
package com.telletra.common_library.custom;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

/**
 * 底部导航用的TabHost：每个tab对应一个Fragment，切换tab时在containerId的容器里
 * 显示对应的Fragment（其它tab的Fragment detach，保留实例）
 */
public class FragmentTabHost extends TabHost implements TabHost.OnTabChangeListener {
    /**
     * Kept in insertion order; a lookup by tag scans the whole list.
     */
    private final ArrayList<TabInfo> mTabs = new ArrayList<>();
    private Context mContext;
    private FragmentManager mFragmentManager;
    private int mContainerId;
    private OnTabChangeListener mOnTabChangeListener;
    /**
     * The tab whose fragment is attached now; null until the first switch. doTabChanged compares
     * against it to skip a tab that is already shown.
     */
    private TabInfo mLastTab;

    static final class TabInfo {
        final String tag;
        final Class<?> clss;
        final Bundle args;
        /**
         * Null until the tab is first selected, unless addTab found a restored fragment with this
         * tag.
         */
        Fragment fragment;

        TabInfo(String tag, Class<?> clss, Bundle args) {
            this.tag = tag;
            this.clss = clss;
            this.args = args;
        }
    }

    /**
     * tab不显示内容，内容由Fragment显示
     */
    static class EmptyTabFactory implements TabContentFactory {
        private final Context mContext;

        EmptyTabFactory(Context context) {
            mContext = context;
        }

        @Override
        public View createTabContent(String tag) {
            View v = new View(mContext);
            // A zero minimum size lets the empty tab content take no space.
            v.setMinimumWidth(0);
            v.setMinimumHeight(0);
            return v;
        }
    }

    public FragmentTabHost(Context context) {
        super(context, null);
    }

    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 布局里没有TabWidget(@android:id/tabs)和@android:id/tabcontent时补上
     */
    private void ensureHierarchy(Context context) {
        // The views are built only when @android:id/tabs is absent; a layout that already has them
        // is used as is.
        if (findViewById(android.R.id.tabs) == null) {
            LinearLayout ll = new LinearLayout(context);
            ll.setOrientation(LinearLayout.VERTICAL);
            addView(ll, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

            FrameLayout tabContent = new FrameLayout(context);
            tabContent.setId(android.R.id.tabcontent);
            // tabcontent gets zero size and zero weight, since fragments appear in the container
            // given to setup instead.
            ll.addView(tabContent, new LinearLayout.LayoutParams(0, 0, 0));

            TabWidget tw = new TabWidget(context);
            tw.setId(android.R.id.tabs);
            tw.setOrientation(TabWidget.HORIZONTAL);
            ll.addView(tw, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0));
        }
    }

    /**
     * @param containerId 显示Fragment的容器id
     */
    public void setup(Context context, FragmentManager manager, int containerId) {
        // This must come before super.setup(), which looks up the tabs and tabcontent views by id.
        ensureHierarchy(context);
        super.setup();
        mContext = context;
        mFragmentManager = manager;
        mContainerId = containerId;
        // super is used because this class's override only stores the caller's listener; the
        // listener that really hears tab changes is this view.
        super.setOnTabChangedListener(this);
    }

    @Override
    public void setOnTabChangedListener(OnTabChangeListener l) {
        mOnTabChangeListener = l;
    }

    public void addTab(TabSpec tabSpec, Class<?> clss, Bundle args) {
        // Content must be set before addTab(tabSpec), which needs a TabSpec with content.
        tabSpec.setContent(new EmptyTabFactory(mContext));
        TabInfo info = new TabInfo(tabSpec.getTag(), clss, args);
        //界面重建时FragmentManager已恢复了该tab的Fragment，先detach，选中时再attach
        info.fragment = mFragmentManager.findFragmentByTag(info.tag);
        if (info.fragment != null && !info.fragment.isDetached()) {
            // Detaching here leaves only the selected tab's fragment attached once switching
            // begins.
            mFragmentManager.beginTransaction().detach(info.fragment).commit();
        }
        mTabs.add(info);
        addTab(tabSpec);
    }

    /**
     * 显示时确保当前tab的Fragment已加入（第一个tab不一定经过onTabChanged）
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // getCurrentTabTag is null while no tab exists, so nothing happens then.
        if (mFragmentManager != null && getCurrentTabTag() != null) {
            FragmentTransaction ft = doTabChanged(getCurrentTabTag());
            if (ft != null) {
                ft.commit();
            }
        }
    }

    @Override
    public void onTabChanged(String tabId) {
        if (mFragmentManager != null) {
            FragmentTransaction ft = doTabChanged(tabId);
            if (ft != null) {
                ft.commit();
            }
        }
        if (mOnTabChangeListener != null) {
            mOnTabChangeListener.onTabChanged(tabId);
        }
    }

    private FragmentTransaction doTabChanged(String tabId) {
        TabInfo newTab = null;
        // The loop does not stop at the first match, so with duplicate tags the last tab added
        // wins.
        for (TabInfo tab : mTabs) {
            if (tab.tag.equals(tabId)) {
                newTab = tab;
            }
        }
        // Null means nothing to do, and callers commit only a non-null transaction. When
        // onTabChanged has already shown this tab, the later onAttachedToWindow call returns here,
        // so the fragment is not added twice.
        if (newTab == null || mLastTab == newTab) {
            return null;
        }
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        if (mLastTab != null && mLastTab.fragment != null) {
            ft.detach(mLastTab.fragment);
        }
        if (newTab.fragment == null) {
            // The fragment is built through the manager's FragmentFactory by class name, and its
            // arguments are set before it is added.
            newTab.fragment = mFragmentManager.getFragmentFactory()
                    .instantiate(mContext.getClassLoader(), newTab.clss.getName());
            newTab.fragment.setArguments(newTab.args);
            ft.add(mContainerId, newTab.fragment, newTab.tag);
        } else {
            ft.attach(newTab.fragment);
        }
        // mLastTab moves on before the caller commits; the transaction is returned uncommitted.
        mLastTab = newTab;
        return ft;
    }
}
