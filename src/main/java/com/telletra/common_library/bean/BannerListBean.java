/*
 * Banner list response: data wraps a list, and each item carries an image URL, an int type and an
 * ID string.
 */
package com.telletra.common_library.bean;

import com.telletra.common_library.base.BaseBean;

import java.util.List;

/**
 * 公开课轮播图：type为1时dimensionId是老师id，为2时是公开课id
 */
public class BannerListBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * type decides how dimensionId is read; no other values are given a meaning in this
             * class.
             */
            private int type;
            private String dimensionId;
            private String imageUrl;

            public int getType() {
                return type;
            }

            public String getDimensionId() {
                return dimensionId;
            }

            public String getImageUrl() {
                return imageUrl;
            }
        }
    }
}
