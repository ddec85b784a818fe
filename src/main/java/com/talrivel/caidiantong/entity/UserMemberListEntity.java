/*
 * A response whose entity is a list of options, each with an int id, a name, a double price and a
 * check flag.
 */
package com.talrivel.caidiantong.entity;

import java.util.List;

public class UserMemberListEntity {

    private boolean success;
    private String message;
    private List<EntityBean> entity;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<EntityBean> getEntity() {
        return entity;
    }

    public static class EntityBean {

        private int id;
        /**
         * The only field with a setter, so it is the one piece of state that callers can change
         * after the object is filled. It reads false until then.
         */
        private boolean check;
        private String name;
        private double price;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
