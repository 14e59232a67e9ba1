/*
 * Manages a single BLE link to a handwriting pad through a lazily created singleton. connect
 * replaces any earlier BluetoothGatt. The callback then records the connection state, starts
 * service discovery, sets curBleServiceTag when the UART service appears and forwards TX
 * notifications as local broadcasts. Callers should wait for ACTION_GATT_SERVICES_DISCOVERED
 * before calling enableTXNotification or writeRXCharacteristic, because both look up their
 * characteristic in the discovered UART service. mConnectionState and mConnectedBleDeviceAddress
 * are public statics shared with callers.
 */
package com.telletra.common_library.blueTooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.telletra.common_library.base.BaseApplication;

import java.util.UUID;

/**
 * 蓝牙手写板(BLE)帮助类：连接手写板的GATT服务，通过UART服务收发数据，
 * 连接状态和收到的数据都用本地广播(LocalBroadcastManager)通知页面
 */
public class BlueToothHelper {
    private static final String TAG = "BlueToothHelper";

    /**
     * These actions are seen only by receivers registered with this app's LocalBroadcastManager;
     * only ACTION_DATA_AVAILABLE carries an extra, the bytes under EXTRA_DATA.
     */
    public static final String ACTION_GATT_CONNECTED = "com.telletra.oneforone.BLE.ACTION_GATT_CONNECTED";
    public static final String ACTION_GATT_DISCONNECTED = "com.telletra.oneforone.BLE.ACTION_GATT_DISCONNECTED";
    public static final String ACTION_GATT_SERVICES_DISCOVERED = "com.telletra.oneforone.BLE.ACTION_GATT_SERVICES_DISCOVERED";
    public static final String ACTION_DATA_AVAILABLE = "com.telletra.oneforone.BLE.ACTION_DATA_AVAILABLE";
    public static final String EXTRA_DATA = "com.telletra.oneforone.BLE.EXTRA_DATA";
    public static final String DEVICE_DOES_NOT_SUPPORT_UART = "com.telletra.oneforone.BLE.DEVICE_DOES_NOT_SUPPORT_UART";

    //ZPen手写板的UART透传服务：RX由手机写入，TX由手写板通知
    public static final UUID ZPEN_UART_SERVICE_UUID = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e");
    public static final UUID ZPEN_RX_CHAR_UUID = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e");
    public static final UUID ZPEN_TX_CHAR_UUID = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e");
    //打开通知用的描述符
    public static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * 当前连接的服务类型：3 = ZPen的UART服务，0 = 还没找到
     */
    public static final int BLE_SERVICE_TAG_ZPEN_UART = 3;

    /**
     * 连接状态：0 未连接，1 连接中，2 已连接(同BluetoothProfile.STATE_*)
     */
    public static int mConnectionState = BluetoothProfile.STATE_DISCONNECTED;

    /**
     * 已连接的手写板MAC地址，页面收到连接成功后设置，断开后清空
     */
    public static String mConnectedBleDeviceAddress;

    private static BlueToothHelper instance;

    /**
     * Handle from the latest connectGatt; it is null before the first connect and after close, so
     * one pad is handled at a time.
     */
    private BluetoothGatt mBluetoothGatt;
    /**
     * 0 after connect or close and 3 once discovery finds the UART service; a disconnect alone
     * leaves it unchanged.
     */
    private int curBleServiceTag;

    private BlueToothHelper() {
    }

    public static synchronized BlueToothHelper getInstance() {
        if (instance == null) {
            instance = new BlueToothHelper();
        }
        return instance;
    }

    /**
     * 连接指定地址的手写板，结果通过广播通知
     */
    public boolean connect(String address, BluetoothAdapter adapter) {
        if (adapter == null || address == null) {
            Log.e(TAG, "蓝牙未初始化或地址为空");
            return false;
        }
        BluetoothDevice device = adapter.getRemoteDevice(address);
        if (mBluetoothGatt != null) {//之前的连接先关闭
            mBluetoothGatt.close();
        }
        // Cleared so the new link is not treated as having a UART service until discovery runs
        // again.
        curBleServiceTag = 0;
        mConnectionState = BluetoothProfile.STATE_CONNECTING;
        // autoConnect false requests a direct attempt; returning true here only means the attempt
        // began, not that it succeeded.
        mBluetoothGatt = device.connectGatt(BaseApplication.getInstance(), false, mGattCallback);
        return true;
    }

    /**
     * 断开连接，断开后会收到ACTION_GATT_DISCONNECTED
     */
    public void disconnect(BluetoothAdapter adapter) {
        // The result arrives through onConnectionStateChange, and the handle stays open until
        // close.
        if (adapter == null || mBluetoothGatt == null) {
            return;
        }
        mBluetoothGatt.disconnect();
    }

    /**
     * 释放GATT资源
     */
    public void close() {
        if (mBluetoothGatt == null) {
            return;
        }
        // After this, enableTXNotification and writeRXCharacteristic return without doing anything
        // until the next connect.
        mBluetoothGatt.close();
        mBluetoothGatt = null;
        curBleServiceTag = 0;
    }

    /**
     * Reports 3 once discovery on the current handle has found the UART service, and 0 after
     * connect or close.
     */
    public int getCurBleServiceTag() {
        return curBleServiceTag;
    }

    /**
     * 打开TX的通知，手写板的数据才会发过来
     */
    public void enableTXNotification() {
        BluetoothGattCharacteristic txChar = getUartCharacteristic(ZPEN_TX_CHAR_UUID);
        if (txChar == null) {
            return;
        }
        // This only enables delivery on the phone side; the pad sends nothing until the CCCD is
        // written with the enable value below.
        mBluetoothGatt.setCharacteristicNotification(txChar, true);
        BluetoothGattDescriptor descriptor = txChar.getDescriptor(CCCD);
        if (descriptor != null) {
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            mBluetoothGatt.writeDescriptor(descriptor);
        }
    }

    /**
     * 向手写板写数据(RX)
     */
    public void writeRXCharacteristic(byte[] value) {
        BluetoothGattCharacteristic rxChar = getUartCharacteristic(ZPEN_RX_CHAR_UUID);
        if (rxChar == null) {
            return;
        }
        rxChar.setValue(value);
        // status only tells whether the write was initiated; no write callback is overridden to
        // confirm delivery.
        boolean status = mBluetoothGatt.writeCharacteristic(rxChar);
        Log.e(TAG, "write RXchar - status=" + status);
    }

    /**
     * 取UART服务里的特征值，手写板没有UART服务时通知页面
     */
    private BluetoothGattCharacteristic getUartCharacteristic(UUID uuid) {
        if (mBluetoothGatt == null) {
            return null;
        }
        BluetoothGattService service = mBluetoothGatt.getService(ZPEN_UART_SERVICE_UUID);
        // A missing service and a missing characteristic both give null and the same broadcast.
        BluetoothGattCharacteristic characteristic = service == null ? null : service.getCharacteristic(uuid);
        if (characteristic == null) {
            broadcastUpdate(DEVICE_DOES_NOT_SUPPORT_UART);
        }
        return characteristic;
    }

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // Discovery starts after the connected broadcast, so callers see ACTION_GATT_CONNECTED
            // before ACTION_GATT_SERVICES_DISCOVERED.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                mConnectionState = BluetoothProfile.STATE_CONNECTED;
                broadcastUpdate(ACTION_GATT_CONNECTED);
                Log.e(TAG, "已连接GATT，开始查找服务");
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                mConnectionState = BluetoothProfile.STATE_DISCONNECTED;
                broadcastUpdate(ACTION_GATT_DISCONNECTED);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // A failed discovery and a pad without the UART service both end in
            // DEVICE_DOES_NOT_SUPPORT_UART without setting the tag.
            if (status == BluetoothGatt.GATT_SUCCESS && gatt.getService(ZPEN_UART_SERVICE_UUID) != null) {
                curBleServiceTag = BLE_SERVICE_TAG_ZPEN_UART;
                broadcastUpdate(ACTION_GATT_SERVICES_DISCOVERED);
            } else {
                broadcastUpdate(DEVICE_DOES_NOT_SUPPORT_UART);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // Only TX notifications are forwarded, with the raw byte array under EXTRA_DATA.
            if (ZPEN_TX_CHAR_UUID.equals(characteristic.getUuid())) {
                Intent intent = new Intent(ACTION_DATA_AVAILABLE);
                intent.putExtra(EXTRA_DATA, characteristic.getValue());
                LocalBroadcastManager.getInstance(BaseApplication.getInstance()).sendBroadcast(intent);
            }
        }
    };

    private void broadcastUpdate(String action) {
        LocalBroadcastManager.getInstance(BaseApplication.getInstance()).sendBroadcast(new Intent(action));
    }
}
