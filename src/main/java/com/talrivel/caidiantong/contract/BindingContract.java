/*
 * Contract for third-party account binding: it queries bindings, binds by name, and unbinds with a
 * password. The view gets the type and name on bind, and the refreshed entity on unbind.
 */
package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.BindingEntity;

public interface BindingContract {
    interface View extends BaseViewI<BindingEntity> {
        void onBindingSuccess(String type, String name);

        void onUnBindingSuccess(BindingEntity bindingEntity, String type);
    }

    interface Presenter {
        void queryUserBundling();

        void bindingWith(String name);

        void unBinding(String appType, String password);
    }
}
