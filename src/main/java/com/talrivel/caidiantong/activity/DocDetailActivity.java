/*
 * Read-only article page: the title, a "time  N人学习" line (N people studying, 0 if the count extra
 * is missing) and the HTML body all come from intent extras. The body is rendered into a TextView
 * by RichText with autoFix on. The back button closes the screen.
 */
package com.talrivel.caidiantong.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.util.Constant;
import com.zzhoujay.richtext.RichText;

public class DocDetailActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_doc_detail;
    }

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.doc_detail_title)).setText(intent.getStringExtra(Constant.COURSE_NAME));
        ((TextView) findViewById(R.id.doc_detail_info)).setText(intent.getStringExtra(Constant.COURSE_TIME) + "  "
                + intent.getIntExtra(Constant.COURSE_STU_NUM, 0) + "人学习");
        RichText.fromHtml(intent.getStringExtra(Constant.COURSE_CONTENT)).autoFix(true).into((TextView) findViewById(R.id.doc_detail_content));
        findViewById(R.id.doc_detail_back).setOnClickListener(v -> finish());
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
