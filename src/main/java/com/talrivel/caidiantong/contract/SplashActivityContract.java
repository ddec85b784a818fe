/*
 * Declares splash roles where only the presenter has a method, checkService.
 */
package com.talrivel.caidiantong.contract;

public interface SplashActivityContract {


    interface Model {

    }

    interface View {

    }

    interface Presenter {

        void checkService();

    }

}
