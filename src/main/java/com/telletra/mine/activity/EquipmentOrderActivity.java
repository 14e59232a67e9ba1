/*
 * Lists the user's equipment deposit orders in a pull-to-refresh RecyclerView and keeps each
 * order's pay state current. initialize shows the spinner and asks the injected presenter for the
 * list. The answer arrives through getEquipmentOrderListSuccess or getEquipmentOrderListFailed,
 * which stop the spinner and then either fill the adapter or show an empty or error view. Pulling
 * to refresh and the error view's reload button both repeat the same request. A payment-success
 * event on EventBus updates the matching row in place; the subscription opens in getLayoutId and
 * closes in onDestroy.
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
import com.telletra.common_library.adapter.EquipmentOrderAdapter;
import com.telletra.common_library.base.BaseApplication;
import com.telletra.common_library.base.BaseMVPActivity;
import com.telletra.common_library.bean.EquipmentOrderListBean;
import com.telletra.common_library.custom.ErrorView;
import com.telletra.common_library.utils.AppUtil;
import com.telletra.common_library.utils.EventUtils;
import com.telletra.common_library.utils.ToastUtils;
import com.telletra.mine.R;
import com.telletra.mine.R2;
import com.telletra.mine.component.DaggerEquipmentOrderActivityComponent;
import com.telletra.mine.contract.EquipmentOrderContract;
import com.telletra.mine.module.EquipmentOrderActivityModule;
import com.telletra.mine.presenter.EquipmentOrderPreseneter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/EquipmentOrderActivity/service")
public class EquipmentOrderActivity extends BaseMVPActivity<EquipmentOrderPreseneter> implements EquipmentOrderContract.View, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R2.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    @BindView(R2.id.tv_toolbar_center)
    TextView tv_toolbar_center;
    @BindView(R2.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Created in initialize and used by every handler below; onDestroy checks it for null before
     * use.
     */
    private EquipmentOrderAdapter equipmentOrderAdapter;

    @Override
    protected int getLayoutId() {
        // Registers with EventBus as soon as the layout is requested, so payment events are
        // received until onDestroy unregisters.
        EventBus.getDefault().register(this);//注册订阅者
        return R.layout.common_activity_equipment_order;
    }

    @Override
    protected void initInject() {
        DaggerEquipmentOrderActivityComponent
                .builder()
                .appComponent(BaseApplication.getAppComponent())
                .equipmentOrderActivityModule(new EquipmentOrderActivityModule(this))
                .build().inject(this);
    }

    @Override
    protected void initialize() {
        iv_toolbar_left.setVisibility(View.VISIBLE);//设置返回图片
        tv_toolbar_center.setText("设备押金订单");

        //设置颜色
        swiperefreshlayout.setColorSchemeResources(R.color.main_color);
        // Shows the spinner for the first load; both the success and failure handlers switch it
        // off.
        swiperefreshlayout.setRefreshing(true);
        swiperefreshlayout.setOnRefreshListener(this);

        equipmentOrderAdapter = new EquipmentOrderAdapter(this, recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(equipmentOrderAdapter);
        // Paging is off: the whole list comes back in one request, and an empty reply still calls
        // loadMoreEnd.
        equipmentOrderAdapter.setEnableLoadMore(false);
        // Skips the first request if no presenter was injected.
        if (mPresenter != null) {
            mPresenter.getEquipmentOrderList();
        }

        initEventListener();
    }

    private void initEventListener() {
        iv_toolbar_left.setOnClickListener(this);//后退
    }

    @Override
    public void onClick(View v) {
        if (AppUtil.isDoubleClick()) {
            return;
        }
        if (v.getId() == R.id.iv_toolbar_left) {
            onBackPressed();
        }
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        if (mPresenter != null) {
            mPresenter.getEquipmentOrderList();
        }
    }

    @Override
    public void getEquipmentOrderListSuccess(EquipmentOrderListBean equipmentOrderListBean) {
        // Stops the spinner whether the reply came from the first load, a pull or a reload.
        if (swiperefreshlayout != null && swiperefreshlayout.isRefreshing()) {
            swiperefreshlayout.setRefreshing(false);
        }

        if (equipmentOrderAdapter != null && equipmentOrderAdapter.isLoading()) {
            swiperefreshlayout.setEnabled(true);
        }

        // Only code 200 replaces the list; other codes keep the rows already shown and toast the
        // server's message.
        if (equipmentOrderListBean.getCode() == 200) {
            if (equipmentOrderListBean.getData() != null && equipmentOrderListBean.getData().size() > 0) {
                List<EquipmentOrderListBean.DataBean> data = new ArrayList<>();
                for (int i = 0; i < equipmentOrderListBean.getData().size(); i++) {
                    // Orders with pay state 0 or 3 and a positive residue time get the adapter's
                    // current total as their spare time. Every order, changed or not, is then
                    // copied into the new list in server order.
                    if (equipmentOrderListBean.getData().get(i).getPayState() == 0 || equipmentOrderListBean.getData().get(i).getPayState() == 3) {
                        if (equipmentOrderListBean.getData().get(i).getResidueTime() > 0) {
                            equipmentOrderListBean.getData().get(i).setSpareTime(equipmentOrderAdapter.getTotal());
                        }
                    }
                    data.add(equipmentOrderListBean.getData().get(i));
                }
                equipmentOrderAdapter.setNewData(data);
                // setMsg runs only after the new rows are in the adapter.
                equipmentOrderAdapter.setMsg();
            } else {
                // A null or empty list clears the rows and shows the empty layout inside the
                // RecyclerView.
                equipmentOrderAdapter.loadMoreEnd();
                equipmentOrderAdapter.setNewData(null);
                //没有数据
                equipmentOrderAdapter.setEmptyView(R.layout.common_layout_empty_view, recyclerview);
            }
        } else {
            ToastUtils.showToast("" + equipmentOrderListBean.getMsg());
        }
    }

    @Override
    public void getEquipmentOrderListFailed() {
        // Re-enables pull-to-refresh and swaps the rows for an error view whose reload button
        // calls refresh().
        swiperefreshlayout.setEnabled(true);
        swiperefreshlayout.setRefreshing(false);
        equipmentOrderAdapter.setNewData(null);
        //加载失败
        equipmentOrderAdapter.setEmptyView(ErrorView.getInstance().getErrorView(recyclerview,
                new ErrorView.OnReloadClickListener() {
                    @Override
                    public void onReloadClick() {
                        EquipmentOrderActivity.this.refresh();
                    }
                }));
    }

    /**
     * 刷新，用于error
     */
    private void refresh() {
        // Turns the spinner on directly, because a reload tap does not go through the pull
        // gesture.
        swiperefreshlayout.setRefreshing(true);
        mPresenter.getEquipmentOrderList();
    }

    /**
     * 支付成功订阅者
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void equipmentOrderPaySuccess(EventUtils.EquipmentOrderPaySuccess equipmentOrderPaySuccess) {
        // Matches rows by id text: both ids are turned into strings, so an order id of 42 and a
        // row id of "42" both become "42" and match.
        if (equipmentOrderAdapter.getData() != null && equipmentOrderAdapter.getData().size() > 0) {
            for (int i = 0; i < equipmentOrderAdapter.getData().size(); i++) {
                if (("" + equipmentOrderPaySuccess.getOrderId()).equals("" + equipmentOrderAdapter.getData().get(i).getId())) {
                    // Sets pay state 1 on every matching row and redraws the list, without asking
                    // the server again.
                    equipmentOrderAdapter.getData().get(i).setPayState(1);
                    equipmentOrderAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering events to the destroyed activity, and the
        // adapter is then told to remove its callbacks and messages.
        EventBus.getDefault().unregister(this);//解除注册
        if (equipmentOrderAdapter != null) {
            equipmentOrderAdapter.removeCallbacksAndMessages();
        }
    }
}
