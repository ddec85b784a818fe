/*
 * Binds PublishTopicActivity's annotated view fields to views in a layout and releases them again.
 * The constructor looks up each of the ten ids in source, failing with the quoted field name if a
 * view is missing or has the wrong type. unbind nulls the same fields and then drops the target,
 * so a second unbind throws IllegalStateException.
 */
package com.talrivel.caidiantong.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.talrivel.caidiantong.R;

/**
 * Generic over subclasses of the activity, so the same binder fills fields they inherit.
 */
public class PublishTopicActivity_ViewBinding<T extends PublishTopicActivity> implements Unbinder {
    protected T target;

    @UiThread
    public PublishTopicActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Every lookup is required. R.id.type here is resolved in the activity's layout,
        // separately from the R.id.type title that each picker finds in its own inflated layout.
        target.wordNum = Utils.findRequiredViewAsType(source, R.id.word_num, "field 'wordNum'", TextView.class);
        target.contentWordNum = Utils.findRequiredViewAsType(source, R.id.content_word_num, "field 'contentWordNum'", TextView.class);
        target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
        target.inputTitle = Utils.findRequiredViewAsType(source, R.id.input_title, "field 'inputTitle'", EditText.class);
        target.inputContent = Utils.findRequiredViewAsType(source, R.id.input_content, "field 'inputContent'", EditText.class);
        target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
        target.power = Utils.findRequiredViewAsType(source, R.id.power, "field 'power'", TextView.class);
        target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
        target.addImg = Utils.findRequiredViewAsType(source, R.id.add_img, "field 'addImg'", ImageView.class);
        target.putTopicImgSet = Utils.findRequiredViewAsType(source, R.id.put_topic_imgSet, "field 'putTopicImgSet'", BGASortableNinePhotoLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Because target is cleared last, any repeat call hits this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.wordNum = null;
        target.contentWordNum = null;
        target.submit = null;
        target.inputTitle = null;
        target.inputContent = null;
        target.type = null;
        target.power = null;
        target.comment = null;
        target.addImg = null;
        target.putTopicImgSet = null;

        this.target = null;
    }
}
