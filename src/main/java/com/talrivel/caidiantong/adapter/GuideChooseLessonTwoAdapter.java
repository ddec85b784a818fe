/*
 * Supplies subject tags to a TagFlowLayout, each inflated from a text view layout and labelled
 * with the subject name.
 */
package com.talrivel.caidiantong.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.entity.VocationNewEntity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class GuideChooseLessonTwoAdapter extends TagAdapter<VocationNewEntity.chilllBean> {

    private final TagFlowLayout flowLayout;

    public GuideChooseLessonTwoAdapter(List<VocationNewEntity.chilllBean> datas, TagFlowLayout flowLayout) {

        super(datas);
        this.flowLayout = flowLayout;
    }

    @Override
    public View getView(FlowLayout parent, int position, VocationNewEntity.chilllBean d) {
        // The flow layout is given as the parent only for layout parameters. attachToRoot is
        // false, so the view is returned unattached for the flow layout to place.
        TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guide_choose_lesson_tv, flowLayout, false);
        tv.setText(d.getSubjectName());
        return tv;
    }

}
