/*
 * Describes the latest app release: version code and name, download address, change notes and a
 * force flag.
 */
package com.telletra.common_library.bean;

import com.telletra.common_library.base.BaseBean;

/**
 * 版本更新：code为服务器版本号，address为安装包下载地址，force为1时强制更新
 */
public class UpdateVersionBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A String, so comparing it with an installed int version code needs parsing first.
         */
        private String code;
        private String name;
        private String address;
        private String describe;
        /**
         * Compared with 1; an absent field reads 0, which does not force the update.
         */
        private int force;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getDescribe() {
            return describe;
        }

        public int getForce() {
            return force;
        }
    }
}
