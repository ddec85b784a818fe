/*
 * Holds a success flag, a message and an entity with two fields of the same NameBean type, each
 * exposing one name.
 */
package com.talrivel.caidiantong.entity;

public class BindingEntity {

    private boolean success;
    private String message;
    private EntityBean entity;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public EntityBean getEntity() {
        return entity;
    }

    public static class EntityBean {

        /**
         * The field names are in capitals and the getters follow them, so getQQ and getWEIXIN are
         * the names callers must use.
         */
        private NameBean QQ;
        private NameBean WEIXIN;

        public NameBean getQQ() {
            return QQ;
        }

        public NameBean getWEIXIN() {
            return WEIXIN;
        }

        public static class NameBean {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
