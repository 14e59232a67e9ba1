/*
 * Binds first-level catalog rows of a video list; the current row gets a play or pause icon and
 * the rest are greyed. The host sets the current row through setCurrentPosition, which rebinds all
 * rows, and it receives row clicks through the listener it registers.
 */
package com.telletra.common_library.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telletra.common_library.R;
import com.telletra.common_library.bean.VideoListBean;
import com.telletra.common_library.utils.AppUtil;

/**
 * 一级目录 视频列表 适配器
 */
public class FirstVideoListAdapter extends BaseQuickAdapter<VideoListBean.DataBean.CourseCatalogOneVoListBean, BaseViewHolder> {
    private Activity                        mActivity; //该页面的对象
    private FirstVideoListAdapter.OnItemClickListener onItemClickListener;
    /**
     * -1 means no row is current, so every row shows the grey icon.
     */
    private int currentPlayPosition = -1;

    public FirstVideoListAdapter(Activity mActivity) {
        super(R.layout.common_item_video_list);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoListBean.DataBean.CourseCatalogOneVoListBean item) {

        RelativeLayout  rlItem = helper.getView(R.id.rl_item);
        ImageView ivPlayState = helper.getView(R.id.iv_play_state);
        TextView tvVideoTitle = helper.getView(R.id.tv_video_title);

        helper.getView(R.id.view_bottom_line);
        tvVideoTitle.setText("" + item.getCatalogOneName());

        // The current row shows the play icon when playState is 1 and the pause icon otherwise.
        if (currentPlayPosition == helper.getLayoutPosition()) { //如果正在选中的
            if (item.getPlayState() == 1) {//如果正在播放
                ivPlayState.setImageResource(R.drawable.icon_item_play);
            } else {
                ivPlayState.setImageResource(R.drawable.icon_item_pause);
            }
        } else {
            ivPlayState.setImageResource(R.drawable.icon_item_pause_gray);
        }


        rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtil.isDoubleClick()) return; //如果短时间内点击了两次，不管

                // The position is read when the click happens, not at bind time, so it stays
                // correct after rows shift. setOnItemClickListener must have been called before
                // any click, because the listener is used without a check.
                onItemClickListener.onItemClick(item, helper.getLayoutPosition());

            }
        });
    }

    /**
     * 设置当前选中的位置
     * @param position
     */
    public void setCurrentPosition(int position) {
        this.currentPlayPosition = position;
        // Rebinding every row also resets the icon on the row that was current before.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(FirstVideoListAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 条目的点击监听对象
     */
    public interface OnItemClickListener {
        /**
         * Receives the clicked catalog bean and its layout position at the moment of the click.
         */
        void onItemClick(VideoListBean.DataBean.CourseCatalogOneVoListBean itemBean,int position);
    }


}
