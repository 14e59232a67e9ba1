/*
 * Shows three pen-thickness images and reports which one the user taps. getView binds each row's
 * image by position and draws a selection frame from the flag in array. A tap clears all flags,
 * sets the tapped one and redraws every row through notifyDataSetChanged. It then passes the
 * position index (0 to 2) to the OnSelectThin listener. setOnSelectThin has to be called before
 * the first tap.
 */
package com.tencent.tic.board.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.tencent.tic.board.R;

public class PenSizeAdapter extends BaseAdapter {
    Context context;
    /**
     * Holds the selection flags for the three rows. None is set until the first tap.
     */
    int[] array = {0,0,0};
    public PenSizeAdapter(Context context){
        this.context = context;
    }
    @Override
    public int getCount() {
        // This must equal array.length and the number of cases in the getView switch.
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = null;
        ViewHolder viewHolder = null;
        if(convertView == null){
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.pensizeitem,null,false);
            viewHolder.item_img = view.findViewById(R.id.item_img);
            viewHolder.item_lin = view.findViewById(R.id.item_lin);
            view.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        // The image is set again on every bind because a recycled row may carry another size's
        // image.
        switch (position){
            case 0:
                viewHolder.item_img.setBackground(ContextCompat.getDrawable(context,R.mipmap.pensizi1));
                break;
            case 1:
                viewHolder.item_img.setBackground(ContextCompat.getDrawable(context,R.mipmap.pensizi2));
                break;
            case 2:
                viewHolder.item_img.setBackground(ContextCompat.getDrawable(context,R.mipmap.pensizi3));
                break;
        }
        // Clearing the frame in the else branch keeps a reused row from showing a stale frame.
        if (array[position] == 1){
            viewHolder.item_lin.setBackground(ContextCompat.getDrawable(context,R.drawable.pensizeitemselect));
        }else {
            viewHolder.item_lin.setBackground(null);
        }
        viewHolder.item_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i=0;i<array.length;i++){
                    array[i] = 0;
                }
                // For example, tapping position 1 gives {0,1,0}, and the callback then receives 1.
                array[position] = 1;
                notifyDataSetChanged();
                onSelectThin.OnSelectThin(position);
            }
        });
        return view;
    }

    public class ViewHolder{
        ImageView item_img;
        LinearLayout item_lin;
    }
    public interface OnSelectThin{
        void OnSelectThin(int position);
    }

    OnSelectThin onSelectThin;
    public void setOnSelectThin(OnSelectThin onSelectThin) {
        this.onSelectThin = onSelectThin;
    }
}
