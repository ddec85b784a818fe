/*
 * Renders a list of parent subjects, each row showing the subject name above a flow of tag chips
 * for its child subjects, and reports any tapped subject back through one listener. On every bind,
 * convert looks up the row's children in the map given to the constructor and installs a fresh tag
 * adapter on the row's flow layout, so a recycled row never keeps another row's chips. A tap on
 * the name and a tap on a chip both end in onClassificationClick with an id and a name, so the
 * receiver gets the same call for a parent or a child subject.
 */
package com.talrivel.caidiantong.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.entity.VocationNewEntity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CourseListClassificationAdapter extends BaseQuickAdapter<VocationNewEntity.chilllBean, BaseViewHolder> {
    private  Context context;
    private OnClassificationClickListener listener;
    /**
     * Maps a parent id, as text, to its child subjects; it is read at bind time, so a change to it
     * shows only once the affected rows are bound again.
     */
    private HashMap<String, List<VocationNewEntity.chilllBean>> dataMap;
    private int tempPosition=-1;

    private TextView subjectView;
    public CourseListClassificationAdapter(Context context, @LayoutRes int layoutResId, @Nullable HashMap<String, List<VocationNewEntity.chilllBean>> dataMap, List<VocationNewEntity.chilllBean> list) {
        super(layoutResId, list);
        this.context = context;
        this.dataMap = dataMap;
    }

    @Override
    protected void convert(BaseViewHolder helper, final VocationNewEntity.chilllBean item) {
        final int position = helper.getAdapterPosition();
        helper.setText(R.id.item_classification_vocationName, item.getSubjectName());
        TagFlowLayout tagFlowLayout= helper.getView(R.id.item_choose_lesson_flowlayout);
        (helper.getView(R.id.item_classification_vocationName)).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // The listener is used without a null check, so setOnClassificationClickListener
                // has to run before any row can be tapped.
                listener.onClassificationClick(item.getId(),item.getSubjectName());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Keys are the id as text, so id 12 is looked up as "12"; an id with no entry gets an
        // empty flow layout with no tag click listener.
        final List<VocationNewEntity.chilllBean> childList=dataMap.get(""+item.getId());
        if (childList !=null){
            // A new adapter on every bind replaces whatever chips the recycled flow layout held
            // for the row it showed before.
            tagFlowLayout.setAdapter(new TagFlowLayoutAdapter(childList,tagFlowLayout));
            tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    //重新选择后，刷新显示文本
                    tagFlowLayout.onChanged();
                    // Here position is the chip's index in childList, not the row's adapter
                    // position; tapping the third chip reports the id and name of
                    // childList.get(2).
                    listener.onClassificationClick(childList.get(position).getId(),childList.get(position).getSubjectName());
                    return true;
                }
            });
        } else {
            // An empty adapter and a null tag listener clear both the chips and the click handler
            // left over from the row this view last showed.
            tagFlowLayout.setAdapter(new TagFlowLayoutAdapter(new ArrayList<VocationNewEntity.chilllBean>(),tagFlowLayout));
            tagFlowLayout.setOnTagClickListener(null);
        }
    }
    public void setOnClassificationClickListener(OnClassificationClickListener listener) {
        this.listener = listener;
    }
    public interface OnClassificationClickListener {
        void onClassificationClick(int id,String name);
    }

    /**
     * Inflates one TextView chip per child subject for a single flow layout, with the subject name
     * as its text.
     */
    public class TagFlowLayoutAdapter extends TagAdapter<VocationNewEntity.chilllBean>{
        private final TagFlowLayout flowLayout;

        public TagFlowLayoutAdapter(List<VocationNewEntity.chilllBean> datas, TagFlowLayout flowLayout) {
        super(datas);
            this.flowLayout = flowLayout;
    }

        @Override
        public View getView(FlowLayout parent, int position, VocationNewEntity.chilllBean item) {
            //item_guide_choose_lesson_tv
            subjectView=(TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guide_choose_lesson_tv, flowLayout, false);
            subjectView.setText(item.getSubjectName());
            return subjectView;
        }
}
}
