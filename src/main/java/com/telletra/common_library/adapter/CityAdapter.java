/*
 * Supplies the city names of one province's city list to a wheel picker, and treats a null list as
 * empty.
 */
package com.telletra.common_library.adapter;

import com.contrarywind.adapter.WheelAdapter;
import com.telletra.common_library.bean.ProvinceAndCityBean;

import java.util.List;

/**
 * 功能描述：城市滚轮适配器
 */
public class CityAdapter implements WheelAdapter<String> {

    private List<ProvinceAndCityBean.DataBean.CityVoListBean> list;

    public CityAdapter(List<ProvinceAndCityBean.DataBean.CityVoListBean> list) {
        this.list = list;
    }

    @Override
    public int getItemsCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public String getItem(int index) {
        // The index must be below getItemsCount(). Appending "" turns a null city into the text
        // "null".
        return list.get(index).getCity() + "";
    }
}
