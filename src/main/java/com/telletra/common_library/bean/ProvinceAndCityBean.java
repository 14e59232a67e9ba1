/*
 * Holds the province list for region pickers: each DataBean is one province with its id, its name
 * and a cityVoList of CityVoListBean entries, so a city is reached by first choosing a province.
 */
package com.telletra.common_library.bean;

import com.telletra.common_library.base.BaseBean;

import java.util.List;

/**
 * 省市列表
 */
public class ProvinceAndCityBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * provinceId : 省id
         * province : 省名称
         * cityVoList : 省下的市
         */
        private int provinceId;
        private String province;
        /**
         * Nested per province, so picking a city means indexing the chosen province's list, e.g.
         * data.get(p).getCityVoList().get(c).
         */
        private List<CityVoListBean> cityVoList;

        public int getProvinceId() {
            return provinceId;
        }

        public String getProvince() {
            return province;
        }

        public List<CityVoListBean> getCityVoList() {
            return cityVoList;
        }

        public static class CityVoListBean {
            /**
             * cityId : 市id
             * city : 市名称
             */
            private int cityId;
            private String city;

            public int getCityId() {
                return cityId;
            }

            public String getCity() {
                return city;
            }
        }
    }
}
