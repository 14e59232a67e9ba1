/*
 * Binds schedule rows, each showing the lesson date with its begin and end times, the subject with
 * the teacher name, and the lesson content; the Activity passed in is only stored.
 */
package com.telletra.common_library.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telletra.common_library.R;
import com.telletra.common_library.bean.CourseShowBean;

/**
 * 课表 适配器
 */
public class CourseShowAdapter extends BaseQuickAdapter<CourseShowBean.DataBean, BaseViewHolder> {
    private Activity mActivity; //该页面的对象

    public CourseShowAdapter(Activity mActivity) {
        super(R.layout.common_item_course_show);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseShowBean.DataBean item) {
        helper.getView(R.id.view_diliver);
        TextView   tvTime          = helper.getView(R.id.tv_time);
        TextView   tvSubjectAndTeacher   = helper.getView(R.id.tv_subject_and_teacher);
        TextView   tvContent        = helper.getView(R.id.tv_content);

        // The fields are joined with two spaces and the times with a dash; the "" + content below
        // turns a null content into the text "null".
        tvTime.setText(item.getAttendDate() + "  " + item.getAttendBeginTime() + "-" + item.getAttendEndTime());
        tvSubjectAndTeacher.setText(item.getSubjectName() + "  "+ item.getTeacherName());
        tvContent.setText("" + item.getContent());
    }


}
