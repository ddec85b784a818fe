/*
 * Binds one row per past exam record. Each row shows an icon chosen by the record's type, its
 * name, creation time and question count, and four action buttons whose visibility follows the
 * record's status and marking values. Each button passes a fixed code and the row's item to the
 * listener set through setOnChildBtnClickListener: 0 for continue, 1 for once again, 2 for look at
 * analysis, 3 for go on evaluating. The click handlers call the listener directly, so it must be
 * set before any button is tapped.
 */
package com.talrivel.caidiantong.exam.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.exam.entity.ExamMyHistoryEntity;
import com.talrivel.caidiantong.exam.view.MixtureTextView;

import java.util.List;

public class ExamHistoricalAdapter extends BaseQuickAdapter<ExamMyHistoryEntity.EntityBean, BaseViewHolder> {
    private final List<ExamMyHistoryEntity.EntityBean> data;
    private ExamHistoricalAdapter.OnChildBtnClickListener listener;

    public ExamHistoricalAdapter(@LayoutRes int layoutResId, @Nullable List<ExamMyHistoryEntity.EntityBean> data) {
        super(layoutResId, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamMyHistoryEntity.EntityBean item) {
        MixtureTextView examNameTV = helper.getView(R.id.id_mixtureTextview);
        ImageView icon = helper.getView(R.id.exam_historical_icon);
        // Only types 1 to 4 set an icon. Any other type leaves the background the recycled view
        // last had.
        switch (item.getType()) {
            case 1:
                icon.setBackgroundResource(R.drawable.exam_true_flag);
                break;
            case 2:
                icon.setBackgroundResource(R.drawable.exam_sites_flag);
                break;
            case 3:
                icon.setBackgroundResource(R.drawable.exam_error_test_flag);
                break;
            case 4:
                icon.setBackgroundResource(R.drawable.exam_free_group_flag);
                break;
        }
        examNameTV.setText(item.getExamName());
        helper.setText(R.id.exam_history_date, item.getCreateTime()).
                setText(R.id.exam_history_questionNum, String.valueOf(item.getQuestionCount()));
        int status = item.getStatus();
        int marking = item.getMarking();
        // Status 1 shows only the continue button and the no-marking label, and status 2 branches
        // on marking. Any other status, or status 2 with a marking outside 1 to 3, changes no
        // visibility, so the row keeps its recycled state.
        switch (status) {
            case 1://继续答题
                // setGone's boolean means visible: true shows the view and false sets it GONE.
                helper.setGone(R.id.exam_history_continue, true).
                        setGone(R.id.exam_history_once_again, false).
                        setGone(R.id.exam_history_look_analysis, false).
                        setGone(R.id.exam_history_go_on_eval, false).
                        setGone(R.id.exam_his_is_marking, false).
                        setGone(R.id.exam_his_no_marking, true);
                break;
            case 2:
                switch (marking) {
                    case 1://继续评卷
                        helper.setGone(R.id.exam_history_continue, false).
                                setGone(R.id.exam_history_once_again, false).
                                setGone(R.id.exam_history_look_analysis, false).
                                setGone(R.id.exam_history_go_on_eval, true).
                                setGone(R.id.exam_his_is_marking, false).
                                setGone(R.id.exam_his_no_marking, true);
                        break;
                    case 2://再来一次|查看解析
                        // Marking 2 shows the once-again and look-analysis buttons together.
                        helper.setGone(R.id.exam_history_continue, false).
                                setGone(R.id.exam_history_once_again, true).
                                setGone(R.id.exam_history_look_analysis, true).
                                setGone(R.id.exam_history_go_on_eval, false).
                                setGone(R.id.exam_his_is_marking, false).
                                setGone(R.id.exam_his_no_marking, true);
                        break;
                    // Marking 3 hides the continue and grading buttons and switches the two marking
                    // labels. The other two action buttons keep the visibility the recycled row last had.
                    case 3://已评卷
                        helper.setGone(R.id.exam_history_continue, false).
                                setGone(R.id.exam_history_go_on_eval, false).
                                setGone(R.id.exam_his_is_marking, true).
                                setGone(R.id.exam_his_no_marking, false);
                        break;
                }
                break;
        }


        // Listeners are replaced on each bind, so each one captures the item of the current row.
        // The first argument is the action code, not the adapter position.
        helper.getView(R.id.exam_history_continue).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                listener.onChildBtnClick(0, item);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        helper.getView(R.id.exam_history_once_again).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                listener.onChildBtnClick(1, item);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        helper.getView(R.id.exam_history_look_analysis).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                listener.onChildBtnClick(2, item);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        helper.getView(R.id.exam_history_go_on_eval).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                listener.onChildBtnClick(3, item);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    public void setOnChildBtnClickListener(OnChildBtnClickListener listener) {
        this.listener = listener;
    }


    /**
     * Receives a tapped action. position is the action code 0 to 3 chosen in convert, not a list
     * position, and itemData is the bound record.
     */
    public interface OnChildBtnClickListener {
        void onChildBtnClick(int position, ExamMyHistoryEntity.EntityBean itemData);
    }


}
