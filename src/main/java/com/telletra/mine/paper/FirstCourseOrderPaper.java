/*
 * Shows a paged, pull-to-refresh list of course orders requested with the "wait" type, keeping
 * only entries whose pay state is 0 or 3 and whose residue time is above zero. initView must run
 * before the other methods, because it creates the refresh layout and adapter they all use.
 * initData, onRefresh and onLoadMoreRequested set the shared page counter and ask the presenter
 * for that page. getWaitOrderListSuccess and getWaitOrderListFailed take a response together with
 * the page it was for, and replace, append or reset the rows from it. orderPaySuccess removes a
 * paid order from the list.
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

public class FirstCourseOrderPaper extends BasePaper<CourseOrderPreseneter> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private SwipeRefreshLayout swiperefreshlayout;
    private RecyclerView recyclerview;
    /**
     * Next page to request: onRefresh and refresh reset it to 1, onLoadMoreRequested adds one, and
     * getWaitOrderListFailed takes one back.
     */
    private int page = 1;
    private View view_line_top;
    private CourseOrderAdapter courseOrderAdapter;
    private final String ORDER_NO_PAY_TYPE = "wait";
    /**
     * Lets initData send its request only once, so calling initData again does not reload the
     * list.
     */
    private boolean isFirstLoad = true;

    public FirstCourseOrderPaper(Activity mActivity, CourseOrderPreseneter mPresenter) {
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
        // The spinner shows from the start, so the first success finds it refreshing, stops it and
        // turns load-more on.
        swiperefreshlayout.setRefreshing(true);
        swiperefreshlayout.setOnRefreshListener(this);
        courseOrderAdapter = new CourseOrderAdapter(mActivity, false, recyclerview);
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
            mPresenter.getOrderList(page, ORDER_NO_PAY_TYPE);
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        if (mPresenter != null) {
            mPresenter.getOrderList(page, ORDER_NO_PAY_TYPE);
        }
        // Load-more stays off until a success stops the spinner, so no page 2 request is sent
        // while page 1 is loading.
        courseOrderAdapter.setEnableLoadMore(false);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        if (mPresenter != null) {
            mPresenter.getOrderList(page, ORDER_NO_PAY_TYPE);
        }
        // Pull-to-refresh stays off during a load-more and is turned back on by the success or
        // failure handler.
        swiperefreshlayout.setEnabled(false);
    }

    public void getWaitOrderListSuccess(CourseOrderListBean courseOrderListBean, int myPage) {
        if (swiperefreshlayout != null && swiperefreshlayout.isRefreshing()) {
            swiperefreshlayout.setRefreshing(false);
            courseOrderAdapter.setEnableLoadMore(true);
        }
        // Re-enables pull-to-refresh only when this response ends a load-more that is still
        // pending.
        if (courseOrderAdapter != null && courseOrderAdapter.isLoading()) {
            swiperefreshlayout.setEnabled(true);
        }

        if (courseOrderListBean.getCode() == 200) {
            if (courseOrderListBean.getData() != null && courseOrderListBean.getData().size() > 0) {
                List<CourseOrderListBean.DataBean> newDatasource = new ArrayList<>();
                // keep only unpaid orders whose payment time has not run out
                for (int i = 0; i < courseOrderListBean.getData().size(); i++) {
                    if ((courseOrderListBean.getData().get(i).getPayState() == 0 || courseOrderListBean.getData().get(i).getPayState() == 3) && courseOrderListBean.getData().get(i).getResidueTime() > 0) {
                        // Each kept entry is stamped with the adapter's getTotal() value at the
                        // moment the page arrives.
                        courseOrderListBean.getData().get(i).setSpareTime(courseOrderAdapter.getTotal());
                        newDatasource.add(courseOrderListBean.getData().get(i));
                    }
                }
                if (newDatasource.size() > 0) {
                    // Uses myPage rather than the page field, because the field may already have
                    // moved on to a later request.
                    if (myPage == 1) {
                        courseOrderAdapter.setNewData(newDatasource);
                    } else {
                        courseOrderAdapter.addData(newDatasource);
                    }
                    courseOrderAdapter.setMsg();
                    courseOrderAdapter.loadMoreComplete();
                    // If the first page does not fill the screen, load-more is turned off, because
                    // scrolling could never trigger it.
                    courseOrderAdapter.disableLoadMoreIfNotFullPage();
                } else {
                    // Filtering can empty a page. For example, page 2 returns 10 orders that are
                    // all paid, so nothing is added and paging ends here.
                    courseOrderAdapter.loadMoreEnd();
                    if (myPage == 1) {
                        courseOrderAdapter.setNewData(null);
                        courseOrderAdapter.setEmptyView(R.layout.common_layout_empty_view, recyclerview);
                    }
                }
            } else {
                courseOrderAdapter.loadMoreEnd();
                if (myPage == 1) {
                    courseOrderAdapter.setNewData(null);
                    courseOrderAdapter.setEmptyView(R.layout.common_layout_empty_view, recyclerview);
                }
            }
        } else {
            // A non-200 code shows the message and the list stays as it was. On a later page the
            // load-more is marked failed and the page number is stepped back so it can be retried.
            // Appending "" turns a null message into the text "null".
            ToastUtils.showToast(courseOrderListBean.getMsg() + "");
            if (myPage > 1) {
                getWaitOrderListFailed(myPage);
            }
        }
    }

    public void getWaitOrderListFailed(int myPage) {
        // Takes back the increment from onLoadMoreRequested, so the next load-more asks for the
        // same page again.
        page--;
        courseOrderAdapter.loadMoreFail();
        swiperefreshlayout.setEnabled(true);
        swiperefreshlayout.setRefreshing(false);
        // A failed first page clears the rows and shows an error view whose reload button calls
        // refresh.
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
     * Works like onRefresh, but shows the spinner itself because the error view starts it rather
     * than the swipe gesture.
     */
    private void refresh() {
        swiperefreshlayout.setRefreshing(true);
        page = 1;
        mPresenter.getOrderList(page, ORDER_NO_PAY_TYPE);
        courseOrderAdapter.setEnableLoadMore(false);
    }

    /**
     * Hands off to the adapter, and does nothing before initView has created it.
     */
    public void removeCallbacksAndMessages() {
        if (courseOrderAdapter != null) {
            courseOrderAdapter.removeCallbacksAndMessages();
        }
    }

    public void orderPaySuccess(String orderId) {
        int clickPos = -1;
        if (courseOrderAdapter.getData() != null && courseOrderAdapter.getData().size() > 0) {
            for (int i = 0; i < courseOrderAdapter.getData().size(); i++) {
                // Both ids are compared as strings, whatever type getId returns. If several rows
                // match, the last one is removed, and with no match the list is unchanged.
                if ((orderId + "").equals(courseOrderAdapter.getData().get(i).getId() + "")) {
                    clickPos = i;
                }
            }
        }
        if (clickPos != -1) {
            courseOrderAdapter.remove(clickPos);
        }
        // Shows the empty layout once removing a row leaves no orders.
        if (courseOrderAdapter.getData() == null) {
            courseOrderAdapter.setEmptyView(R.layout.common_layout_empty_view, recyclerview);
        } else if (courseOrderAdapter.getData().size() == 0) {
            courseOrderAdapter.setEmptyView(R.layout.common_layout_empty_view, recyclerview);
        }
    }
}
