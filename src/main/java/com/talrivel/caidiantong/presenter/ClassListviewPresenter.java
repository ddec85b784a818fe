/*
 * Binds a BGARefreshLayout and a RecyclerView, loads the hot class list into the view, and flips a
 * row's membership flag locally when its join button is tapped. The constructor installs the
 * refresh header and registers this presenter as the layout's delegate. Pull-to-refresh only ends
 * the animation after two seconds without reloading, and load-more is always declined.
 */
package com.talrivel.caidiantong.presenter;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.adapter.ClassListviewAdapter;
import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.contract.ClassListviewContract;
import com.talrivel.caidiantong.entity.HotClassList;
import com.talrivel.caidiantong.model.ClassListviewModel;
import com.talrivel.caidiantong.util.RefreshUtil;
import com.talrivel.caidiantong.util.SnackbarUtil;

import io.reactivex.functions.Consumer;

public class ClassListviewPresenter extends BasePresenter implements ClassListviewContract.Presenter,
        BaseQuickAdapter.OnItemChildClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    String TAG = "zqerror";
    /**
     * Created with the presenter; supplies the hot class list observable.
     */
    private ClassListviewModel classListviewModel = new ClassListviewModel();
    private BGARefreshLayout bgaRefreshLayout;
    private RecyclerView recyclerView;

    /**
     * Both views must be non-null, since the constructor configures them immediately.
     */
    public ClassListviewPresenter(BGARefreshLayout bgaRefreshLayout, RecyclerView recyclerView) {
        this.bgaRefreshLayout = bgaRefreshLayout;
        this.recyclerView = recyclerView;

        bgaRefreshLayout.setRefreshViewHolder(RefreshUtil.getRefreshHolder(true));
        bgaRefreshLayout.setDelegate(this);

        // The cast only succeeds while the RecyclerView uses a SimpleItemAnimator, such as the
        // default animator; turning off change animations stops a toggled row from cross-fading
        // when notifyItemChanged redraws it.
        recyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);


    }

    @Override
    public void findClassListviewData(int currentPage) {
        // Without network the method returns before the loading view is shown, so the view is left
        // as it was.
        if (!checkNetWork(context)) return;
        mView.showLoadingView();
        addSubscription(classListviewModel.getClassListviewData(currentPage).subscribe(new Consumer<HotClassList>() {
            @Override
            public void accept(HotClassList hotClassList) throws Exception {
                // A failure response or a null group list hides the loading view and reports an
                // error.
                if (hotClassList.isSuccess() && hotClassList.getEntity().getHotGroupList() != null) {
                    mView.showDataSuccess(hotClassList.getEntity().getHotGroupList());
                } else {
                    mView.showContentView();
                    mView.showDataError("获取数据失败");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A thrown error restores the content view and shows the throwable's text as the
                // message.
                mView.showContentView();
                mView.showDataError(throwable.toString());
            }
        }));
    }


    /**
     * Only the join_class button is handled: a snackbar shows the row position, and the row's
     * member flag flips locally, 1 to 0 and any other value to 1. Only that row is redrawn, and no
     * join request is sent.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.join_class:
                SnackbarUtil.ShortSnackbar(view, String.valueOf(position), 2).show();


                ClassListviewAdapter classListviewAdapter = (ClassListviewAdapter) adapter;
                int state = classListviewAdapter.getData().get(position).getWhetherTheMembers();
                classListviewAdapter.getData().get(position).setWhetherTheMembers(state == 1 ? 0 : 1);
                adapter.notifyItemChanged(position);

                break;


        }
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The handler uses the looper of the calling thread, and the refresh indicator is
        // dismissed after 2000 ms; no data is reloaded.
        new Handler().postDelayed(() -> bgaRefreshLayout.endRefreshing(), 2000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the refresh layout not to start a load-more.
        return false;
    }
}
