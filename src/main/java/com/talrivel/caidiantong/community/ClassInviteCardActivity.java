/*
 * Shows an invite card for a class: the class name from the intent, the user's name and avatar
 * from preferences, and a QR code built from the link that was passed in. A long press on the QR
 * code vibrates briefly and saves a capture of the whole window as a JPEG in an images folder in
 * external storage, then adds it to the system gallery. The screen loads no remote data, so the
 * base class data callbacks are left empty.
 */
package com.talrivel.caidiantong.community;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.PreferencesUtils;
import com.talrivel.caidiantong.util.QRCodeUtil;
import com.talrivel.caidiantong.util.ToastUtil;
import com.talrivel.caidiantong.util.UriUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ClassInviteCardActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.QR_code)
    ImageView QRCode;
    @BindView(R.id.class_name)
    TextView className;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_head)
    SimpleDraweeView userHead;

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_invite_card;
    }

    @Override
    protected View injectTarget() {
        // No view is given to the base class as an injection target.
        return null;
    }

    @Override
    protected void initData() {
        setStatusBarWithColor(Color.parseColor("#DE9F1B"));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            className.setText(bundle.getString(Constant.CLASS_NAME));
        }
        userName.setText(PreferencesUtils.getString(this, Constant.USER_NAME_KEY));
        userHead.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, PreferencesUtils.getString(this, Constant.USER_HEAD_URL)));
        titleBack.setOnClickListener(view -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        if (bundle != null) {
            // Encodes the passed URL as a QR bitmap; without extras the image view keeps its
            // layout content.
            Bitmap bitmap = QRCodeUtil.createQRCodeBitmap(bundle.getString(Constant.URL), 400);
            QRCode.setImageBitmap(bitmap);
        }
        QRCode.setOnLongClickListener(v -> {
            Vibrator vib = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            // The pattern waits 0 ms, then vibrates for 100 ms, and a repeat index of -1 plays it
            // only once.
            vib.vibrate(new long[]{0, 100}, -1);
            saveImageToGallery();
            // Returning false leaves the long press unconsumed.
            return false;
        });
    }

    public void saveImageToGallery() {
        // 首先保存图片
        View view = getWindow().getDecorView();
        // The decor view's drawing cache captures the whole window, so the saved image is the full
        // card and not only the QR code.
        view.setDrawingCacheEnabled(true);
        Bitmap bitmap = view.getDrawingCache();
        File appDir = new File(Environment.getExternalStorageDirectory(), "images");
        if (!appDir.exists()) {
            //创建文件夹
            appDir.mkdir();
        }
        // The file name is fixed, so each save overwrites the previous card.
        String fileName = "\u73ed\u7ea7\u9080\u8bf7\u5361.jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // 100 is the highest JPEG quality.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        // 其次把文件插入到系统图库
        try {
            // Runs only when the file write succeeded; otherwise the method has already returned
            // without the success toast.
            MediaStore.Images.Media.insertImage(getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // This toast is shown even when the gallery insert above threw, because that exception is
        // only logged.
        ToastUtil.showShort("\u4fdd\u5b58\u6210\u529f\uff01");


    }

    @Override
    public void showDataSuccess(Object data) {

    }


    @Override
    protected void reloadActivity() {

    }

    @Override
    public void applyResult() {

    }

}
