/*
 * Binds a list of teacher entries so that each item shows the teacher name in flowlayout_tv.
 * Tapping the name passes the item's int id, not the name, to the one registered
 * OnClassificationClickListener, and the tap is then reported to the Sensors Data tracker. Set the
 * listener before the first tap, because the click handler calls it directly.
 */
package com.talrivel.caidiantong.added.adapter;

import android.support.annotation.LayoutRes;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.added.bean.FaceGiveTeacherBean;

import java.util.List;

public class FaceGiveTeacherPopAdapter extends BaseQuickAdapter<FaceGiveTeacherBean.EntityBean,BaseViewHolder> {


    public FaceGiveTeacherPopAdapter(@LayoutRes int layoutResId, List<FaceGiveTeacherBean.EntityBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final FaceGiveTeacherBean.EntityBean item) {
        helper.setText(R.id.flowlayout_tv,item.getTeacherName());
        // The listener is replaced on every bind, so a recycled view always reports the id of the
        // entry it currently shows.
        helper.getView(R.id.flowlayout_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                listener.onClassificationClick(item.getId());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    //定义回调接口
    public interface OnClassificationClickListener{
        /**
         * The parameter is named area, but the adapter passes it the teacher id.
         */
        void onClassificationClick(int area);
    }

    /**
     * All rows share this one listener, and a later call to the setter replaces it.
     */
    private OnClassificationClickListener listener;

    public void setOnClassificationClickListener(OnClassificationClickListener listener) {
        this.listener = listener;
    }
}
