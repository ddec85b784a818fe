/*
 * Holds an action code, an alias and a flag, all fixed at construction. Getters expose only the
 * action and the alias.
 */
package com.talrivel.caidiantong.jpush;

public class TagAliasBean {

    private int action;
    private String alias;
    private boolean aliasAction;

    public TagAliasBean(int action, String alias, boolean aliasAction) {
        this.action = action;
        this.alias = alias;
        this.aliasAction = aliasAction;
    }

    public int getAction() {
        return action;
    }

    public String getAlias() {
        return alias;
    }
}
