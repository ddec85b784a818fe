/*
 * Scans a QR code from the camera preview and submits an offline course sign-in. initData attaches
 * the presenter and registers for surface callbacks; surfaceCreated opens the camera and starts a
 * preview that feeds each frame to onPreviewFrame, and surfaceDestroyed stops and releases it.
 * Each frame is decoded as a QR code, and its text is parsed as JSON into a CodeBean. On the first
 * success, frame delivery stops and a popup appears whose confirm action calls catalogOfflineSign
 * with the course and catalog ids. The presenter's result comes back through showDataSuccess,
 * which shows the message and closes the screen.
 */
package com.talrivel.caidiantong.added.activity;

import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.added.bean.CodeBean;
import com.talrivel.caidiantong.added.bean.CourseSignBean;
import com.talrivel.caidiantong.added.mvp.CourseSignContract;
import com.talrivel.caidiantong.added.mvp.CourseSignPresenter;
import com.talrivel.caidiantong.added.widget.FaceGiveCheckinPop;
import com.talrivel.caidiantong.base.BaseActivity;

public class SweepCodeActivity extends BaseActivity<CourseSignPresenter, CourseSignBean> implements CourseSignContract.View,
        SurfaceHolder.Callback, Camera.PreviewCallback {
    private Camera camera;

    @Override
    public CourseSignPresenter getPresenter() {
        return new CourseSignPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sweep_code;
    }

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    protected void initData() {
        // The presenter is attached before the surface callback is registered, so it is ready
        // before any frame can lead to catalogOfflineSign.
        mPresenter.attachView(this, this);
        ((SurfaceView) findViewById(R.id.sweep_code_surface)).getHolder().addCallback(this);
        findViewById(R.id.sweep_code_back).setOnClickListener(v -> finish());
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Camera.open() with no argument opens the first back-facing camera; it throws if the
            // camera is busy, or returns null if there is none. Either way control ends in the
            // catch, which shows a toast and leaves the screen without a preview.
            camera = Camera.open();
            // The 90° rotation affects only the displayed preview; frames passed to onPreviewFrame
            // keep the sensor's orientation.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            // Once this is set, onPreviewFrame runs for every preview frame on the thread that
            // opened the camera.
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            showShortToast("无法打开相机");
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            // The callback is cleared before release so that no frame arrives for a released
            // camera; camera is set to null so a later surfaceCreated opens a new one.
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        // The preview size gives the frame dimensions. The luminance source uses the whole frame
        // as its crop and reads the first width×height bytes as the Y plane, so a 1280×720 frame
        // uses its first 921,600 bytes.
        Camera.Size size = cam.getParameters().getPreviewSize();
        try {
            // QRCodeReader throws when a frame contains no code, which is the usual case; the
            // empty catch drops that frame, and scanning continues with the next one.
            String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(data,
                    size.width, size.height, 0, 0, size.width, size.height, false)))).getText();
            // If the text is not JSON that Gson can map to CodeBean, this also throws into the
            // catch, so such codes are skipped.
            CodeBean codeBean = new Gson().fromJson(text, CodeBean.class);
            // Stopping frame delivery keeps later frames from opening more popups for the same
            // code; the preview itself keeps running.
            cam.setPreviewCallback(null);
            FaceGiveCheckinPop checkinPop = new FaceGiveCheckinPop(this, codeBean);
            checkinPop.setOnActivationClickListener(() -> {
                // Both ids are taken from the decoded bean and sent as strings.
                mPresenter.catalogOfflineSign(String.valueOf(codeBean.getCourseOfflineId()), String.valueOf(codeBean.getCatalogId()));
                checkinPop.dismiss();
            });
            checkinPop.showPopupWindow();
        } catch (Exception e) {
        }
    }

    @Override
    public void showDataSuccess(CourseSignBean data) {
        // Shows the result's message, then closes the screen.
        showShortToast(data.getMessage());
        finish();
    }

    @Override
    protected void reloadActivity() {
    }

    @Override
    public void applyResult() {
    }
}
