/*
 * Binds one order line item inside the nested order list: price first, then a type label, the name
 * and, for some types, a cover image. The shop-type string selects the branch. Only COURSE, BOOK
 * and OFFLINE show order_simg and load an image URL, each from a different nested shop object.
 */
package com.talrivel.caidiantong.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.entity.MyOrderEntity;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.UriUtils;

import java.util.List;

public class MyOrderChildAdapter extends BaseQuickAdapter<MyOrderEntity.EntityBean.ListBean.OrderDetailsListBean, BaseViewHolder> {
    public MyOrderChildAdapter(@LayoutRes int layoutResId, @Nullable List<MyOrderEntity.EntityBean.ListBean.OrderDetailsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderEntity.EntityBean.ListBean.OrderDetailsListBean item) {
        // The price is set before the type check, so it shows even when the type matches no
        // branch.
        helper.setText(R.id.order_price, String.valueOf(item.getPrice()));
        String type = item.getShopType();
        // Types are matched exactly, and a null type throws NullPointerException here. An
        // unmatched type sets neither the label nor the name.
        if (type.equals("QA")) {
           // Concatenating with "" turns a null name into the text "null". COURSE and OFFLINE pass
           // the name unchanged instead.
           helper.setText(R.id.order_type,"问答").setText(R.id.order_name, item.getShopName()+"").setGone(R.id.order_simg,false);
        } else if (type.equals("COURSE")){
            helper.setText(R.id.order_type,"课程").setText(R.id.order_name, item.getShopName()).setGone(R.id.order_simg,true);
            SimpleDraweeView simg = helper.getView(R.id.order_simg);
            // The URL comes from shop.course, and this method has no try block. A null anywhere
            // along this chain throws and ends the bind.
            simg.setImageURI(UriUtils.getUri(Constant.ONLINEPIC,item.getShop().getCourse().getImageMap().getMobileUrlMap().getLarge()));
        } else if (type.equals("EXAM")){
            helper.setText(R.id.order_type,"考试").setText(R.id.order_name, item.getShopName()+"").setGone(R.id.order_simg,false);
        } else if (type.equals("ATTEND")){
            helper.setText(R.id.order_type,"围观").setText(R.id.order_name, item.getShopName()+"").setGone(R.id.order_simg,false);
        } else if (type.equals("MEMBER")){
            helper.setText(R.id.order_type,"会员").setText(R.id.order_name, item.getShopName()+"").setGone(R.id.order_simg,false);
        } else if (type.equals("ACCOUNT")){
            helper.setText(R.id.order_type,"充值").setText(R.id.order_name, item.getShopName()+"").setGone(R.id.order_simg,false);
        }else if (type.equals("BOOK")){
            helper.setText(R.id.order_type,"图书").setText(R.id.order_name, item.getShopName()+"").setGone(R.id.order_simg,true);
            SimpleDraweeView simg = helper.getView(R.id.order_simg);
            // BOOK reads its cover from shop.book, using the same ONLINEPIC prefix as the course
            // branch.
            simg.setImageURI(UriUtils.getUri(Constant.ONLINEPIC,item.getShop().getBook().getImageMap().getMobileUrlMap().getLarge()));
        }else if (type.equals("OFFLINE")){
            helper.setText(R.id.order_type,"线下课").setText(R.id.order_name, item.getShopName()).setGone(R.id.order_simg,true);
            SimpleDraweeView simg = helper.getView(R.id.order_simg);
            // OFFLINE reads its cover from shop.courseOffline. Each image type has its own nested
            // object in the shop.
            simg.setImageURI(UriUtils.getUri(Constant.ONLINEPIC,item.getShop().getCourseOffline().getImageMap().getMobileUrlMap().getLarge()));
        }
    }
}
