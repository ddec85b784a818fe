/*
 * Connects ExamBeginAcitivity to its layout. The constructor finds views by id, assigns seven of
 * them to the activity's fields, and gives seven views a debouncing click listener that passes the
 * clicked view to the single onViewClicked method. The setting, answer-time, true-answer-time and
 * change-answer views are both fields and click targets. The back, question-card and put-question
 * views are click targets only. unbind clears every field and listener.
 */
package com.talrivel.caidiantong.exam.acticity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.caidiantong.R;

public class ExamBeginAcitivity_ViewBinding<T extends ExamBeginAcitivity> implements Unbinder {
	protected T target;

	/**
	 * Each holds one clickable view so unbind can detach its listener, paired as set up in the
	 * constructor.
	 */
	private View view2131297087;
	private View view2131297015;
	private View view2131297062;
	private View view2131297021;
	private View view2131297016;
	private View view2131297103;
	private View view2131297061;

	/**
	 * Lookups run in the order written, and the first missing or mistyped id throws, naming the
	 * field or method it was for, so later fields stay unset. Every listener is a
	 * DebouncingOnClickListener, which suppresses rapid repeat clicks so a double tap does not
	 * reach onViewClicked twice.
	 */
	@UiThread
	public ExamBeginAcitivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		target.examTitleName = Utils.findRequiredViewAsType(source, R.id.exam_titleName, "field 'examTitleName'", TextView.class);
		view = Utils.findRequiredView(source, R.id.exam_setting, "field 'examSetting' and method 'onViewClicked'");
		target.examSetting = Utils.castView(view, R.id.exam_setting, "field 'examSetting'", ImageView.class);
		view2131297087 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.examViewpager = Utils.findRequiredViewAsType(source, R.id.exam_viewpager, "field 'examViewpager'", ViewPager.class);
		view = Utils.findRequiredView(source, R.id.exam_answer_time, "field 'examAnswerTime' and method 'onViewClicked'");
		target.examAnswerTime = Utils.castView(view, R.id.exam_answer_time, "field 'examAnswerTime'", TextView.class);
		view2131297015 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.exam_true_answer_time, "field 'examTrueAnswerTime' and method 'onViewClicked'");
		target.examTrueAnswerTime = Utils.castView(view, R.id.exam_true_answer_time, "field 'examTrueAnswerTime'", TextView.class);
		view2131297103 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// bottomBtn is looked up but gets no listener; it is only a field the activity can show or
		// hide.
		target.bottomBtn = Utils.findRequiredViewAsType(source, R.id.exam_bottom_btn, "field 'bottomBtn'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.exam_change_answer, "field 'examChangeAnswer' and method 'onViewClicked'");
		target.examChangeAnswer = Utils.castView(view, R.id.exam_change_answer, "field 'examChangeAnswer'", LinearLayout.class);
		view2131297021 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// The back view is not stored in an activity field; only its listener is needed, and the
		// view is kept here for unbind.
		view2131297016 = Utils.findRequiredView(source, R.id.exam_back, "method 'onViewClicked'");
		view2131297016.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view2131297062 = Utils.findRequiredView(source, R.id.exam_question_card, "method 'onViewClicked'");
		view2131297062.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view2131297061 = Utils.findRequiredView(source, R.id.exam_put_question, "method 'onViewClicked'");
		view2131297061.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	/**
	 * A second call throws IllegalStateException because target is null after the first. Otherwise
	 * the activity's fields are nulled first and then each listener is removed, breaking the
	 * references from the views back to the activity.
	 */
	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.examTitleName = null;
		target.examSetting = null;
		target.examViewpager = null;
		target.examAnswerTime = null;
		target.examTrueAnswerTime = null;
		target.bottomBtn = null;
		target.examChangeAnswer = null;

		view2131297087.setOnClickListener(null);
		view2131297087 = null;
		view2131297015.setOnClickListener(null);
		view2131297015 = null;
		view2131297103.setOnClickListener(null);
		view2131297103 = null;
		view2131297021.setOnClickListener(null);
		view2131297021 = null;
		view2131297016.setOnClickListener(null);
		view2131297016 = null;
		view2131297062.setOnClickListener(null);
		view2131297062 = null;
		view2131297061.setOnClickListener(null);
		view2131297061 = null;

		this.target = null;
	}
}
