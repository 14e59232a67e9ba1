/*
 * Stand-in for the robot pen SDK's OnPenConnectListener (the pen is a device that cannot be had
 * here): what the pen service tells the screen, from the service's start to each point written.
 * T is the type the screen names its pen by.
 */
package cn.robotpen.pen.adapter;

public interface OnPenConnectListener<T> {

    void onPenServiceStarted();

    void onConnected(int deviceType);

    void onConnectFailed(int reason);

    void onConnectFailedAdr(int reason, String address);

    void onDisconnected();

    void onMemoryFillLevel(int percent);

    void onRemainBattery(int percent);

    void onOfflineDataReceived(byte[] data, boolean finished);

    void onOfflineSyncStart(String head);

    void onOfflienSyncProgress(String key, int total, int progress);

    void onOffLineNoteSyncFinished(String head, byte[] body);

    void onLargeOffLineNoteSyncFinished(String head, String path);

    void onReportPageNumberAndOther(long pageNumber, int category);

    void onReportPageNumberOnly(long pageNumber);

    void onSetSyncPwdCallback(int status);

    void onStartUploadDataCallback(int status);

    void onCloseUploadDataCallBack(int status);

    void onCleanDataCallback(int status);

    void onStartSyncNoteWithPassWord(int status);

    void onReceiveDot(long timestamp, int x, int y, int pressure, int state);

    void onReceiveDotTimeStamp(long timestamp, int x, int y, int pressure, int state, int page, String extra);

    /**
     * A point the pen wrote: velocity and pressure above 0 while the pen moves on the paper,
     * velocity above 0 with pressure 0 where a stroke starts, both 0 where it ends.
     */
    void onRemoteOptimalPoint(int deviceType, float x, float y, float velocity, float pressure, int dpi, int angle, int tiltX, int tiltY, long eventTime, String rfid);

    void onWritingDistanceChanged(float distance);

    void onRobotKeyEvent(int key);

    void onRobotPenState(int state);
}
