/*
 * Binds teacher-side schedule entries, showing student, subject, teacher, and the date with a time
 * range. A top spacer appears only on the first row. Tapping the listen icon passes the item to an
 * optional listener after a double-click guard.
 */
package com.telletra.common_library.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telletra.common_library.R;
import com.telletra.common_library.bean.TeacherSchedulerBean;
import com.telletra.common_library.utils.AppUtil;

/**
 * 功能描述：老师端的课表
 */
public class TeacherSchedulerAdapter extends BaseQuickAdapter<TeacherSchedulerBean.DataBean.ListBean, BaseViewHolder> {

    private Activity mActivity;

    public TeacherSchedulerAdapter(Activity mActivity) {
        super(R.layout.common_item_teacher_sheduler);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder help, TeacherSchedulerBean.DataBean.ListBean item) {

        View viewTop = help.getView(R.id.view_top);

        TextView tvStudentName = help.getView(R.id.tv_student_name);
        TextView tvSubject = help.getView(R.id.tv_subject);
        TextView tvTeacherName = help.getView(R.id.tv_teacher_name);
        ImageView ivClickListen = help.getView(R.id.iv_click_listen);
        TextView tvDate = help.getView(R.id.tv_date);


        tvStudentName.setText("" + item.getStuName());
        tvSubject.setText("" + item.getSubjectName());
        tvTeacherName.setText("" + item.getTeacherName());
        // Two spaces separate the date from the time range, so a date followed by 09:00 and 10:00
        // renders as date  09:00-10:00.
        tvDate.setText(item.getAttendDate() + "  " + item.getAttendBeginTime() + "-" + item.getAttendEndTime());

        // Only layout position 0 shows the spacer, which places it above the first entry alone.
        if (help.getLayoutPosition() == 0) {
            viewTop.setVisibility(View.VISIBLE);
        } else {
            viewTop.setVisibility(View.GONE);
        }

        ivClickListen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A second tap that AppUtil.isDoubleClick flags as too quick is dropped before
                // reaching the listener.
                if (AppUtil.isDoubleClick()) {
                    return;
                }

                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(item);
                }
            }
        });

    }

    public interface OnItemClickListener {
        void onItemClick(TeacherSchedulerBean.DataBean.ListBean bean);
    }

    /**
     * Null until setOnItemClickListener is called, and while it is null, icon taps do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
