/*
 * Declares a course search by keyword: the model's findCourse reports through a SearchCallback,
 * and the view gets either the raw response string or a fault message.
 */
package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.model.SearchModel;

public interface SearchContract {

    /**
     * 模型层
     */
    interface Model {

        void findCourse(String keyWord, SearchModel.SearchCallback searchCallback);
    }

    /**
     * 中介者
     */
    interface Presenter {

        void findCourse(String keyWord);

    }

    interface View {

        void fault(String responseInfo);

        void searchCallback(String responseInfo);

    }

}
