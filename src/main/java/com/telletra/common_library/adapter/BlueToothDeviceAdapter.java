/*
 * Binds each found BLEDevice to a list row that shows the device name and whether it is connected.
 * A tap on a row goes to the single OnItemClickListener set on the adapter. The text size follows
 * isPopup, which is fixed at construction, and the state colours come from mActivity's resources.
 */
package com.telletra.common_library.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telletra.common_library.R;
import com.telletra.common_library.bean.BLEDevice;

/**
 * 功能描述：蓝牙设备(手写板)列表适配器
 */
public class BlueToothDeviceAdapter extends BaseQuickAdapter<BLEDevice, BaseViewHolder> {

    private Activity mActivity;
    private boolean isPopup;//是否显示在弹框里(直播间横屏弹框用小号字)

    public BlueToothDeviceAdapter(Activity mActivity, boolean isPopup) {
        super(R.layout.common_item_blue_tooth_device);
        this.mActivity = mActivity;
        this.isPopup = isPopup;
    }

    @Override
    protected void convert(BaseViewHolder help, BLEDevice item) {
        TextView tvName = help.getView(R.id.tv_device_name);
        TextView tvState = help.getView(R.id.tv_device_state);
        // Concatenating with an empty string turns a null name into the text "null" instead of
        // throwing, but getBluetoothDevice() itself must not be null.
        tvName.setText("" + item.getBluetoothDevice().getName());
        // setTextSize(float) uses sp units: 14 in the popup and 16 elsewhere.
        tvName.setTextSize(isPopup ? 14 : 16);

        if (item.isConntect()) {
            tvState.setText("已连接");
            tvState.setTextColor(mActivity.getResources().getColor(R.color.board_state_connected));
        } else {
            tvState.setText("未连接");
            tvState.setTextColor(mActivity.getResources().getColor(R.color.board_state_no_connect));
        }

        help.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still gets taps.
                // With none set, the tap is ignored.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(item);
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(BLEDevice bleDevice);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
