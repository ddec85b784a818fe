/*
 * Wraps an entity holding two strings, publicKey and sign. Unlike most responses here, it has no
 * success flag or message.
 */
package com.talrivel.caidiantong.entity;

public class RsaEntity {

    private EntityBean entity;

    public EntityBean getEntity() {
        return entity;
    }

    public static class EntityBean {

        private String publicKey;
        private String sign;

        public String getPublicKey() {
            return publicKey;
        }

        public String getSign() {
            return sign;
        }
    }
}
