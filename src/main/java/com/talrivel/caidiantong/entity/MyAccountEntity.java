/*
 * Wraps one balance value one level down; getEntity().getBalance() throws when entity is null.
 */
package com.talrivel.caidiantong.entity;

public class MyAccountEntity {

    private EntityBean entity;

    public EntityBean getEntity() {
        return entity;
    }

    public static class EntityBean {

        private double balance;

        public double getBalance() {
            return balance;
        }
    }
}
