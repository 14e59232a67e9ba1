/*
 * Shows public courses in a paginated two-column grid. initView wires a SwipeRefreshLayout, a
 * PublicCourseAdapter in a GridLayoutManager, and load-more paging; initData then asks the
 * presenter for page 1 with this instance's viewCode and subjectId. The presenter replies through
 * getPublicCourseDataSuccess or getPublicCourseDataFailed and passes back the requested page: page
 * 1 replaces the list or shows an empty or error view, and later pages append. Pull-to-refresh and
 * load-more each disable the other while they run. Tapping a course opens its detail screen, or
 * the login screen when no token is stored.
 */
package com.telletra.main.paper;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telletra.common_library.adapter.PublicCourseAdapter;
import com.telletra.common_library.base.BasePaper;
import com.telletra.common_library.bean.CourseBean;
import com.telletra.common_library.bean.PublicCourseDataBean;
import com.telletra.common_library.custom.ErrorView;
import com.telletra.common_library.custom.SpaceItemDecoration;
import com.telletra.common_library.utils.AppUtil;
import com.telletra.common_library.utils.SpUtils;
import com.telletra.common_library.utils.ToastUtils;
import com.telletra.main.R;
import com.telletra.main.presenter.PublicCoursePreseneter;

/**
 * 公开课
 */

public class PublicCoursePaper extends BasePaper<PublicCoursePreseneter> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Grid span count, also passed to SpaceItemDecoration so the spacing matches the columns.
     */
    final int column = 2;

    private RecyclerView recyclerview;
    private SwipeRefreshLayout swiperefreshlayout;
    private PublicCourseAdapter publicCourseAdapter;

    /**
     * Last requested page. Refresh paths reset it to 1, load-more increments it, and every failure
     * decrements it, including on page 1, where it drops to 0 until the next refresh.
     */
    private int page = 1;
    //公开课数据请求参数
    private String viewCode;
    private String subjectId;

    public PublicCoursePaper(Activity activity, PublicCoursePreseneter presenter, String viewCode, String subjectId) {
        super(activity, presenter);
        // viewCode and subjectId stay fixed for this instance and go into every request.
        this.viewCode = viewCode;
        this.subjectId = subjectId;
    }

    @Override
    public View initView() {
        View view = View.inflate(mActivity, R.layout.common_layout_public_course_paper,null);
        swiperefreshlayout = (SwipeRefreshLayout) view.findViewById(R.id.swiperefreshlayout);
        recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);

        //初始化 swipeRefreshLayout
        swiperefreshlayout.setColorSchemeResources(R.color.main_color);
        // The spinner starts off; initData turns it on when the first request goes out.
        swiperefreshlayout.setRefreshing(false);
        swiperefreshlayout.setOnRefreshListener(this);

        //初始化 adapter
        publicCourseAdapter = new PublicCourseAdapter(mActivity);

        //初始化 recyclerview
        recyclerview.setLayoutManager(new GridLayoutManager(mActivity, column));
        recyclerview.setAdapter(publicCourseAdapter);
        int space = AppUtil.dp2px(mActivity, 10.0F);
        recyclerview.addItemDecoration(new SpaceItemDecoration(space, column));

        //配置上拉加载更多
        publicCourseAdapter.setOnLoadMoreListener(this, recyclerview);

        //接口回调
        initEventListener();
        // initEventListener was called just above because publicCourseAdapter exists only after
        // this method creates it.
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        // Turning the spinner on makes the success handler's refreshing branch run, and that
        // branch re-enables load-more.
        swiperefreshlayout.setRefreshing(true);
        page = 1;
        mPresenter.getPublicCourseData(page, viewCode, subjectId);
    }

    @Override
    public void initEventListener() {
        super.initEventListener();

        //Item 点击事件
        publicCourseAdapter.setOnItemClickListener(new PublicCourseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CourseBean courseBean) {
                String spToken = SpUtils.getSpToken();
                // A null or empty token counts as logged out and routes to login instead of the
                // detail page.
                if (TextUtils.isEmpty(spToken)){
                    //未登录
                    ARouter.getInstance().build("/LoginActivity/service").navigation();
                }else {
                    // Both extras are concatenated with an empty string, so a null image or id
                    // arrives as the text "null".
                    ARouter.getInstance().build("/PublicCourseDetailActivity/service")
                            .withString("courseImage",""+courseBean.getCourseImage())
                            .withString("courseId",""+courseBean.getId())
                            .navigation();
                }
            }
        });
    }

    //获取公开课列表数据请求成功
    public void getPublicCourseDataSuccess(PublicCourseDataBean publicCourseDataBean, int page) {

        //停止刷新
        if (swiperefreshlayout != null && swiperefreshlayout.isRefreshing()) {
            // A refresh was in flight: stop the spinner and re-enable the load-more that onRefresh
            // or refresh turned off.
            swiperefreshlayout.setRefreshing(false);
            publicCourseAdapter.setEnableLoadMore(true);
        }

        //停止加载更多
        if (publicCourseAdapter != null && publicCourseAdapter.isLoading()) {
            // A load-more was in flight: re-enable the pull-to-refresh that onLoadMoreRequested
            // disabled.
            swiperefreshlayout.setEnabled(true);
        }

        // Only code 200 counts as success. Any other code shows the server message, and a page
        // past the first goes through the failure path to undo its page increment.
        if (publicCourseDataBean.getCode() == 200) {
            // A missing data object, a missing list or an empty list all mean there are no more
            // pages.
            if (publicCourseDataBean.getData() == null || publicCourseDataBean.getData().getList() == null || publicCourseDataBean.getData().getList().size() <= 0) {
                //无数据
                // 没有更多数据
                publicCourseAdapter.loadMoreEnd();

                // On the first page the list is cleared and the empty layout is shown; on later
                // pages the loaded items stay and only the end footer appears.
                if (page == 1) {
                    //界面无数据，展示空布局
                    publicCourseAdapter.setNewData(null);
                    //空布局
                    publicCourseAdapter.setEmptyView(R.layout.common_layout_empty_view_2, recyclerview);
                }
            }else {
                //数据加载成功
                if (page == 1) {
                    //数据适配
                    publicCourseAdapter.setNewData(publicCourseDataBean.getData().getList());
                } else {
                    // Later pages append. For example, after page 2 returns, page stays 2, and the
                    // next scroll to the bottom requests page 3.
                    publicCourseAdapter.addData(publicCourseDataBean.getData().getList());
                }

                //加载完成
                publicCourseAdapter.loadMoreComplete();
                //数据不满一页时禁用加载更多
                publicCourseAdapter.disableLoadMoreIfNotFullPage();
            }
        } else {
            //未知错误提示
            ToastUtils.showToast("" + publicCourseDataBean.getMsg());
            // A page-1 error only shows the toast; the list and the page field are left unchanged.
            if (page > 1) {
                getPublicCourseDataFailed(page);
            }
        }
    }

    //获取公开课列表数据请求失败
    public void getPublicCourseDataFailed(int page) {

        //加载失败
        this.page--;
        //停止加载更多
        publicCourseAdapter.loadMoreFail();
        // Re-enables pull-to-refresh whether the failed request was a refresh or a load-more.
        swiperefreshlayout.setEnabled(true);

        //停止刷新
        swiperefreshlayout.setRefreshing(false);
        // The parameter, not the decremented field, decides whether the error view replaces the
        // list. For example, a failure on page 3 sets the field to 2 and keeps the loaded items.
        if (page == 1) {
            //界面无数据，展示错误布局
            publicCourseAdapter.setNewData(null);
            // The reload button on the error view restarts from page 1 through refresh().
            View errorView = ErrorView.getInstance().getSmallErrorView(recyclerview, new ErrorView.OnReloadClickListener() {
                @Override
                public void onReloadClick() {
                    PublicCoursePaper.this.refresh();
                }
            });
            publicCourseAdapter.setEmptyView(errorView);
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        if (mPresenter != null){
            mPresenter.getPublicCourseData(page,viewCode,subjectId);
        }
        // Load-more is switched off while a refresh runs; the success handler's refreshing branch
        // turns it back on.
        publicCourseAdapter.setEnableLoadMore(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // Advanced before the request so the reply's page matches it; a failure decrements it
        // again, so a retried load-more asks for the same page.
        page++;
        if (mPresenter != null){
            mPresenter.getPublicCourseData(page,viewCode,subjectId);
        }
        // Pull-to-refresh stays off until the reply arrives, so a refresh cannot reset page in the
        // middle of a load.
        swiperefreshlayout.setEnabled(false);
    }


    /**
     * Works like onRefresh but also shows the spinner, because no swipe started it. Showing the
     * spinner lets the success handler re-enable load-more.
     */
    private void refresh(){
        swiperefreshlayout.setRefreshing(true);
        page = 1;
        mPresenter.getPublicCourseData(page,viewCode,subjectId);
        publicCourseAdapter.setEnableLoadMore(false);
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getViewCode() {
        return viewCode;
    }
}
