/*
 * Drops a menu of five exam types from the top and keeps one selected item among them, reporting
 * the tapped item's index and text to an OnTypeClickListener. The constructor collects the five
 * text views into list, clears their selected state and marks the first one. It then gives each
 * view a MyOnClickListener holding its index. A tap moves the selection, notifies the listener if
 * one is set, and closes the popup.
 */
package com.talrivel.caidiantong.widget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.util.DimensUtils;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 考试类型弹窗
 */
public class ExamTypePop extends BasePopupWindow {

    /**
     * 保存所有的TextView
     */
    private List<TextView> list;

    private OnTypeClickListener onTypeClickListener;

    public ExamTypePop(Context context) {
        super(context);
        setBackPressEnable(true);
        setDismissWhenTouchOuside(true);
        // The order of these adds fixes the positions 0 to 4 that the listener receives.
        list = new ArrayList<>();
        list.add((TextView) findViewById(R.id.tv_type_one));
        list.add((TextView) findViewById(R.id.tv_type_two));
        list.add((TextView) findViewById(R.id.tv_type_three));
        list.add((TextView) findViewById(R.id.tv_type_four));
        list.add((TextView) findViewById(R.id.tv_type_five));
        cancelAllSelect();
        // The first type starts selected until another is tapped, and nothing here resets the
        // selection between later shows of the same instance.
        list.get(0).setSelected(true);
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setOnClickListener(new MyOnClickListener(i));
        }
    }

    private class MyOnClickListener implements View.OnClickListener {
        /**
         * The index is captured per view at construction, so each handler reports its own
         * position.
         */
        private int position;

        public MyOnClickListener(int i) {
            position = i;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            cancelAllSelect();
            TextView tv = (TextView) v;
            tv.setSelected(true);
            // A missing listener is tolerated here: the selection still moves and the popup still
            // closes.
            if (onTypeClickListener != null) {
                onTypeClickListener.onTypeClick(position, tv.getText().toString());
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }


    /**
     * 清除所有的选中
     */
    private void cancelAllSelect() {
        // Returns early if list has not been built yet; the constructor calls this only after
        // filling it.
        if (list == null) {
            return;
        }
        for (TextView tv : list) {
            tv.setSelected(false);
        }
    }

    public ExamTypePop.OnTypeClickListener getOnTypeClickListener() {
        return onTypeClickListener;
    }

    /**
     * 设置点击事件
     */
    public void setOnTypeClickListener(ExamTypePop.OnTypeClickListener onTypeClickListener) {
        this.onTypeClickListener = onTypeClickListener;
    }

    public interface OnTypeClickListener {

        public void onTypeClick(int positon, String name);
    }

    @Override
    protected Animation initShowAnimation() {
        TranslateAnimation animation = new TranslateAnimation(0, 0, -DimensUtils.dipToPx(getContext(), 600), 0);
        animation.setDuration(250);
        return animation;
    }

    @Override
    protected Animation initExitAnimation() {
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, -DimensUtils.dipToPx(getContext(), 600));
        animation.setDuration(250);
        animation.setInterpolator(new OvershootInterpolator());
        return animation;
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_exam_type_from_top);
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_anima);
    }
}
