/*
 * Shows one comment as a header above a paged list of its replies, and lets a signed-in user reply
 * either to that comment or to any listed reply. Intent extras supply the topic and reply ids plus
 * the header's author, time and text. ClassCommentPresenter fetches pages and posts replies, then
 * calls back showDataSuccess, applyResult and onCommentSuccess. currentPage and the adapter's list
 * are shared state: pull-to-refresh and a successful post clear the list and reload page 1, while
 * load-more appends the next page only while the presenter reports more. Signed-out users are sent
 * to LoginActivity instead.
 */
package com.talrivel.caidiantong.community;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.activity.LoginActivity;
import com.talrivel.caidiantong.adapter.AllCommentAdapter;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.contract.ClassCommentContract;
import com.talrivel.caidiantong.entity.AllCommentEntity;
import com.talrivel.caidiantong.presenter.ClassCommentPresenter;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.PreferencesUtils;
import com.talrivel.caidiantong.util.RefreshUtil;
import com.talrivel.caidiantong.util.ToastUtil;
import com.talrivel.caidiantong.util.UriUtils;
import com.talrivel.caidiantong.widget.SeriousEdit;

/**
 * 查看全部评论
 */
public class ClassAllCommentActivity extends BaseActivity<ClassCommentPresenter,AllCommentEntity> implements ClassCommentContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.all_comment_list_view)
    RecyclerView allCommentListView;
    @BindView(R.id.all_comment_list_refresh)
    BGARefreshLayout allCommentListRefresh;

    /**
     * Holds the replies; each fetched page is appended to its data list, below the header view.
     */
    private AllCommentAdapter adapter;
    /**
     * Assigned in getPresenter; initData calls attachView and getAllComment on it, so getPresenter
     * must have run before initData.
     */
    private ClassCommentPresenter presenter;
    /**
     * topicId and targetReplyId come from the extras and go unchanged into every getAllComment
     * call; topicId is also the topic of every posted reply.
     */
    private String topicId;
    private String targetReplyId;
    /**
     * Last requested page; starts at 1, grows by one on each load-more and is reset by refresh and
     * after posting.
     */
    private int currentPage = 1;
    /**
     * Used only when replying from the header; replies to a listed item use that item's id for
     * both values.
     */
    private long targetId,rootId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_all_comment;
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.all_comment_list_refresh);
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    protected void initData() {
        // Inflated with a null parent so it can be handed to the adapter as a header; its text and
        // image are filled later from the extras.
        View inflate = LayoutInflater.from(this).inflate(R.layout.all_comment_header_layout, null);
        SimpleDraweeView simpleDraweeView = inflate.findViewById(R.id.header_user_icon);
        TextView userName = inflate.findViewById(R.id.header_user_name);
        ImageView replay = inflate.findViewById(R.id.header_reply_comment);
        TextView commentDate = inflate.findViewById(R.id.header_comment_date);
        TextView commentContent = inflate.findViewById(R.id.header_comment_content);
        replay.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // A stored user id equal to Constant.USERDEFAULTID counts as signed out and routes
                // to LoginActivity instead of opening the dialog.
                if (PreferencesUtils.getInt(ClassAllCommentActivity.this, Constant.USERIDKEY) != Constant.USERDEFAULTID) {
                    NiceDialog.init()
                            .setLayoutId(R.layout.course_commit_layout)
                            .setConvertListener(new ViewConvertListener() {
                                @Override
                                public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                                    SeriousEdit seriousEdit = holder.getView(R.id.edit_input);
                                    Button send = holder.getView(R.id.send_cotense);
                                    TextView textCount = holder.getView(R.id.text_count);
                                    LinearLayout layout = holder.getView(R.id.linearLayout);
                                    // Tapping the dialog's outer layout closes it without sending.
                                    layout.setOnClickListener(v -> {
                                        dialog.dismiss();
                                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                    });
                                    seriousEdit.addTextChangedListener(new TextWatcher() {
                                        @Override
                                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                        }

                                        @Override
                                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                        }

                                        @Override
                                        public void afterTextChanged(Editable editable) {
                                            // len is the number of characters still allowed. With
                                            // a limit N, typing one character gives N-1, which is
                                            // below N, so send is enabled; deleting back to empty
                                            // gives N and disables it; reaching 0 only shows a
                                            // toast and leaves send enabled.
                                            int len = Constant.MAX_INPUT_COUNT - editable.length();
                                            textCount.setText(String.valueOf(len));
                                            if (len == 0) {
                                                ToastUtil.show(getResources().getString(R.string.over_flow_max_input), Toast.LENGTH_SHORT);
                                            } else if (len < Constant.MAX_INPUT_COUNT) {
                                                send.setEnabled(true);
                                            } else if (len == Constant.MAX_INPUT_COUNT) {
                                                send.setEnabled(false);
                                            }
                                        }
                                    });
                                    send.setOnClickListener(v -> {
                                        // Whitespace-only input counts as empty, and the trimmed
                                        // text is what gets posted; the dialog closes whether or
                                        // not anything was sent.
                                        if (TextUtils.isEmpty(seriousEdit.getText().toString().trim())) {
                                            ToastUtil.show("请输入评论内容！", Toast.LENGTH_SHORT);
                                        } else {
                                            // Replies from the header use the targetId and rootId
                                            // read from the extras; the outcome arrives through
                                            // onCommentSuccess.
                                            presenter.commentTopic(topicId, targetId, seriousEdit.getText().toString().trim(), rootId);
                                        }
                                        dialog.dismiss();
                                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                    });
                                    // post delays the keyboard request until the field has been
                                    // attached and laid out, because showSoftInput on a view that
                                    // is not yet in a window may have no effect.
                                    seriousEdit.post(() -> {
                                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                        imm.showSoftInput(seriousEdit, 0);

                                    });
                                }
                            })
                            .setShowBottom(true)
                            .setOutCancel(false)
                            .show(getSupportFragmentManager());
                } else {
                    /*去登陆*/
                    startActivity(LoginActivity.class, bundleHere);
                }
                // The click is reported to Sensors Data on both the dialog path and the login
                // path.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Without extras the ids stay null and the header stays blank, yet the first page request
        // still runs with those null ids.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            topicId = bundle.getString(Constant.TOPIC_ID);
            targetReplyId = bundle.getString(Constant.TARGET_REPLY_ID);
            targetId = bundle.getLong("targetId");
            rootId = bundle.getLong("rootId");
            // The avatar URI combines Constant.ONLINEPIC with the head-url extra through UriUtils.
            simpleDraweeView.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, bundle.getString(Constant.USER_HEAD_URL)));
            userName.setText(bundle.getString(Constant.USER_NAME_KEY));
            commentDate.setText(bundle.getString(Constant.TIME_STAMP));
            commentContent.setText(bundle.getString(Constant.TEXT));
        }
        // Attaching here, before the first getAllComment call, makes this activity the target of
        // the presenter's callbacks.
        presenter.attachView(this,this);
        allCommentListView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AllCommentAdapter();
        // The header is kept apart from the data list, so the clears on refresh and after posting,
        // which touch only getData, leave it in place as the first row.
        adapter.addHeaderView(inflate);
        allCommentListView.setAdapter(adapter);
        // Loads page 1; the rows arrive in showDataSuccess and applyResult ends the spinner.
        presenter.getAllComment(topicId, targetReplyId, currentPage);
        back.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        allCommentListRefresh.setDelegate(this);
        BGAMeiTuanRefreshViewHolder refreshViewHolder = RefreshUtil.getRefreshHolder(true);
        allCommentListRefresh.setRefreshViewHolder(refreshViewHolder);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // listBean is captured for the dialog's send handler, so the reply goes to the
                // tapped item even if the list reloads while the dialog is open.
                AllCommentEntity.EntityBean.ListBean listBean = (AllCommentEntity.EntityBean.ListBean) adapter.getData().get(position);
                if (PreferencesUtils.getInt(ClassAllCommentActivity.this, Constant.USERIDKEY) != Constant.USERDEFAULTID) {
                    NiceDialog.init()
                            .setLayoutId(R.layout.course_commit_layout)
                            .setConvertListener(new ViewConvertListener() {
                                @Override
                                public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                                    SeriousEdit seriousEdit = holder.getView(R.id.edit_input);
                                    Button send = holder.getView(R.id.send_cotense);
                                    TextView textCount = holder.getView(R.id.text_count);
                                    LinearLayout layout = holder.getView(R.id.linearLayout);
                                    layout.setOnClickListener(v -> {
                                        dialog.dismiss();
                                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                    });
                                    seriousEdit.addTextChangedListener(new TextWatcher() {
                                        @Override
                                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                        }

                                        @Override
                                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                        }

                                        @Override
                                        public void afterTextChanged(Editable editable) {
                                            int len = Constant.MAX_INPUT_COUNT - editable.length();
                                            textCount.setText(String.valueOf(len));
                                            if (len == 0) {
                                                ToastUtil.show(getResources().getString(R.string.over_flow_max_input), Toast.LENGTH_SHORT);
                                            } else if (len < Constant.MAX_INPUT_COUNT) {
                                                send.setEnabled(true);
                                            } else if (len == Constant.MAX_INPUT_COUNT) {
                                                send.setEnabled(false);
                                            }
                                        }
                                    });
                                    send.setOnClickListener(v -> {
                                        if (TextUtils.isEmpty(seriousEdit.getText().toString().trim())) {
                                            ToastUtil.show("请输入评论内容！", Toast.LENGTH_SHORT);
                                        } else {
                                            // Replying to a listed item passes that item's id as
                                            // both target and root, whereas the header path uses
                                            // targetId and rootId from the extras.
                                            presenter.commentTopic(topicId, listBean.getId(), seriousEdit.getText().toString().trim(), listBean.getId());
                                        }
                                        dialog.dismiss();
                                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                    });
                                    seriousEdit.post(() -> {
                                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                        imm.showSoftInput(seriousEdit, 0);

                                    });
                                }
                            })
                            .setShowBottom(true)
                            .setOutCancel(false)
                            .show(getSupportFragmentManager());

                } else {
                    /*去登陆*/
                    startActivity(LoginActivity.class, bundleHere);
                }
            }
        });
    }

    /**
     * Also stores the new presenter in the field that initData and the refresh callbacks use;
     * calling this again replaces that instance.
     */
    @Override
    public ClassCommentPresenter getPresenter() {
        presenter = new ClassCommentPresenter(this);
        return presenter;
    }

    @Override
    public void showDataSuccess(AllCommentEntity data) {
        // Appends rather than replaces, so pages accumulate; refresh and onCommentSuccess clear
        // the list first so page 1 is not shown twice.
        adapter.addData(data.getEntity().getList());
    }

    @Override
    public void applyResult() {
        // Ends both the refresh and the load-more indicator, whichever one started the request.
        allCommentListRefresh.endRefreshing();
        allCommentListRefresh.endLoadingMore();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The backing list is cleared and the adapter notified, so old rows are removed before
        // the new page arrives.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        // With the counter back at 1, the next load-more asks for page 2.
        currentPage = 1;
        presenter.getAllComment(topicId, targetReplyId, currentPage);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout that no load began, so it shows no spinner. For
        // example, once isMore is false after page 3, the next pull-up returns false and
        // currentPage stays 3.
        if (presenter.isMore) {
            currentPage += 1;
            presenter.getAllComment(topicId, targetReplyId, currentPage);
            return true;
        } else {
            return false;
        }
    }


    @Override
    public void onCommentSuccess(String msg) {
        ToastUtil.showShort(msg);
        // Clears the list and refetches page 1, the same reset as pull-to-refresh, so the new
        // reply appears without duplicated rows.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        currentPage = 1;
        presenter.getAllComment(topicId, targetReplyId, currentPage);
    }
}
