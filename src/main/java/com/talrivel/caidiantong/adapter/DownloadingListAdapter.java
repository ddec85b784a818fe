/*
 * Renders a sectioned list of download entries: header rows show the section's header text, and
 * item rows show the entry's name, a status label and a checkbox. The checkbox state comes from
 * DownloadModel's shared set of checked download ids, and each toggle is sent to the listener set
 * through setOnDownloadingClickListener. That listener must be set before any checkbox is toggled,
 * because convert calls it without a null check.
 */
package com.talrivel.caidiantong.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.entity.DownloadingNewEntity;
import com.talrivel.caidiantong.entity.DownloadingSection;
import com.talrivel.caidiantong.model.DownloadModel;

import java.util.List;

public class DownloadingListAdapter extends BaseSectionQuickAdapter<DownloadingSection, BaseViewHolder> {
    private OnDownloadingClickListener onDownloadingClickListener;

    public DownloadingListAdapter(int layoutResId, int sectionHeadResId, List<DownloadingSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, DownloadingSection item) {
        helper.setText(R.id.downloading_title, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, DownloadingSection item) {
        DownloadingNewEntity entity = item.t;
        // A status equal to 3 shows 下载中; any other value, including 0, shows 已暂停.
        helper.setText(R.id.downloading_name, entity.getName())
                .setText(R.id.downloading_status, entity.getStatus() == 3 ? "下载中" : "已暂停");
        CheckBox checkBox = helper.getView(R.id.downloading_ckb);
        checkBox.setVisibility(entity.isShowDel() ? View.VISIBLE : View.GONE);
        // The old listener is cleared first so that setChecked below, on a recycled view, does not
        // fire the previous row's listener with this row's state.
        checkBox.setOnCheckedChangeListener(null);
        // The checked state is read from the shared DownloadModel set, so it follows the download
        // id rather than the reused view.
        checkBox.setChecked(DownloadModel.getDownloadingCheckDatas().contains(entity.getDownloadId()));
        // The lambda captures this row's entity, so a toggle reports this entry's download id
        // together with the new checked state.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) ->
                onDownloadingClickListener.checkEvent(isChecked, entity.getDownloadId()));
    }

    public void setOnDownloadingClickListener(OnDownloadingClickListener onDownloadingClickListener) {
        this.onDownloadingClickListener = onDownloadingClickListener;
    }

    public interface OnDownloadingClickListener {
        void checkEvent(boolean check, String downloadId);
    }
}
