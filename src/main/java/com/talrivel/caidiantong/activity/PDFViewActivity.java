/*
 * Downloads a PDF from the URL given in the intent, saves it in the app's external cache directory
 * and shows it in a PDF view, with the intent's name as the title. OkHttp's enqueue runs the
 * download on a background thread, so both callbacks use runOnUiThread before touching views or
 * showing a toast. Each load writes a new file named after the current time. Nothing here deletes
 * earlier files. A failed request, any exception while writing and a render error in the viewer
 * all show the same failure toast.
 */
package com.talrivel.caidiantong.activity;

import android.support.annotation.NonNull;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.github.barteksc.pdfviewer.PDFView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PDFViewActivity extends BaseActivity {
    @BindView(R.id.change_user_title_back)
    ImageView changeUserTitleBack;
    @BindView(R.id.change_user_title_tv)
    TextView changeUserTitleTv;
    @BindView(R.id.pdfView)
    PDFView pdfView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pdf_view;
    }

    @Override
    protected void initData() {
        // The back view finishes the screen and then reports the click to the analytics helper.
        changeUserTitleBack.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Both extras are read by the literal keys "PDF_URL" and "PDF_NAME", so the caller must
        // use these same strings.
        String pdf_url=getIntent().getStringExtra("PDF_URL");
        String pdf_name=getIntent().getStringExtra("PDF_NAME");
        changeUserTitleTv.setText(pdf_name);

        final Request request = new Request.Builder().url(pdf_url).build();
        final Call call = new OkHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // 下载失败回调
                runOnUiThread(() -> ToastUtil.showShort("加载失败"));
                e.printStackTrace();
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // 写文件
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len;
                FileOutputStream fos = null;

                    try {
                        // The name is the local time as 14 digits, from year down to second, plus
                        // ".pdf". Two loads in the same second therefore share a name, and the
                        // later one overwrites the earlier file.
                        File file =new File(PDFViewActivity.this.getExternalCacheDir(),
                                DateFormat.format("yyyyMMddHHmmss", Calendar.getInstance(Locale.CHINA)) + ".pdf");
                        is = response.body().byteStream();
                        // 文件的总长度
                        long total = response.body().contentLength();
                        fos = new FileOutputStream(file);

                        // The body is copied in chunks of at most 2048 bytes. For example, a
                        // 5000-byte body may arrive as 2048, 2048 and 904 bytes, and the loop
                        // stops when read returns -1.
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                        }
                        fos.flush();
                        // The view is loaded only after the whole file is written and flushed, so
                        // it never reads a partial file, and on the UI thread.
                        runOnUiThread(() -> pdfView.fromFile(file)
                                .enableSwipe(true) // allows to block changing pages using swipe
                                .swipeHorizontal(false)
                                .enableDoubletap(true)
                                .defaultPage(0)
                                .onError(t -> ToastUtil.showShort("加载失败"))
                                .enableAnnotationRendering(false) // render annotations (such as comments, colors or forms)
                                .password(null)
                                .scrollHandle(null)
                                .enableAntialiasing(true) // improve rendering a little bit on low-res screens
                                // spacing between pages in dp. To define spacing color, set view background
                                .spacing(0)

                                .load());
                    } catch (Exception e) {
                        // Any exception while opening the body, creating the file or copying ends
                        // here, and the viewer is then never loaded.
                        runOnUiThread(() -> ToastUtil.showShort("加载失败"));
                        e.printStackTrace();
                    } finally {
                        // Both streams are closed in finally whether or not the copy worked. An
                        // exception while closing is ignored because success or failure has
                        // already been reported.
                        if (is != null) {
                            try {
                                is.close();
                            } catch (IOException ignored) {
                            }
                        }
                        if (fos != null) {
                            try {
                                fos.close();
                            } catch (IOException ignored) {
                            }
                        }
                    }
            }
        });

    }

    @Override
    public void applyResult() {

    }

    @Override
    public void showDataSuccess(Object data) {

    }

    @Override
    public void showDataError(String errorMsg) {

    }

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    protected void reloadActivity() {

    }

}
