/*
 * Lays out the course page as sections, each row holding its own nested RecyclerView in a
 * two-column grid. A type 1 section gets a HomeChildCourseAdapter filled with the package, video
 * and live lists in that order. A type 2 section gets a HomeChildOfflineCourseAdapter filled from
 * the offline list. Child taps open a live detail, course detail or face-to-face course detail
 * screen by id, and rows of any other type leave the nested list untouched.
 */
package com.talrivel.caidiantong.added.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.activity.CourseDetailActivity;
import com.talrivel.caidiantong.added.activity.FaceGiveCourseDetailActivity;
import com.talrivel.caidiantong.added.bean.HomeCourseBean;
import com.talrivel.caidiantong.added.bean.HomeCourseTypeBean;
import com.talrivel.caidiantong.main.LiveDetailNewAct;
import com.talrivel.caidiantong.util.Constant;

public class HomeCourseAdapter extends BaseQuickAdapter<HomeCourseTypeBean, BaseViewHolder> {

    public HomeCourseAdapter() {
        super(R.layout.item_home_type_course_section, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeCourseTypeBean bean) {
        RecyclerView view = holder.getView(R.id.recycle_view);
        // Nested scrolling is turned off so the inner grid scrolls with the outer list instead of
        // on its own.
        view.setNestedScrollingEnabled(false);
        if (bean.getType() == 1) {
            view.setLayoutManager(new GridLayoutManager(mContext, 2));
            // A fresh child adapter and layout manager are created on every bind, so a recycled
            // row never keeps the previous section's items.
            HomeChildCourseAdapter childCourseAdapter = new HomeChildCourseAdapter(null);
            childCourseAdapter.bindToRecyclerView(view);
            // Each list is optional and null lists are skipped. The order of these calls sets the
            // grid order: packages first, then videos, then live courses.
            if (bean.getBean().getCpackageList() != null) {
                childCourseAdapter.addData(bean.getBean().getCpackageList());
            }
            if (bean.getBean().getVideoList() != null) {
                childCourseAdapter.addData(bean.getBean().getVideoList());
            }
            if (bean.getBean().getLiveList() != null) {
                childCourseAdapter.addData(bean.getBean().getLiveList());
            }
            childCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    HomeCourseBean.EntityBean.CourseListBean item = (HomeCourseBean.EntityBean.CourseListBean) adapter.getItem(position);
                    // Comparing against Constant.LIVE, rather than calling equals on the key,
                    // means a null key simply opens the course detail screen.
                    if (Constant.LIVE.equals(item.getCourseTypeKey())) {
                        LiveDetailNewAct.start(mContext, item.getId());
                    }else {
                        CourseDetailActivity.start(mContext, item.getId());
                    }

                }
            });

        } else if (bean.getType() == 2) {
            view.setLayoutManager(new GridLayoutManager(mContext, 2));
            HomeChildOfflineCourseAdapter childCourseAdapter = new HomeChildOfflineCourseAdapter();
            // Here the offline list itself is read without a null check, and only null entries
            // inside it are skipped. Items are added before binding, so the adapter holds the full
            // list when it is attached.
            for (HomeCourseBean.EntityBean.OfflineListBean offlineBean : bean.getBean().getOfflineList()) {
                if (offlineBean != null) {
                    childCourseAdapter.addData(offlineBean);
                }
            }
            childCourseAdapter.bindToRecyclerView(view);
            childCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    HomeCourseBean.EntityBean.OfflineListBean item = (HomeCourseBean.EntityBean.OfflineListBean) adapter.getItem(position);
                    FaceGiveCourseDetailActivity.start(mContext, item.getId());
                }
            });
        }
    }

}
