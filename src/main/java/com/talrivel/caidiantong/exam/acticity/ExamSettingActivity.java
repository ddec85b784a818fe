/*
 * Lets the user choose whether answers are shown during an exam, and returns that choice to the
 * calling screen. The checkbox works in reverse: checked means answers are hidden. initData sets
 * the box from the incoming EXAM_SHOW_ANSWER extra. Both the back view and the system back key go
 * through finishBack, which reads the box again and returns the flag with result code 802.
 */
package com.talrivel.caidiantong.exam.acticity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.util.Constant;

public class ExamSettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.exam_setting_back)
    ImageView examSettingBack;
    @BindView(R.id.exam_set_answerbox)
    CheckBox examSetAnswerbox;
    /**
     * Mirrors the unchecked state of the box: true means answers are shown.
     */
    private boolean isShowAnswer = false;
    /**
     * Result code the caller receives together with the EXAM_SHOW_ANSWER extra.
     */
    private int RESULTCODE = 802;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        boolean showAnswer = intent.getBooleanExtra(Constant.EXAM_SHOW_ANSWER, false);
        // The mapping is reversed: true leaves the box unchecked, and a missing extra, which
        // defaults to false, leaves it checked.
        if (showAnswer) examSetAnswerbox.setChecked(false);
        else examSetAnswerbox.setChecked(true);
        // The listener is attached after the initial setChecked, so that setup does not fire
        // onCheckedChanged.
        examSetAnswerbox.setOnCheckedChangeListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_exam_setting;
    }

    @Override
    public void applyResult() {

    }

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public void showDataSuccess(Object data) {

    }

    @OnClick({R.id.exam_setting_back,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.exam_setting_back:
                finishBack();
                break;
            default:
                break;
        }
    }

    private void finishBack() {
        Intent intent = new Intent();
        // The result is taken from the box's current state, not from the field.
        if (examSetAnswerbox.isChecked()) {
            isShowAnswer = false;
        }else {
            isShowAnswer = true;
        }

        intent.putExtra(Constant.EXAM_SHOW_ANSWER, isShowAnswer);
        setResult(RESULTCODE, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // System back takes the same path, so a result is always set before the screen closes.
        finishBack();
    }


    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Keeps the field as the inverse of the checkbox state.
        if (!isChecked) isShowAnswer = true;
        else isShowAnswer = false;
        // Reports the tap to the Sensors Data analytics SDK.
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }


}
