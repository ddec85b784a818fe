/*
 * Shows one exam question passed in through the fragment's arguments and reports answers to the
 * host over EventBus. initView reads the total count, the current number, the question and its
 * answer-card entity, then picks a layout by question type. Choice and judgement questions use an
 * option list with the question text in a header, fill-in questions get one row per blank, and
 * every other type lists its sub-questions. Question text is rendered as rich text whose images
 * open a full-screen photo viewer when tapped. Option taps update the adapter's stored answer and
 * the shared card entity's finished flag, then post an event; the sub-question count is posted
 * too.
 */
package com.talrivel.caidiantong.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.adapter.CourseExamFillInAdapter;
import com.talrivel.caidiantong.adapter.CourseExamOptionAdapter;
import com.talrivel.caidiantong.adapter.CourseExamSubTrunkAdapter;
import com.talrivel.caidiantong.base.BaseFragment;
import com.talrivel.caidiantong.entity.CourseExamEntity;
import com.talrivel.caidiantong.entity.CourseExamSection;
import com.talrivel.caidiantong.exam.acticity.ExamPhotoActivity;
import com.talrivel.caidiantong.exam.entity.ExamAnswerEntity;
import com.talrivel.caidiantong.exam.entity.ExamCardEntity;
import com.talrivel.caidiantong.exam.entity.ExamMultiOptionEntity;
import com.talrivel.caidiantong.exam.entity.ExamSubCountMessage;
import com.talrivel.caidiantong.exam.entity.FillInEntity;
import com.talrivel.caidiantong.util.Constant;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichTextConfig;
import com.zzhoujay.richtext.callback.DrawableGetter;
import com.zzhoujay.richtext.callback.ImageFixCallback;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CourseExamContentFragment extends BaseFragment implements OnImageClickListener, BaseQuickAdapter
        .OnItemClickListener {

    @BindView(R.id.exam_typeName)
    TextView examTypeName;
    @BindView(R.id.exam_question_index)
    TextView examQuestionIndex;
    @BindView(R.id.exam_totalquestionCount)
    TextView examTotalquestionCount;
    @BindView(R.id.exam_question_content_tv)
    TextView examQuestionContentTv;
    @BindView(R.id.exam_sub_question_recyclerview)
    RecyclerView examSubQuestionRecyclerview;
    @BindView(R.id.exam_splitview_rl)
    RelativeLayout examSplitviewRl;
    @BindView(R.id.exam_option_recyclerView)
    RecyclerView examOptionRecyclerView;
    @BindView(R.id.exam_answer_edit)
    EditText examAnswerEdit;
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
    @BindView(R.id.analysis_content)
    TextView answerAnalysisContent;
    @BindView(R.id.exam_point_content)
    TextView answerExamPointContent;
    @BindView(R.id.exam_answer_layout)
    LinearLayout examAnswerLayout;
    /**
     * Question being shown, read from the arguments in initView. Every display method and every
     * event reads its id and text from here.
     */
    private CourseExamEntity.EntityBean.QuestionMapListBean questionMapListBean;
    /**
     * Answer-card entry for this question. Its finished flag is set here, and the same object is
     * handed to each adapter.
     */
    private ExamCardEntity examCardEntity;
    /**
     * Question number read from the arguments. It is shown as is, and sentToNext sends it as
     * examIndex - 1.
     */
    private int examIndex;
    private CourseExamSubTrunkAdapter courseExamSubTrunkAdapter;
    /**
     * Type code from the question content. initView reads it to choose the layout, and onItemClick
     * uses it again to decide how a tap is handled.
     */
    private int questionType;
    private CourseExamOptionAdapter courseExamOptionAdapter;
    /**
     * Text view inside the option list's header. getHeaderView sets it, so it is only valid after
     * initHead.
     */
    private TextView examOptionTv;
    private View headView;
    private CourseExamFillInAdapter courseExamFillInAdapter;
    /**
     * Size hooks for images in rich text. Once the size is known, the image box is fixed at 300 by
     * 300; when the image has loaded, the holder is resized to the loaded width and height.
     */
    private ImageFixCallback imageFixCallback = new ImageFixCallback() {
        @Override
        public void onInit(ImageHolder holder) {
            final int width = holder.getWidth();
            final int height = holder.getHeight();
        }

        @Override
        public void onLoading(ImageHolder holder) {
            final int width = holder.getWidth();
            final int height = holder.getHeight();
        }

        @Override
        public void onSizeReady(ImageHolder holder, int imageWidth, int imageHeight, ImageHolder.SizeHolder sizeHolder) {
            final int w = sizeHolder.getWidth();
            final int h = sizeHolder.getHeight();
            sizeHolder.setSize(300, 300);
        }

        @Override
        public void onImageReady(ImageHolder holder, int width, int height) {
            final int w = holder.getWidth();
            final int h = holder.getHeight();
            holder.setSize(width, height);
        }

        @Override
        public void onFailure(ImageHolder holder, Exception e) {

        }
    };

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        // The rich text cache directory is set before any setRichTextContent call below.
        RichText.initCacheDir(getActivity());
        int examTotalNum = getArguments().getInt(Constant.EXAM_TOTAL_NUM, 0);
        examTotalquestionCount.setText(String.valueOf(examTotalNum));
        examIndex = getArguments().getInt(Constant.EXAM_NOW_NUM, 0);
        examQuestionIndex.setText(String.valueOf(examIndex));
        // The question and card entity arrive serialized in the arguments. The question must be
        // present, since its type name and content type are read right away.
        questionMapListBean = (CourseExamEntity.EntityBean.QuestionMapListBean) getArguments().getSerializable(Constant
                .EXAM_DATA);
        examCardEntity = (ExamCardEntity) getArguments().getSerializable(Constant.EXAM_CARD_DATA);
        examTypeName.setText(questionMapListBean.getExamQuestionType().getName());
        questionType = questionMapListBean.getExamQuestionContent().getType();
        // Types 1 and 3 share the single-answer option list, type 2 uses the same list in
        // multi-select mode, and type 4 is fill-in. Every other code is treated as a question with
        // sub-questions.
        switch (questionType) {
            case 1://单选题
                showQuestion(false);
                break;
            case 2://多选
                showQuestion(true);
                break;
            case 3://判断
                showQuestion(false);
                break;
            case 4://填空
                showFillInQuestion();
                break;
            default://含子题的题型
                showSubTrunkTypeQuestion();
                break;
        }
    }

    /**
     * 单选 、多选都在该方法中
     */
    private void showQuestion(boolean isChoiceMore) {
        // Hides the split area used by fill-in and sub-question types and shows the option list
        // instead.
        examSplitviewRl.setVisibility(View.GONE);
        examOptionRecyclerView.setVisibility(View.VISIBLE);
        examOptionRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,
                false));
        LinkedHashMap<String, String> options = questionMapListBean.getExamQuestionContent().getOptions();
        // Keys follow the map's insertion order, so options appear in the order the question data
        // lists them. The adapter also gets the whole map to look up each key's text.
        ArrayList<String> option_ArrayList = new ArrayList<>(options.keySet());
        //参数依次为：布局id、选项key、Activity、选项数据、答题卡实体、是否多选
        courseExamOptionAdapter = new CourseExamOptionAdapter(R.layout.item_exam_begin_tab, option_ArrayList,
                getActivity(), options, examCardEntity, isChoiceMore);
        courseExamOptionAdapter.setOnItemClickListener(this);
        // initHead must run before setRichTextContent, because it is what sets examOptionTv. The
        // adapter must already exist, since the header is added to it.
        initHead();
        setRichTextContent(questionMapListBean.getExamQuestionContent().getTrunk(), examOptionTv);
        examOptionRecyclerView.setAdapter(courseExamOptionAdapter);
    }

    private void initHead() {//添加题目的头布局
        View viewHead = getHeaderView();
        courseExamOptionAdapter.addHeaderView(viewHead);
    }

    private View getHeaderView() {
        // Inflated against the list's parent without attaching, so layout params come from the
        // parent while the adapter adds the view as its header.
        headView = getActivity().getLayoutInflater().inflate(R.layout.head_exam, (ViewGroup) examOptionRecyclerView
                .getParent(), false);
        examOptionTv = headView.findViewById(R.id.exam_option_content);
        return headView;
    }

    /**
     * 填空
     */
    private void showFillInQuestion() {
        examSplitviewRl.setVisibility(View.VISIBLE);//因为是填空题，所以下面是填空题部分
        examOptionRecyclerView.setVisibility(View.GONE);
        setRichTextContent(questionMapListBean.getTrunk(), examQuestionContentTv);
        String answer = questionMapListBean.getAnswer();
        // Makes one blank per @-separated part of the stored answer, labelled by its one-based
        // number. An answer of x@y@z gives three empty rows labelled 1, 2 and 3. String.split
        // drops trailing empty parts, so x@y@ gives two rows, while an empty answer still gives
        // one.
        String[] split = answer.split("@");
        ArrayList<FillInEntity> data = new ArrayList<>();
        for (int i = 0; i < split.length; i++) {
            FillInEntity entity = new FillInEntity((i + 1) + ",", "");
            data.add(entity);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,
                false);
        examSubQuestionRecyclerview.setLayoutManager(layoutManager);
        courseExamFillInAdapter = new CourseExamFillInAdapter(R.layout.item_fill_in_answer, data, questionMapListBean
                .getId(), -1, examCardEntity);
        examSubQuestionRecyclerview.setAdapter(courseExamFillInAdapter);
    }

    /**
     * 含子题的题型都在该方法中
     */
    private void showSubTrunkTypeQuestion() {
        examSplitviewRl.setVisibility(View.VISIBLE);
        examOptionRecyclerView.setVisibility(View.GONE);
        examAnswerEdit.setVisibility(View.GONE);
        examSubQuestionRecyclerview.setVisibility(View.VISIBLE);
        setRichTextContent(questionMapListBean.getTrunk(), examQuestionContentTv);
        examSubQuestionRecyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager
                .VERTICAL, false));
        List<CourseExamEntity.EntityBean.QuestionMapListBean.SubTrunksBean> subTrunksList = questionMapListBean
                .getSubTrunks();
        //subTrunksList为空的时候也走到这里
        ExamSubCountMessage examSubCountMessage = new ExamSubCountMessage();
        examSubCountMessage.msgFlag = Constant.EXAM_FRG_TO_ACTIVITY_SUB_COUNT;
        examSubCountMessage.subSize = subTrunksList.size();//子题数量
        examSubCountMessage.questionId = questionMapListBean.getId();
        EventBus.getDefault().post(examSubCountMessage);
        ArrayList<CourseExamSection> trunkData = new ArrayList<>();
        // Each sub-question becomes two sections, a header holding its text and then the item
        // itself, so three sub-questions give six rows.
        for (int i = 0; i < subTrunksList.size(); i++) {
            trunkData.add(new CourseExamSection(true, subTrunksList.get(i).getTrunk()));
            trunkData.add(new CourseExamSection(subTrunksList.get(i)));
        }
        //第2个参数是头部布局、第3个是子题data，第4个是题目id，第5个是答题卡实体
        courseExamSubTrunkAdapter = new CourseExamSubTrunkAdapter(R.layout.item_sub_trunk, R.layout
                .item_sub_head_exam, trunkData, questionMapListBean.getId(), examCardEntity);
        examSubQuestionRecyclerview.setAdapter(courseExamSubTrunkAdapter);
    }

    /**
     * 显示成富文本，带图
     */
    private void setRichTextContent(String trunk, TextView trunkTextView) {
        try {
            // A null trunk is shown as 无, and if rendering throws, the view falls back to the same
            // text.
            RichText.from(trunk == null ? "无" : trunk)
                    .clickable(true)
                    .scaleType(ImageHolder.ScaleType.fit_center)
                    .errorImage(new DrawableGetter() {
                        @Override
                        public Drawable getDrawable(ImageHolder holder, RichTextConfig config, TextView textView) {
                            return getResources().getDrawable(R.drawable.richtext_placeholder);
                        }
                    })
                    .fix(imageFixCallback)
                    .imageClick(this)
                    .into(trunkTextView);
        } catch (Exception e) {
            trunkTextView.setText("无");
        }
    }

    /**
     * 图片点击事件，传递过来的position是当前点击的index
     */
    @Override
    public void imageClicked(List<String> imageUrls, int position) {
        // The list of image URLs is cast to Serializable so it can go into the bundle. position
        // selects the image the viewer opens on.
        startShowBigPhoto((Serializable) imageUrls, position);
    }

    /**
     * 启动查看大图Activity
     */
    private void startShowBigPhoto(Serializable examPhotos, int examIndex) {
        // The bundle carries the image list and the starting index under the photo keys from
        // Constant.
        Bundle bundle = new Bundle();
        bundle.putSerializable(Constant.EXAM_PHOTOS, examPhotos);
        bundle.putInt(Constant.EXAM_PHOTO_INDEX, examIndex);
        startActivity(ExamPhotoActivity.class, bundle);
    }

    /**
     * 单选，多选在该方法中
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //多选题的答案是答案之和（如：答案是AC,那么多选的答案就是AC，此时点击A ，则AC的答案为C，再点C，则答案为''空）
        switch (questionType) {
            case 1://单选
                // For single-answer types the tapped option key replaces any previous answer. The
                // card is then marked finished and the answer is sent at once.
                courseExamOptionAdapter.setUserAnswer(courseExamOptionAdapter.getItem(position));
                courseExamOptionAdapter.notifyDataSetChanged();
                examCardEntity.setFinish(true);
                sentToNext();
                break;
            case 3://判断题
                courseExamOptionAdapter.setUserAnswer(courseExamOptionAdapter.getItem(position));
                courseExamOptionAdapter.notifyDataSetChanged();
                examCardEntity.setFinish(true);
                sentToNext();
                break;
            case 2:  //多选题，Eventbus通知数据变化，然后答题卡上可以看到是否完成题目
                // Multi-select toggles the tapped key in the stored answer string. With AC stored,
                // tapping A leaves C and tapping B then gives CB, so keys are kept in tap order
                // rather than sorted.
                String userAnswer = courseExamOptionAdapter.getUserAnswer();
                String item = courseExamOptionAdapter.getItem(position);
                if (!TextUtils.isEmpty(userAnswer) && userAnswer.contains(item)) {
                    userAnswer = userAnswer.replace(item, "");
                } else {
                    userAnswer += item;
                }
                courseExamOptionAdapter.setUserAnswer(userAnswer);
                courseExamOptionAdapter.notifyDataSetChanged();
                sendToMultiOptionData();//发送多选答案
                break;
        }
    }

    /**
     * 多选的时候，eventbus发送答案
     */
    private void sendToMultiOptionData() {
        // The whole answer string is sent on every tap. An empty string marks both the card and
        // the event as unfinished, so deselecting every option undoes completion.
        ExamMultiOptionEntity examMultiOptionEntity = new ExamMultiOptionEntity();
        examMultiOptionEntity.msgFlag = Constant.EXAM_FRG_TO_ACTIVITY_MULTI_OP;
        examMultiOptionEntity.questionId = questionMapListBean.getId();
        examMultiOptionEntity.optionsBeanCList = courseExamOptionAdapter.getUserAnswer();
        if (TextUtils.isEmpty(courseExamOptionAdapter.getUserAnswer())) {
            examCardEntity.setFinish(false);
            examMultiOptionEntity.isFinish = false;
        } else {
            examCardEntity.setFinish(true);
            examMultiOptionEntity.isFinish = true;
        }
        EventBus.getDefault().post(examMultiOptionEntity);
    }

    /**
     * 发送答案并且跳转下一题，单选和判断两个共线
     */
    private void sentToNext() {
        String answer = courseExamOptionAdapter.getUserAnswer();
        ExamAnswerEntity examAnswerEntity = new ExamAnswerEntity();
        // index is zero-based, so question number 3 is sent as index 2.
        examAnswerEntity.msgFlag = Constant.EXAM_FRG_TO_ACTIVITY;
        examAnswerEntity.index = examIndex - 1;
        examAnswerEntity.questionId = questionMapListBean.getId();
        // The answer is written into the Answers object the entity already holds, then set back on
        // it.
        ExamAnswerEntity.Answers answers = examAnswerEntity.getAnswers();
        answers.answer = answer;
        examAnswerEntity.setAnswers(answers);
        EventBus.getDefault().post(examAnswerEntity);
    }

    @Override
    protected void doRetry() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_exam_content;
    }

    @Override
    protected int injectTarget() {
        return 0;
    }

    @Override
    public void applyResult() {
    }

    @Override
    public void unRegisterSomething() {
        // Releases the resources RichText holds for the text rendered by setRichTextContent.
        RichText.recycle();
    }

    @Override
    public void showDataError(String msg) {

    }

    @Override
    public void showDataSuccess(Object data) {

    }
}
