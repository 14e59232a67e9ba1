/*
 * Stand-in for the robot pen SDK's DeviceEntity (the pen is a device that cannot be had here): a
 * pen found nearby, by its Bluetooth name and address.
 */
package cn.robotpen.model.entity;

import android.bluetooth.BluetoothDevice;

public class DeviceEntity {
    private final String name;
    private final String address;

    public DeviceEntity(BluetoothDevice device) {
        this.name = device.getName();
        this.address = device.getAddress();
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
