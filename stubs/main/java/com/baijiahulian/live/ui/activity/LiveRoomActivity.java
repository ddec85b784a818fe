// Stand-in for the live-room SDK's room screen settings.
package com.baijiahulian.live.ui.activity;

public final class LiveRoomActivity {
    private static boolean shouldShowTechSupport = true;

    private LiveRoomActivity() {
    }

    public static void setShouldShowTechSupport(boolean show) {
        shouldShowTechSupport = show;
    }
}
