/*
 * Lists found pen devices, showing each DeviceEntity's name and address in the deviceName and
 * deviceAddress views of the pen_adapter_item row.
 */
package com.telletra.schedule.adapter;

import android.content.Context;

import cn.robotpen.model.entity.DeviceEntity;

import com.telletra.schedule.R;

public class DeviceAdapter extends AbsBaseAdapter<DeviceEntity> {

    public DeviceAdapter(Context context) {
        super(context, R.layout.pen_adapter_item);
    }


    /**
     * 清除搜索到的设备
     */
    public void clearItems() {
        // Empties the list in place without notifying, so the change shows once the adapter is
        // next notified, for example by addData.
        this.datas.clear();
    }

    @Override
    protected void bindDatas(ViewHolder holder, DeviceEntity data, int position) {
        holder.bindTextView(R.id.deviceName,data.getName())
                .bindTextView(R.id.deviceAddress,data.getAddress());
    }
}
