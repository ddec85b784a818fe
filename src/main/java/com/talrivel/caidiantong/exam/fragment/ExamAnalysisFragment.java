/*
 * Shows the analysis screen for one exam question: initView reads the question entity, its index,
 * the total count and an eval flag from the fragment arguments, then chooses a layout by template
 * type (option list for types 1 to 3, fixed answer layout for 4 and 5, sub-trunk sections for any
 * other type). The option and sub-trunk modes inflate header and footer views into a RecyclerView
 * adapter and keep the inflated child views in fields. Question text, answers, analysis and
 * knowledge points are rendered through setRichTextContent. In eval mode, score fields are checked
 * against userScore and the result is posted on EventBus. Audio taps go through the presenter to
 * showDataSuccess, which resolves a URL and plays it with a shared IjkMediaPlayer while animating
 * the tapped icon; releasePlayer tears this down.
 */
package com.talrivel.caidiantong.exam.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.added.bean.ExamAudioBean;
import com.talrivel.caidiantong.added.mvp.ExamAudioContract;
import com.talrivel.caidiantong.added.mvp.ExamAudioPresenter;
import com.talrivel.caidiantong.base.BaseFragment;
import com.talrivel.caidiantong.entity.AnswerEntity;
import com.talrivel.caidiantong.exam.acticity.ExamAnalysisActivity;
import com.talrivel.caidiantong.exam.acticity.ExamPhotoActivity;
import com.talrivel.caidiantong.exam.adapter.ExamOptionAnalysisAdapter;
import com.talrivel.caidiantong.exam.adapter.ExamSubTrunkAnalysisAdapter;
import com.talrivel.caidiantong.exam.entity.ExamEvalMsg;
import com.talrivel.caidiantong.exam.entity.ExamQuestionEntity;
import com.talrivel.caidiantong.exam.entity.ExamSubTrunkSection;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NSKUtils;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.ImageFixCallback;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Acts as the presenter's view, receiving showDataSuccess and showDataError after playAudio. It
 * also handles rich-text image clicks and is the TextWatcher for the answer-layout score field
 * examScoreUser.
 */
public class ExamAnalysisFragment extends BaseFragment<ExamAudioPresenter, ExamAudioBean> implements OnImageClickListener, ExamAudioContract.View, TextWatcher {

    /**
     * Created lazily inside nskAudioResultUrl and set back to null by releasePlayer. playAudio
     * uses null or not-playing to mean "request audio" and playing to mean "stop".
     */
    private IjkMediaPlayer mediaPlayer;
    /**
     * The most recently tapped play icon, whose drawable must be an AnimationDrawable. It is
     * started when the player is prepared and stopped on completion or when another icon is
     * tapped.
     */
    private ImageView audioImageTag;
    private Message scoreErrorMessage;
    private Message scoreValidMessage;
    /**
     * Upper bound for a valid entered score. showAnswerType sets it from the template score, and
     * getHeaderView sets it from the user's recorded score.
     */
    private int userScore;
    /**
     * Read from the arguments; it decides score-input visibility, the toolbar colour and where the
     * total question count comes from.
     */
    private boolean isEval;
    private int examIndex;
    private int questionType;
    private ExamQuestionEntity.EntityBean.ListBean questionsBean;
    /**
     * One instance reused for every post: questionId and type are fixed in initView, and
     * self_score is overwritten on each valid input.
     */
    private ExamEvalMsg examEvalMsg;
    private TextView subExamPointContent;
    private TextView subTrunkScore;
    private TextView yourAnswer;
    private TextView rightAnswer;
    private ImageView yourImg;
    private ImageView rightImg;
    private TextView footUserExamGrade;
    private TextView analysisFootContent;
    private TextView analysisPointContent;
    private EditText subUserInput;
    private LinearLayout rightLl;
    private LinearLayout yourLl;
    private TextView analysisOptionTv;
    private LinearLayout subUserInputLayout;
    /**
     * headView, botoomView and subBotoomView are replaced by a fresh inflation on every call to
     * their getter, so the fields always point at the latest header or footer.
     */
    private View headView;
    private View botoomView;
    private View subBotoomView;


    @Override
    public ExamAudioPresenter getPresenter() {
        return new ExamAudioPresenter(getContext());
    }

    /**
     * One row per blank. The mark image appears only when isShow is true, so the right-answer
     * list, which never sets it, shows no marks, while user rows show a right or wrong mark from
     * isTrue.
     */
    static class AnswerAdapter extends BaseQuickAdapter<AnswerEntity, BaseViewHolder> {
        public AnswerAdapter() {
            super(R.layout.item_blank_answer_layout);
        }

        @Override
        protected void convert(BaseViewHolder helper, AnswerEntity item) {
            if (item.isShow()) {
                helper.setVisible(R.id.item_answer_img, true);
                if (item.isTrue()) {
                    helper.setImageResource(R.id.item_answer_img, R.drawable.answer_right);
                } else {
                    helper.setImageResource(R.id.item_answer_img, R.drawable.answer_wrong);
                }
            } else {
                helper.setVisible(R.id.item_answer_img, false);
            }
            // Label uses the 1-based adapter position, so position 0 reads as blank 1 followed by
            // that blank's answer.
            helper.setText(R.id.item_answer_tv, "空" + (helper.getAdapterPosition() + 1) + "：" + item.getAnswer());
        }
    }

    @BindView(R.id.analysis_content_toolBar)
    Toolbar analysisContentToolBar;
    @BindView(R.id.analysis_question_index)
    TextView analysisQuestionIndex;
    @BindView(R.id.analysis_totalquestionCount)
    TextView analysisTotalquestionCount;
    @BindView(R.id.analysis_typeName)
    TextView analysisTypeName;
    @BindView(R.id.analysis_recyclerView)
    RecyclerView analysisRecyclerView;

    @BindView(R.id.analysis_question_content_tv)
    TextView analysisQuestionContentTv;
    @BindView(R.id.exam_right_answer)
    TextView examRightAnswer;
    @BindView(R.id.exam_is_right)
    ImageView examIsRight;
    @BindView(R.id.exam_right_answer_ll)
    LinearLayout examRightAnswerLl;
    @BindView(R.id.exam_your_answer)
    TextView examYourAnswer;
    @BindView(R.id.exam_your_is_right)
    ImageView examYourIsRight;
    @BindView(R.id.exam_your_answer_ll)
    LinearLayout examYourAnswerLl;
    @BindView(R.id.user_exam_grade)
    TextView userExamGrade;
    @BindView(R.id.analysis_content)
    TextView analysisContent;
    @BindView(R.id.exam_point_title)
    TextView examPointTitle;
    @BindView(R.id.exam_point_content)
    TextView examPointContent;
    @BindView(R.id.analysis_answerType_layout)
    NestedScrollView analysisAnswerTypeLayout;

    @BindView(R.id.exam_score_trunk)
    TextView examScoreTrunk;
    @BindView(R.id.exam_score_user)
    EditText examScoreUser;
    @BindView(R.id.user_input_score)
    LinearLayout userInputScore;
    @BindView(R.id.answer_list)
    RecyclerView rightAnswerList;
    @BindView(R.id.user_answer_list)
    RecyclerView userAnswerList;
    @BindView(R.id.answer_list_layout)
    LinearLayout answerListLayout;
    @BindView(R.id.user_answer_list_layout)
    LinearLayout userAnswerListLayout;
    /**
     * Only one of the two adapters is built per fragment, chosen by initView's switch; the other
     * stays null, which is why the footer helpers null-check.
     */
    private ExamOptionAnalysisAdapter examOptionAdapter;
    private ExamSubTrunkAnalysisAdapter examSubTrunkAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_analysis;
    }

    @Override
    protected void doRetry() {

    }

    @Override
    protected int injectTarget() {
        return 0;
    }

    @Override
    protected void initView() {
        // The presenter must be attached before any audio tap, since playAudio calls into it and
        // it answers through showDataSuccess or showDataError.
        mPresenter.attachView(this, getContext());
        //初始化HTML解析
        RichText.initCacheDir(getActivity());
        // Falls back to 0 when absent; it is shown only outside eval mode.
        int totalQuetion = getArguments().getInt(Constant.EXAM_TOTAL_NUM, 0);
        // Two reusable event messages: SCORE_INPUT_ERROR is posted for an out-of-range score and
        // SCORE_INPUT_BINGO for a valid one. scoreErrorMessage also carries this question's index
        // in arg1.
        scoreErrorMessage = new Message();
        scoreValidMessage = new Message();
        scoreErrorMessage.what = Constant.SCORE_INPUT_ERROR;
        scoreValidMessage.what = Constant.SCORE_INPUT_BINGO;
        examEvalMsg = new ExamEvalMsg();

        examIndex = getArguments().getInt(Constant.EXAM_NOW_NUM, 0);
        // Stores the question index so receivers of the error message can tell which question
        // failed.
        scoreErrorMessage.arg1 = examIndex;
        analysisQuestionIndex.setText(String.valueOf(examIndex));
        // The arguments must carry EXAM_DATA; every later step dereferences questionsBean without
        // a null check.
        questionsBean = (ExamQuestionEntity.EntityBean.ListBean) getArguments().getSerializable(Constant.EXAM_DATA);
        analysisTypeName.setText(questionsBean.getTemplateName());
        questionType = questionsBean.getExamQuestion().getTemplateContent().getType();
        //是否是评卷打分
        isEval = getArguments().getBoolean(Constant.EXAM_EVAL_KEY, false);
        // type becomes 2 when the template has sub-trunks and 1 otherwise; showSubType passes it
        // on to ExamSubTrunkAnalysisAdapter.
        examEvalMsg.questionId = questionsBean.getId();
        if (questionsBean.getExamQuestion().getTemplateContent().isHaveSubTrunk()) {
            examEvalMsg.type = 2;//有子题
        } else {
            examEvalMsg.type = 1;//无子题
        }

        if (!isEval) {
            analysisTotalquestionCount.setText(String.valueOf(totalQuetion));
        } else {
            // In eval mode the total comes from the host, so the fragment must be attached to
            // ExamAnalysisActivity or this cast throws.
            ExamAnalysisActivity context = (ExamAnalysisActivity) getActivity();
            analysisTotalquestionCount.setText(String.valueOf(context.getTotalQuestion()));
        }
        // One toolbar colour is used when grading or when the user's option answer was correct,
        // and another for a wrong answer outside eval mode.
        if (isEval || questionsBean.getUserAnswerJson().isOptAnswer()) {
            analysisContentToolBar.setBackgroundResource(R.color.col_d5f4ec);
        } else {
            analysisContentToolBar.setBackgroundResource(R.color.col_f7e3e3);
        }
        // For example, type 3 goes to showOptionType(false), type 2 to showOptionType(true), type
        // 5 to showAnswerType, and an unlisted type such as 6 to showSubType.
        switch (questionType) {
            case 1:
            case 3:
                showOptionType(false);
                break;
            case 2:
                showOptionType(true);
                break;
            case 4:
            case 5:
                showAnswerType();
                break;
            default:
                showSubType();
                break;
        }
    }

    /**
     * Builds a flat list with two entries per sub-trunk: a header section carrying the trunk text,
     * then a content section carrying the whole sub-trunk. Three sub-trunks therefore yield six
     * items.
     */
    private void showSubType() {
        analysisAnswerTypeLayout.setVisibility(View.GONE);
        analysisRecyclerView.setVisibility(View.VISIBLE);
        List<ExamQuestionEntity.EntityBean.ListBean.ExamQuestionBean.TemplateContentBean.SubTrunkListBean> subTrunks =
                questionsBean.getExamQuestion().getTemplateContent().getSubTrunkList();
        analysisRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false));
        ArrayList<ExamSubTrunkSection> datas = new ArrayList<>();
        for (int i = 0; i < subTrunks.size(); i++) {
            ExamSubTrunkSection mTitle = new ExamSubTrunkSection(true, subTrunks.get(i).getTrunk());
            datas.add(mTitle);
            ExamSubTrunkSection mDatas = new ExamSubTrunkSection(subTrunks.get(i));
            datas.add(mDatas);
        }
        // The adapter must exist before initSubTypeHead and addSubFoot, which attach their views
        // to it.
        examSubTrunkAdapter = new ExamSubTrunkAnalysisAdapter(R.layout.item_sub_trunk_analysis, R.layout.item_sub_head_exam, datas, questionsBean.getId(), examEvalMsg.type, isEval);
        initSubTypeHead();
        addSubFoot();
        //问题
        setRichTextContent(questionsBean.getExamQuestion().getTemplateContent().getTrunk(), analysisOptionTv);


        analysisRecyclerView.setAdapter(examSubTrunkAdapter);
        examSubTrunkAdapter.setOnExamAudioClickListener(new ExamSubTrunkAnalysisAdapter.OnExamAudioClickListener() {
            @Override
            public void onExamAudioClick(int postion, ImageView image) {
                // The int reported by the adapter is turned into a string and used as the audio id
                // for the presenter request.
                playAudio(String.valueOf(postion), image);
            }
        });
    }

    /**
     * Uses the bound scroll layout instead of the RecyclerView and fills its views directly from
     * questionsBean.
     */
    private void showAnswerType() {
        analysisAnswerTypeLayout.setVisibility(View.VISIBLE);
        analysisRecyclerView.setVisibility(View.GONE);
        setRichTextContent(questionsBean.getExamQuestion().getTemplateContent().getTrunk(), analysisQuestionContentTv);
        // Right and wrong marks are hidden in this layout; type 4 shows per-blank marks in the
        // lists instead.
        examIsRight.setVisibility(View.GONE);
        examYourIsRight.setVisibility(View.GONE);
        if (isEval) {
            userInputScore.setVisibility(View.VISIBLE);
            // The template score must be a numeric string. With a score of "10", entries from 0 to
            // 10 are accepted by sendInputErrorMsg.
            userScore = Integer.parseInt(questionsBean.getExamQuestion().getTemplateContent().getScore());
            examScoreTrunk.setText(String.valueOf(userScore));
            // Registers this fragment as the watcher, so every edit reaches afterTextChanged and
            // then validation.
            examScoreUser.addTextChangedListener(this);
        }
        // Type 4 fills two lists. Correct blanks come from the question answer JSON with no marks,
        // and the user's blanks come in the same order, each marked from isStatus.
        if (questionType == 4) {
            answerListLayout.setVisibility(View.VISIBLE);
            userAnswerListLayout.setVisibility(View.VISIBLE);
            rightAnswerList.setLayoutManager(new LinearLayoutManager(getActivity()));
            rightAnswerList.setNestedScrollingEnabled(false);
            AnswerAdapter rightAnswerAdapter = new AnswerAdapter();
            rightAnswerList.setAdapter(rightAnswerAdapter);
            List<AnswerEntity> rightList = new ArrayList<>();
            for (int i = 0; i < questionsBean.getQuestionAnswerJson().getAnswerBlankList().size(); i++) {
                AnswerEntity entity = new AnswerEntity();
                entity.setAnswer(questionsBean.getQuestionAnswerJson().getAnswerBlankList().get(i));
                rightList.add(entity);
            }
            rightAnswerAdapter.addData(rightList);

            userAnswerList.setLayoutManager(new LinearLayoutManager(getActivity()));
            userAnswerList.setNestedScrollingEnabled(false);
            AnswerAdapter userAnswerAdapter = new AnswerAdapter();
            userAnswerList.setAdapter(userAnswerAdapter);
            List<AnswerEntity> answerList = new ArrayList<>();
            for (int i = 0; i < questionsBean.getUserAnswerJson().getBlankAnswerMapList().size(); i++) {
                AnswerEntity entity = new AnswerEntity();
                entity.setAnswer(questionsBean.getUserAnswerJson().getBlankAnswerMapList().get(i).getAnswer());
                entity.setTrue(questionsBean.getUserAnswerJson().getBlankAnswerMapList().get(i).isStatus());
                entity.setShow(true);
                answerList.add(entity);
            }
            userAnswerAdapter.addData(answerList);
        } else {
            // Type 5 shows the correct answer as rich text and the user's answer as plain text.
            examYourAnswerLl.setVisibility(View.VISIBLE);
            examRightAnswerLl.setVisibility(View.VISIBLE);
            setRichTextContent(questionsBean.getExamQuestion().getTemplateContent().getSpecialAnswer(), examRightAnswer);
            examYourAnswer.setText(questionsBean.getUserAnswerJson().getSpecialAnswer());
            userExamGrade.setText(questionsBean.getUserAnswerJson().getUserScore());
        }
        // Runs for both branches; for type 5 it replaces the plain score text set just above with
        // rich-text rendering.
        setRichTextContent(questionsBean.getUserAnswerJson().getUserScore(), userExamGrade);
        setRichTextContent(questionsBean.getExamQuestion().getTemplateContent().getAnalyzeContext(), analysisContent);
        // Knowledge points join each map value on its own line in insertion order, ignoring keys.
        // {"a":"X","b":"Y"} gives "X\nY\n". A null or empty map leaves examPointContent untouched.
        LinkedHashMap<String, String> poiontMap = questionsBean.getLoresetDataMap();
        if (poiontMap != null && !poiontMap.isEmpty()) {
            StringBuffer sb = new StringBuffer();
            Iterator<Map.Entry<String, String>> iterator = poiontMap.entrySet().iterator();
            while (iterator.hasNext()) {
                sb.append(iterator.next().getValue() + "\n");
            }
            setRichTextContent(sb.toString(), examPointContent);
        }
    }

    /**
     * isM is true only for type 2, as chosen in initView, and is passed through to
     * ExamOptionAnalysisAdapter.
     */
    private void showOptionType(boolean isM) {
        analysisAnswerTypeLayout.setVisibility(View.GONE);
        analysisRecyclerView.setVisibility(View.VISIBLE);
        analysisRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false));
        questionsBean.getExamQuestion().getTemplateContent().getAnswerOptList();
        List<ExamQuestionEntity.EntityBean.ListBean.ExamQuestionBean.TemplateContentBean.OptionContextListBean> options =
                questionsBean.getExamQuestion().getTemplateContent().getOptionContextList();
        // Switches on the template type again; initView only calls this for types 1 to 3, so one
        // of the two branches always builds the adapter.
        switch (questionsBean.getExamQuestion().getTemplateContent().getType()) {
            case 1:
            case 3:
                // Single-answer types pass the user's first chosen option, so the user's answer
                // list must not be empty.
                examOptionAdapter = new ExamOptionAnalysisAdapter(R.layout.item_exam_begin_tab, options, getActivity(), questionsBean.getUserAnswerJson().getAnswerOptList().get(0), isM);
                break;
            case 2:
                // Joins the user's options with commas, adding a comma only once the builder is
                // non-empty. ["A","C"] becomes "A,C".
                StringBuilder sbm = new StringBuilder();
                for (String data : questionsBean.getUserAnswerJson().getAnswerOptList()) {
                    if (!TextUtils.isEmpty(sbm)) {
                        sbm.append(",");
                        sbm.append(data);
                    } else {
                        sbm.append(data);
                    }
                }
                examOptionAdapter = new ExamOptionAnalysisAdapter(R.layout.item_exam_begin_tab, options, getActivity(), sbm.toString(), isM);
                break;
        }

        // Header then footer are attached before the adapter is set. footUserExamGrade and
        // analysisOptionTv exist only after these calls, so the two renders below must follow
        // them.
        initHead();
        addFoot();
        setRichTextContent(questionsBean.getUserAnswerJson().getUserScore(), footUserExamGrade);
        //问题
        setRichTextContent(questionsBean.getExamQuestion().getTemplateContent().getTrunk(), analysisOptionTv);

        analysisRecyclerView.setAdapter(examOptionAdapter);
    }


    private void initHead() {
        View view = getHeaderView();
        examOptionAdapter.addHeaderView(view);
    }

    /**
     * The local variable shadows the bound field userInputScore, so only the header's own score
     * row is hidden. This overrides the eval-based visibility set in getHeaderView.
     */
    private void initSubTypeHead() {
        View view = getHeaderView();
        LinearLayout userInputScore = view.findViewById(R.id.user_input_score);
        userInputScore.setVisibility(View.GONE);
        examSubTrunkAdapter.addHeaderView(view);
    }

    /**
     * The footer is inflated before the guard. It is attached only when the adapter has no footer
     * yet, so a repeated call returns early.
     */
    private void addSubFoot() {
        View footerView = getSubFootView();
        if (examSubTrunkAdapter != null && examSubTrunkAdapter.getFooterLayoutCount() == 1) {
            return;
        }
        if (examSubTrunkAdapter != null && examSubTrunkAdapter.getFooterLayoutCount() == 0) {
            examSubTrunkAdapter.addFooterView(footerView);
            LinkedHashMap<String, String> poiontMap = questionsBean.getLoresetDataMap();
            StringBuffer sb = new StringBuffer();
            // Unlike showAnswerType, only a null map skips the render here; an empty map renders
            // an empty string.
            if (poiontMap != null) {
                Iterator<Map.Entry<String, String>> iterator = poiontMap.entrySet().iterator();
                while (iterator.hasNext()) {
                    sb.append(iterator.next().getValue() + "\n");
                }
                setRichTextContent(sb.toString(), subExamPointContent);
            }
        }
    }

    private View getSubFootView() {
        // Inflates with the RecyclerView's parent for layout parameters but without attaching, so
        // the adapter becomes the footer's owner.
        subBotoomView = getActivity().getLayoutInflater().inflate(R.layout.sub_foot_exam, (ViewGroup) analysisRecyclerView.getParent(), false);
        subExamPointContent = subBotoomView.findViewById(R.id.sub_exam_point_content);

        return subBotoomView;
    }

    /**
     * Each call inflates a new header and repoints analysisOptionTv, subUserInputLayout,
     * subTrunkScore and subUserInput at it.
     */
    private View getHeaderView() {
        headView = getActivity().getLayoutInflater().inflate(R.layout.head_exam_eval, (ViewGroup) analysisRecyclerView.getParent(), false);

        analysisOptionTv = headView.findViewById(R.id.exam_option_content);
        subUserInputLayout = headView.findViewById(R.id.user_input_score);
        if (isEval) {
            subUserInputLayout.setVisibility(View.VISIBLE);
        } else {
            subUserInputLayout.setVisibility(View.GONE);
        }
        subTrunkScore = headView.findViewById(R.id.exam_score_trunk);
        // Here the limit is the user's recorded score from the answer JSON, which must parse as an
        // integer.
        userScore = Integer.parseInt(questionsBean.getUserAnswerJson().getUserScore());
        subTrunkScore.setText(String.valueOf(userScore));
        subUserInput = headView.findViewById(R.id.exam_score_user);
        subUserInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Reads the field itself rather than s and sends the value to the shared validation on
            // every edit.
            @Override
            public void afterTextChanged(Editable s) {
                String input = subUserInput.getText().toString();
                sendInputErrorMsg(input);
            }
        });
        return headView;
    }

    private void addFoot() {
        // getFooterView must run first because it assigns rightLl, yourLl, yourImg, rightAnswer
        // and yourAnswer. The two rows are made visible even when the guard below returns.
        View footerView = getFooterView();
        rightLl.setVisibility(View.VISIBLE);
        yourLl.setVisibility(View.VISIBLE);
        if (examOptionAdapter != null && examOptionAdapter.getFooterLayoutCount() == 1) {
            return;
        }
        if (examOptionAdapter != null && examOptionAdapter.getFooterLayoutCount() == 0) {
            examOptionAdapter.addFooterView(footerView);
            yourLl.setVisibility(View.VISIBLE);
            // The mark comes from the user answer's isOptAnswer flag, not from comparing the two
            // answer strings.
            if (questionsBean.getUserAnswerJson().isOptAnswer()) {
                yourImg.setBackgroundResource(R.drawable.answer_right);
            } else {
                yourImg.setBackgroundResource(R.drawable.answer_wrong);
            }
            setRichTextContent(questionsBean.getUserAnswerJson().getUserScore(), footUserExamGrade);

            // Type 2 joins both option lists with commas, the correct one taken from the question
            // answer JSON. Other types show the first element of each list. For example, a correct
            // ["B"] and a user ["C"] show "B" and "C".
            if (questionType == 2) {
                StringBuilder sbm;
                sbm = new StringBuilder();
                for (String data : questionsBean.getQuestionAnswerJson().getAnswerOptList()) {
                    if (!TextUtils.isEmpty(sbm)) {
                        sbm.append(",");
                        sbm.append(data);
                    } else {
                        sbm.append(data);
                    }
                }
                rightAnswer.setText(sbm.toString());
                sbm = new StringBuilder();
                for (String data : questionsBean.getUserAnswerJson().getAnswerOptList()) {
                    if (!TextUtils.isEmpty(sbm)) {
                        sbm.append(",");
                        sbm.append(data);
                    } else {
                        sbm.append(data);
                    }
                }
                yourAnswer.setText(sbm.toString());
            } else {
                rightAnswer.setText(questionsBean.getExamQuestion().getTemplateContent().getAnswerOptList().get(0));
                yourAnswer.setText(questionsBean.getUserAnswerJson().getAnswerOptList().get(0));
            }
            setRichTextContent(questionsBean.getUserAnswerJson().getUserScore(), userExamGrade);
            setRichTextContent(questionsBean.getExamQuestion().getTemplateContent().getAnalyzeContext(), analysisFootContent);
            // Same knowledge-point joining as elsewhere: one value per line in map order. A null
            // map skips the render.
            LinkedHashMap<String, String> poiontMap = questionsBean.getLoresetDataMap();
            StringBuilder sb = new StringBuilder();
            if (poiontMap != null) {
                for (Map.Entry<String, String> me : poiontMap.entrySet()) {
                    sb.append(me.getValue());
                    sb.append("\n");
                }
                setRichTextContent(sb.toString(), analysisPointContent);
            }
        }
    }

    private View getFooterView() {
        botoomView = getActivity().getLayoutInflater().inflate(R.layout.foot_exam, (ViewGroup) analysisRecyclerView.getParent(), false);
        rightLl = botoomView.findViewById(R.id.exam_right_answer_ll);
        rightAnswer = botoomView.findViewById(R.id.exam_right_answer);
        rightImg = botoomView.findViewById(R.id.exam_is_right);
        yourLl = botoomView.findViewById(R.id.exam_your_answer_ll);
        yourAnswer = botoomView.findViewById(R.id.exam_your_answer);
        footUserExamGrade = botoomView.findViewById(R.id.user_exam_grade);
        yourImg = botoomView.findViewById(R.id.exam_your_is_right);

        //答案解析
        analysisFootContent = botoomView.findViewById(R.id.analysis_content);
        //考点
        analysisPointContent = botoomView.findViewById(R.id.exam_point_content);
        LinearLayout audioLl = botoomView.findViewById(R.id.ll_audio_play);//听力播放
        // The audio row is shown only for a non-zero analysis audio id; the click below plays that
        // id and animates iv_play_tag.
        if (questionsBean.getExamQuestion().getTemplateContent().getAudioAnalyzeId() != 0) {
            audioLl.setVisibility(View.VISIBLE);
        } else {
            audioLl.setVisibility(View.GONE);
        }
        final int audioAnalyzeId = questionsBean.getExamQuestion().getTemplateContent().getAudioAnalyzeId();
        final ImageView playTag = botoomView.findViewById(R.id.iv_play_tag);
        audioLl.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                playAudio(String.valueOf(audioAnalyzeId), playTag);
                // Records the click for analytics after the playback request is made.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        return botoomView;
    }

    /**
     * Stops the previous icon's animation before switching to the new icon. If no player exists or
     * it is idle, the presenter is asked to check access for this id. If it is playing, the tap
     * only stops playback, so taps alternate between stop and request.
     */
    private void playAudio(String audioId, ImageView view) {
        if (audioImageTag != null) {
            // The cast assumes every play icon holds an AnimationDrawable.
            AnimationDrawable animationDrawable = (AnimationDrawable) audioImageTag.getDrawable();
            if (animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
        }
        audioImageTag = view;
        if (mediaPlayer == null) {
            mPresenter.checkPreviewListen(audioId);
        } else {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            } else {
                mPresenter.checkPreviewListen(audioId);
            }
        }
    }

    /**
     * A null string becomes a fixed placeholder, and any other text gets a leading <p> before
     * RichText renders it. Any exception during setup falls back to the placeholder. Image taps go
     * to imageClicked.
     */
    private void setRichTextContent(String str, TextView tv) {
        try {
            if (str == null) {
                str = "无";
            } else {
                str = "<p>" + str;
            }
            RichText.from(str).
                    clickable(true).
                    scaleType(ImageHolder.ScaleType.fit_center)
                    .fix(imageFixCallback)
                    .imageClick(this)
                    .into(tv);
        } catch (Exception e) {
            tv.setText("无");
        }
    }

    /**
     * onSizeReady forces every embedded image to 300 by 300 whatever its real size; onImageReady
     * keeps the size reported when loading finishes.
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
            int w = 300;
            int h = 300;
            sizeHolder.setSize(w, h);
        }

        @Override
        public void onImageReady(ImageHolder holder, int width, int height) {
            holder.setSize(width, height);
        }

        @Override
        public void onFailure(ImageHolder holder, Exception e) {

        }
    };

    @Override
    public void showDataError(String msg) {
        showShortToast(msg);
    }

    @Override
    public void showDataSuccess(ExamAudioBean mData) {
        // Playback goes ahead only when access is allowed and a play URL is present; each failure
        // case shows its own toast.
        if (mData.getEntity().isIsAllow()) {
            String playUrl = mData.getEntity().getPlayUrl();
            if (!TextUtils.isEmpty(playUrl)) {
                // NSKUtils resolves the play URL and reports back through this listener; only
                // nskAudioResultUrl sets up the player.
                NSKUtils.getInstance().setNskAudioResultUrlListener(new NSKUtils.NskAudioResultUrlListener() {
                    @Override
                    public void nskAudioResultUrl(String url) {
                        try {
                            if (mediaPlayer == null) {
                                mediaPlayer = new IjkMediaPlayer();
                            }
                            // reset returns a reused player to its idle state so a new data source
                            // can be set after earlier playback. prepareAsync then prepares
                            // without blocking.
                            mediaPlayer.reset();
                            mediaPlayer.setDataSource(url);
                            mediaPlayer.prepareAsync();
                            mediaPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(IMediaPlayer player) {
                                    // On prepare, only the tapped icon's animation is started; it
                                    // is left alone if already running.
                                    Logger.i("onPrepared");
                                    if (audioImageTag != null) {
                                        AnimationDrawable animationDrawable = (AnimationDrawable) audioImageTag.getDrawable();
                                        if (!animationDrawable.isRunning()) {
                                            animationDrawable.start();
                                        }
                                    }
                                }
                            });
                            mediaPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(IMediaPlayer player) {
                                    // Completion stops the animation of whichever icon is current
                                    // at that moment.
                                    if (audioImageTag != null) {
                                        AnimationDrawable animationDrawable = (AnimationDrawable) audioImageTag.getDrawable();
                                        if (animationDrawable.isRunning()) {
                                            animationDrawable.stop();
                                        }
                                    }
                                }
                            });
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void nskAudioResultError() {
                        showShortToast("无法获取播放地址，请重试");
                    }
                },playUrl);
            } else {
                showShortToast("无法获取播放地址，请重试");
            }
        } else {
            showShortToast("没有试听权限");
        }
    }

    @Override
    public void applyResult() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void unRegisterSomething() {
        // Releases RichText's shared resources; onDestroyView does the same.
        RichText.recycle();
    }

    @Override
    public void imageClicked(List<String> imageUrls, int position) {
        // The image list is handed to the photo screen together with the tapped position.
        startShowBigPhoto((Serializable) imageUrls, position);
    }

    private void startShowBigPhoto(Serializable photo, int index) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(Constant.EXAM_PHOTOS, photo);
        bundle.putInt(Constant.EXAM_PHOTO_INDEX, index);
        startActivity(ExamPhotoActivity.class, bundle);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Handles only the answer-layout score field; header fields use their own anonymous
        // watcher.
        String input = examScoreUser.getText().toString();
        sendInputErrorMsg(input);
    }

    private void sendInputErrorMsg(String input) {
        // Both score fields share this check. Empty input, such as a cleared field, posts nothing.
        if (!input.isEmpty()) {
            // The text must parse as an integer for the range check below.
            int diviation = Integer.parseInt(input);
            // A valid score lies in 0..userScore inclusive. For example, with userScore 10, input
            // 10 is accepted and 11 or -1 is rejected. On success, scoreValidMessage
            // (SCORE_INPUT_BINGO) is posted first, then examEvalMsg with self_score set; on
            // failure, scoreErrorMessage (SCORE_INPUT_ERROR) is posted.
            if (diviation <= userScore && diviation >= 0) {
                EventBus.getDefault().post(scoreValidMessage);
                examEvalMsg.self_score = diviation;
                EventBus.getDefault().post(examEvalMsg);
            } else {
                showShortToast("您输入的分值错误,请检查重新输入");
                EventBus.getDefault().post(scoreErrorMessage);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Clears RichText resources and the player when the view goes away, so no playback
        // outlives the layout.
        super.onDestroyView();
        RichText.recycle();
        releasePlayer();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.i(isVisibleToUser + "========" + examIndex);
        // Whenever the fragment reports itself not visible to the user, playback stops and the
        // icon reference is dropped.
        if (!isVisibleToUser) {
            releasePlayer();
        }
    }

    /**
     * Stops, resets and releases the player, then nulls it. The next playAudio therefore goes
     * through the presenter again, and nskAudioResultUrl builds a fresh player.
     */
    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Dropping the icon keeps later callbacks and playAudio from touching an icon from a
        // torn-down session.
        audioImageTag = null;
    }
}
