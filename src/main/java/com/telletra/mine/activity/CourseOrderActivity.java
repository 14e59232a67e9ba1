/*
 * Hosts the course-order screen: a ViewPager with two pages, the wait-for-payment list and the
 * full list, both built around the one injected presenter. The presenter reports list results
 * through this activity's View callbacks, and each one is forwarded to the page that owns that
 * list. A page loads its data when initialize runs for the first page, and again each time a page
 * is selected. The activity subscribes to EventBus for payment events and unsubscribes in
 * onDestroy, where both pages also stop their pending work.
 */
package com.telletra.mine.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.telletra.common_library.base.BaseApplication;
import com.telletra.common_library.base.BaseMVPActivity;
import com.telletra.common_library.base.BasePaper;
import com.telletra.common_library.bean.CourseOrderListBean;
import com.telletra.common_library.utils.AppUtil;
import com.telletra.common_library.utils.EventUtils;
import com.telletra.mine.R;
import com.telletra.mine.R2;
import com.telletra.mine.component.DaggerCourseOrderActivityComponent;
import com.telletra.mine.contract.CourseOrderContract;
import com.telletra.mine.module.CourseOrderActivityModule;
import com.telletra.mine.paper.FirstCourseOrderPaper;
import com.telletra.mine.paper.SecondCourseOrderPaper;
import com.telletra.mine.presenter.CourseOrderPreseneter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程订单：待支付和全部两页，共用一个presenter，presenter的结果按支付状态转给对应的页
 */
@Route(path = "/CourseOrderActivity/service")
public class CourseOrderActivity extends BaseMVPActivity<CourseOrderPreseneter> implements CourseOrderContract.View, View.OnClickListener {

    /**
     * These four fields are filled by ButterKnife from the R2 ids before initialize uses them.
     */
    @BindView(R2.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    @BindView(R2.id.tv_toolbar_center)
    TextView tv_toolbar_center;
    @BindView(R2.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R2.id.view_pager)
    ViewPager view_pager;

    /**
     * Kept as direct references so each presenter callback below can go straight to its page
     * without looking it up by position.
     */
    private FirstCourseOrderPaper mFirstCourseOrderPaper;
    private SecondCourseOrderPaper mSecondCourseOrderPaper;
    /**
     * Index equals pager position; both the adapter and the page listener rely on that mapping.
     */
    private List<BasePaper> paperList;

    @Override
    protected int getLayoutId() {
        // Registered during layout lookup and paired with unregister in onDestroy.
        EventBus.getDefault().register(this);//注册订阅者
        return R.layout.common_activity_course_order;
    }

    @Override
    protected void initInject() {
        // Builds the Dagger component from the app-wide component and this activity's module, and
        // injects mPresenter, which initialize then hands to both pages.
        DaggerCourseOrderActivityComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .courseOrderActivityModule(new CourseOrderActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {
        iv_toolbar_left.setVisibility(View.VISIBLE);
        tv_toolbar_center.setText("课程订单");

        // 第一页待支付，第二页全部，顺序与R.array.orders_course_order_tabs的标题一致
        mFirstCourseOrderPaper = new FirstCourseOrderPaper(this, mPresenter);
        mSecondCourseOrderPaper = new SecondCourseOrderPaper(this, mPresenter);
        paperList = new ArrayList<>();
        paperList.add(mFirstCourseOrderPaper);
        paperList.add(mSecondCourseOrderPaper);
        MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter();
        view_pager.setAdapter(myViewPagerAdapter);
        slidingTabLayout.setViewPager(view_pager);
        // The page listener is attached only after this, so selecting item 0 here triggers no
        // load. The first page is loaded explicitly at the end of initialize.
        view_pager.setCurrentItem(0);
        slidingTabLayout.setCurrentTab(0);
        initEventListener();
        // 只加载当前页，另一页切换过去时再加载
        mFirstCourseOrderPaper.initData();
    }

    private void initEventListener() {
        iv_toolbar_left.setOnClickListener(this);
        /**ViewPage页面切换监听*/
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The position indexes paperList directly. Selecting a page again calls initData
                // again, so pages reload on every switch.
                paperList.get(position).initData();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Taps that AppUtil counts as a double click are ignored.
        if (AppUtil.isDoubleClick()) {
            return;
        }
        if (v.getId() == R.id.iv_toolbar_left) {
            onBackPressed();
        }
    }

    @Override
    public void getAllOrderListSuccess(CourseOrderListBean courseOrderListBean, int currentPage) {
        // currentPage is passed through unchanged so the page can match the reply to the page of
        // results it asked for.
        mSecondCourseOrderPaper.getAllOrderListSuccess(courseOrderListBean, currentPage);
    }

    @Override
    public void getAllOrderListFailed(int currentPage) {
        mSecondCourseOrderPaper.getAllOrderListFailed(currentPage);
    }

    @Override
    public void getWaitOrderListSuccess(CourseOrderListBean courseOrderListBean, int currentPage) {
        // Wait-for-payment results go to the first page, mirroring the full-list routing above.
        mFirstCourseOrderPaper.getWaitOrderListSuccess(courseOrderListBean, currentPage);
    }

    @Override
    public void getWaitOrderListFailed(int currentPage) {
        mFirstCourseOrderPaper.getWaitOrderListFailed(currentPage);
    }

    /**
     * 支付成功订阅者：待支付页移除该订单，全部页把它改为已支付
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderPaySuccess(EventUtils.OrderPaySuccess orderPaySuccess) {
        // ThreadMode.MAIN runs these page updates on the main thread, whichever thread posted the
        // event.
        mFirstCourseOrderPaper.orderPaySuccess(orderPaySuccess.getOrderId());
        mSecondCourseOrderPaper.orderPaySuccess(orderPaySuccess.getOrderId());
    }

    class MyViewPagerAdapter extends PagerAdapter {

        /**
         * The titles are read when the adapter is created. getCount comes from this array, so it
         * must have exactly as many entries as paperList, or instantiateItem goes out of range.
         */
        private final String[] mTitles = AppUtil.getStringArray(R.array.orders_course_order_tabs);

        @Override
        public int getCount() {
            return mTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Pages use their rootView as the key object, so an identity check is enough.
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only the view is detached; the page object stays in paperList, and instantiateItem
            // re-adds the same rootView later.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The same rootView is reused each time. It must have been removed by destroyItem
            // first, because addView throws for a view that already has a parent.
            View view = paperList.get(position).rootView;
            container.addView(view);
            return view;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//解除注册
        // 停掉两页列表的倒计时
        if (mFirstCourseOrderPaper != null) {
            mFirstCourseOrderPaper.removeCallbacksAndMessages();
        }
        if (mSecondCourseOrderPaper != null) {
            mSecondCourseOrderPaper.removeCallbacksAndMessages();
        }
    }
}
