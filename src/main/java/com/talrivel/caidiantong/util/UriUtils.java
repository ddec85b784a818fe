package com.talrivel.caidiantong.util;

import android.net.Uri;
import android.text.TextUtils;

import com.talrivel.caidiantong.DemoApplication;

public class UriUtils {
    private static Uri uri;
    private static String path = Constant.STRINGDEFAULT;
    private static int resId = Constant.INTDEFAULT;

    public static Uri getUri(int type, String pathStr) {
        path = pathStr;
        return !TextUtils.isEmpty(path) ? UriTool(type) : null;
    }

    public static Uri getUri(int type, int id) {
        resId = id;
        return UriTool(type);
    }


    /**
     * A call can use a path or id stored by an earlier call, since both stay in the static fields.
     */
    public static Uri UriTool(int type) {
        if ((type == Constant.ONLINEPIC) && (path != Constant.STRINGDEFAULT)){
            uri = Uri.parse(path);
        }else if ((type == Constant.LOCALRESOURCE) && (resId != Constant.INTDEFAULT)){
            uri = Uri.parse("res://" +
                    DemoApplication.getAppContext().getPackageName() +
                    "/" + resId);
        }
        // When neither branch applies, the Uri left from an earlier call is returned, or null if
        // none was ever built.
        return uri;
    }
}
