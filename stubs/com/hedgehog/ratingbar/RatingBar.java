/*
 * Stand-in for hedgehog's RatingBar: a row of five stars, as many filled as the rating. While it
 * is clickable (setmClickable) a tap or drag across the stars sets the rating to the star under
 * the finger and tells the OnRatingChangeListener; setStar shows a rating given by the code.
 */
package com.hedgehog.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RatingBar extends View {
    private static final int STAR_COUNT = 5;
    private static final int COLOR_FILLED = 0xFFFFB400;
    private static final int COLOR_EMPTY = 0xFFDDDDDD;

    public interface OnRatingChangeListener {
        void onRatingChange(float RatingCount);
    }

    private OnRatingChangeListener onRatingChangeListener;
    private boolean mClickable = true;
    private float starCount;
    private final float starSize;
    private final float starPadding;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();

    public RatingBar(Context context) {
        this(context, null);
    }

    /**
     * Star count, size, padding and look are fixed here, and the attrs reach only View, while the
     * library reads its star count, size, padding and star images from the layout's attributes.
     */
    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        starSize = 24 * density;
        starPadding = 6 * density;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    public void setmClickable(boolean clickable) {
        this.mClickable = clickable;
    }

    public void setStar(float starCount) {
        this.starCount = Math.max(0, Math.min(STAR_COUNT, starCount));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (STAR_COUNT * starSize + (STAR_COUNT - 1) * starPadding) + getPaddingLeft() + getPaddingRight();
        int height = (int) starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (starSize + starPadding);
            paint.setColor(i < Math.round(starCount) ? COLOR_FILLED : COLOR_EMPTY);
            canvas.drawPath(star(left, getPaddingTop()), paint);
        }
    }

    private Path star(float left, float top) {
        starPath.reset();
        float cx = left + starSize / 2, cy = top + starSize / 2;
        float outer = starSize / 2, inner = outer * 0.4f;
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
        return starPath;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mClickable || !isEnabled()) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            int star = (int) ((event.getX() - getPaddingLeft()) / (starSize + starPadding)) + 1;
            star = Math.max(1, Math.min(STAR_COUNT, star));
            if (star != starCount) {
                starCount = star;
                invalidate();
                if (onRatingChangeListener != null) {
                    onRatingChangeListener.onRatingChange(starCount);
                }
            }
            if (action == MotionEvent.ACTION_UP) {
                performClick();
            }
            return true;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
