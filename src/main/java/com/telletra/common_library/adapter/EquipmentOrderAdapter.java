/*
 * Binds equipment order rows with the order time, the paid amount and a pay state; the pay button
 * opens the order detail route flagged as an equipment order. Unpaid orders count down the same
 * way course orders do: setMsg starts a one-second Handler loop that raises total and rebinds
 * every row, and the remaining seconds are residueTime + spareTime - total. Unlike the course
 * adapter, an expired order is never removed here; it stays in the list shown as cancelled.
 * removeCallbacksAndMessages stops the loop.
 */
package com.telletra.common_library.adapter;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telletra.common_library.R;
import com.telletra.common_library.bean.EquipmentOrderListBean;
import com.telletra.common_library.utils.AppUtil;

/**
 * 机器的订单列表 适配器
 */
public class EquipmentOrderAdapter extends BaseQuickAdapter<EquipmentOrderListBean.DataBean, BaseViewHolder> {
    private Activity mActivity; //该页面的对象
    /**
     * Lets setMsg post the loop only once; nothing sets it back.
     */
    private boolean     isFirst    = true;
    /**
     * Seconds since the loop began, the same value for every row.
     */
    private int         total      = 0;
    private Handler              handler;
    private RecyclerView         recyclerview;

    public EquipmentOrderAdapter(Activity mActivity, RecyclerView recyclerview) {
        super(R.layout.common_item_equipment_order);
        this.mActivity = mActivity;
        this.recyclerview = recyclerview;
        handler = new Handler();
    }

    @Override
    protected void convert(BaseViewHolder helper, EquipmentOrderListBean.DataBean item) {
        TextView   tvOrderTime   = helper.getView(R.id.tv_order_time);
        TextView     tvAccount       = helper.getView(R.id.tv_account);
        RelativeLayout rlCancelState = helper.getView(R.id.rl_cancel_state);
        TextView tvOrderState = helper.getView(R.id.tv_order_state);


        RelativeLayout rlNoPayState = helper.getView(R.id.rl_no_pay_state);
        TextView tvCancelTip = helper.getView(R.id.tv_cancel_tip);
        RelativeLayout rlGoToPay = helper.getView(R.id.rl_go_to_pay);


        // createTime is shown as it arrives, with no date conversion.
        tvOrderTime.setText("订单时间：" + item.getCreateTime());

        String ss = "金额：" + item.getPayAmount() + "元";
        // "金额：" is three characters long, so the range starts at 3 and ends before "元"; for
        // example, payAmount 250.5 gives 3..8, which covers "250.5".
        AppUtil.setTextSizeStyle(ss, tvAccount, 3, ("金额：" + item.getPayAmount()).length());

        if (item.getPayState() == 0 || item.getPayState() == 3) { // 待支付
            String cancelTime = "" + AppUtil.secondToMyTime(item.getResidueTime() + item.getSpareTime() - total);
            // Example: residueTime 600, spareTime 0 and total 600 give 0, so the row turns
            // cancelled on that tick.
            if (item.getResidueTime() + item.getSpareTime() - total <= 0) { //如果剩余时间到了 刷新列表
                rlCancelState.setVisibility(View.VISIBLE);
                rlNoPayState.setVisibility(View.GONE);
                tvOrderState.setText("已取消");
                // The colour is set on every bind because a recycled TextView may come from a row
                // in another state; cancelled rows use color_EA4335 and paid rows use
                // color_22CB22.
                tvOrderState.setTextColor(mActivity.getResources().getColor(R.color.color_EA4335));
                // Setting state 2 sends later binds of this bean straight to the cancelled branch.
                item.setPayState(2);
            } else {
                rlCancelState.setVisibility(View.GONE);
                rlNoPayState.setVisibility(View.VISIBLE);
                tvCancelTip.setVisibility(View.VISIBLE);
                tvCancelTip.setText("订单将在 " + cancelTime + " 后取消，请尽快支付");
            }

        } else if (item.getPayState() == 1) { //已支付
            rlCancelState.setVisibility(View.VISIBLE);
            rlNoPayState.setVisibility(View.GONE);
            tvOrderState.setText("已支付");
            tvOrderState.setTextColor(mActivity.getResources().getColor(R.color.color_22CB22));
        } else if (item.getPayState() == 2) { //已取消
            rlCancelState.setVisibility(View.VISIBLE);
            rlNoPayState.setVisibility(View.GONE);
            tvOrderState.setText("已取消");
            tvOrderState.setTextColor(mActivity.getResources().getColor(R.color.color_EA4335));
        } else {
            rlCancelState.setVisibility(View.GONE);
            rlNoPayState.setVisibility(View.GONE);
        }

        rlGoToPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtil.isDoubleClick()) return; //如果短时间内点击了两次，不管

                // Unlike the course order route, no course hours or teacher list are sent;
                // isEquipmentOrder tells the detail page which kind of order it received.
                ARouter.getInstance().build("/OrderDetailActivity/service")
                        .withDouble("payAmount", item.getPayAmount()) //费用
                        .withString("orderId", "" + item.getId()) //订单Id
                        .withString("orderSn", "" + item.getSn()) //订单Sn
                        .withBoolean("isEquipmentOrder", true) //该订单是教具订单
                        .navigation();

            }
        });

    }

    public int getTotal () {
        return total;
    }

    public void setMsg() {
        if (isFirst) {
            isFirst = false;
            handler.postDelayed(runnable, 1000);
        }
    }

    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            total++;
            // Rebinds every row each second so the countdown texts and expiries update, then posts
            // itself again.
            notifyDataSetChanged();
            handler.postDelayed(this, 1000);
        }
    };

    public void removeCallbacksAndMessages() {
        handler.removeCallbacksAndMessages(null);
    }
}
