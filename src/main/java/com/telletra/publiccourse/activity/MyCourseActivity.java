/*
 * Shows the courses for the stored user id in a two-column grid with pull-to-refresh and paged
 * load-more. Every fetch goes through the presenter's getMyCourseList with the shared page counter
 * and SpUtils.getUserId(), and the presenter answers through getMyCourseListSuccess or
 * getMyCourseListFailed. Page 1 replaces the list, later pages append, and an empty or failed
 * first page swaps in an empty or error view. Each request path disables the other trigger until
 * its answer arrives: a refresh turns off load-more, and a load-more turns off pull-to-refresh.
 */
package com.telletra.publiccourse.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telletra.common_library.adapter.PublicCourseAdapter;
import com.telletra.common_library.base.BaseApplication;
import com.telletra.common_library.base.BaseMVPActivity;
import com.telletra.common_library.bean.CourseBean;
import com.telletra.common_library.bean.MyCourseListBean;
import com.telletra.common_library.custom.ErrorView;
import com.telletra.common_library.custom.SpaceItemDecoration;
import com.telletra.common_library.utils.AppUtil;
import com.telletra.common_library.utils.SpUtils;
import com.telletra.common_library.utils.ToastUtils;
import com.telletra.publiccourse.R;
import com.telletra.publiccourse.component.DaggerMyCourseActivityComponent;
import com.telletra.publiccourse.contract.MyCourseContract;
import com.telletra.publiccourse.module.MyCourseActivityModule;
import com.telletra.publiccourse.presenter.MyCoursePreseneter;

/**
 * 类描述：我的课程
 */
@Route(path = "/MyCourseActivity/service")
public class MyCourseActivity extends BaseMVPActivity<MyCoursePreseneter> implements MyCourseContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    @BindView(R.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    @BindView(R.id.tv_toolbar_center)
    TextView tv_toolbar_center;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Grid span count, also given to SpaceItemDecoration so the spacing matches the columns.
     */
    final int column = 2;
    private PublicCourseAdapter publicCourseAdapter;
    /**
     * Last requested page, counted from 1; raised before a load-more request and lowered again in
     * getMyCourseListFailed.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_my_course;
    }

    @Override
    protected void initInject() {
        DaggerMyCourseActivityComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .myCourseActivityModule(new MyCourseActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {
        //初始化base布局
        iv_toolbar_left.setVisibility(View.VISIBLE);
        tv_toolbar_center.setText("我的课程");

        swiperefreshlayout.setColorSchemeResources(R.color.main_color);
        swiperefreshlayout.setOnRefreshListener(this);
        publicCourseAdapter = new PublicCourseAdapter(this);
        recyclerview.setLayoutManager(new GridLayoutManager(this, column));
        recyclerview.setAdapter(publicCourseAdapter);
        // 10 dp converted to pixels for the gap between grid cells.
        int space = AppUtil.dp2px(this, 10.0F);
        recyclerview.addItemDecoration(new SpaceItemDecoration(space, column));
        // When the list is scrolled to its end, the adapter calls onLoadMoreRequested.
        publicCourseAdapter.setOnLoadMoreListener(this, recyclerview);
        // The first page is only requested once a presenter is injected; the spinner is turned on
        // by hand because setRefreshing does not call onRefresh.
        if (null != mPresenter) {
            swiperefreshlayout.setRefreshing(true);
            page = 1;
            mPresenter.getMyCourseList(page, SpUtils.getUserId() + "");
        }
        initEventListener();
    }

    private void initEventListener() {
        iv_toolbar_left.setOnClickListener(this);
        publicCourseAdapter.setOnItemClickListener(new PublicCourseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CourseBean bean) {
                // Opens the detail screen; both values are concatenated with an empty string, so a
                // null value is sent as the text "null".
                ARouter.getInstance().build("/PublicCourseDetailActivity/service")
                        .withString("courseImage", bean.getCourseImage() + "")
                        .withString("courseId", bean.getId() + "")
                        .navigation();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before any handling.
        if (AppUtil.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_toolbar_left:
                onBackPressed();
                break;
        }
    }

    @Override
    public void getMyCourseListSuccess(MyCourseListBean bean, int page) {
        // Whichever indicator was running is reset: a finished refresh turns load-more back on,
        // and a finished load-more turns pull-to-refresh back on.
        if (swiperefreshlayout != null && swiperefreshlayout.isRefreshing()) {
            swiperefreshlayout.setRefreshing(false);
            publicCourseAdapter.setEnableLoadMore(true);
        }
        if (publicCourseAdapter != null && publicCourseAdapter.isLoading()) {
            swiperefreshlayout.setEnabled(true);
        }
        // From here on, page is the parameter sent back by the presenter, not the field.
        if (bean.getCode() == 200) {
            if (bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                if (page == 1) {
                    publicCourseAdapter.setNewData(bean.getData().getList());
                } else {
                    publicCourseAdapter.addData(bean.getData().getList());
                }
                publicCourseAdapter.loadMoreComplete();
                // Turns load-more off when the items do not fill the screen, so a short first page
                // does not set off a second request by itself.
                publicCourseAdapter.disableLoadMoreIfNotFullPage();
            } else {
                // An empty page ends paging; on page 1 the list is also cleared and the empty
                // layout shown.
                publicCourseAdapter.loadMoreEnd();
                if (page == 1) {
                    publicCourseAdapter.setNewData(null);
                    publicCourseAdapter.setEmptyView(R.layout.common_layout_empty_view, recyclerview);
                }
            }
        } else {
            // For a code other than 200 the list is left unchanged, the message is shown and a
            // pending load-more fails.
            ToastUtils.showToast(bean.getMsg() + "");
            // For page 1 nothing is rolled back, and the refresh spinner was already stopped
            // above.
            if (page > 1) {
                getMyCourseListFailed(page);
            }
        }
    }

    @Override
    public void getMyCourseListFailed(int page) {
        // Undoes the increment from onLoadMoreRequested so the retry asks for the same page; for
        // example, a failed page 3 leaves the field at 2, and the next load-more requests 3 again.
        this.page--;
        publicCourseAdapter.loadMoreFail();
        swiperefreshlayout.setEnabled(true);
        swiperefreshlayout.setRefreshing(false);
        // A failed first page clears the list and shows an error view whose reload button calls
        // refresh.
        if (page == 1) {
            publicCourseAdapter.setNewData(null);
            View errorView = ErrorView.getInstance().getErrorView(recyclerview, new ErrorView.OnReloadClickListener() {
                @Override
                public void onReloadClick() {
                    //重新刷新数据
                    refresh();
                }
            });
            publicCourseAdapter.setEmptyView(errorView);
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        if (mPresenter != null) {
            mPresenter.getMyCourseList(page, SpUtils.getUserId() + "");
        }
        // Load-more stays off until getMyCourseListSuccess turns it back on after the refresh
        // completes.
        publicCourseAdapter.setEnableLoadMore(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // The field is advanced before the request; getMyCourseListFailed steps it back if the
        // request fails.
        page++;
        if (mPresenter != null) {
            mPresenter.getMyCourseList(page, SpUtils.getUserId() + "");
        }
        // Pull-to-refresh stays off while the page loads, so a refresh cannot reset page
        // mid-request.
        swiperefreshlayout.setEnabled(false);
    }

    //========================================   内部工具方法   ================================================

    /**
     * 刷新当前数据
     */
    private void refresh() {
        // Works like onRefresh but also shows the spinner, since it runs from the error view's
        // reload button and not from a pull gesture; unlike onRefresh it does not check mPresenter
        // for null.
        swiperefreshlayout.setRefreshing(true);
        page = 1;
        mPresenter.getMyCourseList(page, SpUtils.getUserId() + "");
        publicCourseAdapter.setEnableLoadMore(false);
    }
}
