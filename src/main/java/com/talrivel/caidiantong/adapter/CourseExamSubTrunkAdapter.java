/*
 * Shows the sub-questions of one composite question as sections. Each sub-question is a header
 * row, with its numbered stem rendered by RichText, followed by a content row that holds a nested
 * RecyclerView. For each content row it builds a fresh CourseExamOptionAdapter for single choice,
 * multi-select and true/false, or a CourseExamFillInAdapter for fill-in. All of these share the
 * same ExamCardEntity and questionId. Option taps update the nested adapter's userAnswer, redraw
 * it and post an EventBus message. Sub-question numbers are worked out from adapter positions,
 * which assumes strict header and content pairs.
 */
package com.talrivel.caidiantong.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.entity.CourseExamEntity;
import com.talrivel.caidiantong.entity.CourseExamSection;
import com.talrivel.caidiantong.exam.acticity.ExamPhotoActivity;
import com.talrivel.caidiantong.exam.entity.ExamCardEntity;
import com.talrivel.caidiantong.exam.entity.ExamMultiOptionEntity;
import com.talrivel.caidiantong.exam.entity.ExamSubOptionMessage;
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
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 课程练习的子题适配器
 */
public class CourseExamSubTrunkAdapter extends
        BaseSectionQuickAdapter<CourseExamSection, BaseViewHolder> implements OnImageClickListener {

    /**
     * The same callback is used for header stems and setRichTextContent. It asks for 300 by 300
     * when the size is known and then applies the loaded size.
     */
    private ImageFixCallback imageFixCallback;
    private final List<CourseExamSection> dataList;
    /**
     * Set through setIsShowAnswer, which also redraws every row.
     */
    private boolean isShowAnswer;
    private final ExamCardEntity examCardEntity;
    private final int questionId;
    /**
     * Replaced with a new list each time a fill-in row binds. Every CourseExamFillInAdapter keeps
     * the list it was created with.
     */
    private ArrayList<FillInEntity> editNum;

    public CourseExamSubTrunkAdapter(int layoutResId, int sectionHeadResId, List<CourseExamSection> data,
                                     int questionId, ExamCardEntity examCardEntity) {
        super(layoutResId, sectionHeadResId, data);
        this.dataList = data;
        this.questionId = questionId;
        this.examCardEntity = examCardEntity;
        imageFixCallback = new ImageFixCallback() {
            @Override
            public void onInit(ImageHolder holder) {
            }

            @Override
            public void onLoading(ImageHolder holder) {

            }

            @Override
            public void onSizeReady(ImageHolder holder, int imageWidth, int
                    imageHeight, ImageHolder.SizeHolder sizeHolder) {
                //直接指定大小
                sizeHolder.setSize(300, 300);

            }

            @Override
            public void onImageReady(ImageHolder holder, int width, int
                    height) {
                holder.setSize(width, height);
            }

            @Override
            public void onFailure(ImageHolder holder, Exception e) {

            }
        };
    }

    @Override
    protected void convertHead(final BaseViewHolder helper, final CourseExamSection item) {

        TextView textView = helper.getView(R.id.exam_option_content);
        // Removes any click listener from the header row.
        helper.getView(R.id.option_head).setOnClickListener(null);
        // Headers sit at even positions 0, 2, 4, so position/2+1 numbers them 1, 2, 3.
        RichText.from("问题(" + ((helper.getAdapterPosition() / 2) + 1) + "): " + item.header)
                .scaleType(ImageHolder.ScaleType.fit_center)
                .clickable(true)
                .fix(imageFixCallback)
                .errorImage(new DrawableGetter() {
                    @Override
                    public Drawable getDrawable(ImageHolder holderr, RichTextConfig
                            configr, TextView textView) {
                        return mContext.getResources().getDrawable(R.drawable.richtext_placeholder);
                    }
                })
                .imageClick(this).singleLoad(true).into(textView);

    }

    @Override
    protected void convert(final BaseViewHolder helper, CourseExamSection item) {
        final CourseExamEntity.EntityBean.QuestionMapListBean.SubTrunksBean t = item.t;
        // Keeps this holder from being recycled into another row, so its nested adapter and typed
        // text stay with one sub-question.
        helper.setIsRecyclable(false);
        // Type 1 is single choice, 2 multi-select, 3 true/false and 4 fill-in; any other value
        // binds nothing in the content row.
        switch (t.getType()) {
            //单选
            case 1:
                helper.setVisible(R.id.sub_trunk_recyclerView, true).setVisible(R.id.sub_trunk_answer_edit, false);
                RecyclerView recyclerView = helper.getView(R.id.sub_trunk_recyclerView);
                // Vertical scrolling is turned off so the nested option list does not scroll on
                // its own inside the outer list.
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
//                把map转成list
                final CourseExamOptionAdapter courseExamOptionAdapter = new CourseExamOptionAdapter(R
                        .layout.item_exam_begin_tab, new ArrayList<>(t.getOptions().keySet())
                        , mContext, t.getOptions(), examCardEntity, false);
                // Single choice replaces userAnswer with the tapped key, so only one option stays
                // highlighted.
                courseExamOptionAdapter.setOnItemClickListener((adapter, view, position) -> {
                    CourseExamOptionAdapter courseExamOptionAdapter1 = (CourseExamOptionAdapter) adapter;
                    //  把该元素赋值给userAnswer
                    courseExamOptionAdapter1.setUserAnswer((String) adapter.getItem(position));
                    adapter.notifyDataSetChanged();
                    // 发消息告知选项发生了变化
                    ExamSubOptionMessage examSubOptionMessage = new ExamSubOptionMessage();
                    // This flag reports a single-choice or true/false answer for sub-question
                    // questionNum of question questionId.
                    examSubOptionMessage.msgFlag = Constant.EXAM_FRG_TO_ACTIVITY_SUB_OP;
                    examSubOptionMessage.questionId = questionId;
                    // The content row of sub-question n sits at position 2n-1; for example,
                    // position 3 gives 3/2+1 = 2.
                    examSubOptionMessage.questionNum = helper.getAdapterPosition() / 2 + 1;
                    examSubOptionMessage.questionContent = courseExamOptionAdapter1
                            .getUserAnswer();
                    // questionId selects the composite question and questionNum selects the
                    // sub-question inside it.
                    EventBus.getDefault().post(examSubOptionMessage);
                });

                recyclerView.setAdapter
                        (courseExamOptionAdapter);
                break;
            //多选
            case 2:
                helper.setVisible(R.id.sub_trunk_recyclerView, true).setVisible(R.id
                        .sub_trunk_answer_edit, false);
                RecyclerView recyclerViewMul = helper.getView(R.id
                        .sub_trunk_recyclerView);
                // Same non-scrolling vertical layout as single choice.
                recyclerViewMul.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager
                        .VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
//                把map转成list
                final CourseExamOptionAdapter courseExamOptionAdapterMul = new CourseExamOptionAdapter
                        (R.layout.item_exam_begin_tab, new ArrayList<>(t.getOptions()
                                .keySet()), mContext, t.getOptions(), examCardEntity, true);
                courseExamOptionAdapterMul.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int
                            position) {
                        CourseExamOptionAdapter courseExamOptionAdapter1 = (CourseExamOptionAdapter) adapter;
                        String useAnswer = courseExamOptionAdapter1.getUserAnswer();


                        String item1 = (String) adapter.getItem(position);
                        //  把该元素取反赋值给userAnswer
                        if (TextUtils.isEmpty(useAnswer) || !useAnswer.contains(item1)) {
                            courseExamOptionAdapter1.setUserAnswer
                                    (useAnswer + item1);
                        } else {
                            // replace removes every occurrence of the key's text from the string.
                            courseExamOptionAdapter1.setUserAnswer
                                    (useAnswer.replace(item1, ""));
                        }
                        adapter.notifyDataSetChanged();

                        // 直接给ExamActivity发消息
                        ExamMultiOptionEntity examMultiOptionEntity = new ExamMultiOptionEntity();
                        // This flag reports multi-select; the concatenated keys are sent in
                        // optionsBeanCList.
                        examMultiOptionEntity.msgFlag = Constant.EXAM_FRG_TO_ACTIVITY_SUB_MUL_OP;
                        examMultiOptionEntity.questionId = questionId;
                        // The same position formula as single choice. optionsBeanCList then
                        // carries the joined key string, for example "AC".
                        examMultiOptionEntity.questionNum = helper.getAdapterPosition() / 2 + 1;
                        examMultiOptionEntity.optionsBeanCList = courseExamOptionAdapter1
                                .getUserAnswer();
                        EventBus.getDefault().post(examMultiOptionEntity);

                    }
                });

                recyclerViewMul.setAdapter(courseExamOptionAdapterMul);

                break;
            //判断
            case 3:
                helper.setVisible(R.id.sub_trunk_recyclerView, true).setVisible(R.id
                        .sub_trunk_answer_edit, false);
                RecyclerView recyclerViewI = helper.getView(R.id
                        .sub_trunk_recyclerView);
                recyclerViewI.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager
                        .VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
//                把map转成list
                final CourseExamOptionAdapter courseExamOptionAdapterI = new CourseExamOptionAdapter
                        (R.layout.item_exam_begin_tab, new ArrayList<>(t.getOptions()
                                .keySet()), mContext, t.getOptions(), examCardEntity, false);
                // True/false is handled like single choice and sends the same message kind.
                courseExamOptionAdapterI.setOnItemClickListener((adapter, view, position) -> {
                    CourseExamOptionAdapter courseExamOptionAdapter1 = (CourseExamOptionAdapter) adapter;
                    //  把该元素赋值给userAnswer
                    courseExamOptionAdapter1.setUserAnswer((String) adapter.getItem(position));
                    adapter.notifyDataSetChanged();
                    // 直接给ExamActivity发消息
                    ExamSubOptionMessage examSubOptionMessage = new ExamSubOptionMessage();
                    examSubOptionMessage.msgFlag = Constant.EXAM_FRG_TO_ACTIVITY_SUB_OP;
                    examSubOptionMessage.questionId = questionId;
                    examSubOptionMessage.questionNum = helper.getAdapterPosition() / 2 + 1;
                    examSubOptionMessage.questionContent = courseExamOptionAdapter1
                            .getUserAnswer();
                    EventBus.getDefault().post(examSubOptionMessage);
                });

                recyclerViewI.setAdapter(courseExamOptionAdapterI);

                break;
            //填空
            case 4:
                helper.setVisible(R.id.sub_trunk_recyclerView, true).setVisible(R.id
                        .sub_trunk_answer_edit, false);
                RecyclerView recyclerViewJ = helper.getView(R.id
                        .sub_trunk_recyclerView);
                // Each "@"-separated part of the answer becomes one blank; "x@y" gives two blanks,
                // labelled "1," and "2,". String.split drops trailing empty parts.
                String[] answer = t.getAnswer().split("@");

                editNum = new ArrayList<>();
                for (int i = 0; i < answer.length; i++) {
                    // Every blank starts with empty content, so on each bind the fill-in adapter
                    // marks the card unfinished.
                    editNum.add(new FillInEntity((i + 1) + ",", ""));

                }
                recyclerViewJ.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager
                        .VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });


                // Derived from the content row's position, like the option messages; the fill-in
                // adapter sends it as questionNum.
                int questionNum = helper.getAdapterPosition() / 2 + 1;
                CourseExamFillInAdapter courseExamFillInAdapter = new CourseExamFillInAdapter
                        (R.layout.item_fill_in_answer, editNum, questionId, questionNum,
                                examCardEntity);
                // Makes edits post sub-question fill-in messages that carry questionNum, not
                // top-level ones.
                courseExamFillInAdapter.setIsSub(true);
                recyclerViewJ.setAdapter(courseExamFillInAdapter);
                break;
        }
    }

    /**
     * 以富文本显示内容，出错时显示"无"
     */
    private void setRichTextContent(String content, TextView textView) {
        // Null content shows "无". If building the RichText throws, the view falls back to plain
        // "无".
        try {
            RichText.from((content == null) ? "无" : content).clickable(true).scaleType(ImageHolder.ScaleType
                    .fit_center)
                    .fix(imageFixCallback).errorImage(new DrawableGetter() {
                @Override
                public Drawable getDrawable(ImageHolder holderr, RichTextConfig
                        configr, TextView textView) {
                    return mContext.getResources().getDrawable(R.drawable.richtext_placeholder);
                }
            }).imageClick(this).into(textView);
        } catch (Exception e) {
            textView.setText("无");
        }
    }


    @Override
    public void imageClicked(List<String> imageUrls, int position) {
        Intent intent = new Intent();
        intent.putExtra(Constant.EXAM_PHOTOS, (Serializable) imageUrls);
        // Unlike the option adapter, this passes the tapped image index along with the URL list.
        intent.putExtra(Constant.EXAM_PHOTO_INDEX, position);
        intent.setClass(mContext, ExamPhotoActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * Stores the flag and redraws every row.
     */
    public void setIsShowAnswer(boolean isShowAnswer) {
        this.isShowAnswer = isShowAnswer;
        notifyDataSetChanged();
    }


}
