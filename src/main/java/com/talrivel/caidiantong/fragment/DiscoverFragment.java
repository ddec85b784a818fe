/*
 * Shows the Discover tab: it sets the shared toolbar's title to 发现, hides its back arrow, and
 * turns taps on its entry rows into launches of other screens. DiscoverFragment_ViewBinding wires
 * the toolbar views and the row clicks. The other BaseFragment callbacks have empty bodies, so
 * this screen loads no data of its own.
 */
package com.talrivel.caidiantong.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.activity.InformationListActivity;
import com.talrivel.caidiantong.activity.TeacherActivity;
import com.talrivel.caidiantong.base.BaseFragment;
import com.talrivel.caidiantong.main.LiveListNewAct;

/**
 * 发现界面
 */

public class DiscoverFragment extends BaseFragment {
    @BindView(R.id.toolbar_public_title)
    TextView toolbarPublicTitle;
    @BindView(R.id.toolbar_public_back)
    ImageView toolbarPublicBack;

    @Override
    protected int injectTarget() {
        return 0;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_discover;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Writes to bound views, so it needs toolbarPublicTitle and toolbarPublicBack to have been
        // filled by the binding first.
        toolbarPublicTitle.setText("发现");
        toolbarPublicBack.setVisibility(View.GONE);
    }


    @Override
    public void applyResult() {

    }

    @Override
    protected void showFragment() {

    }

    @Override
    public void showDataSuccess(Object object) {

    }

    @Override
    public void showDataError(String value) {

    }

    @Override
    protected void doRetry() {

    }

    /**
     * Taps from all five rows arrive here through the binding class. The switch on view.getId()
     * picks the target Activity. For example, the live row starts LiveListNewAct with an explicit
     * Intent built from getContext().
     */
    @OnClick({R.id.ll_discover_course, R.id.ll_discover_live, R.id.ll_discover_more,
            R.id.ll_discover_news, R.id.ll_discover_teacher})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_discover_live:
                startActivity(new Intent(getContext(), LiveListNewAct.class));
                break;
            case R.id.ll_discover_news:
                startActivity(new Intent(getContext(), InformationListActivity.class));
                break;
            case R.id.ll_discover_teacher:
                startActivity(new Intent(getContext(), TeacherActivity.class));
                break;
        }
    }

}
