/*
 * Shows a paged list of classes in a pull-to-refresh RecyclerView, loaded through
 * ClassAllListPresenter, which reports back through showDataSuccess, showDataError and
 * applyResult. currentPage is the shared state: a result for page 1 replaces the adapter data, and
 * any later page is appended. Tapping a class opens class details when a user id is stored,
 * otherwise the login screen. For classes that have a code map, the first tap per user and class
 * shows a code popup, and the details screen opens once that popup is dismissed.
 */
package com.talrivel.caidiantong.community.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.activity.LoginActivity;
import com.talrivel.caidiantong.activity.MainActivity;
import com.talrivel.caidiantong.adapter.ClassAllListAdapter;
import com.talrivel.caidiantong.added.widget.AddCodePop;
import com.talrivel.caidiantong.base.BaseFragment;
import com.talrivel.caidiantong.community.ClassDetailsActivity;
import com.talrivel.caidiantong.contract.ClassAllListContract;
import com.talrivel.caidiantong.entity.AddClassEntity;
import com.talrivel.caidiantong.entity.ClassAllEntity;
import com.talrivel.caidiantong.presenter.ClassAllListPresenter;
import com.talrivel.caidiantong.util.BundleFactory;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.PreferencesUtils;
import com.talrivel.caidiantong.util.RefreshUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

public class ClassAllListFragment extends BaseFragment<ClassAllListPresenter, ClassAllEntity>
        implements ClassAllListContract.View, BaseQuickAdapter.OnItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.class_all_list)
    RecyclerView classAllListView;
    @BindView(R.id.class_all_refresh)
    BGARefreshLayout classAllRefresh;
    /**
     * Assigned in getPresenter(); initData and the refresh callbacks dereference it, so
     * getPresenter() must have run before them.
     */
    private ClassAllListPresenter presenter;
    private ClassAllListAdapter adapter;
    /**
     * Starts empty and is handed to the adapter. Later pages go through setNewData/addData on the
     * adapter.
     */
    private List<ClassAllEntity.EntityBean.ListBean> classList;
    /**
     * Page number sent to the presenter; 1 means the next successful result replaces the list.
     */
    private int currentPage = 1;

    @Override
    public ClassAllListPresenter getPresenter() {
        // A new presenter is built on every call and overwrites the field.
        presenter = new ClassAllListPresenter(getActivity());
        return presenter;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_class_all_list;
    }

    @Override
    protected int injectTarget() {
        return R.id.class_all_refresh;
    }

    @Override
    protected void initView() {
        classList = new ArrayList<>();
        classAllRefresh.setDelegate(this);
        BGAMeiTuanRefreshViewHolder viewHolder = RefreshUtil.getRefreshHolder(true);
        classAllRefresh.setRefreshViewHolder(viewHolder);
    }

    @Override
    protected void initData(Bundle bundle) {
        // The check avoids registering the same subscriber twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The view is attached before the first request so that results have somewhere to go.
        presenter.attachView(this, getActivity());
        //请求数据真正获取当前的课程
        showLoadingView();
        adapter = new ClassAllListAdapter(R.layout.item_class_all_list, classList);
        adapter.setOnItemClickListener(this);
        adapter.openLoadAnimation(Constant.GLOPBALLANIMA);
        classAllListView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        classAllListView.setAdapter(adapter);
        getNewData();
    }

    private void getNewData() {
        // Resetting to page 1 makes showDataSuccess replace rather than append.
        currentPage = 1;
        presenter.getClassAllList(null, currentPage);
    }

    @Override
    protected void doRetry() {
        getNewData();
    }

    @Override
    public void showDataError(String errorMsg) {
        // A message equal to the logout string shows the logout dialog instead of a toast. This
        // branch requires the host activity to be MainActivity, or the cast fails.
        if (getResources().getString(R.string.logout).equals(errorMsg)) {
            MainActivity mainActivity = (MainActivity) getActivity();
            mainActivity.showLogoutDialog();
        } else {
            showShortToast(errorMsg);
        }
    }

    @Override
    public void showDataSuccess(ClassAllEntity classAllEntity) {
        // For example, pulling to refresh after page 3 sets currentPage to 1, so the list is
        // replaced; after load-more to page 2, rows are appended.
        if (currentPage == 1) {
            adapter.setNewData(classAllEntity.getEntity().getList());
        } else {
            adapter.addData(classAllEntity.getEntity().getList());
        }
        // Both indicators are ended whichever one started, because the same callback serves
        // refresh and load-more.
        classAllRefresh.endRefreshing();
        classAllRefresh.endLoadingMore();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        int userId = PreferencesUtils.getInt(getActivity(), Constant.USERIDKEY);
        // A stored user id of 0 counts as not logged in.
        if (userId != 0) {
            //如果登录了
            ClassAllEntity.EntityBean.ListBean listBean = (ClassAllEntity.EntityBean.ListBean) adapter.getItem(position);
            // The key joins the user id, "class" and the class id, so user 7 and class 42 give
            // "7class42". A non-empty value means this user has already seen the popup for this
            // class.
            String id = PreferencesUtils.getString(getContext(), userId + "class" + listBean.getId());
            if (listBean.getClassCodeMap() != null) {
                Logger.i(listBean.getClassCodeMap().getMobileUrlMap().getSmall());
                if (TextUtils.isEmpty(id)) {
                    // The marker is written before the popup is shown, so the popup appears only
                    // on the first tap for that user and class.
                    PreferencesUtils.putString(getContext(), userId + "class" + listBean.getId(), "class" + listBean.getId());
                    AddCodePop addCodePop = new AddCodePop(getContext(), listBean.getClassCodeMap().getMobileUrlMap().getSmall());
                    addCodePop.showPopupWindow();
                    // Navigation is deferred to dismissal, so the details screen opens only after
                    // the user closes the popup.
                    addCodePop.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // The class id is passed as a string together with the name and the
                            // small image URL, the same three extras used in the other two
                            // branches.
                            Bundle bundle =
                                    BundleFactory.builder()
                                            .putData(Constant.CLASS_ID_KEY, String.valueOf(listBean.getId()))
                                            .putData(Constant.CLASS_NAME, listBean.getName())
                                            .putData(Constant.USER_HEAD_URL, listBean.getImageMap().getMobileUrlMap().getSmall())
                                            .end();
                            startActivity(ClassDetailsActivity.class, bundle);
                        }
                    });
                } else {
                    Bundle bundle =
                            BundleFactory.builder()
                                    .putData(Constant.CLASS_ID_KEY, String.valueOf(listBean.getId()))
                                    .putData(Constant.CLASS_NAME, listBean.getName())
                                    .putData(Constant.USER_HEAD_URL, listBean.getImageMap().getMobileUrlMap().getSmall())
                                    .end();
                    startActivity(ClassDetailsActivity.class, bundle);
                }
            } else {
                // Classes with no code map skip the popup and go straight to details.
                Bundle bundle =
                        BundleFactory.builder()
                                .putData(Constant.CLASS_ID_KEY, String.valueOf(listBean.getId()))
                                .putData(Constant.CLASS_NAME, listBean.getName())
                                .putData(Constant.USER_HEAD_URL, listBean.getImageMap().getMobileUrlMap().getSmall())
                                .end();
                startActivity(ClassDetailsActivity.class, bundle);
            }
        } else {
            startActivity(LoginActivity.class, bundleHere);
        }

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        currentPage = 1;
        presenter.getClassAllList(null, currentPage);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the refresh layout there is nothing more to load, so it shows no
        // loading-more state.
        if (!presenter.isLoadMore) {
            return false;
        }
        // The page is incremented before the request. For example, page 1 becomes 2, and that
        // result is appended.
        currentPage++;
        presenter.getClassAllList(null, currentPage);
        return true;
    }

    @Override
    public void onAddClassSuccess(AddClassEntity addClassEntity) {
        showShortToast(addClassEntity.getMessage());
    }

    @Override
    public void unRegisterSomething() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void applyResult() {
        // Ends both indicators, for example when a request finishes without going through
        // showDataSuccess.
        classAllRefresh.endRefreshing();
        classAllRefresh.endLoadingMore();
    }

}
