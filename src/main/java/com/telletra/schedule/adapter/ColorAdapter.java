/*
 * Adapter for six fixed pen colours in which at most one row is marked selected. getView draws a
 * fixed swatch per position, shows the selection background where array holds 1, and on tap clears
 * array, marks the tapped position, redraws every row and passes the hex string from clolorList at
 * that index to the OnSelectPenColor listener. colorBeanList holds name and int pairs in the same
 * order; in this adapter only its size is checked.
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

import java.util.ArrayList;
import java.util.List;

public class ColorAdapter extends BaseAdapter {

    Context context;
    int type;
    OnSelectPenColor onSelectPenColor;

    public class ViewHolder {
        ImageView item_img;
        LinearLayout item_lin;
    }

    //创建一个数组，初始值全为0
    int[] array = new int[]{0, 0, 0, 0, 0, 0};
    //颜色
    List<ColorBean> colorBeanList = new ArrayList<>();

    /**
     * Hex strings sent to the listener, matched to rows by index: tapping position 2 sends
     * "FF0000".
     */
    ArrayList<String> clolorList = new ArrayList<>();

    public ColorAdapter(Context context, int type) {
        this.context = context;
        this.type = type;

        ColorBean colorBean_1 = new ColorBean("白色", 0XFFFFFFFF);
        clolorList.add("FFFFFF");
        ColorBean colorBean_2 = new ColorBean("黑色", 0);
        clolorList.add("000000");
        ColorBean colorBean_3 = new ColorBean("红色", 0XFFFF0000);
        clolorList.add("FF0000");
        ColorBean colorBean_4 = new ColorBean("黄色", 0XFFFFFF00);
        clolorList.add("FFD100");
        ColorBean colorBean_5 = new ColorBean("绿色", 0XFF00FF00);
        clolorList.add("00FF00");
        ColorBean colorBean_6 = new ColorBean("蓝色", 0XFF0000FF);
        clolorList.add("00A0E9");

        colorBeanList.add(colorBean_1);
        colorBeanList.add(colorBean_2);
        colorBeanList.add(colorBean_3);
        colorBeanList.add(colorBean_4);
        colorBeanList.add(colorBean_5);
        colorBeanList.add(colorBean_6);


    }

    @Override
    public int getCount() {
        // Always six rows, matching the six entries in array, clolorList and the switch below.
        return 6;
    }

    @Override
    public Object getItem(int position) {
        // Rows carry no item object or id; callers get null and 0.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.coloritem, null, false);
            holder.item_img = convertView.findViewById(R.id.item_img);
            holder.item_lin = convertView.findViewById(R.id.item_lin);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Position picks the swatch drawable; with getCount fixed at 6 only positions 0 to 5
        // occur.
        switch (postion) {
            case 0:
                holder.item_img.setBackground(ContextCompat.getDrawable(context, R.drawable.colorwite));
                break;
            case 1:
                holder.item_img.setBackground(ContextCompat.getDrawable(context, R.drawable.colorblack));
                break;
            case 2:
                holder.item_img.setBackground(ContextCompat.getDrawable(context, R.drawable.colorred));
                break;
            case 3:
                holder.item_img.setBackground(ContextCompat.getDrawable(context, R.drawable.coloryellow));
                break;
            case 4:
                holder.item_img.setBackground(ContextCompat.getDrawable(context, R.drawable.colorgrean));
                break;
            case 5:
                holder.item_img.setBackground(ContextCompat.getDrawable(context, R.drawable.colorblue));
                break;
        }

        if (array[postion] == 1) {
            holder.item_lin.setBackground(ContextCompat.getDrawable(context, R.drawable.pensizeitemselect));
        } else {
            holder.item_lin.setBackground(null);
        }

        // A new listener is set on every bind so a recycled row reports its current position,
        // captured as the final postion.
        holder.item_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clearing all flags first keeps a single selection: tapping row 3 after row 1
                // leaves only array[3] set, and notifyDataSetChanged redraws both rows.
                for (int i = 0; i < array.length; i++) {
                    array[i] = 0;
                }
                array[postion] = 1;
                notifyDataSetChanged();
                if (colorBeanList != null && colorBeanList.size() > 0) {
                    // setOnSelectPenColor must have been called before any tap, since the listener
                    // is called without a null check.
                    onSelectPenColor.setPenColors(clolorList.get(postion));

                }
            }
        });
        return convertView;
    }

    public void setOnSelectPenColor(OnSelectPenColor onSelectPenColor) {
        this.onSelectPenColor = onSelectPenColor;
    }

    public interface OnSelectPenColor {
        void setPenColors(String color);
    }

    /**
     * Pairs a colour name with an int colour value.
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
