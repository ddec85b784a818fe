package com.talrivel.caidiantong.contract;

import com.talrivel.caidiantong.base.BaseViewI;
import com.talrivel.caidiantong.entity.GiftCardEntity;

public interface GiftCardContract {

    interface View extends BaseViewI<GiftCardEntity> {

        /**
         * Receives the same entity type as the base payload.
         */
        void showGiftCardData(GiftCardEntity data);
    }

    interface Presenter {

        void getGiftCardList(String currentPage);

        /**
         * Activation needs the card type, the code and the code password together.
         */
        void activationCard(String clickType, String code, String codePwd);
    }
}
