/*
 * Builds fixed lists of grade entries for three school stages, with ids 1–6 for primary, 7–9 for
 * junior and 10–12 for senior, so ids never repeat across the lists. Each method is independent
 * and shares no state. Each call returns a new list holding new beans, so a caller can change what
 * it gets without affecting later calls.
 */
package com.telletra.common_library.utils;

import com.telletra.common_library.bean.GradeBean;

import java.util.ArrayList;
import java.util.List;

public class GradeUtils {
    //小学年级数据
    public static List<GradeBean> getPrimaryGradeList(){
        // A new list is created on every call instead of being cached, which keeps each caller's
        // copy separate.
        List<GradeBean> list = new ArrayList<>();
        GradeBean bean1 = new GradeBean();
        bean1.setGradeId(1);
        bean1.setGradeName("一年级");
        GradeBean bean2 = new GradeBean();
        bean2.setGradeId(2);
        bean2.setGradeName("二年级");
        GradeBean bean3 = new GradeBean();
        bean3.setGradeId(3);
        bean3.setGradeName("三年级");
        GradeBean bean4 = new GradeBean();
        bean4.setGradeId(4);
        bean4.setGradeName("四年级");
        GradeBean bean5 = new GradeBean();
        bean5.setGradeId(5);
        bean5.setGradeName("五年级");
        GradeBean bean6 = new GradeBean();
        bean6.setGradeId(6);
        bean6.setGradeName("六年级");
        // The order of these add calls sets the list order, which runs up by id from 1 to 6.
        list.add(bean1);list.add(bean2);list.add(bean3);list.add(bean4);list.add(bean5);list.add(bean6);
        return list;
    }

    //初中年级数据
    public static List<GradeBean> getJuniorGradeList(){
        List<GradeBean> list = new ArrayList<>();
        GradeBean bean1 = new GradeBean();
        // Junior ids continue from the primary list's last id of 6, so 初一 is 7 rather than 1.
        bean1.setGradeId(7);
        bean1.setGradeName("初一");
        GradeBean bean2 = new GradeBean();
        bean2.setGradeId(8);
        bean2.setGradeName("初二");
        GradeBean bean3 = new GradeBean();
        bean3.setGradeId(9);
        bean3.setGradeName("初三");
        list.add(bean1);list.add(bean2);list.add(bean3);
        return list;
    }

    //高中年级数据
    public static List<GradeBean> getSeniorGradeList(){
        List<GradeBean> list = new ArrayList<>();
        GradeBean bean1 = new GradeBean();
        // Senior ids continue from the junior list's 9, so 高一 is 10.
        bean1.setGradeId(10);
        bean1.setGradeName("高一");
        GradeBean bean2 = new GradeBean();
        bean2.setGradeId(11);
        bean2.setGradeName("高二");
        GradeBean bean3 = new GradeBean();
        bean3.setGradeId(12);
        bean3.setGradeName("高三");
        list.add(bean1);list.add(bean2);list.add(bean3);
        return list;
    }
}
