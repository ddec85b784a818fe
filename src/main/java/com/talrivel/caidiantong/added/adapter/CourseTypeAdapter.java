/*
 * Builds a sectioned course page in which each CourseTypeBean row has an optional heading and a
 * nested RecyclerView filled by a child adapter. The section type decides which list from the bean
 * feeds the grid, how many columns it has and where a tap goes. Packages, courses and live courses
 * use CourseAdapter in two columns, and books use BookAdapter in three. Package and course taps
 * open CourseDetailActivity and live taps open LiveDetailNewAct, each passing the tapped item's
 * id.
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
import com.talrivel.caidiantong.added.bean.CourseAllListBean;
import com.talrivel.caidiantong.added.bean.CourseTypeBean;
import com.talrivel.caidiantong.main.LiveDetailNewAct;

public class CourseTypeAdapter extends BaseQuickAdapter<CourseTypeBean, BaseViewHolder> {

    public CourseTypeAdapter() {
        super(R.layout.item_type_course_section, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseTypeBean item) {
        helper.setText(R.id.tv_type, item.getTypeName());
        // setGone keeps the heading visible only when the type name is non-empty.
        helper.setGone(R.id.tv_type, !TextUtils.isEmpty(item.getTypeName()));
        RecyclerView view = helper.getView(R.id.recycle_view);
        // Nested scrolling is off so the inner grid does not scroll separately inside the outer
        // list.
        view.setNestedScrollingEnabled(false);
        // Every bind creates a new layout manager and child adapter, replacing what the recycled
        // row held; a type outside 0 to 3 leaves the previous grid in place.
        if (item.getType() == 0) {
            view.setLayoutManager(new GridLayoutManager(mContext, 2));
            CourseAdapter sectionAdapter = new CourseAdapter(item.getBean().getCorusePackageList());
            // bindToRecyclerView attaches the child adapter to the nested view, so no separate
            // setAdapter call is needed.
            sectionAdapter.bindToRecyclerView(view);
            sectionAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    CourseAllListBean.EntityBean.CourseListBean bean = (CourseAllListBean.EntityBean.CourseListBean) adapter.getItem(position);
                    CourseDetailActivity.start(mContext, bean.getId());
                }
            });
        } else if (item.getType() == 1) {
            view.setLayoutManager(new GridLayoutManager(mContext, 2));
            CourseAdapter sectionAdapter = new CourseAdapter(item.getBean().getCoruseList());
            sectionAdapter.bindToRecyclerView(view);
            sectionAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    CourseAllListBean.EntityBean.CourseListBean bean = (CourseAllListBean.EntityBean.CourseListBean) adapter.getItem(position);
                    CourseDetailActivity.start(mContext, bean.getId());
                }
            });
        } else if (item.getType() == 2) {
            view.setLayoutManager(new GridLayoutManager(mContext, 3));
            BookAdapter sectionAdapter = new BookAdapter(item.getBean().getBookList());
            sectionAdapter.bindToRecyclerView(view);
            // Book taps get an empty handler, so tapping a book does nothing.
            sectionAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                }
            });
        } else if (item.getType() == 3) {
            view.setLayoutManager(new GridLayoutManager(mContext, 2));
            CourseAdapter sectionAdapter = new CourseAdapter(item.getBean().getCoruseLiveList());
            sectionAdapter.bindToRecyclerView(view);
            sectionAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    CourseAllListBean.EntityBean.CourseListBean bean = (CourseAllListBean.EntityBean.CourseListBean) adapter.getItem(position);
                    LiveDetailNewAct.start(mContext, bean.getId());
                }
            });
        }
    }
}
