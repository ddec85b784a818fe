// Stand-in for the monitoring agent's ActivityNameResolver.
package com.pelrovo.agent.android.ruem.app;

import android.content.Context;

/**
 * Builds a key for each Context instance from its class name, "@" and its identity hash in hex,
 * such as "...MainActivity@1a2b3c", so two open instances of the same class usually get different
 * keys.
 */
final class ActivityNameResolver {

    private static final ActivityNameResolver instance = new ActivityNameResolver();

    static ActivityNameResolver getInstance() {
        return instance;
    }

    String getActivityKey(Context context) {
        return context.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(context));
    }
}
