/*
 * Supplies a TagFlowLayout with one inflated text view per child subject, each showing that
 * subject's name.
 */
package com.talrivel.caidiantong.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.entity.AllChildSubjectEntity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class LearningChildSubAdapter extends TagAdapter<AllChildSubjectEntity.EntityBean> {
    /**
     * Used only as the parent when inflating tags, so they get layout params suited to this flow
     * layout.
     */
    private final TagFlowLayout flowLayout;

    public LearningChildSubAdapter(List<AllChildSubjectEntity.EntityBean> datas, TagFlowLayout flowLayout) {
        super(datas);


        this.flowLayout = flowLayout;
    }


    @Override
    public View getView(FlowLayout parent, int position, AllChildSubjectEntity.EntityBean subjectBean) {
        // Inflates with attachToRoot false so the flow layout adds the returned view itself. The
        // parent argument only provides the context.
        TextView tv = (TextView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_guide_choose_lesson_tv,
                         flowLayout, false);
        tv.setText(subjectBean.getSubjectName());
        return tv;
    }


}
