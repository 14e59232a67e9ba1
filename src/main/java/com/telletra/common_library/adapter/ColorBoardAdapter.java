/*
 * Shows one swatch for each colour resource ID. On a tap, it reports that swatch's colour, as the
 * string that AppUtil.getColorValue makes of it, to the one listener set on the adapter.
 */
package com.telletra.common_library.adapter;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telletra.common_library.R;
import com.telletra.common_library.utils.AppUtil;

/**
 * 功能描述：调色板颜色适配器，数据为颜色资源ID，点击回调颜色值（如 FF0000）
 */
public class ColorBoardAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    private Activity mActivity;

    public ColorBoardAdapter(Activity mActivity) {
        super(R.layout.common_item_color_board);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder help, Integer item) {
        // The resource ID is resolved to an ARGB int once per bind. Because the local is final,
        // the click listener below reuses that same value instead of resolving it again.
        final int color = mActivity.getResources().getColor(item);
        View vColor = help.getView(R.id.v_color);
        vColor.setBackgroundColor(color);
        vColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The listener is looked up on each click, so a tap made before one is set
                    // does nothing.
                    onItemClickListener.onItemClick(AppUtil.getColorValue(color));
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(String color);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
