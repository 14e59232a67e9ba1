/*
 * Turns system Bluetooth broadcasts into app events and user feedback. Discovery start, discovery
 * finish and each found device whose name begins with the band prefix are posted on the default
 * EventBus for subscribers elsewhere. Bond-state changes and A2DP connection changes are shown as
 * toasts, while an adapter state change is only logged. Which broadcasts arrive depends on the
 * filter this receiver is registered with.
 */
package com.telletra.common_library.receiver;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.telletra.common_library.utils.EventUtils;
import com.telletra.common_library.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class MyBlueToothReceiver extends BroadcastReceiver {
    private final String BLUETOOTH_HAND_BOARD_NAME = "IOT_BT_SZSH";


    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Adapter-level actions carry no device extra, so device can be null; only the found and
        // bond-state branches dereference it.
        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
            Log.e("=========", "====蓝牙状态改变的广播=====");
        } else if (BluetoothDevice.ACTION_FOUND.equals(action)) {
            // Appending "" turns a null name into the text "null", so a device with no name is
            // skipped instead of throwing.
            if ((device.getName() + "").startsWith("IOT_BT_")) {
                // 是一个搜索到的手环

                EventBus.getDefault().post(new EventUtils.FindBlueToothHandBoard(device));
            }

            // Logs every found device, including those that are not posted as bands.
            Log.e("=========", "====找到设备的广播=====" + device.getAddress()
                    + "=====" + device.getName() + "=========="
                    + device.getType() + "===" + device.getBondState());
        } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
            EventBus.getDefault().post(new EventUtils.FindBlueToothFinish());
            Log.e("=========", "=====搜索完成的广播====");
        } else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
            EventBus.getDefault().post(new EventUtils.FindBlueToothStart());
            Log.e("=========", "=====开始扫描的广播====");
        } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
            int state = device.getBondState();
            Log.e("=========", "=====状态改变====" + state);
            switch (state) {
                // BOND_NONE also follows a cancelled or lost pairing, so the failure toast shows
                // then too.
                case BluetoothDevice.BOND_NONE:
                    ToastUtils.showToast("配对失败");
                    break;
                case BluetoothDevice.BOND_BONDING:
                    ToastUtils.showToast("正在配对");
                    break;
                case BluetoothDevice.BOND_BONDED:
                    ToastUtils.showToast("配对成功");
                    break;
            }

        } else if (BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
            // A missing state extra defaults to disconnected and so shows the disconnected toast;
            // connecting and disconnecting states show nothing.
            int status = intent.getIntExtra(BluetoothA2dp.EXTRA_STATE, BluetoothA2dp.STATE_DISCONNECTED);
            if (status == BluetoothA2dp.STATE_DISCONNECTED) {
                ToastUtils.showToast("已断开连接");
            } else if (status == BluetoothA2dp.STATE_CONNECTED) {
                ToastUtils.showToast("已连接");
            }
        }
    }

}
