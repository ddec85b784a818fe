/*
 * Shows one exam question taken from the fragment arguments, lays it out by its type code (choice,
 * fill-in, question-and-answer, or main question with sub-questions), and posts each answer change
 * on the EventBus as an ExamNormalAnswerMessage. The show-answer flag comes from setShowAnswer or
 * from a bus Message, and initAnalysis then adds or removes the footers that hold the correct
 * answer, analysis and knowledge points. initView must run before initData, because initAnalysis
 * reads questionType and the adapters that initView creates. Audio analysis plays only after the
 * presenter's permission check answers in showDataSuccess, which resolves the URL through NSKUtils
 * and plays it with an IjkMediaPlayer. unRegisterSomething releases that player and the bus
 * registration.
 */
package com.talrivel.caidiantong.exam.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Message;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.added.bean.ExamAudioBean;
import com.talrivel.caidiantong.added.mvp.ExamAudioContract;
import com.talrivel.caidiantong.added.mvp.ExamAudioPresenter;
import com.talrivel.caidiantong.base.BaseFragment;
import com.talrivel.caidiantong.exam.acticity.ExamPhotoActivity;
import com.talrivel.caidiantong.exam.adapter.ExamFillInAdapter;
import com.talrivel.caidiantong.exam.adapter.ExamOptionAdapter;
import com.talrivel.caidiantong.exam.adapter.ExamSubTrunkAdapter;
import com.talrivel.caidiantong.exam.entity.ExamNormalAnswerMessage;
import com.talrivel.caidiantong.exam.entity.ExamQuestionEntity;
import com.talrivel.caidiantong.exam.entity.ExamSubTrunkSection;
import com.talrivel.caidiantong.exam.entity.FillInEntity;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NSKUtils;
import com.talrivel.caidiantong.util.StringUtils;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.ImageFixCallback;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Acts as the view for the audio presenter, as the click listener for the option list, and as the
 * image-click handler for rich text rendered by setRichTextContent.
 */
public class ExamContentFragment extends BaseFragment<ExamAudioPresenter, ExamAudioBean> implements ExamAudioContract.View, BaseQuickAdapter.OnItemClickListener, OnImageClickListener {

    @BindView(R.id.exam_question_index)
    TextView examQuestionIndex;
    @BindView(R.id.exam_totalquestionCount)
    TextView examTotalquestionCount;
    @BindView(R.id.exam_typeName)
    TextView examTypeName;
    @BindView(R.id.exam_question_content_tv)
    TextView examQuestionContentTv;
    @BindView(R.id.exam_option_recyclerView)
    RecyclerView examOptionRecyclerView;
    @BindView(R.id.exam_sub_question_recyclerview)
    RecyclerView examSubQuestionRecyclerview;
    @BindView(R.id.exam_splitview_rl)
    RelativeLayout examSplitviewRl;
    @BindView(R.id.exam_right_answer)
    TextView examRightAnswer;
    @BindView(R.id.exam_is_right)
    ImageView examIsRight;
    @BindView(R.id.exam_your_answer)
    TextView examYourAnswer;
    @BindView(R.id.exam_your_is_right)
    ImageView examYourIsRight;
    @BindView(R.id.exam_right_answer_ll)
    LinearLayout examRightAnswerLl;
    @BindView(R.id.exam_your_answer_ll)
    LinearLayout examYourAnswerLl;
    @BindView(R.id.analysis_content)
    TextView answerAnalysisContent;
    @BindView(R.id.exam_point_content)
    TextView answerExamPointContent;
    @BindView(R.id.exam_answer_edit)
    EditText examAnswerEdit;
    @BindView(R.id.exam_answer_layout)
    LinearLayout examAnswerLayout;

    /**
     * Read only by initAnalysis, so a new value takes effect only when initData runs or when a
     * show-answer Message arrives.
     */
    private boolean isShowAnswer;
    /**
     * Shown as the question number, while every posted message carries examIndex - 1 as its
     * position; for example, question 3 reports position 2.
     */
    private int examIndex;
    private ExamOptionAdapter examOptionAdapter;
    private ExamQuestionEntity.EntityBean.ListBean questionsBean;
    /**
     * Set once in initView from the template type and read later by initAnalysis and onItemClick:
     * 1, 2 and 3 are choice types, 4 is fill-in, 5 is question-and-answer, and any other value
     * means sub-questions.
     */
    private int questionType;
    private View headView;
    private TextView examOptionTv;
    private TextView examPointContent;
    private TextView subExamPointContent;
    /**
     * Points at the most recently inflated footer; each getFooterView call replaces it and rebinds
     * the answer and analysis fields below to the new view.
     */
    private View botoomView;
    private ExamSubTrunkAdapter examSubTrunkAdapter;
    private View subBotoomView;
    /**
     * The icon of the audio item being played; its drawable is cast to AnimationDrawable, so every
     * image passed to playAudio must hold one.
     */
    private ImageView audioImageTag;
    /**
     * Created on the first resolved audio URL, reused after reset for later clips, and released
     * and set to null in unRegisterSomething.
     */
    private IjkMediaPlayer mediaPlayer;
    private TextView rightAnswer;
    private LinearLayout rightLl;
    private ImageView rightImg;
    private LinearLayout yourLl;
    private TextView yourAnswer;
    private ImageView yourImg;
    private TextView analysisContent;
    private ExamFillInAdapter examFillInAdapter;

    @Override
    public ExamAudioPresenter getPresenter() {
        return new ExamAudioPresenter(getContext());
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_exam_content;
    }

    @Override
    public void applyResult() {

    }

    @Override
    protected int injectTarget() {
        return 0;
    }

    @Override
    protected void doRetry() {

    }

    @Override
    protected void initView() {
        // Attaching the view lets presenter results come back through showDataSuccess and
        // showDataError.
        mPresenter.attachView(this, getContext());

        // RichText needs its cache directory before the setRichTextContent calls that the type
        // dispatch below leads to.
        RichText.initCacheDir(getActivity());
        // initData registers too, so both places check first, since EventBus rejects registering
        // the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Missing counts default to 0 and are shown as they are.
        int totalNum = getArguments().getInt(Constant.EXAM_TOTAL_NUM, 0);
        examTotalquestionCount.setText(String.valueOf(totalNum));
        examIndex = getArguments().getInt(Constant.EXAM_NOW_NUM, 0);
        examQuestionIndex.setText(String.valueOf(examIndex));

        // EXAM_DATA must hold the question; the next line dereferences it with no null check.
        questionsBean = (ExamQuestionEntity.EntityBean.ListBean) getArguments().getSerializable(Constant.EXAM_DATA);

        examTypeName.setText(questionsBean.getTemplateName());

        //1:单选；2：多选；3：判断；4：填空；5：问答；其余为主子题
        questionType = questionsBean.getExamQuestion().getTemplateContent().getType();
        // Choice-type questions use the option list with a header; every other type uses the split
        // view and the sub-question list.
        switch (questionType) {
            case 1://单选
            case 2://多选
            case 3://判断
                showQuestion();
                break;
            case 4://填空
                showFillInQuestion();
                break;
            case 5://问答
                showAnswerTypeQuestion();
                break;
            default:
                //主子题
                showSubTrunkTypeQuestion();
                break;
        }
    }

    /**
     * Renders the main question in the top text view and each sub-question in the sub list,
     * through the sub-trunk adapter.
     */
    private void showSubTrunkTypeQuestion() {
        examSplitviewRl.setVisibility(View.VISIBLE);
        examOptionRecyclerView.setVisibility(View.GONE);
        examAnswerEdit.setVisibility(View.GONE);
        examSubQuestionRecyclerview.setVisibility(View.VISIBLE);

        //大干
        setRichTextContent(questionsBean.getExamQuestion().getTemplateContent().getTrunk(), examQuestionContentTv);
        examSubQuestionRecyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        //设置子干布局,头部标题
        List<ExamQuestionEntity.EntityBean.ListBean.ExamQuestionBean.TemplateContentBean.SubTrunkListBean> subTrunkList =
                questionsBean.getExamQuestion().getTemplateContent().getSubTrunkList();
        List<ExamSubTrunkSection> subTrunkListData = new ArrayList<>();
        // Each sub-question adds two sections, a header carrying its trunk text and then the item
        // itself, so three sub-questions give six rows that alternate header and item.
        for (int i = 0; i < subTrunkList.size(); i++) {
            subTrunkListData.add(new ExamSubTrunkSection(true, subTrunkList.get(i).getTrunk()));
            subTrunkListData.add(new ExamSubTrunkSection(subTrunkList.get(i)));
        }
        // Receives the question number, exam record id and question id in addition to the
        // sections.
        examSubTrunkAdapter = new ExamSubTrunkAdapter(R.layout.item_sub_trunk, R.layout.item_sub_head_exam,
                subTrunkListData, examIndex, questionsBean.getExamRecordId(), questionsBean.getId());
        examSubQuestionRecyclerview.setAdapter(examSubTrunkAdapter);

        // The value the adapter passes as type is turned into a string and used as the audio id in
        // playAudio.
        examSubTrunkAdapter.setOnExamAudioClickListener(new ExamSubTrunkAdapter.OnExamAudioClickListener() {
            @Override
            public void onExamAudioClick(int type, ImageView imageTag) {
                //请求网络
                playAudio(String.valueOf(type), imageTag);
            }
        });
    }

    //问答
    private void showAnswerTypeQuestion() {
        // The question-and-answer layout shows the edit box and hides both lists.
        examSplitviewRl.setVisibility(View.VISIBLE);
        examAnswerEdit.setVisibility(View.VISIBLE);
        examOptionRecyclerView.setVisibility(View.GONE);
        examSubQuestionRecyclerview.setVisibility(View.GONE);

        //大干
        setRichTextContent(questionsBean.getExamQuestion().getTemplateContent().getTrunk(), examQuestionContentTv);
        examAnswerEdit.setText(questionsBean.getUserAnswerJson().getUserSpecialAnswer());
        // The listener is attached after the saved answer is restored, so restoring the text posts
        // no event.
        examAnswerEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //发送更新事件
                ExamNormalAnswerMessage msg = new ExamNormalAnswerMessage();
                msg.position = examIndex - 1;
                msg.answer = editable.toString();
                msg.questionId = questionsBean.getId();
                msg.examRecordId = questionsBean.getExamRecordId();
                msg.type = questionsBean.getExamQuestion().getTemplateContent().getType();
                EventBus.getDefault().post(msg);
            }
        });
    }

    //填空题
    private void showFillInQuestion() {
        // The fill-in layout keeps the sub list visible and fills it with one row per blank.
        examSplitviewRl.setVisibility(View.VISIBLE);
        examOptionRecyclerView.setVisibility(View.GONE);

        //大干
        setRichTextContent(questionsBean.getExamQuestion().getTemplateContent().getTrunk(), examQuestionContentTv);

        //设置答题数据，有用户答案时回显，否则按空数量生成
        List<String> rightAnswerLists = questionsBean.getExamQuestion().getTemplateContent().getOptionList();
        List<String> userAnswerLists = null;
        if (questionsBean.getUserAnswerJson() != null) {
            userAnswerLists = questionsBean.getUserAnswerJson().getAnswerBlankList();
        }

        List<FillInEntity> fillInEntities = new ArrayList<>();

        // Saved user answers decide the row count when present; otherwise it comes from the option
        // list. For example, three option entries and no saved answers give rows labelled "1,",
        // "2,", "3," with empty text.
        if (userAnswerLists != null && userAnswerLists.size() > 0) {
            for (int i = 0; i < userAnswerLists.size(); i++) {
                fillInEntities.add(new FillInEntity((i + 1) + ",", userAnswerLists.get(i)));
            }
        } else {
            for (int i = 0; i < rightAnswerLists.size(); i++) {
                fillInEntities.add(new FillInEntity((i + 1) + ",", ""));
            }
        }

        //题目数量，动态生成，显示
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        examSubQuestionRecyclerview.setLayoutManager(linearLayoutManager);
        examFillInAdapter = new ExamFillInAdapter(R.layout.item_fill_in_answer, fillInEntities
                , examIndex, -1, questionsBean.getExamRecordId(), questionsBean.getId(), 0);
        //垂直滚动，展示内容
         examFillInAdapter.setOnItemChildClickListener((adapter1, view, position) ->
                moveToPosition(linearLayoutManager, examSubQuestionRecyclerview, 0));

        //填空
        examSubQuestionRecyclerview.setAdapter(examFillInAdapter);

    }

    /**
     * Choice questions put the trunk text in a header above the option rows, and the split view
     * stays hidden.
     */
    private void showQuestion() {
        examSplitviewRl.setVisibility(View.GONE);
        examOptionRecyclerView.setVisibility(View.VISIBLE);
        examOptionRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        List<ExamQuestionEntity.EntityBean.ListBean.ExamQuestionBean.TemplateContentBean.OptionContextListBean> optionContextListBeans =
                questionsBean.getExamQuestion().getTemplateContent().getOptionContextList();
        // Marks options whose key matches a saved answer as already clicked. This changes the
        // entity objects in place. A missing getUserAnswerJson means nothing is selected, as in
        // the fill-in path.
        List<String> select = questionsBean.getUserAnswerJson() != null
                ? questionsBean.getUserAnswerJson().getAnswerOptList() : new ArrayList<String>();
        // Every option whose key equals a saved key is marked, so duplicate keys in either list
        // mark every match.
        for (String item : select) {
            int length = optionContextListBeans.size();
            for (int i = 0; i < length; i++) {
                if (item.equals(optionContextListBeans.get(i).getKey())) {
                    optionContextListBeans.get(i).setClick(true);
                }
            }
        }
        // Option clicks come back to onItemClick, which branches on questionType.
        examOptionAdapter = new ExamOptionAdapter(R.layout.item_exam_begin_tab, optionContextListBeans, getActivity());
        examOptionAdapter.setOnItemClickListener(this);
        //添加头布局
        initHead();

        setRichTextContent(questionsBean.getExamQuestion().getTemplateContent().getTrunk(), examOptionTv);
        examOptionRecyclerView.setAdapter(examOptionAdapter);
    }

    /**
     * Stores the flag only; the footers change on the next initAnalysis run.
     */
    public void setShowAnswer(boolean isShowAnswer) {
        this.isShowAnswer = isShowAnswer;
    }

    /**
     * Message SEND_ISSHOWANSWER carries the show-answer flag as a Boolean in obj. Every fragment
     * registered on the bus receives it and refreshes its analysis.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isShowAnswer(Message msg) {
        // Only SEND_ISSHOWANSWER is handled; any other Message posted on the bus is ignored here.
        if (msg.what == Constant.SEND_ISSHOWANSWER) {
            isShowAnswer = (boolean) msg.obj;
            initAnalysis();
        }
    }

    /**
     * A null content is shown as "无". Otherwise the HTML is passed through
     * StringUtils.amendHtmlText and rendered with clickable, fit-center images, and clicks reach
     * imageClicked. Images that fail to load get the placeholder drawable, and any exception
     * during setup falls back to the text "无".
     */
    private void setRichTextContent(String content, TextView textView) {
        try {
            String htmlContent = content == null ? "无" : StringUtils.amendHtmlText(content);
            RichText.from( htmlContent)
                    .clickable(true)
                    .scaleType(ImageHolder.ScaleType.fit_center)
                    .errorImage((holder, config, view) -> {
                        return getResources().getDrawable(R.drawable.richtext_placeholder);
                    })
                    .fix(new ImageFixCallback() {
                        @Override
                        public void onInit(ImageHolder holder) {

                        }

                        @Override
                        public void onLoading(ImageHolder holder) {

                        }

                        @Override
                        public void onSizeReady(ImageHolder holder, int imageWidth, int imageHeight, ImageHolder.SizeHolder sizeHolder) {
                        }

                        @Override
                        public void onImageReady(ImageHolder holder, int width, int height) {
                            // Each loaded image is sized to the width and height the loader
                            // reports.
                            holder.setSize(width, height);
                        }

                        @Override
                        public void onFailure(ImageHolder holder, Exception e) {
                        }
                    })
                    .imageClick(this)
                    .into(textView);
        } catch (Exception e) {
            textView.setText("无");
        }
    }

    /**
     * Passes the image list and the tapped index to ExamPhotoActivity to show the large view.
     */
    private void startShowBigPhoto(Serializable photoUrl, int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(Constant.EXAM_PHOTOS, photoUrl);
        bundle.putInt(Constant.EXAM_PHOTO_INDEX, position);
        startActivity(ExamPhotoActivity.class, bundle);
    }

    private void initHead() {
        createHeadView();
    }

    private void createHeadView() {
        View view = getHeaderView();
        examOptionAdapter.addHeaderView(view);
    }

    private View getHeaderView() {
        // The parent is passed so the view gets layout params, but it is not attached here; the
        // adapter adds it as a header.
        headView = getActivity().getLayoutInflater().inflate(R.layout.head_exam, (ViewGroup) examOptionRecyclerView.getParent(), false);
        examOptionTv = headView.findViewById(R.id.exam_option_content);
        return headView;
    }

    /**
     * The footer count acts as a guard: 1 means the answer footer is already shown and nothing
     * changes, 0 means it is added and filled.
     */
    private void addFoot() {
        View view = getFooterView();
        if (examOptionAdapter != null && examOptionAdapter.getFooterLayoutCount() == 1) {
            return;
        }
        if (examOptionAdapter != null && examOptionAdapter.getFooterLayoutCount() == 0) {
            examOptionAdapter.addFooterView(view);
            //隐藏你的答案
            yourLl.setVisibility(View.GONE);
            switch (questionType) {
                case 1:
                    //   1:单选；
                    rightAnswer.setText(questionsBean.getExamQuestion().getTemplateContent().getAnswerOptList().get(0));
                    break;
                case 2:
                    //   2：多选；
                    StringBuilder rightOptions = new StringBuilder();
                    List<String> lists = questionsBean.getExamQuestion().getTemplateContent().getAnswerOptList();
                    for (String item : lists) {
                        if (!TextUtils.isEmpty(rightOptions)) {
                            rightOptions.append(",");
                            rightOptions.append(item);
                        } else {
                            rightOptions.append(item);
                        }
                    }
                    rightAnswer.setText(rightOptions.toString());
                    break;
                case 3:
                    //   3：判断；
                    rightAnswer.setText(questionsBean.getExamQuestion().getTemplateContent().getAnswerOptList().get(0));
                    break;
                case 4:
                    //   4：填空；
                    StringBuilder rightAnswerLists = new StringBuilder();
                    List<String> answerLists = questionsBean.getExamQuestion().getTemplateContent().getAnswerBlankList();
                    for (String item : answerLists) {
                        if (!TextUtils.isEmpty(rightAnswerLists)) {
                            rightAnswerLists.append(",");
                            rightAnswerLists.append(item);
                        } else {
                            rightAnswerLists.append(item);
                        }
                    }
                    rightAnswer.setText(rightAnswerLists.toString());

                    break;
                case 5:
                    //   5：问答；
                    rightAnswer.setText(questionsBean.getExamQuestion().getTemplateContent().getSpecialAnswer());
                    break;
                default:
                    break;

            }

            //解析
            setRichTextContent(questionsBean.getExamQuestion().getTemplateContent().getAnalyzeContext(), analysisContent);
            // Knowledge points are the map values in insertion order, one per line, and the keys
            // are ignored; a null map leaves the view as inflated.
            LinkedHashMap<String, String> examPoint = questionsBean.getLoresetDataMap();
            StringBuilder stringBuilder = new StringBuilder();
            if (examPoint != null) {
                for (Map.Entry<String, String> entry : examPoint.entrySet()) {
                    stringBuilder.append(entry.getValue());
                    stringBuilder.append("\n");
                }
                setRichTextContent(stringBuilder.toString(), examPointContent);
            }
            //音频
            LinearLayout llAudioPlayLl = botoomView.findViewById(R.id.ll_audio_play);
            // An audio id of 0 means there is no audio analysis, so the play row is hidden.
            if (questionsBean.getExamQuestion().getTemplateContent().getAudioAnalyzeId() != 0) {
                llAudioPlayLl.setVisibility(View.VISIBLE);
            } else {
                llAudioPlayLl.setVisibility(View.GONE);
            }
            // Copied into a local so the click listener can capture it.
            int audioId = questionsBean.getExamQuestion().getTemplateContent().getAudioAnalyzeId();
            ImageView ivPlayTag = botoomView.findViewById(R.id.iv_play_tag);
            llAudioPlayLl.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Plays the analysis audio and then reports the click to the analytics
                    // auto-track helper.
                    playAudio(String.valueOf(audioId), ivPlayTag);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * Stops the animation of the previously active icon and makes the new icon current. If the
     * player is playing, this call only stops it, so a second tap works as a stop. Otherwise it
     * asks the presenter to check preview permission, and the answer arrives in showDataSuccess.
     */
    private void playAudio(String id, ImageView imageTag) {
        //播放网络音频
        if (audioImageTag != null) {
            AnimationDrawable animation = (AnimationDrawable) audioImageTag.getDrawable();
            if (animation.isRunning()) {
                animation.stop();
            }
        }

        audioImageTag = imageTag;

        if (mediaPlayer == null) {
            mPresenter.checkPreviewListen(id);
        } else if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        } else {
            mPresenter.checkPreviewListen(id);
        }
    }

    private void removeFoot() {
        // Removes the footer only when exactly one is attached, so repeated hide calls do nothing.
        if (examOptionAdapter != null && examOptionAdapter.getFooterLayoutCount() == 1) {
            examOptionAdapter.removeAllFooterView();
        }
    }

    /**
     * For sub-questions the footer carries only knowledge points; the per-question answers are
     * switched by the adapter through setIsShowAnswer.
     */
    private void addSubFoot() {
        View view = getSubFootView();
        getFooterView();
        if (examSubTrunkAdapter != null && examSubTrunkAdapter.getFooterLayoutCount() == 1) {
            return;
        }
        if (examSubTrunkAdapter != null && examSubTrunkAdapter.getFooterLayoutCount() == 0) {
            examSubTrunkAdapter.addFooterView(view);
            LinkedHashMap<String, String> examPoint = questionsBean.getLoresetDataMap();
            StringBuilder stringBuilder = new StringBuilder();
            if (examPoint != null) {
                for (Map.Entry<String, String> entry : examPoint.entrySet()) {
                    stringBuilder.append(entry.getValue());
                    stringBuilder.append("\n");
                }
                setRichTextContent(stringBuilder.toString(), subExamPointContent);
            }
        }
    }

    private void removeSubFoot() {
        if (examSubTrunkAdapter != null && examSubTrunkAdapter.getFooterLayoutCount() == 1) {
            examSubTrunkAdapter.removeAllFooterView();
        }
    }

    /**
     * Inflates a fresh footer on every call and rebinds the answer, analysis and knowledge-point
     * fields to it.
     */
    private View getFooterView() {
        botoomView = getActivity().getLayoutInflater().inflate(R.layout.foot_exam, (ViewGroup) examOptionRecyclerView.getParent(), false);
        //1,右键答案，并且后面会有对号
        rightLl = botoomView.findViewById(R.id.exam_right_answer_ll);
        rightAnswer = botoomView.findViewById(R.id.exam_right_answer);
        rightImg = botoomView.findViewById(R.id.exam_is_right);
        //2,你的答案，并且后面会有错号或者对号
        yourLl = botoomView.findViewById(R.id.exam_your_answer_ll);
        yourAnswer = botoomView.findViewById(R.id.exam_your_answer);
        yourImg = botoomView.findViewById(R.id.exam_your_is_right);
        //3,解析
        analysisContent = botoomView.findViewById(R.id.analysis_content);
        //4,考点
        examPointContent = botoomView.findViewById(R.id.exam_point_content);
        return botoomView;
    }

    private View getSubFootView() {
        // Uses the option list's parent for layout params, even when the sub list is the one in
        // use.
        subBotoomView = getActivity().getLayoutInflater().inflate(R.layout.sub_foot_exam, (ViewGroup) examOptionRecyclerView.getParent(), false);
        subExamPointContent = subBotoomView.findViewById(R.id.sub_exam_point_content);
        return subBotoomView;
    }

    /**
     * Runs initAnalysis here so a flag set through setShowAnswer before the view was built takes
     * effect on first display.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //描述：判断类型，显示答案与解析
        initAnalysis();
    }

    /**
     * Each branch can run repeatedly: adding is skipped when a footer is already attached, and
     * removing is skipped when none is.
     */
    private void initAnalysis() {
        switch (questionType) {
            case 1://单选
            case 2://多选
            case 3://判断
                if (isShowAnswer) {
                    addFoot();
                } else {
                    removeFoot();
                }
                break;
            case 4://填空
                if (isShowAnswer) {
                    addFillInFoot();
                } else {
                    removeFillInFoot();
                }
                break;
            case 5://问答
                // The question-and-answer type shows its answer in the layout's own answer block
                // rather than in a list footer, and hides the user-answer row and the tick icon.
                if (isShowAnswer) {
                    //显示
                    getFooterView();
                    examAnswerLayout.setVisibility(View.VISIBLE);

                    examYourAnswerLl.setVisibility(View.GONE);
                    examIsRight.setVisibility(View.GONE);
                    setRichTextContent(questionsBean.getExamQuestion().getTemplateContent().getSpecialAnswer(),
                            examRightAnswer);
                    //显示解析考点
                    setRichTextContent(questionsBean.getExamQuestion().getTemplateContent().getAnalyzeContext(),
                            answerAnalysisContent);
                    LinkedHashMap<String, String> examPoint = questionsBean.getLoresetDataMap();
                    StringBuilder stringBuilder = new StringBuilder();
                    if (examPoint != null) {
                        for (Map.Entry<String, String> entry : examPoint.entrySet()) {
                            stringBuilder.append(entry.getValue());
                            stringBuilder.append("\n");
                        }
                        setRichTextContent(stringBuilder.toString(), answerExamPointContent);
                    }
                } else {
                    //不显示
                    examAnswerLayout.setVisibility(View.GONE);
                }
                break;
            default://主子题
                if (isShowAnswer) {
                    addSubFoot();
                } else {
                    removeSubFoot();
                }
                //告知适配器答案栏显示
                examSubTrunkAdapter.setIsShowAnswer(isShowAnswer);
                break;
        }
    }

    private void removeFillInFoot() {
        if (examFillInAdapter != null && examFillInAdapter.getFooterLayoutCount() == 1) {
            examFillInAdapter.removeAllFooterView();
        }
    }

    /**
     * Same guard on the footer count as addFoot; the fill-in footer hides both the user-answer row
     * and the tick next to the correct answer.
     */
    private void addFillInFoot() {
        View view = getFooterView();
        if (examFillInAdapter != null && examFillInAdapter.getFooterLayoutCount() == 1) {
            return;
        }
        if (examFillInAdapter != null && examFillInAdapter.getFooterLayoutCount() == 0) {
            examFillInAdapter.addFooterView(view);
            //隐藏你的答案
            yourLl.setVisibility(View.GONE);
            rightImg.setVisibility(View.GONE);
            //显示右键答案
            switch (questionType) {
                case 4:
                    //   4：填空；
                    StringBuilder rightAnswerLists = new StringBuilder();
                    List<String> answerLists = questionsBean.getExamQuestion().getTemplateContent().getAnswerBlankList();
                    for (String item : answerLists) {
                        if (!TextUtils.isEmpty(rightAnswerLists)) {
                            rightAnswerLists.append(",");
                            rightAnswerLists.append(item);
                        } else {
                            rightAnswerLists.append(item);
                        }
                    }
                    rightAnswer.setText(rightAnswerLists.toString());
                    break;
            }

            //显示解析考点
            setRichTextContent(questionsBean.getExamQuestion().getTemplateContent().getAnalyzeContext(),
                    analysisContent);
            LinkedHashMap<String, String> examPoint = questionsBean.getLoresetDataMap();
            StringBuilder stringBuilder = new StringBuilder();
            if (examPoint != null) {
                for (Map.Entry<String, String> entry : examPoint.entrySet()) {
                    stringBuilder.append(entry.getValue());
                    stringBuilder.append("\n");
                }
                setRichTextContent(stringBuilder.toString(), examPointContent);
            }
        }
    }

    @Override
    public void showDataSuccess(ExamAudioBean bean) {
        // Playback needs both the allow flag and a non-empty play URL; each failure shows its own
        // toast.
        if (bean.getEntity().isIsAllow()) {
            String playUrl = bean.getEntity().getPlayUrl();
            if (!TextUtils.isEmpty(playUrl)) {
                // NSKUtils turns playUrl into the final URL and reports it through this listener,
                // or reports an error, which shows a retry toast.
                NSKUtils.getInstance().setNskAudioResultUrlListener(new NSKUtils.NskAudioResultUrlListener() {
                    @Override
                    public void nskAudioResultUrl(String url) {
                        try {
                            if (mediaPlayer == null) {
                                mediaPlayer = new IjkMediaPlayer();
                            }
                            // Reset lets a reused player take a new data source after an earlier
                            // clip.
                            mediaPlayer.reset();
                            mediaPlayer.setDataSource(url);
                            //异步准备播放
                            mediaPlayer.prepareAsync();
                            mediaPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(IMediaPlayer iMediaPlayer) {
                                    // Once preparation finishes, the current icon's animation is
                                    // started if it is not already running.
                                    Logger.i("onPrepared");
                                    if (audioImageTag != null) {
                                        AnimationDrawable animation = (AnimationDrawable) audioImageTag.getDrawable();
                                        if (!animation.isRunning()) {
                                            animation.start();
                                        }
                                    }
                                }
                            });
                            mediaPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(IMediaPlayer iMediaPlayer) {
                                    // At the end of the clip the current icon's animation is
                                    // stopped.
                                    if (audioImageTag != null) {
                                        AnimationDrawable videoAnim = (AnimationDrawable) audioImageTag.getDrawable();
                                        if (videoAnim.isRunning()) {
                                            videoAnim.stop();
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
                }, playUrl);
            } else {
                showShortToast("无法获取播放地址，请重试");
            }
        } else {
            showShortToast("没有试听权限");
        }
    }

    @Override
    public void showDataError(String message) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Single choice and true-false post one key per click, and multiple choice posts the full
        // set of checked keys; other types ignore option clicks.
        switch (questionType) {
            case 1:
                //   1:单选；
                examOptionAdapter.setCheckPosition(position);
                sentToNext(examOptionAdapter, position);
                break;
            case 2:
                //   2：多选；
                examOptionAdapter.setMultiCheckPosition(true, position);
                sendToMultiOptionData(examOptionAdapter, position);
                break;
            case 3:
                //   3：判断；
                examOptionAdapter.setCheckPosition(position);
                sentToNext(examOptionAdapter, position);
                break;
            default:
                break;
        }
    }

    /**
     * Reads the click flags after the adapter has toggled the clicked row, collecting keys in list
     * order; for example, B and D checked give multi [B, D]. The answer field is left unset.
     */
    private void sendToMultiOptionData(ExamOptionAdapter examOptionAdapter, int position) {
        List<ExamQuestionEntity.EntityBean.ListBean.ExamQuestionBean.TemplateContentBean.OptionContextListBean> data =
                examOptionAdapter.getData();

        List<String> multiOptionData = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isClick()) {
                multiOptionData.add(data.get(i).getKey());
            }
        }
        //更新数据
        ExamNormalAnswerMessage msg = new ExamNormalAnswerMessage();
        msg.position = examIndex - 1;
        msg.questionId = questionsBean.getId();
        msg.examRecordId = questionsBean.getExamRecordId();
        msg.type = questionsBean.getExamQuestion().getTemplateContent().getType();
        msg.multi = multiOptionData;
        EventBus.getDefault().post(msg);
    }

    /**
     * Posts the clicked option's key as the answer; the adapter has already marked the row
     * checked.
     */
    private void sentToNext(ExamOptionAdapter examOptionAdapter, int position) {
        //更新数据
        ExamNormalAnswerMessage msg = new ExamNormalAnswerMessage();
        msg.position = examIndex - 1;
        msg.answer = examOptionAdapter.getItem(position).getKey();
        msg.questionId = questionsBean.getId();
        msg.examRecordId = questionsBean.getExamRecordId();
        msg.type = questionsBean.getExamQuestion().getTemplateContent().getType();
        EventBus.getDefault().post(msg);
    }

    @Override
    public void unRegisterSomething() {
        // The player is stopped before release and then set to null, so a later playback would
        // build a new one; the bus registration is removed only if present.
        RichText.recycle();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void moveToPosition(LinearLayoutManager linearLayoutManager, RecyclerView recyclerView, int position) {
        // 第一个可见位置
        int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
        // 最后一个可见位置
        int lastItem = linearLayoutManager.findLastVisibleItemPosition();
        // A target above the first visible row, or below the last one, is scrolled into view. A
        // visible target is scrolled by its child's top offset so it sits at the top, and the
        // child index is relative to the first visible row; for example, first visible 2 and
        // position 4 use child 2.
        if (position <= firstItem) {
            recyclerView.scrollToPosition(position);
        } else if (position <= lastItem) {
            View movePosition = recyclerView.getChildAt(position - firstItem);
            int top = movePosition.getTop();
            recyclerView.scrollBy(0, top);
        } else {
            recyclerView.scrollToPosition(position);
        }
    }

    @Override
    public void imageClicked(List<String> imageUrlList, int position) {
        // Forwards the image list and the tapped index from the rich text view to the large-photo
        // screen.
        startShowBigPhoto((Serializable) imageUrlList, position);
    }
}
