/*
 * Pairs a BluetoothDevice with a connection flag kept by the app. The device list adapter reads
 * this flag to show a row as connected or not connected.
 */
package com.telletra.common_library.bean;

import android.bluetooth.BluetoothDevice;

/**
 * 搜索到的蓝牙设备(手写板)及其连接状态
 */
public class BLEDevice {
    private BluetoothDevice bluetoothDevice;
    private boolean conntect;//是否已连接

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public void setBluetoothDevice(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }

    public boolean isConntect() {
        return conntect;
    }

    public void setConntect(boolean conntect) {
        this.conntect = conntect;
    }
}
