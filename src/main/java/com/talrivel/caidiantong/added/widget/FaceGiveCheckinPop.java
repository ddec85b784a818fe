/*
 * Shows a check-in confirmation popup with the offline course name, catalog name and begin time
 * from a CodeBean. A confirm button calls back to a listener, and a cancel button dismisses. The
 * layout root is kept in rootView when onCreatePopupView runs, and bindEvent looks up every child
 * through it. The confirm action only reaches the caller if setOnActivationClickListener was
 * called.
 */
package com.talrivel.caidiantong.added.widget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.added.bean.CodeBean;

import razerdp.basepopup.BasePopupWindow;

public class FaceGiveCheckinPop extends BasePopupWindow {

    private OnActivationClickListener onActivationClickListener;
    /**
     * Set only in onCreatePopupView. It has no initializer, so a value assigned while the super
     * constructor runs is not reset by field initialization; adding one would clear it before
     * bindEvent.
     */
    private View rootView;

    public FaceGiveCheckinPop(Context context, CodeBean codeBean) {
        super(context);
        // bindEvent runs before any listener can be set, but the click handler reads the field at
        // click time, so a listener set later still takes effect.
        bindEvent(codeBean);
    }

    public void setOnActivationClickListener(OnActivationClickListener onActivationClickListener) {
        this.onActivationClickListener = onActivationClickListener;
    }

    @Override
    protected Animation initShowAnimation() {
        return getDefaultScaleAnimation();
    }

    private void bindEvent(CodeBean codeBean) {
        try {
            TextView face_give_title = rootView.findViewById(R.id.face_give_title);
            TextView face_gice_chapter = rootView.findViewById(R.id.face_gice_chapter);
            TextView face_give_time = rootView.findViewById(R.id.face_give_time);
            // A null codeBean leaves the three texts as the layout defines them, but the buttons
            // are still wired.
            if (codeBean != null) {
                face_give_title.setText(codeBean.getOfflineCourseName());
                face_gice_chapter.setText(codeBean.getCatalogName());
                face_give_time.setText(codeBean.getBeginTime());
            }
            rootView.findViewById(R.id.face_give_sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onActivationClickListener != null) {
                        onActivationClickListener.onActivationClick();
                    }
                }
            });
            rootView.findViewById(R.id.face_give_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        } catch (Exception e) {
            Logger.i(e.getMessage());
        }
    }

    @Override
    public View onCreatePopupView() {
        rootView = createPopupById(R.layout.popup_face_give_checkin);
        return rootView;
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.face_give_ll);
    }

    @Override
    public View getClickToDismissView() {
        // Returns null, so no view is handed to the base class for click-to-dismiss; the cancel
        // button's listener dismisses instead.
        return null;
    }

    public interface OnActivationClickListener {
        void onActivationClick();
    }
}
