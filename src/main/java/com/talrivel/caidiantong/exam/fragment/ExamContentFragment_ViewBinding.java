/*
 * Binds the views of an exam question layout to fields of ExamContentFragment, and releases them
 * again. The constructor finds each of 17 views by resource id inside source and casts it to its
 * field type. unbind sets those fields, and then target, to null. Several ids, such as
 * exam_right_answer and exam_is_right, are the same ones the analysis binding requires, so both
 * fragments expect layouts that carry those ids.
 */
package com.talrivel.caidiantong.exam.fragment;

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

public class ExamContentFragment_ViewBinding implements Unbinder {
    private ExamContentFragment target;

    /**
     * An id missing from source, or a view of the wrong class, makes findRequiredViewAsType throw,
     * naming the field from the quoted text. Fields set before that point stay set.
     */
    public ExamContentFragment_ViewBinding(ExamContentFragment target, View source) {
        this.target = target;
        target.examQuestionIndex = Utils.findRequiredViewAsType(source, R.id.exam_question_index, "field 'examQuestionIndex'", TextView.class);
        target.examTotalquestionCount = Utils.findRequiredViewAsType(source, R.id.exam_totalquestionCount, "field 'examTotalquestionCount'", TextView.class);
        target.examTypeName = Utils.findRequiredViewAsType(source, R.id.exam_typeName, "field 'examTypeName'", TextView.class);
        target.examQuestionContentTv = Utils.findRequiredViewAsType(source, R.id.exam_question_content_tv, "field 'examQuestionContentTv'", TextView.class);
        target.examOptionRecyclerView = Utils.findRequiredViewAsType(source, R.id.exam_option_recyclerView, "field 'examOptionRecyclerView'", RecyclerView.class);
        target.examSubQuestionRecyclerview = Utils.findRequiredViewAsType(source, R.id.exam_sub_question_recyclerview, "field 'examSubQuestionRecyclerview'", RecyclerView.class);
        target.examSplitviewRl = Utils.findRequiredViewAsType(source, R.id.exam_splitview_rl, "field 'examSplitviewRl'", RelativeLayout.class);
        target.examRightAnswer = Utils.findRequiredViewAsType(source, R.id.exam_right_answer, "field 'examRightAnswer'", TextView.class);
        target.examIsRight = Utils.findRequiredViewAsType(source, R.id.exam_is_right, "field 'examIsRight'", ImageView.class);
        target.examYourAnswer = Utils.findRequiredViewAsType(source, R.id.exam_your_answer, "field 'examYourAnswer'", TextView.class);
        target.examYourIsRight = Utils.findRequiredViewAsType(source, R.id.exam_your_is_right, "field 'examYourIsRight'", ImageView.class);
        target.examRightAnswerLl = Utils.findRequiredViewAsType(source, R.id.exam_right_answer_ll, "field 'examRightAnswerLl'", LinearLayout.class);
        target.examYourAnswerLl = Utils.findRequiredViewAsType(source, R.id.exam_your_answer_ll, "field 'examYourAnswerLl'", LinearLayout.class);
        // Field names and ids diverge here. answerAnalysisContent reads R.id.analysis_content and
        // answerExamPointContent reads R.id.exam_point_content, which are the ids the analysis
        // binding assigns to analysisContent and examPointContent.
        target.answerAnalysisContent = Utils.findRequiredViewAsType(source, R.id.analysis_content, "field 'answerAnalysisContent'", TextView.class);
        target.answerExamPointContent = Utils.findRequiredViewAsType(source, R.id.exam_point_content, "field 'answerExamPointContent'", TextView.class);
        // examAnswerEdit must be an EditText in the layout; a plain TextView under this id would
        // fail the type check.
        target.examAnswerEdit = Utils.findRequiredViewAsType(source, R.id.exam_answer_edit, "field 'examAnswerEdit'", EditText.class);
        target.examAnswerLayout = Utils.findRequiredViewAsType(source, R.id.exam_answer_layout, "field 'examAnswerLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        target.examQuestionIndex = null;
        target.examTotalquestionCount = null;
        target.examTypeName = null;
        target.examQuestionContentTv = null;
        target.examOptionRecyclerView = null;
        target.examSubQuestionRecyclerview = null;
        target.examSplitviewRl = null;
        target.examRightAnswer = null;
        target.examIsRight = null;
        target.examYourAnswer = null;
        target.examYourIsRight = null;
        target.examRightAnswerLl = null;
        target.examYourAnswerLl = null;
        target.answerAnalysisContent = null;
        target.answerExamPointContent = null;
        target.examAnswerEdit = null;
        target.examAnswerLayout = null;
        target = null;
    }
}
