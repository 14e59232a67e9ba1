/*
 * Describes one stroke or shape on the drawing board and also serves as the message both sides
 * exchange in a live lesson. Every field is a plain mutable property, so a sender fills it through
 * setters and a receiver reads it back. pageIndex and mainIndex place the stroke, text carries its
 * points, and width and height record the size of the board it was drawn on.
 */
package com.telletra.common_library.bean;

/**
 * 画板上的一笔（线或图形），也是直播课双方互传的消息
 */
public class LineBean {
    private int mainIndex;          //主画面：1 PDF文档，其它为画板
    private int type;               //操作类型
    private int pageIndex;          //页码
    /**
     * Points are joined by '-', e.g. "{10,20}-{30,40}" is a two-point segment; this class stores
     * the string without parsing it.
     */
    private String text;            //线的路径，"{x,y}-{x,y}"
    private float width;            //画板宽度
    private float height;           //画板高度
    private String lineColor;       //线的颜色，不带#的十六进制
    private int lineWidth;          //线宽(dp)
    private int lineType;           //线的类型

    public int getMainIndex() {
        return mainIndex;
    }

    public void setMainIndex(int mainIndex) {
        this.mainIndex = mainIndex;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public String getLineColor() {
        return lineColor;
    }

    public void setLineColor(String lineColor) {
        this.lineColor = lineColor;
    }

    public int getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
    }

    public int getLineType() {
        return lineType;
    }

    public void setLineType(int lineType) {
        this.lineType = lineType;
    }
}
