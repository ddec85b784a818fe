/*
 * Shows a live course's catalog as a two-level expandable list and forwards bottom-bar taps to the
 * host LiveDetailNewAct. initData attaches the presenter and asks it for the catalog, using the
 * stored user id and the host's courseId. The presenter answers through showDataSuccess or
 * showDataError. showDataSuccess passes the reply through generateDatas, which puts the top-level
 * entries in a reused list and hangs each entry's children on it as sub-items. It then builds a
 * fresh adapter and expands every entry.
 */
package com.talrivel.caidiantong.main;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.adapter.LiveCourseDetailCatalogAdapter;
import com.talrivel.caidiantong.base.BaseFragment;
import com.talrivel.caidiantong.contract.LiveDetailNewCatalogFrgContract;
import com.talrivel.caidiantong.entity.LiveCourseDetailCatalogEntity;
import com.talrivel.caidiantong.entity.LiveCourseDetailEntity;
import com.talrivel.caidiantong.presenter.LiveDetailNewCatalogFrgPresenter;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播详情 目录
 */

public class LiveDetailNewCatalogFrg extends BaseFragment<LiveDetailNewCatalogFrgPresenter, LiveCourseDetailCatalogEntity> implements LiveDetailNewCatalogFrgContract.View {

    @BindView(R.id.rcl_live_catalog)
    RecyclerView recyclerView;
    /**
     * Set only in getPresenter, so initData depends on getPresenter having run first.
     */
    private LiveDetailNewCatalogFrgPresenter presenter;
    private LiveCourseDetailCatalogAdapter adapter;
    /**
     * Reused across replies. generateDatas clears it rather than allocating a new list, so an
     * adapter built earlier keeps pointing at the same list object.
     */
    private ArrayList<MultiItemEntity> entityList;

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_live_detail_new_catalog;
    }

    @Override
    protected int injectTarget() {
        return 0;
    }

    @Override
    protected void initView() {
        LiveCourseDetailEntity entity = (LiveCourseDetailEntity) getArguments().get("liveDetail");
    }

    /**
     * Only top-level entries go into the list itself; children become sub-items of their parent.
     * For example, an entry with three children gets them with sort 0, 1 and 2. The hasSubItem
     * check stops a second call on the same entity from adding the children twice. A null entity
     * list leaves the result empty.
     */
    private ArrayList<MultiItemEntity> generateDatas(LiveCourseDetailCatalogEntity entity) {
        if (entityList == null) {
            entityList = new ArrayList<>();
        } else {
            entityList.clear();
        }
        List<LiveCourseDetailCatalogEntity.EntityBean> datas = entity.getEntity();
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                entityList.add(datas.get(i));
                if (datas.get(i).getChildCourseCatalogList() != null && !datas.get(i).hasSubItem()) {
                    for (int j = 0; j < datas.get(i).getChildCourseCatalogList().size(); j++) {
                        datas.get(i).getChildCourseCatalogList().get(j).setSort(j);
                        datas.get(i).addSubItem(datas.get(i).getChildCourseCatalogList().get(j));
                    }
                }
            }
        }
        return entityList;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter.attachView(this, getActivity());
        // Reads the logged-in user id from preferences; together with the host's courseId it
        // identifies the catalog request.
        int userId = PreferencesUtils.getInt(getActivity(), Constant.USERIDKEY);
        presenter.getLiveCourseCatalog(userId, ((LiveDetailNewAct) getActivity()).courseId);
        // The feedback and share click branches use this field, so they depend on initData having
        // run.
        activity = (LiveDetailNewAct) getActivity();
    }

    LiveDetailNewAct activity;

    @Override
    public void applyResult() {

    }

    private String catalogId;

    @Override
    public void showDataSuccess(LiveCourseDetailCatalogEntity data) {
        ArrayList<MultiItemEntity> list = generateDatas(data);
        adapter = new LiveCourseDetailCatalogAdapter(list, getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // Sub-items are not in the list itself, so expanding every entry is what makes the
        // children visible.
        adapter.expandAll();
    }

    @Override
    public void showDataError(String msg) {
        showShortToast(msg);
    }

    @Override
    protected void doRetry() {

    }

    @Override
    public LiveDetailNewCatalogFrgPresenter getPresenter() {
        presenter = new LiveDetailNewCatalogFrgPresenter(getContext());
        return presenter;
    }

    @OnClick({R.id.rb_feedback, R.id.rb_share, R.id.rb_consult})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_feedback:
                activity.feedback();
                break;
            case R.id.rb_share:
                activity.share();
                break;
            case R.id.rb_consult:
                ((LiveDetailNewAct) getActivity()).openAdvisory();
                break;
        }
    }
}
