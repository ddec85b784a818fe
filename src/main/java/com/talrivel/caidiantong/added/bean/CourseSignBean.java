/*
 * Carries only ResultBean's success flag and message, with no entity.
 */
package com.talrivel.caidiantong.added.bean;

public class CourseSignBean extends ResultBean {
}
