/*
 * Builds a shareable card from a topic and can save a screenshot of it to the device gallery.
 */
package com.talrivel.caidiantong.community;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.MediaStore;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.entity.TopicEntity;
import com.talrivel.caidiantong.util.QRCodeUtil;

public class ClassScreenShotActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_screen_shot;
    }

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    protected void initData() {
        // Requires a TopicEntity under "topicData"; if it is missing, the cast result is null and
        // the dereference throws. The content is rendered as HTML, and the QR code encodes the
        // "shareUrl" extra at size 400.
        TopicEntity.EntityBean.TopicBean topic = ((TopicEntity) getIntent().getSerializableExtra("topicData")).getEntity().getTopic();
        ((TextView) findViewById(R.id.screen_shot_title)).setText(topic.getTitle());
        ((TextView) findViewById(R.id.screen_shot_content)).setText(Html.fromHtml(topic.getContent()));
        ((ImageView) findViewById(R.id.screen_shot_qr)).setImageBitmap(QRCodeUtil.createQRCodeBitmap(getIntent().getStringExtra("shareUrl"), 400));
        findViewById(R.id.screen_shot_back).setOnClickListener(v -> finish());
        findViewById(R.id.screen_shot_save).setOnClickListener(v -> {
            // Captures the whole decor view, not only the card area, into an ARGB_8888 bitmap
            // sized to the view. This needs the view to be laid out, since a zero width or height
            // makes createBitmap throw.
            View card = getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(card.getWidth(), card.getHeight(), Bitmap.Config.ARGB_8888);
            card.draw(new Canvas(bitmap));
            // insertImage returns null on failure, which shows the failure toast. The topic title
            // becomes the image title.
            String savedUri = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, topic.getTitle(), null);
            if (savedUri == null) {
                showShortToast("保存失败！");
                return;
            }
            showShortToast("保存成功！");
        });
    }

    @Override
    protected void reloadActivity() {
    }

    @Override
    public void applyResult() {
    }

    @Override
    public void showDataSuccess(Object data) {
    }
}
