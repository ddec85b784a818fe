/*
 * Builds a list of four sort options in code and reports the tapped option to a listener as a
 * number from 1 to 4, then closes itself. The list slides in from 200 dp above its resting place
 * over 250 ms. Back press and outside touches also dismiss the popup without reporting a choice.
 */
package com.talrivel.caidiantong.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.util.DimensUtils;

import razerdp.basepopup.BasePopupWindow;

public class SortPop extends BasePopupWindow {
    private OnSortClickListener onSortClickListener;

    public SortPop(Context context) {
        super(context);
        setBackPressEnable(true);
        setDismissWhenTouchOuside(true);
        LinearLayout list = (LinearLayout) findViewById(R.id.pop_list);
        // The strings are not in resource-name order. sortType follows list position: the third
        // row (sort4) reports 3 and the fourth row (sort3) reports 4.
        int[] texts = {R.string.sort1, R.string.sort2, R.string.sort4, R.string.sort3};
        for (int i = 0; i < texts.length; i++) {
            // A final local gives each click lambda its own row's value, since the loop counter
            // cannot be captured.
            final int sortType = i + 1;
            TextView item = new TextView(context);
            item.setText(texts[i]);
            item.setTextSize(15);
            item.setTextColor(0xff333333);
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.setPadding(DimensUtils.dipToPx(context, 16), 0, 0, 0);
            // The listener is called without a null check, so it has to be registered before any
            // row can be tapped. It runs before dismiss.
            item.setOnClickListener(v -> {
                onSortClickListener.onSortClick(sortType);
                dismiss();
            });
            // Each row fills the list's width at a fixed 44 dp height, with 16 dp of start
            // padding.
            list.addView(item, ViewGroup.LayoutParams.MATCH_PARENT, DimensUtils.dipToPx(context, 44));
        }
    }

    public void setOnSortClickListener(OnSortClickListener onSortClickListener) {
        this.onSortClickListener = onSortClickListener;
    }

    public interface OnSortClickListener {
        void onSortClick(int sortType);
    }

    @Override
    protected Animation initShowAnimation() {
        return getTranslateAnimation(-DimensUtils.dipToPx(getContext(), 200), 0, 250);
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.pop_widget_list);
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.pop_list);
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }
}
