/*
 * Shows a pull-to-refresh list of refundable course hours that an injected presenter loads.
 * initialize sets up the toolbar, swipe layout and adapter, starts the spinner and requests the
 * list. The two contract callbacks stop the spinner and fill the adapter with rows, an empty
 * layout or an error view. A swipe, or a tap on reload in the error view, repeats the same
 * request, and load-more paging is switched off each time a request starts.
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
import com.telletra.common_library.adapter.MyCourseTimeAdapter;
import com.telletra.common_library.base.BaseApplication;
import com.telletra.common_library.base.BaseMVPActivity;
import com.telletra.common_library.bean.MyCourseTimeBean;
import com.telletra.common_library.custom.ErrorView;
import com.telletra.common_library.utils.AppUtil;
import com.telletra.common_library.utils.ToastUtils;
import com.telletra.mine.R;
import com.telletra.mine.R2;
import com.telletra.mine.component.DaggerRefundCourseActivityComponent;
import com.telletra.mine.contract.RefundCourseContract;
import com.telletra.mine.module.RefundCourseActivityModule;
import com.telletra.mine.presenter.RefundCoursePreseneter;

/**
 * Registers this screen with ARouter under this path string, so other modules can open it by path.
 */
@Route(path = "/RefundCourseActivity/service")
public class RefundCourseActivity extends BaseMVPActivity<RefundCoursePreseneter> implements RefundCourseContract.View, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    @BindView(R2.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    @BindView(R2.id.tv_toolbar_center)
    TextView tv_toolbar_center;

    @BindView(R2.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created in initialize; the result callbacks and the refresh methods use it without a null
     * check, so they rely on that having run.
     */
    private MyCourseTimeAdapter mMyCourseTimeAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_refund_course;
    }

    @Override
    protected void initInject() {
        // Builds the component from the application-wide component and a module holding this view,
        // then injects the presenter into mPresenter.
        DaggerRefundCourseActivityComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .refundCourseActivityModule(new RefundCourseActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {
        iv_toolbar_left.setVisibility(View.VISIBLE);
        tv_toolbar_center.setText("退费课时");

        //刷新时，指示器旋转后变化的颜色
        swiperefreshlayout.setColorSchemeResources(R.color.main_color);
        // Shows the spinner before the first load so that it looks like a refresh; the success and
        // failure callbacks turn it off again.
        swiperefreshlayout.setRefreshing(true);
        swiperefreshlayout.setOnRefreshListener(this);

        mMyCourseTimeAdapter = new MyCourseTimeAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mMyCourseTimeAdapter);
        // Only one request is made per load, so load-more paging stays disabled.
        mMyCourseTimeAdapter.setEnableLoadMore(false);

        if(mPresenter != null) {
            mPresenter.getRefundCourseTimeList();
        }

        initEventListener();
    }

    private void initEventListener() {
        iv_toolbar_left.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ignores a tap that AppUtil.isDoubleClick reports as a rapid repeat, so one back press is
        // not handled twice.
        if(AppUtil.isDoubleClick()) {
            return;
        }

        int vId = v.getId();
        if(vId == R.id.iv_toolbar_left) {
            onBackPressed();
        }
    }

    @Override
    public void getRefundCourseTimeListSuccess(MyCourseTimeBean myCourseTimeBean) {
        if(swiperefreshlayout != null && swiperefreshlayout.isRefreshing()) {
            swiperefreshlayout.setRefreshing(false);
        }

        // Re-enables pull-to-refresh only when the adapter reports that a load-more is in
        // progress.
        if(mMyCourseTimeAdapter != null && mMyCourseTimeAdapter.isLoading()) {
            swiperefreshlayout.setEnabled(true);
        }

        // Code 200 counts as success; any other code toasts the server message, and the "" + turns
        // a null message into the text "null".
        if(myCourseTimeBean.getCode() == 200) {
            // A null or empty list clears the old rows and shows the empty layout, so stale data
            // is not left on screen.
            if(myCourseTimeBean.getData() != null && myCourseTimeBean.getData().size() > 0) {
                mMyCourseTimeAdapter.setNewData(myCourseTimeBean.getData());
            } else {
                mMyCourseTimeAdapter.setNewData(null);
                mMyCourseTimeAdapter.setEmptyView(R.layout.common_layout_empty_view, recyclerView);
            }
        } else {
            ToastUtils.showToast("" + myCourseTimeBean.getMsg());
        }
    }

    @Override
    public void getRefundCourseTimeListFailed() {
        // Marks load-more as failed, ends and re-enables refreshing, then replaces the rows with
        // an error view whose reload button calls refresh.
        mMyCourseTimeAdapter.loadMoreFail();
        swiperefreshlayout.setEnabled(true);
        swiperefreshlayout.setRefreshing(false);
        mMyCourseTimeAdapter.setNewData(null);
        mMyCourseTimeAdapter.setEmptyView(ErrorView.getInstance().getErrorView(recyclerView, new ErrorView.OnReloadClickListener() {
            @Override
            public void onReloadClick() {
                refresh();
            }
        }));
    }

    @Override
    public void onRefresh() {
        if(mPresenter != null) {
            mPresenter.getRefundCourseTimeList();
        }
        mMyCourseTimeAdapter.setEnableLoadMore(false);
    }

    /**
     * Used by the error view's reload button; unlike onRefresh it turns the spinner on itself,
     * because no swipe gesture started one.
     */
    private void refresh() {
        swiperefreshlayout.setRefreshing(true);
        mPresenter.getRefundCourseTimeList();
        mMyCourseTimeAdapter.setEnableLoadMore(false);
    }
}
