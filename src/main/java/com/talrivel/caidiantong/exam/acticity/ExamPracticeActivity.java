/*
 * Lists the exam points of one subject as an expandable two-level list and starts a point exam
 * when one is tapped. start puts the subject id in the intent, and initData reads it and asks the
 * presenter for the points. The reply arrives in showDataSuccess, which flattens it with
 * generateDatas into a new ExamSitesAdapter. A point click goes to the presenter's startPointExam,
 * and showPointExam opens ExamBeginAcitivity with the result.
 */
package com.talrivel.caidiantong.exam.acticity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.exam.adapter.ExamSitesAdapter;
import com.talrivel.caidiantong.exam.contract.ExamPracticeContract;
import com.talrivel.caidiantong.exam.entity.CreateCustomExamEntity;
import com.talrivel.caidiantong.exam.entity.ExamSitesEntity;
import com.talrivel.caidiantong.exam.presenter.ExamPracticePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 考点练习页面
 */
public class ExamPracticeActivity extends BaseActivity<ExamPracticePresenter, ExamSitesEntity> implements ExamPracticeContract.View, ExamSitesAdapter.OnLoreIdClickListener {
  @BindView(R.id.exam_sites_recyclerView)
   RecyclerView examSitesRecyclerView;
  private String subjectId;
  /**
   * Assigned only in getPresenter, so initView and reloadActivity need getPresenter to have run
   * first.
   */
  private ExamPracticePresenter presenter;
  private ExamSitesAdapter examSitesAdapter;
  private LinearLayoutManager layoutManager;

  @BindView(R.id.exam_sites_back)
  ImageView examSitesBack;

  public static void start(Context context, String subjectId) {
    Intent intent = new Intent(context, ExamPracticeActivity.class);
    intent.putExtra("subjectId", subjectId);
    context.startActivity(intent);
  }

  @Override
  protected View injectTarget() {
    return findViewById(R.id.exam_sites_state_view);
  }


  @Override
  protected void reloadActivity() {
    // Retries the same request as initData, using the stored subject id.
    presenter.getExamPractice(String.valueOf(subjectId));
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_exam_sites;
  }

  @Override
  public ExamPracticePresenter getPresenter() {
    // Each call builds a new presenter and replaces the stored one.
    presenter = new ExamPracticePresenter(this);
    return presenter;
  }

  @Override
  protected void initView() {
    presenter.attachView(this,this);
    layoutManager=new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
  }

  @Override
  protected void initData() {
    subjectId = getIntent().getStringExtra("subjectId");
    // If the extra is missing, String.valueOf turns the null id into the text "null".
    presenter.getExamPractice(String.valueOf(subjectId));
  }

  @Override
  public void showDataSuccess(ExamSitesEntity entity) {
    ArrayList<MultiItemEntity> leveloneDatas = generateDatas(entity);
    // A fresh adapter is built for every response, and expandAll then shows each point's sub items
    // beneath it.
    examSitesAdapter = new ExamSitesAdapter(leveloneDatas);
    examSitesAdapter.setOnLoreIdClickListener(this);
    examSitesRecyclerView.setAdapter(examSitesAdapter);
    examSitesRecyclerView.setLayoutManager(layoutManager);

    examSitesAdapter.expandAll();
  }

  @Override
  public void applyResult() {
  }


  /**
   * Reused between responses: generateDatas clears this list rather than allocating a new one.
   */
  private ArrayList<MultiItemEntity> leveloneDatas;
  private ArrayList<MultiItemEntity> generateDatas(ExamSitesEntity entity ) {
    if(leveloneDatas==null){
      leveloneDatas = new ArrayList<>();
    }else {
      leveloneDatas.clear();
    }
    List<ExamSitesEntity.EntityBean> levelOne = entity.getEntity();
    for (int i = 0; i < levelOne.size(); i++) {
        // Each level-one bean must implement MultiItemEntity, or this cast throws.
        leveloneDatas.add((MultiItemEntity) levelOne.get(i));
        // The hasSubItem check stops sub items from being added twice when the same beans are
        // processed again. For example, two beans where the first has three son points give a
        // two-entry list whose first entry holds three sub items.
        if (levelOne.get(i).getSonLoresetPoint() != null&&!levelOne.get(i).hasSubItem()) {
          for (int j = 0; j < levelOne.get(i).getSonLoresetPoint().size(); j++) {
            levelOne.get(i).addSubItem(levelOne.get(i).getSonLoresetPoint().get(j));
          }
        }
    }
    return leveloneDatas;
  }



  @Override
  public void showPointExam(CreateCustomExamEntity createCustomExamEntity) {
    ExamBeginAcitivity.start(ExamPracticeActivity.this,createCustomExamEntity.getEntity());
  }

  @Override
  public void onLoreIdClick(int position) {
    // Sends the clicked value as a string together with the current subject id.
    mPresenter.startPointExam(String.valueOf(position),subjectId);
  }

  @OnClick(R.id.exam_sites_back)
  public void onViewClicked() {
    finish();
  }
}
