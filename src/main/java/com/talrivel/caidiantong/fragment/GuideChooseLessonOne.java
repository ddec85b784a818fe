/*
 * Shows a single-choice list of majors, in one of two modes set by the LEARNING_FLAG argument. In
 * guide mode it asks the presenter for vocation data and shows the list stored under key "0".
 * Pressing next posts an EventBus Message carrying the chosen major's child list from the same
 * map. In learning mode it asks for the subject list and keeps a copy in mSubDataList, so adapter
 * positions map to entities. Saving then returns the chosen subject id to the calling activity
 * with result code 69 and finishes it.
 */
package com.talrivel.caidiantong.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.adapter.GuideChooseLessonOneAdapter;
import com.talrivel.caidiantong.adapter.LearningSubAdapter;
import com.talrivel.caidiantong.base.BaseFragment;
import com.talrivel.caidiantong.contract.MajorSelectContract;
import com.talrivel.caidiantong.entity.AllSubjectEntity;
import com.talrivel.caidiantong.entity.VocationNewEntity;
import com.talrivel.caidiantong.presenter.MajorSelectPresenter;
import com.talrivel.caidiantong.util.Constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GuideChooseLessonOne extends BaseFragment<MajorSelectPresenter, VocationNewEntity> implements MajorSelectContract.View {

    @BindView(R.id.guide_choose_lesson_one_recyclerView)
    RecyclerView guideChooseLessonOneRecyclerView;
    @BindView(R.id.guide_next)
    TextView guideNext;
    private MajorSelectPresenter majorSelectPresenter;
    private GuideChooseLessonOneAdapter guideChooseLessonOneAdapter;
    /**
     * Whole map from the vocation response: key "0" holds the top-level majors, and every other
     * key is a major id written as decimal text, mapping to that major's children.
     */
    private HashMap<String, List<VocationNewEntity.chilllBean>> dataList;
    /**
     * Top-level majors shown by the guide adapter; positions read from that adapter index into
     * this list.
     */
    private List<VocationNewEntity.chilllBean> entityList;
    private String[] oneKey;
    /**
     * A single Message, created in initData and reused by every next-button post; its what and obj
     * are overwritten each time.
     */
    private Message message;
    /**
     * Result code sent back to the calling activity in learning mode.
     */
    private int RESULTCODE = 69;
    private List<VocationNewEntity.chilllBean> clickEntitylist = new ArrayList<>();
    private LearningSubAdapter learningSubAdapter;
    /**
     * Copy of the latest subject batch, so a position from learningSubAdapter maps to its entity.
     */
    private ArrayList<AllSubjectEntity.EntityBean> mSubDataList;

    @Override
    protected int injectTarget() {
        return R.id.guide_choose_lesson_one_stateView;
    }

    @Override
    protected void doRetry() {
        majorSelectPresenter.getVocationData();
    }


    @Override
    public MajorSelectPresenter getPresenter() {

        // The presenter is stored in the field as well as returned, because initData, doRetry and
        // the click handler all use the field; it must be set before initData calls attachView.
        return majorSelectPresenter = new MajorSelectPresenter(getActivity());
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_choose_lesson_one;
    }

    @Override
    protected void initView() {
        guideChooseLessonOneRecyclerView.setHasFixedSize(true);
        guideChooseLessonOneRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        message = new Message();
        majorSelectPresenter.attachView(this, getActivity());
        // The fragment must be given arguments; the same flag is read again on each click, so both
        // places follow one mode.
        int subFlag = getArguments().getInt(Constant.LEARNING_FLAG);
        if (subFlag == Constant.LEARNING_SUB) {
            //从学习页面进入
            guideNext.setText("保存");
            // Kept if it already exists, so a repeated initData does not replace the list.
            if (mSubDataList == null) {
                mSubDataList = new ArrayList<>();
            }
            learningSubAdapter = new LearningSubAdapter(getContext());
            guideChooseLessonOneRecyclerView.setAdapter(learningSubAdapter);

            // The results arrive later through showAllData.
            majorSelectPresenter.querySubjectList();
        } else {
            if (entityList == null) {
                entityList = new ArrayList<>();
            }
            showContentView();
            guideChooseLessonOneAdapter = new GuideChooseLessonOneAdapter(getContext());
            guideChooseLessonOneRecyclerView.setAdapter(guideChooseLessonOneAdapter);
            // An empty list means no response has been handled yet, so the data is requested;
            // otherwise the new adapter is only told to redraw.
            if (entityList.size() == 0) {
                majorSelectPresenter.getVocationData();
            } else {
                guideChooseLessonOneAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showDataError(String msg) {
    }

    @Override
    public void showDataSuccess(VocationNewEntity entity) {
        dataList = entity.getEntity();
        entityList.clear();
        //键"0"对应顶层专业列表
        entityList = entity.getEntity().get("0");
        // The adapter gets the same list object, so its selected position indexes entityList
        // directly in onViewClicked.
        guideChooseLessonOneAdapter.setDataSource(entityList);
        guideChooseLessonOneAdapter.notifyDataSetChanged();
    }


    @OnClick(R.id.guide_next)
    public void onViewClicked() {

        int subFlag = getArguments().getInt(Constant.LEARNING_FLAG);
        if (subFlag == Constant.LEARNING_SUB) {
            int selectedPos = learningSubAdapter.getSelectedPos();

            // A value of -1 means nothing is selected; in that case only a toast is shown and the
            // activity stays open.
            if (selectedPos != -1) {
                //发传到了上个页面
                Intent intent = new Intent();
                // selectedPos indexes mSubDataList, which showAllData keeps equal to the batch the
                // adapter shows.
                intent.putExtra(Constant.SUBJECT_ID, mSubDataList.get(selectedPos).getId());
                getActivity().setResult(RESULTCODE, intent);
                getActivity().finish();
            } else {
                showShortToast("您还没有选择喜欢的专业!");
            }
        } else {

            int selectedPos = guideChooseLessonOneAdapter.getSelectedPos();
            if (selectedPos != -1) {
                // For example, if the chosen major has id 12, its children are read from key "12"
                // of dataList.
                int id = entityList.get(selectedPos).getId();

                //通过EventBus发送所选专业的子科目列表
                message.what = Constant.GUIDE_CHOOSE_EXAM_SUB;
                // HashMap.get gives null when the map has no entry for that id, and that null is
                // what gets posted.
                message.obj = dataList.get("" + id);

                clickEntitylist = dataList.get("" + id);

                // Each post sends the same Message instance to subscribers, with what set to
                // GUIDE_CHOOSE_EXAM_SUB.
                EventBus.getDefault().post(message);

            } else {
                showShortToast("您还没有选择喜欢的专业!");
            }
        }


    }

    @Override
    public void showAllData(AllSubjectEntity entity) {

        // The list is rebuilt from each incoming batch in both branches, so its indices match the
        // adapter, which shows only that batch.
        if (mSubDataList.containsAll(entity.getEntity())) {
            mSubDataList.clear();
            mSubDataList.addAll(entity.getEntity());
        } else {
            mSubDataList.clear();
            mSubDataList.addAll(entity.getEntity());
        }
        // The adapter receives the batch itself, while mSubDataList holds a copy of the same items
        // in the same order.
        learningSubAdapter.setDataSource(entity.getEntity());
        learningSubAdapter.notifyDataSetChanged();

    }

    @Override
    public void applyResult() {

    }

}
