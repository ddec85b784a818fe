/*
 * Groups a presenter that loads a page of coupons with a view typed on CouponEntity that also has
 * its own method for coupon data.
 */
package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.CouponEntity;

public interface CouponContract {
    interface View extends BaseViewI<CouponEntity> {
        void showCouponData(CouponEntity entity);
    }

    interface Presenter {
        void getCouponList(String currentPage);
    }
}
