/*
 * Shows a two-level subject picker for exams: tapping a top-level subject row expands or collapses
 * its child rows. Each row's exam button reports a pair of ids to the OnLoreIdClickListener:
 * parentId 0 and the subject id for a top row, or the child's parentId and id for a child row. The
 * listener must be set through setOnLoreIdClickListener before any button is tapped, since the
 * click handlers call it without a check.
 */
package com.talrivel.caidiantong.exam.adapter;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.exam.entity.ExamSelectSubject;

import java.util.List;

/**
 * 考试选择学科内容适配器
 */

public class ExamSubjectAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * View type 1 binds the child layout item_exam_sites_two and 0 the subject layout
     * item_exam_sites_one; each item reports its type through MultiItemEntity.
     */
    public static final int TYPE_EXAMPROGRAM = 1;
    public static final int TYPE_EXAMCHAPTER = 0;
    private OnLoreIdClickListener onLoreIdClickListener;

    public ExamSubjectAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_EXAMCHAPTER, R.layout.item_exam_sites_one);
        addItemType(TYPE_EXAMPROGRAM, R.layout.item_exam_sites_two);
    }


    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        Log.i("ceshilala", helper.getAdapterPosition() + "-----------1");
        // Items of view type 0 must be ExamSelectSubject.EntityBean and those of type 1
        // ChildSubjectListBean, or the casts below throw.
        switch (helper.getItemViewType()) {
            case TYPE_EXAMCHAPTER:
                Log.i("ceshilala", helper.getAdapterPosition() + "-----------2");
                final ExamSelectSubject.EntityBean lvfather = (ExamSelectSubject.EntityBean) item;
                helper.setText(R.id.sites_one_name, lvfather.getSubjectName());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, not bind time, because expanding or
                        // collapsing rows above shifts it.
                        int pos = helper.getAdapterPosition();
                        if (lvfather.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                helper.getView(R.id.sites_goto_exam).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A top-level subject reports 0 as its parent id.
                        onLoreIdClickListener.onLoreIdClick(0, lvfather.getId());
                    }
                });
                break;
            case TYPE_EXAMPROGRAM:

                final ExamSelectSubject.EntityBean.ChildSubjectListBean lv1 = (ExamSelectSubject.EntityBean.ChildSubjectListBean) item;

                helper.setText(R.id.sites_two_name, lv1.getSubjectName());
                helper.setVisible(R.id.sites_goto_exam_child, true);
                ((LinearLayout) helper.getView(R.id.sites_goto_exam_child)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onLoreIdClickListener.onLoreIdClick(lv1.getParentId(), lv1.getId());
                    }
                });
                break;
        }
    }

    public interface OnLoreIdClickListener {
        void onLoreIdClick(int parentId, int LoreId);
    }

    public void setOnLoreIdClickListener(OnLoreIdClickListener onLoreIdClickListener1) {
        onLoreIdClickListener = onLoreIdClickListener1;
    }
}
