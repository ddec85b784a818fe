/*
 * Lets a user view and extend their chosen study subjects. initData asks the presenter for them
 * through myAcademic; showDataSuccess fills one expandable list with the main subjects and their
 * children and another with the attached subjects, records the main ids in parentIds and sets the
 * canAddSub and canAddChild flags. The add buttons and the adapter's study callback open
 * LearningAddActivity for a result; onActivityResult sends the choice to userAddSubject, and
 * showSaveAddSuccessData reloads through myAcademic so the lists and flags reflect the saved
 * change.
 */
package com.talrivel.caidiantong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.adapter.LearningHorSubAdapter;
import com.talrivel.caidiantong.adapter.LearningHorSubChildAdapter;
import com.talrivel.caidiantong.adapter.LearningSubjectAdapter;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.contract.LearningContract;
import com.talrivel.caidiantong.entity.LearningEntity;
import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.presenter.LearningPresenter;
import com.talrivel.caidiantong.util.Constant;

import java.util.ArrayList;
import java.util.List;

public class LearningActivity extends BaseActivity<LearningPresenter, LearningEntity> implements LearningContract.View,
        LearningSubjectAdapter.OnStudyListener {
    @BindView(R.id.learning_recyclerView)
    RecyclerView learningRecyclerView;
    @BindView(R.id.add_subject)
    LinearLayout addSubject;
    @BindView(R.id.learning_child_recyclerView)
    RecyclerView learningChildRecyclerView;
    @BindView(R.id.add_childsubject)
    TextView addChildsubject;
    @BindView(R.id.nodata_lin)
    LinearLayout nodata_lin;
    @BindView(R.id.empty_message)
    TextView empty_message;
    @BindView(R.id.subject_msg)
    TextView subjectMsg;
    @BindView(R.id.title_msg_layout)
    RelativeLayout titleMsgLayout;
    @BindView(R.id.subject_child_msg)
    TextView subjectChildMsg;
    /**
     * Created in getPresenter; initView and initData both use it, so getPresenter must run first.
     */
    private LearningPresenter learningPresenter;
    private LearningHorSubAdapter learningHorSubAdapter;
    private LearningHorSubChildAdapter learningHorSubChildAdapter;
    private LearningSubjectAdapter subjectAdapter;
    // 父专业和子专业标识符
    private int REQUESTCODE_ONE = 66;
    /**
     * onActivityResult accepts REQUESTCODE_ONE only together with result code 0X45, and
     * REQUESTCODE_TWO only with 0X46.
     */
    private int REQUESTCODE_TWO = 67;

    private List<LearningEntity.EntityBean.SubjectListBean> parentMaps;
    private ArrayList<LearningEntity.EntityBean.SubjectListBean> parentMapsBeen;
    private ArrayList<LearningEntity.EntityBean.AttachSubjectListBean> subMpsBeen;
    // 专业参数， 每个专业以","分隔
    private String parentIds;
    /**
     * One instance created in initData and reused for every launch of LearningAddActivity; each
     * launch overwrites LEARNING_FLAG, while a SUBJECT_IDS value stored by an earlier launch stays
     * in it.
     */
    private Bundle bundle;
    /**
     * True when another main subject may be added; false once a load returns three or more.
     */
    private boolean canAddSub;
    /**
     * True when at least one main subject exists, which adding a child subject requires.
     */
    private boolean canAddChild;
    private List<LearningEntity.EntityBean.SubjectListBean> entity;
    /**
     * Reused by generateDatas, which clears it on each call instead of allocating a new list.
     */
    private ArrayList<MultiItemEntity> leveloneDatas;// 树


    @Override
    protected View injectTarget() {
        return findViewById(R.id.learning_state_view);
    }

    @Override
    protected void reloadActivity() {
        learningPresenter.myAcademic();
    }


    @Override
    public LearningPresenter getPresenter() {
        learningPresenter = new LearningPresenter(this);
        return learningPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_learning;
    }

    @Override
    protected void initView() {
        learningPresenter.attachView(this, this);
        empty_message.setText("暂无专业");
        // Both directions return false so this list never scrolls by itself;
        // learningChildRecyclerView gets the same treatment below.
        learningRecyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        learningChildRecyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        parentMapsBeen = new ArrayList<>();
        subMpsBeen = new ArrayList<>();
        subjectAdapter = new LearningSubjectAdapter(null);
        subjectAdapter.setOnStudyListener(this);
        learningRecyclerView.setAdapter(subjectAdapter);
        // Replaces the non-scrolling manager set above, so learningRecyclerView ends up with an
        // ordinary vertical manager while learningChildRecyclerView keeps scrolling disabled.
        learningRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        learningHorSubChildAdapter = new LearningHorSubChildAdapter(null);
        learningChildRecyclerView.setAdapter(learningHorSubChildAdapter);
    }

    @Override
    protected void initData() {
        bundle = new Bundle();
        learningPresenter.myAcademic();
    }

    @Override
    public void showDataSuccess(LearningEntity entity) {
        // A null subject list is handled like an empty one by the final else branch: the empty
        // view shows and only adding a main subject is allowed.
        if (entity.getEntity().getSubjectList() != null) {
            parentMaps = entity.getEntity().getSubjectList();
            if (parentMaps.size() == 0) {
                canAddSub = true;
                canAddChild = false;
                nodata_lin.setVisibility(View.VISIBLE);
                learningRecyclerView.setVisibility(View.GONE);
            } else {
                nodata_lin.setVisibility(View.GONE);
                learningRecyclerView.setVisibility(View.VISIBLE);
                // Joins every main subject id with a trailing comma, e.g. ids 12 and 34 give
                // "12,34,"; this string is later passed as SUBJECT_IDS when adding child subjects.
                StringBuilder builder = new StringBuilder(1024);
                for (LearningEntity.EntityBean.SubjectListBean bean : parentMaps) {
                    builder.append(bean.getId() + ",");
                }
                parentIds = builder.toString();
                // Caps main subjects at three: with 3 or more only child subjects can be added,
                // with 1 or 2 both kinds can.
                if (parentMaps.size() >= 3) {
                    canAddSub = false;
                    canAddChild = true;
                } else if (parentMaps.size() == 0) {
                    canAddSub = true;
                    canAddChild = false;
                } else {
                    canAddSub = true;
                    canAddChild = true;
                }
                if (parentMaps.size() == 0) {
                    subjectMsg.setText("您还没有选择专业---点击选择");
                } else {
                    subjectMsg.setText("您已经选择的专业");
                }
                ArrayList<MultiItemEntity> datas = generateDatas(entity);
                subjectAdapter.setNewData(datas);
                // expandAll runs only for a non-empty list, so each main subject shows its
                // children without a tap.
                if (!datas.isEmpty()) {
                    subjectAdapter.expandAll();
                }
            }
        } else {
            canAddSub = true;
            canAddChild = false;
            nodata_lin.setVisibility(View.VISIBLE);
            learningRecyclerView.setVisibility(View.GONE);
        }

        // Attached subjects are handled independently of the main list; when their list is null
        // the child adapter keeps whatever it showed before.
        if (entity.getEntity().getAttachSubjectList() != null) {
            ArrayList<MultiItemEntity> subDatas = generateSubDatas(entity);
            learningHorSubChildAdapter.setNewData(subDatas);
            if (!subDatas.isEmpty()) {
                learningHorSubChildAdapter.expandAll();
            }
        }
    }

    /**
     * Flattens the response into the adapter's tree: each main subject becomes a top-level item
     * and each of its children is attached with addSubItem so the adapter can expand it, while
     * subjects without a child list stay leaves. The returned list is the shared leveloneDatas
     * field, and entity is set to the same subject list.
     */
    private ArrayList<MultiItemEntity> generateDatas(LearningEntity learningEntity) {
        if (leveloneDatas == null) {
            leveloneDatas = new ArrayList<>();
        } else {
            leveloneDatas.clear();
        }
        // 一级分类
        entity = learningEntity.getEntity().getSubjectList();
        // 遍历一级分类
        for (int i = 0; i < entity.size(); i++) {
            Log.i("ceshiLive", entity.get(i).getSubjectName() + "-------one");
            leveloneDatas.add(entity.get(i));
            // 获取这个一级分类下的所有二级分类
            if (entity.get(i).getChildSubjectList() != null) {
                // 遍历二级分类
                for (int j = 0; j < entity.get(i).getChildSubjectList().size(); j++) {
                    Log.i("ceshiLive", entity.get(i).getChildSubjectList().get(j).getSubjectName() + "-------two");
                    entity.get(i).addSubItem(entity.get(i).getChildSubjectList().get(j));
                }
            }
        }
        return leveloneDatas;
    }

    // 组装附属专业及其子专业的数据
    private ArrayList<MultiItemEntity> generateSubDatas(LearningEntity learningEntity) {
        // Unlike generateDatas this builds a fresh list on every call; the local leveloneDatas and
        // entity shadow the fields of the same names, which stay untouched.
        ArrayList<MultiItemEntity> leveloneDatas = new ArrayList<>();
        // 一级分类
        List<LearningEntity.EntityBean.AttachSubjectListBean> entity = learningEntity.getEntity().getAttachSubjectList();
        // 遍历一级分类
        for (int i = 0; i < entity.size(); i++) {
            leveloneDatas.add(entity.get(i));
            // 获取这个一级分类下的所有二级分类
            if (entity.get(i).getChildSubjectList() != null) {
                // 遍历二级分类
                for (int j = 0; j < entity.get(i).getChildSubjectList().size(); j++) {
                    entity.get(i).addSubItem(entity.get(i).getChildSubjectList().get(j));
                }
            }
        }
        return leveloneDatas;
    }

    @Override
    public void showDataError(String message) {
        // Only a toast is shown; the empty view and the add flags keep their previous state.
        showShortToast(message);
    }

    @Override
    public void applyResult() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 0X45 && requestCode == REQUESTCODE_ONE) {
            // Assumes data is non-null for these result codes. The chosen id, 0 if absent, is sent
            // as ",id,0", e.g. id 7 becomes ",7,0".
            int mainSubjectId = data.getIntExtra(Constant.SUBJECT_ID, 0);
            learningPresenter.userAddSubject("," + mainSubjectId + ",0");
        } else if (resultCode == 0X46 && requestCode == REQUESTCODE_TWO) {
            // This local parentIds shadows the field; the ids string returned by
            // LearningAddActivity goes to userAddSubject as received.
            String parentIds = data.getStringExtra(Constant.SUBJECT_CHILD_IDS);
            learningPresenter.userAddSubject(parentIds);
        }
    }

    @OnClick({R.id.learning_title_back, R.id.add_subject, R.id.add_childsubject, R.id.title_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.learning_title_back:
                finish();
                break;
            case R.id.add_subject:// 添加专业
                // canAddSub is false only after a load has returned three or more main subjects.
                if (canAddSub) {
                    bundle.putInt(Constant.LEARNING_FLAG, Constant.LEARNING_SUB);
                    startActivityForResult(LearningAddActivity.class, bundle, REQUESTCODE_ONE);
                } else {
                    showShortToast("专业已达上限,不可增加");
                }
                break;
            case R.id.add_childsubject:// 添加子专业
                // parentIds stays empty until a load has returned at least one main subject, so
                // before that this branch shows a generic retry message.
                if (!TextUtils.isEmpty(parentIds)) {
                    if (canAddChild) {
                        bundle.putString(Constant.SUBJECT_IDS, parentIds);
                        bundle.putInt(Constant.LEARNING_FLAG, Constant.LEARNING_SUB_CHILD);
                        startActivityForResult(LearningAddActivity.class, bundle, REQUESTCODE_TWO);
                    } else {
                        showShortToast("您还没有选择专业,请先选择专业");
                    }
                } else {
                    showShortToast("可能出了点问题,请稍后再试~");
                }
                break;
            case R.id.title_close:
                // Hides the hint banner; nothing here shows it again, so it stays hidden for the
                // rest of this screen's life.
                if (titleMsgLayout.getVisibility() == View.VISIBLE) {
                    titleMsgLayout.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void showSaveAddSuccessData(PublicEntity entity) {
        // Re-reading from the server rebuilds both lists and recomputes parentIds and the add
        // flags.
        learningPresenter.myAcademic();
    }

    @Override
    public void onStudyListener(int subjectId) {
        // Opens the child-subject picker for a single main subject; it reuses REQUESTCODE_TWO, so
        // the result is handled like one from the add-child button.
        bundle.putString(Constant.SUBJECT_IDS, String.valueOf(subjectId));
        bundle.putInt(Constant.LEARNING_FLAG, Constant.LEARNING_SUB_CHILD);
        startActivityForResult(LearningAddActivity.class, bundle, REQUESTCODE_TWO);
    }
}
