/*
 * Checks that the device has a Bluetooth adapter and that it is switched on, and only then starts
 * a search. The search registers penReceiver for found-device and discovery-finished broadcasts
 * and starts classic discovery. The receiver adds each device the discovery reports to
 * DeviceAdapter once per hardware address, with no filter on name or type. tv_ble_tip shows the
 * search state and hides once a device is listed. onDestroy unregisters the receiver only if
 * isReceiverRegistered shows it was registered, and stops any discovery still running.
 */
package com.telletra.schedule.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.robotpen.model.entity.DeviceEntity;

import com.telletra.schedule.R;
import com.telletra.schedule.adapter.DeviceAdapter;

/**
 * 智能笔连接页：搜索附近的蓝牙设备，列出每支笔的名称和地址
 */
public class BleConnectActivity extends AppCompatActivity {

    private ListView lv_pen_device;
    private TextView tv_ble_tip;
    private DeviceAdapter deviceAdapter;
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Needed because unregisterReceiver throws IllegalArgumentException for a receiver that is not
     * registered. It stays false when onCreate returns early.
     */
    private boolean isReceiverRegistered = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity_ble_connect);
        lv_pen_device = findViewById(R.id.lv_pen_device);
        tv_ble_tip = findViewById(R.id.tv_ble_tip);
        deviceAdapter = new DeviceAdapter(this);
        lv_pen_device.setAdapter(deviceAdapter);

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // getDefaultAdapter returns null on hardware without Bluetooth. Both early returns leave
        // the receiver unregistered and start no search.
        if (bluetoothAdapter == null) {
            tv_ble_tip.setText("设备不支持蓝牙");
            return;
        }
        // No request to switch Bluetooth on is made here; the user has to turn it on and open the
        // page again.
        if (!bluetoothAdapter.isEnabled()) {
            tv_ble_tip.setText("蓝牙未打开，请打开蓝牙后重试");
            return;
        }
        searchPenDevice();
    }

    //搜索智能笔
    private void searchPenDevice() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        // Registered before startDiscovery, so no found-device broadcast can arrive before a
        // listener exists.
        registerReceiver(penReceiver, filter);
        isReceiverRegistered = true;

        // Each search starts from an empty list.
        deviceAdapter.clearItems();
        tv_ble_tip.setText("寻找设备中...");
        tv_ble_tip.setVisibility(View.VISIBLE);
        // A search already under way is cancelled, so the startDiscovery below begins a fresh one.
        if (bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.cancelDiscovery();
        }
        bluetoothAdapter.startDiscovery();
    }

    private BroadcastReceiver penReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // A broadcast without a device extra is skipped.
                if (device == null) {
                    return;
                }
                // 同一支笔只列一次
                for (DeviceEntity entity : deviceAdapter.getDatas()) {
                    // A linear scan over the listed entries. An address already present means the
                    // broadcast is a repeat of a listed device.
                    if (device.getAddress().equals(entity.getAddress())) {
                        return;
                    }
                }
                deviceAdapter.addData(new DeviceEntity(device));
                // The tip is hidden as soon as the list holds one device.
                tv_ble_tip.setVisibility(View.GONE);
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                // The "no device found" text is set only when nothing was listed. Otherwise the
                // tip stays hidden.
                if (deviceAdapter.getCount() == 0) {
                    tv_ble_tip.setText("未检测到设备");
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A receiver registered by searchPenDevice is removed here. The flag avoids the exception
        // described above when onCreate returned early.
        if (isReceiverRegistered) {
            unregisterReceiver(penReceiver);
            isReceiverRegistered = false;
        }
        // Stops discovery that is still scanning when the page closes.
        if (bluetoothAdapter != null && bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.cancelDiscovery();
        }
    }
}
