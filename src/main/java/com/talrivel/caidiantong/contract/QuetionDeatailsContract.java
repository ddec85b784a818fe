/*
 * Declares the model, presenter and view roles for liking a question; the model answers through an
 * AddLikedCallback, and the view shows success or failure text.
 */
package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.model.QuetionDeatailsModel;

public interface QuetionDeatailsContract {
    interface Model {
        void addLiked(int questionId, int userId, QuetionDeatailsModel.AddLikedCallback addLikedCallback);
    }

    /**
     * 介绍者
     */
    interface Presenter {
        void addLiked(int questionId, int userId);
    }

    interface View {

        void showSucces(String responseInfo);

        void showFails(String responseInfo);

    }
}
