/*
 * Supplies grade names to a wheel picker, and treats a null list as having zero items.
 */
package com.telletra.common_library.adapter;

import com.contrarywind.adapter.WheelAdapter;
import com.telletra.common_library.bean.GradeListBean;

import java.util.List;

/**
 * 功能描述：年级滚轮适配器
 */
public class GradeAdapter implements WheelAdapter<String> {

    private List<GradeListBean.DataBean> list;

    public GradeAdapter(List<GradeListBean.DataBean> list) {
        this.list = list;
    }

    @Override
    public int getItemsCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public String getItem(int index) {
        // The index must be below getItemsCount(). A null name becomes the text "null" rather than
        // throwing.
        return list.get(index).getName() + "";
    }
}
