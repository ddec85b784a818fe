/*
 * Shows a question's answer options. Each option has its key in a marker and its HTML value
 * rendered by RichText into a text view. Selection lives in each option's click flag.
 * setCheckPosition leaves only the given option selected; setMultiCheckPosition toggles one option
 * and records multi-select mode; both trigger a full rebind. convert colors each marker from its
 * flag, and tapping an image inside an option opens ExamPhotoActivity with the image URLs.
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
import java.util.List;

public class ExamOptionAdapter extends BaseQuickAdapter<ExamQuestionEntity.EntityBean.ListBean.ExamQuestionBean.TemplateContentBean.OptionContextListBean, BaseViewHolder> implements OnImageClickListener {
    private List<ExamQuestionEntity.EntityBean.ListBean.ExamQuestionBean.TemplateContentBean.OptionContextListBean> data;
    private boolean isMulti;
    /**
     * One callback is shared by every option's images and sets their layout size.
     */
    private ImageFixCallback imageFixCallback;

    public ExamOptionAdapter(@LayoutRes int layoutResId, @Nullable List<ExamQuestionEntity.EntityBean.ListBean.ExamQuestionBean.TemplateContentBean.OptionContextListBean> data, Context context) {
        super(layoutResId, data);
        this.data = data;
        // mContext is assigned here because convert and imageClicked use it for resources and to
        // start the activity.
        this.mContext = context;
        imageFixCallback = new ImageFixCallback() {
            @Override
            public void onLoading(ImageHolder holder) {

            }

            @Override
            public void onSizeReady(ImageHolder holder, int imageWidth, int imageHeight, ImageHolder.SizeHolder sizeHolder) {
                // Once the source size is known, each image gets a 300 by 300 size, whatever
                // imageWidth and imageHeight were.
                sizeHolder.setSize(300, 300);

            }

            @Override
            public void onImageReady(ImageHolder holder, int width, int height) {
                // When loading finishes, the holder takes the width and height that RichText
                // reports.
                holder.setSize(width, height);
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
        // Both branches style the marker the same way, so only the click flag decides its look. A
        // selected option gets the blue select outline with white text, and an unselected one gets
        // the gray outline with the main color.
        if (isMulti) {
            if (item.isClick()) {
                textView.setBackgroundResource(R.drawable.oval_line_blue_select);
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                textView.setBackgroundResource(R.drawable.oval_line_option_gray);
                textView.setTextColor(mContext.getResources().getColor(R.color.main_color));

            }
        } else {
            if (item.isClick()) {
                textView.setBackgroundResource(R.drawable.oval_line_blue_select);
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                textView.setBackgroundResource(R.drawable.oval_line_option_gray);
                textView.setTextColor(mContext.getResources().getColor(R.color.main_color));
            }
        }

        TextView optionContent = helper.getView(R.id.item_option_content);
        // The option HTML passes through StringUtils.amendHtmlText first. Images scale to fit
        // center, a placeholder drawable stands in for any image that fails to load, and image
        // taps go to imageClicked.
        RichText.fromHtml(StringUtils.amendHtmlText(item.getValue())).autoFix(true)
                .scaleType(ImageHolder.ScaleType.fit_center)
                .errorImage(((imageHolder, config, textView1) ->
                        mContext.getResources().getDrawable(R.drawable.richtext_placeholder)))
                .clickable(true)
                .fix(imageFixCallback)
                .imageClick(this)
                .into(optionContent);


    }

    /**
     * Every other flag is cleared, so only the given position stays selected. A position outside
     * the list clears all flags.
     */
    public void setCheckPosition(int position) {
        for (int i = 0; i < data.size(); i++) {
            if (i == position) {
                data.get(i).setClick(true);
            } else {
                data.get(i).setClick(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Only the given option is toggled and the others stay as they are, so repeated calls add or
     * remove options. position must be a valid index, or get throws.
     */
    public void setMultiCheckPosition(boolean isMulti, int position) {
        this.isMulti = isMulti;
        if (data.get(position).isClick()) {
            data.get(position).setClick(false);
        } else {
            data.get(position).setClick(true);
        }
        notifyDataSetChanged();
    }


    @Override
    public void imageClicked(List<String> imageUrls, int position) {
        notifyDataSetChanged();
        Intent intent=new Intent();
        // The URL list is cast to Serializable for the extra, so the list RichText passes in must
        // be serializable at run time.
        intent.putExtra(Constant.EXAM_PHOTOS, (Serializable) imageUrls);
        intent.setClass(mContext, ExamPhotoActivity.class);
        mContext.startActivity(intent);

    }
}
