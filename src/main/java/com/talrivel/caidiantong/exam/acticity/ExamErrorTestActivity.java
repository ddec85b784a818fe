/*
 * Offers three kinds of wrong-question practice for one subject. start puts the subject id in the
 * intent, and initData reads it back. For a logged-in user, each practice button asks the
 * presenter to build an exam of that kind, and showErrorExam then opens ExamBeginAcitivity with
 * the returned entity. A user whose id equals the default id is sent to the login screen instead.
 */
package com.talrivel.caidiantong.exam.acticity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.activity.LoginActivity;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.exam.contract.ExamErrorTestContract;
import com.talrivel.caidiantong.exam.entity.CreateCustomExamEntity;
import com.talrivel.caidiantong.exam.entity.QuestionContentEntity;
import com.talrivel.caidiantong.exam.presenter.ExamErrorTestPresenter;
import com.talrivel.caidiantong.util.Constant;

/**
 * 功能描述:错题演练的三种类型
 */

public class ExamErrorTestActivity extends BaseActivity<ExamErrorTestPresenter,QuestionContentEntity> implements ExamErrorTestContract.View{
    private ExamErrorTestPresenter examErrorTestPresenter;
    private String subjectId;

    /**
     * The "subjectId" extra written here is the key initData reads. Launching by another route
     * leaves subjectId null, and it is passed on to startErrorExam as it is.
     */
    public static void  start(Context context, String subjectId)  {
        Intent intent = new Intent(context,ExamErrorTestActivity.class);
        intent.putExtra("subjectId",subjectId);
        context.startActivity(intent);
    }


    @Override
    protected View injectTarget() {
        return findViewById(R.id.error_state_view);
    }

    @Override
    public ExamErrorTestPresenter getPresenter() {
        examErrorTestPresenter = new ExamErrorTestPresenter(this);
        return examErrorTestPresenter;
    }

    @Override
    protected void initView() {
        examErrorTestPresenter.attachView(this,this);
        
    }

    @Override
    protected void initData() {
        subjectId = getIntent().getStringExtra("subjectId");
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public void applyResult() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_exam_error_test;
    }

    @Override
    public void showDataSuccess(QuestionContentEntity entity) {
    }

    @OnClick({R.id.error_sort, R.id.error_high_frequency, R.id.error_random, R.id.exam_error_test_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.error_sort:
                // Mode codes as passed: sorted practice sends 1, high-frequency sends 3 and random
                // sends 2. The guest check is repeated in each branch, so a guest never reaches
                // the presenter from these buttons.
                if(localUserId ==Constant.USERDEFAULTID)
                    startActivity(LoginActivity.class,bundleHere);
                else     mPresenter.startErrorExam(subjectId, String.valueOf(1));
                break;
            case R.id.error_high_frequency:
                if(localUserId ==Constant.USERDEFAULTID)
                    startActivity(LoginActivity.class,bundleHere);
                else   mPresenter.startErrorExam(subjectId, String.valueOf(3));
                break;
            case R.id.error_random:
                if(localUserId ==Constant.USERDEFAULTID)
                    startActivity(LoginActivity.class,bundleHere);
                else   mPresenter.startErrorExam(subjectId, String.valueOf(2));
                break;
            case R.id.exam_error_test_back:
                finish();
                break;
        }
    }

    /**
     * The built exam is opened without finishing this screen, so back navigation returns to the
     * choice of practice type.
     */
    @Override
    public void showErrorExam(CreateCustomExamEntity customExamEntity) {
        ExamBeginAcitivity.start(this, customExamEntity.getEntity());
    }
}
