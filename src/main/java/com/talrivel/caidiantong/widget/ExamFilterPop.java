/*
 * Drops a year filter panel down from the top, lets the user pick tags from a year list, and hands
 * the picked label to an OnFilterOKClickListener when OK is tapped. The constructor builds the
 * labels, wraps them in TagFlowLayoutAdapter for the flow layout, and wires the OK and clear
 * buttons. OK maps the layout's selected indices back into the same label list, so yearDatas and
 * the adapter must stay in the same order. Back press and outside touches also dismiss the panel.
 */
package com.talrivel.caidiantong.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.util.DimensUtils;
import com.talrivel.caidiantong.util.TimeUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 考试界面筛选弹窗
 */
public class ExamFilterPop extends BasePopupWindow {


    private final TagFlowLayout yearFlowlayout;
    private OnFilterOKClickListener onFilterOKClickListener;

    public ExamFilterPop(Context context) {
        super(context);
        setBackPressEnable(true);
        setDismissWhenTouchOuside(true);

        // endYear is exclusive. If getSysYear returns 2020, endYear is 2023 and the loop adds 2014
        // through 2022, giving ten labels with the all-courses text at index 0.
        int endYear = TimeUtils.getSysYear() + 3;
        final List<String> yearDatas = new ArrayList<>();
        //手动制定所有班级为第一个选项
        yearDatas.add(context.getResources().getString(R.string.all_course));
        for (int i = 2014; i < endYear; i++) {
            yearDatas.add(String.valueOf(i));
        }
        yearFlowlayout = (TagFlowLayout) findViewById(R.id.filter_year_flowlayout);
        TagFlowLayoutAdapter yearAdapter = new TagFlowLayoutAdapter(yearDatas, yearFlowlayout);
        yearFlowlayout.setAdapter(yearAdapter);
        yearFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });

        TextView filterOK = (TextView) findViewById(R.id.filter_ok);
        filterOK.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Only the last index the loop visits is kept, so with several tags selected one
                // label wins. With none selected, the initial value is passed on.
                String filterOKYear = "";
                for (int index : yearFlowlayout.getSelectedList()) {
                    filterOKYear = yearDatas.get(index);
                }
                // The listener is called without a null check, so it must be set before OK is
                // tapped.
                onFilterOKClickListener.onFilterOKClick(filterOKYear);
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        TextView filterCLeaning = (TextView) findViewById(R.id.filter_clean);
        filterCLeaning.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Asks the layout to rebuild from its adapter; the label list itself is not
                // changed.
                yearFlowlayout.onChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void setOnFilterOKClickListener(OnFilterOKClickListener onFilterOKClickListener) {
        this.onFilterOKClickListener = onFilterOKClickListener;
    }

    @Override
    protected Animation initShowAnimation() {
        // Starts 600 (passed through DimensUtils.dipToPx) above its resting place and slides down
        // to it in 250 ms.
        TranslateAnimation animation = new TranslateAnimation(0, 0, -DimensUtils.dipToPx(getContext(), 600), 0);
        animation.setDuration(250);
        return animation;
    }

    @Override
    protected Animation initExitAnimation() {
        // Slides back up by the same distance in 250 ms. The overshoot interpolator carries it
        // past the end point before it settles.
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
        return createPopupById(R.layout.popup_exam_filter_from_top);
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_anima);
    }

    public interface OnFilterOKClickListener {
        /**
         * 确定按钮被点击
         *
         * @param years 被选中的项
         */
        void onFilterOKClick(String years);
    }

    public class TagFlowLayoutAdapter extends TagAdapter<String> {
        private final TagFlowLayout flowLayout;

        public TagFlowLayoutAdapter(List<String> datas, TagFlowLayout flowLayout) {
            super(datas);
            this.flowLayout = flowLayout;
        }

        @Override
        public View getView(FlowLayout parent, int position, String s) {
            // Inflating against flowLayout with attachToRoot false gives the item layout
            // parameters from that parent, while TagFlowLayout still does the adding of the view.
            TextView chapterName = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_course_list_tv, flowLayout, false);
            chapterName.setText(s);
            return chapterName;
        }
    }
}
