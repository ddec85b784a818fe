/*
 * Lists subjects and their child subjects in one multi-type list, using the subject layout for
 * type 0 and the child layout for type 1. Subject rows have an add-child control. Its click passes
 * the subject's id to an outside OnStudyListener, which learns which subject's control was tapped.
 */
package com.talrivel.caidiantong.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.entity.LearningEntity;

import java.util.List;

public class LearningSubjectAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Must match the item types the entities report, since these codes pick both the layout and
     * the cast in convert.
     */
    public static final int TYPE_SUBJECTONE = 0;
    public static final int TYPE_SUBJECTWO = 1;

    public interface OnStudyListener {
        void onStudyListener(int id);
    }

    /**
     * Set through setOnStudyListener and called directly from the click handler, so it must be set
     * before any subject row is tapped.
     */
    private OnStudyListener onStudyListener;

    public void setOnStudyListener(OnStudyListener onStudyListener) {
        this.onStudyListener = onStudyListener;
    }

    public LearningSubjectAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_SUBJECTONE, R.layout.item_learning_layout);
        addItemType(TYPE_SUBJECTWO, R.layout.item_learning_child_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_SUBJECTONE:
                final LearningEntity.EntityBean.SubjectListBean oneItem = (LearningEntity.EntityBean.SubjectListBean) item;
                helper.setText(R.id.sub_name, oneItem.getSubjectName());
                LinearLayout add_child_subject = helper.getView(R.id.add_child_subject);
                // A new listener is set on every bind and captures this row's item, so the id
                // reported belongs to the subject currently shown.
                add_child_subject.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        // Reports the subject's id rather than its list position.
                        onStudyListener.onStudyListener(oneItem.getId());
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
                break;
            case TYPE_SUBJECTWO:
                LearningEntity.EntityBean.SubjectListBean.ChildSubjectListBean twoItem = (LearningEntity.EntityBean.SubjectListBean.ChildSubjectListBean) item;
                // Child names get a trailing semicolon, so "Audit" shows as "Audit;".
                helper.setText(R.id.sub_child_name, twoItem.getSubjectName() + ";");
                break;
        }
    }
}
