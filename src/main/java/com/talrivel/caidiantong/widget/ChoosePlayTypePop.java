/*
 * Popup that asks whether an item should play as video or as audio. It forwards that choice,
 * together with item details stored beforehand, to a listener. The caller passes the details
 * through setData and then shows the popup. A tap on the video or audio button calls back with the
 * stored details plus the chosen mode, then closes the popup. Touches outside the card do not
 * close it, but the back key does.
 */
package com.talrivel.caidiantong.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talrivel.caidiantong.R;

import razerdp.basepopup.BasePopupWindow;

public class ChoosePlayTypePop extends BasePopupWindow implements View.OnClickListener {

    private OnChoosePlayClickListener onChoosePlayClickListener;
    /**
     * Holds the inflated layout. It is null until onCreatePopupView runs.
     */
    private View groupView;
    private int index;
    private String catalogName;
    private String downloadId;
    private String videoCode;
    private String imageUrl;
    private boolean isCatalog;
    private boolean isVideo;

    public ChoosePlayTypePop(Context context) {
        super(context);
        setBackPressEnable(true);
        setDismissWhenTouchOuside(false);
        bindEvent();
    }

    /**
     * Buttons get listeners only if groupView is already inflated when the constructor calls this.
     */
    private void bindEvent() {
        if (groupView != null) {
            groupView.findViewById(R.id.change_play_video).setOnClickListener(this);
            groupView.findViewById(R.id.change_play_audio).setOnClickListener(this);
            groupView.findViewById(R.id.change_play_cancel).setOnClickListener(this);
        }
    }

    @Override
    protected Animation initShowAnimation() {
        return getDefaultScaleAnimation();
    }

    @Override
    public View getClickToDismissView() {
        // No tap-to-dismiss area is supplied. With setDismissWhenTouchOuside(false), the popup's
        // own ways to close are its buttons and the back key.
        return null;
    }

    @Override
    public View onCreatePopupView() {
        groupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_choose_type_exit, null);
        return groupView;
    }

    @Override
    public View initAnimaView() {
        return groupView.findViewById(R.id.change_play_pop_card_view);
    }

    /**
     * Call this before a button is tapped; otherwise the callback receives the defaults false, 0
     * and null. The stored isVideo is not what the callback sends, because the tapped button
     * decides that value.
     */
    public void setData(boolean isCatalog, boolean isVideo, int index, String catalogName, String downloadId, String videoCode, String imageUrl) {
        this.isCatalog = isCatalog;
        this.isVideo = isVideo;
        this.index = index;
        this.catalogName = catalogName;
        this.downloadId = downloadId;
        this.videoCode = videoCode;
        this.imageUrl = imageUrl;
    }

    public void setOnChoosePlayClickListener(OnChoosePlayClickListener onChoosePlayClickListener) {
        this.onChoosePlayClickListener = onChoosePlayClickListener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Video sends isVideo true and audio sends false. For these two buttons the listener runs
        // before dismiss and must not be null. Cancel closes the popup without calling the
        // listener.
        switch (v.getId()) {
            case R.id.change_play_video:
                onChoosePlayClickListener.onChoosePlayClick(isCatalog, true, index, catalogName, downloadId, videoCode, imageUrl);
                ChoosePlayTypePop.this.dismiss();
                break;
            case R.id.change_play_audio:
                onChoosePlayClickListener.onChoosePlayClick(isCatalog, false, index, catalogName, downloadId, videoCode, imageUrl);
                ChoosePlayTypePop.this.dismiss();
                break;
            case R.id.change_play_cancel:
                ChoosePlayTypePop.this.dismiss();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface OnChoosePlayClickListener {
        void onChoosePlayClick(boolean isCatalog, boolean isVideo, int index, String catalogName, String downloadId, String videoCode, String imageUrl);
    }
}
