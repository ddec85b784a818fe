/*
 * Drops a sort-order menu from the top, reports the tapped option as an integer code to an
 * OnSortClickListener, then closes. The constructor gives each of the three option views its own
 * listener, finding them with findViewById in the popup created by onCreatePopupView. The menu
 * also closes on back press and on touches outside it or on its own view.
 */
package com.talrivel.caidiantong.widget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.util.DimensUtils;

import razerdp.basepopup.BasePopupWindow;

/**
 * 考试排序弹窗
 */
public class ExamOrderPop extends BasePopupWindow {
    private OnSortClickListener onSortClickListener;

    public ExamOrderPop(Context context) {
        super(context);
        setBackPressEnable(true);
        setDismissWhenTouchOuside(true);

        // The codes sent are 0 for tv_order_one, 1 for tv_order_two and 3 for tv_order_four; no
        // view here sends 2.
        findViewById(R.id.tv_order_one).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // There is no null check, so setOnSortClickListener must have been called before
                // any option is tapped, or this throws a NullPointerException.
                onSortClickListener.onSortClick(0);
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        findViewById(R.id.tv_order_two).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                onSortClickListener.onSortClick(1);
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        findViewById(R.id.tv_order_four).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                onSortClickListener.onSortClick(3);
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void setOnSortClickListener(OnSortClickListener onSortClickListener) {
        this.onSortClickListener = onSortClickListener;
    }

    /**
     * This is a separate type from ExamSortPop.OnSortClickListener. The two nested interfaces
     * share a name but are not interchangeable.
     */
    public interface OnSortClickListener {
        /**
         * 排序方式被选中
         * @param sortType 排序规则
         */
        void onSortClick(int sortType);
    }

    @Override
    protected Animation initShowAnimation() {
        TranslateAnimation animation = new TranslateAnimation(0, 0, -DimensUtils.dipToPx(getContext(), 600), 0);
        animation.setDuration(250);
        return animation;
    }

    @Override
    protected Animation initExitAnimation() {
        // The exit reverses the 600 slide over 250 ms, with an overshoot near the end.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, -DimensUtils.dipToPx(getContext(), 600));
        animation.setDuration(250);
        animation.setInterpolator(new OvershootInterpolator());
        return animation;
    }

    @Override
    public View getClickToDismissView() {
        // Returning the whole popup view makes any tap on it count for click-to-dismiss.
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_exam_order_from_top);
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_anima);
    }
}
