/*
 * Click listener that forwards a click to onIClick only when 1000 ms have passed since this
 * instance last forwarded one; faster clicks are dropped, not queued.
 */
package com.talrivel.caidiantong.util;

import android.view.View;

public abstract class ClickProxy implements View.OnClickListener {
    private long lastClickTime;

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= 1000) {
            lastClickTime = now;
            onIClick(v);
        }
    }

    protected abstract void onIClick(View v);
}
