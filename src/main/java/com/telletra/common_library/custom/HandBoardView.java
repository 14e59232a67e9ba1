/*
 * Transparent drawing board that keeps each committed stroke or shape as a replayable step in
 * mDrawingList and paints it into an offscreen ARGB bitmap, which onDraw copies to the screen.
 * Local touches drag out a rectangle or oval chosen by the static drawType, preview it in onDraw,
 * commit it on UP and post its corner points on the EventBus. Remote or pen data arrive through
 * drawLineByXY, drawReceiveLine and handleRemotDraw; line steps also add a LineBean to
 * lineBeanList, and undo, clear and reDraw keep the bitmap, the steps and that line data in step.
 * The Paint is static, so all boards share it.
 */
package com.telletra.common_library.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.telletra.common_library.R;
import com.telletra.common_library.bean.LineBean;
import com.telletra.common_library.utils.AppUtil;
import com.telletra.common_library.utils.EventUtils;

import compat.StringCompat;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import tools.Lite;

/**
 * 支持压感画板(透明背景, 支持颜色和笔触大小设置)
 */
public class HandBoardView extends View {
    public final static int DRAW_MODE_ERASE = 0;
    public final static int DRAW_MODE_NORMAL = 1;
    public final static int DRAW_MODE_LINE = 2;
    public final static int DRAW_MODE_CIRCLE = 4;
    public final static int DRAW_MODE_RECT = 10;
    public final static int DRAW_MODE_OVAL = 11;
    /**
     * Static, so the shape mode is shared by every board; in this view only DRAW_MODE_OVAL and
     * DRAW_MODE_RECT give a preview and a committed shape.
     */
    public static int drawType = DRAW_MODE_RECT;


    private static String paintColor;
    /**
     * Window in milliseconds within which isDoublePressure counts a second call as a double press.
     */
    private final int SPACE_TIME = 500;
    private float mDrawSize;
    /**
     * Last accepted point; the next quadratic segment uses it as its control point.
     */
    private float mLastX;
    private float mLastY;
    private Path mPath;
    /**
     * Shared by all instances and replaced by each constructor through init, so setPenColor and
     * setPenSize act on the Paint of the board built last, which every board then draws with.
     */
    private static Paint mPaint;
    private static final int MAX_CACHE_STEP = 20;
    private static final int ZPEN_MAX_X_SAMPLING_A4 = 7425;
    private static final int ZPEN_MAX_Y_SAMPLING_A4 = 5250;
    private Bitmap mBufferBitmap;
    private Canvas mBufferCanvas;
    private Xfermode mXferModeClear;
    private Xfermode mXferModeDraw;
    private Callback mCallback;
    private DrawFinishCallBack drawFinishCallBack;
    /**
     * Committed steps in drawing order; reDraw replays them first to last, so later steps paint
     * over earlier ones.
     */
    private List<DrawingInfo> mDrawingList = new ArrayList<>();
    /**
     * Steps taken off by undo, newest last.
     */
    private List<DrawingInfo> mRemovedList;
    private boolean isFinishSend = false;
    /**
     * Point chain of the remote line being replayed, as "{x,y}" entries joined by "-"; null
     * between lines.
     */
    private StringBuilder pointStringBuilder;
    private boolean mCanEraser;
    /**
     * Line data for the steps whose hasLine is true, in the same order.
     */
    private List<LineBean> lineBeanList = new ArrayList<>();
    /**
     * Once true, onDraw stops calling DrawFinishCallBack.
     */
    private boolean isRefreshDraw = false;
    /**
     * A value of -1 on either coordinate means onDraw draws no single dot.
     */
    private float pointX = -1;
    private float pointY = -1;
    private float mRadius;
    /**
     * Fixed paint for remote shapes, red and 3dp wide, apart from the shared pen.
     */
    private Paint mRomtPaint;
    private int StrokeWidth = 5;
    private int typePdf;
    private int pageIndex;
    private int actionType = 0;
    /**
     * Drag corners of the shape preview; drawShapePath sets them to zero after a commit.
     */
    float startX;
    float startY;
    float endX;
    float endY;
    /**
     * Rebuilt by each preview draw, so at UP it holds the shape last shown, which handleUp
     * commits.
     */
    Path shapePath = new Path();
    RectF shapeRectF = new RectF();

    /**
     * Picks the target board size in drawReceiveLine: 1, 2 or 3; any other value gives 0 by 0.
     */
    private int currentViewFlag;
    /**
     * Corner chain of the current drag, posted on UP.
     */
    private StringBuffer linepoint;

    private boolean isFirstDot = true;
    private Context mContext;

    private long lastClickTime;

    public HandBoardView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public HandBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public HandBoardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    public HandBoardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        init();
        // The buffer is made here only if a size is already known; otherwise the drawing paths
        // create it on first use.
        if (getWidth() > 0 && getHeight() > 0) {
            initBuffer();
        }
    }


    private void init() {
        //开启View的drawCache功能(创建一个bitmap 并填充视图绘制到这个bitmap,它是每个视图对象内部绘制缓存的另一基于软件的存储方案)
        setDrawingCacheEnabled(true);

        mPath = new Path();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        //指定Style的绘画，这样他就不会做多余的工作
        mPaint.setStyle(Paint.Style.STROKE);
        //设置抗锯齿，模糊边缘
        mPaint.setAntiAlias(true);
        //设置位图过滤
        mPaint.setFilterBitmap(true);
        //笔触连接处的样式
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        //笔触的类型
        mPaint.setStrokeCap(Paint.Cap.ROUND);

        // Pen width of 1dp and dot radius of 3dp, turned into pixels for this screen.
        mDrawSize = AppUtil.dp2FloatPx(mContext, 1);
        mRadius = AppUtil.dp2FloatPx(mContext, 3);
        //设置画笔的宽度
        mPaint.setStrokeWidth(mDrawSize);
        //设置画笔的颜色
        mPaint.setColor(mContext.getResources().getColor(R.color.color_red));
        getPenColor();
        // SRC writes the stroke's pixels, alpha included, in place of what the buffer held beneath
        // them.
        mXferModeDraw = new PorterDuffXfermode(PorterDuff.Mode.SRC);
        mXferModeClear = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        mPaint.setXfermode(mXferModeDraw);

        //远程绘制 同桌绘制画笔
        mRomtPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        mRomtPaint.setStyle(Paint.Style.STROKE);
        mRomtPaint.setAntiAlias(true);
        mRomtPaint.setFilterBitmap(true);
        mRomtPaint.setColor(mContext.getResources().getColor(R.color.color_red));
        mRomtPaint.setStrokeWidth(StringCompat.dip2px(mContext, 3.0F));
        mRomtPaint.setStrokeJoin(Paint.Join.ROUND);
        mRomtPaint.setStrokeCap(Paint.Cap.ROUND);

    }


    private void initBuffer() {
        // Needs a laid-out view, since Bitmap.createBitmap rejects a zero width or height; the
        // buffer keeps the size it had when made.
        mBufferBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        mBufferCanvas = new Canvas(mBufferBitmap);
    }

    /**
     * 设置画笔颜色
     */
    public static void setPenColor(String color) {
        // color is a hex string without "#", for example "00FF00", and is also kept in paintColor;
        // Color.parseColor throws IllegalArgumentException on text it cannot read.
        mPaint.setColor(Color.parseColor("#" + color));
        paintColor = color;
    }


    /**
     * 设置画笔尺寸
     */
    public static void setPenSize(float size) {
        mPaint.setStrokeWidth(size);
    }

    /**
     * 获取当前画笔颜色
     */
    public int getPenColor() {
        return mPaint.getColor();
    }

    /**
     * 重绘所有笔迹
     */
    private void reDraw() {
        if (mDrawingList != null) {
            // Expects the buffer to exist. Clearing to transparent before the replay keeps the
            // board see-through and drops the pixels of steps no longer in the list.
            mBufferBitmap.eraseColor(Color.TRANSPARENT);
            for (DrawingInfo drawingInfo : mDrawingList) {
                drawingInfo.draw(mBufferCanvas);
            }
            invalidate();
        }
    }


    /**
     * 退回一步
     */
    public void undo() {
        // Drops the newest stroke, and the newest LineBean with it when that stroke saved one, so
        // the drawn result and the line data stay in step. Shapes and circles save no LineBean.
        int count = mDrawingList == null ? 0 : mDrawingList.size();
        if (count > 0) {
            //删除宾绘制
            DrawingInfo drawingInfo = mDrawingList.remove(count - 1);
            //标记该笔迹以便可以恢复
            if (mRemovedList == null) {
                mRemovedList = new ArrayList<>();
            }
            if (lineBeanList != null && lineBeanList.size() > 0 && drawingInfo.hasLine) {
                lineBeanList.remove(lineBeanList.size() - 1);

            }


            // Taking the last step leaves the board empty, so the eraser is turned off.
            if (count == 1) {
                mCanEraser = false;
            }

            // The step is kept in mRemovedList, and the board is rebuilt from the remaining steps.
            mRemovedList.add(drawingInfo);
            reDraw();
            if (mCallback != null) {
                mCallback.onUndoRedoStatusChanged();
            }
        }
    }


    /**
     * 按坐标绘制线段, isStart 为 true 时作为起点
     */
    public void drawLineByXY(float x, float y, boolean isStart) {
        // A start point only moves the pen. Each later point adds a quadratic segment whose
        // control point is the previous point, and the whole path so far is painted into the
        // buffer. No step is saved here; a finish method such as drawLineFinish saves mPath.
        if (isStart) {
            mLastX = x;
            mLastY = y;
            if (mPath == null) mPath = new Path();
            mPath.moveTo(x, y);
        } else {
            mPath.quadTo(mLastX, mLastY, x, y);
            if (mBufferBitmap == null) {
                initBuffer();
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mBufferCanvas.drawPath(mPath, mPaint);
            // postInvalidate lets this be called off the UI thread.
            postInvalidate();
            mLastX = x;
            mLastY = y;
        }
    }


    /**
     * 开始绘制一条线并记录起点
     */
    private void startFirstDraw(float x, float y) {
        mLastX = x;
        mLastY = y;

        if (mPath == null) mPath = new Path();
        mPath.moveTo(x, y);
        // The first entry has no leading "-"; drawPoints puts one before each later entry.
        if (pointStringBuilder == null) pointStringBuilder = new StringBuilder();
        pointStringBuilder.append("{" + AppUtil.divide(mLastX + "", "1", 2) + "," + AppUtil.divide(mLastY + "", "1", 2) + "}");

    }

    /**
     * 绘制多点线段
     */
    private void drawPoints(float x, float y) {

        // Ends the segment at the midpoint of the previous and new points, with the previous point
        // as control, which smooths the line: from (10,20) to (30,40) it ends at (20,30) with
        // control (10,20).
        mPath.quadTo(mLastX, mLastY, AppUtil.divide(AppUtil.add(x + "", mLastX + "") + "", "2", 5), AppUtil.divide(AppUtil.add(y + "", mLastY + "") + "", "2", 5));

        if (mBufferBitmap == null) {
            initBuffer();
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mBufferCanvas.drawPath(mPath, mPaint);
        invalidate();


        // The new point becomes the next control point and goes into the chain; startFirstDraw
        // must run first so that pointStringBuilder exists.
        mLastX = x;
        mLastY = y;
        pointStringBuilder.append("-{" + AppUtil.divide(mLastX + "", "1", 2) + "," + AppUtil.divide(mLastY + "", "1", 2) + "}");

    }


    /**
     * 远程绘制结束
     */
    public void drawLineFinishFromeRemote(Float boardWidth, Float boardHeight, int paintColor, int pageIndex, int lineType, int typePdf, int lineWidth) {

        // Does nothing unless a remote line was started with startFirstDraw.
        if (pointStringBuilder != null) {
            // Circle lines become drawn steps without a LineBean, and the hasLine passed below
            // matches, so undo drops a LineBean only for steps that added one.
            if (lineType != DRAW_MODE_CIRCLE) {
                LineBean lineBean = new LineBean();
                lineBean.setText(pointStringBuilder.toString());
                lineBean.setWidth(boardWidth);
                lineBean.setHeight(boardHeight);
                // mPaint still holds the received line's colour here, so that colour is stored.
                lineBean.setLineColor(AppUtil.getColorValue(mPaint.getColor()));
                lineBean.setPageIndex(pageIndex);
                lineBean.setType(lineType);
                lineBean.setPageIndex(typePdf);
                lineBean.setLineWidth(lineWidth);
                lineBean.setType(1);


                lineBeanList.add(lineBean);
            }

            // Saved before the reset so the step keeps the finished path.
            saveDrawingPath(lineType != DRAW_MODE_CIRCLE);
            mPath.reset();

            // Puts back the pen colour the caller had before the line, then drops the chain so the
            // next line starts fresh.
            mPaint.setColor(paintColor);
            pointStringBuilder = null;
        }


    }

    /**
     * 手写笔绘制结束
     */
    public void drawLineFinish(Float boardWidth, Float boardHeight, int paintColor, int pageIndex, int lineType, String sendString, int lineWidth) {

        // Unlike the remote finish, this always adds a LineBean with the caller's text and saves
        // the step with hasLine true, then resets the path and restores the pen colour.
        LineBean lineBean = new LineBean();
        lineBean.setText(sendString);
        lineBean.setWidth(boardWidth);
        lineBean.setHeight(boardHeight);
        lineBean.setLineColor(AppUtil.getColorValue(mPaint.getColor()));
        lineBean.setPageIndex(pageIndex);
        lineBean.setLineWidth(lineWidth);
        lineBean.setType(lineType);

        lineBean.setType(1);
        lineBeanList.add(lineBean);
        saveDrawingPath(true);
        mPath.reset();
        mPaint.setColor(paintColor);
    }

    public void drawRecfFinish(Float boardWidth, Float boardHeight, int paintColor, int pageIndex, int lineType, String sendString, int lineWidth) {

        // Same steps as drawLineFinish, but the bean is marked with setLineType(1) and keeps
        // lineType as its type.
        LineBean lineBean = new LineBean();
        lineBean.setText(sendString);
        lineBean.setWidth(boardWidth);
        lineBean.setHeight(boardHeight);
        lineBean.setLineColor(AppUtil.getColorValue(mPaint.getColor()));
        lineBean.setPageIndex(pageIndex);
        lineBean.setLineWidth(lineWidth);
        lineBean.setLineType(1);


        lineBean.setType(lineType);
        lineBeanList.add(lineBean);
        saveDrawingPath(true);
        mPath.reset();
        mPaint.setColor(paintColor);
    }


    /**
     * 收到远程后台数据 绘制数据
     */
    public synchronized void drawReceiveLine(List<LineBean> lineList, int pageIndex, int lineType, int typePdf) {

        int currentWidth = 0;
        int currentHeight = 0;
        // Target board size at 16:9 from a height. Flag 1 uses the full screen height, so 1080
        // gives 1920 by 1080; flags 2 and 3 use half of the screen height less 51dp. Any other
        // flag leaves 0 by 0, which scales every point to the origin.
        if (currentViewFlag == 1) {
            currentHeight = AppUtil.getScreenHeight();
            currentWidth = AppUtil.getScreenHeight() * 16 / 9;
        } else if (currentViewFlag == 2) {
            currentHeight = (AppUtil.getScreenHeight() - AppUtil.dip2px(51)) / 2;
            currentWidth = currentHeight * 16 / 9;
        } else if (currentViewFlag == 3) {
            currentHeight = (AppUtil.getScreenHeight() - AppUtil.dip2px(51)) / 2;
            currentWidth = currentHeight * 16 / 9;
        }

        Lite.logger.i("=========", "==lineList.size()====" + lineList.size());

        for (LineBean lineBean : lineList) {
            float lineWidth = lineBean.getWidth();
            Lite.logger.i("=========", "==lineList.getLineType====" + lineBean.getLineType());
            float lineHeight = lineBean.getHeight();
            String lineColor = lineBean.getLineColor();
            String text = lineBean.getText();

            // The pen's colour and width are saved so each line can use its own, and both are put
            // back afterwards.
            int currentPaintColor = mPaint.getColor();
            float currentPaintWidth = mPaint.getStrokeWidth();
            mPaint.setColor(Color.parseColor("#" + lineColor));

            // Line width is in dp; 0 falls back to 1dp.
            if (lineBean.getLineWidth() == 0) {
                mPaint.setStrokeWidth(StringCompat.dip2px(mContext, 1.0F));
            } else {
                mPaint.setStrokeWidth(StringCompat.dip2px(mContext, lineBean.getLineWidth()));
            }
            // Text is a chain like "{x,y}-{x,y}"; empty pieces, such as one after a trailing "-",
            // are skipped.
            String[] pointArray = text.split("-");
            if (pointArray != null && pointArray.length > 0) {

                for (int i = 0; i < pointArray.length; i++) {
                    if (!TextUtils.isEmpty(pointArray[i])) {
                        // The numbers are read between "{" and "," and between "," and "}".
                        String pointX = pointArray[i].substring(1, pointArray[i].indexOf(","));
                        String pointY = pointArray[i].substring(pointArray[i].indexOf(",") + 1, pointArray[i].indexOf("}"));
                        // Scales from the sender's board to this one as x = pointX * currentWidth
                        // / lineWidth, so 480 on a 960-wide board becomes 960 on a 1920-wide
                        // board.
                        float x = AppUtil.divide(AppUtil.multiply(pointX, currentWidth + "") + "", lineWidth + "", 5);
                        float y = AppUtil.divide(AppUtil.multiply(pointY, currentHeight + "") + "", lineHeight + "", 5);
                        // The first point starts the path and the rest extend it.
                        if (i == 0) {
                            startFirstDraw(x, y);
                        } else {
                            drawPoints(x, y);
                        }
                    }
                }
                // Saves the step and its LineBean with this board's size, which matches the scaled
                // points in the chain, and restores the saved colour; the stroke width is restored
                // next.
                drawLineFinishFromeRemote(Float.parseFloat(currentWidth + ""), Float.parseFloat(currentHeight + ""), currentPaintColor, pageIndex, lineType, typePdf, lineBean.getLineWidth());
                mPaint.setStrokeWidth(currentPaintWidth);

            }

        }
    }

    public void setViewFlag(int viewFlag) {
        this.currentViewFlag = viewFlag;
    }


    public void setPageInfo(int pageIndex, int typePdf) {
        this.pageIndex = pageIndex;
        this.typePdf = typePdf;
    }


    /**
     * 保存一步
     */
    private void saveDrawingPath(boolean hasLine) {
        /*增加一步*/
        Path path = new Path(mPath);
        // Path and Paint are copied so that later resets of mPath and colour changes on the shared
        // pen leave the saved step unchanged.
        Paint paint = new Paint(mPaint);
        PathDrawingInfo drawingInfo = new PathDrawingInfo();
        drawingInfo.path = path;
        drawingInfo.paint = paint;
        drawingInfo.hasLine = hasLine;
        mDrawingList.add(drawingInfo);
        /*使“橡皮”可用*/
        mCanEraser = true;

        // mCallback hears of each change to the step list.
        if (mCallback != null) {
            mCallback.onUndoRedoStatusChanged();
        }
    }

    /**
     * 清空画板
     */
    public void clear() {
        // Without a buffer nothing is cleared, the lists included.
        if (mBufferBitmap != null) {
            if (mDrawingList != null) {
                mDrawingList.clear();
            }
            if (mRemovedList != null) {
                mRemovedList.clear();
            }
            lineBeanList.clear();
            mCanEraser = false;
            mBufferBitmap.eraseColor(Color.TRANSPARENT);
            invalidate();
            if (mCallback != null) {
                mCallback.onUndoRedoStatusChanged();
            }
        }
    }

    /**
     * 设置回调
     */
    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public void setLayoutFinishCallBack(DrawFinishCallBack listener) {
        drawFinishCallBack = listener;
    }

    /**
     * Each call updates lastClickTime, so the result is true when this call comes within 500 ms of
     * the one before: calls at 1000 and 1400 ms give true for the second, and a call at 2000 ms
     * then gives false.
     */
    public synchronized boolean isDoublePressure() {
        long c = System.currentTimeMillis();
        boolean isDoublePressure = (c - lastClickTime) <= SPACE_TIME;
        lastClickTime = c;
        return isDoublePressure;
    }


    /**
     * Returns the field itself, not a copy, so the caller sees the changes made by undo and clear.
     */
    public List<LineBean> getLineBeanList() {

        return lineBeanList;
    }

    public void setLineBeanList(List<LineBean> lineBeanList, int pageIndex, int lineType, int typePdf) {

        // Stops DrawFinishCallBack before the replay, so drawing these lines does not call it
        // again.
        isRefreshDraw = true;
        drawReceiveLine(lineBeanList, pageIndex, lineType, typePdf);
    }

    public List<DrawingInfo> getmDrawingList() {
        return mDrawingList;
    }

    public void setmDrawingList(List<DrawingInfo> mDrawingList) {
        // Replaces the steps and repaints the buffer from them; the view needs a size if the
        // buffer is not yet made.
        this.mDrawingList = mDrawingList;
        isRefreshDraw = true;
        if (mBufferBitmap == null) {
            initBuffer();
        }
        reDraw();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //根据手势的不同相应不同的动作
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                // DOWN fixes the first corner and falls through to set the second corner to the
                // same point, so the preview starts empty.
                startX = event.getX();
                startY = event.getY();

                mPaint.setColor(getPenColor());
                if (mBufferBitmap == null) {
                    initBuffer();
                }
                mPath.reset();
                mPath.moveTo(startX, startY);

                // The chain starts as "{x,y}-".
                if (linepoint == null) linepoint = new StringBuffer();
                linepoint.append("{" + event.getX() + "," + event.getY() + "}-");

                invalidate();// 通过此方法来调用onDraw()方法
                break;
            case MotionEvent.ACTION_MOVE:
                // MOVE only updates the second corner below and redraws the preview.
                break;
            case MotionEvent.ACTION_UP:
                // handleUp commits shapePath as onDraw last built it, so the UP coordinates here
                // do not change the committed shape.
                startX = event.getX();
                startY = event.getY();
                handleUp();

                mPath.reset();

                if (linepoint != null) {
                    // DOWN at (10,20) and UP at (30,40) post "{10.0,20.0}-{30.0,40.0}" as
                    // RecfLtrb.
                    if (linepoint.toString().endsWith("-")) {
                        linepoint.append("{" + event.getX() + "," + event.getY() + "}");
                    } else {
                        linepoint.append("-{" + event.getX() + "," + event.getY() + "}");

                    }

                    EventBus.getDefault().post(new EventUtils.RecfLtrb(linepoint.toString()));

                }
                linepoint = null;

                // UP returns early, so the corners set to zero by drawShapePath stay zero.
                return true;
            default:
                // Other actions are consumed without a redraw.
                return true;

        }
        endX = event.getX();
        endY = event.getY();
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The buffer holds the committed steps; the preview shape is drawn over it only on screen
        // and is kept only once handleUp commits it.
        if (mBufferBitmap != null) {
            // Style goes back to STROKE because the dot below switches the shared pen to
            // FILL_AND_STROKE.
            mPaint.setStyle(Paint.Style.STROKE);
            canvas.drawBitmap(mBufferBitmap, 0, 0, null);

            drawTempShape(canvas);
        }

        if (canvas != null && pointX != -1 && pointY != -1) {
            /*笔迹的开始和结束都是圆头, 所以单独为这种情况绘制圆点*/
            mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            canvas.drawCircle(pointX, pointY, mRadius, mPaint);
        }

        // Fires after every draw until isRefreshDraw is set.
        if (!isRefreshDraw) {
            if (drawFinishCallBack != null) {
                drawFinishCallBack.onDrawFinish();
            }
        }
    }

    void drawTempShape(Canvas canvas) {

        // Other modes draw no preview.
        if (drawType == DRAW_MODE_OVAL) {
            drawOval(canvas);
        } else if (drawType == DRAW_MODE_RECT) {
            drawRect(canvas);
        }
    }

    void drawOval(Canvas canvas) {
        shapeRectF.setEmpty();
        shapeRectF.set(startX, startY, endX, this.endY);
        shapePath.reset();
        // Building shapePath here is what handleUp later copies.
        shapePath.addOval(shapeRectF, Path.Direction.CCW);
        canvas.drawPath(shapePath, mPaint);
    }

    void drawRect(Canvas canvas) {
        shapeRectF.setEmpty();
        shapeRectF.set(startX, startY, endX, this.endY);
        shapePath.reset();
        shapePath.addRoundRect(shapeRectF, 0, 0, Path.Direction.CCW);
        canvas.drawPath(shapePath, mPaint);
    }


    void handleUp() {
        // The committed shape is saved with hasLine false, so undo leaves lineBeanList as it is
        // for this step.
        if (drawType == DRAW_MODE_OVAL || drawType == DRAW_MODE_RECT) {
            PathDrawingInfo info = new PathDrawingInfo();
            info.paint = new Paint(mPaint);
            info.path = new Path(shapePath);
            mDrawingList.add(info);
            drawShapePath(shapePath, mPaint);
        }
    }


    /**
     * Draws a received rectangle or oval from its edges in the fixed red 3dp paint; any other type
     * adds a step with an empty path. lineBean supplies only the type.
     */
    public void handleRemotDraw(float left, float top, float right, float bottom, LineBean lineBean) {
        PathDrawingInfo info = new PathDrawingInfo();
        mRomtPaint.setStrokeWidth(StringCompat.dip2px(mContext, 3.0F));
        mRomtPaint.setColor(Color.parseColor("#FF0000"));
        shapeRectF.setEmpty();
        shapeRectF.set(left, top, right, bottom);
        shapePath.reset();
        if (lineBean.getType() == DRAW_MODE_RECT) {
            shapePath.addRoundRect(shapeRectF, 0, 0, Path.Direction.CCW);
        } else if (lineBean.getType() == DRAW_MODE_OVAL) {
            shapePath.addOval(shapeRectF, Path.Direction.CCW);
        }
        info.paint = new Paint(mRomtPaint);
        info.path = new Path(shapePath);
        mDrawingList.add(info);
        drawShapePath(shapePath, mRomtPaint);
    }

    /**
     * Paints the path onto the buffer and clears the preview state, so the next onDraw shows no
     * leftover shape.
     */
    void drawShapePath(Path path, Paint paint) {
        /*保证画板存在*/
        if (mBufferCanvas == null) {
            initBuffer();
        }
        /*将笔迹绘制在画板上*/
        mBufferCanvas.drawPath(path, paint);
        shapePath.reset();
        shapeRectF.setEmpty();
        endX = 0;
        endY = 0;
        startX = 0;
        startY = 0;
        invalidate();
    }


    /**
     * Step that replays one path with its own copied paint.
     */
    private static class PathDrawingInfo extends DrawingInfo {
        Path path;

        @Override
        void draw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }

    }

    public interface Callback {
        void onUndoRedoStatusChanged();
    }


    public interface DrawFinishCallBack {
        void onDrawFinish();
    }


    /**
     * One replayable drawing step with its paint.
     */
    public static abstract class DrawingInfo {
        Paint paint;
        /** True when this step saved a LineBean, so undo takes that LineBean off with it. */
        boolean hasLine;

        abstract void draw(Canvas canvas);
    }
}
