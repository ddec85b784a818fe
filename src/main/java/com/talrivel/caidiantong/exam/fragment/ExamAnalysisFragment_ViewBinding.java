/*
 * Binds the views of an exam analysis layout to fields of ExamAnalysisFragment, and releases them
 * again. The constructor looks up each of the 24 fields by resource id inside the given source
 * view and casts it to the field's widget type. unbind later sets the same fields back to null, so
 * the fragment stops referring to that view tree. The constructor must run before unbind, and the
 * source must already contain every listed id.
 */
package com.talrivel.caidiantong.exam.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivel.caidiantong.R;

public class ExamAnalysisFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are written. It is kept so unbind can reach the same fields, and
     * unbind clears it as its last step.
     */
    private ExamAnalysisFragment target;

    /**
     * Each lookup uses Butter Knife's findRequiredViewAsType, which throws if the id is absent
     * from source or the view has another class. The quoted field text goes into that error
     * message. A layout without, say, exam_score_user therefore fails here instead of leaving a
     * null field. A throw part-way through leaves the fields bound before it already set.
     */
    public ExamAnalysisFragment_ViewBinding(ExamAnalysisFragment target, View source) {
        this.target = target;
        target.analysisContentToolBar = Utils.findRequiredViewAsType(source, R.id.analysis_content_toolBar, "field 'analysisContentToolBar'", Toolbar.class);
        target.analysisQuestionIndex = Utils.findRequiredViewAsType(source, R.id.analysis_question_index, "field 'analysisQuestionIndex'", TextView.class);
        target.analysisTotalquestionCount = Utils.findRequiredViewAsType(source, R.id.analysis_totalquestionCount, "field 'analysisTotalquestionCount'", TextView.class);
        target.analysisTypeName = Utils.findRequiredViewAsType(source, R.id.analysis_typeName, "field 'analysisTypeName'", TextView.class);
        target.analysisRecyclerView = Utils.findRequiredViewAsType(source, R.id.analysis_recyclerView, "field 'analysisRecyclerView'", RecyclerView.class);
        target.analysisQuestionContentTv = Utils.findRequiredViewAsType(source, R.id.analysis_question_content_tv, "field 'analysisQuestionContentTv'", TextView.class);
        target.examRightAnswer = Utils.findRequiredViewAsType(source, R.id.exam_right_answer, "field 'examRightAnswer'", TextView.class);
        target.examIsRight = Utils.findRequiredViewAsType(source, R.id.exam_is_right, "field 'examIsRight'", ImageView.class);
        target.examRightAnswerLl = Utils.findRequiredViewAsType(source, R.id.exam_right_answer_ll, "field 'examRightAnswerLl'", LinearLayout.class);
        target.examYourAnswer = Utils.findRequiredViewAsType(source, R.id.exam_your_answer, "field 'examYourAnswer'", TextView.class);
        target.examYourIsRight = Utils.findRequiredViewAsType(source, R.id.exam_your_is_right, "field 'examYourIsRight'", ImageView.class);
        target.examYourAnswerLl = Utils.findRequiredViewAsType(source, R.id.exam_your_answer_ll, "field 'examYourAnswerLl'", LinearLayout.class);
        target.userExamGrade = Utils.findRequiredViewAsType(source, R.id.user_exam_grade, "field 'userExamGrade'", TextView.class);
        target.analysisContent = Utils.findRequiredViewAsType(source, R.id.analysis_content, "field 'analysisContent'", TextView.class);
        target.examPointTitle = Utils.findRequiredViewAsType(source, R.id.exam_point_title, "field 'examPointTitle'", TextView.class);
        target.examPointContent = Utils.findRequiredViewAsType(source, R.id.exam_point_content, "field 'examPointContent'", TextView.class);
        // The answer-type area is bound as a NestedScrollView, so the layout element with this id
        // must be that class or a subclass.
        target.analysisAnswerTypeLayout = Utils.findRequiredViewAsType(source, R.id.analysis_answerType_layout, "field 'analysisAnswerTypeLayout'", NestedScrollView.class);
        target.examScoreTrunk = Utils.findRequiredViewAsType(source, R.id.exam_score_trunk, "field 'examScoreTrunk'", TextView.class);
        // This is the only EditText among these bindings, so the view under user's score id must
        // be an EditText or a subclass of it.
        target.examScoreUser = Utils.findRequiredViewAsType(source, R.id.exam_score_user, "field 'examScoreUser'", EditText.class);
        target.userInputScore = Utils.findRequiredViewAsType(source, R.id.user_input_score, "field 'userInputScore'", LinearLayout.class);
        // The field name and the id differ here: rightAnswerList reads R.id.answer_list. Renaming
        // either side must keep the pair matched.
        target.rightAnswerList = Utils.findRequiredViewAsType(source, R.id.answer_list, "field 'rightAnswerList'", RecyclerView.class);
        target.userAnswerList = Utils.findRequiredViewAsType(source, R.id.user_answer_list, "field 'userAnswerList'", RecyclerView.class);
        target.answerListLayout = Utils.findRequiredViewAsType(source, R.id.answer_list_layout, "field 'answerListLayout'", LinearLayout.class);
        target.userAnswerListLayout = Utils.findRequiredViewAsType(source, R.id.user_answer_list_layout, "field 'userAnswerListLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        target.analysisContentToolBar = null;
        target.analysisQuestionIndex = null;
        target.analysisTotalquestionCount = null;
        target.analysisTypeName = null;
        target.analysisRecyclerView = null;
        target.analysisQuestionContentTv = null;
        target.examRightAnswer = null;
        target.examIsRight = null;
        target.examRightAnswerLl = null;
        target.examYourAnswer = null;
        target.examYourIsRight = null;
        target.examYourAnswerLl = null;
        target.userExamGrade = null;
        target.analysisContent = null;
        target.examPointTitle = null;
        target.examPointContent = null;
        target.analysisAnswerTypeLayout = null;
        target.examScoreTrunk = null;
        target.examScoreUser = null;
        target.userInputScore = null;
        target.rightAnswerList = null;
        target.userAnswerList = null;
        target.answerListLayout = null;
        target.userAnswerListLayout = null;
        target = null;
    }
}
