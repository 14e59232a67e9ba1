/*
 * Stand-in for the robot pen SDK's RobotPenAdapter (the pen is a device that cannot be had here):
 * ties a screen to the pen service. There is no pen service on this device to bind to, so init
 * reports the service as started at once (on the main thread); no pen ever connects through
 * it. The hooks below are the service's questions to the screen.
 */
package cn.robotpen.pen.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class RobotPenAdapter<C extends Context, T> {
    private final OnPenConnectListener<T> listener;

    public RobotPenAdapter(C context, OnPenConnectListener<T> listener) {
        this.listener = listener;
    }

    /**
     * Starts the pen service for this screen; the option is not read here. True when started.
     */
    public boolean init(Object option) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onPenServiceStarted();
            }
        });
        return true;
    }

    public abstract void onCheckModuleUpdate();

    public abstract void onSupportPenPressureCheck(boolean isCanSupport);

    public abstract void onCheckPressurePen();

    public abstract void onCheckPressureing();

    public abstract void onCheckPressureFinish(int code);

    /** The page the pen writes on; nothing is kept of it here. */
    public void onPageNumberAndCategory(long pageNumber, int category) {
    }

    public abstract void onCheckModuleUpdateFinish(byte[] picData);

    public abstract void requetSleepTimeCallBack(int time);
}
