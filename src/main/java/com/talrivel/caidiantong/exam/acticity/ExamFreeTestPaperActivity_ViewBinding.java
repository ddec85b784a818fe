/*
 * Connects the activity's annotated fields and its click handler to views in the layout. The
 * constructor looks up each id in the source view, stores it in the target's field, and gives ten
 * views a listener that forwards to onViewClicked. It keeps its own references to those ten views
 * so unbind can detach their listeners, then clears every field so the activity no longer holds
 * the views.
 */
package com.talrivel.caidiantong.exam.acticity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.caidiantong.R;

public class ExamFreeTestPaperActivity_ViewBinding<T extends ExamFreeTestPaperActivity> implements Unbinder {
  /**
   * The activity being bound; it is set to null after unbind, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Click views are kept here only so unbind can remove their listeners; apart from
   * freedomNextStep, they are not fields of the activity.
   */
  private View freedomNextStepView;

  private View freedomBackView;

  private View fromErrorLlView;

  private View fromNeverDoLlView;

  private View fromNothingLlView;

  private View questionTypeUnlimitLlView;

  private View questionTypeRandomLlView;

  private View questionCustomLlView;

  private View userSubjectLlView;

  private View userProgramLlView;

  @UiThread
  public ExamFreeTestPaperActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.freeExamName = Utils.findRequiredViewAsType(source, R.id.free_exam_name, "field 'freeExamName'", EditText.class);
    target.fromError = Utils.findRequiredViewAsType(source, R.id.from_error, "field 'fromError'", CheckBox.class);
    target.fromNeverDo = Utils.findRequiredViewAsType(source, R.id.from_never_do, "field 'fromNeverDo'", CheckBox.class);
    target.fromNothing = Utils.findRequiredViewAsType(source, R.id.from_nothing, "field 'fromNothing'", CheckBox.class);
    target.freeExamTime = Utils.findRequiredViewAsType(source, R.id.free_exam_time, "field 'freeExamTime'", EditText.class);
    target.questionTypeUnlimit = Utils.findRequiredViewAsType(source, R.id.question_type_unlimit, "field 'questionTypeUnlimit'", CheckBox.class);
    target.questionTypeRandom = Utils.findRequiredViewAsType(source, R.id.question_type_random, "field 'questionTypeRandom'", CheckBox.class);
    target.questionCustom = Utils.findRequiredViewAsType(source, R.id.question_custom, "field 'questionCustom'", CheckBox.class);
    // freedomNextStep is both a field and a click target, so it is found once, cast into the
    // field, and given a listener.
    view = Utils.findRequiredView(source, R.id.freedom_next_step, "field 'freedomNextStep' and method 'onViewClicked'");
    target.freedomNextStep = Utils.castView(view, R.id.freedom_next_step, "field 'freedomNextStep'", TextView.class);
    freedomNextStepView = view;
    // DebouncingOnClickListener ignores further clicks until the next frame after one is handled,
    // so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These two labels only display text and get no listener.
    target.userSubjectName = Utils.findRequiredViewAsType(source, R.id.user_subject_name, "field 'userSubjectName'", TextView.class);
    target.userProgramName = Utils.findRequiredViewAsType(source, R.id.user_program_name, "field 'userProgramName'", TextView.class);
    // The remaining views are found only for their clicks; each forwards the clicked view, and
    // onViewClicked switches on its id.
    view = Utils.findRequiredView(source, R.id.freedom_back, "method 'onViewClicked'");
    freedomBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.from_error_ll, "method 'onViewClicked'");
    fromErrorLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.from_never_do_ll, "method 'onViewClicked'");
    fromNeverDoLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.from_nothing_ll, "method 'onViewClicked'");
    fromNothingLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.question_type_unlimit_ll, "method 'onViewClicked'");
    questionTypeUnlimitLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.question_type_random_ll, "method 'onViewClicked'");
    questionTypeRandomLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.question_custom_ll, "method 'onViewClicked'");
    questionCustomLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_subject_ll, "method 'onViewClicked'");
    userSubjectLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_program_ll, "method 'onViewClicked'");
    userProgramLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here because the target was cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every bound field is nulled so the activity no longer refers to its views; code that touches
    // them after unbind sees null.
    target.freeExamName = null;
    target.fromError = null;
    target.fromNeverDo = null;
    target.fromNothing = null;
    target.freeExamTime = null;
    target.questionTypeUnlimit = null;
    target.questionTypeRandom = null;
    target.questionCustom = null;
    target.freedomNextStep = null;
    target.userSubjectName = null;
    target.userProgramName = null;

    // Each listener is removed before its view reference is dropped, because the listener holds
    // the target.
    freedomNextStepView.setOnClickListener(null);
    freedomNextStepView = null;
    freedomBackView.setOnClickListener(null);
    freedomBackView = null;
    fromErrorLlView.setOnClickListener(null);
    fromErrorLlView = null;
    fromNeverDoLlView.setOnClickListener(null);
    fromNeverDoLlView = null;
    fromNothingLlView.setOnClickListener(null);
    fromNothingLlView = null;
    questionTypeUnlimitLlView.setOnClickListener(null);
    questionTypeUnlimitLlView = null;
    questionTypeRandomLlView.setOnClickListener(null);
    questionTypeRandomLlView = null;
    questionCustomLlView.setOnClickListener(null);
    questionCustomLlView = null;
    userSubjectLlView.setOnClickListener(null);
    userSubjectLlView = null;
    userProgramLlView.setOnClickListener(null);
    userProgramLlView = null;

    // Cleared last, which marks this binding as released for the check at the top.
    this.target = null;
  }
}
