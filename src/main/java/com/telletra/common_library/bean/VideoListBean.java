/*
 * Holds a course's detail page: course id, name, image, remark and phone, the share flag, the
 * teachers and the first-level catalog of videos. Two values can change after loading: isShare
 * through its setter, and each video's playState, which is local only and starts at 0 because an
 * int field defaults to 0.
 */
package com.telletra.common_library.bean;

import com.telletra.common_library.base.BaseBean;

import java.util.List;

/**
 * 课程详情：课程信息、讲课老师、一级目录（视频列表）；isShare为0时学生还没有分享过该课程
 */
public class VideoListBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int courseId;
        private String courseName;
        private String courseImage;
        private String courseRemark;
        private String teaPhone;
        /**
         * Compared with 0 for not yet shared; the setter lets a caller record a share locally
         * without refetching.
         */
        private int isShare;
        private List<TeacherVoListBean> teacherVoList;
        private List<CourseCatalogOneVoListBean> courseCatalogOneVoList;

        public int getCourseId() {
            return courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getCourseImage() {
            return courseImage;
        }

        public String getCourseRemark() {
            return courseRemark;
        }

        public String getTeaPhone() {
            return teaPhone;
        }

        public int getIsShare() {
            return isShare;
        }

        public void setIsShare(int isShare) {
            this.isShare = isShare;
        }

        public List<TeacherVoListBean> getTeacherVoList() {
            return teacherVoList;
        }

        public List<CourseCatalogOneVoListBean> getCourseCatalogOneVoList() {
            return courseCatalogOneVoList;
        }

        /**
         * 讲课老师
         */
        public static class TeacherVoListBean {
            private String photo;
            private String teaName;
            private String note;

            public String getPhoto() {
                return photo;
            }

            public String getTeaName() {
                return teaName;
            }

            public String getNote() {
                return note;
            }
        }

        /**
         * 一级目录中的一个视频；playState只在本地使用：0未播放，1正在播放，2暂停
         */
        public static class CourseCatalogOneVoListBean {
            private String catalogOneName;
            /**
             * Read as received; an absent field leaves it null.
             */
            private String catalogOneUrl;
            /**
             * Not part of the response, so it begins at 0, the not-played state; 1 and 2 are set
             * only through setPlayState.
             */
            private int playState;

            public String getCatalogOneName() {
                return catalogOneName;
            }

            public String getCatalogOneUrl() {
                return catalogOneUrl;
            }

            public int getPlayState() {
                return playState;
            }

            public void setPlayState(int playState) {
                this.playState = playState;
            }
        }
    }
}
