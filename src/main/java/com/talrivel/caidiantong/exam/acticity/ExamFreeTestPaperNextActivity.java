/*
 * Lets the user set the question counts for a custom exam and then start it. The activity reads a
 * CustomQuestionEntity from the intent and checks its compose value. Value 1 shows a
 * per-question-type list that the presenter loads. Value 2 shows a seek bar that picks one total
 * count. On the begin click the choice is checked and written into the entity, serialized with
 * Gson and sent to the presenter. When the presenter answers through showExam, the previous
 * selection screen and this one close and ExamBeginAcitivity opens.
 */
package com.talrivel.caidiantong.exam.acticity;

import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.base.AppManager;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.exam.adapter.ExamFreeTestAdapter;
import com.talrivel.caidiantong.exam.contract.ExamFreeNextContract;
import com.talrivel.caidiantong.exam.entity.CreateCustomExamEntity;
import com.talrivel.caidiantong.exam.entity.CustomQuestionEntity;
import com.talrivel.caidiantong.exam.entity.QuestionType;
import com.talrivel.caidiantong.exam.presenter.ExamFreeNextPresenter;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * QuestionType is the data type the base class hands to showDataSuccess, which holds the per-type
 * list used in mode 1.
 */
public class ExamFreeTestPaperNextActivity extends BaseActivity<ExamFreeNextPresenter,QuestionType> implements ExamFreeNextContract.View {

    @BindView(R.id.free_exam_RecyclerView)
    RecyclerView freeExamRecyclerView;
    @BindView(R.id.exam_totalNum)
    TextView examTotalNum;
    @BindView(R.id.exam_totalNum_seek)
    SeekBar examTotalNumSeek;
    @BindView(R.id.free_card_view)
    CardView freeCardView;
    private ExamFreeTestAdapter examFreeTestAdapter;
    private ExamFreeNextPresenter examFreeNextPresenter;
    /**
     * Single rule object shared by the seek bar listener and the begin click; both change it
     * before startBeginExam serializes the whole object.
     */
    private CustomQuestionEntity questionEntity;
    /**
     * Mode parsed from the compose value: 1 means per-type counts, 2 means one total count. Any
     * other number leaves both views as the layout defines them, and the begin click then takes
     * the total-count branch.
     */
    private int value;

    @Override
    protected View injectTarget() {
        return findViewById(R.id.free_state_view);
    }

    @Override
    public ExamFreeNextPresenter getPresenter() {
        // The presenter is kept in a field because initView attaches it and calls it directly;
        // initView fails if this has not run first.
        examFreeNextPresenter = new ExamFreeNextPresenter(this);
        return examFreeNextPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_exam_free_testpaper_next;
    }

    @Override
    protected void initView() {
        examFreeNextPresenter.attachView(this, this);
        freeExamRecyclerView.setHasFixedSize(true);
        freeExamRecyclerView.setLayoutManager(new LinearLayoutManager(ExamFreeTestPaperNextActivity.this,LinearLayoutManager.VERTICAL,false));
        // getSerializableExtra returns null when the extra is absent, so the next line would
        // throw; a compose value that is not an integer string throws NumberFormatException.
        questionEntity= (CustomQuestionEntity) getIntent().getSerializableExtra(Constant.EXAM_GROUP_KEY);
        value=Integer.parseInt(questionEntity.getCompose().getValue());
        switch(value){
            case 1:
                freeCardView.setVisibility(View.GONE);
                freeExamRecyclerView.setVisibility(View.VISIBLE);
                // The list stays empty until the presenter delivers the types through
                // showDataSuccess.
                examFreeNextPresenter.getExamQuestionType();
                break;
            case 2:
                freeCardView.setVisibility(View.VISIBLE);
                freeExamRecyclerView.setVisibility(View.GONE);
                examTotalNumSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                        // Keeps the label and the entity's number equal to the progress; dragging
                        // to 20 sets both to "20".
                        examTotalNum.setText(String.valueOf(seekBar.getProgress()));
                        questionEntity.getCompose().setNumber(String.valueOf(seekBar.getProgress()));
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    @SensorsDataInstrumented
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        // Writes the final progress once more on release and reports the seek bar
                        // to the analytics helper as a click.
                        examTotalNum.setText(String.valueOf(seekBar.getProgress()));
                        questionEntity.getCompose().setNumber(String.valueOf(seekBar.getProgress()));
                        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
                    }
                });
                break;
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    public void showDataSuccess(QuestionType questionType) {
        Log.i("wtf","size:"+questionType.getEntity().size());
        // The adapter keeps the type list whose per-type numbers the begin click reads back
        // through getTypeList.
        examFreeTestAdapter=new ExamFreeTestAdapter(R.layout.item_free_test,questionType.getEntity(),freeExamRecyclerView);
        freeExamRecyclerView.setAdapter(examFreeTestAdapter);


    }

    @Override
    protected void reloadActivity() {

    }

    @OnClick({R.id.freedom_back, R.id.freedom_begin_exam})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.freedom_back:
                finish();
                break;
            case R.id.freedom_begin_exam:
                if(value==1){
                    // A begin click before the types have loaded does nothing.
                    if(examFreeTestAdapter==null){
                        return;
                    }
                   // Counts the types whose number is "0". If every type is zero (for example
                   // three types, zeroNum 3 equals size 3), a toast asks for more questions. An
                   // empty list also matches, since 0 equals 0.
                   int zeroNum=0;
                    for (int j=0;j<examFreeTestAdapter.getTypeList().size();j++){
                        if(examFreeTestAdapter.getTypeList().get(j).getNumber().equals("0")){
                            zeroNum++;
                        }
                    }
                    if(zeroNum==examFreeTestAdapter.getTypeList().size()){
                        ToastUtil.showLong("请多添加几道试题");
                        return;
                    }
                    // Only types with a non-zero count go to the server; numbers "5","0","3" leave
                    // two entries, which replace the entity's type list.
                    List<CustomQuestionEntity.ComposeBean.TypeBean> typeBeans = new ArrayList<>();
                    for (int i=0;i<examFreeTestAdapter.getTypeList().size();i++){
                        if(!"0".equals(examFreeTestAdapter.getTypeList().get(i).getNumber())){
                            typeBeans.add(examFreeTestAdapter.getTypeList().get(i));
                        }
                    }
                    questionEntity.getCompose().setType(typeBeans);
                    startBeginExam();
                }else{
                    // This branch checks the label rather than the entity, because the entity's
                    // number is set only once the seek bar has moved.
                    if(examTotalNum.getText().toString().equals("0")){
                        ToastUtil.showLong("请多添加几道试题");
                        return;
                    }else{
                        startBeginExam();
                    }
                }

                break;
        }
    }

    private void startBeginExam(){
        // Serializes the whole entity, including the mode and counts changed above, and passes the
        // JSON to the presenter.
        String scopeJson=new Gson().toJson(questionEntity);
        Log.i("wtf","自由组卷规则Json："+scopeJson);
        mPresenter.startExamFreeCustom(scopeJson);
    }

    @Override
    public void applyResult() {

    }

    @Override
    public void showExam(CreateCustomExamEntity createCustomExamEntity) {
        // Closes the earlier free-paper screen as well, so going back from the exam skips both
        // setup screens.
        AppManager.getAppManager().finishActivity(ExamFreeTestPaperActivity.class);
        ExamBeginAcitivity.start(this, createCustomExamEntity.getEntity());
        finish();
    }
}
