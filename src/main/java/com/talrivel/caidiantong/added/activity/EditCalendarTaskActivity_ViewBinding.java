/*
 * Connects an EditCalendarTaskActivity to the views of its layout and sends their clicks back to
 * it, then undoes that connection. The constructor finds each required view under the source view,
 * checks it against the widget type of the matching field and stores it there. The back, finish,
 * start and end views also get a debounced click listener, and each of these listeners calls the
 * activity's single onViewClicked with the view that was clicked. unbind clears the fields,
 * removes those four listeners and drops the activity, and it may run only once per binding.
 */
package com.talrivel.caidiantong.added.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.caidiantong.R;

public class EditCalendarTaskActivity_ViewBinding<T extends EditCalendarTaskActivity> implements Unbinder {
    /**
     * Held until unbind and set to null there; that null is how a second unbind is detected.
     */
    protected T target;

    /**
     * These four fields are kept only so unbind can remove the click listeners set on these views
     * in the constructor.
     */
    private View view2131296400;
    private View view2131296403;
    private View view2131296405;
    private View view2131296402;

    @UiThread
    public EditCalendarTaskActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.add_task_back, "field 'addTaskBack' and method 'onViewClicked'");
        target.addTaskBack = Utils.castView(view, R.id.add_task_back, "field 'addTaskBack'", ImageView.class);
        view2131296400 = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a quick double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four clickable views share this handler, so the activity tells them apart by
                // the view passed in.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_task_over, "field 'addTaskOver' and method 'onViewClicked'");
        target.addTaskOver = Utils.castView(view, R.id.add_task_over, "field 'addTaskOver'", TextView.class);
        view2131296403 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Title and content only take text input and get no listener, so unbind only has to null
        // their fields.
        target.addTaskTitle = Utils.findRequiredViewAsType(source, R.id.add_task_title, "field 'addTaskTitle'", EditText.class);
        target.addTaskContent = Utils.findRequiredViewAsType(source, R.id.add_task_content, "field 'addTaskContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.add_task_start, "field 'addTaskStart' and method 'onViewClicked'");
        target.addTaskStart = Utils.castView(view, R.id.add_task_start, "field 'addTaskStart'", TextView.class);
        view2131296405 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_task_end, "field 'addTaskEnd' and method 'onViewClicked'");
        target.addTaskEnd = Utils.castView(view, R.id.add_task_end, "field 'addTaskEnd'", TextView.class);
        view2131296402 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The reminder checkbox is bound without a click handler, and its checked state is read
        // from the field.
        target.addTaskRemind = Utils.findRequiredViewAsType(source, R.id.add_task_remind, "field 'addTaskRemind'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeated unbind fails here, before it would reach the listener fields that were
        // already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.addTaskBack = null;
        target.addTaskOver = null;
        target.addTaskTitle = null;
        target.addTaskContent = null;
        target.addTaskStart = null;
        target.addTaskEnd = null;
        target.addTaskRemind = null;

        // Removing each listener breaks the link from the view to its anonymous listener, which
        // holds the activity.
        view2131296400.setOnClickListener(null);
        view2131296400 = null;
        view2131296403.setOnClickListener(null);
        view2131296403 = null;
        view2131296405.setOnClickListener(null);
        view2131296405 = null;
        view2131296402.setOnClickListener(null);
        view2131296402 = null;

        // Cleared last, so the null check above marks this binding as used up.
        this.target = null;
    }
}
