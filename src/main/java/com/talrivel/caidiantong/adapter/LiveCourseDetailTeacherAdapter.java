/*
 * Binds each teacher of a live course into a row with the teacher's name, student count, question
 * count and a circular head image loaded through GlideUtil.
 */
package com.talrivel.caidiantong.adapter;

import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.entity.LiveCourseDetailEntity;
import com.talrivel.caidiantong.util.GlideUtil;

import java.util.List;

public class LiveCourseDetailTeacherAdapter extends BaseQuickAdapter<LiveCourseDetailEntity.EntityBean.TeacherListBean, BaseViewHolder> {
    public LiveCourseDetailTeacherAdapter(int layoutResId, @Nullable List<LiveCourseDetailEntity.EntityBean.TeacherListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveCourseDetailEntity.EntityBean.TeacherListBean item) {
        // Any exception while binding, such as a null link in the image map chain below, is
        // caught, leaving the row filled only up to the failing step.
        try {


            helper.setText(R.id.tv_teacher_name, item.getTeacherName());
            // Counts get unit words appended: 30 shows as "30学员", and 4 questions show as "4个问题".
            helper.setText(R.id.tv_answer, item.getUserNum() + "学员");
            helper.setText(R.id.tv_question, item.getQuestionNum() + "个问题");
            ImageView ivHead = helper.getView(R.id.iv_head);
            GlideUtil.loadCircleHeadImage(mContext, item.getImageMap().getMobileUrlMap().getLarge(), ivHead);
        } catch (Exception e) {
            // Logs at info level under the adapter's TAG with the exception text, and nothing is
            // rethrown, so the list keeps binding later rows.
            Log.i(TAG, "convert: 直播详情讲师列表" + e);
        }
    }
}
