/*
 * Shows a two-level list of knowledge points: chapter rows (type 0) that expand or collapse their
 * sub-point rows when tapped, and sub-point rows (type 1). Each row's go-to button is visible only
 * when the point has questions. Tapping it passes that point's id to the OnLoreIdClickListener set
 * by the host. Every click handler also reports the click to Sensors Analytics.
 */
package com.talrivel.caidiantong.exam.adapter;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.exam.entity.ExamSitesEntity;

import java.util.List;

/**
 * 考场章节列表适配器
 */
public class ExamSitesAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Each item's getItemType value picks one of the two layouts registered in the constructor,
     * and convert casts the item by the same value.
     */
    public static final int TYPE_EXAMCHAPTER = 0;
    public static final int TYPE_EXAMPROGRAM = 1;

    public ExamSitesAdapter(List<MultiItemEntity> list) {
        super(list);
        addItemType(TYPE_EXAMCHAPTER, R.layout.item_exam_sites_one);
        addItemType(TYPE_EXAMPROGRAM, R.layout.item_exam_sites_two);
    }


    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        final int type = helper.getItemViewType();
        switch (type) {
            case TYPE_EXAMCHAPTER:
                // Items of type 0 must be EntityBean instances, or this cast throws
                // ClassCastException.
                final ExamSitesEntity.EntityBean parentBean = (ExamSitesEntity.EntityBean) item;
                helper.setText(R.id.sites_one_name, parentBean.getPointName());

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // The position is read at click time rather than bind time because
                        // expanding or collapsing other chapters shifts rows. expand and collapse
                        // then insert or remove this chapter's sub-items below it.
                        int pos = helper.getAdapterPosition();
                        if (parentBean.isExpanded()) {
                            ExamSitesAdapter.this.collapse(pos);
                        } else {
                            ExamSitesAdapter.this.expand(pos);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                helper.getView(R.id.sites_goto_exam).setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        onLoreIdClickListener.onLoreIdClick(parentBean.getId());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                // setVisible hides with INVISIBLE, so for a point with no questions the button
                // keeps its space and the row layout does not shift.
                if (parentBean.getQuestionCount()==0){
                    helper.setVisible(R.id.sites_goto_exam,false);
                }else {
                    helper.setVisible(R.id.sites_goto_exam,true);
                }
                break;
            case TYPE_EXAMPROGRAM:
                final ExamSitesEntity.EntityBean.SonLoresetPointBean childBean = (ExamSitesEntity.EntityBean.SonLoresetPointBean) item;
                helper.setText(R.id.sites_two_name, childBean.getPointName());
                if (childBean.getQuestionCount()==0){
                    helper.setVisible(R.id.sites_goto_exam_child,false);
                }else {
                    helper.setVisible(R.id.sites_goto_exam_child,true);
                }
                // getOldPosition is captured at bind time and used only in the log message.
                final int pos = helper.getOldPosition();
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        //点击响应
                        Log.i("lala", "子条目点击" + pos);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });

                LinearLayout getView = helper.getView(R.id.sites_goto_exam_child);
                getView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        //去考场
                        onLoreIdClickListener.onLoreIdClick(childBean.getId());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });

                break;
        }
    }

    /**
     * 监听事件
     */
    private OnLoreIdClickListener onLoreIdClickListener;

    /**
     * Must be called before any go-to button is tapped, because the click handlers call the
     * listener without a null check.
     */
    public void setOnLoreIdClickListener(OnLoreIdClickListener onLoreIdClickListener) {
        this.onLoreIdClickListener = onLoreIdClickListener;
    }

    /**
     * Receives the id of the chapter or sub-point whose go-to button was tapped.
     */
    public interface OnLoreIdClickListener {
        void onLoreIdClick(int loreId);
    }
}
