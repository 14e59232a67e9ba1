/*
 * One open course as listed: its id, name, cover image, teacher name and the number of videos it
 * has. The class has no setters, so the values come only from how it is filled when read.
 */
package com.telletra.common_library.bean;

/**
 * 公开课列表中的一门课程
 */
public class CourseBean {
    private int id;
    private String courseName;
    private String courseImage;
    private String teaName;
    private int totalVideo;

    public int getId() {
        return id;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseImage() {
        return courseImage;
    }

    public String getTeaName() {
        return teaName;
    }

    public int getTotalVideo() {
        return totalVideo;
    }
}
