/*
 * Shows child subjects as multi-select tags in a TagFlowLayout, in one of two modes set by the
 * LEARNING_FLAG argument. In guide mode the child list arrives as a serializable argument and is
 * copied into mDataList. Pressing done turns the selected tag positions into comma-separated ids
 * and sends them, with the first child's parent id, to the presenter. Its success callback then
 * routes the user to password reset, the main screen or login. In learning mode the presenter
 * loads children for the SUBJECT_IDS argument into mSubDataList through showAllChildData, and done
 * returns the selection with result code 70.
 */
package com.talrivel.caidiantong.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.activity.GuideChooseLessonActivity;
import com.talrivel.caidiantong.activity.LoginSetPwdActivity;
import com.talrivel.caidiantong.activity.MainActivity;
import com.talrivel.caidiantong.adapter.GuideChooseLessonTwoAdapter;
import com.talrivel.caidiantong.adapter.LearningChildSubAdapter;
import com.talrivel.caidiantong.base.BaseFragment;
import com.talrivel.caidiantong.contract.GuideChooseLessonContract;
import com.talrivel.caidiantong.entity.AllChildSubjectEntity;
import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.entity.VocationNewEntity;
import com.talrivel.caidiantong.presenter.GuideChooseLessonPresenter;
import com.talrivel.caidiantong.util.Constant;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class GuideChooseLessonTwo extends BaseFragment<GuideChooseLessonPresenter, PublicEntity>
        implements GuideChooseLessonContract.View, TagFlowLayout.OnTagClickListener {


    @BindView(R.id.guide_choose_lesson_two_flowlayout)
    TagFlowLayout guideChooseLessonTwoFlowlayout;
    @BindView(R.id.guide_choose_lesson_two_personal_done)
    TextView guideChooseLessonTwoPersonalDone;
    private GuideChooseLessonPresenter guideChooseLessonPresenter;
    private GuideChooseLessonTwoAdapter guideChooseLessonTwoAdapter;
    /**
     * Children shown in guide mode; tag positions from the flow layout index this list.
     */
    private ArrayList<VocationNewEntity.chilllBean> mDataList;
    private List<VocationNewEntity.chilllBean> childSubjectList;
    private int fromWhere;
    /**
     * Selected child ids as strings, rebuilt on each done click in guide mode.
     */
    private ArrayList<String> ids;
    /**
     * Mode read in initData and checked again on every done click.
     */
    private int subFlag;
    /**
     * Children loaded in learning mode; tag positions index this list once showAllChildData has
     * run.
     */
    private ArrayList<AllChildSubjectEntity.EntityBean> mSubDataList;
    private int RESULTCODE = 70;

    @Override
    public GuideChooseLessonPresenter getPresenter() {

        return guideChooseLessonPresenter = new GuideChooseLessonPresenter(getActivity());
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_choose_lesson_two;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        guideChooseLessonPresenter.attachView(this, getActivity());

        // When the flag is absent it reads as 0.
        subFlag = getArguments().getInt(Constant.LEARNING_FLAG, 0);

        if (subFlag == Constant.LEARNING_SUB_CHILD) {
            //进入了学习页面
            guideChooseLessonTwoPersonalDone.setText("保存");
            if (mSubDataList == null) {
                mSubDataList = new ArrayList<>();
            }
            // The ids are passed to the presenter as received; results come back through
            // showAllChildData.
            String parentIds = getArguments().getString(Constant.SUBJECT_IDS);
            guideChooseLessonPresenter.querySubjectByParentIds(parentIds);

        } else {

            if (mDataList == null) {
                mDataList = new ArrayList<>();

            }
            if (ids == null) {
                ids = new ArrayList<>();
            }
            Bundle arguments = getArguments();
            // Unchecked cast: the argument must be present and must hold a List of chilllBean for
            // the loop below.
            childSubjectList = (List<VocationNewEntity.chilllBean>) arguments.getSerializable(Constant.CHILD_SUB);

            for (int i = 0; i < childSubjectList.size(); i++) {
                Log.i("ceshichild", childSubjectList.get(i).getSubjectName() + "---222--name");
            }

            if (mDataList != null) {
                mDataList.clear();
                mDataList.addAll(childSubjectList);
            }
            fromWhere = arguments.getInt(Constant.TO_LOGIN_TYPE, 0);
            // The adapter is built on mDataList, so its tag positions line up with mDataList in
            // onViewClicked.
            guideChooseLessonTwoAdapter = new GuideChooseLessonTwoAdapter(mDataList, guideChooseLessonTwoFlowlayout);

            guideChooseLessonTwoFlowlayout.setAdapter(guideChooseLessonTwoAdapter);
            guideChooseLessonTwoFlowlayout.setOnTagClickListener(this);
        }


    }

    @Override
    protected int injectTarget() {
        return R.id.guide_choose_lesson_two_stateView;
    }

    @Override
    protected void doRetry() {

    }

    @Override
    public void showDataError(String msg) {
        Log.i("ceshiLesson", msg + "Error");
        showShortToast(msg);

    }

    @Override
    public void showDataSuccess(PublicEntity entity) {
        Bundle bundle = new Bundle();

        // In guide mode this callback follows the setUserSubjectData request made by the done
        // button.
        if (entity.isAdministrator()) {
            //后台账号登陆,进入修改密码页面重置密码
            bundle.putString("thirdType", ((GuideChooseLessonActivity) getActivity()).appType);
            startActivity(LoginSetPwdActivity.class, bundle);
            getActivity().finish();
        } else {
            GuideChooseLessonActivity activity = (GuideChooseLessonActivity) getActivity();
            // A null or empty appType takes the main-screen path, which does not finish this
            // activity; otherwise the host posts the login and is finished.
            if(TextUtils.isEmpty(activity.appType)){
                //直接进入到主界面
               startActivity(MainActivity.class);
            }else{
                //登陆
                activity.postToLogin();
                getActivity().finish();
            }
        }


    }


    /**
     * Accepts every tag click with no extra action; the flow layout keeps the selection itself,
     * and onViewClicked reads it through getSelectedList.
     */
    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        return true;
    }


    @OnClick(R.id.guide_choose_lesson_two_personal_done)
    public void onViewClicked() {

        if (subFlag == Constant.LEARNING_SUB_CHILD) {
            //从学习页面进入,保存所选科目
            Set<Integer> selectedList = guideChooseLessonTwoFlowlayout.getSelectedList();
            List<Integer> list = new ArrayList<>();
            for (Integer integer : selectedList) {
                list.add(integer);

            }

            //每项为",父ID,子ID",各项之间以#分隔
            StringBuilder tempId = new StringBuilder(new String());

            // For example, selections with parent 3 and ids 7 and 8 give ",3,7#,3,8", because only
            // the last item gets no trailing #.
            for (int i = 0; i < list.size(); i++) {
                if (i == list.size() - 1) {
                    tempId.append("," + mSubDataList.get(list.get(i)).getParentId() + "," + mSubDataList.get(list.get(i)).getId());
                } else {
                    tempId.append("," + mSubDataList.get(list.get(i)).getParentId() + "," + mSubDataList.get(list.get(i)).getId() + "#");
                }
            }


            // An empty selection leaves tempId empty and shows a toast instead of returning a
            // result.
            if (selectedList.size() == 0) {
                showShortToast("您还没有选择科目!");
            } else {

                Intent intent = new Intent();
                intent.putExtra(Constant.SUBJECT_CHILD_IDS, tempId.toString());
                getActivity().setResult(RESULTCODE, intent);
                getActivity().finish();
            }
        } else {

            // Cleared so ids from an earlier click do not carry over.
            ids.clear();
            Set<Integer> selectedList = guideChooseLessonTwoFlowlayout.getSelectedList();
            // The positions come out in the set's iteration order, which fixes the order of the
            // ids sent.
            Integer[] ints = (Integer[]) selectedList.toArray(new Integer[0]);
            for (int i = 0; i < ints.length; i++) {
                Log.i("ceshichildint", ints[i] + "--------int");

            }
            for (int i = 0; i < selectedList.size(); i++) {
                // Each selected position indexes mDataList, the list behind the guide adapter.
                ids.add(String.valueOf(mDataList.get(ints[i]).getId()));
            }

            StringBuilder tempId = new StringBuilder(new String());

            // For example, children with ids 5 and 9 give "5,9"; with no selection the string
            // stays empty and is still sent.
            for (int i = 0; i < ids.size(); i++) {
                if (i != ids.size() - 1) {
                    tempId.append(ids.get(i) + ",");
                } else {
                    tempId.append(ids.get(i));
                }
            }
            // The parent id is taken from the first child, so every child in mDataList is treated
            // as sharing that parent.
            guideChooseLessonPresenter.setUserSubjectData(String.valueOf(mDataList.get(0).getParentId()), tempId.toString());

        }

    }

    @Override
    public void applyResult() {

    }

    @Override
    public void showAllChildData(AllChildSubjectEntity entity) {
        // The list is replaced wholesale so positions from the new adapter index this list.
        mSubDataList.clear();
        mSubDataList.addAll(entity.getEntity());
        // Each load builds a new adapter and re-sets the click listener on the flow layout.
        LearningChildSubAdapter learningChildSubAdapter = new LearningChildSubAdapter(entity.getEntity(), guideChooseLessonTwoFlowlayout);

        guideChooseLessonTwoFlowlayout.setAdapter(learningChildSubAdapter);
        guideChooseLessonTwoFlowlayout.setOnTagClickListener(this);

    }
}
