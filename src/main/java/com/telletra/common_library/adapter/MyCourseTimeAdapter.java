/*
 * Binds each purchased-course-hours record to a list row showing the payment time, grade, rank
 * name, hours bought and hours remaining. It also wires a row control that opens another screen
 * through ARouter and passes the record's order id as a string extra.
 */
package com.telletra.common_library.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telletra.common_library.R;
import com.telletra.common_library.bean.MyCourseTimeBean;

/**
 * 功能描述：我的课时
 */
public class MyCourseTimeAdapter extends BaseQuickAdapter<MyCourseTimeBean.DataBean, BaseViewHolder> {

    private Activity mActivity;

    public MyCourseTimeAdapter(Activity mActivity) {
        super(R.layout.common_item_my_course_time);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder help, MyCourseTimeBean.DataBean item) {

        TextView tvBuyTime = help.getView(R.id.tv_buy_time);
        TextView tvHavePlanCourse = help.getView(R.id.tv_have_plan_course);
        TextView tvGrade = help.getView(R.id.tv_grade);
        TextView tvTeacher = help.getView(R.id.tv_teacher);
        TextView tvCourseHour = help.getView(R.id.tv_course_hour);
        TextView tvSpareCourse = help.getView(R.id.tv_spare_course);

        // If a getter returns a null object, string concatenation shows the text null instead of
        // throwing, and the same holds for the other labels.
        tvBuyTime.setText("购买时间：" + item.getPayTime());
        tvGrade.setText("" + item.getGradeName());
        tvTeacher.setText("" + item.getRankName());
        tvCourseHour.setText(item.getPayCourseHour() + "课时");
        tvSpareCourse.setText("剩余" + item.getSurplusCourseHour() + "课时");

        // The listener is replaced on every bind, so a recycled row always routes with the order
        // id of the item currently bound to it.
        tvHavePlanCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ARouter resolves the path to a registered target, and the "" + prefix turns a
                // numeric id such as 1024 into the string "1024" for withString.
                ARouter.getInstance()
                        .build("/HavePlanCourseActivity/service")
                        .withString("orderId", "" + item.getOrderId())
                        .navigation();
            }
        });

    }
}
