// Stand-in for the live-room SDK's entry point: the room can't be entered here, so enterRoom reports an error.
package com.baijiahulian.live.ui;

import android.content.Context;

public final class LiveSDKWithUI {
    private LiveSDKWithUI() {
    }

    public static void enterRoom(Context context, String studentCode, String userName, LiveSDKEnterRoomListener listener) {
        listener.onError("无法进入直播间");
    }

    public interface LiveSDKEnterRoomListener {
        void onError(String msg);
    }
}
