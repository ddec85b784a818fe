/*
 * Lists the user's gift cards page by page and activates a card from its number and password. Both
 * methods check connectivity, fill the shared ParameterUtils map with the user id and request
 * fields, sign it and subscribe through addSubscription. List responses are sorted into content,
 * end of list, empty first page or error. Activation results always restore the content view. The
 * user id comes from preferences once, at construction, with Constant.USERDEFAULTID as the
 * fallback.
 */
package com.talrivel.caidiantong.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.talrivel.caidiantong.base.BasePresenter;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.contract.GiftCardContract;
import com.talrivel.caidiantong.entity.GiftCardEntity;
import com.talrivel.caidiantong.model.GiftCardModel;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.NetWorkUtils;
import com.talrivel.caidiantong.util.ParameterUtils;
import com.talrivel.caidiantong.util.PreferencesUtils;

import io.reactivex.functions.Consumer;

import java.util.TreeMap;

public class GiftCardPresenter extends BasePresenter<GiftCardContract.View> implements GiftCardContract.Presenter {

    private Context mContext;
    private GiftCardModel couponModel;
    private String userId;

    public GiftCardPresenter(Context mContext) {
        this.mContext = mContext;
        couponModel = new GiftCardModel();
        // Read once here, so both requests in this instance use the same id even if preferences
        // change later.
        userId = String.valueOf(PreferencesUtils.getInt(mContext, Constant.USERIDKEY, Constant.USERDEFAULTID));
    }

    @Override
    public void getGiftCardList(String currentPage) {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showNetErrorView();
            return;
        }

        // Parsed after the connectivity check, so a non-numeric page throws NumberFormatException
        // only when online.
        final int page = Integer.parseInt(currentPage);

        //接口请求参数Map
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("currentPage", currentPage);
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        /**
         * @param userId   用户ID
         * @param authorization  验证码
         * @param sign 签名
         * @param timestamp  时间戳
         * @param currentPage    当前页
         */
        addSubscription(couponModel.getGiftCardDatas(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params),
                params.get(Constant.TIME_STAMP), userId, currentPage).subscribe(new Consumer<GiftCardEntity>() {
            @Override
            public void accept(GiftCardEntity giftCardEntity) throws Exception {
                // Page 1 with a null entity or an empty list shows the empty view. A later page
                // with a null entity calls applyResult. A later page with an entity but an empty
                // list falls through to showDataError.
                if (giftCardEntity.isSuccess() && giftCardEntity.getEntity() != null && (giftCardEntity.getEntity().getList().size() != 0)) {
                    mView.showContentView();
                    mView.showGiftCardData(giftCardEntity);
                } else if (giftCardEntity.isSuccess() && giftCardEntity.getEntity() == null && (page != 1)) {
                    mView.applyResult();
                } else if (giftCardEntity.isSuccess() && (giftCardEntity.getEntity() == null || (giftCardEntity.getEntity().getList().size() == 0)) && (page == 1)) {
                    mView.showEmptyView("暂时没有礼卡数据");
                } else {
                    mView.showDataError(giftCardEntity.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.e("zqerror", "获取礼卡列表异常:" + throwable.getMessage());
                // Every list failure shows the retry view, whatever the connectivity state.
                mView.showRetryView();
            }
        }));
    }

    /**
     * 激活礼卡
     */
    @Override
    public void activationCard(String clickType, String code, String codePwd) {
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            mView.showNetErrorView();
            return;
        }

        //接口请求参数Map
        ParameterUtils.resetParams();
        ParameterUtils.putParams("userId", userId);
        ParameterUtils.putParams("id", clickType);

        // These checks run after userId and id are already in the map. An early return leaves the
        // map partly filled, and every request here resets it before use.
        if (TextUtils.isEmpty(code)) {
            mView.showDataError("卡号不能为空!");
            mView.showContentView();
            return;
        }
        if (TextUtils.isEmpty(codePwd)) {
            mView.showDataError("密码不能为空!");
            mView.showContentView();
            return;
        }

        ParameterUtils.putParams("code", code);
        ParameterUtils.putParams("codePwd", codePwd);
        TreeMap<String, String> params = ParameterUtils.getParamsMap();
        /**
         * 使用激活礼卡
         *
         * @param userId   用户ID
         * @param authorization  验证码
         * @param sign 签名
         * @param timestamp  时间戳
         * @param codePwd      密码
         * @param code        卡号
         * @param id          激活类型
         */
        addSubscription(couponModel.activationCard(Address.AUTHORIZATION_CODE, ParameterUtils.getSign(params),
                params.get(Constant.TIME_STAMP), userId, clickType, code, codePwd).subscribe(new Consumer<GiftCardEntity>() {
            @Override
            public void accept(GiftCardEntity giftCardEntity) throws Exception {
                // Both outcomes restore the content view. Failure also shows the server's message.
                if (giftCardEntity.isSuccess()) {
                    mView.showDataSuccess(giftCardEntity);
                    mView.showContentView();
                } else {
                    mView.showDataError(giftCardEntity.getMessage());
                    mView.showContentView();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.e("zqerror", "激活礼卡异常:" + throwable.getMessage());
                // The throwable's message is both logged and shown to the user.
                mView.showDataError("激活礼卡异常:" + throwable.getMessage());
                mView.showContentView();
            }
        }));
    }
}
