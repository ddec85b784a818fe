/*
 * Shows a screen with two tabs, coupons and gift cards. Each tab is a fragment paged in a
 * ViewPager under a SlidingTabLayout, and a back button closes the activity. initView builds the
 * tab titles and fragments and passes them to the adapter. The other BaseActivity hooks are left
 * empty, and injectTarget returns null.
 */
package com.talrivel.caidiantong.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.adapter.StudyTabFragmentAdapter;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.fragment.CouponFragment;
import com.talrivel.caidiantong.fragment.GiftCardFragment;

import java.util.ArrayList;

public class CouponActivity extends BaseActivity {


    @BindView(R.id.my_coupon_back)
    ImageView myCouponBack;
    @BindView(R.id.coupon_tablayout)
    SlidingTabLayout couponTablayout;
    @BindView(R.id.coupon_viewpager)
    ViewPager couponViewpager;
    /**
     * The titles and fragments are added in the same order, so a title's index matches its
     * fragment's: index 0 is the first coupons string and CouponFragment, index 1 is the second
     * string and GiftCardFragment.
     */
    private ArrayList titleNameList, fmList;
    private StudyTabFragmentAdapter studyTabFragmentAdapter;

    @Override
    protected void initView() {
        initTablayout();
    }

    private void initTablayout() {
        // R.array.coupons must hold at least two entries, or the indexing below throws
        // ArrayIndexOutOfBoundsException.
        String[] couponArray = getResources().getStringArray(R.array.coupons);
        titleNameList = new ArrayList();
        titleNameList.add(couponArray[0]);
        titleNameList.add(couponArray[1]);
        fmList = new ArrayList();
        fmList.add(new CouponFragment());
        fmList.add(new GiftCardFragment());
        if (studyTabFragmentAdapter == null) {
            studyTabFragmentAdapter = new StudyTabFragmentAdapter(getSupportFragmentManager(), fmList, titleNameList);
        }
        couponViewpager.setAdapter(studyTabFragmentAdapter);
        // The tab layout reads its tabs from the pager's adapter, so this call has to come after
        // setAdapter.
        couponTablayout.setViewPager(couponViewpager);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    public void showDataSuccess(Object gsonObject) {

    }

    @Override
    public void showDataError(String errorInfo) {

    }

    /**
     * Bound to the back button by CouponActivity_ViewBinding. It takes no argument because it
     * serves only this one view.
     */
    @OnClick(R.id.my_coupon_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    public void applyResult() {

    }
}
