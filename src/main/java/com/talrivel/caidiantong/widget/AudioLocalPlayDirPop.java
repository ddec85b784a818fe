/*
 * Full-width popup that lists downloaded catalog entries for local playback. The entries sit in a
 * DownloadNewAdapter whose groups are expanded on creation and after each data change. A click on
 * a downloaded entry is forwarded unchanged to an OnDirItemClickLister, and the close button
 * dismisses the popup. The other adapter callbacks are left empty.
 */
package com.talrivel.caidiantong.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.adapter.DownloadNewAdapter;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class AudioLocalPlayDirPop extends BasePopupWindow implements View.OnClickListener, DownloadNewAdapter.OnDownloadedClickListener {
    private final DownloadNewAdapter downloadNewAdapter;
    private OnDirItemClickLister listener;
    private List<MultiItemEntity> dirDatas;


    public AudioLocalPlayDirPop(Context context, ArrayList<MultiItemEntity> list) {
        // The popup spans the screen width and is as tall as its content.
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setAutoLocatePopup(true);
        if (dirDatas == null) {
            dirDatas = new ArrayList<>();
        } else {
            dirDatas.clear();
        }

        // Views can be looked up right after super because the popup layout from onCreatePopupView
        // already exists at this point.
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.popup_audio_local_dir_recyclerView);
        findViewById(R.id.close_local_audio_pop).setOnClickListener(this);

        // The adapter is built from the list passed in; dirDatas is not given to it.
        downloadNewAdapter = new DownloadNewAdapter(list);
        downloadNewAdapter.setOnDownloadedClickListener(this);
        recyclerView.setAdapter(downloadNewAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Expands every catalog group so its downloaded entries show without tapping.
        downloadNewAdapter.expandAll();
    }

    @Override
    public void checkEvent() {

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.close_local_audio_pop) {
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDeleteDownloadedClick(int position) {

    }

    @Override
    public void onDirDownloadedClick(boolean isCatalog, boolean isVideo, int index, String catalogName, String downloadId, String url, String imageUrl, boolean hasBothFormats) {
        // Passes all the click details through; the listener must be set before any entry is
        // clicked.
        listener.onDirItemClick(isCatalog, isVideo, index, catalogName, downloadId, url, imageUrl, hasBothFormats);
    }

    @Override
    public void addBrother(String courseName) {

    }

    @Override
    public void removeBrother(String courseName) {

    }

    /**
     * Replaces the adapter data and expands the groups again so new entries are visible as well.
     */
    public void setDirData(ArrayList<MultiItemEntity> list) {
        downloadNewAdapter.setNewData(list);
        downloadNewAdapter.expandAll();
    }

    public void setOnDirItemClickLister(OnDirItemClickLister listener) {
        this.listener = listener;
    }

    @Override
    public View getClickToDismissView() {
        // With null, no view is set to dismiss the popup on touch; the close button dismisses it.
        return null;
    }

    @Override
    protected Animation initShowAnimation() {
        // Slides the popup in from an offset of 500 to 0, with 300 as the duration.
        return getTranslateAnimation(500, 0, 300);
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_audio_loacl_play_dir);
    }

    @Override
    public View initAnimaView() {
        // The container with this id is the view that the show animation moves.
        return findViewById(R.id.popup_anima);
    }

    public interface OnDirItemClickLister {
        void onDirItemClick(boolean isCatalog, boolean isVideo, int index, String catalogName, String downloadId, String url, String imageUrl, boolean hasBothFormats);

    }
}
