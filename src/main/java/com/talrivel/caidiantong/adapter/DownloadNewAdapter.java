/*
 * Shows downloaded lessons as a two-level list of chapter rows that unfold into their section
 * rows. Each bind redraws a row wholly from its entity's flags (format icons, delete mode, checked
 * state, arrow, highlight colour), because a recycled view keeps whatever its last bind set. Taps
 * change only the entity and that row's own checkbox, then pass the event to
 * OnDownloadedClickListener: toggling a row for deletion fires checkEvent, plus addBrother or
 * removeBrother on chapters; tapping a row asks to play it; a long press asks to delete. The
 * listener is called without null checks, so it must be set before any row is tapped.
 */
package com.talrivel.caidiantong.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.entity.DownloadedChildEntity;
import com.talrivel.caidiantong.entity.DownloadedParentEntity;
import com.talrivel.caidiantong.model.DownloadModel;

import java.util.List;

public class DownloadNewAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Each item's getItemType must return one of these values, since BaseMultiItemQuickAdapter
     * picks the layout registered for that value in the constructor.
     */
    public static final int TYPE_DOWNLOADED_PARENT = 0;
    public static final int TYPE_DOWNLOADED_CHILD = 1;


    private OnDownloadedClickListener listener;

    public void setOnDownloadedClickListener(OnDownloadedClickListener listener){
        this.listener=listener;
    }

    public DownloadNewAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_DOWNLOADED_PARENT,R.layout.item_downloaded_parent);
        addItemType(TYPE_DOWNLOADED_CHILD, R.layout.item_downloaded_child);
    }
    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        // The cast in each case relies on the view type matching the entity class: type 0 is read
        // as a DownloadedParentEntity, type 1 as a DownloadedChildEntity.
        int  viewType=helper.getItemViewType();
        switch (viewType){
            case TYPE_DOWNLOADED_PARENT:
                final DownloadedParentEntity parentEntity=(DownloadedParentEntity) item;
                helper.setText(R.id.downloaded_courseName,parentEntity.getCatalogName());
                // A chapter with no download id of its own gets no format icons, checkbox or play
                // icon, and its checkbox is cleared so a recycled view can't carry a tick over.
                if (parentEntity.getDownloadId() != null){
                    if (DownloadModel.getIsAllType(parentEntity.getUrl())){
                        // The second argument of setGone is whether the view stays visible; when
                        // getIsAllType holds for the url both the video and the audio icon show,
                        // otherwise a single icon follows isVideo.
                        helper.setGone(R.id.downloaded_type2,true)
                                .setBackgroundRes(R.id.downloaded_type,R.drawable.small_video)
                                .setBackgroundRes(R.id.downloaded_type2,R.drawable.small_audio);
                    }else {
                        helper.setGone(R.id.downloaded_type2,false);
                        if (parentEntity.isVideo()){
                            helper.setBackgroundRes(R.id.downloaded_type,R.drawable.small_video);
                        }else {
                            helper.setBackgroundRes(R.id.downloaded_type,R.drawable.small_audio);
                        }
                    }
                    // In delete mode the checkbox takes the place of the play icon; outside it the
                    // play icon shows and the checkbox is gone.
                    if (parentEntity.isShowDel()){
                        helper.setGone(R.id.item_downloaded_ckb,true)
                                .setGone(R.id.item_downloaded_play,false);
                    }else {
                        helper.setGone(R.id.item_downloaded_ckb,false)
                                .setGone(R.id.item_downloaded_play,true);
                    }

                    if (parentEntity.isDel()){
                        helper.setChecked(R.id.item_downloaded_ckb,true);
                    }else {
                        helper.setChecked(R.id.item_downloaded_ckb,false);
                    }
                }else {
                    helper.setGone(R.id.downloaded_type,false)
                            .setGone(R.id.downloaded_type2,false)
                            .setGone(R.id.item_downloaded_ckb,false)
                            .setGone(R.id.item_downloaded_play,false)
                            .setChecked(R.id.item_downloaded_ckb,false);
                }

                // The arrow is redrawn from isExpanded on every bind, so it matches the chapter's
                // current expanded state.
                if (parentEntity.isExpanded()){
                    helper.setBackgroundRes(R.id.downloader_unfolded,R.drawable.folded);
                }else {
                    helper.setBackgroundRes(R.id.downloader_unfolded,R.drawable.unfolded);
                }

                // A clicked row has its name in main_color; every other row is reset to
                // col_2b333b.
                if (parentEntity.isClick()){
                    helper.setTextColor(R.id.downloaded_courseName,
                            mContext.getResources().getColor(R.color.main_color));
                }else {
                    helper.setTextColor(R.id.downloaded_courseName,
                            mContext.getResources().getColor(R.color.col_2b333b));
                }
                //展开
                helper.getView(R.id.downloader_unfolded_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        // The position is read at tap time rather than bind time, because
                        // expanding or collapsing rows above this one inserts or removes rows and
                        // shifts it.
                        int position=helper.getAdapterPosition();
                        if (parentEntity.isExpanded()){
                            // collapse and expand from BaseQuickAdapter remove or insert this
                            // chapter's sub items just below it.
                            collapse(position);
                        }else {
                            expand(position);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
                // Captured so a tap on the play button area can toggle this row's checkbox
                // directly.
                final CheckBox parent_ckb=helper.getView(R.id.item_downloaded_ckb);
                helper.getView(R.id.downloader_play_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        Log.i("zeb","章节点击事件"+parentEntity.isDel());
                        String  defType="";
                        String forType="";
                        // The checkbox state before the tap sets the direction: checked becomes
                        // unchecked with isDel false, unchecked becomes checked with isDel true.
                        // Only a chapter for which getIsAllType holds calls
                        // DownloadModel.setAllType, keeping the returned name in forType when
                        // unchecking or in defType when checking.
                        if (parent_ckb.isChecked()){
                            if (DownloadModel.getIsAllType(parentEntity.getUrl())){
                                forType= DownloadModel.setAllType(parentEntity,false);
                            }
                            parentEntity.setDel(false);
                            parent_ckb.setChecked(false);
                            Log.i("zeb","章节取消选中"+parentEntity.isDel());
                        }else {
                            if (DownloadModel.getIsAllType(parentEntity.getUrl())){
                                defType= DownloadModel.setAllType(parentEntity,true);
                            }
                            parentEntity.setDel(true);
                            parent_ckb.setChecked(true);
                            Log.i("zeb","章节选中"+parentEntity.isDel());
                        }
                        Log.i("zeb","章节选中点击"+defType +"---"+forType);
                        //通知选中状态。
                        listener.checkEvent();
                        // forType is non-empty only when unchecking a two-format chapter got a
                        // name back from setAllType, and only that case calls removeBrother; every
                        // other tap calls addBrother with defType, which holds a name only if a
                        // two-format chapter was just checked.
                        if (TextUtils.isEmpty(forType)){
                            Log.i("zeb","章节选中添加附属"+defType);
                            listener.addBrother(defType);
                        }else {
                            Log.i("zeb","章节选中移除附属"+forType);
                            listener.removeBrother(forType);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
                //点击查看视频
                (helper.itemView).setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        // A chapter row with no download id ignores taps; the two calls differ
                        // only in the last argument, which is true exactly when getIsAllType holds
                        // for the url.
                        if (parentEntity.getDownloadId() != null){
                            //是否还有另一种视频格式
                            if (DownloadModel.getIsAllType(parentEntity.getUrl())){
                                listener.onDirDownloadedClick(parentEntity.isCatalog(),parentEntity.isVideo(),parentEntity.getParentIndex(),
                                        parentEntity.getCatalogName(),parentEntity.getDownloadId(),parentEntity.getUrl(),parentEntity.getImageUrl(),true);
                            }else {
                                listener.onDirDownloadedClick(parentEntity.isCatalog(),parentEntity.isVideo(),parentEntity.getParentIndex(),
                                        parentEntity.getCatalogName(),parentEntity.getDownloadId(),parentEntity.getUrl(),parentEntity.getImageUrl(),false);
                            }
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
                //长按删除
                helper.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        listener.onDeleteDownloadedClick(parentEntity.getParentIndex());
                        return true;
                    }
                });
                break;
            case TYPE_DOWNLOADED_CHILD:
                // Section rows have no format icons and no expand arrow; their name, delete mode,
                // checkbox and colour follow the same flags as chapter rows.
                final DownloadedChildEntity childEntity=(DownloadedChildEntity) item;
                helper.setText(R.id.child_downloaded_courseName,childEntity.getCatalogName());
                if (childEntity.isShowDel()){
                    helper.setGone(R.id.item_child_downloaded_ckb,true)
                            .setGone(R.id.item_child_downloaded_play,false);
                }else {
                    helper.setGone(R.id.item_child_downloaded_ckb,false)
                            .setGone(R.id.item_child_downloaded_play, true);
                }
                if (childEntity.isDel()){
                    helper.setChecked(R.id.item_child_downloaded_ckb,true);
                }else {
                    helper.setChecked(R.id.item_child_downloaded_ckb,false);
                }
                // Unlike a chapter row, a section tap is forwarded without a download id check,
                // with its child index and hasBothFormats always false.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        listener.onDirDownloadedClick(childEntity.isCatalog(),childEntity.isVideo(),childEntity.getChildIndex(),
                                childEntity.getCatalogName(),childEntity.getDownloadId(),childEntity.getUrl(),childEntity.getImageUrl(),false);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });

                if (childEntity.isClick()){
                    helper.setTextColor(R.id.child_downloaded_courseName,
                            mContext.getResources().getColor(R.color.main_color));
                }else {
                    helper.setTextColor(R.id.child_downloaded_courseName,
                            mContext.getResources().getColor(R.color.col_2b333b));
                }
                //小节的按钮
                final CheckBox childBox=helper.getView(R.id.item_child_downloaded_ckb);
                // Toggles the section's checkbox and isDel the same way as a chapter, but then
                // only calls checkEvent, never the brother callbacks.
                helper.getView(R.id.downloader_child_play_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        Log.i("zeb","小节点击事件"+childEntity.isDel());
                        if (childBox.isChecked()){
                            childBox.setChecked(false);
                            childEntity.setDel(false);
                            Log.i("zeb","小节取消选中"+childEntity.isDel());
                        }else {
                            childBox.setChecked(true);
                            childEntity.setDel(true);
                            Log.i("zeb","小节选中"+childEntity.isDel());
                        }
                        listener.checkEvent();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
                //长按删除
                helper.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        // Passes the section's parent index, not the child index its tap handler
                        // uses.
                        listener.onDeleteDownloadedClick(childEntity.getParentIndex());
                        return true;
                    }
                });
               break;
        }
    }
    /**
     * checkEvent carries no data; by the time it fires, the new isDel flag has already been set on
     * the tapped entity and its checkbox updated.
     */
    public interface OnDownloadedClickListener{

        void addBrother(String brother);

        void removeBrother(String brother);

        void checkEvent();

        void onDirDownloadedClick(boolean isCatalog, boolean isVideo, int index, String catalogName, String downloadId, String url, String imageUrl,boolean hasBothFormats);

        void onDeleteDownloadedClick(int parentIdx);

    }
}
