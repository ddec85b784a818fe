/*
 * Lists a teacher's courses as sections, each with an optional type title and a two-column grid of
 * courses. The type of each section, 0 to 3, picks the course list from the shared bean, the child
 * adapter that shows it and the detail screen a tap opens. Each bind builds a fresh layout manager
 * and child adapter for the nested RecyclerView, so recycled sections never keep a previous
 * section's grid.
 */
package com.talrivel.caidiantong.added.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.activity.CourseDetailActivity;
import com.talrivel.caidiantong.added.activity.FaceGiveCourseDetailActivity;
import com.talrivel.caidiantong.added.bean.TeacherCourseBean;
import com.talrivel.caidiantong.added.bean.TeacherCourseTypeBean;
import com.talrivel.caidiantong.main.LiveDetailNewAct;

public class TeacherCourseAdapter extends BaseQuickAdapter<TeacherCourseTypeBean, BaseViewHolder> {

    public TeacherCourseAdapter() {
        super(R.layout.item_type_course_section, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherCourseTypeBean item) {
        helper.setText(R.id.tv_type, item.getTypeName());
        // An empty type name hides the title, so the grid sits directly at the top of the section.
        helper.setGone(R.id.tv_type, !TextUtils.isEmpty(item.getTypeName()));
        RecyclerView recyclerView = helper.getView(R.id.recycle_view);
        // Turning off nested scrolling keeps the grid from scrolling apart from the outer list, so
        // the outer list scrolls the grid's rows along with it.
        recyclerView.setNestedScrollingEnabled(false);
        // Types 0, 1 and 2 differ only in the list they take from the bean (course packages,
        // videos, lives) and the screen a tap opens; a type outside 0 to 3 leaves the recycled
        // section's previous grid in place.
        if (item.getType() == 0) {
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
            TeacherChildCourseAdapter adapter = new TeacherChildCourseAdapter(item.getBean().getCPACKAGE());
            // bindToRecyclerView sets this child adapter on the nested RecyclerView, taking the
            // place of the adapter a recycled section held.
            adapter.bindToRecyclerView(recyclerView);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    TeacherCourseBean.EntityBean.CourseListBean courseListBean = (TeacherCourseBean.EntityBean.CourseListBean) adapter.getItem(position);
                    // The listener's adapter parameter is the child adapter, so getItem returns
                    // the tapped course of this section; package and video courses both open the
                    // course detail screen by id.
                    CourseDetailActivity.start(mContext, courseListBean.getId());
                }
            });
        } else if (item.getType() == 1) {
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
            TeacherChildCourseAdapter adapter = new TeacherChildCourseAdapter(item.getBean().getVIDEO());
            adapter.bindToRecyclerView(recyclerView);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    TeacherCourseBean.EntityBean.CourseListBean courseListBean = (TeacherCourseBean.EntityBean.CourseListBean) adapter.getItem(position);
                    CourseDetailActivity.start(mContext, courseListBean.getId());
                }
            });
        } else if (item.getType() == 2) {
            // Live courses use the same child adapter, but a tap opens the live detail screen with
            // the tapped course's id.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
            TeacherChildCourseAdapter adapter = new TeacherChildCourseAdapter(item.getBean().getLIVE());
            adapter.bindToRecyclerView(recyclerView);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    TeacherCourseBean.EntityBean.CourseListBean courseListBean = (TeacherCourseBean.EntityBean.CourseListBean) adapter.getItem(position);
                    LiveDetailNewAct.start(mContext, courseListBean.getId());
                }
            });
        } else if (item.getType() == 3) {
            // Offline courses need their own adapter, because their entries are a different bean
            // type with different fields.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
            TeacherChildOfflineCourseAdapter adapter = new TeacherChildOfflineCourseAdapter();
            // The offline list is set with setNewData before binding, since this adapter's
            // constructor starts with no data.
            adapter.setNewData(item.getBean().getCourseOfflineList());
            adapter.bindToRecyclerView(recyclerView);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    TeacherCourseBean.EntityBean.CourseOfflineListBean courseListBean = (TeacherCourseBean.EntityBean.CourseOfflineListBean) adapter.getItem(position);
                    // A tap opens the face-to-face course detail screen with the tapped offline
                    // course's id.
                    FaceGiveCourseDetailActivity.start(mContext, courseListBean.getId());
                }
            });
        }


    }
}
