/*
 * Defines the contract for checking preview listening of a material. The view receives an
 * ExamAudioBean.
 */
package com.talrivel.caidiantong.added.mvp;

import com.talrivel.caidiantong.added.bean.ExamAudioBean;
import com.talrivel.caidiantong.base.BaseViewI;

public interface ExamAudioContract {
    interface View extends BaseViewI<ExamAudioBean> {
    }

    interface Presenter {
        void checkPreviewListen(String materialId);
    }
}
