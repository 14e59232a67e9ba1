/*
 * Binds course order rows: each row shows the order time, the course hours, the amount with or
 * without a discount, a pay state and a nested list of teachers, and the pay button opens the
 * order detail route. Unpaid orders count down: setMsg starts a one-second Handler loop that
 * raises total and rebinds every row, so each row's remaining seconds are residueTime + spareTime
 * - total. When that reaches zero the order is marked cancelled, and it is either kept and shown
 * as cancelled (isAll) or removed from the list by its sn. removeCallbacksAndMessages is the only
 * call that stops the loop.
 */
package com.telletra.common_library.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telletra.common_library.R;
import com.telletra.common_library.bean.CourseOrderListBean;
import com.telletra.common_library.utils.AppUtil;

/**
 * 课程的订单列表 适配器
 */
public class CourseOrderAdapter extends BaseQuickAdapter<CourseOrderListBean.DataBean, BaseViewHolder> {
    private Activity mActivity; //该页面的对象
    /**
     * When true the list shows every order, so expired unpaid ones stay as cancelled rows; when
     * false they are removed from the list.
     */
    private boolean     isAll;
    /**
     * Guards setMsg so the countdown loop is posted only once; nothing sets it back to true.
     */
    private boolean     isFirst    = true;
    /**
     * Seconds counted since the loop started. All rows share it, and getTotal exposes it.
     */
    private int         total      = 0;
    /**
     * Holds only the adapter made for the row bound most recently; each bind creates a new one.
     */
    private CourseTeacherAdapter courseTeacherAdapter;
    private Handler              handler;
    private RecyclerView         recyclerview;

    public CourseOrderAdapter(Activity mActivity, boolean isAll, RecyclerView recyclerview) {
        super(R.layout.common_item_course_order);
        this.mActivity = mActivity;
        this.isAll = isAll;
        this.recyclerview = recyclerview;
        // The handleMessage override only calls super; the handler's role is to run the countdown
        // runnable. Handler() binds to the looper of the thread that creates the adapter.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseOrderListBean.DataBean item) {
        LinearLayout llItem        = helper.getView(R.id.ll_item);
        TextView     tvOrderTime   = helper.getView(R.id.tv_order_time);
        RecyclerView rvCourseTeacher    = helper.getView(R.id.recyclerview);
        TextView     tvTotalCourseNum = helper.getView(R.id.tv_total_course_num);
        TextView     tvAccount1       = helper.getView(R.id.tv_account_1);
        TextView     tvAccount2       = helper.getView(R.id.tv_account_2);
        RelativeLayout rlCancelState = helper.getView(R.id.rl_cancel_state);
        TextView tvOrderState = helper.getView(R.id.tv_order_state);


        RelativeLayout rlNoPayState = helper.getView(R.id.rl_no_pay_state);
        TextView tvCancelTip = helper.getView(R.id.tv_cancel_tip);
        RelativeLayout rlGoToPay = helper.getView(R.id.rl_go_to_pay);


        tvOrderTime.setText("订单时间：" + AppUtil.getCurrentDate(item.getCreateTime()));

        tvTotalCourseNum.setText("共计" + item.getPayCourseHours() + "课时");
        // With no discount only the paid amount shows. For example, payAmount 99.0 gives
        // "金额：99.0元", and the range 3..7 that is passed covers just "99.0", after the
        // three-character label and before the unit.
        if (item.getDiscountAmount() == 0) { //如果没有优惠
            tvAccount1.setVisibility(View.GONE);
            tvAccount2.setVisibility(View.VISIBLE);
            String ss = "金额：" + item.getPayAmount()+ "元";
            AppUtil.setTextSizeStyle(ss,tvAccount2,3,("金额：" + item.getPayAmount()).length());
        } else { //如果有优惠
            tvAccount1.setVisibility(View.VISIBLE);
            tvAccount2.setVisibility(View.VISIBLE);
            String ss = "金额：" + item.getOriginalAmount()+ "元";
            AppUtil.setTextSizeStyle(ss,tvAccount1,3,("金额：" + item.getOriginalAmount()).length());
            // This label is four characters long, so the range for the discounted amount starts at
            // 4.
            String ss2 = "优惠后：" + item.getPayAmount()+ "元";
            AppUtil.setTextSizeStyle(ss2,tvAccount2,4,("优惠后：" + item.getPayAmount()).length());

        }

        if (item.getPayState() == 0 || item.getPayState() == 3) { // 待支付
            // Example: residueTime 900, spareTime 60 and total 30 leave 930 seconds; the row flips
            // to cancelled on the tick where total reaches 960.
            String cancelTime = "" + AppUtil.secondToMyTime(item.getResidueTime() + item.getSpareTime() - total);
            if (item.getResidueTime() + item.getSpareTime() - total <= 0) { //如果剩余时间到了 刷新列表
                if (isAll) {
                    rlCancelState.setVisibility(View.VISIBLE);
                    rlNoPayState.setVisibility(View.GONE);
                    tvOrderState.setText("已取消");
                    // Changing the bean makes later binds take the cancelled branch instead of
                    // checking the countdown again.
                    item.setPayState(2);
                } else {
                    item.setPayState(2);
                    // removeData posts its work, so the removal runs after the current bind pass
                    // instead of changing the list while RecyclerView is binding.
                    item.setResidueTime(-1L);
                    removeData(item.getSn()); //找到这条数据，移除数据
                }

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

        } else if (item.getPayState() == 2) { //已取消
            rlCancelState.setVisibility(View.VISIBLE);
            rlNoPayState.setVisibility(View.GONE);
            tvOrderState.setText("已取消");
        } else {
            rlCancelState.setVisibility(View.GONE);
            rlNoPayState.setVisibility(View.GONE);
        }


        // Each bind gives the row's nested RecyclerView a fresh adapter and layout manager, so no
        // teacher data carries over when the row view is recycled.
        courseTeacherAdapter = new CourseTeacherAdapter(mActivity);
        rvCourseTeacher.setLayoutManager(new LinearLayoutManager(mActivity));
        rvCourseTeacher.setAdapter(courseTeacherAdapter);
        if (item.getOrderInfoVoList() != null && item.getOrderInfoVoList().size() > 0) {
            rvCourseTeacher.setVisibility(View.VISIBLE);
            courseTeacherAdapter.setNewData(item.getOrderInfoVoList());
        } else {
            // INVISIBLE rather than GONE keeps the list's space in the row layout.
            rvCourseTeacher.setVisibility(View.INVISIBLE);
        }
        rlGoToPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures the item from this bind, so it opens the order the row
                // showed when it was last bound.
                if (AppUtil.isDoubleClick()) return; //如果短时间内点击了两次，不管

                Bundle bundle=new Bundle();
                // The teacher list is sent as a Serializable inside a Bundle; hours, id and sn are
                // sent as strings and the amount as a double.
                bundle.putSerializable("orderInfoVoList", item.getOrderInfoVoList());
                ARouter.getInstance().build("/OrderDetailActivity/service").with(bundle).withString("payCourseHours", "" + item.getPayCourseHours()) //总课时数
                        .withDouble("payAmount", item.getPayAmount()) //费用
                        .withString("orderId", "" + item.getId()) //订单Id
                        .withString("orderSn", "" + item.getSn()) //订单Sn
                        .navigation();
            }
        });

    }

    /**
     * Finds the row whose sn matches and removes it. If several rows match, the last position
     * wins; if none match, the data is left as it is. "" + sn turns a null sn into the string
     * "null". After the removal, an empty list gets the empty-state layout.
     */
    private void removeData(final String sn) {
        recyclerview.post(new Runnable() {
            @Override
            public void run() {
                int position = -1;
                if (getData() != null && getData().size() > 0) {
                    for (int i = 0; i < getData().size(); i++) {
                        if (("" + sn).equals(getData().get(i).getSn())) {
                            position = i;
                        }
                    }
                }


                if (position != -1) {
                    remove(position);
                }

                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getData() == null) {
                            setEmptyView(R.layout.common_layout_empty_view, recyclerview);
                        } else if (getData().size() == 0) {
                            setEmptyView(R.layout.common_layout_empty_view, recyclerview);
                        }
                    }
                });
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
            // Each tick rebinds every row so all countdown texts and expiries update together,
            // then posts itself again one second later.
            total++;
            notifyDataSetChanged();
            handler.postDelayed(this, 1000);
        }
    };

    public void removeCallbacksAndMessages() {
        // Passing null clears every pending callback on this handler, which stops the countdown
        // loop.
        handler.removeCallbacksAndMessages(null);
    }
}
