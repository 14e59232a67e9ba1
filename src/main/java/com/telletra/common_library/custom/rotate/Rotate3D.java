/*
 * Flips a parent view in 3D about its vertical centre line, swapping which of two child views is
 * visible at the edge-on midpoint, so a card seems to turn over. Build one through Builder with
 * the parent, front and back views; construction shows the front and hides the back. Each
 * transform() runs two chained animations on the parent, the second started from the first one's
 * end callback. isRotating ignores new calls until the second half ends. isOpen flips when a turn
 * starts, so it names the side being turned to.
 */
package com.telletra.common_library.custom.rotate;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

/**
 * 3D翻转：父布局绕Y轴转到90度时，正面、反面两个子View交换显示，再转回正面朝向
 * <p>
 * 初始显示正面（positive），transform()后显示反面（negative）时isOpen()为true
 */
public class Rotate3D {
    private static final long HALF_DURATION = 300;     //半程时长(ms)
    /**
     * Converted to pixels with the screen density in transform.
     */
    private static final float DEPTH_Z = 100f;         //Z轴最大纵深(dp)

    private final Context mContext;
    private View parentView;
    private View positiveView;
    private View negativeView;
    private boolean isOpen = false;         //是否翻到反面
    private boolean isRotating = false;     //是否正在翻转

    /**
     * All three views must be set on the builder; a missing front or back view makes the
     * setVisibility calls below throw.
     */
    private Rotate3D(Builder builder) {
        this.mContext = builder.context;
        this.parentView = builder.parentView;
        this.positiveView = builder.positiveView;
        this.negativeView = builder.negativeView;
        positiveView.setVisibility(View.VISIBLE);
        negativeView.setVisibility(View.GONE);
    }

    /**
     * 翻转一次；翻转进行中时忽略
     */
    public void transform() {
        if (isRotating) {
            return;
        }
        isRotating = true;
        // Toggled before the animation so the midpoint callback knows which face to show.
        isOpen = !isOpen;
        // The centre is read at call time, so the parent must already be laid out; a parent that
        // has not been laid out yet gives a centre of (0, 0), its top-left corner.
        final float centerX = parentView.getWidth() / 2f;
        final float centerY = parentView.getHeight() / 2f;
        // 100 dp on a screen of density 2.0 gives a depth of 200 px.
        final float depthZ = DEPTH_Z * mContext.getResources().getDisplayMetrics().density;

        //前半程：0 -> 90度，并推远
        Rotate3dAnimation firstHalf = new Rotate3dAnimation(0, 90, centerX, centerY, depthZ, true);
        firstHalf.setDuration(HALF_DURATION);
        // fillAfter holds the edge-on 90-degree pose until the second half replaces it, so the old
        // face does not flash back flat in between.
        firstHalf.setFillAfter(true);
        firstHalf.setInterpolator(new AccelerateInterpolator());
        firstHalf.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            // Reached when the parent is edge-on at 90 degrees, where the swap cannot be seen.
            @Override
            public void onAnimationEnd(Animation animation) {
                //侧面朝向时交换正反面
                positiveView.setVisibility(isOpen ? View.GONE : View.VISIBLE);
                negativeView.setVisibility(isOpen ? View.VISIBLE : View.GONE);

                //后半程：270 -> 360度，并拉近
                Rotate3dAnimation secondHalf = new Rotate3dAnimation(270, 360, centerX, centerY, depthZ, false);
                // Starting at 270, the same as -90, keeps turning in the same direction up to 360,
                // so the newly shown face ends upright and not mirrored.
                secondHalf.setDuration(HALF_DURATION);
                secondHalf.setFillAfter(true);
                secondHalf.setInterpolator(new DecelerateInterpolator());
                secondHalf.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Only here does the guard clear, so the next transform() is accepted only
                        // after both halves end.
                        isRotating = false;
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                parentView.startAnimation(secondHalf);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        parentView.startAnimation(firstHalf);
    }

    /**
     * 当前是否显示反面
     */
    public boolean isOpen() {
        // True from the start of a flip to the back, before the back is visible.
        return isOpen;
    }

    public static class Builder {
        private final Context context;
        private View parentView;
        private View positiveView;
        private View negativeView;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 做翻转动画的父布局
         */
        public Builder bindParentView(View parentView) {
            this.parentView = parentView;
            return this;
        }

        /**
         * 正面
         */
        public Builder bindPositiveView(View positiveView) {
            this.positiveView = positiveView;
            return this;
        }

        /**
         * 反面
         */
        public Builder bindNegativeView(View negativeView) {
            this.negativeView = negativeView;
            return this;
        }

        public Rotate3D create() {
            return new Rotate3D(this);
        }
    }

    /**
     * 绕Y轴旋转的3D动画，用Camera算出透视矩阵
     */
    private static class Rotate3dAnimation extends Animation {
        private final float fromDegrees;
        private final float toDegrees;
        private final float centerX;
        private final float centerY;
        private final float depthZ;
        private final boolean reverse;     //true: 纵深由0增到depthZ；false: 由depthZ减到0
        /**
         * Made in initialize, which runs before any applyTransformation call.
         */
        private Camera camera;

        Rotate3dAnimation(float fromDegrees, float toDegrees, float centerX, float centerY, float depthZ, boolean reverse) {
            this.fromDegrees = fromDegrees;
            this.toDegrees = toDegrees;
            this.centerX = centerX;
            this.centerY = centerY;
            this.depthZ = depthZ;
            this.reverse = reverse;
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            camera = new Camera();
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // From 0 to 90 at interpolated time 0.5 gives 45 degrees.
            float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;
            Matrix matrix = t.getMatrix();
            // save and restore stop translations and rotations piling up across frames on the same
            // camera.
            camera.save();
            // With a depth of 200, the first half is pushed back 100 at time 0.5 and 200 at the
            // end; the second half starts at 200 and is back to 0 at the end.
            camera.translate(0.0f, 0.0f, reverse ? depthZ * interpolatedTime : depthZ * (1.0f - interpolatedTime));
            camera.rotateY(degrees);
            camera.getMatrix(matrix);
            camera.restore();
            //以父布局中心为旋转中心
            matrix.preTranslate(-centerX, -centerY);
            matrix.postTranslate(centerX, centerY);
        }
    }
}
