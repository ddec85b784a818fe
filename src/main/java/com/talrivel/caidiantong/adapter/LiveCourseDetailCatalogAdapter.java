/*
 * Renders a live course's catalog as a two-level list of chapter rows (type 0) and their program
 * rows (type 1). Each row shows a name, a time range from TimeUtils.getTimeType, and a join button
 * whose text and colours follow the item's live play state and replay flag. Tapping a playable row
 * stores its catalog id in the hosting LiveDetailNewAct and asks that activity's presenter for a
 * video play code. The adapter therefore needs mContext to be that activity.
 */
package com.talrivel.caidiantong.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.entity.LiveCourseDetailCatalogEntity;
import com.talrivel.caidiantong.main.LiveDetailNewAct;
import com.talrivel.caidiantong.util.TimeUtils;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * 直播课程详情的目录列表适配器
 */

public class LiveCourseDetailCatalogAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    public static final int TYPE_CHAPTER = 0;//目录
    public static final int TYPE_PROGRAM = 1;//节目
    public Context context;

    public LiveCourseDetailCatalogAdapter(List<MultiItemEntity> data, Context context) {
        super(data);
        addItemType(TYPE_CHAPTER, R.layout.item_live_course_detail_catalog_chapter);
        addItemType(TYPE_PROGRAM, R.layout.item_live_course_detail_catalog_program);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {

            case TYPE_CHAPTER:
                // Chapter rows are the top-level entity beans, and each may carry a child catalog
                // list of programs.
                final LiveCourseDetailCatalogEntity.EntityBean itemCharter = (LiveCourseDetailCatalogEntity.EntityBean) item;
                helper.setText(R.id.tv_live_course_charter_name, itemCharter.getCatalogName());
                helper.setText(R.id.tv_live_course_charter_time, TimeUtils.getTimeType(itemCharter.getLessonStartTime(), itemCharter.getLessonEndTime()));
                TextView joinBtn2 = helper.getView(R.id.tv_joinBtn);

                RelativeLayout itemLayout2 = helper.getView(R.id.item_layout_chapter);
                itemLayout2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        // A chapter with a child catalog list, even an empty one, is only tracked
                        // on click and returns early. Otherwise mContext is cast to
                        // LiveDetailNewAct, the chapter id is stored as catalogId, and a play code
                        // is requested with course id, catalog id, course id again and "0", all as
                        // strings.
                        if(itemCharter.getChildCourseCatalogList()!=null){
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            return;
                        }
                        ((LiveDetailNewAct) mContext).catalogId = itemCharter.getId();
                        ((LiveDetailNewAct) mContext).presenter.getVideoPlayCode(itemCharter.getCourseId() + "", itemCharter.getId() + "", itemCharter.getCourseId() + "", "0");
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });

                // The branches read the state as follows: 1 is live now; 2 is not started, with a
                // blue button; 3 with replay 1 offers the replay; 3 otherwise is ended, with a
                // grey button; any other value removes the button. For example, state 3 with
                // replay 0 falls past the replay branch to the ended label.
                int livePlayState2 = itemCharter.getLivePlayState();
                // State 1 changes only the text, so the button keeps whatever background and text
                // colour the view currently has.
                if (livePlayState2 == 1) {
                    joinBtn2.setText("正在直播");
                } else if (livePlayState2 == 2) {
                    joinBtn2.setText("未开始");
                    joinBtn2.setBackgroundResource(R.drawable.main_new_topin_btn_blue);
                    joinBtn2.setTextColor(mContext.getResources().getColor(R.color.live_blue));
                } else if (livePlayState2 == 3 && itemCharter.getReplay() == 1) {
                    joinBtn2.setText("看回放");
                    joinBtn2.setBackgroundResource(R.drawable.main_new_topin_btn_gray);
                    joinBtn2.setTextColor(mContext.getResources().getColor(R.color.col_A9ABAE));
                } else if (livePlayState2 == 3) {
                    joinBtn2.setText("已结束");
                    joinBtn2.setBackgroundResource(R.drawable.main_new_topin_btn_gray);
                    joinBtn2.setTextColor(mContext.getResources().getColor(R.color.col_A9ABAE));
                } else {
                    joinBtn2.setVisibility(View.GONE);
                }
                // This runs after the state branches, so missing material hides the button
                // whatever label was chosen above.
                if (itemCharter.getMaterial() == null) {
                    helper.setVisible(R.id.tv_joinBtn, false);
                }

                break;
            case TYPE_PROGRAM:
                // Program rows are the child catalog beans of a chapter.
                final LiveCourseDetailCatalogEntity.EntityBean.ChildCourseCatalogListBean itemProgram = (LiveCourseDetailCatalogEntity.EntityBean.ChildCourseCatalogListBean) item;
                helper.setText(R.id.tv_live_course_program_name, itemProgram.getCatalogName());
                helper.setText(R.id.tv_live_course_program_time, TimeUtils.getTimeType(itemProgram.getLessonStartTime(), itemProgram.getLessonEndTime()));
                int livePlayState = itemProgram.getLivePlayState();
                final TextView tvSerialNumber = helper.getView(R.id.tv_serial_number);
                // The sort value is shown one-based and padded to two digits: sort 0 shows "01"
                // and sort 11 shows "12".
                tvSerialNumber.setText(String.format("%02d", (itemProgram.getSort() + 1)));

                // Here the material check runs before the state branches. For states 1 to 3 those
                // branches only set text and colours, so the hidden button stays hidden.
                if (itemProgram.getMaterial() == null) {
                    helper.setVisible(R.id.tv_joinBtn, false);
                }
                TextView joinBtn = helper.getView(R.id.tv_joinBtn);
                RelativeLayout itemLayout = helper.getView(R.id.item_layout_program);
                // Each tap on a program row stores the program's id in the activity and requests
                // its play code with the same argument order as chapters, with no child-list
                // check.
                itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {

                        ((LiveDetailNewAct) mContext).catalogId = itemProgram.getId();
                        ((LiveDetailNewAct) mContext).presenter.getVideoPlayCode(itemProgram.getCourseId() + "", itemProgram.getId() + "", itemProgram.getCourseId() + "", "0");
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });

                final GifImageView liveGif = helper.getView(R.id.gif_live_is_now);
                // While the program is live, the serial number is hidden and cleared, and the
                // animated live indicator is shown in its place.
                if (livePlayState == 1) {
                    joinBtn.setText("正在直播");
                    tvSerialNumber.setVisibility(View.GONE);
                    liveGif.setVisibility(View.VISIBLE);
                    tvSerialNumber.setText("");

                } else if (livePlayState == 2) {
                    joinBtn.setText("未开始");
                    joinBtn.setBackgroundResource(R.drawable.main_new_topin_btn_blue);
                    joinBtn.setTextColor(mContext.getResources().getColor(R.color.live_blue));
                } else if (livePlayState == 3 && itemProgram.getReplay() == 1) {
                    joinBtn.setText("看回放");
                    joinBtn.setBackgroundResource(R.drawable.main_new_topin_btn_gray);
                    joinBtn.setTextColor(mContext.getResources().getColor(R.color.col_A9ABAE));
                } else if (livePlayState == 3) {
                    joinBtn.setText("已结束");
                    joinBtn.setBackgroundResource(R.drawable.main_new_topin_btn_gray);
                    joinBtn.setTextColor(mContext.getResources().getColor(R.color.col_A9ABAE));
                } else {
                    // States outside 1 to 3 remove the join button from the layout entirely.
                    joinBtn.setVisibility(View.GONE);
                }

                break;
        }
    }
}
