/*
 * Lists course chapters and their sections so the user can choose what to download, each row
 * offering an audio button and a video button. Which buttons show is decided per row from its
 * material type key, and a tap on either one sends the row's indexes, id and names to
 * OnDownloadClickListener, with isVideo telling the two apart. Taps made before a listener is set
 * are only tracked, not forwarded.
 */
package com.talrivel.caidiantong.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.entity.CourseDetailEntity;
import com.talrivel.caidiantong.util.Constant;

import java.util.List;

public class DownloadSelectAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Item types that the entities must report; each one selects its own row layout, registered in
     * the constructor.
     */
    private static final int TYPE_CHAPTER = 0;
    private static final int TYPE_SECTION = 1;
    private OnDownloadClickListener onDownloadClickListener;

    public DownloadSelectAdapter(List<MultiItemEntity> list) {
        super(list);
        addItemType(TYPE_CHAPTER, R.layout.item_download_select_group);
        addItemType(TYPE_SECTION, R.layout.item_downlaod_select_child);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        int itemViewType = helper.getItemViewType();
        switch (itemViewType) {
            case TYPE_CHAPTER: {
                CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean bean =
                        (CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean) item;
                helper.setText(R.id.item_group_title, bean.getCatalogName());
                String key = bean.getMaterialTypeKey();
                // Constant.VIDEO shows both buttons, Constant.AUDIO shows only the audio one, and
                // an empty or any other key hides both (a true second argument to setGone means
                // visible).
                if (TextUtils.isEmpty(key)) {
                    helper.setGone(R.id.item_group_audio_layout, false);
                    helper.setGone(R.id.item_group_video_layout, false);
                } else {
                    if (key.equals(Constant.VIDEO)) {
                        helper.setGone(R.id.item_group_audio_layout, true);
                        helper.setGone(R.id.item_group_video_layout, true);
                    } else if (key.equals(Constant.AUDIO)) {
                        helper.setGone(R.id.item_group_audio_layout, true);
                        helper.setGone(R.id.item_group_video_layout, false);
                    } else {
                        helper.setGone(R.id.item_group_audio_layout, false);
                        helper.setGone(R.id.item_group_video_layout, false);
                    }
                }
                helper.getView(R.id.item_group_audio_layout).setOnClickListener(view -> {
                    if (onDownloadClickListener!=null){
                        // A chapter has no child index, so -1 is sent, and isParent is true; the
                        // audio and video buttons make the same call apart from isVideo.
                        onDownloadClickListener.onDirDownloadClick(true, false, bean.getCatalogIndex(), -1, bean.getId(), bean.getCatalogName(), bean.getCatalogName());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                helper.getView(R.id.item_group_video_layout).setOnClickListener(view -> {
                    if (onDownloadClickListener!=null){
                        onDownloadClickListener.onDirDownloadClick(true, true, bean.getCatalogIndex(), -1, bean.getId(), bean.getCatalogName(), bean.getCatalogName());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });

                break;
            }
            case TYPE_SECTION: {
                CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean.SubCatalogListBean bean =
                        (CourseDetailEntity.DirectoryEntity.EntityBean.CourseBean.CatalogListBean.SubCatalogListBean) item;
                helper.setText(R.id.item_child_title, bean.getCatalogName());

                String key = bean.getMaterialTypeKey();
                // Same key rules as for chapters, applied to the section's own audio and video
                // buttons.
                if (TextUtils.isEmpty(key)) {
                    helper.setGone(R.id.item_child_audio_layout, false);
                    helper.setGone(R.id.item_child_video_layout, false);
                } else {
                    if (key.equals(Constant.VIDEO)) {
                        helper.setGone(R.id.item_child_audio_layout, true);
                        helper.setGone(R.id.item_child_video_layout, true);
                    } else if (key.equals(Constant.AUDIO)) {
                        helper.setGone(R.id.item_child_audio_layout, true);
                        helper.setGone(R.id.item_child_video_layout, false);
                    } else {
                        helper.setGone(R.id.item_child_audio_layout, false);
                        helper.setGone(R.id.item_child_video_layout, false);
                    }
                }
                helper.getView(R.id.item_child_audio_layout).setOnClickListener(view -> {
                    if (onDownloadClickListener!=null){
                        // A section sends its parent chapter's index and its own index, its
                        // catalog name as the sixth argument and its parent's name as the title.
                        onDownloadClickListener.onDirDownloadClick(false, false, bean.getParentCatalogIndex(),
                                bean.getCatalogIndex(), bean.getId(), bean.getCatalogName(), bean.getParentName());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                helper.getView(R.id.item_child_video_layout).setOnClickListener(view -> {
                    if (onDownloadClickListener!=null){
                        onDownloadClickListener.onDirDownloadClick(false, true, bean.getParentCatalogIndex(), bean.getCatalogIndex(),
                                bean.getId(), bean.getCatalogName(), bean.getParentName());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });

                break;
            }
            default:
                break;
        }
    }
    /**
     * Can be set at any time, since every button handler checks for null when it runs rather than
     * when it is bound.
     */
    public void setOnDownloadClickListener(OnDownloadClickListener onDownloadClickListener) {
        this.onDownloadClickListener=onDownloadClickListener;
    }

    /**
     * isParent separates chapter calls from section calls; for a chapter, childIndex is -1 and
     * both string arguments hold the chapter's own name.
     */
    public interface OnDownloadClickListener{
        void onDirDownloadClick(boolean isParent, boolean isVideo, int parentIndex, int childIndex,
                                int subjectId, String url, String title);
    }
}
