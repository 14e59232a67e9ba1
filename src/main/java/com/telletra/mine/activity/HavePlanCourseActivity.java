/*
 * Lists the courses already arranged for one order, identified by the orderId route extra. The
 * list stays hidden until the presenter's first answer. That first load, a pull-to-refresh and the
 * error view's reload button all call getHavePlanCourseList with the same id. Both callbacks
 * reveal the refresh layout. The adapter then receives the data, the empty layout, or an error
 * view whose reload starts a new request.
 */
package com.telletra.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.telletra.common_library.adapter.HavePlanCourseAdapter;
import com.telletra.common_library.base.BaseApplication;
import com.telletra.common_library.base.BaseMVPActivity;
import com.telletra.common_library.bean.HavePlanCourseBean;
import com.telletra.common_library.custom.ErrorView;
import com.telletra.common_library.utils.AppUtil;
import com.telletra.common_library.utils.ToastUtils;
import com.telletra.mine.R;
import com.telletra.mine.R2;
import com.telletra.mine.component.DaggerHavePlanCourseActivityComponent;
import com.telletra.mine.contract.HavePlanCourseContract;
import com.telletra.mine.module.HavePlanCourseActivityModule;
import com.telletra.mine.presenter.HavePlanCoursePreseneter;

@Route(path = "/HavePlanCourseActivity/service")
public class HavePlanCourseActivity extends BaseMVPActivity<HavePlanCoursePreseneter> implements HavePlanCourseContract.View, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * Filled from the launching intent by HavePlanCourseActivity$$ARouter$$Autowired; every
     * request sends "" + orderId, so an absent extra is sent as the text null.
     */
    @Autowired
    String orderId;

    @BindView(R2.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;

    @BindView(R2.id.ll_all_content)
    LinearLayout ll_all_content;

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R2.id.iv_toolbar_left)
    ImageView iv_toolbar_left;

    @BindView(R2.id.tv_toolbar_center)
    TextView tv_toolbar_center;

    @BindView(R2.id.ll_item)
    LinearLayout ll_item;

    private HavePlanCourseAdapter mHavePlanCourseAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_have_plan_course;
    }

    @Override
    protected void initInject() {
        DaggerHavePlanCourseActivityComponent
                .builder()
                .appComponent(BaseApplication.getAppComponent())
                .havePlanCourseActivityModule(new HavePlanCourseActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {
        iv_toolbar_left.setVisibility(View.VISIBLE);
        tv_toolbar_center.setText("已安排课时");

        // The list and the ll_item header stay hidden until a callback reveals them, while the
        // indicator is already set spinning for the first load.
        swiperefreshlayout.setVisibility(View.GONE);
        ll_item.setVisibility(View.GONE);
        swiperefreshlayout.setColorSchemeResources(R.color.main_color);
        swiperefreshlayout.setRefreshing(true);
        swiperefreshlayout.setOnRefreshListener(this);

        // 初始化 适配器
        mHavePlanCourseAdapter = new HavePlanCourseAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mHavePlanCourseAdapter);

        // The first request is skipped if no presenter was injected, leaving the indicator running
        // with the list hidden.
        if (mPresenter != null) {
            mPresenter.getHavePlanCourseList("" + orderId);
        }

        initEventListener();
    }

    private void initEventListener() {
        iv_toolbar_left.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (AppUtil.isDoubleClick())
            return;
        int id = view.getId();
        if (id == R.id.iv_toolbar_left) {
            onBackPressed();
        }
    }

    @Override
    public void getHavePlanCourseListSuccess(HavePlanCourseBean havePlanCourseBean) {
        swiperefreshlayout.setVisibility(View.VISIBLE);
        if (null != swiperefreshlayout && swiperefreshlayout.isRefreshing()) {
            swiperefreshlayout.setRefreshing(false);
        }
        // Swipe is switched back on only when the adapter reports a load in progress.
        if (null != mHavePlanCourseAdapter && mHavePlanCourseAdapter.isLoading()) {
            swiperefreshlayout.setEnabled(true);
        }

        if (havePlanCourseBean.getCode() == 200) {// 查询列表成功
            // ll_item is shown only with a non-empty list. A null or empty list clears the adapter
            // and shows the shared empty layout, while a non-200 code keeps the old rows and only
            // toasts the message.
            if ((havePlanCourseBean.getData() != null) && (havePlanCourseBean.getData().size() > 0)) {
                ll_item.setVisibility(View.VISIBLE);
                mHavePlanCourseAdapter.setNewData(havePlanCourseBean.getData());
            } else {
                ll_item.setVisibility(View.GONE);
                //没数据
                mHavePlanCourseAdapter.setNewData(null);
                mHavePlanCourseAdapter.setEmptyView(R.layout.common_layout_empty_view, recyclerView);
            }

        } else {// 查询列表失败
            ll_item.setVisibility(View.GONE);
            ToastUtils.showToast(havePlanCourseBean.getMsg() + "");
        }
    }

    @Override
    public void getHavePlanCourseListFailed() {
        swiperefreshlayout.setVisibility(View.VISIBLE);
        ll_item.setVisibility(View.GONE);
        // Clears the rows and installs an error view as the empty view; its reload callback runs
        // refresh(), which restarts the spinner itself because no swipe gesture did.
        mHavePlanCourseAdapter.loadMoreFail();
        swiperefreshlayout.setEnabled(true);
        swiperefreshlayout.setRefreshing(false);
        mHavePlanCourseAdapter.setNewData(null);
        mHavePlanCourseAdapter.setEmptyView(ErrorView.getInstance().getErrorView(recyclerView, new ErrorView.OnReloadClickListener() {
            @Override
            public void onReloadClick() {
                refresh();
            }
        }));
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // The swipe gesture has already started the indicator, so unlike refresh() this only
        // requests the list and turns off the adapter's load-more.
        if (mPresenter != null) {
            mPresenter.getHavePlanCourseList("" + orderId);
        }
        mHavePlanCourseAdapter.setEnableLoadMore(false);
    }

    private void refresh() {
        swiperefreshlayout.setRefreshing(true);
        mPresenter.getHavePlanCourseList("" + orderId);
        mHavePlanCourseAdapter.setEnableLoadMore(false);
    }
}
