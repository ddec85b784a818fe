/*
 * Drops a four-option sort menu from the top, covering time and price in both directions. It
 * reports the choice as a code from 1 to 4 to an OnSortClickListener before closing. The
 * constructor looks up each option in the popup created from popup_exam_sort_from_top and gives it
 * its own listener with a fixed code. Back press and touches outside it or on the popup view also
 * close it.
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

import razerdp.basepopup.BasePopupWindow;

/**
 * 考试排序弹窗
 */
public class ExamSortPop extends BasePopupWindow {
    private OnSortClickListener onSortClickListener;

    public ExamSortPop(Context context) {
        super(context);
        setBackPressEnable(true);
        setDismissWhenTouchOuside(true);

        // The casts assume these ids are TextViews in the layout; only setOnClickListener is used
        // on them.
        TextView timeLowToHigh = (TextView) findViewById(R.id.sort_time_low_to_high);
        timeLowToHigh.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Each handler calls the listener without a null check, so setOnSortClickListener
                // must run before any option is tapped.
                onSortClickListener.onSortClick(1);
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        TextView timeHighTolow = (TextView) findViewById(R.id.sort_time_high_to_low);
        timeHighTolow.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                onSortClickListener.onSortClick(2);
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Codes are fixed per view id, not by position in the layout, so reordering the views in
        // the XML keeps the same codes.
        TextView priceHighTolow = (TextView) findViewById(R.id.sort_price_high_to_low);
        priceHighTolow.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                onSortClickListener.onSortClick(3);
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        TextView priceLowToHigh = (TextView) findViewById(R.id.sort_price_low_to_high);
        priceLowToHigh.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                onSortClickListener.onSortClick(4);
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void setOnSortClickListener(OnSortClickListener onSortClickListener) {
        this.onSortClickListener = onSortClickListener;
    }

    /**
     * This is its own nested type, distinct from ExamOrderPop.OnSortClickListener, which sends 0,
     * 1 and 3 instead.
     */
    public interface OnSortClickListener {
        /**
         * 排序方式被选中
         * @param sortType 排序规则 1 时间从低到高  2 时间从高到低  3 价格从高到低  4价格从低到高
         */
        void onSortClick(int sortType);
    }

    @Override
    protected Animation initShowAnimation() {
        // Enters from 600 (passed through DimensUtils.dipToPx) above its resting place, sliding
        // down in 250 ms with the default interpolator.
        TranslateAnimation animation = new TranslateAnimation(0, 0, -DimensUtils.dipToPx(getContext(), 600), 0);
        animation.setDuration(250);
        return animation;
    }

    @Override
    protected Animation initExitAnimation() {
        // Leaves upward by the same distance in 250 ms. The overshoot interpolator carries it past
        // the end point before it settles.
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
        return createPopupById(R.layout.popup_exam_sort_from_top);
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_anima);
    }
}
