/*
 * Groups shared int and String values in public static fields; the fields are not final, so any
 * class can reassign them at runtime and every reader then sees the new value.
 */
package com.talrivel.caidiantong.cacheprovider;

public class DynamicKeyCons {

    public static int CHECKINDATA = 100;
    public static int IS_CHECK_IN = 1000;
    public static int CHECKINTOTALDAY = 10;

    public static String TEACHER_DETAIL = "teacher_detail";
    public static String QUERY_SUBJECTLIST = "query_subjectlist";
    public static String BANER = "baner";
    public static String VOCATIONAL = "vocational";
    public static String USER_RECOMMEND_COURSE = "user_recommend_course";
    public static String EXAM_MAIN = "exam_main";
    public static String EXAM_REPORT = "exam_report";
    public static String EXAM_SITES = "exam_sites";
}
