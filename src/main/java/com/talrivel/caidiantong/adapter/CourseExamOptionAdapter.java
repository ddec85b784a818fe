/*
 * Lists the option keys of a choice question and renders each key's HTML content from the options
 * map with RichText. The current choice is held as one string, userAnswer. A row is highlighted
 * when userAnswer contains its key, and drawing a highlighted row also marks the shared
 * ExamCardEntity finished. Callers change the choice with setUserAnswer and then redraw with
 * notifyDataSetChanged. Tapping an image inside option content redraws the list and opens
 * ExamPhotoActivity with the image URLs.
 */
package com.talrivel.caidiantong.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.exam.acticity.ExamPhotoActivity;
import com.talrivel.caidiantong.exam.entity.ExamCardEntity;
import com.talrivel.caidiantong.util.Constant;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.ImageFixCallback;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 课程练习——选项适配器
 */

public class CourseExamOptionAdapter extends BaseQuickAdapter<String, BaseViewHolder>
        implements OnImageClickListener {
    private List<String> data;
    /**
     * Maps each option key in data to its HTML content; every key in data must have an entry here,
     * or get returns null.
     */
    private LinkedHashMap<String, String> options;
    private ExamCardEntity examCardEntity;
    private ImageFixCallback imageFixCallback;
    //    是否是多选
    private boolean isMulti;

    public CourseExamOptionAdapter(@LayoutRes int layoutResId, @Nullable List<String> data,
                                   Context mContext, LinkedHashMap<String, String> options,
                                   ExamCardEntity examCardEntity, boolean isMulti) {
        super(layoutResId, data);
        this.data = data;
        // Assigns the inherited mContext, which this class uses for colors, drawables and starting
        // the photo activity.
        this.mContext = mContext;
        this.examCardEntity = examCardEntity;
        this.options = options;
        this.isMulti = isMulti;

        // Shared by every row's RichText. It asks for a 300 by 300 size when the image size is
        // known, and then sets the holder to the loaded width and height once the image is ready.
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

    /**
     * Empty means no option has been chosen. Matching is by substring, so a multi-select value
     * "AC" highlights both A and C.
     */
    private String userAnswer = "";

    @Override
    protected void convert(final BaseViewHolder helper, String item) {
        helper.setText(R.id.begin_tab_tv, item);
        final TextView view = helper.getView(R.id.begin_tab_tv);
//            单选
        if (!(isMulti)) {
            // Finish is only set true here and is never cleared by this adapter, so taking back
            // every choice leaves the card marked finished.
            if (!TextUtils.isEmpty(userAnswer) && userAnswer.contains(item)) {
                examCardEntity.setFinish(true);
                view.setBackgroundResource(R.drawable.oval_line_blue_select);
                view.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                view.setBackgroundResource(R.drawable.oval_line_option_gray);
                view.setTextColor(mContext.getResources().getColor(R.color.main_color));
            }
//              多选
        } else {
            if (!TextUtils.isEmpty(userAnswer) && userAnswer.contains(item)) {
                examCardEntity.setFinish(true);
                view.setBackgroundResource(R.drawable.oval_line_blue_select);
                view.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                view.setBackgroundResource(R.drawable.oval_line_option_gray);
                view.setTextColor(mContext.getResources().getColor(R.color.main_color));
            }
        }


        TextView view1 = helper.getView(R.id.item_option_content);
        // Looks up this key's HTML. Load failures show the richtext_placeholder drawable, and
        // imageClick routes taps to imageClicked.
        RichText.fromHtml(options.get(item))
                .autoFix(true)
                .scaleType(ImageHolder.ScaleType.fit_center)
                .errorImage((holder, richConfig, richText) -> mContext.getResources().getDrawable(R
                        .drawable.richtext_placeholder)).clickable(true)
                .fix(imageFixCallback).imageClick(this).into(view1);
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    /**
     * Does not redraw; the caller calls notifyDataSetChanged afterwards, as the sub-question
     * adapter does.
     */
    public void setUserAnswer(String useAnswer) {
        this.userAnswer = useAnswer;
    }


    @Override
    public void imageClicked(List<String> imageUrls, int position) {
        // The tapped index is not put in the intent, so the photo screen gets only the URL list.
        // The cast to Serializable requires the list passed in to be serializable.
        notifyDataSetChanged();
        Intent intent = new Intent();
        intent.putExtra(Constant.EXAM_PHOTOS, (Serializable) imageUrls);
        intent.setClass(mContext, ExamPhotoActivity.class);
        mContext.startActivity(intent);

    }
}
