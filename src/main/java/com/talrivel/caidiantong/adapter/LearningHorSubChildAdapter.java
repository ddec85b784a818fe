/*
 * Lays out attached subjects and their child subjects in one multi-type list. Type 0 entries use
 * the subject layout and type 1 entries use the child layout, chosen by the type each entity
 * reports. convert casts each item to the bean class for its type, so type 0 items must be
 * attached-subject beans and type 1 items their child beans.
 */
package com.talrivel.caidiantong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.entity.LearningEntity;

import java.util.List;

public class LearningHorSubChildAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * These codes select both the layout registered in the constructor and the cast in convert, so
     * the entities' item types must use the same values.
     */
    public static final int TYPE_SUBJECTONE = 0;
    public static final int TYPE_SUBJECTWO = 1;

    public LearningHorSubChildAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_SUBJECTONE, R.layout.item_learning_layout);
        addItemType(TYPE_SUBJECTWO, R.layout.item_learning_child_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Switches on the holder's view type rather than inspecting the item, so an item whose
        // reported type does not match its class fails at the cast.
        switch (helper.getItemViewType()) {
            case TYPE_SUBJECTONE:
                LearningEntity.EntityBean.AttachSubjectListBean oneItem = (LearningEntity.EntityBean.AttachSubjectListBean) item;
                helper.setText(R.id.sub_name, oneItem.getSubjectName());
                ImageView icon = helper.getView(R.id.icon);
                // Every attached-subject row gets the same fixed icon as its background, whatever
                // the item.
                icon.setBackgroundResource(R.drawable.add_major_icon);
                LinearLayout add_child_subject = helper.getView(R.id.add_child_subject);
                // The add-child control in the shared subject layout is hidden, so these rows
                // offer no add action.
                add_child_subject.setVisibility(View.GONE);
                break;
            case TYPE_SUBJECTWO:
                LearningEntity.EntityBean.AttachSubjectListBean.ChildSubjectListBean twoItem = (LearningEntity.EntityBean.AttachSubjectListBean.ChildSubjectListBean) item;
                // Appends a semicolon to each child name, so "Tax" shows as "Tax;".
                helper.setText(R.id.sub_child_name, twoItem.getSubjectName() + ";");
                break;
        }
    }

    public interface OnStudyListener {
        void onStudyListener(int id);
    }

    /**
     * The listener type belongs to LearningSubjectAdapter, not the interface declared above,
     * and convert never calls it.
     */
    private LearningSubjectAdapter.OnStudyListener onStudyListener;

    public void setOnStudyListener(LearningSubjectAdapter.OnStudyListener onStudyListener) {
        this.onStudyListener = onStudyListener;
    }
}
