/*
 * Lets the user choose how many questions of each type to include, with one SeekBar row per type.
 * The constructor builds typeData in parallel with data: one TypeBean per entry, in the same
 * order, holding the entry's template id and a count of 0. The SeekBar listener writes the chosen
 * count into the typeData entry at the row's adapter position, and getTypeList returns that list
 * to the caller. Rows index typeData by position, so the two lists must keep the same length and
 * order.
 */
package com.talrivel.caidiantong.exam.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.SeekBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.exam.entity.CustomQuestionEntity;
import com.talrivel.caidiantong.exam.entity.QuestionType;

import java.util.ArrayList;
import java.util.List;

public class ExamFreeTestAdapter extends BaseQuickAdapter<QuestionType.EntityBean, BaseViewHolder> {
    private final List<QuestionType.EntityBean> data;
    private final List<CustomQuestionEntity.ComposeBean.TypeBean> typeData = new ArrayList<>();


    public ExamFreeTestAdapter(@LayoutRes int layoutResId, @Nullable List<QuestionType.EntityBean> data, RecyclerView recyclerView) {
        super(layoutResId, data);
        this.data=data;
        // The constructor reads data.size(), so data must be non-null here.
        int size = data.size();
        for (int i = 0; i <size; i++) {
            CustomQuestionEntity.ComposeBean.TypeBean composeBean=new CustomQuestionEntity.ComposeBean.TypeBean();
            composeBean.setTypeId(data.get(i).getTemplateId() );
            // Counts are stored as strings, and every type starts at 0.
            composeBean.setNumber(String.valueOf(0));
            typeData.add(composeBean);
        }


    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionType.EntityBean item) {
        helper.setText(R.id.free_question_type,item.getTemplateName());
        SeekBar skb = helper.getView(R.id.free_question_totalNum_seek);
        helper.setText(R.id.free_question_totalNum, String.valueOf(item.getQuestionCount()));
        // The question count is parsed to cap the bar, so it must hold a decimal integer. For
        // example, "25" allows a choice from 0 to 25.
        skb.setMax(Integer.parseInt(item.getQuestionCount()));
        skb.setTag(helper.getAdapterPosition());
        // The stored count is restored on every bind, so a row scrolled back into view shows its
        // earlier choice.
        int chosen = Integer.parseInt(typeData.get(helper.getAdapterPosition()).getNumber());
        skb.setProgress(chosen);
        helper.setText(R.id.free_question_Num, String.valueOf(chosen));
        skb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Updates apply only while the bar's tag still equals the holder position, so a
                // recycled bar never writes into another type's count.
                if ((int) skb.getTag() == helper.getAdapterPosition()) {
                    // While dragging, the chosen count for this type is kept in typeData, so a
                    // later rebind of this row restores the selection.
                    typeData.get(helper.getAdapterPosition()).setNumber(String.valueOf(seekBar.getProgress()));
                    helper.setText(R.id.free_question_Num, String.valueOf(seekBar.getProgress()));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            @SensorsDataInstrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                // typeData is updated again when the drag ends.
                if ((int) skb.getTag() == helper.getAdapterPosition()) typeData.get(helper.getAdapterPosition()).setNumber(String.valueOf(seekBar.getProgress()));
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });

    }


    /**
     * Returns the live typeData list itself, after logging each count. Entries follow the
     * constructor's input order.
     */
    public List<CustomQuestionEntity.ComposeBean.TypeBean> getTypeList(){
        for (int i = 0; i <typeData.size() ; i++) {
            Log.i("wtf", "position:" + typeData.get(i).getNumber());
        }
        return typeData;
    }
}
