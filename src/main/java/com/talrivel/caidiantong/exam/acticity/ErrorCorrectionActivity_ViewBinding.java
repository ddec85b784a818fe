/*
 * Binds three views of an ErrorCorrectionActivity layout into its fields and routes clicks on the
 * back and submit views to onViewClicked(View) through debouncing listeners. Two fields keep the
 * clicked views so unbind can detach their listeners. unbind then nulls the activity's fields and
 * its own target, and calling it again throws IllegalStateException.
 */
package com.talrivel.caidiantong.exam.acticity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.talrivel.caidiantong.R;

public class ErrorCorrectionActivity_ViewBinding<T extends ErrorCorrectionActivity> implements Unbinder {
    protected T target;

    private View view2131298022;
    private View view2131298021;

    @UiThread
    public ErrorCorrectionActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not the given class;
        // the string names the field in that error.
        target.errorCorrectionDescribe = Utils.findRequiredViewAsType(source, R.id.error_correction_describe, "field 'errorCorrectionDescribe'", EditText.class);
        target.errorCorrectionImgSet = Utils.findRequiredViewAsType(source, R.id.error_correction_imgSet, "field 'errorCorrectionImgSet'", BGASortableNinePhotoLayout.class);
        target.errorCorrectionUserNum = Utils.findRequiredViewAsType(source, R.id.error_correction_userNum, "field 'errorCorrectionUserNum'", EditText.class);
        view = Utils.findRequiredView(source, R.id.put_question_back, "method 'onViewClicked'");
        view2131298022 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so the shared onViewClicked can tell back from
                // submit by its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.put_error_question_btn, "method 'onViewClicked'");
        view2131298021 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // The activity's view fields are nulled so it no longer holds the unbound views.
        target.errorCorrectionDescribe = null;
        target.errorCorrectionImgSet = null;
        target.errorCorrectionUserNum = null;

        view2131298022.setOnClickListener(null);
        view2131298022 = null;
        view2131298021.setOnClickListener(null);
        view2131298021 = null;

        this.target = null;
    }
}
