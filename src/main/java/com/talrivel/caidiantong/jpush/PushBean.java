/*
 * Holds four string values exposed through getters only. No setter or constructor assigns them, so
 * they stay null unless set from outside the class.
 */
package com.talrivel.caidiantong.jpush;

public class PushBean {

    private String type;
    private String courseId;
    private String userCalendarId;
    private String questionId;

    public String getType() {
        return type;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getUserCalendarId() {
        return userCalendarId;
    }

    public String getQuestionId() {
        return questionId;
    }
}
