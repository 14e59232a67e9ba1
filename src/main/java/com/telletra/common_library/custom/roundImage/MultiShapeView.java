/*
 * Clips an ImageView's drawing either to a rounded rectangle filling the view or to the largest
 * centred circle. Shape and corner radius are read once from layout attributes at construction and
 * cannot be changed later. The clip path is rebuilt on each size change and applied on every draw.
 */
package com.telletra.common_library.custom.roundImage;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.telletra.common_library.R;

/**
 * 多形状图片：圆角矩形（默认）或圆形，由布局属性msv_shape、msv_radius指定
 */
public class MultiShapeView extends AppCompatImageView {
    public static final int SHAPE_RECT = 0;     //圆角矩形
    public static final int SHAPE_CIRCLE = 1;   //圆形

    private int mShape = SHAPE_RECT;
    private float mRadius;
    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();

    public MultiShapeView(Context context) {
        this(context, null);
    }

    public MultiShapeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiShapeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Used when msv_radius is missing; any msv_shape value other than SHAPE_CIRCLE draws a
        // rounded rectangle.
        float defaultRadius = context.getResources().getDimension(R.dimen.common_multi_shape_radius);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiShapeView);
        mShape = a.getInt(R.styleable.MultiShapeView_msv_shape, SHAPE_RECT);
        mRadius = a.getDimension(R.styleable.MultiShapeView_msv_radius, defaultRadius);
        // Both values are copied out before the TypedArray goes back to the pool.
        a.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mClipPath.reset();
        if (mShape == SHAPE_CIRCLE) {
            // A 300x200 view gives a circle of radius 100 centred at (150, 100); the corner radius
            // is not used here.
            mClipPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        } else {
            mRect.set(0, 0, w, h);
            // Equal x and y radii give circular corners.
            mClipPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.save();
        // Only drawing done in onDraw, such as the image, is clipped; the background is drawn
        // before onDraw and keeps its full shape.
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
