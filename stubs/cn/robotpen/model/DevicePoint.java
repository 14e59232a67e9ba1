/*
 * Stand-in for the robot pen SDK's DevicePoint (the pen is a device that cannot be had here): a
 * point as the pen reports it. This stand-in knows no paper formats, so a point's window
 * coordinates are the pen's own, whatever the format asked for.
 */
package cn.robotpen.model;

public class DevicePoint {
    private int deviceType;
    private float originalX;
    private float originalY;

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setOriginalX(float originalX) {
        this.originalX = originalX;
    }

    public void setOriginalY(float originalY) {
        this.originalY = originalY;
    }

    public float getWindowX(int type) {
        return originalX;
    }

    public float getWindowY(int type) {
        return originalY;
    }
}
