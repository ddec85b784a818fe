/*
 * Shows the signed-in user's profile header (avatar, display name, signature) and a set of rows
 * that open account screens, and reacts to taps on them. getPresenter creates the presenter and
 * initView attaches this view to it, so the presenter must exist before initView or any fetch
 * runs. doRetry, onResume and onActivityResult ask the presenter for user info. The reply lands in
 * showDataSuccess, which caches the entity, avatar URL, display name and agent flag in fields that
 * onViewClicked reads later. The promotion and income rows set isInMySettlement before an agent
 * check so that showCheckAgentSuccess knows which screen to open.
 */
package com.talrivel.caidiantong.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.activity.CouponActivity;
import com.talrivel.caidiantong.activity.LoginActivity;
import com.talrivel.caidiantong.activity.MainActivity;
import com.talrivel.caidiantong.activity.MyAccountActivity;
import com.talrivel.caidiantong.activity.MyMemberActivity;
import com.talrivel.caidiantong.activity.MyMsgActivity;
import com.talrivel.caidiantong.activity.MyOrderActivity;
import com.talrivel.caidiantong.activity.MyPlayHisToryAct;
import com.talrivel.caidiantong.activity.MyQuestionActivity;
import com.talrivel.caidiantong.activity.MyTopicActivity;
import com.talrivel.caidiantong.activity.PersonalCenterActivity;
import com.talrivel.caidiantong.activity.PrePromotionCenterActivity;
import com.talrivel.caidiantong.activity.PromotionCenterActivity;
import com.talrivel.caidiantong.activity.SysFeedBackActivity;
import com.talrivel.caidiantong.activity.SysSettingActivity;
import com.talrivel.caidiantong.activity.TotalIncomeActivity;
import com.talrivel.caidiantong.added.activity.MyCourseActivity;
import com.talrivel.caidiantong.added.activity.MyLikeActivity;
import com.talrivel.caidiantong.base.BaseFragment;
import com.talrivel.caidiantong.contract.MeFragmentContract;
import com.talrivel.caidiantong.entity.BaseBean;
import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.main.ExamMainActivity;
import com.talrivel.caidiantong.presenter.MeFragmentPresenter;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NoDoubleClickUtils;
import com.talrivel.caidiantong.util.PreferencesUtils;
import com.talrivel.caidiantong.util.UriUtils;
import com.talrivel.caidiantong.widget.ClosePop;

import org.greenrobot.eventbus.EventBus;

public class MeFragment extends BaseFragment<MeFragmentPresenter, PublicEntity> implements
        MeFragmentContract.View {

    @BindView(R.id.me_avator_simg)
    SimpleDraweeView meAvatorSimg;
    @BindView(R.id.me_my_course)
    RelativeLayout meMyCourse;
    @BindView(R.id.me_my_exam)
    RelativeLayout meMyExam;
    @BindView(R.id.me_my_order)
    RelativeLayout meMyOrder;
    @BindView(R.id.me_my_ticket)
    RelativeLayout meMyTicket;
    @BindView(R.id.me_my_account)
    RelativeLayout meMyAccount;
    @BindView(R.id.me_my_playHistory)
    RelativeLayout me_my_playHistory;
    @BindView(R.id.me_my_popularize)
    RelativeLayout meMyPopularize;
    @BindView(R.id.me_my_income)
    RelativeLayout meMyIncome;
    @BindView(R.id.me_my_msg)
    RelativeLayout meMyMsg;
    @BindView(R.id.me_my_feedback)
    RelativeLayout meMyFeedback;
    @BindView(R.id.me_my_setting)
    RelativeLayout meMySetting;
    @BindView(R.id.me_my_member)
    RelativeLayout meMyMember;
    @BindView(R.id.me_nickName)
    TextView meNickName;
    @BindView(R.id.me_sign_text)
    TextView meSignText;
    @BindView(R.id.is_apply_promotion)
    ImageView applyPromotion;

    /**
     * Assigned only in getPresenter; initView, doRetry, onResume, onViewClicked and
     * onActivityResult all dereference it.
     */
    private MeFragmentPresenter meFragmentPresenter;
    /**
     * Avatar path from the last reply that carried one; null until then, and passed as-is to the
     * member screen.
     */
    private String userAvatarUrl;
    /**
     * Reused bundle for the personal-center intent; it stays null until initView runs.
     */
    private Bundle bundle;
    /**
     * Profile from the last successful reply; while null, tapping the avatar or personal-center
     * row does nothing.
     */
    private PublicEntity.EntityBean entity;
    /**
     * Whole last reply; while null, the promotion and income rows do nothing.
     */
    private PublicEntity publicEntity;
    private boolean isAgentUser;
    /**
     * Records which row started the agent check: true for income, false for promotion.
     */
    private boolean isInMySettlement;
    /**
     * Nickname, or the mobile number when the nickname is null or empty.
     */
    private String userName;

    /**
     * Re-reads the stored user id. Id 0 shows the logged-out avatar and texts. Any other id
     * requests user info, which comes back through showDataSuccess or showDataError.
     */
    @Override
    protected void doRetry() {
        localUserId = PreferencesUtils.getInt(getActivity(), Constant.USERIDKEY);
        if (localUserId == 0) {
            meAvatorSimg.setImageURI(UriUtils.getUri(Constant.LOCALRESOURCE, R.drawable.me_default_avatar));
            meNickName.setText("未登录");
            meSignText.setText("立即登录,发现更多");
        } else {
            meFragmentPresenter.getUserInfo();
        }

    }

    /**
     * Builds a new presenter on every call and keeps it in the field, so the field always refers
     * to the instance most recently returned.
     */
    @Override
    public MeFragmentPresenter getPresenter() {
        meFragmentPresenter = new MeFragmentPresenter(getActivity());
        return meFragmentPresenter;
    }

    @Override
    protected void initView() {
        meFragmentPresenter.attachView(this, getActivity());
        bundle = new Bundle();
    }

    /**
     * Uses the localUserId last stored by doRetry or onViewClicked. A nonzero id refetches the
     * profile on every resume, so changes made on other screens appear when the user comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (localUserId != 0) {
            meFragmentPresenter.getUserInfo();
        } else {
            meAvatorSimg.setImageURI(UriUtils.getUri(Constant.LOCALRESOURCE, R.drawable.me_default_avatar));
            meNickName.setText("未登录");
            meSignText.setText("立即登录,发现更多");
        }

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_me;
    }

    @Override
    protected int injectTarget() {
        return 0;
    }

    /**
     * Only a message equal to the logout string resource opens the logout dialog; other errors are
     * ignored here. The cast requires that the host activity be MainActivity.
     */
    @Override
    public void showDataError(String msg) {
        if (getResources().getString(R.string.logout).equals(msg))
            ((MainActivity) getActivity()).showLogoutDialog();
    }

    /**
     * Stores both the reply and its entity before touching views, so click handlers see the new
     * data even if a later line fails.
     */
    @Override
    public void showDataSuccess(PublicEntity result) {
        entity = result.getEntity();
        publicEntity = result;
        // The avatar is replaced only when the reply has one. A null avatar leaves the current
        // image and the saved "avatorimg" value unchanged.
        if (result.getEntity().getAvatar() != null) {
            userAvatarUrl = result.getEntity().getAvatar();
            meAvatorSimg.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, userAvatarUrl));
            PreferencesUtils.putString(getContext(), "avatorimg", userAvatarUrl);
        }
        // A null or empty nickname falls back to the mobile number, and a nickname such as "Lee"
        // is used directly. The same choice goes to the label and to the "avatorname" preference.
        userName = TextUtils.isEmpty(result.getEntity().getNickname()) ? result.getEntity().getMobile() : result.getEntity().getNickname();
        meNickName.setText(TextUtils.isEmpty(result.getEntity().getNickname()) ? result.getEntity().getMobile() : result.getEntity().getNickname());
        PreferencesUtils.putString(getContext(), "avatorname", userName);
        // Only a null signature gets the placeholder text; an empty string is shown as empty.
        meSignText.setText(result.getEntity().getUserInfo() == null ? "还没有个性签名呢,快去设置吧!" : result.getEntity().getUserInfo());
        // Read later by onViewClicked to decide between running the agent check and opening the
        // application screen.
        isAgentUser = result.getEntity().isAgentUser();
        result.getAgentSwitch();
        // This method only ever makes the member row visible and never hides it.
        if (result.getSelaSwitch() != 1) {//会员中心开关，1表示关闭
            meMyMember.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Settings opens without a login check. Every other row re-reads the stored id, and an id
     * equal to Constant.USERDEFAULTID sends the user to login. Rapid repeat taps are dropped only
     * after that check, so a logged-out user can still reach login on every tap.
     */
    @OnClick({R.id.me_avator_simg, R.id.me_my_course, R.id.me_my_exam, R.id.me_my_order, R.id.me_my_ticket,
            R.id.me_my_account, R.id.me_my_playHistory, R.id.me_my_popularize, R.id.me_my_income, R.id.me_personal_center,
            R.id.me_my_msg, R.id.me_my_feedback, R.id.me_my_setting, R.id.me_my_member, R.id.me_my_question, R.id.me_my_topic, R.id.rl_me_like})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.me_my_setting) {
            startActivity(SysSettingActivity.class);
            return;
        }
        localUserId = PreferencesUtils.getInt(getActivity(), Constant.USERIDKEY);
        if (localUserId == Constant.USERDEFAULTID) {
            startActivity(LoginActivity.class, bundleHere);
        } else {
            if (NoDoubleClickUtils.isFastClick()) {
                return;
            }
            switch (view.getId()) {
                case R.id.me_avator_simg:
                case R.id.me_personal_center:
                    //个人中心
                    if (entity != null) {
                        bundle.putSerializable(Constant.PERSONAL_INFO, entity);
                        Intent intent = new Intent(getActivity(), PersonalCenterActivity.class);
                        intent.putExtras(bundle);
                        // Request code 1 is never checked. onActivityResult refetches the profile
                        // for any result.
                        startActivityForResult(intent, 1);
                    }
                    break;
                case R.id.me_my_course:
                    //我的课程
                    MyCourseActivity.start(getContext());
                    break;
                case R.id.me_my_exam:
                    //我的考试
                    startActivity(ExamMainActivity.class);
                    break;
                case R.id.me_my_order:
                    //我的订单
                    startActivity(MyOrderActivity.class);
                    break;
                case R.id.me_my_ticket:
                    //优惠券
                    startActivity(CouponActivity.class);
                    break;
                case R.id.me_my_account:
                    //我的账户
                    startActivity(MyAccountActivity.class);
                    break;
                case R.id.me_my_playHistory:
                    //我的播放历史
                    startActivity(MyPlayHisToryAct.class);
                    break;
                case R.id.me_my_popularize:
                    //我要推广
                    if (publicEntity == null) break;
                    // Needs the exact string "ON"; any other value, including a different case,
                    // shows the closed popup.
                    if (publicEntity.getAgentSwitch().equals("ON")) {//我要推广
                        if (isAgentUser) {//已经申请
                            // Set before the asynchronous check so that showCheckAgentSuccess
                            // sends this row's reply to the promotion branch.
                            isInMySettlement = false;
                            meFragmentPresenter.checkAgentUser();
                        } else {//需要申请
                            startActivity(PrePromotionCenterActivity.class);
                        }
                    } else {//关闭
                        new ClosePop(getActivity()).showPopupWindow();
                    }
                    break;
                case R.id.me_my_income:
                    //我的收益
                    if (publicEntity == null) break;
                    if (publicEntity.getAgentSwitch().equals("ON")) {//我要推广
                        if (isAgentUser) {//已经申请
                            // True routes the later check reply to the income screen without
                            // looking at its entity value.
                            isInMySettlement = true;
                            meFragmentPresenter.checkAgentUser();
                        } else {//需要申请
                            startActivity(PrePromotionCenterActivity.class);
                        }
                    } else {//关闭
                        new ClosePop(getActivity()).showPopupWindow();
                    }
                    break;
                case R.id.me_my_msg:
                    //我的消息
                    startActivity(MyMsgActivity.class);
                    break;
                case R.id.me_my_feedback:
                    //我要反馈
                    startActivity(SysFeedBackActivity.class);
                    break;
                case R.id.me_my_member:
                    //会员中心
                    Bundle bundle = new Bundle();
                    bundle.putString(Constant.USER_NAME_KEY, userName);
                    bundle.putString(Constant.USER_HEAD_URL, userAvatarUrl);
                    startActivity(MyMemberActivity.class, bundle);
                    break;
                case R.id.me_my_question:
                    //我的问答
                    startActivity(MyQuestionActivity.class);
                    break;
                case R.id.me_my_topic:
                    //我的话题
                    startActivity(MyTopicActivity.class);
                    break;
                case R.id.rl_me_like:
                    //我的点赞
                    MyLikeActivity.start(getContext());
                    break;
            }
        }
    }

    /**
     * Refetches the user info for any request or result code, cancel included, so the header shows
     * edits made in the personal center.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("wtf", "resultCode:" + resultCode);
        Log.i("wtf", "requestCode:" + requestCode);
        meFragmentPresenter.getUserInfo();
    }

    @Override
    public void unRegisterSomething() {
        // The registration check comes first so that unregister is skipped when this fragment is
        // not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void applyResult() {

    }

    @Override
    protected void showFragment() {

    }

    /**
     * Income row: opens the income screen whatever the reply holds. Promotion row: an entity of 2
     * opens the promotion center, and any other value, for example 1, shows the server's message
     * as a toast.
     */
    @Override
    public void showCheckAgentSuccess(BaseBean<Integer> result) {
        if (isInMySettlement) {
            startActivity(TotalIncomeActivity.class);
        } else {
            if (result.getEntity() == 2) {
                startActivity(PromotionCenterActivity.class);
            } else {
                showShortToast(result.getMessage());
            }
        }

    }


}
