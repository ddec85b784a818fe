/*
 * Binds one editable blank per FillInEntity of a fill-in question and writes what the user types
 * back into the shared list. Each edit posts an ExamFillInMessage on the EventBus, so a subscriber
 * can store the answers. Whether that message is the top-level or the sub-question kind depends on
 * setIsSub, which is read when the user types. Each edit also sets the shared ExamCardEntity's
 * finish flag. Recycled EditTexts keep their last watcher in a keyed tag, and each bind removes it
 * before adding a new one, so a field never feeds two watchers.
 */
package com.talrivel.caidiantong.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.exam.entity.ExamCardEntity;
import com.talrivel.caidiantong.exam.entity.ExamFillInMessage;
import com.talrivel.caidiantong.exam.entity.FillInEntity;
import com.talrivel.caidiantong.util.Constant;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 课程考试时 填空题的填空适配器
 */

public class CourseExamFillInAdapter extends BaseQuickAdapter<FillInEntity,
        BaseViewHolder> {

    /**
     * The same list is passed to the base adapter; edits change its elements in place, and the
     * whole list is sent in every message.
     */
    private final List<FillInEntity> data;
    /**
     * Shared with the answer card and other adapters; both binding and editing overwrite its
     * finish flag.
     */
    private final ExamCardEntity examCardEntity;
    private final int questionId;
    //该题所在题目的下标
    private final int questionNum;
    //是不是子题
    private boolean isSub;

    public CourseExamFillInAdapter(@LayoutRes int layoutResId, @Nullable List<FillInEntity> data, int
            questionId, int questionNum, ExamCardEntity examCardEntity) {
        super(layoutResId, data);
        // Kept as a field so the watcher can write edits into the same element objects the base
        // adapter displays.
        this.data = data;
        this.questionId = questionId;
        this.questionNum = questionNum;
        this.examCardEntity = examCardEntity;
    }

    @Override
    protected void convert(BaseViewHolder helper, FillInEntity item) {
        EditText view = helper.getView(R.id.exam_fill_edit);
        helper.addOnClickListener(R.id.exam_fill_edit);
        helper.setText(R.id.exam_fill_num, item.getQuestionNum());
        // The watcher below copies text only while the field has focus, so filling in the stored
        // answer here is not posted unless the field is focused.
        helper.setText(R.id.exam_fill_edit, item.getQuestionContent());

        // 如果说子题已经做答, 则此处应该有答案
        if (TextUtils.isEmpty(item.getQuestionContent())) {
            examCardEntity.setFinish(false);
        } else {
            examCardEntity.setFinish(true);
        }

        final EditText editText = helper.getView(R.id.exam_fill_edit);
        // The plain tag holds the position this field was bound for. The watcher compares it with
        // the holder's current position, so a field whose holder has moved ignores the change.
        editText.setTag(helper.getAdapterPosition());
        // The keyed tag holds the watcher from the previous bind. Removing it stops a reused
        // EditText from running old watchers that write into other rows.
        Object oldWatcher = editText.getTag(R.id.exam_fill_edit);
        if (oldWatcher instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int
                    i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable charSequence) {
                if ((int) editText.getTag() == helper.getAdapterPosition()) {
                    if (null != editText && editText.hasFocus()) {
                        //把修改的值同步到data
                        data.get(helper.getAdapterPosition()).setQuestionContent
                                (charSequence.toString());
                        //给Activity发消息
                        // 作为大题
                        if (!isSub) {
                            // This flag marks a top-level fill-in question. Receivers filter by
                            // questionId and get the whole blank list.
                            ExamFillInMessage examFillInMessage = new ExamFillInMessage();
                            examFillInMessage.msgFlag = Constant.EXAM_FRG_TO_ACTIVITY_FILL_IN;
                            examFillInMessage.questionId = questionId;// 只需要根据题目id来做筛选
                            // The whole blank list is sent, not just the edited blank, so the
                            // receiver gets every answer of the question at once.
                            examFillInMessage.fillInEntityList = data;
                            examFillInMessage.examCardEntity = examCardEntity;
                            EventBus.getDefault().post(examFillInMessage);
                            // 作为子题
                        } else {
                            // This flag marks a fill-in sub-question. questionNum locates the
                            // sub-question inside its parent question.
                            ExamFillInMessage examFillInMessage = new ExamFillInMessage();
                            examFillInMessage.msgFlag = Constant.EXAM_FRG_TO_ACTIVITY_SUB_FILLIN;
                            examFillInMessage.questionId = questionId;// 只需要根据题目id来做筛选
                            examFillInMessage.questionNum = questionNum;// 子题所在大题的位置
                            examFillInMessage.fillInEntityList = data;
                            EventBus.getDefault().post(examFillInMessage);
                        }
                        // Unlike the bind-time check, this looks only at the blank just edited.
                        if (TextUtils.isEmpty(charSequence.toString())) {
                            examCardEntity.setFinish(false);
                        } else {
                            examCardEntity.setFinish(true);
                        }
                        Log.i("lalala", "填空题----editText监听---空编号:" + helper
                                .getAdapterPosition() + "---内容:" + charSequence.toString());
                    }
                }
            }
        };
        editText.addTextChangedListener(watcher);
        editText.setTag(R.id.exam_fill_edit, watcher);
    }

    /**
     * Must be called before the user types, because afterTextChanged reads isSub at that moment to
     * choose the message kind.
     */
    public void setIsSub(boolean isSub) {
        this.isSub = isSub;
    }
}
