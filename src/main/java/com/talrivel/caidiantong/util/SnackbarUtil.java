/*
 * Returns a short Toast on the view's context. It is not shown until the caller calls show.
 */
package com.talrivel.caidiantong.util;

import android.view.View;
import android.widget.Toast;

public class SnackbarUtil {
    public static Toast ShortSnackbar(View view, String message, int type) {
        return Toast.makeText(view.getContext(), message, Toast.LENGTH_SHORT);
    }
}
