/*
 * Lets the user set rules for a free-form practice paper (name, question source, answer time,
 * question mix, major and course), then either starts the exam at once or passes the rules to a
 * second screen. initView asks the presenter for the user's subjects, and showUserCustomSubject
 * fills in the defaults and builds the major and course pickers from that list. Selections in
 * those pickers update subjectPos, professionId and subjectId. checkAndSendData validates the
 * form, fills the shared questionEntity, and then either sends its JSON to the presenter or hands
 * the entity to ExamFreeTestPaperNextActivity.
 */
package com.talrivel.caidiantong.exam.acticity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.exam.contract.ExamFreeRecordContract;
import com.talrivel.caidiantong.exam.entity.CreateCustomExamEntity;
import com.talrivel.caidiantong.exam.entity.CustomQuestionEntity;
import com.talrivel.caidiantong.exam.entity.ExamSelectSubject;
import com.talrivel.caidiantong.exam.entity.GroupExamRecordEntity;
import com.talrivel.caidiantong.exam.presenter.ExamFreeRecordPresenter;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.StringUtils;
import com.talrivel.caidiantong.widget.GroupExamRecordPop;

import java.util.List;

/**
 * 自由组卷开始考试 考试规则设置
 */
public class ExamFreeTestPaperActivity extends BaseActivity<ExamFreeRecordPresenter, GroupExamRecordEntity> implements ExamFreeRecordContract.View, GroupExamRecordPop.OnRecordClickListener {

    @BindView(R.id.free_exam_name)
    EditText freeExamName;
    @BindView(R.id.from_error)
    CheckBox fromError;
    @BindView(R.id.from_never_do)
    CheckBox fromNeverDo;
    @BindView(R.id.from_nothing)
    CheckBox fromNothing;
    @BindView(R.id.free_exam_time)
    EditText freeExamTime;
    @BindView(R.id.question_type_unlimit)
    CheckBox questionTypeUnlimit;
    @BindView(R.id.question_type_random)
    CheckBox questionTypeRandom;
    @BindView(R.id.question_custom)
    CheckBox questionCustom;
    @BindView(R.id.freedom_next_step)
    TextView freedomNextStep;
    /**
     * Set by getPresenter and used by initView to attach the view and request subjects, so
     * getPresenter has to have run before initView.
     */
    private ExamFreeRecordPresenter examFreeRecordPresenter;
    @BindView(R.id.user_subject_name)
    TextView userSubjectName;
    @BindView(R.id.user_program_name)
    TextView userProgramName;
    /**
     * Both pickers are built only in showUserCustomSubject, after entity is assigned, so they stay
     * null until the subject list arrives.
     */
    private OptionsPickerView subjectPickerView;
    private OptionsPickerView programPickerView;
    private String subjectId;
    private String professionId;
    /**
     * Index into entity of the major currently shown; it starts at 0, matching the first entry
     * used as the default, and the course picker reads that major's children.
     */
    private int subjectPos;
    /**
     * Majors returned by the presenter, each with an optional child course list; null until
     * showUserCustomSubject runs.
     */
    private List<ExamSelectSubject.EntityBean> entity;
    /**
     * True only when the selected major has at least one course; it gates opening the course
     * picker.
     */
    private boolean hasCourse;
    private GroupExamRecordPop groupExamRecordPop;
    /**
     * String extra from the launching intent; when non-empty, the record popup appears once
     * subjects load, and its click sends this string unchanged to startExamFreeCustom.
     */
    private String custom;
    /**
     * Shared rule object: getParameterJson writes into it and checkAndSendData bundles it for the
     * next screen, so both must use this same instance.
     */
    private CustomQuestionEntity questionEntity;

    @Override
    protected View injectTarget() {
        return findViewById(R.id.exam_custom_stateView);
    }

    @Override
    public ExamFreeRecordPresenter getPresenter() {
        examFreeRecordPresenter = new ExamFreeRecordPresenter(this);
        return examFreeRecordPresenter;
    }

    @Override
    protected void initView() {
        questionEntity = new CustomQuestionEntity();
        examFreeRecordPresenter.attachView(this, this);
        examFreeRecordPresenter.getExamFreeCustomSubject();
        // Defaults are wrong questions as the source and unlimited composition, so the button
        // starts with the start-exam label that matches compose 3.
        fromError.setChecked(true);
        questionTypeUnlimit.setChecked(true);
        freedomNextStep.setText(getResources().getString(R.string.exam_start_paper));
        groupExamRecordPop = new GroupExamRecordPop(this);
        groupExamRecordPop.setOnRecordClickListener(this);
        // Without extras, custom stays null and the record popup is never shown from
        // showUserCustomSubject.
        if (getIntent().getExtras() != null) {
            custom = getIntent().getExtras().getString("custom");
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_exam_free_testpaper;
    }

    @Override
    public void showDataSuccess(GroupExamRecordEntity groupExamRecordEntity) {
        // The popup is shown only when the response flag is true; otherwise nothing happens.
        if (groupExamRecordEntity.isEntity()) {
            groupExamRecordPop.showPopupWindow();
        }
    }

    @OnClick({R.id.freedom_back, R.id.freedom_next_step, R.id.from_error_ll, R.id.from_never_do_ll,
            R.id.from_nothing_ll, R.id.question_type_unlimit_ll, R.id.question_type_random_ll, R.id.question_custom_ll,
            R.id.user_program_ll, R.id.user_subject_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.freedom_back:
                finish();
                break;
            case R.id.freedom_next_step:
                checkAndSendData();
                break;
            // Each source row toggles its box, and checking one clears the other two, so at most
            // one source is checked; unchecking can leave none, which checkAndSendData rejects.
            case R.id.from_error_ll:
                if (fromError.isChecked()) {
                    fromError.setChecked(false);
                } else {
                    fromError.setChecked(true);
                    fromNeverDo.setChecked(false);
                    fromNothing.setChecked(false);
                }
                break;
            case R.id.from_never_do_ll:
                if (fromNeverDo.isChecked()) {
                    fromNeverDo.setChecked(false);
                } else {
                    fromNeverDo.setChecked(true);
                    fromError.setChecked(false);
                    fromNothing.setChecked(false);
                }
                break;
            case R.id.from_nothing_ll:
                if (fromNothing.isChecked()) {
                    fromNothing.setChecked(false);
                } else {
                    fromNothing.setChecked(true);
                    fromError.setChecked(false);
                    fromNeverDo.setChecked(false);
                }
                break;
            // Composition rows work the same way, but the button reads start-exam only while
            // unlimited is checked, because only compose 3 starts the exam directly; every other
            // state, including none checked, shows the next-step label.
            case R.id.question_type_unlimit_ll:
                if (questionTypeUnlimit.isChecked()) {
                    questionTypeUnlimit.setChecked(false);
                    freedomNextStep.setText(getResources().getString(R.string.exam_free_paper_next));
                } else {
                    questionTypeUnlimit.setChecked(true);
                    questionTypeRandom.setChecked(false);
                    questionCustom.setChecked(false);
                    freedomNextStep.setText(getResources().getString(R.string.exam_start_paper));
                }
                break;
            case R.id.question_type_random_ll:
                if (questionTypeRandom.isChecked()) {
                    questionTypeRandom.setChecked(false);
                    freedomNextStep.setText(getResources().getString(R.string.exam_free_paper_next));
                } else {
                    questionTypeRandom.setChecked(true);
                    questionTypeUnlimit.setChecked(false);
                    questionCustom.setChecked(false);
                    freedomNextStep.setText(getResources().getString(R.string.exam_free_paper_next));
                }
                break;
            case R.id.question_custom_ll:
                if (questionCustom.isChecked()) {
                    questionCustom.setChecked(false);
                    freedomNextStep.setText(getResources().getString(R.string.exam_free_paper_next));
                } else {
                    questionCustom.setChecked(true);
                    questionTypeUnlimit.setChecked(false);
                    questionTypeRandom.setChecked(false);
                    freedomNextStep.setText(getResources().getString(R.string.exam_free_paper_next));
                }
                break;
            case R.id.user_subject_ll:
                //条件选择
                if (entity != null)
                    subjectPickerView.show();
                break;
            case R.id.user_program_ll:
                // Also requires hasCourse, so the course picker never opens for a major without
                // courses.
                if (entity != null && hasCourse)
                    programPickerView.show();
                break;
            default:
                break;
        }
    }

    /**
     * 判断参数
     */
    private void checkAndSendData() {
        // Checks run in order (name, source, time, composition), and the first failure shows a
        // toast and stops without sending anything.
        String freeExamNameText = freeExamName.getText().toString().trim();
        if (TextUtils.isEmpty(freeExamNameText)) {
            showShortToast("试卷名称不能为空!");
            return;
        } else {
            // The name must measure at most 20 by StringUtils.signTextLength; how characters are
            // counted is decided by that helper.
            if (StringUtils.signTextLength(freeExamNameText) > 20) {
                showShortToast("试卷名称不能超过20字");
                return;
            }
        }
        if (!(fromError.isChecked() || fromNeverDo.isChecked() || fromNothing.isChecked())) {
            showShortToast("试卷来源必须选择一项!");
            return;
        }
        // Source codes are wrong=1, never done=2, nothing=3; since the click handlers allow only
        // one checked box, only one of these assignments takes effect.
        int source = 0;
        if (fromError.isChecked()) {
            source = 1;
        }
        if (fromNeverDo.isChecked()) {
            source = 2;
        }
        if (fromNothing.isChecked()) {
            source = 3;
        }
        String freeExamTimeText = freeExamTime.getText().toString().trim();
        if (TextUtils.isEmpty(freeExamTimeText)) {
            showShortToast("请设置答题时间!");
            return;
        }
        // The accepted range is 0 to 180 inclusive: "45" passes, while "181" gets the correct-time
        // toast.
        int answerTime = Integer.parseInt(freeExamTimeText);
        if (answerTime < 0 || answerTime > 180) {
            showShortToast("请设置正确的答题时间!");
            return;
        }
        if (!(questionTypeUnlimit.isChecked() || questionTypeRandom.isChecked() || questionCustom.isChecked())) {
            showShortToast("题型与题量必须选择一项!");
            return;
        }
        // Composition codes are custom=1, random=2, unlimited=3.
        int compose = 0;
        if (questionCustom.isChecked()) {
            compose = 1;
        }
        if (questionTypeRandom.isChecked()) {
            compose = 2;
        }
        if (questionTypeUnlimit.isChecked()) {
            compose = 3;
        }
        String examName = freeExamName.getText().toString().trim();
        // Major id and course id joined by a comma; for example, professionId 12 and subjectId 34
        // give "12,34".
        String subject = professionId + "," + subjectId;
        String json;
        // Unlimited composition (3) creates the paper at once through the presenter, whose result
        // comes back in showExam.
        if (compose == 3) {
            json = getParameterJson(examName, source, subject, answerTime, compose);
            Log.i("wtf", "自由组卷规则Json：" + json);
            //直接生成试卷参数
            mPresenter.startExamFreeCustom(json);
        } else {
            // This call fills questionEntity with the rules before it is bundled for the next
            // screen.
            json = getParameterJson(examName, source, subject, answerTime, compose);
            Bundle bundle = new Bundle();
            bundle.putSerializable(Constant.EXAM_GROUP_KEY, questionEntity);
            startActivity(ExamFreeTestPaperNextActivity.class, bundle);
        }
    }

    /**
     * Writes every rule into the shared questionEntity as strings, wraps compose in a ComposeBean,
     * then serialises the whole entity with Gson; for example, source 1, time 45 and compose 3 are
     * stored as "1", "45" and "3".
     */
    private String getParameterJson(String examName, int source, String subject, int answerTime, int compose) {
        questionEntity.setExamName(examName);
        questionEntity.setSubject(subject);
        questionEntity.setSource(String.valueOf(source));
        questionEntity.setAnswerTime(String.valueOf(answerTime));
        CustomQuestionEntity.ComposeBean customQuestionBean = new CustomQuestionEntity.ComposeBean();
        customQuestionBean.setValue(String.valueOf(compose));
        questionEntity.setCompose(customQuestionBean);
        return new Gson().toJson(questionEntity);
    }

    @Override
    public void onRecordClick() {
        // Sends the intent extra rather than the form contents, then closes the popup.
        mPresenter.startExamFreeCustom(custom);
        groupExamRecordPop.dismiss();
    }

    @Override
    public void applyResult() {

    }

    @Override
    public void showUserCustomSubject(ExamSelectSubject examSelectSubject) {
        // Assumes at least one major: entry 0 becomes the default major, and its first course, if
        // it has one, becomes the default course.
        entity = examSelectSubject.getEntity();
        String subjectName = entity.get(0).getSubjectName();
        userSubjectName.setText(subjectName);
        //首次加载时就是第一个课程
        if (entity.get(0).getChildSubjectList() != null && entity.get(0).getChildSubjectList().size() > 0) {
            String programName = entity.get(0).getChildSubjectList().get(0).getSubjectName();
            userProgramName.setText(programName);
            subjectId = String.valueOf(entity.get(0).getChildSubjectList().get(0).getId());
            hasCourse = true;
        } else {
            hasCourse = false;
            userProgramName.setText("该专业下没有课程");
        }
        // professionId is set whether or not the major has courses; with no course, subjectId is
        // left unset here.
        professionId = String.valueOf(entity.get(0).getId());
        // Order matters, because entity and the defaults must be in place before the pickers are
        // built; the course picker loads from entity.get(subjectPos).
        initCustomPicker();
        initCustomProgramPicker();
        // When an extra was passed, the record popup appears only after subjects load.
        if (!TextUtils.isEmpty(custom))
            groupExamRecordPop.showPopupWindow();
    }

    @Override
    public void showExam(CreateCustomExamEntity examEntity) {
        // Opens the exam screen with the created paper and closes this screen so back does not
        // return to the rule form.
        ExamBeginAcitivity.start(this, examEntity.getEntity());
        finish();
    }

    /**
     * 专业
     */
    private void initCustomPicker() {
        subjectPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Only a change of major resets the course: the new course list goes into the
                // course picker and its first course becomes subjectId; picking the same major
                // again keeps the current course.
                if (subjectPos != options1) {
                    subjectPos = options1;
                    userSubjectName.setText(entity.get(options1).getSubjectName());
                    if (entity.get(subjectPos).getChildSubjectList() != null
                            && entity.get(subjectPos).getChildSubjectList().size() > 0) {
                        programPickerView.setPicker(entity.get(subjectPos).getChildSubjectList());
                        userProgramName.setText(entity.get(subjectPos).getChildSubjectList().get(0).getSubjectName());
                        professionId = String.valueOf(entity.get(subjectPos).getId());
                        subjectId = String.valueOf(entity.get(subjectPos).getChildSubjectList().get(0).getId());
                        hasCourse = true;
                    } else {
                        professionId = String.valueOf(entity.get(subjectPos).getId());
                        subjectId = null;
                        hasCourse = false;
                        userProgramName.setText("该专业下没有课程");
                    }
                }
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvCancel = v.findViewById(R.id.subject_cancel);
                final TextView tvSubmit = v.findViewById(R.id.subject_ok);
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        subjectPickerView.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        // returnData reports the current wheel position to the selection listener
                        // above, so it must run before dismiss; cancel only dismisses and changes
                        // nothing.
                        subjectPickerView.returnData();
                        subjectPickerView.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            }
        }).build();
        subjectPickerView.setPicker(entity);
    }

    private void initCustomProgramPicker() {
        programPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes the course list of the major at subjectPos, which the major
                // picker keeps in step by calling setPicker on change.
                String programName = entity.get(subjectPos).getChildSubjectList().get(options1).getSubjectName();
                subjectId = String.valueOf(entity.get(subjectPos).getChildSubjectList().get(options1).getId());
                userProgramName.setText(programName);
            }
        }).setLayoutRes(R.layout.pickerview_custom_program_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvCancel = v.findViewById(R.id.program_cancel);
                final TextView tvSubmit = v.findViewById(R.id.program_ok);
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        programPickerView.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        programPickerView.returnData();
                        programPickerView.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            }
        }).build();
        // subjectPos is still 0 on first build, so this loads the first major's courses.
        programPickerView.setPicker(entity.get(subjectPos).getChildSubjectList());
    }
}
