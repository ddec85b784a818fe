/*
 * Searches either courses or classes, chosen once from the IS_SERCH_CLASS intent extra, and keeps
 * a comma-separated search history in preferences. Typing updates input and turns the cancel
 * button into a search button. A search key press or that button calls searchCourse or
 * searchClass, which record the term in historyBuilder and searchList and then ask
 * SearchCoursePresenter for results. The presenter answers through showDataSuccess or
 * showClassListData, which hide the history panel and fill the matching adapter. History tags
 * re-run a search, list items open a detail screen, and a class row's child view either joins the
 * class or opens login.
 */
package com.talrivel.caidiantong.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.adapter.ClassAllListAdapter;
import com.talrivel.caidiantong.adapter.CourseListAdapter;
import com.talrivel.caidiantong.adapter.SearchCourseFlowLayoutAdapter;
import com.talrivel.caidiantong.added.bean.FaceGiveTeacherBean;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.community.ClassDetailsActivity;
import com.talrivel.caidiantong.contract.CourseListContract;
import com.talrivel.caidiantong.entity.AddClassEntity;
import com.talrivel.caidiantong.entity.ClassAllEntity;
import com.talrivel.caidiantong.entity.CourseListEntity;
import com.talrivel.caidiantong.entity.VocationNewEntity;
import com.talrivel.caidiantong.presenter.SearchCoursePresenter;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.PreferencesUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchCourseActivity extends BaseActivity<SearchCoursePresenter, CourseListEntity> implements
        CourseListContract.View, TextWatcher, TagFlowLayout.OnTagClickListener, BaseQuickAdapter.OnItemClickListener,
        TextView.OnEditorActionListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.search_recyclerView)
    RecyclerView searchRecyclerView;
    @BindView(R.id.search_flowlayout)
    TagFlowLayout searchFlowlayout;
    @BindView(R.id.search_history_rl)
    RelativeLayout searchHistoryRl;
    @BindView(R.id.search_cancel)
    TextView searchCancel;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    /**
     * Raw history string read from preferences in initView, such as "java,python,". Only the one
     * for the current mode is set.
     */
    private String searchCourseContent;
    private String searchClassContent;
    /**
     * Latest text of searchEdit, refreshed in onTextChanged. searchCourse and searchClass use it
     * as the search term.
     */
    private String input;
    /**
     * In-memory copy of the history in the same comma-separated form that is written back to
     * preferences.
     */
    private StringBuilder historyBuilder;
    private SearchCourseFlowLayoutAdapter searchCourseFlowLayoutAdapter;
    /**
     * Terms shown as tags in the flow layout. Tag click positions index into this list.
     */
    private ArrayList<String> searchList;
    private SearchCoursePresenter searchCoursePresenter;
    private CourseListAdapter courseListAdapter;
    private ClassAllListAdapter classAdapter;
    private List<ClassAllEntity.EntityBean.ListBean> classList;
    /**
     * Fixed for the activity's life. It selects the adapter, the presenter call, the preference
     * key and the detail screen.
     */
    private boolean isSearchClass;
    private List<CourseListEntity.EntityBean.ListBean> courseListDatas;


    @Override
    public int getLayoutId() {
        return R.layout.activity_search_course;
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.search_state_view);
    }

    @Override
    protected void reloadActivity() {


    }

    /**
     * Creates the presenter and keeps it in searchCoursePresenter. initView calls attachView on
     * that field, so this must have run first.
     */
    @Override
    public SearchCoursePresenter getPresenter() {

        searchCoursePresenter = new SearchCoursePresenter(this);
        return searchCoursePresenter;
    }

    @Override
    protected void initView() {
        // Without the extra, the screen defaults to course search.
        isSearchClass = getIntent().getBooleanExtra(Constant.IS_SERCH_CLASS, false);
        if (isSearchClass) {
            searchEdit.setHint("请输入你报名的课程名称快速查找班级");
            searchClassContent = PreferencesUtils.getString(SearchCourseActivity.this, Constant.SEARCH_CLASS_HISTORY_KEY, "");
        } else {
            searchEdit.setHint("请输入课程名字");
            searchCourseContent = PreferencesUtils.getString(SearchCourseActivity.this, Constant.SEARCH_HISTORY_KEY, "");
        }
        searchCoursePresenter.attachView(this, SearchCourseActivity.this);
        searchEdit.addTextChangedListener(this);
        searchEdit.setOnEditorActionListener(this);
        // When localUserId equals Constant.USERDEFAULTID, the history panel is hidden here and new
        // terms are never written to preferences.
        if (localUserId == Constant.USERDEFAULTID) {
            searchHistoryRl.setVisibility(View.GONE);
        }
        searchRecyclerView.setHasFixedSize(true);
        searchRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void initData() {
        searchList = new ArrayList<>();
        // Starts empty. makeSpData then adds the stored history after a leading comma.
        historyBuilder = new StringBuilder(new String());
        if (isSearchClass) {
            makeSpData(searchClassContent);
            // The list is created on first use and emptied, so the class adapter starts with no
            // rows.
            if (classList == null) {
                classList = new ArrayList<>();
            }
            if (classList.size() > 0) {
                classList.clear();
            }
            classAdapter = new ClassAllListAdapter(R.layout.item_class_all_list, classList);
            classAdapter.setOnItemClickListener(this);
            classAdapter.setOnItemChildClickListener(this);
            classAdapter.openLoadAnimation(Constant.GLOPBALLANIMA);
            searchRecyclerView.setAdapter(classAdapter);
        } else {
            makeSpData(searchCourseContent);
            if (courseListDatas == null) {
                courseListDatas = new ArrayList<>();
            }
            if (courseListDatas.size() > 0) {
                courseListDatas.clear();
            }
            // Built without a list. Course results arrive later through setNewData in
            // showDataSuccess.
            courseListAdapter = new CourseListAdapter();
            courseListAdapter.setOnItemClickListener(this);
            courseListAdapter.openLoadAnimation(Constant.GLOPBALLANIMA);
            courseListAdapter.isFirstOnly(false);
            searchRecyclerView.setAdapter(courseListAdapter);
        }

        // The tag adapter shares searchList, so adding to or clearing that list and then calling
        // notifyDataChanged updates the tags.
        searchCourseFlowLayoutAdapter = new SearchCourseFlowLayoutAdapter(searchList, searchFlowlayout);
        searchFlowlayout.setAdapter(searchCourseFlowLayoutAdapter);
        searchFlowlayout.setOnTagClickListener(this);
    }

    /**
     * Loads stored history into searchList newest first, keeping at most ten terms and skipping
     * empty pieces. Example: "a,b,c," becomes ",a,b,c,", which split turns into "", "a", "b", "c"
     * because split drops the trailing empty piece. The tags are then c, b, a.
     */
    private void makeSpData(String content) {
        if (!TextUtils.isEmpty(content)) {
            searchHistoryRl.setVisibility(View.VISIBLE);
            // historyBuilder now holds the stored history, so later searches append after it and
            // their duplicate check sees stored terms.
            historyBuilder.append("," + content);
            String s = historyBuilder.toString();
            String[] history = s.split(",");
            //截取历史记录
            if (history.length <= 10) {
                for (int i = history.length - 1; i >= 0; i--) {
                    Log.i("zq", "搜索----" + history[i]);
                    if (!TextUtils.isEmpty(history[i])) {
                        searchList.add(history[i]);
                    }
                }
            } else {
                // With more than ten pieces, only the last ten are read. Example: 12 pieces give
                // indices 11 down to 2.
                for (int i = history.length - 1; i >= history.length - 10; i--) {
                    if (!TextUtils.isEmpty(history[i])) {
                        searchList.add(history[i]);
                    }
                }
            }
        }
    }

    @Override
    public void showDataSuccess(CourseListEntity entity) {
        // Course results hide the history and show the list. The label goes back to 取消, so the
        // next press closes the screen.
        searchHistoryRl.setVisibility(View.GONE);
        searchRecyclerView.setVisibility(View.VISIBLE);
        courseListAdapter.setNewData(entity.getEntity().getList());
        searchCancel.setText("取消");
    }

    @Override
    public void applyResult() {
        searchCancel.setText("取消");
    }

    @Override
    public void showVocationData(VocationNewEntity entity) {

    }

    @Override
    public void showFaceGiveTeacherSucc(FaceGiveTeacherBean bean) {
        
    }

    /**
     * One handler serves both bound views, told apart by id.
     */
    @OnClick({R.id.search_cancel, R.id.clear_search_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_cancel:
                // The label acts as the mode. 取消 closes the screen, and 搜索, which onTextChanged
                // sets when the field is non-empty, runs the search for the current mode.
                if (searchCancel.getText().toString().equals("取消")) {
                    finish();
                } else {
                    showLoadingView();
                    searchHistoryRl.setVisibility(View.VISIBLE);
                    if (isSearchClass) {
                        searchClass();
                    } else {
                        searchCourse();
                    }
                }
                break;
            case R.id.clear_search_history:
                // Clears the tags, the in-memory string and the stored preference for the current
                // mode only.
                searchList.clear();
                historyBuilder.setLength(0);
                searchCourseFlowLayoutAdapter.notifyDataChanged();
                searchHistoryRl.setVisibility(View.GONE);
                if (isSearchClass) {
                    PreferencesUtils.putString(SearchCourseActivity.this, Constant.SEARCH_CLASS_HISTORY_KEY, "");
                } else {
                    PreferencesUtils.putString(SearchCourseActivity.this, Constant.SEARCH_HISTORY_KEY, "");
                }
                break;
        }
    }

    /**
     * Adds input to history only when indexOf does not find it in the history string. It then
     * requests page 1 of matching classes and hides the keyboard.
     */
    private void searchClass() {
        //将搜索的记录加到本地
        if (historyBuilder.toString().indexOf(input) == -1) {
            // Appends the term followed by a comma, the same form makeSpData reads back.
            historyBuilder.append(input + ",");
            searchList.add(input);
            searchCourseFlowLayoutAdapter.notifyDataChanged();
            if (localUserId != Constant.USERDEFAULTID) {
                PreferencesUtils.putString(SearchCourseActivity.this, Constant.SEARCH_CLASS_HISTORY_KEY, historyBuilder.toString());
            }
        }
        searchCoursePresenter.getClassAllList(input, 1);
        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) searchEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Works like searchClass for courses. It requests page "1" with input as the keyword and every
     * other filter null.
     */
    private void searchCourse() {
        //将搜索的记录加到本地
        if (historyBuilder.toString().indexOf(input) == -1) {
            historyBuilder.append(input + ",");
            searchList.add(input);
            searchCourseFlowLayoutAdapter.notifyDataChanged();
            if (localUserId != Constant.USERDEFAULTID) {
                PreferencesUtils.putString(SearchCourseActivity.this, Constant.SEARCH_HISTORY_KEY, historyBuilder.toString());
            }
        }
        searchCoursePresenter.getCourseListData("1", null, input, null, null, null);
        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) searchEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void showClassListData(ClassAllEntity entity) {
        // Class results follow the same steps as showDataSuccess, but fill classAdapter.
        searchHistoryRl.setVisibility(View.GONE);
        searchRecyclerView.setVisibility(View.VISIBLE);
        classAdapter.setNewData(entity.getEntity().getList());
        searchCancel.setText("取消");
    }

    @Override
    public void onAddClassSuccess(AddClassEntity entity) {
        showShortToast(entity.getMessage());
    }

    /**
     * Runs before every edit. onTextChanged runs right after and sets the final label.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        searchCancel.setText("取消");
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the whole field rather than s. The label then follows whether the field is empty.
        input = searchEdit.getText().toString();
        if (TextUtils.isEmpty(input)) {
            searchCancel.setText("取消");
        } else {
            searchCancel.setText("搜索");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Puts the tag in the field, which fires onTextChanged and sets input, then searches directly
     * without changing history. Returning true marks the click as handled.
     */
    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        String tag = searchList.get(position);
        Log.i("zq", "点击标签" + tag);
        searchEdit.setText(tag);
        if (isSearchClass) {
            searchCoursePresenter.getClassAllList(tag, 1);
        } else {
            searchCoursePresenter.getCourseListData("1", null, tag, null, null, null);
        }
        return true;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter attached in initData depends on isSearchClass, so each branch casts getData
        // to that adapter's item type.
        Bundle bundle = new Bundle();
        if (isSearchClass) {
            List<ClassAllEntity.EntityBean.ListBean> data = adapter.getData();
            bundle.putString(Constant.CLASS_ID_KEY, String.valueOf(data.get(position).getId()));
            bundle.putString(Constant.CLASS_NAME, data.get(position).getName());
            bundle.putString(Constant.USER_HEAD_URL, data.get(position).getImageMap().getMobileUrlMap().getLarge());
            startActivity(ClassDetailsActivity.class, bundle);
        } else {
            List<CourseListEntity.EntityBean.ListBean> data = (List<CourseListEntity.EntityBean.ListBean>) adapter.getData();
            int courseId = data.get(position).getId();
            String courseTypeKey = data.get(position).getCourseTypeKey();
            bundle.putInt(Constant.COURSEID, courseId);
            bundle.putString(Constant.COURSE_TYPE_KEY, courseTypeKey);
            bundle.putString(Constant.COURSE_IMG_KEY, data.get(position).getImageMap().getMobileUrlMap().getLarge());
            bundle.putString(Constant.COURSE_NAME, data.get(position).getCourseName());
            startActivity(CourseDetailActivity.class, bundle);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search IME action starts a search. Blank or whitespace-only text shows a toast
        // instead.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (isSearchClass) {
                if (TextUtils.isEmpty(searchEdit.getText().toString().trim())) {
                    showShortToast("请输入要查找的班级名字");
                } else {
                    searchClass();
                }
            } else {
                if (TextUtils.isEmpty(searchEdit.getText().toString().trim())) {
                    showShortToast("请输入课程名字");
                } else {
                    searchCourse();
                }
            }

        }
        // Returning false lets the editor also run its default handling for the action.
        return false;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the class adapter registers this listener, so the item is always a class row.
        ClassAllEntity.EntityBean.ListBean item = (ClassAllEntity.EntityBean.ListBean) adapter.getItem(position);
        // A stored user id other than -1 sends the join request for this class. Otherwise the
        // login screen opens.
        if (PreferencesUtils.getInt(this, Constant.USERIDKEY) != -1) {
            searchCoursePresenter.addClass(String.valueOf(item.getId()));
        } else {
            startActivity(LoginActivity.class,bundleHere);
        }
    }
}
