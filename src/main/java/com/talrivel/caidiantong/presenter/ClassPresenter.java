/*
 * Presenter for the class screen that only creates a ClassModel and adds no methods beyond those
 * it inherits.
 */
package com.talrivel.caidiantong.presenter;

import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.contract.ClassContract;
import com.talrivel.caidiantong.model.ClassModel;

public class ClassPresenter extends BasePresenter<ClassContract.View> implements ClassContract.Presenter {
    ClassModel classModel = new ClassModel();
}
