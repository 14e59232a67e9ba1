/*
 * Binds planned course rows with a running number, the lesson date and time span, the subject, the
 * teacher's rank and the teacher's name, all drawn with the same fixed background and text
 * colours.
 */
package com.telletra.common_library.adapter;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telletra.common_library.R;
import com.telletra.common_library.bean.HavePlanCourseBean;

import java.util.HashMap;

/**
 * 课程列表
 */
public class HavePlanCourseAdapter extends BaseQuickAdapter<HavePlanCourseBean.DataBean, BaseViewHolder> {
    private Activity mActivity; //该页面的对象

    public HavePlanCourseAdapter(Activity mActivity) {
        super(R.layout.common_item_have_plan_course);
        this.mActivity = mActivity;
        HashMap<Integer,Boolean> map = new HashMap<>();
    }

    @Override
    protected void convert(BaseViewHolder helper, HavePlanCourseBean.DataBean item) {
        LinearLayout  llItem       = helper.getView(R.id.ll_item);
        TextView   tvOrderNumber   = helper.getView(R.id.tv_order_number);
        TextView   tvCourseTime        = helper.getView(R.id.tv_course_time);
        TextView   tvSubject        = helper.getView(R.id.tv_subject);
        TextView   tvTeacherGrade        = helper.getView(R.id.tv_teacher_grade);
        TextView   tvTeacherName        = helper.getView(R.id.tv_teacher_name);

        // Every row gets the color_F7 background and color_6 text on all five fields, whatever its
        // data.
        llItem.setBackgroundColor(mActivity.getResources().getColor(R.color.color_F7));
        tvOrderNumber.setTextColor(mActivity.getResources().getColor(R.color.color_6));
        tvCourseTime.setTextColor(mActivity.getResources().getColor(R.color.color_6));
        tvSubject.setTextColor(mActivity.getResources().getColor(R.color.color_6));
        tvTeacherGrade.setTextColor(mActivity.getResources().getColor(R.color.color_6));
        tvTeacherName.setTextColor(mActivity.getResources().getColor(R.color.color_6));


        // The number is the layout position plus one, so the first row shows 1 and the fifth row
        // shows 5.
        tvOrderNumber.setText((helper.getLayoutPosition() + 1) + "");
        tvCourseTime.setText(item.getAttendDate() + " "+ item.getAttendBeginTime() +"-"+item.getAttendEndTime());
        tvSubject.setText(item.getSubjectName() + "");
        tvTeacherGrade.setText(item.getRankName() + "");
        // Appending "" makes a null name, rank or subject show as the text "null".
        tvTeacherName.setText(item.getTeaName() + "");
    }

}
