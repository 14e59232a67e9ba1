/*
 * Binds the fragment's fl_video_all field to a FrameLayout found in the given view tree, and
 * clears that field on unbind so the fragment keeps no view reference afterwards.
 */
package com.telletra.schedule.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telletra.schedule.R;

public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  public VideoFragment_ViewBinding(VideoFragment target, View source) {
    this.target = target;

    target.fl_video_all = Utils.findRequiredViewAsType(source, R.id.fl_video_all, "field 'fl_video_all'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    VideoFragment target = this.target;
    // A second unbind throws because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_video_all = null;
  }
}
