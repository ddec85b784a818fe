/*
 * Binds the course rows of an activation-code package to a row layout, showing each course name
 * and a selection icon. Required courses (required == 1) are drawn selected on every bind and have
 * their check flag forced to true; tapping them only shows a toast. Other courses toggle their
 * check flag and icon on tap, so the list items themselves hold the user's selection for the
 * caller to read back.
 */
package com.talrivel.caidiantong.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.entity.ActivationEntity;
import com.talrivel.caidiantong.util.ToastUtil;

import java.util.List;

//激活码界面课程列表adapter
public class ActivationListAdapter extends BaseQuickAdapter<ActivationEntity.EntityBean.CourseOuterBean.PackageCourseMapListBean, BaseViewHolder> {
    /**
     * Listener held for the hosting screen and set through setOnSelectClickListener.
     */
    private OnSelectClickListener onSelectClickListener;

    public ActivationListAdapter(int layoutResId, @Nullable List<ActivationEntity.EntityBean.CourseOuterBean.PackageCourseMapListBean> data) {
        super(layoutResId, data);
    }

    public interface OnSelectClickListener{
        void onSelectClick();
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivationEntity.EntityBean.CourseOuterBean.PackageCourseMapListBean item) {
        helper.setText(R.id.name,item.getCourse().getCourseName());
        ImageView view = helper.getView(R.id.select);
        if(item.getRequired() == 1){
            view.setImageResource(R.drawable.register_sel);
            item.setCheck(true);
        }else{
            // Non-required rows show their stored check flag, so a choice made by tapping
            // survives a rebind.
            view.setImageResource(item.isCheck() ? R.drawable.register_sel : R.drawable.register_sel_null);
        }
        // The icon and the item's flag change together, so the shown state and the stored flag
        // stay in step. The click is then reported to the Sensors analytics helper.
        view.setOnClickListener(v -> {
            if(item.getRequired() == 1){

                ToastUtil.showShort("该课程是必选项");

            }else{
                if(item.isCheck()){
                    view.setImageResource(R.drawable.register_sel_null);
                    item.setCheck(false);
                }else{
                    view.setImageResource(R.drawable.register_sel);
                    item.setCheck(true);
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public  void setOnSelectClickListener(OnSelectClickListener onSelectClickListener){
        this.onSelectClickListener = onSelectClickListener;
    }
}
