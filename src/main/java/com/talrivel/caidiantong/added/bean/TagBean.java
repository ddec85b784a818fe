/*
 * Simple id and name pair. Both values are set once in the constructor and no setters exist.
 */
package com.talrivel.caidiantong.added.bean;

public class TagBean {

    private int id;
    private String name;

    public TagBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
