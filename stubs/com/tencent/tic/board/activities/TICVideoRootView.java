/*
 * Stand-in for TIC's TICVideoRootView (the video room service cannot be had here): a frame of
 * TXCloudVideoViews, one per user in the room, the first one for the local user.
 */
package com.tencent.tic.board.activities;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TICVideoRootView extends FrameLayout {
    private String userId;

    public TICVideoRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new TXCloudVideoView(context));
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public TXCloudVideoView getCloudVideoViewByIndex(int index) {
        return (TXCloudVideoView) getChildAt(index);
    }

    /** The view of that user; a user not yet in the room gets a new one. */
    public TXCloudVideoView getCloudVideoViewByUseId(String userId) {
        for (int i = 0; i < getChildCount(); i++) {
            TXCloudVideoView view = (TXCloudVideoView) getChildAt(i);
            if (userId != null && userId.equals(view.getUserId())) {
                return view;
            }
        }
        TXCloudVideoView view = new TXCloudVideoView(getContext());
        view.setUserId(userId);
        addView(view);
        return view;
    }
}
