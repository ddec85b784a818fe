/*
 * Connects ExamAnalysisActivity to its layout. The constructor looks up six views by id, stores
 * them in the activity's fields, and attaches a debouncing click listener to four views. Each
 * listener forwards the click to onViewClicked, which tells the views apart by id. unbind undoes
 * both steps; the four view fields are held only so their listeners can be removed there.
 */
package com.talrivel.caidiantong.exam.acticity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.caidiantong.R;

public class ExamAnalysisActivity_ViewBinding<T extends ExamAnalysisActivity> implements Unbinder {
	protected T target;

	private View view2131296457;
	private View view2131296461;
	private View view2131297018;
	private View view2131296453;

	/**
	 * Each required lookup throws, naming the quoted field or method, if the id is missing or the
	 * view has the wrong type. The report and evaluate views are both fields and click targets,
	 * while the back and correction views are click targets only.
	 */
	@UiThread
	public ExamAnalysisActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		target.analysisViewpager = Utils.findRequiredViewAsType(source, R.id.analysis_viewpager, "field 'analysisViewpager'", ViewPager.class);
		target.analysisToReportTv = Utils.findRequiredViewAsType(source, R.id.analysis_to_report_tv, "field 'analysisToReportTv'", TextView.class);
		view = Utils.findRequiredView(source, R.id.analysis_to_report, "field 'analysisToReport' and method 'onViewClicked'");
		target.analysisToReport = Utils.castView(view, R.id.analysis_to_report, "field 'analysisToReport'", LinearLayout.class);
		view2131296461 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.examTitleName = Utils.findRequiredViewAsType(source, R.id.exam_titleName, "field 'examTitleName'", TextView.class);
		view = Utils.findRequiredView(source, R.id.exam_bottom_eval, "field 'examBottomEval' and method 'onViewClicked'");
		target.examBottomEval = Utils.castView(view, R.id.exam_bottom_eval, "field 'examBottomEval'", Button.class);
		view2131297018 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.examBottomBtn = Utils.findRequiredViewAsType(source, R.id.exam_bottom_btn, "field 'examBottomBtn'", LinearLayout.class);
		view2131296453 = Utils.findRequiredView(source, R.id.analysis_back, "method 'onViewClicked'");
		view2131296453.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.analysis_question_correction, "method 'onViewClicked'");
		view2131296457 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	/**
	 * Can run only once: a second call throws because target was cleared at the end of the first.
	 * Nulling the activity's fields and removing the listeners drops the references between the
	 * views and the activity.
	 */
	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.analysisViewpager = null;
		target.analysisToReportTv = null;
		target.analysisToReport = null;
		target.examTitleName = null;
		target.examBottomEval = null;
		target.examBottomBtn = null;

		view2131296461.setOnClickListener(null);
		view2131296461 = null;
		view2131297018.setOnClickListener(null);
		view2131297018 = null;
		view2131296453.setOnClickListener(null);
		view2131296453 = null;
		view2131296457.setOnClickListener(null);
		view2131296457 = null;

		this.target = null;
	}
}
