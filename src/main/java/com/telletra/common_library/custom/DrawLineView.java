/*
 * Records a one-finger stroke as a text chain of touch points and reports it in two ways. Each
 * DOWN and MOVE point is posted at once on the default EventBus as SendDrawXY, with true marking
 * the stroke's start, and on UP the whole chain goes to the registered SendLineDataListner. The
 * view draws nothing itself, and reset only clears mPath and invalidates.
 */
package com.telletra.common_library.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.telletra.common_library.utils.EventUtils;

import org.greenrobot.eventbus.EventBus;

//自定义画线布局
public class DrawLineView extends View {

    public String color = "FF0000";
    private Path mPath = new Path();//画笔路径
    public Paint paint;//画笔
    private String TAG = "DrawLineView";
    /**
     * Point chain of the current gesture, made of "{x,y}" entries joined by "-"; it is null
     * between gestures.
     */
    private StringBuffer linepoint;


    public DrawLineView(Context context) {
        super(context);
    }

    public DrawLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (linepoint == null) linepoint = new StringBuffer();
                linepoint.append("{" + event.getX() + "," + event.getY() + "}-");

                EventBus.getDefault().post(new EventUtils.SendDrawXY(event.getX(), event.getY(), true));
                break;
            case MotionEvent.ACTION_MOVE:
                // MOVE expects a DOWN to have created linepoint first. Choosing the branch by the
                // trailing "-" keeps exactly one "-" between entries: after DOWN at (10,20), a
                // MOVE to (30,40) gives "{10.0,20.0}-{30.0,40.0}-".
                if (linepoint.toString().endsWith("-")) {
                    linepoint.append("{" + event.getX() + "," + event.getY() + "}-");
                } else {
                    linepoint.append("-{" + event.getX() + "," + event.getY() + "}");
                }


                EventBus.getDefault().post(new EventUtils.SendDrawXY(event.getX(), event.getY(), false));

                break;

            case MotionEvent.ACTION_UP:
                Log.i(TAG, linepoint.toString());
                // The trailing separator is cut, so the listener gets "{10.0,20.0}-{30.0,40.0}";
                // the listener must be set before the first UP, as it is called without a null
                // check.
                if (linepoint.toString().endsWith("-")) {
                    String s = linepoint.substring(0, linepoint.toString().length() - 1);
                    sendLineDataListner.sendLine(s);
                } else {
                    sendLineDataListner.sendLine(linepoint.toString());
                }
                // Dropping the chain makes the next DOWN start a fresh stroke.
                if (linepoint != null) {
                    linepoint = null;
                }
                break;


            case MotionEvent.ACTION_CANCEL:
                // The gesture ended without ACTION_UP, so the stroke is discarded.
                linepoint = null;
                break;

            default:
                return super.onTouchEvent(event);
        }

        // Returning true for the handled actions keeps this view as the receiver of the rest of
        // the gesture.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public void reset() {
        mPath.reset();
        invalidate();

    }

    public interface SendLineDataListner {
        void sendLine(String linesDataPoint);
    }

    SendLineDataListner sendLineDataListner;

    public void setSendLineDataListner(SendLineDataListner sendLineDataListner) {
        this.sendLineDataListner = sendLineDataListner;

    }


}
