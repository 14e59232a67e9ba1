/*
 * Holds one grade as a mutable id and name pair; unlike the list beans it has setters, so code can
 * build or change instances itself.
 */
package com.telletra.common_library.bean;

/**
 * 年级：id和名称
 */
public class GradeBean {
    private int gradeId;
    private String gradeName;

    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }
}
