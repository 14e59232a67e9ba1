/*
 * Shows a strip of grade labels with one highlighted, tracked by currentPosition. A tap stores the
 * tapped position and redraws all rows. When the highlighted row is bound, its grade name, view
 * code and subject list are copied into fields that the host reads through the getters. Those
 * fields are current only after the selected row has been rebound, not right after a tap or
 * setCurrentPosition returns.
 */
package com.telletra.common_library.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telletra.common_library.R;
import com.telletra.common_library.bean.GradeAndSubjectListBean;

import java.util.List;

/**
 * 功能描述：公开课年级列表
 */
public class PublicCourseGradeAdapter extends BaseQuickAdapter<GradeAndSubjectListBean.DataBean, BaseViewHolder> {

    private Activity mActivity;
    /**
     * Starts on the first row. If it points past the data, no row is highlighted and the cached
     * fields keep their earlier values.
     */
    private int currentPosition = 0;
    private String gradeName = "";
    private String viewCode = "";
    private List<GradeAndSubjectListBean.DataBean.SubjectVoListBean> subjectVoList;

    public PublicCourseGradeAdapter(Activity mActivity) {
        super(R.layout.common_item_public_course_grade);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder help, GradeAndSubjectListBean.DataBean bean) {

        RelativeLayout rlGrade = help.getView(R.id.rl_grade);
        TextView tvGrade = help.getView(R.id.tv_grade);

        tvGrade.setText("" + bean.getName());

        rlGrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind, so a recycled
                // holder reports where it currently sits.
                currentPosition = help.getLayoutPosition();
                notifyDataSetChanged();
            }
        });

        if (help.getLayoutPosition() == currentPosition) {
            rlGrade.setSelected(true);
            tvGrade.setTextColor(mActivity.getResources().getColor(R.color.color_28));

            // Taken from the TextView, which already passed through "" +, so a null grade name is
            // cached as the text null.
            gradeName = tvGrade.getText().toString();
            viewCode = bean.getViewCode() + "";

            //设置对应科目
            subjectVoList = bean.getSubjectVoList();

        } else {
            rlGrade.setSelected(false);
            tvGrade.setTextColor(mActivity.getResources().getColor(R.color.color_65));
        }
    }

    public String getGradeName() {
        return gradeName;
    }

    /**
     * The setters overwrite the cached values, but the next bind of the selected row replaces them
     * again.
     */
    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getViewCode() {
        return viewCode;
    }

    public void setViewCode(String viewCode) {
        this.viewCode = viewCode;
    }

    public List<GradeAndSubjectListBean.DataBean.SubjectVoListBean> getSubjectVoList() {
        return subjectVoList;
    }

    public void setSubjectVoList(List<GradeAndSubjectListBean.DataBean.SubjectVoListBean> subjectVoList) {
        this.subjectVoList = subjectVoList;
    }

    //设置选中位置
    public void setCurrentPosition(int currentPosition) {
        // Rebinds every row so the new selection gets its highlight and refreshes the cached name,
        // code and subjects.
        this.currentPosition = currentPosition;
        notifyDataSetChanged();
    }

}
