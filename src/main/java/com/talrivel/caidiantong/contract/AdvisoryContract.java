/*
 * Contract for the advisory screen. It adds nothing beyond BaseViewI typed to AdvisoryEntity, and
 * the presenter declares no methods.
 */
package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.AdvisoryEntity;

public interface AdvisoryContract {
    interface View extends BaseViewI<AdvisoryEntity> {
    }

    interface Presenter {
    }
}
