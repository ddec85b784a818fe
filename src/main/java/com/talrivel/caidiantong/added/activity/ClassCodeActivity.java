/*
 * Displays a card built from five intent extras: icon, title, topic, a code image address and info
 * text. A long press on the code image saves that image to the gallery. initData copies the extras
 * into fields and fills the views. The code string serves two purposes: it is the address Glide
 * loads for display, and it is the URL that save downloads on long press. The download runs off
 * the main thread with RxJava, and the result is reported with a toast.
 */
package com.talrivel.caidiantong.added.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.orhanobut.logger.Logger;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.FileUtil;
import com.talrivel.caidiantong.util.GlideUtil;
import com.talrivel.caidiantong.util.ToastUtil;
import com.talrivel.caidiantong.util.UriUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.net.URL;

public class ClassCodeActivity extends BaseActivity implements View.OnLongClickListener {
    @BindView(R.id.toolbar_public_back)
    ImageView toolbarPublicBack;
    @BindView(R.id.toolbar_public_title)
    TextView toolbarPublicTitle;
    @BindView(R.id.code_icon)
    SimpleDraweeView codeIcon;
    @BindView(R.id.code_name)
    TextView codeName;
    @BindView(R.id.code_topic)
    TextView codeTopic;
    @BindView(R.id.class_code)
    ImageView classCode;
    @BindView(R.id.code_info)
    TextView codeInfo;


    private String title;
    private String icon;
    private String topic;
    private String code;
    private String info;

    /**
     * Each value goes in as a string extra under its own key; a missing one comes back as null in
     * initData.
     */
    public static void start(Context context,String title, String icon,String topic, String code,String info){
        Intent intent = new Intent(context, ClassCodeActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("icon", icon);
        intent.putExtra("topic", topic);
        intent.putExtra("code", code);
        intent.putExtra("info", info);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        setStatusBarFullTransparent();
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        icon = intent.getStringExtra("icon");
        topic = intent.getStringExtra("topic");
        code = intent.getStringExtra("code");
        info = intent.getStringExtra("info");

        // The icon goes through UriUtils.getUri together with Constant.ONLINEPIC, while the code
        // address is passed to Glide unchanged.
        codeIcon.setImageURI(UriUtils.getUri(Constant.ONLINEPIC,icon));
        codeName.setText(title);
        codeTopic.setText(topic);
        GlideUtil.loadImage(this,code,classCode);
        codeInfo.setText(info);

        // The long-press listener is set by hand here, because the binding class only attaches
        // click listeners, and the click case for this image does nothing.
        classCode.setOnLongClickListener(this);
    }

    @OnClick({R.id.toolbar_public_back, R.id.class_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_public_back:
                finish();
                break;
            case R.id.class_code:

                break;
        }
    }

    @Override
    public boolean onLongClick(View view) {
        switch (view.getId()) {
            case R.id.class_code:
                save(this,code);
                break;
        }
        // Returning true consumes the long press, so the ordinary click listener on the same image
        // does not fire afterwards.
        return true;
    }


    @SuppressLint("CheckResult")
    private void save(final Context context, final String imageUrl){
        // The first observeOn moves the map step onto an IO thread, keeping the network read and
        // the file write off the main thread. The second observeOn brings the Boolean result back
        // to the main thread for the toasts.
        Flowable.just(imageUrl)
                .observeOn(Schedulers.io())
                .map(new Function<String, Boolean>() {
                    @Override
                    public Boolean apply(String s) throws Exception {
                        Bitmap image = null;
                        // A failed download is only logged. image stays null and is still passed
                        // to FileUtil.saveImageToGallery, whose Boolean result decides which toast
                        // appears.
                        try {
                            URL url = new URL(s);
                            InputStream in = url.openStream();
                            image = BitmapFactory.decodeStream(in);
                            in.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Logger.i(e.getMessage());
                        }
                        return FileUtil.saveImageToGallery(context,image);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showShort("保存失败");
                    }
                })
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if(aBoolean){
                            ToastUtil.showShort("保存成功");
                        }else {
                            ToastUtil.showShort("保存失败");
                        }
                    }
                });
    }


    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_code;
    }

    @Override
    public void applyResult() {

    }

    @Override
    public void showDataSuccess(Object obj) {

    }
}
