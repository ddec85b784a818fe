/*
 * Shows a question's options after answering, coloring each key by comparing the user's choice
 * with the correct answer. A correct key is green, a chosen wrong key is red, and an unchosen
 * wrong key is gray. The answer and the single or multiple choice mode are fixed at construction.
 * Option text is rendered from HTML with RichText, and tapping an image opens ExamPhotoActivity
 * with the image URLs.
 */
package com.talrivel.caidiantong.exam.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.exam.acticity.ExamPhotoActivity;
import com.talrivel.caidiantong.exam.entity.ExamQuestionEntity;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.StringUtils;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.ImageFixCallback;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExamOptionAnalysisAdapter extends BaseQuickAdapter<ExamQuestionEntity.EntityBean.ListBean.ExamQuestionBean.TemplateContentBean.OptionContextListBean, BaseViewHolder> implements OnImageClickListener {
    private final List<ExamQuestionEntity.EntityBean.ListBean.ExamQuestionBean.TemplateContentBean.OptionContextListBean> data;
    /**
     * In single mode this is one correct key. In multi mode it holds several keys separated by '@'
     * or ','.
     */
    private final String answer;
    private final boolean isMulti;
    private ImageFixCallback imageFixCallback;

    public ExamOptionAnalysisAdapter(@LayoutRes int layoutResId, @Nullable List<ExamQuestionEntity.EntityBean.ListBean.ExamQuestionBean.TemplateContentBean.OptionContextListBean> data, Context context, String answer, boolean isMulti) {
        super(layoutResId, data);
        this.data = data;
        this.mContext = context;
        this.answer = answer;
        this.isMulti = isMulti;

        imageFixCallback=new ImageFixCallback() {
            @Override
            public void onLoading(ImageHolder holder) {

            }

            @Override
            public void onSizeReady(ImageHolder holder, int imageWidth, int imageHeight, ImageHolder.SizeHolder sizeHolder) {
                // Once the source size is known, each image gets a fixed 300 by 300 size.
                sizeHolder.setSize(300, 300);

            }

            @Override
            public void onImageReady(ImageHolder holder, int width, int height) {
                holder.setSize(width,height);
            }

            @Override
            public void onFailure(ImageHolder holder, Exception e) {
            }

            @Override
            public void onInit(ImageHolder holder) {
            }
        };
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamQuestionEntity.EntityBean.ListBean.ExamQuestionBean.TemplateContentBean.OptionContextListBean item) {
        helper.setText(R.id.begin_tab_tv, item.getKey());
        TextView textView = helper.getView(R.id.begin_tab_tv);
        // Single mode compares the key with answer exactly. The four branches cover every pair of
        // chosen and correct, so the correct key is green whether or not it was chosen. For
        // example, with answer "B" and "A" chosen, A is red, B is green and C is gray.
        if (!isMulti) {
            if (item.isClick() && (item.getKey().equals(answer))) {
                //正确
                textView.setBackgroundResource(R.drawable.oval_line_green_select);
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
            } else if (!item.isClick() && (!item.getKey().equals(answer))) {
                textView.setBackgroundResource(R.drawable.oval_line_option_gray);
                textView.setTextColor(mContext.getResources().getColor(R.color.main_color));

            } else if ((item.isClick()) && (!item.getKey().equals(answer))) {
                //不正确
                textView.setBackgroundResource(R.drawable.oval_line_red_select);
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
            } else if (!item.isClick() && (item.getKey().equals(answer))) {
                //正确
                textView.setBackgroundResource(R.drawable.oval_line_green_select);
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
            }
        } else {
            // '@' becomes ',' before splitting, so either separator works: "A@C" and "A,C" both
            // give [A, C]. Keys are matched exactly, so a space after a separator would stop a
            // match.
            String[] temp = answer.replace("@", ",").split(",");
            List<String> newAnswer = new ArrayList<>();
            for (int j = 0; j < temp.length; j++) {
                newAnswer.add(temp[j]);
            }

            // Coloring follows single mode, but membership in the answer list decides correctness.
            // With answer "A@C" and B and C chosen: A is green, B is red, C is green and D is
            // gray.
            if (item.isClick() && (newAnswer.contains(item.getKey()))) {
                //正确
                textView.setBackgroundResource(R.drawable.oval_line_green_select);
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
            } else if (item.isClick() && (!newAnswer.contains(item.getKey()))) {
                //不正确
                textView.setBackgroundResource(R.drawable.oval_line_red_select);
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
            } else if (!item.isClick() && (newAnswer.contains(item.getKey()))) {
                //正确
                textView.setBackgroundResource(R.drawable.oval_line_green_select);
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
            } else if (!item.isClick() && (!newAnswer.contains(item.getKey()))) {
                textView.setBackgroundResource(R.drawable.oval_line_option_gray);
                textView.setTextColor(mContext.getResources().getColor(R.color.main_color));
            }
        }
        TextView optionContent =  helper.getView(R.id.item_option_content);
        // Rendering matches ExamOptionAdapter: the HTML is amended first, images fit center and
        // are sized by imageFixCallback, a placeholder appears on load failure, and image taps go
        // to imageClicked.
        RichText.fromHtml(StringUtils.amendHtmlText(item.getValue())).autoFix(true)
                .scaleType(ImageHolder.ScaleType.fit_center)
                .errorImage(((imageHolder, config, textView1) ->
                        mContext.getResources().getDrawable(R.drawable.richtext_placeholder)))
                .clickable(true)
                .fix(imageFixCallback)
                .imageClick(this)
                .into(optionContent);



    }
    @Override
    public void imageClicked(List<String> imageUrls, int position) {
        // All rows are rebound, then ExamPhotoActivity starts with the tapped image list under
        // Constant.EXAM_PHOTOS. The tapped position is not passed on.
        notifyDataSetChanged();
        Intent intent=new Intent();
        intent.putExtra(Constant.EXAM_PHOTOS, (Serializable) imageUrls);
        intent.setClass(mContext, ExamPhotoActivity.class);
        mContext.startActivity(intent);

    }


}
