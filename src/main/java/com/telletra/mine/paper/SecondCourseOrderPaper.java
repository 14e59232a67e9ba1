/*
 * Shows a paged, pull-to-refresh list of course orders requested with the "all" type, showing
 * every returned entry. initView must run first, because it creates the refresh layout and adapter
 * used by the other methods. initData, onRefresh and onLoadMoreRequested set the shared page
 * counter before asking the presenter for that page. getAllOrderListSuccess and
 * getAllOrderListFailed apply a response for a given page. orderPaySuccess marks a paid order in
 * place instead of removing it.
 */
package com.telletra.mine.paper;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telletra.common_library.adapter.CourseOrderAdapter;
import com.telletra.common_library.base.BasePaper;
import com.telletra.common_library.bean.CourseOrderListBean;
import com.telletra.common_library.custom.ErrorView;
import com.telletra.common_library.utils.ToastUtils;
import com.telletra.mine.R;
import com.telletra.mine.presenter.CourseOrderPreseneter;

import java.util.ArrayList;
import java.util.List;

public class SecondCourseOrderPaper extends BasePaper<CourseOrderPreseneter> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private SwipeRefreshLayout swiperefreshlayout;
    private RecyclerView recyclerview;
    /**
     * Next page to request: reset to 1 on refresh, raised by onLoadMoreRequested, and lowered
     * again on failure.
     */
    private int page = 1;
    private View view_line_top;
    private CourseOrderAdapter courseOrderAdapter;
    private final String ORDER_ALL_TYPE = "all";
    /**
     * Makes initData fetch only on its first call.
     */
    private boolean isFirstLoad = true;

    public SecondCourseOrderPaper(Activity mActivity, CourseOrderPreseneter mPresenter) {
        super(mActivity, mPresenter);
    }

    @Override
    public View initView() {
        View view = View.inflate(mActivity, R.layout.common_course_order_paper, null);
        swiperefreshlayout = view.findViewById(R.id.swiperefreshlayout);
        view_line_top = view.findViewById(R.id.view_line_top);
        recyclerview = view.findViewById(R.id.recyclerview);
        view_line_top.setFocusable(true);
        view_line_top.setFocusableInTouchMode(true);
        view_line_top.requestFocus();
        swiperefreshlayout.setColorSchemeResources(R.color.main_color);
        // The spinner starts on, so the first success stops it and enables load-more.
        swiperefreshlayout.setRefreshing(true);
        swiperefreshlayout.setOnRefreshListener(this);
        courseOrderAdapter = new CourseOrderAdapter(mActivity, true, recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerview.setAdapter(courseOrderAdapter);
        courseOrderAdapter.setOnLoadMoreListener(this, recyclerview);
        initEventListener();
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        if (mPresenter != null && isFirstLoad) {
            isFirstLoad = false;
            page = 1;
            mPresenter.getOrderList(page, ORDER_ALL_TYPE);
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        if (mPresenter != null) {
            mPresenter.getOrderList(page, ORDER_ALL_TYPE);
        }
        // Load-more stays off until a success stops the refresh spinner.
        courseOrderAdapter.setEnableLoadMore(false);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        if (mPresenter != null) {
            mPresenter.getOrderList(page, ORDER_ALL_TYPE);
        }
        // Pull-to-refresh is off during load-more and comes back on in the success or failure
        // handler.
        swiperefreshlayout.setEnabled(false);
    }

    public void getAllOrderListSuccess(CourseOrderListBean courseOrderListBean, int myPage) {
        if (swiperefreshlayout != null && swiperefreshlayout.isRefreshing()) {
            swiperefreshlayout.setRefreshing(false);
            courseOrderAdapter.setEnableLoadMore(true);
        }
        if (courseOrderAdapter != null && courseOrderAdapter.isLoading()) {
            swiperefreshlayout.setEnabled(true);
        }
        if (courseOrderListBean.getCode() == 200) {
            if (courseOrderListBean.getData() != null && courseOrderListBean.getData().size() > 0) {
                List<CourseOrderListBean.DataBean> newDatasource = new ArrayList<>();
                // unpaid orders still within payment time get a countdown
                for (int i = 0; i < courseOrderListBean.getData().size(); i++) {
                    if ((courseOrderListBean.getData().get(i).getPayState() == 0 || courseOrderListBean.getData().get(i).getPayState() == 3) && courseOrderListBean.getData().get(i).getResidueTime() > 0) {
                        // Only unpaid orders with time left are stamped with the adapter's
                        // getTotal() value; other orders are still listed.
                        courseOrderListBean.getData().get(i).setSpareTime(courseOrderAdapter.getTotal());
                    }
                    newDatasource.add(courseOrderListBean.getData().get(i));
                }
                // The stamped objects are the ones held by getData(), so passing that list keeps
                // the stamps. myPage decides whether the rows are replaced or appended.
                if (myPage == 1) {
                    courseOrderAdapter.setNewData(courseOrderListBean.getData());
                } else {
                    courseOrderAdapter.addData(courseOrderListBean.getData());
                }
                courseOrderAdapter.setMsg();
                courseOrderAdapter.loadMoreComplete();
                courseOrderAdapter.disableLoadMoreIfNotFullPage();
            } else {
                // Only a null or empty data list ends paging; on page 1 it also shows the empty
                // layout.
                courseOrderAdapter.loadMoreEnd();
                if (myPage == 1) {
                    courseOrderAdapter.setNewData(null);
                    courseOrderAdapter.setEmptyView(R.layout.common_layout_empty_view, recyclerview);
                }
            }
        } else {
            // A non-200 code shows the message and keeps the list. For a later page the page
            // counter is restored and load-more is marked failed.
            ToastUtils.showToast(courseOrderListBean.getMsg() + "");
            if (myPage > 1) {
                getAllOrderListFailed(myPage);
            }
        }
    }

    public void getAllOrderListFailed(int myPage) {
        // Undoes the increment from onLoadMoreRequested, so a retry requests the same page.
        page--;
        courseOrderAdapter.loadMoreFail();
        swiperefreshlayout.setEnabled(true);
        swiperefreshlayout.setRefreshing(false);
        // For page 1 the list is replaced by an error view whose reload button calls refresh.
        if (myPage == 1) {
            courseOrderAdapter.setNewData(null);
            courseOrderAdapter.setEmptyView(ErrorView.getInstance().getErrorView(recyclerview, new ErrorView.OnReloadClickListener() {
                @Override
                public void onReloadClick() {
                    refresh();
                }
            }));
        }
    }


    @Override
    public void initEventListener() {
        super.initEventListener();
    }

    /**
     * Used by the error view's reload button, so it turns the spinner on itself and disables
     * load-more until the response arrives.
     */
    private void refresh() {
        swiperefreshlayout.setRefreshing(true);
        page = 1;
        mPresenter.getOrderList(page, ORDER_ALL_TYPE);
        courseOrderAdapter.setEnableLoadMore(false);
    }

    /**
     * Hands off to the adapter when it exists.
     */
    public void removeCallbacksAndMessages() {
        if (courseOrderAdapter != null) {
            courseOrderAdapter.removeCallbacksAndMessages();
        }
    }

    public void orderPaySuccess(String orderId) {
        if (courseOrderAdapter.getData() != null && courseOrderAdapter.getData().size() > 0) {
            for (int i = 0; i < courseOrderAdapter.getData().size(); i++) {
                // Ids are compared as strings. Every matching row gets pay state 1 and stays in
                // the list, and the whole list is redrawn.
                if (("" + orderId).equals("" + courseOrderAdapter.getData().get(i).getId())) {
                    courseOrderAdapter.getData().get(i).setPayState(1);
                    courseOrderAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
