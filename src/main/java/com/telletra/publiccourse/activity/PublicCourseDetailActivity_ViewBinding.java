/*
 * Butter Knife binding that assigns PublicCourseDetailActivity's player, playback-control, tab and
 * action views to its fields by resource id, and sets them all back to null on unbind. The
 * constructor that takes only the activity searches the window's decor view, while the other
 * accepts any root view. Every lookup is required, so the layout must contain each id with a
 * matching view type, or construction throws before the remaining fields are set.
 */
package com.telletra.publiccourse.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.telletra.publiccourse.R;

public class PublicCourseDetailActivity_ViewBinding implements Unbinder {
  private PublicCourseDetailActivity target;

  public PublicCourseDetailActivity_ViewBinding(PublicCourseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublicCourseDetailActivity_ViewBinding(PublicCourseDetailActivity target, View source) {
    this.target = target;

    // Fields are assigned in this order; if a lookup throws, the fields after it stay unset.
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.ll_control = Utils.findRequiredViewAsType(source, R.id.ll_control, "field 'll_control'", LinearLayout.class);
    // ll_top is checked as a RelativeLayout, so the layout must use that type for this id whatever
    // the field name suggests.
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", RelativeLayout.class);
    target.rl_lock_screen = Utils.findRequiredViewAsType(source, R.id.rl_lock_screen, "field 'rl_lock_screen'", RelativeLayout.class);
    target.iv_pause = Utils.findRequiredViewAsType(source, R.id.iv_pause, "field 'iv_pause'", ImageView.class);
    // mSeekBar is bound to id mediacontroller_progress, so renaming that id in the layout requires
    // changing this lookup, not the field.
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.mediacontroller_progress, "field 'mSeekBar'", SeekBar.class);
    target.time_end = Utils.findRequiredViewAsType(source, R.id.time_end, "field 'time_end'", TextView.class);
    target.time_current = Utils.findRequiredViewAsType(source, R.id.time_current, "field 'time_current'", TextView.class);
    // mVolumeBrightnessLayout is bound to id operation_volume_brightness; here too the field name
    // and the id differ.
    target.mVolumeBrightnessLayout = Utils.findRequiredViewAsType(source, R.id.operation_volume_brightness, "field 'mVolumeBrightnessLayout'", RelativeLayout.class);
    target.tv_operation = Utils.findRequiredViewAsType(source, R.id.tv_operation, "field 'tv_operation'", TextView.class);
    target.iv_operation_bg = Utils.findRequiredViewAsType(source, R.id.iv_operation_bg, "field 'iv_operation_bg'", ImageView.class);
    // The id for mSurfaceView is spelled SurfaceView, the same as the view class name.
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.SurfaceView, "field 'mSurfaceView'", SurfaceView.class);
    target.ll_loading_view = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'll_loading_view'", LinearLayout.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    target.iv_lock_screen = Utils.findRequiredViewAsType(source, R.id.iv_lock_screen, "field 'iv_lock_screen'", ImageView.class);
    // fullscreen is the only ImageButton here; the type check fails if the layout uses a plain
    // ImageView for it.
    target.fullscreen = Utils.findRequiredViewAsType(source, R.id.fullscreen, "field 'fullscreen'", ImageButton.class);
    target.iv_video_back = Utils.findRequiredViewAsType(source, R.id.iv_video_back, "field 'iv_video_back'", ImageView.class);
    target.tv_speed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tv_speed'", TextView.class);
    target.tv_video_title = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tv_video_title'", TextView.class);
    target.rl_speed = Utils.findRequiredViewAsType(source, R.id.rl_speed, "field 'rl_speed'", RelativeLayout.class);
    // The tab strip and the view pager are bound as two separate views.
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.rl_click_play = Utils.findRequiredViewAsType(source, R.id.rl_click_play, "field 'rl_click_play'", RelativeLayout.class);
    target.rl_play_content = Utils.findRequiredViewAsType(source, R.id.rl_play_content, "field 'rl_play_content'", RelativeLayout.class);
    target.iv_play_bg_pic = Utils.findRequiredViewAsType(source, R.id.iv_play_bg_pic, "field 'iv_play_bg_pic'", ImageView.class);
    target.iv_vertial_back = Utils.findRequiredViewAsType(source, R.id.iv_vertial_back, "field 'iv_vertial_back'", ImageView.class);
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
    // rl_contact_teacher is the last lookup, so if it succeeds every field above has been set.
    target.rl_contact_teacher = Utils.findRequiredViewAsType(source, R.id.rl_contact_teacher, "field 'rl_contact_teacher'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PublicCourseDetailActivity target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that any later unbind fails at the check above.
    this.target = null;

    // Every field bound in the constructor is nulled here, in the same order, so the activity
    // keeps no view references after unbind.
    target.rl_top = null;
    target.ll_control = null;
    target.ll_top = null;
    target.rl_lock_screen = null;
    target.iv_pause = null;
    target.mSeekBar = null;
    target.time_end = null;
    target.time_current = null;
    target.mVolumeBrightnessLayout = null;
    target.tv_operation = null;
    target.iv_operation_bg = null;
    target.mSurfaceView = null;
    target.ll_loading_view = null;
    target.rl_bottom = null;
    target.iv_lock_screen = null;
    target.fullscreen = null;
    target.iv_video_back = null;
    target.tv_speed = null;
    target.tv_video_title = null;
    target.rl_speed = null;
    target.slidingTabLayout = null;
    target.view_pager = null;
    target.rl_click_play = null;
    target.rl_play_content = null;
    target.iv_play_bg_pic = null;
    target.iv_vertial_back = null;
    target.iv_share = null;
    target.rl_contact_teacher = null;
  }
}
