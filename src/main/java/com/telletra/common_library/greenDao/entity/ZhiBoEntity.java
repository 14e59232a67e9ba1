package com.telletra.common_library.greenDao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 直播课PDF画板数据表：按课程id保存各页的画线（PdfBean列表的json）
 */
@Entity
public class ZhiBoEntity {
    @Id(autoincrement = true)
    private Long id;
    private String courseId;        //课程id
    private String pdfView;         //PDF画板数据(json)

    @Generated
    public ZhiBoEntity(Long id, String courseId, String pdfView) {
        this.id = id;
        this.courseId = courseId;
        this.pdfView = pdfView;
    }

    @Generated
    public ZhiBoEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCourseId() {
        return this.courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getPdfView() {
        return this.pdfView;
    }

    public void setPdfView(String pdfView) {
        this.pdfView = pdfView;
    }

    @Override
    public String toString() {
        return "ZhiBoEntity{" +
                "id=" + id +
                ", courseId='" + courseId + '\'' +
                ", pdfView='" + pdfView + '\'' +
                '}';
    }
}
