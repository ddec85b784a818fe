/*
 * Binds a three-level course directory into one expandable list, choosing a layout and a cast from
 * each row's view type: chapters, sections under them, and timed points under sections. Chapter
 * rows expand or collapse their children through the base adapter's expand and collapse. Section
 * rows, point rows and node-type-2 chapter rows report clicks through OnDirClickListener, which
 * must be set before any row is clicked. The material and exercise buttons instead post EventBus
 * events carrying the isAudio flag fixed by the chosen constructor. selectId, read on every bind,
 * decides which row is drawn in the main color.
 */
package com.talrivel.caidiantong.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.entity.CheckDownloadEvent;
import com.talrivel.caidiantong.entity.CheckExamEvent;
import com.talrivel.caidiantong.entity.CourseDetailEntity;
import com.talrivel.caidiantong.util.Constant;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class
CourseDetailDirectoryAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder> {

    /**
     * These view-type keys are each registered with a layout in both constructors. convert
     * switches on the holder's view type, so every item's type must be one of them and must match
     * its entity class for the casts to succeed.
     */
    public static final int TYPE_CHAPTER = 0;
    public static final int TYPE_PROGRAM = 1;
    public static final int TYPE_POINT = 2;

    /**
     * Compared against chapter, section and point ids alike. Setting it does not redraw anything;
     * rows that are already bound keep their color until they are bound again.
     */
    private int selectId;

    public int getSelectId() {
        return selectId;
    }

    public void setSelectId(int selectId) {
        this.selectId = selectId;
    }

    /**
     * Registers the same three layouts as the one-argument constructor but leaves isAudio false,
     * so events from this adapter carry false.
     */
    public CourseDetailDirectoryAdapter(List<MultiItemEntity> data, Context mContext) {
        super(data);
        addItemType(TYPE_CHAPTER, R.layout.item_course_detail_directory_chapter);
        addItemType(TYPE_PROGRAM, R.layout.item_course_detail_directory_program);
        addItemType(TYPE_POINT, R.layout.item_course_detail_directory_point);
    }

    /**
     * Copied into every CheckExamEvent and CheckDownloadEvent; it is true only when the
     * one-argument constructor was used.
     */
    private boolean isAudio;

    public CourseDetailDirectoryAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_CHAPTER, R.layout.item_course_detail_directory_chapter);
        addItemType(TYPE_PROGRAM, R.layout.item_course_detail_directory_program);
        addItemType(TYPE_POINT, R.layout.item_course_detail_directory_point);
        isAudio= true;
    }

    @Override
    protected void convert(final BaseViewHolder holder, MultiItemEntity item) {
        // The holder's view type, not the item's class, decides which cast below is used.
        int type=holder.getItemViewType();
        switch (type){
            case TYPE_CHAPTER:
                // 章
                final CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean chapterBean=
                        (CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean) item;
                holder.setText(R.id.course_detail_directory_chapterName, chapterBean.getCatalogName());

                // A chapter whose id equals selectId is drawn in the main color; all others get
                // the default text color.
                if (chapterBean.getId()==selectId){
                    holder.setTextColor(R.id.course_detail_directory_chapterName,mContext.getResources().getColor(R.color.main_color));
                }else{
                    holder.setTextColor(R.id.course_detail_directory_chapterName,mContext.getResources().getColor(R.color.col_2b333b));
                }

                // Audition value 2 shows the free-audition image and 1 hides it; any other value
                // leaves its visibility untouched by this switch.
                switch (chapterBean.getAudition()){//1 试听 2 非试听
                    case 2:
                        holder.setGone(R.id.course_detail_directory_free_audition_img,true);
                        break;
                    case 1:
                        holder.setGone(R.id.course_detail_directory_free_audition_img,false);
                        break;
                }
                //是否显示作业按钮 先判断materialTypeKey，再判断是否有题目 questionIds
                String materialTypeKey = chapterBean.getMaterialTypeKey();
                String questionIds = chapterBean.getQuestionIds();

                // The check button is shown only for a non-empty datum list; only the first
                // attachment is logged and offered for download.
                if(chapterBean.getDatumList()!=null && !chapterBean.getDatumList().isEmpty()){
                    Log.i("wtf","PDF_URL:"+chapterBean.getDatumList().get(0).getUrl());
                    holder.setGone(R.id.course_detail_directory_chapter_check,true);
                    ImageView imageView = holder.getView(R.id.course_detail_directory_chapter_check);
                    // The list is read again when the click happens, so whatever entry is first at
                    // that time is what gets sent.
                    imageView.setOnClickListener(v -> {
                        checkDownLoadEvent(
                                chapterBean.getDatumList().get(0).getName(),
                                chapterBean.getDatumList().get(0).getUrl());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                }else {
                    holder.setGone(R.id.course_detail_directory_chapter_check,false);
                }
                // The listener is attached on every bind, even when the rules below end up hiding
                // the button.
                holder.getView(R.id.course_detail_directory_chapter_edit).setOnClickListener(v -> {
                    // 跳转题库
                    checkExamEvent(chapterBean.getId(),
                                   chapterBean.getMaterialId(),
                                   chapterBean.getQuestionIds(),false,false);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

                // In both branches the edit button ends up visible only when questionIds is
                // non-empty. An article key also swaps the audition image background to free_read,
                // while video and audio keys change nothing more.
                if (!TextUtils.isEmpty(materialTypeKey)) {
                    holder.setGone(R.id.course_detail_directory_chapter_edit,false);
                    if (!materialTypeKey.equals(Constant.VIDEO) && !materialTypeKey.equals(Constant.AUDIO)) {
                        if (materialTypeKey.equals(Constant.ARTICLE) ) {//文章
                            holder.setBackgroundRes(R.id.course_detail_directory_free_audition_img, R.drawable.free_read);
                        } else if (materialTypeKey.equals(Constant.LIVE)) {//直播
                        }
                    }
                    if(!TextUtils.isEmpty(questionIds)){
                        holder.setGone(R.id.course_detail_directory_chapter_edit,true);
                    }else {
                        holder.setGone(R.id.course_detail_directory_chapter_edit,false);
                    }

                }else{
                    if(!TextUtils.isEmpty(questionIds)){
                        holder.setGone(R.id.course_detail_directory_chapter_edit,true);
                    }else{
                        // With no key and no question ids, the audition image is hidden as well,
                        // which overrides what the audition switch above set.
                        holder.setGone(R.id.course_detail_directory_free_audition_img,false)
                                .setGone(R.id.course_detail_directory_chapter_edit,false);
                    }
                }

                // The fold arrow appears only for chapters that have sub-catalogs. Its image
                // follows the current expanded state: expend_pre when expanded, expend_nor
                // otherwise.
                if (chapterBean.getSubCatalogList() == null || chapterBean.getSubCatalogList().isEmpty()) {
                    holder.setGone(R.id.course_detail_directory_folded,false);

                }else{
                    holder.setGone(R.id.course_detail_directory_folded,true);
                }

                if (chapterBean.isExpanded()) {
                    holder.setImageResource(R.id.course_detail_directory_folded,R.drawable.expend_pre);

                }else{
                    holder.setImageResource(R.id.course_detail_directory_folded,R.drawable.expend_nor);
                }

                holder.getView(R.id.course_detail_directory_folded).setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // 展开和收缩
                        int position = holder.getAdapterPosition();
                        if (chapterBean.isExpanded()) {
                            collapse(position);

                        }else{
                            expand(position);

                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        int nodeType=chapterBean.getNodeType();
                        // Node type 2 opens the chapter directly and reports sectionIndex -1;
                        // node type 1 only toggles expansion; other types do nothing but track.
                        if (nodeType==2){
                            listener.onDirClick(true,false,0,0,
                                    chapterBean.getCatalogIndex(),-1,
                                    chapterBean.getId(),chapterBean.getCatalogName(),chapterBean.getMaterialTypeKey(),chapterBean.getQuestionIds());

                        }else if (nodeType==1){
                            // Node type 1 uses the same toggle as the fold arrow, so tapping the
                            // row or the arrow behaves alike.
                            Log.i("zqi",getParentPosition(chapterBean)+"章节位置");
                            // 展开和收缩
                            int position = holder.getAdapterPosition();
                            if (chapterBean.isExpanded()) {
                                collapse(position);

                            }else{
                                expand(position);

                            }
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                break;
            case TYPE_PROGRAM:
                Log.i("yeyeye","目录子条目设置");
                // 初始化节
                final CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean.SubCatalogListBean programBean=
                        (CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean.SubCatalogListBean) item;
                holder.setText(R.id.course_detail_directory_programName, programBean.getCatalogName());
                // Sections use the same selectId highlight as chapters.
                if (programBean.getId()==selectId){
                    holder.setTextColor(R.id.course_detail_directory_programName,mContext.getResources().getColor(R.color.main_color));
                }else{
                    holder.setTextColor(R.id.course_detail_directory_programName,mContext.getResources().getColor(R.color.col_2b333b));
                }

                // As for chapters, the check button is shown only for a non-empty datum list.
                if(programBean.getDatumList()!=null && !programBean.getDatumList().isEmpty()){
                    Log.i("wtf","PDF_URL:"+programBean.getDatumList().get(0).getUrl());
                    holder.setGone(R.id.course_detail_directory_program_check,true);
                    ImageView imageView1 = holder.getView(R.id.course_detail_directory_program_check);
                    imageView1.setOnClickListener(v -> {
                        checkDownLoadEvent(
                                programBean.getDatumList().get(0).getName(),
                                programBean.getDatumList().get(0).getUrl());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });

                }else {
                    holder.setGone(R.id.course_detail_directory_program_check,false);
                }
                holder.getView(R.id.course_detail_directory_program_edit).setOnClickListener(v -> {
                    // 跳转题库
                    checkExamEvent(programBean.getId(),
                            programBean.getMaterialId(),
                            programBean.getQuestionIds(),false,false);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

                // Same audition rule as for chapters: 2 shows the image, 1 hides it.
                switch (programBean.getAudition()){//1 试听 2 非试听
                    case 2:
                        holder.setGone(R.id.course_detail_directory_program_free_audition_img,true);
                        break;
                    case 1:
                        holder.setGone(R.id.course_detail_directory_program_free_audition_img,false);
                        break;
                }

                //判断是否显示题库按钮 materialTypeKey 和 questionIds
                String materialTypeKey1 = programBean.getMaterialTypeKey();
                String questionIds1 = programBean.getQuestionIds();
                // Same button rules as for chapters, applied to the section's own views.
                if (!TextUtils.isEmpty(materialTypeKey1)) {
                    holder.setGone(R.id.course_detail_directory_program_edit,false);
                    if (!materialTypeKey1.equals(Constant.VIDEO) && !materialTypeKey1.equals(Constant.AUDIO)) {
                        if (materialTypeKey1.equals(Constant.ARTICLE) ) {//文章
                            holder.setBackgroundRes(R.id.course_detail_directory_program_free_audition_img, R.drawable.free_read);
                        } else if (materialTypeKey1.equals(Constant.LIVE)) {//直播
                        }
                    }
                    if(!TextUtils.isEmpty(questionIds1)){
                        holder.setGone(R.id.course_detail_directory_program_edit,true);
                    }else{
                        holder.setGone(R.id.course_detail_directory_program_edit,false);
                    }
                }else{
                    if(!TextUtils.isEmpty(questionIds1)){
                        holder.setGone(R.id.course_detail_directory_program_edit,true);
                    }else{
                        holder.setGone(R.id.course_detail_directory_program_free_audition_img,false)
                                .setGone(R.id.course_detail_directory_program_edit,false);
                    }
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // A section reports its parent chapter index and its own index as
                        // chapterIndex and sectionIndex, with playPosition and pointId passed as
                        // 0.
                        listener.onDirClick(false,false,0,0,
                                programBean.getParentCatalogIndex(),programBean.getCatalogIndex(),
                                programBean.getId(),programBean.getCatalogName(),programBean.getMaterialTypeKey(),programBean.getQuestionIds());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });


                break;
            case TYPE_POINT:
                // 知识点
                final CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean.SubCatalogListBean.ChildCourseCatalogList
                        pointBean=(CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean.SubCatalogListBean.ChildCourseCatalogList) item;
                // 获取他的父项
                final CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean.SubCatalogListBean parentBean
                        =(CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean.SubCatalogListBean) getData().get(getParentPosition(item));
                // Example: node 3 and nodeS 15 show as the point name, two tabs, then 3'15".
                String pointName=pointBean.getCatalogName()+
                        "\t\t"+pointBean.getVideoNode()+"'"+pointBean.getVideoNodeS()+"\"";
                // Example: (3*60+15)*1000 = 195000 milliseconds.
                final long playPosition=(pointBean.getVideoNode()*60+pointBean.getVideoNodeS())*1000; // 进度播放的位置
                holder.setText(R.id.course_detail_directory_pointName,pointName);
                if (pointBean.getId()==selectId){
                    holder.setTextColor(R.id.course_detail_directory_pointName,mContext.getResources().getColor(R.color.main_color));
                }else{
                    holder.setTextColor(R.id.course_detail_directory_pointName,mContext.getResources().getColor(R.color.col_2b333b));
                }


                // A point sends its own offset and id but its parent section's indices, id, name,
                // key and question ids, so the receiver opens that section at the offset.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // 执行点击回调
                        listener.onDirClick(false,true,playPosition,
                                pointBean.getId(),
                                parentBean.getParentCatalogIndex(),
                                parentBean.getCatalogIndex(),
                                parentBean.getId(),
                                parentBean.getCatalogName(),
                                parentBean.getMaterialTypeKey(),
                                parentBean.getQuestionIds());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                break;

        }

    }




    // 目录点击回调
    public interface OnDirClickListener{
        /**
         * isCatalog is true only for chapter clicks and isPoint only for point clicks.
         * playPosition and pointId are filled only by point rows; all other rows pass 0.
         */
        void onDirClick(boolean isCatalog, boolean isPoint, long playPosition,
                        int pointId, int chapterIndex, int sectionIndex,
                        int catalogId, String catalogName, String materialTypeKey,
                        String questionIds); // sectionIndex 为 -1 时表示点击的是章
    }



    /**
     * Every row click handler calls this without a null check.
     */
    private OnDirClickListener listener;

    public void setOnDirClickListener(OnDirClickListener listener){
        this.listener=listener;
    }

    /**
     * Both callers pass false for submit and reserver. The event also carries isAudio and a fixed
     * false.
     */
    private void checkExamEvent(int id,int materialId,String questionIds,boolean submit,boolean reserver){
        CheckExamEvent checkExamEvent = new CheckExamEvent(id,materialId,questionIds,submit,reserver,isAudio,false);
        EventBus.getDefault().post(checkExamEvent);
    }
    /**
     * The event constructor takes the URL before the name, the reverse of this method's parameter
     * order.
     */
    private void checkDownLoadEvent(String name, String url){
        CheckDownloadEvent checkExamEvent = new CheckDownloadEvent(url,name,isAudio);
        EventBus.getDefault().post(checkExamEvent);
    }
}
