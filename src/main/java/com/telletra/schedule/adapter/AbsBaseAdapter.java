/*
 * Generic list adapter base that keeps a list of items, inflates one layout resource per row and
 * leaves filling a row to subclasses through bindDatas. getView reuses a recycled row's ViewHolder
 * from its tag, or inflates a new row and tags it, then passes the holder, item and position to
 * bindDatas. ViewHolder caches each looked-up child view by id so repeated binds skip
 * findViewById.
 */
package com.telletra.schedule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbsBaseAdapter<T> extends BaseAdapter {
    protected List<T> datas;
    private Context context;
    private int resid;
    /**
     * Keeps the given list by reference, so later changes to it appear in the adapter, and
     * redraws.
     */
    public void setDatas(List<T> datas){
        this.datas = datas;
        notifyDataSetChanged();
    }
    public List<T> getDatas(){
       return datas;
    }

    public AbsBaseAdapter(Context context, int resid) {
        this.context = context;
        this.resid = resid;
        datas = new ArrayList<T>();
    }
    /**
     * Appends to the current list, which after setDatas is the caller's own list.
     */
    public void addDatas(List<T> datas){
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }
    public void addData(T data){
        this.datas.add(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are simply the positions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if(convertView != null){
            holder = (ViewHolder) convertView.getTag();
        }else{
            convertView = LayoutInflater.from(context).inflate(resid,parent,false);
             holder = new ViewHolder(convertView);
             convertView.setTag(holder);
        }
        bindDatas(holder,datas.get(position),position);
        return convertView;
    }

    protected abstract void bindDatas(ViewHolder holder, T data, int position);


    public class ViewHolder {
        Map<Integer,View> cachemap = new HashMap<>();
        View layoutView ;

        public ViewHolder(View convertView) {
            this.layoutView =  convertView;
        }
        public View  getView(int resid){
            View view ;
            // A missing id is cached as null too, so its lookup is not repeated.
            if(cachemap.containsKey(resid)){
               view =  cachemap.get(resid);
            }else{
                view = layoutView.findViewById(resid);
                cachemap.put(resid,view);
            }
            return view;
        }
        /**
         * Returns the holder so calls chain, as DeviceAdapter does for name and address.
         */
        public ViewHolder bindTextView(int resid, String data){
            TextView textView = (TextView) getView(resid);
            textView.setText(data);
            return this;
        }
    }
}
