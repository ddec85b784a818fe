/*
 * Fills the exam content fragment's view fields from its layout and clears them again on unbind.
 * The constructor finds each of the seventeen views by id in the given root and casts it to the
 * field's type. It attaches no listeners; the fragment's taps arrive through adapter and RichText
 * callbacks. unbind nulls the same seventeen fields and then the target, so a second call fails.
 */
package com.talrivel.caidiantong.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivel.caidiantong.R;

public class CourseExamContentFragment_ViewBinding<T extends CourseExamContentFragment> implements Unbinder {
	/**
	 * unbind sets this to null, and that null is how a repeated unbind is caught.
	 */
	protected T target;

	@UiThread
	public CourseExamContentFragment_ViewBinding(T target, View source) {
		this.target = target;

		// Every lookup is required. If the layout lacks the id or the view has another type, Utils
		// throws with a message naming the field, so once construction finishes every one of these
		// fields is non-null.
		target.examTypeName = Utils
				.findRequiredViewAsType(source, R.id.exam_typeName, "field 'examTypeName'", TextView
						.class);
		target.examQuestionIndex = Utils
				.findRequiredViewAsType(source, R.id.exam_question_index, "field 'examQuestionIndex'", TextView
						.class);
		target.examTotalquestionCount = Utils
				.findRequiredViewAsType(source, R.id.exam_totalquestionCount, "field 'examTotalquestionCount'",
						TextView.class);
		target.examQuestionContentTv = Utils
				.findRequiredViewAsType(source, R.id.exam_question_content_tv, "field " +
								"'examQuestionContentTv'",
						TextView.class);
		// The two RecyclerViews and the split layout are what initView switches between by
		// question type.
		target.examSubQuestionRecyclerview = Utils.findRequiredViewAsType(source, R.id
				.exam_sub_question_recyclerview, "field 'examSubQuestionRecyclerview'", RecyclerView.class);
		target.examSplitviewRl = Utils
				.findRequiredViewAsType(source, R.id.exam_splitview_rl, "field 'examSplitviewRl'", RelativeLayout
						.class);
		target.examOptionRecyclerView = Utils.findRequiredViewAsType(source, R.id.exam_option_recyclerView, "field " +
				"'examOptionRecyclerView'", RecyclerView.class);
		target.examAnswerEdit = Utils
				.findRequiredViewAsType(source, R.id.exam_answer_edit, "field 'examAnswerEdit'", EditText
						.class);
		target.examRightAnswer = Utils
				.findRequiredViewAsType(source, R.id.exam_right_answer, "field 'examRightAnswer'", TextView
						.class);
		target.examIsRight = Utils.findRequiredViewAsType(source, R.id.exam_is_right, "field 'examIsRight'", ImageView
				.class);
		target.examRightAnswerLl = Utils
				.findRequiredViewAsType(source, R.id.exam_right_answer_ll, "field 'examRightAnswerLl'", LinearLayout
						.class);
		target.examYourAnswer = Utils
				.findRequiredViewAsType(source, R.id.exam_your_answer, "field 'examYourAnswer'", TextView
						.class);
		target.examYourIsRight = Utils
				.findRequiredViewAsType(source, R.id.exam_your_is_right, "field 'examYourIsRight'", ImageView
						.class);
		target.examYourAnswerLl = Utils
				.findRequiredViewAsType(source, R.id.exam_your_answer_ll, "field 'examYourAnswerLl'", LinearLayout
						.class);
		target.answerAnalysisContent = Utils
				.findRequiredViewAsType(source, R.id.analysis_content, "field 'answerAnalysisContent'", TextView
						.class);
		target.answerExamPointContent = Utils
				.findRequiredViewAsType(source, R.id.exam_point_content, "field 'answerExamPointContent'", TextView.class);
		target.examAnswerLayout = Utils
				.findRequiredViewAsType(source, R.id.exam_answer_layout, "field 'examAnswerLayout'", LinearLayout
						.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// Fails on a second call instead of clearing an already released binding.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		// Nulling the fields removes the fragment's references to the views, so they are no longer
		// reachable through it.
		target.examTypeName = null;
		target.examQuestionIndex = null;
		target.examTotalquestionCount = null;
		target.examQuestionContentTv = null;
		target.examSubQuestionRecyclerview = null;
		target.examSplitviewRl = null;
		target.examOptionRecyclerView = null;
		target.examAnswerEdit = null;
		target.examRightAnswer = null;
		target.examIsRight = null;
		target.examRightAnswerLl = null;
		target.examYourAnswer = null;
		target.examYourIsRight = null;
		target.examYourAnswerLl = null;
		target.answerAnalysisContent = null;
		target.answerExamPointContent = null;
		target.examAnswerLayout = null;

		// Clearing target last is what makes the check above fail on any later call.
		this.target = null;
	}
}
