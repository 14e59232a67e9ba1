/*
 * Binds lesson entries in a schedule list, showing the time range, subject and teacher. A status
 * button's label depends on the flow value and, for flow 2, on a feedback flag. Taps on the button
 * area hand the item to an optional listener that the host registers.
 */
package com.telletra.common_library.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telletra.common_library.R;
import com.telletra.common_library.bean.SchedulingMonthListBean;

/**
 * 功能描述：我的课表适配器
 */
public class SchedulerAdapter extends BaseQuickAdapter<SchedulingMonthListBean.DataBean.SchedulingVoBean, BaseViewHolder> {

    private Activity mActivity;

    public SchedulerAdapter(Activity mActivity) {
        super(R.layout.common_item_scheduler);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder help, SchedulingMonthListBean.DataBean.SchedulingVoBean item) {

        TextView tvTime = help.getView(R.id.tv_time);
        TextView tvSubject = help.getView(R.id.tv_subject);
        TextView tvTeacher = help.getView(R.id.tv_teacher);
        TextView tvClickButton = help.getView(R.id.tv_click_button);
        RelativeLayout rlClickButton = help.getView(R.id.rl_click_button);

        // Begin and end are joined by a hyphen, so 09:00 and 10:00 give 09:00-10:00.
        tvTime.setText(item.getAttendBeginTime() + "-" + item.getAttendEndTime());
        tvSubject.setText(item.getSubjectName() + "");
        tvTeacher.setText(item.getTeacherName() + "");

        //根据上课状态显示按钮
        if (item.getFlow() == 1) {
            tvClickButton.setVisibility(View.VISIBLE);
            tvClickButton.setText("待上课");
        } else if (item.getFlow() == 2) {
            tvClickButton.setVisibility(View.VISIBLE);
            // Within flow 2, a courseFollowVal of 1 shows 查看反馈, and any other value shows 反馈.
            if (item.getCourseFollowVal() == 1) {
                tvClickButton.setText("查看反馈");
            } else {
                tvClickButton.setText("反馈");
            }

        } else if (item.getFlow() == 3) {
            tvClickButton.setVisibility(View.VISIBLE);
            tvClickButton.setText("已取消");
        } else if (item.getFlow() == 4) {
            tvClickButton.setVisibility(View.VISIBLE);
            tvClickButton.setText("旁听");
        } else {
            // Only the text is hidden. The listener on rlClickButton is still attached, so taps on
            // the surrounding layout still reach the callback.
            tvClickButton.setVisibility(View.GONE);
        }

        // The listener is attached to the RelativeLayout rather than the TextView and is reset on
        // each bind for the current item.
        rlClickButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(item);
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(SchedulingMonthListBean.DataBean.SchedulingVoBean model);
    }

    /**
     * Null until set, and while it is null, taps have no effect.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
