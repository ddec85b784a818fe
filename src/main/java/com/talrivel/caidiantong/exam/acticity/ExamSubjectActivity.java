/*
 * Lets the user pick a subject from a two-level list and then opens a practice or error-test
 * screen for it. The presenter is created in getPresenter, attached to this view in initView, and
 * asked for subjects in initData and again in reloadActivity. Its reply reaches showDataSuccess,
 * which flattens it through generateDatas into an expandable adapter. Taps on a child come back
 * through onLoreIdClick, and the "type" extra given to start decides which screen opens.
 */
package com.talrivel.caidiantong.exam.acticity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.exam.adapter.ExamSubjectAdapter;
import com.talrivel.caidiantong.exam.contract.ExamSitesContract;
import com.talrivel.caidiantong.exam.entity.ExamSelectSubject;
import com.talrivel.caidiantong.exam.presenter.ExamSitesPresenter;

import java.util.ArrayList;
import java.util.List;

public class ExamSubjectActivity extends BaseActivity<ExamSitesPresenter, ExamSelectSubject> implements ExamSitesContract.View, ExamSubjectAdapter.OnLoreIdClickListener {
    @BindView(R.id.exam_sites_recyclerView)
    RecyclerView examSitesRecyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private LinearLayoutManager manager;
    private ExamSitesPresenter examSitesPresenter;
    private ExamSubjectAdapter examSubjectAdapter;
    private Bundle bundle;


    private ArrayList<MultiItemEntity> leveloneDatas;
    /**
     * Stores type as the "type" extra that onLoreIdClick reads; 1 selects the practice screen and
     * any other value the error test.
     */
    public static void start(Context context,int type) {
        Intent intent = new Intent(context, ExamSubjectActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }
    @Override
    protected View injectTarget() {
        return findViewById(R.id.exam_sites_state_view);
    }

    @Override
    protected void reloadActivity() {
        examSitesPresenter.getExamSubject();
    }
    @Override
    public ExamSitesPresenter getPresenter() {
        examSitesPresenter = new ExamSitesPresenter(this);
        return examSitesPresenter;
    }

    @Override
    protected void initView() {
        bundle = new Bundle();
        // Needs getPresenter to have run first, since examSitesPresenter is only assigned there.
        examSitesPresenter.attachView(this, this);
        // The layout manager is built here but is set on the list only in showDataSuccess,
        // together with the adapter.
        manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        tvTitle.setText("选择专业");

    }

    @Override
    protected void initData() {
        examSitesPresenter.getExamSubject();
    }

    @Override
    public void showDataSuccess(ExamSelectSubject data) {
        // Each successful load builds a new adapter over the reused leveloneDatas list, then
        // expands every parent so the children show without a tap.
        ArrayList<MultiItemEntity> multiItemEntities = generateDatas(data);
        examSubjectAdapter = new ExamSubjectAdapter(multiItemEntities);
        examSubjectAdapter.setOnLoreIdClickListener(this);
        examSitesRecyclerView.setAdapter(examSubjectAdapter);
        examSitesRecyclerView.setLayoutManager(manager);

        examSubjectAdapter.expandAll();
    }

    /**
     * 组装一级专业列表，并把子专业挂到各自的父项下
     */
    private ArrayList<MultiItemEntity> generateDatas(ExamSelectSubject data) {
        // One list is reused across loads and cleared, so a reload does not append the parents a
        // second time.
        if (leveloneDatas == null) {
            leveloneDatas = new ArrayList<>();
        } else {
            leveloneDatas.clear();
        }
        List<ExamSelectSubject.EntityBean> entity = data.getEntity();
        for (int i = 0; i < entity.size(); i++) {
            leveloneDatas.add(entity.get(i));
            if (entity.get(i).getChildSubjectList() != null) {
                // The hasSubItem check keeps children from being attached twice when the same
                // parent object is processed again, e.g. a parent with 3 children gets 3 sub-items
                // on the first load and none added on a repeat; parents with a null child list are
                // still listed, with no sub-items.
                if (!entity.get(i).hasSubItem()){
                    for (int j = 0; j < entity.get(i).getChildSubjectList().size(); j++) {
                        entity.get(i).addSubItem(entity.get(i).getChildSubjectList().get(j));
                    }
                }
            }
        }
        return leveloneDatas;
    }


    @OnClick(R.id.exam_sites_back)
    public void onViewClicked() {
        finish();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_exam_sites;
    }

    @Override
    public void applyResult() {

    }

    @Override
    public void showSetSubjectSuccess(ExamSelectSubject data) {

    }

    @Override
    public void onLoreIdClick(int parentId, int subjectId) {
        // parentId is not used here and subjectId is passed on as text; a missing "type" extra
        // reads as 0, which leads to the error test.
        if (getIntent().getIntExtra("type",0)==1){
            ExamPracticeActivity.start(ExamSubjectActivity.this,String.valueOf(subjectId));
        }else {
            ExamErrorTestActivity.start(ExamSubjectActivity.this,String.valueOf(subjectId));
        }
    }
}
