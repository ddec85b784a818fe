/*
 * Connects ExamFreeTestPaperNextActivity to its layout. The constructor looks up four views by id
 * and stores them in the target's fields. It also routes clicks on the back and begin-exam views
 * to target.onViewClicked. unbind reverses all of this and may run only once.
 */
package com.talrivel.caidiantong.exam.acticity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.caidiantong.R;

public class ExamFreeTestPaperNextActivity_ViewBinding<T extends ExamFreeTestPaperNextActivity>implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    protected T target;

    /**
     * These fields hold the back and begin-exam views so unbind can remove their listeners.
     */
    private View view2131297266;
    private View view2131297267;

    @UiThread
    public ExamFreeTestPaperNextActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // error names the field given here.
        target.freeExamRecyclerView = Utils.findRequiredViewAsType(source, R.id.free_exam_RecyclerView, "field 'freeExamRecyclerView'", RecyclerView.class);
        target.examTotalNum=Utils.findRequiredViewAsType(source,R.id.exam_totalNum,"field 'examTotalNum'",TextView.class);
        target.examTotalNumSeek=Utils.findRequiredViewAsType(source,R.id.exam_totalNum_seek,"field 'examTotalNumSeek'", SeekBar.class);
        target.freeCardView=Utils.findRequiredViewAsType(source,R.id.free_card_view,"field 'freeCardView'", CardView.class);
        view = Utils.findRequiredView(source, R.id.freedom_back, "method 'onViewClicked'");
        view2131297266 = view;
        // DebouncingOnClickListener ignores a second click that arrives before the first has been
        // handled, so one tap cannot start two actions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.freedom_begin_exam, "method 'onViewClicked'");
        view2131297267 = view;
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
        // A second unbind throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.freeExamRecyclerView = null;
        target.examTotalNum=null;
        target.examTotalNumSeek=null;
        target.freeCardView=null;
        // Removing the listeners drops the anonymous classes that hold a reference to the
        // activity.
        view2131297266.setOnClickListener(null);
        view2131297266 = null;
        view2131297267.setOnClickListener(null);
        view2131297267 = null;
        this.target = null;
    }
}
