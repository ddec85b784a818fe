/*
 * Keeps a single shared instance that sets or deletes the push alias through JPushInterface. It
 * caches each set request under its sequence number so a later lookup by sequence can find it.
 */
package com.talrivel.caidiantong.jpush;

import android.content.Context;
import android.util.SparseArray;

import cn.jpush.android.api.JPushInterface;

public class TagAliasOperatorHelper {
    /**
     * Public and starting at 1; nothing in this class changes it.
     */
    public static int sequence = 1;
    private static final TagAliasOperatorHelper INSTANCE = new TagAliasOperatorHelper();
    private final SparseArray<TagAliasBean> actionCache = new SparseArray<>();

    public static TagAliasOperatorHelper getInstance() {
        return INSTANCE;
    }

    public TagAliasBean get(int sequence) {
        return actionCache.get(sequence);
    }

    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        // Action 2 caches the bean and then calls setAlias with the same sequence. Action 3 drops
        // any cached bean and calls deleteAlias. Any other action does nothing.
        if (tagAliasBean.getAction() == 2) {
            actionCache.put(sequence, tagAliasBean);
            JPushInterface.setAlias(context, sequence, tagAliasBean.getAlias());
        } else if (tagAliasBean.getAction() == 3) {
            actionCache.remove(sequence);
            JPushInterface.deleteAlias(context, sequence);
        }
    }
}
