/*
 * Collects a course rating from three sliders and a free-text box and sends it through the
 * feedback presenter. initView reads the course and catalog ids from the launching intent. On
 * submit, each slider position becomes a score of 1, 3 or 5, and all the values go to
 * commentCourse as strings. A successful reply shows the server message, posts a sticky refresh
 * event and closes the screen. An error only shows its message, so the user can submit again.
 */
package com.talrivel.caidiantong.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.contract.FeedBackContract;
import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.entity.RefreshCourseFeedBackEvent;
import com.talrivel.caidiantong.presenter.FeedBackPresenter;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class FeedBackActivity extends BaseActivity<FeedBackPresenter, PublicEntity> implements FeedBackContract.View {

    @BindView(R.id.replay_course_back)
    ImageView replayCourseBack;
    @BindView(R.id.quality_seekBar)
    SeekBar qualitySeekBar;
    @BindView(R.id.teacher_talk_seekBar)
    SeekBar teacherTalkSeekBar;
    @BindView(R.id.complex_seekBar)
    SeekBar complexSeekBar;
    @BindView(R.id.replay_edit)
    EditText replayEdit;
    @BindView(R.id.replay_put_btn)
    TextView replayPutBtn;
    /**
     * Assigned only in getPresenter, so initView relies on getPresenter having been called first,
     * or attachView would hit a null reference.
     */
    private FeedBackPresenter feedBackPresenter;
    private int courseId;
    private int catalogId;
    /**
     * Scores derived at submit time; they keep their last value between submits on the same
     * screen.
     */
    private int quality, teacherTalk, complex;

    @Override
    protected void reloadActivity() {

    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.feedback_stateView);
    }

    @Override
    public FeedBackPresenter getPresenter() {
        feedBackPresenter = new FeedBackPresenter(this);
        return feedBackPresenter;
    }

    @Override
    protected void initView() {
        feedBackPresenter.attachView(this, this);
        getIntentMessage();
    }

    /**
     * 获取上一个页面传来的信息
     */
    private void getIntentMessage() {
        // Both ids default to 0 when the intent lacks them, and 0 is then sent as is.
        courseId = getIntent().getIntExtra(Constant.COURSEID, 0);
        catalogId = getIntent().getIntExtra(Constant.CATALOG_ID, 0);
    }

    @Override
    public void showDataSuccess(PublicEntity result) {
        ToastUtil.showShort(result.getMessage());
        // Posted as sticky, so a subscriber that registers after this screen has finished still
        // receives the refresh request.
        EventBus.getDefault().postSticky(new RefreshCourseFeedBackEvent());
        finish();
    }

    @Override
    public void showDataError(String message) {
        ToastUtil.showShort(message);
    }

    @Override
    public void applyResult() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initData() {


    }

    @OnClick({R.id.replay_course_back, R.id.replay_put_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.replay_course_back:
                finish();
                break;
            case R.id.replay_put_btn:
                int progressQuality = qualitySeekBar.getProgress();
                // Progress maps to a score in three bands: 0–34 gives 1, 35–65 gives 3 and 66–100
                // gives 5, so 50 gives 3 and 70 gives 5. A value outside 0–100 matches no band and
                // keeps the previous score, which is 0 on the first submit. The two sliders below
                // use the same bands.
                if (progressQuality < 35 && progressQuality >= 0) {
                    quality = 1;
                } else if (progressQuality >= 35 && progressQuality <= 65) {
                    quality = 3;
                } else if (progressQuality > 65 && progressQuality <= 100) {
                    quality = 5;
                }
                int progressTeacherTalk = teacherTalkSeekBar.getProgress();
                if (progressTeacherTalk < 35 && progressTeacherTalk >= 0) {
                    teacherTalk = 1;
                } else if (progressTeacherTalk >= 35 && progressTeacherTalk <= 65) {
                    teacherTalk = 3;
                } else if (progressTeacherTalk > 65 && progressTeacherTalk <= 100) {
                    teacherTalk = 5;
                }
                int progressComplex = complexSeekBar.getProgress();
                if (progressComplex < 35 && progressComplex >= 0) {
                    complex = 1;
                } else if (progressComplex >= 35 && progressComplex <= 65) {
                    complex = 3;
                } else if (progressComplex > 65 && progressComplex <= 100) {
                    complex = 5;
                }
                // The text is trimmed but not checked, so an empty comment is submitted as an
                // empty string.
                String edString = replayEdit.getText().toString().trim();
                // The argument order matters: the comment text goes before the complexity score,
                // not after it.
                feedBackPresenter.commentCourse(String.valueOf(courseId), String.valueOf(catalogId), String.valueOf(quality), String.valueOf(teacherTalk), edString, String.valueOf(complex));
                break;
        }
    }
}
