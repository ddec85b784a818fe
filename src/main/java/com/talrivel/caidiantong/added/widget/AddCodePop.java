/*
 * Shows a popup with an image loaded from a URL and a cancel button; a long press downloads the
 * same image and saves it to the gallery. The constructor stores the URL before bindEvent runs, so
 * the display and the save both use it. Saving downloads and decodes on the IO scheduler, then
 * shows a result toast on the main thread.
 */
package com.talrivel.caidiantong.added.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.orhanobut.logger.Logger;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.util.FileUtil;
import com.talrivel.caidiantong.util.GlideUtil;
import com.talrivel.caidiantong.util.ToastUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.net.URL;

import razerdp.basepopup.BasePopupWindow;

public class AddCodePop extends BasePopupWindow {
    private ImageView addCodeCancel;
    private ImageView addCodeCode;
    /**
     * Image address given at construction; it is loaded into addCodeCode and reused by save on a
     * long press.
     */
    private String codeUrl;

    public AddCodePop(Context context, String codeUrl) {
        super(context);
        this.codeUrl = codeUrl;
        // codeUrl must already be set here, because bindEvent passes it to GlideUtil straight
        // away.
        bindEvent();
    }

    private void bindEvent() {
        addCodeCancel = (ImageView) findViewById(R.id.add_code_cancel);
        addCodeCode = (ImageView) findViewById(R.id.add_code_code);
        GlideUtil.loadImage(getContext(), codeUrl, addCodeCode);
        addCodeCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // The long press is attached to card_view, the animated card, not to the image view
        // itself.
        findViewById(R.id.card_view).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                save(getContext(), codeUrl);
                // Returning false leaves the long click unconsumed, per the Android listener
                // contract.
                return false;
            }
        });
    }

    /**
     * CheckResult is suppressed because the Disposable returned by subscribe is not kept.
     */
    @SuppressLint("CheckResult")
    private void save(Context context, String url) {
        // observeOn placed before map moves the download and decode onto an IO thread; just emits
        // on the caller's thread.
        Flowable.just(url)
                .observeOn(Schedulers.io())
                .map(new Function<String, Boolean>() {
                    @Override
                    public Boolean apply(String s) {
                        Bitmap image = null;
                        try {
                            URL url = new URL(s);
                            InputStream in = url.openStream();
                            image = BitmapFactory.decodeStream(in);
                            in.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Logger.i(e.getMessage());
                        }
                        return FileUtil.saveImageToGallery(context, image);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        ToastUtil.showShort("保存失败");
                    }
                })
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean b) {
                        if (b) {
                            ToastUtil.showShort("保存成功");
                        } else {
                            ToastUtil.showShort("保存失败");
                        }
                    }
                });
    }

    @Override
    protected Animation initShowAnimation() {
        return getDefaultScaleAnimation();
    }

    @Override
    public View getClickToDismissView() {
        // The cancel image is also handed to the base class as the click-to-dismiss view, on top
        // of its own listener.
        return addCodeCancel;
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_add_code);
    }

    @Override
    public View initAnimaView() {
        // card_view is the view the default scale animation is applied to when the popup shows.
        return findViewById(R.id.card_view);
    }
}
