/*
 * Wraps a list of reminder begin-time strings under entity; it does not extend ResultBean, so it
 * carries no success flag or message.
 */
package com.talrivel.caidiantong.added.bean;

import java.util.List;

public class CalenderBean {

    private EntityBean entity;

    public EntityBean getEntity() {
        return entity;
    }

    public static class EntityBean {

        private List<String> remindBeginTime;

        public List<String> getRemindBeginTime() {
            return remindBeginTime;
        }
    }
}
