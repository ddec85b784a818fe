/*
 * Shows one course's details and decides what the main action button offers: activate, study, buy,
 * member sign-up, or nothing when it is hidden for free courses. initView reads the course id,
 * class id, course type and order number from the arguments. initData attaches the presenter and
 * requests the detail, unless a detail is already cached, and showCourseDetailData fills the views
 * from the result. That method also writes fields on the hosting CourseDetailActivity and posts
 * EventBus messages (a sticky share message, a bought message carrying teacher id and order
 * number, and a free flag) for other screens to pick up. Clicks first send logged-out users to
 * login; otherwise setPlayer routes to ordering, membership, activation or playback messages based
 * on the cached detail.
 */
package com.talrivel.caidiantong.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.activity.ActivationCourseActivity;
import com.talrivel.caidiantong.activity.AdvisoryActivity;
import com.talrivel.caidiantong.activity.CourseDetailActivity;
import com.talrivel.caidiantong.activity.LoginActivity;
import com.talrivel.caidiantong.activity.OpenMemberActivity;
import com.talrivel.caidiantong.activity.SubmitOrderActivity;
import com.talrivel.caidiantong.added.activity.SubmitOrderAddressActivity;
import com.talrivel.caidiantong.base.BaseFragment;
import com.talrivel.caidiantong.contract.CourseDetailContract;
import com.talrivel.caidiantong.entity.CourseDetailEntity;
import com.talrivel.caidiantong.entity.CourseDetailToOtherMessage;
import com.talrivel.caidiantong.entity.CourseFreeEvent;
import com.talrivel.caidiantong.entity.CourseFrgToAcMessage;
import com.talrivel.caidiantong.presenter.CourseDetailPresenter;
import com.talrivel.caidiantong.util.BundleFactory;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.GlideUtil;
import com.talrivel.caidiantong.util.PreferencesUtils;
import com.talrivel.caidiantong.util.ToastUtil;
import com.zzhoujay.richtext.RichText;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CourseDetailFragment extends BaseFragment<CourseDetailPresenter, CourseDetailEntity>
        implements CourseDetailContract.View {
    @BindView(R.id.course_detail_teacher_simg)
    ImageView courseDetailTeacherSimg;

    @BindView(R.id.course_detail_howmany_learn)
    TextView howmanyLearn;

    @BindView(R.id.course_detail_course_content)
    TextView courseDes;

    @BindView(R.id.course_detail_course_name)
    TextView courseDetailCourseName;

    @BindView(R.id.course_detail_free_audition_rl)
    RelativeLayout courseDetailFreeAuditionRl;

    @BindView(R.id.course_detail_is_free)
    TextView courseDetailIsFree;

    @BindView(R.id.course_detail_course_type)
    TextView courseTypeTv;

    @BindView(R.id.course_detail_brief_content)
    TextView courseContent;

    @BindView(R.id.go_play)
    TextView goPlay;
    @BindView(R.id.iv_buy_package)
    ImageView ivBuyPackage;
    private Message message;
    /**
     * Updated only when the detail has a non-null buy status, and read by setPlayer to choose
     * between the purchase and the already-bought branch.
     */
    private boolean isbuy;
    /**
     * Assigned only in getPresenter, so the click handlers and initData depend on that having run
     * first.
     */
    private CourseDetailPresenter courseDetailPresenter;
    private int courseId;
    /**
     * Cached copy of the last detail received. Being non-null stops initData from fetching again,
     * and setPlayer reads every course fact from it.
     */
    private CourseDetailEntity.DetailEntity detailEntity;
    /**
     * One instance created in initView and mutated on each detail result before being posted
     * sticky. A field not overwritten this time, such as orderNo when there is no record, keeps
     * its earlier value.
     */
    private CourseDetailToOtherMessage courseDetailToOtherMessage;
    private String classId;
    /**
     * True when a non-empty class id arrived in the arguments; passed through to createFreeOrder.
     */
    private boolean isClass;
    private String courseType;
    private String orderNo;
    private String consultationUrl;

    @OnClick({2131296764, R.id.member_btn, R.id.go_play, R.id.open_advisory})
    public void onViewClicked(View view) {
        // The login check comes before the switch, so any of the bound views opens login when the
        // user id is the default one.
        if (localUserId == Constant.USERDEFAULTID) {
            startActivity(LoginActivity.class, bundleHere);
        } else {
            switch (view.getId()) {
                case R.id.go_play:
                    setPlayer();
                    break;
                case R.id.member_btn:
                    startActivity(OpenMemberActivity.class);
                    break;
                case R.id.open_advisory:
                    // The customer service address comes from preferences rather than from
                    // consultationUrl; an empty or missing value shows a toast instead.
                    String addr = PreferencesUtils.getString(getContext(), Constant.CUSTOMER_SERVICE_URL);
                    if (!TextUtils.isEmpty(addr)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("WEB_URL", addr);
                        startActivity(AdvisoryActivity.class, bundle);
                    } else {
                        showShortToast("暂时没有咨询");
                    }
                    break;
            }
        }
    }

    @OnClick(R.id.iv_buy_package)
    public void onPackageClick() {
        // The presenter's answer arrives in showCPackageCourse, which opens the package's own
        // detail screen.
        courseDetailPresenter.findCpackageByCourseId(String.valueOf(courseId));
    }

    @Override
    protected void doRetry() {
        courseDetailPresenter.getCourseDetail(String.valueOf(courseId));
    }

    @Override
    public CourseDetailPresenter getPresenter() {
        // Builds a new presenter on each call and also keeps it in courseDetailPresenter, so later
        // calls go to the most recently created one.
        courseDetailPresenter = new CourseDetailPresenter(getActivity());
        return courseDetailPresenter;
    }

    @BindView(R.id.member_msg)
    TextView memberMsg;
    @BindView(R.id.member_btn)
    RelativeLayout memberBtn;
    @BindView(R.id.open_advisory)
    LinearLayout open_advisory;

    @Override
    protected void initView() {
        // getArguments must be non-null here. getInt yields 0 when the course id key is absent.
        courseId = getArguments().getInt(Constant.COURSEID);
        classId = getArguments().getString(Constant.CLASS_ID_KEY);
        if (!TextUtils.isEmpty(classId)) {
            isClass = true;
        } else {
            isClass = false;
        }
        courseType = getArguments().getString(Constant.COURSE_TYPE_KEY);
        orderNo = getArguments().getString(Constant.ORDER_NUM_KEY);

        // This reusable message carries code COURSE_IS_FREE and is posted for the free course play
        // path in setPlayer.
        message = new Message();
        message.what = Constant.COURSE_IS_FREE;
        courseDetailToOtherMessage = new CourseDetailToOtherMessage();
        courseDetailToOtherMessage.what = Constant.TO_OTHER_SHARE;// 课程详情界面传到底部tab界面的数据
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registering is guarded because EventBus throws if the same subscriber registers twice,
        // which a repeated initData would otherwise do.
        courseDetailPresenter.attachView(this, getActivity());
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // Skips the request when a detail was already received, e.g. when the view is rebuilt on
        // the same fragment instance.
        if (detailEntity == null) {
            courseDetailPresenter.getCourseDetail(String.valueOf(courseId));
        }
    }

    @Override
    public void showCourseFeedBackData(CourseDetailEntity.FeedBackEntity feedBackEntity) {
    }

    @Override
    public void showCourseDetailData(CourseDetailEntity.DetailEntity detailEntity) {
        // A status other than 1 asks the activity to show its offline handling, but the rest of
        // the screen is still filled in.
        if (detailEntity.getEntity().getStatus() != 1) {
            ((CourseDetailActivity) getActivity()).popOffLine();
        }
        boolean free;
        String details = detailEntity.getEntity().getDetails();
        free = detailEntity.getEntity().getCourseBuyStatus().isFree();
        // The activity reads the free flag as the strings yes or no rather than as a boolean.
        if (free) {
            ((CourseDetailActivity) getActivity()).isFreeStr = "yes";
        } else {
            ((CourseDetailActivity) getActivity()).isFreeStr = "no";
        }
        consultationUrl = detailEntity.getConsultationUrl();
        // Only this activity write checks for a detached fragment; the casts just above assume the
        // activity is present.
        if (null != getActivity()) {
            ((CourseDetailActivity) getActivity()).webUrl = consultationUrl;
        }
        if (!TextUtils.isEmpty(details)) {
            // Html.fromHtml strips the markup, so the share description gets the plain text of the
            // details.
            courseDetailToOtherMessage.courseDes = String.valueOf(Html.fromHtml(details));
        }
        courseDetailToOtherMessage.courseImageUrl = detailEntity.getEntity().getImageMap().getMobileUrlMap().getSmall();
        courseDetailToOtherMessage.courseName = detailEntity.getEntity().getCourseName();
        courseDetailToOtherMessage.shareUrl = detailEntity.getShareUrl();
        if (detailEntity.getEntity().getCourseBuyStatus().getRecord() != null) {
            courseDetailToOtherMessage.orderNo = detailEntity.getEntity().getCourseBuyStatus().getRecord().getOrderNo();
        }
        // Posted sticky so subscribers that register after this point still receive the latest
        // course share data.
        EventBus.getDefault().postSticky(courseDetailToOtherMessage);
        this.detailEntity = detailEntity;
        if (detailEntity.getEntity().getCourseBuyStatus() != null) {
            isbuy = detailEntity.getEntity().getCourseBuyStatus().isBuy();
        }
        // Button label rules. A logged-in buyer of a package whose record status is 0 sees
        // activate. Any other buyer sees study on a green background, and a USER_IS_BUY message is
        // posted. A free course that is not bought gets a label but is hidden. A paid course shows
        // the member label only when sealSwitch is 2 and it is a member course; otherwise it shows
        // the price, e.g. realPrice 99 gives the fixed prefix character, then 99, then the buy
        // text.
        if (localUserId != Constant.USERDEFAULTID) {//已登录
            if (isbuy) {
                if (this.detailEntity.getEntity().isPackageX()) {
                    // Assumes a bought course always has a record; getRecord is not null-checked
                    // here or in the branch below.
                    if (this.detailEntity.getEntity().getCourseBuyStatus().getRecord().getStatus() == 0) {//未开通
                        goPlay.setText("立即激活");
                    } else {
                        goPlay.setText("立即学习");
                        goPlay.setBackgroundResource(R.color.col_3ec89f);


                        // The teacher id sent with code USER_IS_BUY is the first teacher who takes
                        // questions, or 0 if none does.
                        int teacherId = handleTeacherList(detailEntity.getEntity().getTeacherList());
                        // 把订单号传回感兴趣的地方
                        CourseFrgToAcMessage message = new CourseFrgToAcMessage();
                        message.orderNo = detailEntity.getEntity().getCourseBuyStatus().getRecord().getOrderNo();
                        message.what = Constant.USER_IS_BUY;
                        message.teacherId = teacherId;
                        EventBus.getDefault().post(message);
                    }
                }else {
                    goPlay.setText("立即学习");
                    goPlay.setBackgroundResource(R.color.col_3ec89f);


                    // Same study label and message as the activated package branch above, for
                    // bought courses that are not packages.
                    int teacherId = handleTeacherList(detailEntity.getEntity().getTeacherList());
                    // 把订单号传回感兴趣的地方
                    CourseFrgToAcMessage message = new CourseFrgToAcMessage();
                    message.orderNo = detailEntity.getEntity().getCourseBuyStatus().getRecord().getOrderNo();
                    message.what = Constant.USER_IS_BUY;
                    message.teacherId = teacherId;
                    EventBus.getDefault().post(message);
                }
            } else {
                if (this.detailEntity.getEntity().getCourseBuyStatus().isFree()) {
                    if (detailEntity.getEntity().getMemberCourse() == 1) {
                        goPlay.setText("免费报名");
                    } else {
                        goPlay.setText("免费学习");
                    }
                    // The text is still set before hiding, so it is present if the view is made
                    // visible elsewhere.
                    goPlay.setVisibility(View.GONE);
                } else {
                    if (detailEntity.getSealSwitch() == 2) {
                        if (detailEntity.getEntity().getMemberCourse() == 1) {
                            goPlay.setText("会员课程，开通学习");
                        } else {
                            goPlay.setText("\u327f" + detailEntity.getEntity().getRealPrice() + "立即购买");
                        }
                    } else {
                        goPlay.setText("\u327f" + detailEntity.getEntity().getRealPrice() + "立即购买");
                    }

                }
            }
        } else {
            // Logged-out users never reach the activate or study labels, only free or purchase
            // ones.
            if (this.detailEntity.getEntity().getCourseBuyStatus().isFree()) {//免费
                goPlay.setText("免费学习");
                goPlay.setVisibility(View.GONE);
            } else {
                if (detailEntity.getSealSwitch() == 2) {
                    if (detailEntity.getEntity().getMemberCourse() == 1) {
                        goPlay.setText("会员课程，开通学习");
                    } else {
                        goPlay.setText("\u327f" + detailEntity.getEntity().getRealPrice() + "立即购买");
                    }
                } else {
                    goPlay.setText("\u327f" + detailEntity.getEntity().getRealPrice() + "立即购买");
                }

            }
        }
        // Any type key other than CPACKAGE is labelled as recorded.
        if (detailEntity.getEntity().getCourseTypeKey().equals(Constant.CPACKAGE)) {
            courseTypeTv.setText("课程包");
        } else {
            courseTypeTv.setText("录播");
        }

        // If both getters return numbers, + runs left to right and sums them before appending the
        // text, e.g. 100 and 23 give 123 followed by the label.
        howmanyLearn.setText(detailEntity.getEntity().getInitBuyNum()
                + detailEntity.getEntity().getCourseProfile().getBuyCount()
                + "人在学");
        courseDetailCourseName.setText(this.detailEntity.getEntity().getCourseName());
        courseDes.setText(this.detailEntity.getEntity().getSummary());

        // Only the first teacher's large image is used, and only when the list is non-empty.
        if (this.detailEntity.getEntity().getTeacherList() != null
                && !this.detailEntity.getEntity().getTeacherList().isEmpty()) {
            GlideUtil.loadCircleHeadImage(getActivity(), this.detailEntity.getEntity().getTeacherList().get(0).getImageMap().getMobileUrlMap().getLarge(), courseDetailTeacherSimg);
        }
        // getBoolean yields false when the argument is absent, so the package image shows only
        // when the caller passed freeAD as true for a free course.
        boolean freeAD = getArguments().getBoolean("freeAD");
        if (free && freeAD) {
            courseDetailTeacherSimg.setVisibility(View.GONE);
            ivBuyPackage.setVisibility(View.VISIBLE);
        } else {
            courseDetailTeacherSimg.setVisibility(View.VISIBLE);
            ivBuyPackage.setVisibility(View.GONE);
        }

        // Posted without sticky, so only subscribers registered at this moment see the free flag.
        EventBus.getDefault().post(new CourseFreeEvent(free));
        String richDetails = this.detailEntity.getEntity().getDetails();
        // Renders the raw HTML details with images into the brief content view, substituting the
        // default course image for any image that fails to load.
        if (!TextUtils.isEmpty(richDetails)) {
            RichText.fromHtml(richDetails)
                    .autoFix(true)
                    .errorImage((holder, config, view) -> getResources().getDrawable(R.drawable.default_course_img))
                    .into(courseContent);
        }
    }

    /**
     * Returns the id of the first teacher whose isQuestion is 1. For example, ids 5, 8 and 9 with
     * flags 0, 1 and 1 give 8. A null list or no match gives 0.
     */
    private int handleTeacherList(List<CourseDetailEntity.DetailEntity.EntityBean.TeacherListBeanX> teacherList) {
        if (teacherList != null) {
            for (CourseDetailEntity.DetailEntity.EntityBean.TeacherListBeanX tea : teacherList) {
                if (tea.getIsQuestion() == 1) {
                    return tea.getId();
                }
            }
        }
        return 0;
    }

    @Override
    public void applyResult() {

    }

    @Override
    public void showDataSuccess(CourseDetailEntity courseDetailEntity) {

    }

    @Override
    public void showBuyFeeResult(boolean isBuySuccess) {
        // A failed free enrolment reloads the detail to refresh the buttons. A successful one
        // shows a toast and closes the activity.
        if (!isBuySuccess) {
            courseDetailPresenter.getCourseDetail(String.valueOf(courseId));
        } else {
            ToastUtil.showShort("报名成功，快去加入班级吧");
            getActivity().finish();
        }
    }

    @Override
    public void showCPackageCourse(CourseDetailEntity.DetailEntity entity) {
        // Opens a fresh detail screen for the package's course id rather than updating this one.
        CourseDetailActivity.start(getContext(), entity.getEntity().getId());
    }

    @Override
    public void showDataError(String msg) {
        // The error text is compared against the logout string resource, and a match shows the
        // activity's logout dialog instead of a toast.
        if (getResources().getString(R.string.logout).equals(msg)) {
            ((CourseDetailActivity) getActivity()).showLogoutDialog();
        } else {
            showShortToast(msg);
        }
    }

    @Override
    public void unRegisterSomething() {
        // Guarded so calling it when never registered, or a second time, does nothing.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected int injectTarget() {
        // Id of the view the base class uses for its loading and error states.
        return R.id.course_deail_stateView;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_coursedetail;
    }

    /**
     * All branches read detailEntity, so a detail must have arrived first. Any exception thrown
     * inside is caught and not reported, so the click then ends with no visible effect.
     */
    private void setPlayer() {
        try {
            if (!isbuy) {
                StringBuilder sb = new StringBuilder();
                // Order key passed to createFreeOrder, e.g. courseId 42 gives 42, a dash, the
                // ORDER_COURSE value, a dash, then 1.
                sb.append(courseId).append("-").append(Constant.ORDER_COURSE).append("-").append("1");
                if (detailEntity.getEntity().getMemberCourse() == 1) {//是不是会员课
                    // For a member course this flag wins over the free check and opens the
                    // membership screen.
                    if (detailEntity.getEntity().getCourseBuyStatus().isMemberBut()) {
                        startActivity(OpenMemberActivity.class);
                    } else {
                        if (detailEntity.getEntity().getCourseBuyStatus().isFree()) {//免费
                            mPresenter.createFreeOrder("MEMBER", sb.toString(), "APP", isClass);
                        } else {
                            /**
                             *     普通商品:  SubmitOrderActivity.class
                             *     实物课程包:  SubmitOrderAddressActivity.class
                             */
                            if (detailEntity.getEntity().getCourseTypeKey().equals(Constant.CPACKAGE)) {
                                startActivity(SubmitOrderAddressActivity.class,
                                        BundleFactory
                                                .builder()
                                                .putData(Constant.COURSEID, Integer.valueOf(courseId))
                                                .putData(Constant.CLASS_ID_KEY, classId)
                                                .putData(Constant.ORDER_TYPE_KEY, Constant.ORDER_COURSE)
                                                .end());
                            } else {
                                startActivity(SubmitOrderActivity.class,
                                        BundleFactory
                                                .builder()
                                                .putData(Constant.COURSEID, Integer.valueOf(courseId))
                                                .putData(Constant.CLASS_ID_KEY, classId)
                                                .putData(Constant.ORDER_TYPE_KEY, Constant.ORDER_COURSE)
                                                .end());
                            }
                        }
                    }
                } else {
                    /**
                     *     普通商品:  SubmitOrderActivity.class
                     *     实物课程包:  SubmitOrderAddressActivity.class
                     */
                    if (detailEntity.getEntity().getCourseTypeKey().equals(Constant.CPACKAGE)) {
                            // A non-member CPACKAGE course always goes to the address order
                            // screen, even when it is free.
                            startActivity(SubmitOrderAddressActivity.class,
                                    BundleFactory
                                            .builder()
                                            .putData(Constant.COURSEID, Integer.valueOf(courseId))
                                            .putData(Constant.CLASS_ID_KEY, classId)
                                            .putData(Constant.ORDER_TYPE_KEY, Constant.ORDER_COURSE)
                                            .end());
                    } else {
                        // Only this branch null-checks the buy status before reading isFree.
                        if (detailEntity.getEntity().getCourseBuyStatus() != null && detailEntity.getEntity().getCourseBuyStatus().isFree()) {//免费
                            mPresenter.createFreeOrder("FREE", sb.toString(), "APP",isClass);
                        } else {
                            startActivity(SubmitOrderActivity.class,
                                    BundleFactory
                                            .builder()
                                            .putData(Constant.COURSEID, Integer.valueOf(courseId))
                                            .putData(Constant.CLASS_ID_KEY, classId)
                                            .putData(Constant.ORDER_TYPE_KEY, Constant.ORDER_COURSE)
                                            .end());
                        }
                    }

                }
            } else {//isBuy==true
                // Record status 1 means activated; a bought free course posts the shared
                // COURSE_IS_FREE message with the bought flag, a paid one posts USER_IS_BUY with
                // its order number.
                if (detailEntity.getEntity().getCourseBuyStatus().getRecord().getStatus() == 1) {//已购
                    if (detailEntity.getEntity().getCourseBuyStatus().isFree()) {
                        message.what = Constant.COURSE_IS_FREE;
                        // obj carries isbuy, which is always true in this branch.
                        message.obj = isbuy;
                        Log.i("zq", "点击免费试听" + isbuy);
                        EventBus.getDefault().post(message);
                    } else {
                        // A new local Message shadows the field, and its obj carries the order
                        // number string rather than a boolean.
                        Message message = new Message();
                        message.what = Constant.USER_IS_BUY;
                        message.obj = detailEntity.getEntity().getCourseBuyStatus().getRecord().getOrderNo();
                        EventBus.getDefault().post(message);
                    }
                } else {
                    // 跳转激活课程
                    Intent intent = new Intent();
                    // The ORDER_NUM extra carries the record's id, not its order number.
                    intent.putExtra(Constant.ORDER_NUM, detailEntity.getEntity().getCourseBuyStatus().getRecord().getId());
                    intent.putExtra(Constant.COURSE_NAME, detailEntity.getEntity().getCourseName());
                    intent.putExtra(Constant.COURSEID, courseId);
                    intent.setClass(getActivity(), ActivationCourseActivity.class);
                    startActivity(intent);
                }
            }
        } catch (Exception e) {
        }
    }


}
