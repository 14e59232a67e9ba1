/*
 * Supplies subject names to a wheel picker, and counts a null list as zero items.
 */
package com.telletra.common_library.adapter;

import com.contrarywind.adapter.WheelAdapter;
import com.telletra.common_library.bean.SubjectListBean;

import java.util.List;

/**
 * 功能描述：科目滚轮适配器
 */
public class SubjectAdapter implements WheelAdapter<String> {

    private List<SubjectListBean.DataBean> list;

    public SubjectAdapter(List<SubjectListBean.DataBean> list) {
        this.list = list;
    }

    @Override
    public int getItemsCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public String getItem(int index) {
        // The index must be below getItemsCount(). A null subject name becomes the text "null".
        return list.get(index).getSubjectName() + "";
    }
}
