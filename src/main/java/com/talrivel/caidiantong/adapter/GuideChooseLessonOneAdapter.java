/*
 * Single-choice list of subjects built on a plain RecyclerView adapter. Each row shows a subject
 * name and a check box, and tapping a row makes it the only checked one. The chosen position is
 * kept in mSelectedPos, where -1 means none, and getSelectedPos hands it to the caller. The old
 * row is unchecked through a payload refresh, so only its check box is rebound.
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
import com.talrivel.caidiantong.entity.VocationNewEntity;

import java.util.ArrayList;
import java.util.List;

public class GuideChooseLessonOneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<VocationNewEntity.chilllBean> mList;
    /**
     * -1 until the first tap. Every bind compares it against the row's position to set the check
     * box.
     */
    private int mSelectedPos = -1;

    public GuideChooseLessonOneAdapter(Context context){
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mList = new ArrayList<>();
    }

    /**
     * Swaps the list without notifying the adapter, so the caller must refresh afterwards.
     * mSelectedPos is not reset and still points at a position.
     */
    public void setDataSource(List<VocationNewEntity.chilllBean> list){
        this.mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContactHolder(mInflater.inflate(R.layout.item_guide_choose_lesson_list,parent,false));
    }

    /**
     * RecyclerView calls the payload overload below, which does all the binding, so this one stays
     * empty.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position, List payloads) {
        final ContactHolder contact = (ContactHolder) holder;
        // An empty payload list means a full bind. A non-empty list comes from the
        // notifyItemChanged call with payload 0 below.
        if (payloads.isEmpty()){
            String subjectName = mList.get(position).getSubjectName();
            contact.subjectName.setText(subjectName);
            contact.checkBox.setChecked(mSelectedPos == position);
        } else {
            // partial refresh only updates the check state
            contact.checkBox.setChecked(mSelectedPos == position);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Tapping the selected row again does nothing, so a tap can't clear the selection.
                // Example: with row 2 selected, tapping row 5 checks row 5 at once, queues a
                // refresh of row 2, then sets mSelectedPos to 5. When row 2 rebinds, 2 != 5, so it
                // is unchecked.
                if (mSelectedPos != position) {
                    contact.checkBox.setChecked(true);
                    if (mSelectedPos != -1) {
                        notifyItemChanged(mSelectedPos,0);
                    }
                    mSelectedPos = position;
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

    }

    public int getSelectedPos() {
        return mSelectedPos;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ContactHolder extends RecyclerView.ViewHolder {
        public TextView subjectName;
        public CheckBox checkBox;

        public ContactHolder(View view) {
            super(view);
            checkBox = view.findViewById(R.id.item_guide_choose_lesson_ckb);
            subjectName = view.findViewById(R.id.item_guide_choose_lesson_subjectName);
        }
    }
}
