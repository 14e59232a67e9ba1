/*
 * Shows grade filter chips, with the chosen chip identified by grade name rather than position. A
 * tap records the name, redraws all chips and then notifies an optional listener. The host can
 * preset or read the choice through setSelectGradeName and getSelectGradeName.
 */
package com.telletra.common_library.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telletra.common_library.R;
import com.telletra.common_library.bean.GradeBean;

/**
 * 功能描述：选择年级类型适配器
 */
public class SelectGradeAdapter extends BaseQuickAdapter<GradeBean, BaseViewHolder> {

    private Activity mActivity;
    /**
     * An empty string highlights no chip unless some grade's name is itself empty.
     */
    private String selectGradeName = "";

    public SelectGradeAdapter(Activity mActivity) {
        super(R.layout.common_item_filter);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder help, GradeBean item) {

        TextView tvText = help.getView(R.id.tv_text);
        tvText.setText("" + item.getGradeName());

        tvText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is stored before the listener runs, so the callback already sees the
                // new value from getSelectGradeName.
                selectGradeName = item.getGradeName();
                notifyDataSetChanged();

                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(item);
                }
            }
        });

        // Both sides get a "" + prefix, so a null on either side compares as the text null. Any
        // two grades with the same name are both highlighted.
        if (("" + selectGradeName).equals(item.getGradeName() + "")) {
            tvText.setTextColor(mActivity.getResources().getColor(R.color.color_28));
            tvText.setBackgroundResource(R.drawable.bt_round_main_color_3);
        } else {
            tvText.setTextColor(mActivity.getResources().getColor(R.color.color_65));
            tvText.setBackgroundResource(R.drawable.bt_round_white_color_1);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(GradeBean model);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setSelectGradeName(String selectGradeName) {
        // Redraws so that a preset selection shows its highlight without a tap.
        this.selectGradeName = selectGradeName;
        notifyDataSetChanged();
    }

    public String getSelectGradeName() {
        return selectGradeName;
    }
}
