/*
 * Binds one EditText per blank of a fill-in question. On every edit it writes the text back into
 * that row's FillInEntity and posts the whole question's answers on the default EventBus. The
 * message type depends on isSub, set through setIsSub after construction: a sub-question message
 * also carries subIndex and a type code, and a normal one does not. index, questionId and
 * examRecordId are fixed by the constructor and copied into every message.
 */
package com.talrivel.caidiantong.exam.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.exam.entity.ExamNormalAnswerMessage;
import com.talrivel.caidiantong.exam.entity.ExamSubAnswerMessage;
import com.talrivel.caidiantong.exam.entity.FillInEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ExamFillInAdapter extends BaseQuickAdapter<FillInEntity, BaseViewHolder> {
    /**
     * Messages carry this value minus one as their position, so index 1 posts position 0.
     */
    private final int index;
    private final List<FillInEntity> data;
    private final int questionNum;

    private boolean isSub;
    private int questionId;
    private int subIndex;
    private int examRecordId;

    public ExamFillInAdapter(@LayoutRes int layoutResId, @Nullable List<FillInEntity> data, int index,
                             int questionNum,int examRecordId, int questionId, int subIndex) {
        super(layoutResId, data);
        this.data = data;
        this.questionNum = questionNum;
        this.index = index;
        this.subIndex = subIndex;
        this.examRecordId = examRecordId;
        this.questionId = questionId;
    }

    @Override
    protected void convert(BaseViewHolder helper, FillInEntity item) {
        helper.setText(R.id.exam_fill_num,item.getQuestionNum());
        helper.setText(R.id.exam_fill_edit,item.getQuestionContent());
        EditText editText = helper.getView(R.id.exam_fill_edit);
        // The bind-time adapter position is kept as the view's plain tag. The watcher compares it
        // with the holder's current position to tell whether this EditText has since been rebound.
        editText.setTag(helper.getAdapterPosition());
        // convert removes the watcher added by the previous bind before adding a new one, so a
        // recycled EditText only ever has the watcher for its current row.
        Object oldWatcher = editText.getTag(R.id.exam_fill_edit);
        if (oldWatcher instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The watcher acts only while the tag still matches the holder position and data
                // is non-null. It then rebuilds the list from every entry in data, so each message
                // holds all blanks. For example, with three blanks and the second one edited, the
                // list is [first, new text, third].
                if ((int)editText.getTag()==helper.getAdapterPosition()&&data!=null){
                    item.setQuestionContent(editable.toString());
                    List<String> list=new ArrayList<>();
                    for (int i = 0; i <data.size() ; i++) {
                        list.add(data.get(i).getQuestionContent());
                    }

                    if(isSub) {
                        ExamSubAnswerMessage message=new ExamSubAnswerMessage();
                        message.position=index-1;
                        message.multi=list;
                        //发送问题id，作为回答问题的凭证
                        message.questionId=questionId;
                        message.type=4;
                        message.index=subIndex;
                        message.examRecordId=examRecordId;
                        EventBus.getDefault().post(message);
                    }else {
                        ExamNormalAnswerMessage message=new ExamNormalAnswerMessage();
                        message.position=index-1;
                        message.multi=list;
                        //发送问题id，作为回答问题的凭证
                        message.questionId=questionId;
                        message.examRecordId=examRecordId;
                        EventBus.getDefault().post(message);
                    }
                }
            }
        };
        editText.addTextChangedListener(watcher);
        // The watcher is stored under the exam_fill_edit key, apart from the plain position tag,
        // so the next bind of this view can find it and remove it.
        editText.setTag(R.id.exam_fill_edit, watcher);


    }

    /**
     * This chooses the message type for all later edits. If it is never called, isSub stays false
     * and ExamNormalAnswerMessage is posted.
     */
    public void setIsSub(boolean isSub){
        this.isSub=isSub;
    }
}
