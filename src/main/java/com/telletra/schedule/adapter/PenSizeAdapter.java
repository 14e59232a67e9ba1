/*
 * Adapter for three pen thickness choices with a single selection, built like ColorAdapter.
 * getView shows a fixed image per position and marks the row whose flag in array is 1; a tap
 * resets the flags, marks the tapped row, redraws and reports the row's position to the
 * OnSelectThin listener.
 */
package com.telletra.schedule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.telletra.schedule.R;

public class PenSizeAdapter extends BaseAdapter {

    Context context;

    public class ViewHolder {
        ImageView item_img;
        LinearLayout item_lin;
    }

    //创建一个数组，初始值全为0
    int[] array = new int[]{0, 0, 0};

    OnSelectThin onSelectThin;

    public PenSizeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // Always three rows, one per flag in array and per switch case.
        return 3;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int postion, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.pensizeitem, null, false);
            holder.item_img = convertView.findViewById(R.id.item_img);
            holder.item_lin = convertView.findViewById(R.id.item_lin);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        switch (postion) {
            case 0:
                holder.item_img.setBackground(ContextCompat.getDrawable(context, R.mipmap.pensizi1));
                break;
            case 1:
                holder.item_img.setBackground(ContextCompat.getDrawable(context, R.mipmap.pensizi2));
                break;
            case 2:
                holder.item_img.setBackground(ContextCompat.getDrawable(context, R.mipmap.pensizi3));
                break;
        }

        if (array[postion] == 1) {
            holder.item_lin.setBackground(ContextCompat.getDrawable(context, R.drawable.pensizeitemselect));
        } else {
            holder.item_lin.setBackground(null);
        }

        // The listener is replaced on each bind so a recycled row reports its current position.
        holder.item_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting every flag keeps one selection: tapping row 2 after row 0 leaves only
                // array[2] set.
                for (int i = 0; i < array.length; i++) {
                    array[i] = 0;
                }
                array[postion] = 1;
                notifyDataSetChanged();
                // Reports the row index 0, 1 or 2; the listener must be set beforehand because it
                // is called without a null check.
                onSelectThin.OnSelectThin(postion);
            }
        });
        return convertView;
    }

    public void setOnSelectThin(OnSelectThin onSelectThin) {
        this.onSelectThin = onSelectThin;
    }

    public interface OnSelectThin {
        void OnSelectThin(int index);
    }

}
