/*
 * Detail page for one question. The header is a TextView showing the question and its follow-up
 * Q&A pairs, followed by a paged, refreshable list of comments. initData asks the presenter for
 * three things: the question detail, the list of viewers and page 1 of the comments. Each reply
 * arrives through its own view callback. Comment, reply, follow-up and like actions first check
 * login, then call the presenter. A successful comment reloads page 1 of the list; a successful
 * follow-up refetches the header.
 */
package com.talrivel.caidiantong.activity;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.adapter.QuestionDetailAdapter;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.contract.QuestionDetailContract;
import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.entity.QuestionAttendEntity;
import com.talrivel.caidiantong.entity.QuestionListEntity;
import com.talrivel.caidiantong.entity.QuestionTeacherDetailEntity;
import com.talrivel.caidiantong.presenter.QuestionDetailPresenter;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.RefreshUtil;

public class QuestionDetailActivity extends BaseActivity<QuestionDetailPresenter, PublicEntity> implements QuestionDetailContract.View,
        BGARefreshLayout.BGARefreshLayoutDelegate, QuestionDetailAdapter.CommentClickListener {
    @BindView(R.id.question_detail_back)
    ImageView questionDetailBack;
    @BindView(R.id.question_detail_recyclerView)
    RecyclerView questionDetailRecyclerView;
    @BindView(R.id.question_detail_refresh)
    BGARefreshLayout questionDetailRefresh;
    @BindView(R.id.question_detail_commentNum)
    TextView questionDetailCommentNum;
    @BindView(R.id.question_detail_comment)
    LinearLayout questionDetailComment;
    @BindView(R.id.question_detail_like_img)
    ImageView questionDetailLikeImg;
    @BindView(R.id.question_detail_islike)
    TextView questionDetailIslike;
    @BindView(R.id.question_detail_like)
    LinearLayout questionDetailLike;
    @BindView(R.id.question_detail_botoom_btn)
    LinearLayout questionDetailBotoomBtn;
    /**
     * Question id as text; a missing int extra becomes "-1".
     */
    private String questionId;
    /**
     * Paging state: currentPage is the last requested page, starting at 1. isLoadMore true blocks
     * further load-more requests until the next reload resets it.
     */
    private int currentPage = 1;
    private boolean isLoadMore;
    private QuestionDetailAdapter questionDetailAdapter;
    /**
     * Plain TextView added as the adapter's header; showQuestionTeacherData rewrites its text.
     */
    private TextView headView;

    @Override
    public QuestionDetailPresenter getPresenter() {
        return new QuestionDetailPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_detail;
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.question_detail_refresh);
    }

    @Override
    protected void initData() {
        mPresenter.attachView(this, this);
        questionId = String.valueOf(getIntent().getIntExtra(Constant.QUESTIONID_KEY, -1));
        questionDetailRefresh.setRefreshViewHolder(RefreshUtil.getRefreshHolder(true));
        questionDetailRefresh.setDelegate(this);
        questionDetailRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        questionDetailAdapter = new QuestionDetailAdapter(R.layout.item_question_detail);
        questionDetailAdapter.setOnCommentClickListener(this);
        // Tapping a child view of a comment opens a reply to that comment, with its id as parent
        // and its author as recipient.
        questionDetailAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            QuestionListEntity.EntityBean.ListBean item = questionDetailAdapter.getItem(position);
            showCommentDialog(String.valueOf(item.getId()), String.valueOf(item.getUserMap().getId()));
        });
        headView = new TextView(this);
        questionDetailAdapter.addHeaderView(headView);
        questionDetailRecyclerView.setAdapter(questionDetailAdapter);
        mPresenter.getQuestionDetailData(questionId);
        mPresenter.getLookListByQuestionId(questionId);
        // The comment list loads through reloadActivity, so the first load and a pull-to-refresh
        // follow the same path.
        reloadActivity();
    }

    @Override
    protected void reloadActivity() {
        // Going back to page 1 also clears isLoadMore, so paging works again after a refresh.
        currentPage = 1;
        isLoadMore = false;
        mPresenter.getCommentListByQuestionId(currentPage, questionId);
    }

    private boolean checkLogin() {
        // The default user id means nobody is logged in: the login screen opens with this screen's
        // bundle and the action is dropped.
        if (localUserId == Constant.USERDEFAULTID) {
            startActivity(LoginActivity.class, bundleHere);
            return false;
        }
        return true;
    }

    private void showCommentDialog(String parentId, String toUserId) {
        if (!checkLogin()) {
            return;
        }
        EditText editText = new EditText(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("评论").setView(editText).setNegativeButton("取消", null)
                .setPositiveButton("发送", (dialog, which) -> mPresenter.comment(questionId, editText.getText().toString().trim(), parentId, toUserId));
        // A null parentId means a top-level comment. Only then is a third "追问" (follow-up
        // question) button added, which sends the text through againAsk instead of as a comment.
        if (parentId == null) {
            builder.setNeutralButton("追问", (dialog, which) -> mPresenter.againAsk(questionId, editText.getText().toString().trim()));
        }
        builder.show();
    }

    @OnClick({R.id.question_detail_back, R.id.question_detail_comment, R.id.question_detail_like})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.question_detail_back:
                finish();
                break;
            case R.id.question_detail_comment:
                showCommentDialog(null, null);
                break;
            case R.id.question_detail_like:
                if (checkLogin()) {
                    mPresenter.questionLike(questionId, questionId);
                }
                break;
        }
    }

    @Override
    public void showQuestionTeacherData(QuestionTeacherDetailEntity data) {
        // Header layout: first "nickname: question", then one "追问: …" / "回答: …" (follow-up /
        // answer) pair per added entry, each ending with a newline.
        StringBuilder builder = new StringBuilder(data.getEntity().getUser().getNickname()).append(": ").append(data.getEntity().getContext()).append("\n");
        for (QuestionTeacherDetailEntity.EntityBean.QaAddListBean bean : data.getEntity().getQaAddList()) {
            builder.append("追问: ").append(bean.getAddContext()).append("\n回答: ").append(bean.getAddAnswer()).append("\n");
        }
        headView.setText(builder.toString());
    }

    @Override
    public void showQuestionListData(QuestionListEntity data) {
        // Page 1 replaces the list and any later page appends; for example, after a refresh, page
        // 1's items replace everything shown before.
        if (currentPage == 1) {
            questionDetailAdapter.setNewData(data.getEntity().getList());
        } else {
            questionDetailAdapter.addData(data.getEntity().getList());
        }
        questionDetailRefresh.endRefreshing();
        questionDetailRefresh.endLoadingMore();
    }

    @Override
    public void applyResult() {
        // Sets the flag that makes onBGARefreshLayoutBeginLoadingMore return false, so no further
        // pages are asked for until a reload; both spinners are stopped as well.
        isLoadMore = true;
        questionDetailRefresh.endRefreshing();
        questionDetailRefresh.endLoadingMore();
    }

    @Override
    public void showCommentSuccess(PublicEntity data) {
        showShortToast(data.getMessage());
        // A new comment reloads from page 1, which resets paging.
        reloadActivity();
    }

    @Override
    public void showLikeSuccess(PublicEntity data) {
        showShortToast(data.getMessage());
        // Marks the like button as selected and sets the label to "已赞" (liked).
        questionDetailLikeImg.setSelected(true);
        questionDetailIslike.setText("已赞");
    }

    @Override
    public void showAttendData(QuestionAttendEntity data) {
        // The watcher count is the size of the returned list, followed by "人围观" (people watching).
        questionDetailCommentNum.setText(data.getEntity().size() + "人围观");
    }

    @Override
    public void showAgainAskSuccess(PublicEntity data) {
        showShortToast(data.getMessage());
        mPresenter.getQuestionDetailData(questionId);
    }

    @Override
    public void showDataSuccess(PublicEntity data) {
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        reloadActivity();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the refresh layout that no load is starting. Otherwise the page
        // number is advanced first, so the request and showQuestionListData agree: after page 2, a
        // scroll asks for page 3, and the result is appended.
        if (isLoadMore) {
            return false;
        }
        currentPage++;
        mPresenter.getCommentListByQuestionId(currentPage, questionId);
        return true;
    }

    @Override
    public void onNickNameClick(String userName, int mQuestionId, int id) {
        // Replying to a name inside a comment uses the given question id as parent and the clicked
        // user as recipient.
        showCommentDialog(String.valueOf(mQuestionId), String.valueOf(id));
    }

    @Override
    public void onToNickNameClick(String toUserName, int mQuestionId, int id) {
        showCommentDialog(String.valueOf(mQuestionId), String.valueOf(id));
    }

    @Override
    public void onCheckAllCommentClick(String nickname, String createTime, String avatar, String replyContext, int replyId, int userId) {
    }
}
