/*
 * Shows a single-choice list of subjects, each row a checkbox and a subject name. The chosen row
 * is kept in mSelectedPos. A click checks the tapped row's box directly and sends a payload update
 * to the previously chosen row, so only that checkbox refreshes. Callers read the choice back
 * through getSelectedPos.
 */
package com.talrivel.caidiantong.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.entity.AllSubjectEntity;

import java.util.ArrayList;
import java.util.List;

public class LearningSubAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mInflater;

    private List<AllSubjectEntity.EntityBean> mList;

    private Context mContext;

    /**
     * -1 means nothing is chosen yet; otherwise this holds the adapter position of the checked
     * row.
     */
    private int mSelectedPos = -1;

    public LearningSubAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mList = new ArrayList<>();
    }

    /**
     * Replaces the list reference without notifying the adapter, so callers must refresh it for
     * new rows to appear.
     */
    public void setDataSource(List<AllSubjectEntity.EntityBean> list) {
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContactHolder(mInflater.inflate(R.layout.item_guide_choose_lesson_list, parent, false));
    }

    /**
     * Left empty because the payload overload below is overridden and handles full binds as well,
     * so RecyclerView never reaches this version.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position, List payloads) {
        final ContactHolder contact = (ContactHolder) holder;

        // An empty payload list means a full bind. A non-empty one, such as the 0 sent on
        // deselection, only re-syncs the checkbox and keeps the name.
        if (payloads.isEmpty()) {
            String subjectName = mList.get(position).getSubjectName();
            contact.subjectName.setText(subjectName);
            contact.checkBox.setChecked(mSelectedPos == position);
        } else {
            contact.checkBox.setChecked(mSelectedPos == position);
        }


        // A fresh listener is set on every bind and replaces the previous one on this row view.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Tapping the row that is already chosen changes nothing, so a choice cannot be
                // cleared by tapping.
                if (mSelectedPos != position) {
                    contact.checkBox.setChecked(true);
                    if (mSelectedPos != -1) {
                        // Moving the choice from row 2 to row 5 checks row 5's box here and sends
                        // payload 0 to row 2, whose rebind unchecks it because mSelectedPos is
                        // then 5.
                        notifyItemChanged(mSelectedPos, 0);
                    }
                    mSelectedPos = position;
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public class ContactHolder extends RecyclerView.ViewHolder {

        public CheckBox checkBox;
        public TextView subjectName;

        public ContactHolder(View itemView) {
            super(itemView);
            this.checkBox = itemView.findViewById(R.id.item_guide_choose_lesson_ckb);
            this.subjectName = itemView.findViewById(R.id.item_guide_choose_lesson_subjectName);
        }
    }

    /**
     * Returns -1 until the user picks a subject.
     */
    public int getSelectedPos() {
        return mSelectedPos;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
