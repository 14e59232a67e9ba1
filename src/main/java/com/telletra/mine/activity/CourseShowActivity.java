/*
 * Shows a paged list of classroom performance records with pull-to-refresh and scroll-to-end
 * load-more. initialize sets up the views and adapter, then asks the injected presenter for page
 * 1. The presenter answers through getCourseShowListSuccess or getCourseShowListFailed, passing
 * the page it fetched. The page field is shared state: refresh and retry reset it to 1, load-more
 * increments it before requesting, and the failure callback decrements it. Pull-to-refresh and
 * load-more each switch the other off while in flight, and the callbacks switch both back on.
 */
package com.telletra.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telletra.common_library.adapter.CourseShowAdapter;
import com.telletra.common_library.base.BaseApplication;
import com.telletra.common_library.base.BaseMVPActivity;
import com.telletra.common_library.bean.CourseShowBean;
import com.telletra.common_library.custom.ErrorView;
import com.telletra.common_library.utils.AppUtil;
import com.telletra.common_library.utils.ToastUtils;
import com.telletra.mine.R;
import com.telletra.mine.R2;
import com.telletra.mine.component.DaggerCourseShowActivityComponent;
import com.telletra.mine.contract.CourseShowContract;
import com.telletra.mine.module.CourseShowActivityModule;
import com.telletra.mine.presenter.CourseShowPreseneter;

/**
 * 课堂表现
 */
@Route(path = "/CourseShowActivity/service")
public class CourseShowActivity extends BaseMVPActivity<CourseShowPreseneter>
        implements CourseShowContract.View, View.OnClickListener, 
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R2.id.iv_toolbar_left)
    ImageView iv_toolbar_left;

    @BindView(R2.id.tv_toolbar_center)
    TextView tv_toolbar_center;

    @BindView(R2.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;

    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;

    private CourseShowAdapter mCourseShowAdapter;

    /**
     * Next page to request, counted from 1; refresh, load-more and the failure callback all change
     * it.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_course_show;
    }

    @Override
    protected void initInject() {
        // Builds the component from the app-wide component plus a module holding this view, then
        // injects the presenter into mPresenter through the members injector.
        DaggerCourseShowActivityComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .courseShowActivityModule(new CourseShowActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {

        // 界面初始化
        iv_toolbar_left.setVisibility(View.VISIBLE);
        tv_toolbar_center.setText("课堂表现");
        swiperefreshlayout.setColorSchemeResources(R.color.main_color);
        // Starts with the spinner showing so the first reply is handled as a refresh;
        // getCourseShowListSuccess clears it and reopens load-more only when it finds it still
        // refreshing.
        swiperefreshlayout.setRefreshing(true);
        swiperefreshlayout.setOnRefreshListener(this);
        mCourseShowAdapter = new CourseShowAdapter(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(mCourseShowAdapter);
        // Passing recyclerview lets the adapter call onLoadMoreRequested when the list is scrolled
        // to its end.
        mCourseShowAdapter.setOnLoadMoreListener(this, recyclerview);

        // 数据请求
        if (mPresenter != null) {
            page = 1;
            mPresenter.getCourseShowList(page);
        }

        initEventListener();

    }

    private void initEventListener() {
        iv_toolbar_left.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Returns early whenever AppUtil.isDoubleClick() is true, so such a click does nothing.
        if (AppUtil.isDoubleClick()) {
            return;
        }
        if (v.getId() == R.id.iv_toolbar_left) {
            onBackPressed();
        }
    }

    @Override
    public void getCourseShowListSuccess(CourseShowBean courseShowBean, int page) {
        // 结束下拉刷新状态
        if (swiperefreshlayout != null && swiperefreshlayout.isRefreshing()) {
            swiperefreshlayout.setRefreshing(false);
            mCourseShowAdapter.setEnableLoadMore(true);
        }
        // isLoading being true means this reply answers a load-more, so the pull-to-refresh
        // disabled in onLoadMoreRequested is enabled again.
        if (mCourseShowAdapter != null && mCourseShowAdapter.isLoading()) {
            swiperefreshlayout.setEnabled(true);
        }
        // Here page is the presenter's parameter, not the field; any code other than 200 shows the
        // message and fails a pending load-more.
        if (courseShowBean.getCode() == 200) {
            if (courseShowBean.getData() != null && courseShowBean.getData().size() > 0) {
                // For example, page 1 replaces whatever is shown, while page 3 appends its rows
                // after pages 1 and 2.
                if (page == 1) {
                    mCourseShowAdapter.setNewData(courseShowBean.getData());
                } else {
                    mCourseShowAdapter.addData(courseShowBean.getData());
                }
                // 当前页加载完成
                mCourseShowAdapter.loadMoreComplete();
                // 不满一页时关闭加载更多
                mCourseShowAdapter.disableLoadMoreIfNotFullPage();
            } else {
                // A null or empty page means there is no more data, so the footer shows its end
                // state; on page 1 the list is also cleared and the empty layout shown.
                mCourseShowAdapter.loadMoreEnd();
                if (page == 1) {
                    mCourseShowAdapter.setNewData(null);
                    mCourseShowAdapter.setEmptyView(R.layout.common_layout_empty_view, recyclerview);
                }
            }
        } else {
            ToastUtils.showToast("" + courseShowBean.getMsg());
            // Only a failed load-more goes through the failure path and its rollback; a first-page
            // error just shows the message.
            if (page != 1) {
                getCourseShowListFailed(page);
            }
        }
    }

    @Override
    public void getCourseShowListFailed(int page) {
        // Undoes the increment from onLoadMoreRequested; for example, a failed request for page 3
        // leaves page at 2, so the next scroll asks for page 3 again.
        this.page--;
        // Puts the footer into its failed state and re-enables pull-to-refresh, so the user can
        // retry either way.
        mCourseShowAdapter.loadMoreFail();
        swiperefreshlayout.setEnabled(true);
        swiperefreshlayout.setRefreshing(false);
        // A failed first page leaves nothing to show, so the list is replaced by an error view
        // whose reload button calls refresh.
        if (page == 1) {
            mCourseShowAdapter.setNewData(null);
            mCourseShowAdapter.setEmptyView(ErrorView.getInstance().getErrorView(recyclerview, new ErrorView.OnReloadClickListener() {
                @Override
                public void onReloadClick() {
                    refresh();
                }
            }));
        }
    }

    @Override
    public void onRefresh() {
        // Restarts from the first page; load-more stays off until getCourseShowListSuccess sees
        // the refresh end.
        page = 1;
        if (mPresenter != null) {
            mPresenter.getCourseShowList(page);
        }
        mCourseShowAdapter.setEnableLoadMore(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request; getCourseShowListFailed decrements it again if that page
        // fails.
        page++;
        if (mPresenter != null) {
            mPresenter.getCourseShowList(page);
        }
        // 加载更多时禁止下拉刷新
        swiperefreshlayout.setEnabled(false);
    }

    private void refresh() {
        // The reload button does not start a swipe gesture, so the spinner is shown here and the
        // reply is handled as a refresh.
        swiperefreshlayout.setRefreshing(true);
        page = 1;
        mPresenter.getCourseShowList(page);
        mCourseShowAdapter.setEnableLoadMore(false);
    }

}
