/*
 * Binds a list of place entries so that each item shows its area text in flowlayout_tv. Tapping
 * that text passes the area string to the one registered OnClassificationClickListener, and the
 * tap is then reported to the Sensors Data tracker. Set the listener through
 * setOnClassificationClickListener before the first tap, because the click handler calls it
 * directly.
 */
package com.talrivel.caidiantong.added.adapter;

import android.support.annotation.LayoutRes;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.added.bean.FaceGivePlaceBean;

import java.util.List;

public class FaceGivePlacePopAdapter extends BaseQuickAdapter<FaceGivePlaceBean.EntityBean,BaseViewHolder>{


    public FaceGivePlacePopAdapter(@LayoutRes int layoutResId, List<FaceGivePlaceBean.EntityBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final FaceGivePlaceBean.EntityBean item) {
        helper.setText(R.id.flowlayout_tv,item.getArea());
        // A new click listener is attached on every bind and replaces the one left on the recycled
        // view, so each tap reports the area of the item currently shown.
        helper.getView(R.id.flowlayout_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                listener.onClassificationClick(item.getArea());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    //定义回调接口
    public interface OnClassificationClickListener{
        void onClassificationClick(String area);
    }

    /**
     * All rows share this one listener, and setting it again replaces the earlier one.
     */
    private OnClassificationClickListener listener;

    public void setOnClassificationClickListener(OnClassificationClickListener listener) {
        this.listener = listener;
    }
}
