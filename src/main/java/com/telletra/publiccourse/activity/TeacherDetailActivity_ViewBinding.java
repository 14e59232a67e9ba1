/*
 * Binds TeacherDetailActivity's view fields for ButterKnife. The constructor looks up each view by
 * its id under the source view (the window's decor view by default) and assigns it to the matching
 * field. A missing id or wrong type fails at once with the field name in the message. unbind nulls
 * every field and forgets the activity.
 */
package com.telletra.publiccourse.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telletra.common_library.custom.CircularImage;
import com.telletra.publiccourse.R;

public class TeacherDetailActivity_ViewBinding implements Unbinder {
  private TeacherDetailActivity target;

  public TeacherDetailActivity_ViewBinding(TeacherDetailActivity target) {
    // Searching from the decor view covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public TeacherDetailActivity_ViewBinding(TeacherDetailActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tv_teacher_name'", TextView.class);
    target.tv_intro_content = Utils.findRequiredViewAsType(source, R.id.tv_intro_content, "field 'tv_intro_content'", TextView.class);
    target.circular_image_head_img = Utils.findRequiredViewAsType(source, R.id.circular_image_head_img, "field 'circular_image_head_img'", CircularImage.class);
    target.rl_contact_teacher = Utils.findRequiredViewAsType(source, R.id.rl_contact_teacher, "field 'rl_contact_teacher'", RelativeLayout.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.cv1 = Utils.findRequiredViewAsType(source, R.id.cv1, "field 'cv1'", CardView.class);
  }

  @Override
  public void unbind() {
    TeacherDetailActivity target = this.target;
    // A second unbind call fails because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this binding no longer holds the activity.
    this.target = null;

    target.iv_back = null;
    target.tv_teacher_name = null;
    target.tv_intro_content = null;
    target.circular_image_head_img = null;
    target.rl_contact_teacher = null;
    target.swiperefreshlayout = null;
    target.recyclerview = null;
    target.cv1 = null;
  }
}
