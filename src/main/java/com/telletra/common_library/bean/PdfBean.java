/*
 * Groups the strokes drawn on one PDF page, pairing a page number with that page's LineBean list;
 * both are settable.
 */
package com.telletra.common_library.bean;

import java.util.List;

/**
 * PDF某一页的画板数据
 */
public class PdfBean {
    private int pageIndex;              //页码
    private List<LineBean> pdfLines;    //该页的线

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public List<LineBean> getPdfLines() {
        return pdfLines;
    }

    public void setPdfLines(List<LineBean> pdfLines) {
        this.pdfLines = pdfLines;
    }
}
