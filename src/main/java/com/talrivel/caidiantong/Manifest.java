/*
 * Holds the app's custom permission names as string constants, grouped under a nested permission
 * class.
 */
package com.talrivel.caidiantong;

public final class Manifest {

    public static final class permission {

        public static final String JPUSH_MESSAGE = "com.talrivel.caidiantong.permission.JPUSH_MESSAGE";

        public static final String C2D_MESSAGE = "com.talrivel.caidiantong.permission.C2D_MESSAGE";

        public static final String MIPUSH_RECEIVE = "com.talrivel.caidiantong.permission.MIPUSH_RECEIVE";
    }
}
