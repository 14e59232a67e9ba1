/*
 * Response for one lesson's state: data.flow holds the state code, and roomId and roomPanel hold
 * the live-room values. All three can only be read through getters.
 */
package com.telletra.common_library.bean;

import com.telletra.common_library.base.BaseBean;

/**
 * 一节课的状态。flow：1待上课，2已结束，3已取消，4直播中（roomId、roomPanel为直播房间）
 */
public class CourseStateBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An int code. Values other than those listed in the class comment are given no meaning
         * here.
         */
        private int flow;
        private String roomId;
        private String roomPanel;

        public int getFlow() {
            return flow;
        }

        public String getRoomId() {
            return roomId;
        }

        public String getRoomPanel() {
            return roomPanel;
        }
    }
}
