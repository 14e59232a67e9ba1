/*
 * Shows six pen-colour swatches and reports the colour the user taps. getView inflates a row or
 * reuses one, paints the swatch drawable for its position, and draws a selection frame when that
 * position's flag in array is 1. A tap clears every flag, marks the tapped position and calls
 * notifyDataSetChanged so all rows redraw. It then passes the matching Color int from
 * colorBeanList to the listener given through setOnSelectPenColor. That listener has to be set
 * before the first tap, because the click handler calls it directly.
 */
package com.tencent.tic.board.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.tencent.tic.board.R;

import java.util.ArrayList;
import java.util.List;

public class ColorAdapter extends BaseAdapter {
    Context context;
    int type;
    /**
     * Holds one selection flag per swatch, in the same order as colorBeanList and the getView
     * switch. After a tap exactly one flag is 1. Before any tap all are 0, so no frame shows.
     */
    int[] array = {0,0,0,0,0,0};
    List<ColorBean> colorBeanList = new ArrayList<>();


    public ColorAdapter(Context context,int type) {
        this.context = context;
        this.type = type;
        // This order must match the switch cases in getView, from white at index 0 to blue at
        // index 5. For example, a tap at position 2 reports Color.RED.
        ColorBean colorBean1 = new ColorBean("白色", Color.WHITE);
        ColorBean colorBean2 = new ColorBean("黑色", Color.BLACK);
        ColorBean colorBean3 = new ColorBean("红色", Color.RED);
        ColorBean colorBean4 = new ColorBean("黄色", Color.YELLOW);
        ColorBean colorBean5 = new ColorBean("绿色", Color.GREEN);
        ColorBean colorBean6 = new ColorBean("蓝色", Color.BLUE);
        colorBeanList.add(colorBean1);
        colorBeanList.add(colorBean2);
        colorBeanList.add(colorBean3);
        colorBeanList.add(colorBean4);
        colorBeanList.add(colorBean5);
        colorBeanList.add(colorBean6);
    }

    @Override
    public int getCount() {
        // The count is fixed at six to match the six ColorBean entries and the length of array. A
        // larger count would index past array in getView.
        return 6;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        ViewHolder viewHolder = null;
        // A recycled row keeps its ViewHolder as the view tag, so this skips inflating and the
        // findViewById lookups.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.coloritem, null, false);
            viewHolder.item_img = view.findViewById(R.id.item_img);
            viewHolder.item_lin = view.findViewById(R.id.item_lin);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        // The swatch is set on every bind because a recycled row may still show another position's
        // drawable.
        switch (position) {
            case 0:
                viewHolder.item_img.setBackground(ContextCompat.getDrawable(context, R.drawable.colorwite));
                break;
            case 1:
                viewHolder.item_img.setBackground(ContextCompat.getDrawable(context, R.drawable.colorblack));
                break;
            case 2:
                viewHolder.item_img.setBackground(ContextCompat.getDrawable(context, R.drawable.colorred));
                break;
            case 3:
                viewHolder.item_img.setBackground(ContextCompat.getDrawable(context, R.drawable.coloryellow));
                break;
            case 4:
                viewHolder.item_img.setBackground(ContextCompat.getDrawable(context, R.drawable.colorgrean));
                break;
            case 5:
                viewHolder.item_img.setBackground(ContextCompat.getDrawable(context, R.drawable.colorblue));
                break;
        }
        // The else branch clears the frame so that a reused row which was selected earlier doesn't
        // keep it.
        if (array[position] == 1) {
            viewHolder.item_lin.setBackground(ContextCompat.getDrawable(context,R.drawable.pensizeitemselect));
        }else {
            viewHolder.item_lin.setBackground(null);
        }

        // A new listener is set on each bind so that it captures this row's position. The old
        // listener would report the previous position.
        viewHolder.item_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < array.length; i++) {
                    array[i] = 0;
                }
                // For example, tapping position 3 leaves array as {0,0,0,1,0,0}.
                array[position] = 1;
                // This rebinds every visible row, so the old frame disappears and the new one
                // appears.
                notifyDataSetChanged();
                if (colorBeanList != null && colorBeanList.size() > 0) {
                    onSelectPenColor.setPenColor(colorBeanList.get(position).getColotype());
                }
            }
        });
        return view;
    }

    public class ViewHolder {
        ImageView item_img;
        LinearLayout item_lin;
    }

    /**
     * This stays null until setOnSelectPenColor is called.
     */
    OnSelectPenColor onSelectPenColor;

    public interface OnSelectPenColor {
        void setPenColor(int penColor);
    }

    public void setOnSelectPenColor(OnSelectPenColor onSelectPenColor) {
        this.onSelectPenColor = onSelectPenColor;
    }

    /**
     * Pairs a display label with an android.graphics.Color int. The listener receives the int from
     * getColotype.
     */
    public static class ColorBean {
        String colorstr;
        int colotype;

        public ColorBean(String colorstr, int colotype) {
            this.colorstr = colorstr;
            this.colotype = colotype;
        }

        public String getColorstr() {
            return colorstr;
        }

        public void setColorstr(String colorstr) {
            this.colorstr = colorstr;
        }

        public int getColotype() {
            return colotype;
        }

        public void setColotype(int colotype) {
            this.colotype = colotype;
        }

    }

}
