/*
 * Renders the sub-questions of one composite exam question in a sectioned RecyclerView. Each
 * section head shows a sub-question's rich-text stem, and the row after it shows that
 * sub-question's answer area. convert picks the answer area by sub-question type: types 1 to 3 get
 * a nested ExamOptionAdapter list, type 4 an ExamFillInAdapter of blanks, and type 5 a free-text
 * EditText. Answer changes are written as ExamSubAnswerMessage objects and posted on the default
 * EventBus, tagged with this question's index, questionId and examRecordId. setIsShowAnswer
 * switches every row into a review mode that adds the correct answer, the analysis and an optional
 * audio button whose taps go to the registered OnExamAudioClickListener.
 */
package com.talrivel.caidiantong.exam.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.exam.acticity.ExamPhotoActivity;
import com.talrivel.caidiantong.exam.entity.ExamQuestionEntity;
import com.talrivel.caidiantong.exam.entity.ExamSubTrunkSection;
import com.talrivel.caidiantong.exam.entity.ExamSubAnswerMessage;
import com.talrivel.caidiantong.exam.entity.FillInEntity;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.StringUtils;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichTextConfig;
import com.zzhoujay.richtext.callback.DrawableGetter;
import com.zzhoujay.richtext.callback.ImageFixCallback;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 子题Adapter
 */
public class ExamSubTrunkAdapter extends BaseSectionQuickAdapter<ExamSubTrunkSection, BaseViewHolder> implements OnImageClickListener {
    /**
     * When true, each bind adds the answer and analysis area to the row. It changes only through
     * setIsShowAnswer, which also rebinds every row.
     */
    private boolean isShowAnswer;
    /**
     * Both ids are set once in the constructor and copied unchanged into every
     * ExamSubAnswerMessage and into each ExamFillInAdapter.
     */
    private int questionId, examRecordId;
    /**
     * Position of the parent question as given by the caller. Messages carry index - 1 as their
     * position, so index 5 is posted as position 4.
     */
    private final int index;
    /**
     * Same list object that the constructor hands to the base adapter.
     */
    private final List<ExamSubTrunkSection> dataList;
    /**
     * Optional; while it is null, a tap on an audio button is only reported to
     * SensorsDataAutoTrackHelper.
     */
    private OnExamAudioClickListener onExamAudioClickListener;
    /**
     * Blank entries of the fill-in sub-question bound most recently. It is reassigned on every
     * type 4 bind, so it always points to the list of the last one bound.
     */
    private ArrayList<FillInEntity> editNum;
    /**
     * Keyed by the sub-question bean's identity, not equals(), so two beans with equal content
     * keep separate blank lists, and a new bean object gets a fresh list. The stored lists are the
     * ones passed to ExamFillInAdapter, so their entries are reused as they stand on the next
     * bind.
     */
    private final Map<Object, ArrayList<FillInEntity>> editNumMap = new IdentityHashMap<>();

    /**
     * layoutResId inflates the sub-question rows and sectionHeadResId the head rows. The numbering
     * below divides positions by 2, which matches a list where each head is followed by exactly
     * one row.
     */
    public ExamSubTrunkAdapter(int layoutResId, int sectionHeadResId, List<ExamSubTrunkSection> data, int index, int examRecordId, int questionId) {
        super(layoutResId, sectionHeadResId, data);
        this.dataList = data;

        this.index = index;
        this.examRecordId = examRecordId;
        this.questionId = questionId;
    }

    /**
     * 主题部分
     *
     * @param helper
     * @param item
     */
    @Override
    protected void convertHead(BaseViewHolder helper, ExamSubTrunkSection item) {
        TextView tvHead = helper.getView(R.id.exam_option_content);
        // Clears any click listener on the head container, so tapping the head itself does
        // nothing; taps on images still reach imageClicked through RichText.
        helper.getView(R.id.option_head).setOnClickListener(null);
        // The number comes from the adapter position. Heads sit at even positions, so position 0
        // shows 问题(1) and position 4 shows 问题(3). Images are fitted to the view, sized by
        // imageFixCallback, and replaced by the placeholder drawable when they fail.
        RichText.from(
                "问题(" + (helper.getAdapterPosition()/2+1) + "): " + StringUtils.amendHtmlText(item.header)).scaleType(ImageHolder.ScaleType.fit_center).clickable(true).fix(imageFixCallback).errorImage(new DrawableGetter() {
            @Override
            public Drawable getDrawable(ImageHolder holder, RichTextConfig config, TextView textView) {
                return mContext.getResources().getDrawable(R.drawable.richtext_placeholder);
            }
        }).imageClick(ExamSubTrunkAdapter.this).singleLoad(true).into(tvHead);
    }

    /**
     * Callback for the audio analysis button. It receives the sub-question's audio analysis id and
     * the play icon ImageView of the row that was tapped.
     */
    public interface OnExamAudioClickListener {
        void onExamAudioClick(int id,ImageView ivAudio);
    }
    /**
     * 子题
     *
     * @param helper
     * @param item
     */
    @Override
    protected void convert(BaseViewHolder helper, ExamSubTrunkSection item) {
        // item.t is the section's payload; convert runs only for non-head entries.
        final ExamQuestionEntity.EntityBean.ListBean.ExamQuestionBean.TemplateContentBean.SubTrunkListBean subTrunksBean = item.t;
        // Keeps this holder out of the recycled pool, so its views, listeners and nested adapter
        // stay with this sub-question instead of being handed to another row.
        helper.setIsRecyclable(false);
        // Types 1 to 3 share a nested option list and differ only in how a tap is recorded and how
        // the right answer is printed. Type 4 shows numbered blanks and type 5 a free-text box.
        // Any other type value leaves the row as inflated.
        switch (subTrunksBean.getType()) {
            case 1:
                // The row layout holds both the list and the text box, so each case sets the
                // visibility of both.
                helper.setVisible(R.id.sub_trunk_recyclerView, true).setVisible(R.id.sub_trunk_answer_edit, false);
                final RecyclerView subRecyclerView = helper.getView(R.id.sub_trunk_recyclerView);
                // The nested list reports that it cannot scroll vertically, so vertical drags are
                // handled by the enclosing list rather than the option list.
                subRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });

                List<ExamQuestionEntity.EntityBean.ListBean.ExamQuestionBean.TemplateContentBean.OptionContextListBean> subOptionList = subTrunksBean.getOptionContextList();
                // Restores saved picks: every option whose key equals one of the user's stored
                // answers is flagged as clicked. Flags are only set here, never cleared, and
                // stored keys that match no option are ignored. For example, stored ["B"] against
                // keys A to D marks only B.
                for (String str : subTrunksBean.getUserAnswerJson().getAnswerOptList()) {
                    int temp = subOptionList.size();
                    for (int j = 0; j < temp; j++) {
                        if (str.equals(subOptionList.get(j).getKey())) {
                            subOptionList.get(j).setClick(true);
                        }
                    }
                }
                // A new option adapter is made on every bind. The list's tag holds it so that the
                // touch listener reads back the adapter that belongs to this list.
                ExamOptionAdapter suboptionAdapter = new ExamOptionAdapter(R.layout.item_exam_begin_tab, subOptionList, mContext);
                subRecyclerView.setTag(suboptionAdapter);
                // On a tap, the option adapter marks the chosen position, and the tapped option's
                // key is posted as the answer. index in the message is the 1-based sub-question
                // number: the row after head 0 is at layout position 1, giving (1+1)/2 = 1, and
                // the row at 3 gives 2.
                subRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        ExamOptionAdapter myAdapter = (ExamOptionAdapter) subRecyclerView.getTag();
                        myAdapter.setCheckPosition(position);
                        ExamSubAnswerMessage examAnswerMessage = new ExamSubAnswerMessage();
                        examAnswerMessage.position = index - 1;
                        examAnswerMessage.index = (helper.getLayoutPosition()+1)/2;
                        examAnswerMessage.answer = myAdapter.getItem(position).getKey();
                        examAnswerMessage.type = subTrunksBean.getType();
                        examAnswerMessage.questionId = questionId;
                        examAnswerMessage.examRecordId = examRecordId;
                        EventBus.getDefault().post(examAnswerMessage);
                    }
                });

                // Review mode appends a footer under the options with the correct answer and the
                // analysis. The "your answer" block and the knowledge point fields are hidden.
                if (isShowAnswer) {
                    // Inflated with the nested list's parent for layout params but not attached to
                    // it; it is added to the option adapter as a footer below.
                    View foot = mLayoutInflater.inflate(R.layout.foot_exam, (ViewGroup) subRecyclerView.getParent(), false);
                    LinearLayout examRightAnswerLl = foot.findViewById(R.id.exam_right_answer_ll);
                    TextView szRightAnswer = foot.findViewById(R.id.exam_right_answer);
                    ImageView isRightIcon = foot.findViewById(R.id.exam_is_right);

                    LinearLayout examYourAnswerLl = foot.findViewById(R.id.exam_your_answer_ll);
                    TextView szYourAnswer = foot.findViewById(R.id.exam_your_answer);
                    ImageView yourIsRightIcon = foot.findViewById(R.id.exam_your_is_right);

                    TextView tvAnalyze = foot.findViewById(R.id.analysis_content);
                    TextView tvPoint = foot.findViewById(R.id.exam_point_content);
                    TextView tvPointTitle = foot.findViewById(R.id.exam_point_title);
                    // setAudioPlay wires the footer's audio button before the footer is attached.
                    setAudioPlay(foot,subTrunksBean);
                    // The adapter was created earlier in this bind, so its footer count is 0 here
                    // and the footer is added once.
                    if (suboptionAdapter.getFooterLayoutCount() != 1) {
                        if (suboptionAdapter.getFooterLayoutCount() == 0) {
                            suboptionAdapter.addFooterView(foot);
                            examYourAnswerLl.setVisibility(View.GONE);
                            // Shows only the first entry of the correct-answer list, so get(0)
                            // needs that list to hold at least one element.
                            szRightAnswer.setText(subTrunksBean.getAnswerOptList().get(0));
                            setRichTextContent(subTrunksBean.getAnalyzeContext(), tvAnalyze);
                            tvPointTitle.setVisibility(View.GONE);
                            tvPoint.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (suboptionAdapter.getFooterLayoutCount() == 1) {
                        suboptionAdapter.removeAllFooterView();
                    }
                }
                // Set after the footer decision, so the list is shown with its footer already in
                // place.
                subRecyclerView.setAdapter(suboptionAdapter);
                break;
            // Same setup as type 1, but a tap goes through setMultiCheckPosition, and the message
            // carries every clicked key in multi instead of a single answer.
            case 2:
                helper.setVisible(R.id.sub_trunk_recyclerView, true).setVisible(R.id.sub_trunk_answer_edit, false);
                final RecyclerView subMulRecyclerView = helper.getView(R.id.sub_trunk_recyclerView);
                subMulRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });

                List<ExamQuestionEntity.EntityBean.ListBean.ExamQuestionBean.TemplateContentBean.OptionContextListBean> subOptionListMul = subTrunksBean.getOptionContextList();
                for (String str : subTrunksBean.getUserAnswerJson().getAnswerOptList()) {
                    int temp = subOptionListMul.size();
                    for (int j = 0; j < temp; j++) {
                        if (str.equals(subOptionListMul.get(j).getKey())) {
                            subOptionListMul.get(j).setClick(true);
                        }
                    }
                }
                ExamOptionAdapter suboptionAdapterMul = new ExamOptionAdapter(R.layout.item_exam_begin_tab, subOptionListMul, mContext);
                subMulRecyclerView.setTag(suboptionAdapterMul);
                subMulRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        ExamOptionAdapter myAdapter = (ExamOptionAdapter) subMulRecyclerView.getTag();
                        myAdapter.setMultiCheckPosition(true, position);
                        // After setMultiCheckPosition updates the flags, the clicked keys are read
                        // back in option order. If A and C are clicked and A comes first in the
                        // list, ["A","C"] is posted whatever order they were tapped in.
                        List<ExamQuestionEntity.EntityBean.ListBean.ExamQuestionBean.TemplateContentBean.OptionContextListBean> mObject = myAdapter.getData();
                        List<String> optionList = new ArrayList<>();
                        int temp1 = mObject.size();
                        for (int j = 0; j < temp1; j++) {
                            if (mObject.get(j).isClick()) {
                                optionList.add(mObject.get(j).getKey());
                            }
                        }
                        ExamSubAnswerMessage examAnswerMessage = new ExamSubAnswerMessage();
                        examAnswerMessage.position = index - 1;
                        examAnswerMessage.type = subTrunksBean.getType();
                        examAnswerMessage.questionId = questionId;
                        examAnswerMessage.examRecordId = examRecordId;
                        examAnswerMessage.index = (helper.getLayoutPosition()+1)/2;
                        // multi holds the whole current selection, not just the tapped key; answer
                        // is left unset for this type.
                        examAnswerMessage.multi = optionList;
                        EventBus.getDefault().post(examAnswerMessage);
                    }
                });

                if (isShowAnswer) {
                    View foot = mLayoutInflater.inflate(R.layout.foot_exam, (ViewGroup) subMulRecyclerView.getParent(), false);
                    LinearLayout examRightAnswerLl = foot.findViewById(R.id.exam_right_answer_ll);
                    TextView szRightAnswer = foot.findViewById(R.id.exam_right_answer);
                    ImageView isRightIcon = foot.findViewById(R.id.exam_is_right);

                    LinearLayout examYourAnswerLl = foot.findViewById(R.id.exam_your_answer_ll);
                    TextView szYourAnswer = foot.findViewById(R.id.exam_your_answer);
                    ImageView yourIsRightIcon = foot.findViewById(R.id.exam_your_is_right);

                    TextView tvAnalyze = foot.findViewById(R.id.analysis_content);
                    TextView tvPoint = foot.findViewById(R.id.exam_point_content);
                    TextView tvPointTitle = foot.findViewById(R.id.exam_point_title);
                    setAudioPlay(foot,subTrunksBean);
                    if (suboptionAdapterMul.getFooterLayoutCount() != 1) {
                        if (suboptionAdapterMul.getFooterLayoutCount() == 0) {
                            suboptionAdapterMul.addFooterView(foot);
                            examYourAnswerLl.setVisibility(View.GONE);
                            // Joins all correct keys with commas, so ["A","C","D"] becomes
                            // "A,C,D". A comma is added only once the builder already holds text,
                            // so an empty first key is not followed by a comma.
                            StringBuilder builder = new StringBuilder();
                            for (String str : subTrunksBean.getAnswerOptList()) {
                                if (!TextUtils.isEmpty(builder)) {
                                    builder.append(",");
                                    builder.append(str);
                                } else {
                                    builder.append(str);
                                }
                            }
                            szRightAnswer.setText(builder.toString());
                            setRichTextContent(subTrunksBean.getAnalyzeContext(), tvAnalyze);
                            tvPointTitle.setVisibility(View.GONE);
                            tvPoint.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (suboptionAdapterMul.getFooterLayoutCount() == 1) {
                        suboptionAdapterMul.removeAllFooterView();
                    }
                }
                subMulRecyclerView.setAdapter(suboptionAdapterMul);
                break;
            // Same as type 1: one key per tap through setCheckPosition, posted as answer.
            case 3:
                helper.setVisible(R.id.sub_trunk_recyclerView, true).setVisible(R.id.sub_trunk_answer_edit, false);
                final RecyclerView subJudRecyclerView = helper.getView(R.id.sub_trunk_recyclerView);
                subJudRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });

                List<ExamQuestionEntity.EntityBean.ListBean.ExamQuestionBean.TemplateContentBean.OptionContextListBean> subOptionListJud = subTrunksBean.getOptionContextList();
                for (String str : subTrunksBean.getUserAnswerJson().getAnswerOptList()) {
                    int temp = subOptionListJud.size();
                    for (int j = 0; j < temp; j++) {
                        if (str.equals(subOptionListJud.get(j).getKey())) {
                            subOptionListJud.get(j).setClick(true);
                        }
                    }
                }
                ExamOptionAdapter suboptionAdapterJud = new ExamOptionAdapter(R.layout.item_exam_begin_tab, subOptionListJud, mContext);
                subJudRecyclerView.setTag(suboptionAdapterJud);
                subJudRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        ExamOptionAdapter myAdapter = (ExamOptionAdapter) subJudRecyclerView.getTag();
                        myAdapter.setCheckPosition(position);

                        ExamSubAnswerMessage examAnswerMessage = new ExamSubAnswerMessage();
                        examAnswerMessage.type = subTrunksBean.getType();
                        examAnswerMessage.position = index - 1;
                        examAnswerMessage.answer = myAdapter.getItem(position).getKey();
                        examAnswerMessage.questionId = questionId;
                        examAnswerMessage.index = (helper.getLayoutPosition()+1)/2;
                        examAnswerMessage.examRecordId = examRecordId;
                        EventBus.getDefault().post(examAnswerMessage);
                    }
                });
                // This adapter-level listener has an empty body; taps on this list are handled by
                // the item touch listener above.
                suboptionAdapterJud.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    }
                });

                if (isShowAnswer) {
                    View foot = mLayoutInflater.inflate(R.layout.foot_exam, (ViewGroup) subJudRecyclerView.getParent(), false);
                    LinearLayout examRightAnswerLl = foot.findViewById(R.id.exam_right_answer_ll);
                    TextView szRightAnswer = foot.findViewById(R.id.exam_right_answer);
                    ImageView isRightIcon = foot.findViewById(R.id.exam_is_right);

                    LinearLayout examYourAnswerLl = foot.findViewById(R.id.exam_your_answer_ll);
                    TextView szYourAnswer = foot.findViewById(R.id.exam_your_answer);
                    ImageView yourIsRightIcon = foot.findViewById(R.id.exam_your_is_right);

                    TextView tvAnalyze = foot.findViewById(R.id.analysis_content);
                    TextView tvPoint = foot.findViewById(R.id.exam_point_content);
                    TextView tvPointTitle = foot.findViewById(R.id.exam_point_title);
                    setAudioPlay(foot,subTrunksBean);
                    if (suboptionAdapterJud.getFooterLayoutCount() != 1) {
                        if (suboptionAdapterJud.getFooterLayoutCount() == 0) {
                            suboptionAdapterJud.addFooterView(foot);
                            examYourAnswerLl.setVisibility(View.GONE);
                            // As in type 1, only the first correct key is shown.
                            szRightAnswer.setText(subTrunksBean.getAnswerOptList().get(0));
                            setRichTextContent(subTrunksBean.getAnalyzeContext(), tvAnalyze);
                            tvPointTitle.setVisibility(View.GONE);
                            tvPoint.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (suboptionAdapterJud.getFooterLayoutCount() == 1) {
                        suboptionAdapterJud.removeAllFooterView();
                    }
                }
                subJudRecyclerView.setAdapter(suboptionAdapterJud);
                break;
            case 4://填空
                // The nested list holds one editable entry per blank.
                helper.setVisible(R.id.sub_trunk_recyclerView, true).setVisible(R.id.sub_trunk_answer_edit, false);
                final RecyclerView subRecycleView = helper.getView(R.id.sub_trunk_recyclerView);

                // Saved answers per blank. When present, they set both the number of entries and
                // their text; otherwise the count comes from getAnswerBlankList and every entry
                // starts empty.
                List<ExamQuestionEntity.EntityBean.ListBean.ExamQuestionBean.TemplateContentBean.SubTrunkListBean.UserAnswerJsonBean.BlankAnswerMapListBean> blankAnswerMapList = subTrunksBean.getUserAnswerJson().getBlankAnswerMapList();
                editNum = editNumMap.get(subTrunksBean);
                if (blankAnswerMapList != null && blankAnswerMapList.size() > 0) {
                    // editNum is built only once per sub-question. Later binds reuse the same list,
                    // so text typed in the blanks survives rebinding. Labels are "1,", "2,", and
                    // so on, each paired with the saved user answer.
                    if (editNum == null) {
                        editNum = new ArrayList<>();
                        for (int i = 0, size = blankAnswerMapList.size(); i < size; i++) {
                            editNum.add(new FillInEntity((i + 1) + ",", blankAnswerMapList.get(i).getUserAnswer()));
                        }
                    }
                } else {
                    // With no saved answers and 2 correct blanks, the entries are "1," and "2,"
                    // with empty text.
                    if (editNum == null) {
                        editNum = new ArrayList<>();
                        for (int i = 0; i < subTrunksBean.getAnswerBlankList().size(); i++) {
                            editNum.add(new FillInEntity((i + 1) + ",", ""));
                        }
                    }
                }
                // Stores the list under this bean; when it was taken from the map above, this puts
                // back the same object.
                editNumMap.put(subTrunksBean, editNum);
                subRecycleView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                // Gives the same number that convertHead shows for the preceding head: the row at
                // adapter position 3 gives 3/2+1 = 2, like the head at 2.
                int question = (helper.getAdapterPosition()/2+1);
                // The fill-in adapter gets the shared entries plus the parent index, the head
                // number, both ids and the 1-based sub-question number.
                final ExamFillInAdapter mFillInAdapter = new ExamFillInAdapter(R.layout.
                        item_fill_in_answer, editNum, index, question, examRecordId, questionId,(helper.getLayoutPosition()+1)/2);
                mFillInAdapter.setIsSub(true);
                if (isShowAnswer) {
                    View foot = mLayoutInflater.inflate(R.layout.foot_exam, (ViewGroup) subRecycleView.getParent(), false);
                    LinearLayout examRightAnswerLl = foot.findViewById(R.id.exam_right_answer_ll);
                    TextView szRightAnswer = foot.findViewById(R.id.exam_right_answer);
                    ImageView isRightIcon = foot.findViewById(R.id.exam_is_right);

                    LinearLayout examYourAnswerLl = foot.findViewById(R.id.exam_your_answer_ll);
                    TextView szYourAnswer = foot.findViewById(R.id.exam_your_answer);
                    ImageView yourIsRightIcon = foot.findViewById(R.id.exam_your_is_right);

                    TextView tvAnalyze = foot.findViewById(R.id.analysis_content);
                    TextView tvPoint = foot.findViewById(R.id.exam_point_content);
                    TextView tvPointTitle = foot.findViewById(R.id.exam_point_title);
                    setAudioPlay(foot,subTrunksBean);
                    if (mFillInAdapter.getFooterLayoutCount() != 1) {
                        if (mFillInAdapter.getFooterLayoutCount() == 0) {
                            mFillInAdapter.addFooterView(foot);
                            examYourAnswerLl.setVisibility(View.GONE);
                            // Unlike the choice types, the right/wrong icon next to the correct
                            // answer is also hidden here.
                            isRightIcon.setVisibility(View.GONE);
                            // Joins the correct blank answers with commas in blank order, as the
                            // type 2 case does for keys.
                            StringBuilder builder = new StringBuilder();
                            for (String str : subTrunksBean.getAnswerBlankList()) {
                                if (!TextUtils.isEmpty(builder)) {
                                    builder.append(",");
                                    builder.append(str);
                                } else {
                                    builder.append(str);
                                }
                            }
                            szRightAnswer.setText(builder.toString());
                            setRichTextContent(subTrunksBean.getAnalyzeContext(), tvAnalyze);
                            tvPointTitle.setVisibility(View.GONE);
                            tvPoint.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (mFillInAdapter.getFooterLayoutCount() == 1) {
                        mFillInAdapter.removeAllFooterView();
                    }
                }
                subRecycleView.setAdapter(mFillInAdapter);
                break;
            case 5://问答
                // For free text, the answer box is shown and the nested list hidden.
                helper.setVisible(R.id.sub_trunk_answer_edit, true).setVisible(R.id.sub_trunk_recyclerView, false);
                // Text is restored only when the bean records that an answer was given; otherwise
                // the box is cleared. setText runs before the watcher below is added, so this
                // restore posts no message through that watcher.
                if (subTrunksBean.getUserAnswerJson().isOptAnswer()) {
                    helper.setText(R.id.sub_trunk_answer_edit, subTrunksBean.getUserAnswerJson().getSpecialAnswer());
                } else {
                    helper.setText(R.id.sub_trunk_answer_edit, "");
                }
                final EditText editText = helper.getView(R.id.sub_trunk_answer_edit);
                // Tags the box with the adapter position it was bound at; the watcher compares its
                // position against this tag.
                editText.setTag(helper.getAdapterPosition());
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Acts only while the holder's current adapter position equals the tagged
                        // one. getAdapterPosition returns NO_POSITION (-1) while the row is being
                        // removed or the data awaits a new layout, so edits made at such times are
                        // dropped.
                        if ((int) editText.getTag() == helper.getAdapterPosition()) {
                            // Writing the answer into the bean lets a later bind restore it
                            // through the isOptAnswer check above.
                            subTrunksBean.getUserAnswerJson().setOptAnswer(true);
                            subTrunksBean.getUserAnswerJson().setSpecialAnswer(s.toString());
                            ExamSubAnswerMessage examAnswerMessage = new ExamSubAnswerMessage();
                            examAnswerMessage.position = index - 1;
                            examAnswerMessage.answer = s.toString();
                            examAnswerMessage.type = subTrunksBean.getType();
                            examAnswerMessage.questionId = questionId;
                            examAnswerMessage.examRecordId = examRecordId;
                            examAnswerMessage.index = (helper.getLayoutPosition()+1)/2;
                            EventBus.getDefault().post(examAnswerMessage);
                        }
                    }
                });
                // In review mode, free text uses answer views inside the row itself rather than a
                // footer. The reference answer and the analysis are rendered as rich text, and the
                // knowledge point, the "your answer" block and the right/wrong icon are hidden.
                if (isShowAnswer) {
                    helper.setVisible(R.id.item_exam_answer_layout, true).
                            setVisible(R.id.exam_point_title, false).
                            setVisible(R.id.exam_point_content, false)
                            .setVisible(R.id.exam_your_answer_ll, false)
                            .setVisible(R.id.exam_is_right, false);
                    setRichTextContent(subTrunksBean.getSpecialAnswer(),
                            (TextView) helper.getView(R.id.exam_right_answer));
                    setRichTextContent(subTrunksBean.getAnalyzeContext(),
                            (TextView) helper.getView(R.id.analysis_content));
                    // Uses the same visibility rule and click handling as setAudioPlay, applied to
                    // the row's own audio views.
                    final LinearLayout linearLayout=helper.getView(R.id.ll_audio_play);
                    if(subTrunksBean.getAudioAnalyzeId()!=0){
                        linearLayout.setVisibility(View.VISIBLE);
                    }else{
                        linearLayout.setVisibility(View.GONE);
                    }
                    final ImageView iv=helper.getView(R.id.iv_play_tag);
                    linearLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            if(null!=onExamAudioClickListener){
                                onExamAudioClickListener.onExamAudioClick(subTrunksBean.getAudioAnalyzeId(),iv);
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }else{
                    // Outside review mode, the whole answer block of the row is hidden.
                    helper.setVisible(R.id.item_exam_answer_layout, false);
                }
                break;
        }
    }

    /**
     * Shows the audio row only when the sub-question has a nonzero audio analysis id. A tap passes
     * that id and the play icon to the listener if one is set, then reports the click to
     * SensorsDataAutoTrackHelper.
     */
    private void setAudioPlay(View foot, final ExamQuestionEntity.EntityBean.ListBean.ExamQuestionBean.TemplateContentBean.SubTrunkListBean subTrunksBean) {
        final LinearLayout linearLayout=foot.findViewById(R.id.ll_audio_play);
        if(subTrunksBean.getAudioAnalyzeId()!=0){
            linearLayout.setVisibility(View.VISIBLE);
        }else{
            linearLayout.setVisibility(View.GONE);
        }

        final ImageView iv=foot.findViewById(R.id.iv_play_tag);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The listener field is read at click time, so a listener set after binding still
                // receives taps.
                if(null!=onExamAudioClickListener){
                    onExamAudioClickListener.onExamAudioClick(subTrunksBean.getAudioAnalyzeId(),iv);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * 设置富文本内容
     *
     * @param content
     * @param pointAnswer
     */
    private void setRichTextContent(String content, TextView pointAnswer) {
        // Null content shows "无"; other content first passes through StringUtils.amendHtmlText.
        // Any exception thrown while setting up the rendering falls back to plain "无" text, so the
        // bind goes on.
        try {
            RichText.from(content == null ? "无" :  StringUtils.amendHtmlText(content)).clickable(true).scaleType(ImageHolder.ScaleType.fit_center).fix(imageFixCallback).errorImage((holder, config, textView) -> mContext.getResources().getDrawable(R.drawable.richtext_placeholder)).imageClick(this).into(pointAnswer);
        } catch (Exception e) {
            pointAnswer.setText("无");
        }
    }

    /**
     * Shared by every RichText render in this adapter, both head stems and answer texts.
     */
    private ImageFixCallback imageFixCallback = new ImageFixCallback() {
        @Override
        public void onInit(ImageHolder holder) {

        }

        @Override
        public void onLoading(ImageHolder holder) {

        }

        @Override
        public void onSizeReady(ImageHolder holder, int imageWidth, int imageHeight, ImageHolder.SizeHolder sizeHolder) {
            // Every image is given a fixed size of 300 by 300, whatever its own width and height.
            sizeHolder.setSize(300, 300);
        }

        @Override
        public void onImageReady(ImageHolder holder, int width, int height) {
            // When an image is ready, its holder takes the width and height that the library
            // reports.
            holder.setSize(width, height);
        }

        @Override
        public void onFailure(ImageHolder holder, Exception e) {

        }
    };

    /**
     * 点击查看图片
     *
     * @param imageUrls
     * @param position
     */
    @Override
    public void imageClicked(List<String> imageUrls, int position) {
        // Rebinds every row before the photo viewer is opened.
        notifyDataSetChanged();
        Intent intent = new Intent();
        // The URL list is stored as a Serializable extra, so the list object must implement
        // Serializable for this cast to succeed. The viewer opens at the tapped image's position.
        intent.putExtra(Constant.EXAM_PHOTOS, (Serializable) imageUrls);
        intent.putExtra(Constant.EXAM_PHOTO_INDEX, position);
        intent.setClass(mContext, ExamPhotoActivity.class);
        mContext.startActivity(intent);
    }

    public void setIsShowAnswer(boolean isShowAnswer) {
        // notifyDataSetChanged rebinds every row, so footers and answer views appear or disappear
        // together. Choice flags, blank entries and free text are restored from the beans and from
        // editNumMap.
        this.isShowAnswer = isShowAnswer;
        notifyDataSetChanged();
    }

    public OnExamAudioClickListener getOnExamAudioClickListener() {
        return onExamAudioClickListener;
    }

    /**
     * Can be set after binding, because the click handlers read the field only when a tap happens.
     */
    public void setOnExamAudioClickListener(OnExamAudioClickListener onExamAudioClickListener) {
        this.onExamAudioClickListener = onExamAudioClickListener;
    }
}
