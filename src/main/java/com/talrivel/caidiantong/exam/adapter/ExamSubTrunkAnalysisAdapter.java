/*
 * Binds the analysis view of a composite question whose sub-questions come as section rows. Each
 * header row shows a numbered stem. Each content row shows the user's score and then, by
 * sub-question type, either a nested option list with an answer footer (types 1 to 3) or answer
 * panels (types 4 and 5). Rich text goes through RichText with the shared imageFixCallback, and a
 * tapped image opens ExamPhotoActivity. In evaluation mode a type-5 self-score is range-checked
 * and posted as an ExamEvalMsg on the default EventBus.
 */
package com.talrivel.caidiantong.exam.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.entity.AnswerEntity;
import com.talrivel.caidiantong.exam.acticity.ExamPhotoActivity;
import com.talrivel.caidiantong.exam.entity.ExamEvalMsg;
import com.talrivel.caidiantong.exam.entity.ExamQuestionEntity;
import com.talrivel.caidiantong.exam.entity.ExamSubTrunkSection;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.ToastUtil;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichTextConfig;
import com.zzhoujay.richtext.callback.DrawableGetter;
import com.zzhoujay.richtext.callback.ImageFixCallback;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The position math in convertHead and in the score watcher assumes each header is directly
 * followed by its one content row, so the header sits at position 2k and the content at 2k+1.
 */
public class ExamSubTrunkAnalysisAdapter extends BaseSectionQuickAdapter<ExamSubTrunkSection, BaseViewHolder> implements
        OnImageClickListener {


    /**
     * When true, type-5 rows show the score input layout so a self-score can be typed; otherwise
     * that layout is hidden.
     */
    private boolean isEval;
    private OnExamAudioClickListener onExamAudioClickListener;
    /**
     * qusType and questionId are copied unchanged into every ExamEvalMsg posted from the score
     * watcher.
     */
    private int qusType;
    private final int questionId;
    private final List<ExamSubTrunkSection> dataList;
    /**
     * Reassigned on each showIsMultiType call, so it only ever refers to the option adapter of the
     * most recently bound choice row.
     */
    private ExamOptionAnalysisAdapter examOptionAdapter;
    /**
     * Shared by every RichText load here: when the size is known it is set to 300 by 300, and once
     * the image has loaded the holder takes the image's own width and height.
     */
    private ImageFixCallback imageFixCallback;



    public ExamSubTrunkAnalysisAdapter(int layoutResId, int sectionHeadResId, List<ExamSubTrunkSection> data, int questionId, int qusType, boolean isEval) {
        super(layoutResId, sectionHeadResId, data);
        dataList = data;
        this.isEval = isEval;
        this.qusType = qusType;
        this.questionId = questionId;
        imageFixCallback = new ImageFixCallback() {

            @Override
            public void onInit(ImageHolder holder) {
            }

            @Override
            public void onLoading(ImageHolder holder) {
            }

            @Override
            public void onSizeReady(ImageHolder holder, int imageWidth, int imageHeight, ImageHolder.SizeHolder sizeHolder) {
                sizeHolder.setSize(300, 300);
            }

            @Override
            public void onFailure(ImageHolder holder, Exception e) {

            }

            @Override
            public void onImageReady(ImageHolder holder, int imageWidth, int imageHeight) {
                holder.setSize(imageWidth, imageHeight);
            }
        };
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ExamSubTrunkSection item) {
        TextView convertView = helper.getView(R.id.exam_option_content);
        // Clears any click listener on the head view so tapping the head does nothing; image taps
        // still reach imageClicked.
        helper.getView(R.id.option_head).setOnClickListener(null);
        // Numbers the header from its adapter position, e.g. position 0 gives 0/2+1 = 1 and
        // position 4 gives 4/2+1 = 3.
        String head = "问题(" + (helper.getAdapterPosition() / 2 + 1) + "): " + item.header;
        // Images are fitted to centre, a failed image shows the richtext_placeholder drawable, and
        // a tapped image calls imageClicked.
        RichText
                .from(head)
                .scaleType(ImageHolder.ScaleType.fit_center)
                .clickable(true)
                .fix(imageFixCallback)
                .errorImage(new DrawableGetter() {
                    @Override
                    public Drawable getDrawable(ImageHolder holder, RichTextConfig config, TextView textView) {
                        return mContext.getResources().getDrawable(R.drawable.richtext_placeholder);
                    }
                })
                .imageClick(this)
                .singleLoad(true)
                .into(convertView);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamSubTrunkSection item1) {
        final ExamQuestionEntity.EntityBean.ListBean.ExamQuestionBean.TemplateContentBean.SubTrunkListBean item = item1.t;
        TextView examGrade = helper.getView(R.id.user_exam_grade);
        String userScore = item.getUserAnswerJson().getUserScore();
        // The score text is shown as is; only the exact string "0" is painted red, and any other
        // value keeps the layout's colour.
        if (userScore.equals("0")) {
            examGrade.setText(userScore);
            examGrade.setTextColor(Color.RED);
        } else {
            examGrade.setText(userScore);
        }
        //不回收复用
        helper.setIsRecyclable(false);
        // Types 1 to 3 share the nested option list and differ only in the typeT and isAnalysis
        // passed on; types 4 and 5 hide that list and use the answer layout.
        switch (item.getType()) {
            case 1:
                helper.setVisible(R.id.sub_trunk_recyclerView, true).setVisible(R.id.item_exam_answer_layout, false);
                RecyclerView recyclerView1 = helper.getView(R.id.sub_trunk_recyclerView);
                // Nested scrolling is off so the inner list lays out inside the outer one instead
                // of scrolling on its own.
                recyclerView1.setNestedScrollingEnabled(false);
                recyclerView1.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                showIsMultiType(item, 1, recyclerView1, false);
                break;
            case 2:
                helper.setVisible(R.id.sub_trunk_recyclerView, true).setVisible(R.id.item_exam_answer_layout, false);
                RecyclerView recyclerView2 = helper.getView(R.id.sub_trunk_recyclerView);
                recyclerView2.setNestedScrollingEnabled(false);
                recyclerView2.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                // Only type 2 passes isAnalysis as true.
                showIsMultiType(item, 2, recyclerView2, true);
                break;
            case 3:
                helper.setVisible(R.id.sub_trunk_recyclerView, true).setVisible(R.id.item_exam_answer_layout, false);
                RecyclerView recyclerView3 = helper.getView(R.id.sub_trunk_recyclerView);
                recyclerView3.setNestedScrollingEnabled(false);
                recyclerView3.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                showIsMultiType(item, 3, recyclerView3, false);
                break;
            case 4:
            case 5:
                // Hides the right/wrong mark and the point section, which the type 4 and 5 panels
                // do not fill.
                helper.setVisible(R.id.sub_trunk_recyclerView, false).setVisible(R.id.item_exam_answer_layout, true)
                        .setVisible(R.id.exam_is_right, false)
                        .setVisible(R.id.exam_point_title, false)
                        .setVisible(R.id.exam_point_content, false)
                        .setVisible(R.id.exam_your_is_right, false);
                TextView analysis = helper.getView(R.id.analysis_content);
                setRichTextContent(item.getAnalyzeContext(), analysis);
                //音频 播放
                LinearLayout ll_audio_play = helper.getView(R.id.ll_audio_play);
                // The play row appears only for a non-zero audio analysis id.
                if (item.getAudioAnalyzeId() != 0){
                    ll_audio_play.setVisibility(View.VISIBLE);
                }else {
                    ll_audio_play.setVisibility(View.GONE);
                }
                //播放状态
                final ImageView ivPlayTag = helper.getView(R.id.iv_play_tag);
                //点击试听
                ll_audio_play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps are ignored until setOnExamAudioClickListener has supplied a
                        // listener; the listener gets the id and this row's play-tag image.
                        if (onExamAudioClickListener == null) return;
                        onExamAudioClickListener.onExamAudioClick(item.getAudioAnalyzeId(),ivPlayTag);
                    }
                });
                TextView rightAnswer = helper.getView(R.id.exam_right_answer);
                TextView yourAnswer = helper.getView(R.id.exam_your_answer);
                LinearLayout userAnswerListLayout = helper.getView(R.id.user_answer_list_layout);
                LinearLayout answerListLayout = helper.getView(R.id.answer_list_layout);
                LinearLayout yourAnswerLl = helper.getView(R.id.exam_your_answer_ll);
                LinearLayout rightAnswerll = helper.getView(R.id.exam_right_answer_ll);
                RecyclerView answerList = helper.getView(R.id.answer_list);
                RecyclerView userAnswerList = helper.getView(R.id.user_answer_list);
                TextView userGrade = helper.getView(R.id.user_exam_grade);
                switch (item.getType()) {
                    case 4:
                        userAnswerListLayout.setVisibility(View.VISIBLE);
                        answerListLayout.setVisibility(View.VISIBLE);
                        //正确答案列表
                        answerList.setLayoutManager(new LinearLayoutManager(mContext));
                        answerList.setNestedScrollingEnabled(false);
                        AnswerAdapter answerAdapter = new AnswerAdapter();
                        answerList.setAdapter(answerAdapter);
                        List<AnswerEntity> data = new ArrayList<>();
                        // Correct answers: one row per blank in answerBlankList order, with show
                        // never set, so AnswerAdapter's mark depends on AnswerEntity's default.
                        int size = item.getQuestionAnswerJson().getAnswerBlankList().size() ;
                        for (int i = 0; i < size; i++) {
                            AnswerEntity entity = new AnswerEntity();
                            entity.setAnswer(item.getQuestionAnswerJson().getAnswerBlankList().get(i));
                            data.add(entity);
                        }
                        answerAdapter.setNewData(data);
                        //用户提交的答案
                        userAnswerList.setLayoutManager(new LinearLayoutManager(mContext));
                        userAnswerList.setNestedScrollingEnabled(false);
                        AnswerAdapter answerAdapter1 = new AnswerAdapter();
                        userAnswerList.setAdapter(answerAdapter1);
                        List<AnswerEntity> data1 = new ArrayList<>();
                        // User answers: one row per blank entry, each flagged to show a right or
                        // wrong mark taken from the entry's status.
                        int size1 = item.getUserAnswerJson().getBlankAnswerMapList().size();
                        for (int i = 0; i < size1; i++) {
                            AnswerEntity entity = new AnswerEntity();
                            entity.setAnswer(item.getUserAnswerJson().getBlankAnswerMapList().get(i).getAnswer());
                            entity.setTrue(item.getUserAnswerJson().getBlankAnswerMapList().get(i).isStatus());
                            entity.setShow(true);
                            data1.add(entity);
                        }
                        answerAdapter1.setNewData(data1);
                        break;
                    case 5:
                        yourAnswerLl.setVisibility(View.VISIBLE);
                        rightAnswerll.setVisibility(View.VISIBLE);
                        // Type 5 shows the correct and user answers as plain text, and the
                        // sub-question's maximum score is shown beside the input.
                        rightAnswer.setText(item.getSpecialAnswer());
                        yourAnswer.setText(item.getUserAnswerJson().getSpecialAnswer());
                        //页面初始布局
                        final EditText editText = helper.getView(R.id.exam_score_user_input);
                        TextView subTrunkScore = helper.getView(R.id.exam_score_subTrunk);
                        subTrunkScore.setText(String.valueOf(item.getScore()));
                        LinearLayout userInputScoreLayout = helper.getView(R.id.user_input_score_layout);
                        LinearLayout user_input_score = helper.getView(R.id.user_input_score);
                        user_input_score.setVisibility(View.GONE);
                        if(isEval) {
                            userInputScoreLayout.setVisibility(View.VISIBLE);
                        }else {
                            userInputScoreLayout.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(item.getInPutScore())) {
                            // On a view with no watcher yet, restoring the saved input here
                            // triggers nothing, because the watcher is attached only afterwards.
                            editText.setText(item.getInPutScore());
                        }
                        //存tag
                        editText.setTag(helper.getAdapterPosition());
                        //输入分值编辑框改变
                        editText.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                // Acts only while the tag equals the current adapter position; a
                                // moved holder, or a detached one whose position is -1, is
                                // skipped.
                                if (((Integer) editText.getTag()) == helper.getAdapterPosition()) {
                                    ExamEvalMsg msg = new ExamEvalMsg();
                                    // Counts content rows from 1: layout position 1 gives (1+1)/2
                                    // = 1, position 3 gives 2.
                                    msg.index = (helper.getLayoutPosition() + 1) / 2;
                                    msg.type = qusType;
                                    msg.questionId = questionId;
                                    // Empty input posts nothing. An accepted score lies in 0 to
                                    // item.getScore() inclusive: with a maximum of 5, typing 5
                                    // posts self_score 5, while 6 only shows a toast.
                                    if (!TextUtils.isEmpty(editText.getText().toString().trim())) {
                                        int score = Integer.parseInt(editText.getText().toString().trim());
                                        if (score > item.getScore() || score < 0) {
                                            ToastUtil.showShort("您输入的分值错误,请检查重新输入");
                                        } else {
                                            msg.self_score = score;
                                            EventBus.getDefault().post(msg);
                                        }
                                    }
                                    // The raw text is stored on the item whatever the outcome, so
                                    // a later bind restores exactly what was typed, even an
                                    // out-of-range value.
                                    item.setInPutScore(s.toString());
                                }
                            }
                        });
                        break;
                }
                break;
        }
    }

    /**
     * Builds a fresh option adapter for a choice sub-question and gives it a footer with correct
     * answer, user answer, right/wrong mark, score, analysis and audio row. It then sets that
     * adapter on the given list.
     */
    private void showIsMultiType(final ExamQuestionEntity.EntityBean.ListBean.ExamQuestionBean.TemplateContentBean.SubTrunkListBean item, int typeT, RecyclerView recyclerView, boolean isAnalysis) {
        //显示中间答案选择布局
        switch (typeT) {
            // Single-answer types pass only the user's first chosen option, so for ["B"] the
            // adapter gets "B".
            case 1:
            case 3:
                examOptionAdapter = new ExamOptionAnalysisAdapter(R.layout.item_exam_begin_tab, item.getOptionContextList(), mContext, item.getUserAnswerJson().getAnswerOptList().get(0),isAnalysis);
                break;
            case 2: //多选
                // Joins the user's options with commas and no spaces: ["A","C","D"] gives "A,C,D".
                StringBuilder builder = new StringBuilder();
                for (String answer : item.getUserAnswerJson().getAnswerOptList()) {
                       if (!TextUtils.isEmpty(builder)) builder.append(",").append(answer);
                       else builder.append(answer);
                }
                examOptionAdapter = new ExamOptionAnalysisAdapter(R.layout.item_exam_begin_tab, item.getOptionContextList(), mContext, builder.toString(),isAnalysis);
                break;
        }
        //填充尾布局显示答案解析等内容
        View footView = mLayoutInflater.inflate(R.layout.foot_exam, (ViewGroup) recyclerView.getParent(), false);
        LinearLayout rightAnswerll = footView.findViewById(R.id.exam_right_answer_ll);
        TextView rightAnswer = footView.findViewById(R.id.exam_right_answer);
        LinearLayout yourAnswerLl = footView.findViewById(R.id.exam_your_answer_ll);
        TextView yourAnswer = footView.findViewById(R.id.exam_your_answer);
        ImageView yourAnswerIsRight = footView.findViewById(R.id.exam_your_is_right);
        TextView analysis = footView.findViewById(R.id.analysis_content);
        TextView point = footView.findViewById(R.id.exam_point_content);
        TextView pointTitle = footView.findViewById(R.id.exam_point_title);
        TextView userGrade = footView.findViewById(R.id.user_exam_grade);
        rightAnswerll.setVisibility(View.VISIBLE);
        // Only an adapter without a footer gets one, which keeps at most one footer per adapter;
        // with a null adapter nothing is added.
        if (examOptionAdapter != null && examOptionAdapter.getFooterLayoutCount() == 1) {
        } else if (examOptionAdapter != null && examOptionAdapter.getFooterLayoutCount() == 0) {
            examOptionAdapter.addFooterView(footView);
            yourAnswerLl.setVisibility(View.VISIBLE);
            userGrade.setText(item.getUserAnswerJson().getUserScore());
            // isOptAnswer picks the right or the wrong drawable for the mark.
            if (item.getUserAnswerJson().isOptAnswer()) {
                yourAnswerIsRight.setBackgroundResource(R.drawable.answer_right);
            } else {
                yourAnswerIsRight.setBackgroundResource(R.drawable.answer_wrong);
            }
            // Multi-select shows both answer lists comma-joined; other types show only the first
            // entry of each list.
            if (typeT == 2) {
                StringBuilder builder1 = new StringBuilder();
                for (String answer : item.getAnswerOptList()) {
                    if (!TextUtils.isEmpty(builder1)) builder1.append(",").append(answer);
                    else builder1.append(answer);
                }
                rightAnswer.setText(builder1.toString());
                StringBuilder builder2 = new StringBuilder();
                for (String answer : item.getUserAnswerJson().getAnswerOptList()) {
                    if (!TextUtils.isEmpty(builder2)) builder2.append(",").append(answer);
                    else builder2.append(answer);
                }
                yourAnswer.setText(builder2.toString());
            } else {
                rightAnswer.setText(item.getAnswerOptList().get(0));
                yourAnswer.setText(item.getUserAnswerJson().getAnswerOptList().get(0));
            }
            setRichTextContent(item.getAnalyzeContext(), analysis);
            //音频
            LinearLayout ll_audio_play = footView.findViewById(R.id.ll_audio_play);
            if(item.getAudioAnalyzeId() != 0){
                ll_audio_play.setVisibility(View.VISIBLE);
            } else {
                ll_audio_play.setVisibility(View.GONE);
            }
            final ImageView iv_play_tag = footView.findViewById(R.id.iv_play_tag);
            //点击播放音频试听
            ll_audio_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onExamAudioClickListener == null) return;
                    onExamAudioClickListener.onExamAudioClick(item.getAudioAnalyzeId(),iv_play_tag);
                }
            });
            point.setVisibility(View.GONE);
            pointTitle.setVisibility(View.GONE);
        }
        recyclerView.setAdapter(examOptionAdapter);
    }

    /**
     * 显示题干,解析 富文本
     *
     * @param content
     * @param analysis
     */
    private void setRichTextContent(String content, TextView analysis) {
        // A null content renders as "无"; if building the RichText chain throws, the raw content is
        // set as plain text instead.
        try {
            RichText
                    .from(content == null ? "无" : content)
                    .clickable(true)
                    .scaleType(ImageHolder.ScaleType.fit_center)
                    .fix(imageFixCallback)
                    .errorImage(new DrawableGetter() {
                        @Override
                        public Drawable getDrawable(ImageHolder holder, RichTextConfig config, TextView textView) {
                            return mContext.getResources().getDrawable(R.drawable.richtext_placeholder);
                        }
                    })
                    .imageClick(this)
                    .into(analysis);
        } catch (Exception e) {
            analysis.setText(content);
        }

    }


    @Override
    public void imageClicked(List<String> imageUrls, int position) {
        // Refreshes all rows, then hands every image URL and the tapped index to
        // ExamPhotoActivity.
        notifyDataSetChanged();
        //放大图片显示
        Intent intent = new Intent();
        // The cast succeeds only if the runtime list is Serializable, which the Intent extra
        // needs.
        intent.putExtra(Constant.EXAM_PHOTOS, (Serializable) imageUrls);
        intent.putExtra(Constant.EXAM_PHOTO_INDEX, position);
        intent.setClass(mContext, ExamPhotoActivity.class);
        mContext.startActivity(intent);
    }
    /**
     * Lists blank answers labelled by position, so the first row reads "空1：" followed by the
     * answer. When show is set, a right or wrong icon reflects isTrue; otherwise the icon is
     * hidden.
     */
    static class AnswerAdapter extends BaseQuickAdapter<AnswerEntity,BaseViewHolder> {
        public AnswerAdapter() {
            super(R.layout.item_blank_answer_layout);
        }

        @Override
        protected void convert(BaseViewHolder helper, AnswerEntity item) {
            if (item.isShow()) {
                //显示答案对错
                helper.setVisible(R.id.item_answer_img, true);
                if (item.isTrue()) {
                    helper.setImageResource(R.id.item_answer_img, R.drawable.answer_right);
                } else {
                    helper.setImageResource(R.id.item_answer_img, R.drawable.answer_wrong);
                }
            } else {
                helper.setVisible(R.id.item_answer_img, false);
            }
            helper.setText(R.id.item_answer_tv, "空" + (helper.getAdapterPosition() + 1) + "：" + item.getAnswer());
            Log.i("wtf", "空" + (helper.getAdapterPosition() + 1) + "：" + item.getAnswer());
        }
    }
    public OnExamAudioClickListener getOnExamAudioClickListener() {
        return onExamAudioClickListener;
    }

    public void setOnExamAudioClickListener(OnExamAudioClickListener onExamAudioClickListener) {
        this.onExamAudioClickListener = onExamAudioClickListener;
    }

    /**
     * Receives the audio analysis id and the play-tag ImageView of the tapped row, from either a
     * type 4/5 panel or a choice footer.
     */
    public interface OnExamAudioClickListener{
        void onExamAudioClick(int audioId,ImageView iv_play_tag);
    }
}
