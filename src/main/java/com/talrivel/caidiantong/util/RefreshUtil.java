/*
 * Builds a new pull-to-refresh header holder on the application context for each call. It sets a
 * pull-down image and one animation shared by the release-to-refresh and refreshing states; the
 * flag turns load-more on or off.
 */
package com.talrivel.caidiantong.util;

import com.talrivel.caidiantong.DemoApplication;
import com.talrivel.caidiantong.R;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;

public class RefreshUtil {
    public static BGAMeiTuanRefreshViewHolder getRefreshHolder(boolean isLoadingMoreEnabled) {
        BGAMeiTuanRefreshViewHolder holder = new BGAMeiTuanRefreshViewHolder(DemoApplication.getAppContext(), isLoadingMoreEnabled);
        holder.setPullDownImageResource(R.mipmap.bga_refresh_loading01);
        holder.setChangeToReleaseRefreshAnimResId(R.drawable.bga_refresh_loding);
        holder.setRefreshingAnimResId(R.drawable.bga_refresh_loding);
        return holder;
    }
}
