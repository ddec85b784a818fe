/*
 * Drop-down popup that lists subject categories and returns the picked category's id and name to a
 * listener. The constructor builds a vertical RecyclerView backed by
 * CourseListClassificationAdapter. It feeds the adapter the whole category map, plus the entries
 * under key "0" as the first level. An item click or a click on the all_tv row notifies the
 * listener and then closes the popup. The panel slides in from above and slides back up on exit.
 * The back key and taps outside also dismiss it.
 */
package com.talrivel.caidiantong.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.adapter.CourseListClassificationAdapter;
import com.talrivel.caidiantong.entity.VocationNewEntity;
import com.talrivel.caidiantong.util.DimensUtils;

import java.util.HashMap;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class ClassificationPop extends BasePopupWindow {

    private final CourseListClassificationAdapter classificationAdapter;
    private OnSubjectItemClickListener listener;
    private String type;

    /**
     * The first level is read from key "0" of classList. type must not be null, since equals is
     * called on it. The lookups right after super rely on the layout from onCreatePopupView
     * already being in place.
     */
    public ClassificationPop(Context context, HashMap<String, List<VocationNewEntity.chilllBean>> classList, String type) {
        super(context);
        this.setBackPressEnable(true);
        this.setDismissWhenTouchOuside(true);
        this.type = type;
        RecyclerView classificationLV = (RecyclerView) findViewById(R.id.popup_classification_recyclerView);
        List<VocationNewEntity.chilllBean> courseSubjects = classList.get("0");
        classificationLV.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        classificationAdapter = new CourseListClassificationAdapter(getContext(), R.layout.item_chooselesson_classification_vocational, classList, courseSubjects);
        classificationLV.setAdapter(classificationAdapter);
        classificationAdapter.setOnClassificationClickListener(new CourseListClassificationAdapter.OnClassificationClickListener() {
            @Override
            public void onClassificationClick(int id, String name) {
                listener.onSubjectItemClick(id, name);
                ClassificationPop.this.dismiss();
            }
        });
        TextView allTV = (TextView) findViewById(R.id.all_tv);
        // For "examreal" the all_tv row is hidden, so only category items can be picked.
        if (type.equals("examreal")) {
            allTV.setVisibility(View.GONE);
        }
        allTV.setOnClickListener(v -> {
            // The all_tv row reports id 0 with the label 全部.
            listener.onSubjectItemClick(0, "全部");
            ClassificationPop.this.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    public void setOnSubjectItemClickListener(OnSubjectItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected Animation initShowAnimation() {
        // The panel starts 600 dp above its resting place and slides down in 250 ms. dipToPx turns
        // the dp distance into pixels for the current screen density.
        TranslateAnimation anim = new TranslateAnimation(0, 0, -DimensUtils.dipToPx(getContext(), 600), 0);
        anim.setDuration(250);
        return anim;
    }

    @Override
    protected Animation initExitAnimation() {
        TranslateAnimation anim = new TranslateAnimation(0, 0, 0, -DimensUtils.dipToPx(getContext(), 600));
        anim.setDuration(250);
        // On the way up, OvershootInterpolator carries the panel slightly past its end point
        // before it settles.
        anim.setInterpolator(new OvershootInterpolator());
        return anim;
    }

    @Override
    public View getClickToDismissView() {
        // Uses the whole popup view as the click-to-dismiss area.
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_classification_from_top);
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_anima);
    }

    public interface OnSubjectItemClickListener {
        void onSubjectItemClick(int id, String name);
    }
}
