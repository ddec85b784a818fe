/*
 * Renders information type tabs that show each type's name, and highlights the tab at a stored
 * position. It starts with no data, so items are supplied later through the base adapter.
 */
package com.talrivel.caidiantong.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.entity.InformationTypeListEntity;

public class InformationTypeAdapter extends BaseQuickAdapter<InformationTypeListEntity.EntityBean, BaseViewHolder> {

    /**
     * Adapter position of the highlighted tab. It starts at 0, so the first tab is highlighted
     * until setPosition is called.
     */
    private int position = 0;

    public InformationTypeAdapter(int layoutResId) {
        super(layoutResId, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, InformationTypeListEntity.EntityBean item) {
        TextView tv_viewPager = helper.getView(R.id.line);
        TextView s = helper.getView(R.id.title);
        s.setText(item.getTypeName());
        // The matching row gets blue text and a blue indicator line. Every other row gets grey
        // text and a light grey line.
        if (position == helper.getAdapterPosition()) {
            s.setTextColor(mContext.getResources().getColor(R.color.col_4587F8));
            tv_viewPager.setBackgroundColor(mContext.getResources().getColor(R.color.col_4587F8));
        } else {
            s.setTextColor(mContext.getResources().getColor(R.color.col_666666));
            tv_viewPager.setBackgroundColor(mContext.getResources().getColor(R.color.col_f6f6f6));
        }
    }


    /**
     * Only stores the index. The highlight moves once rows are rebound, for example after
     * notifyDataSetChanged, because convert reads this field only while binding.
     */
    public void setPosition(int position) {
        this.position = position;
    }
}
