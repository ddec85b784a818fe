/*
 * Shows one community topic with its paged comment list, and lets a signed-in user comment, reply,
 * like, report and share it. initData reads the class and topic ids from the launching extras,
 * wires the refresh layout and adapter, and asks the presenter for the first comment page and the
 * topic details; the presenter answers through the view callbacks further down. Comment pages are
 * appended to commentList, which the adapter displays directly, while the details callback fills
 * the counters, the like icon and the share fields, and adds a header holding the rendered topic
 * body. Each write action first compares the stored user id with the default id and opens the
 * login screen when they are equal.
 */
package com.talrivel.caidiantong.community;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;
import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.activity.LoginActivity;
import com.talrivel.caidiantong.adapter.TopicDetailsListAdapter;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.contract.TopicDetailsContract;
import com.talrivel.caidiantong.entity.LikeTopicEntity;
import com.talrivel.caidiantong.entity.TopicDetailsEntity;
import com.talrivel.caidiantong.entity.TopicEntity;
import com.talrivel.caidiantong.exam.acticity.ExamPhotoActivity;
import com.talrivel.caidiantong.presenter.TopicDetailsPresenter;
import com.talrivel.caidiantong.util.BundleFactory;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.PreferencesUtils;
import com.talrivel.caidiantong.util.RefreshUtil;
import com.talrivel.caidiantong.util.ToastUtil;
import com.talrivel.caidiantong.util.UriUtils;
import com.talrivel.caidiantong.widget.ReportPop;
import com.talrivel.caidiantong.widget.SeriousEdit;
import com.talrivel.caidiantong.widget.ShareDialog;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichTextConfig;
import com.zzhoujay.richtext.callback.DrawableGetter;
import com.zzhoujay.richtext.callback.ImageFixCallback;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.io.File;
import java.io.Serializable;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as the view of the topic-details contract, as the delegate of the pull-to-refresh layout
 * and as the click handler for images inside the rich-text topic body.
 */
public class TopicDetailsActivity extends BaseActivity<TopicDetailsPresenter, TopicDetailsEntity> implements TopicDetailsContract.View, BGARefreshLayout.BGARefreshLayoutDelegate, OnImageClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.report)
    ImageView report;
    @BindView(R.id.comment_list_refresh)
    BGARefreshLayout commentListRefresh;
    @BindView(R.id.topic_comment_list_view)
    RecyclerView commentListView;
    @BindView(R.id.topic_comment_num)
    TextView topicCommentNum;
    @BindView(R.id.topic_like_num)
    TextView topicLikeNum;
    @BindView(R.id.topic_share_num)
    ImageView topicShareNum;

    /**
     * Holds the empty-state footer that onEmpty inflates; showDataSuccess removes it again as soon
     * as a page of comments arrives.
     */
    private View footerView;
    private TopicDetailsListAdapter adapter;
    /**
     * Together with topicId and currentPage, forms the arguments of every comment-page request;
     * all three come from the launching extras or stay null.
     */
    private String classId;
    /**
     * Assigned in getPresenter and used by every request in this class, so it is null until
     * getPresenter has run.
     */
    TopicDetailsPresenter presenter;
    /**
     * One-based page index: reset to 1 on pull-down refresh and after a successful comment, and
     * incremented only when load-more is accepted.
     */
    private int currentPage = 1;
    /**
     * Last comment page delivered to showDataSuccess.
     */
    private TopicDetailsEntity entity;
    String topicId;
    /**
     * The same list instance is handed to the adapter, so every clear or addAll here must be
     * followed by notifyDataSetChanged and the field must not be reassigned.
     */
    private List<TopicDetailsEntity.EntityBean.ListBean> commentList = new ArrayList<>();
    private String title;
    /**
     * Read from the extras under the user head key, then passed unchanged to the share dialog and
     * the screenshot screen.
     */
    private String shareImageUrl;
    private TopicEntity.EntityBean.TopicBean.ClassesBean classesData;
    /**
     * Set to the same details object as dataDetails in onDetailsSuccess; this one goes into the
     * share bundle, while dataDetails guards the class link.
     */
    private TopicEntity topicData;
    private TopicEntity dataDetails;
    @BindView(R.id.toClass_lin)
    LinearLayout toClassLin;
    @BindView(R.id.class_icon)
    SimpleDraweeView classIcon;
    @BindView(R.id.class_name)
    TextView className;
    /**
     * Parsed from the reply count in onDetailsSuccess and raised locally on each successful
     * comment, so the counter moves without fetching the details again.
     */
    private int tempCommentNum;
    /**
     * Taken from the details response; until that arrives it is null.
     */
    private String shareUrl;
    /**
     * Built in initData and applied to every image in the rich-text topic body rendered by
     * onDetailsSuccess.
     */
    private ImageFixCallback imageFixCallback;

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_details;
    }

    /**
     * Ends both the pull-down and the load-more indicators, so whichever one started the request
     * is stopped.
     */
    @Override
    public void applyResult() {
        commentListRefresh.endRefreshing();
        commentListRefresh.endLoadingMore();
    }

    @Override
    public TopicDetailsPresenter getPresenter() {
        // Creates a new presenter on each call and keeps it in the field that the rest of the
        // class uses.
        presenter = new TopicDetailsPresenter(this);
        return presenter;
    }

    @Override
    protected View injectTarget() {
        return  findViewById(R.id.comment_list_refresh);
    }

    @Override
    protected void reloadActivity() {
        // Requests the page at currentPage again without clearing the list, so showDataSuccess
        // appends the result to the comments already shown.
        presenter.getTopicDetailsComment(classId, topicId, currentPage);
    }

    @Override
    protected void initData() {
        // Attaches the view before any request below, so the presenter has a target for its
        // callbacks.
        presenter.attachView(this,this);
        // Sets up the RichText cache before onDetailsSuccess renders the topic body with
        // RichText.from.
        RichText.initCacheDir(this);
        imageFixCallback = new ImageFixCallback() {
            @Override
            public void onInit(ImageHolder holder) {

            }

            @Override
            public void onLoading(ImageHolder holder) {

            }

            // Lays out each image as 600 by 600 while it is loading; onImageReady then resizes it
            // to the size reported once it has loaded.
            @Override
            public void onSizeReady(ImageHolder holder, int imageWidth, int imageHeight, ImageHolder.SizeHolder sizeHolder) {
                sizeHolder.setSize(600,600);
            }

            @Override
            public void onImageReady(ImageHolder holder, int width, int height) {
                holder.setSize(width,height);
            }

            @Override
            public void onFailure(ImageHolder holder, Exception e) {

            }
        };
        // Without extras no request is made and classId and topicId stay null. The comment page
        // and the details are requested one after the other, so their callbacks may arrive in
        // either order.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            classId = extras.getString(Constant.CLASS_ID_KEY);
            topicId = extras.getString(Constant.TOPIC_ID);
            shareImageUrl = extras.getString(Constant.USER_HEAD_URL);
            presenter.getTopicDetailsComment(classId, topicId, currentPage);
            presenter.getTopicDetails(topicId);
        }
        back.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        report.setOnClickListener(v -> {
            // A stored user id equal to the default id means nobody is signed in, so the report
            // popup is only offered to a signed-in user.
            if (PreferencesUtils.getInt(TopicDetailsActivity.this, Constant.USERIDKEY) !=
                    Constant.USERDEFAULTID) {
                ReportPop pop = new ReportPop(TopicDetailsActivity.this);
                // Forwards the chosen report type and reason for this topic to the presenter, then
                // closes the popup.
                pop.setOnReportClickListener((type, reason) -> {
                    presenter.topicReport(reason, topicId, type);
                    pop.dismiss();
                });
                pop.showPopupWindow();
            } else {
                startActivity(LoginActivity.class, bundleHere);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Registers this activity for refresh and load-more callbacks and installs the refresh
        // header style returned by RefreshUtil.
        commentListRefresh.setDelegate(this);
        BGAMeiTuanRefreshViewHolder meiTuanRefreshViewHolder = RefreshUtil.getRefreshHolder(true);
        commentListRefresh.setRefreshViewHolder(meiTuanRefreshViewHolder);
        // Builds the adapter over commentList itself, so later changes to that list are what the
        // adapter shows.
        adapter = new TopicDetailsListAdapter(R.layout.item_topic_comment_list,
                commentList, TopicDetailsActivity.this);
        adapter.openLoadAnimation(Constant.GLOPBALLANIMA);
        commentListView.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL,
                false));
        commentListView.setAdapter(adapter);
        adapter.setOnReplyClickListener(new TopicDetailsListAdapter.OnReplyClickListener() {
            @Override
            public void onReplyClick(String targetId, String rootId, int position) {
                if (PreferencesUtils.getInt(TopicDetailsActivity.this, Constant.USERIDKEY) !=
                        Constant.USERDEFAULTID) {
                    // Opens a bottom dialog that touches outside do not close; it closes through
                    // the outer layout click or after the send button.
                    NiceDialog.init().setLayoutId(R.layout.course_commit_layout).setConvertListener
                            (new ViewConvertListener() {
                                @Override
                                public void convertView(ViewHolder holder, BaseNiceDialog baseNiceDialog) {
                                    SeriousEdit mEdit = holder.getView(R.id.edit_input);
                                    Button send_cotense = holder.getView(R.id.send_cotense);
                                    TextView textCount = holder.getView(R.id.text_count);
                                    LinearLayout linearLayout = holder.getView(R.id.linearLayout);
                                    linearLayout.setOnClickListener(v -> {
                                        baseNiceDialog.dismiss();
                                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                    });
                                    mEdit.addTextChangedListener(new TextWatcher() {
                                        @Override
                                        public void beforeTextChanged(CharSequence s, int start,
                                                                      int count, int after) {

                                        }

                                        @Override
                                        public void onTextChanged(CharSequence s, int start,
                                                                  int before, int count) {

                                        }

                                        @Override
                                        public void afterTextChanged(Editable s) {
                                            // Remaining characters are the limit minus the current
                                            // length. Typing 3 characters shows the limit minus 3
                                            // and enables send; clearing the field shows the full
                                            // limit and disables send; reaching the limit shows 0
                                            // and a toast and leaves the button as it was.
                                            int count = Constant.MAX_INPUT_COUNT - s.length();
                                            textCount.setText(String.valueOf(count));
                                            if (count == 0) {
                                                ToastUtil.show(getResources().getString(R.string
                                                        .over_flow_max_input), 0);
                                            } else if (count < Constant.MAX_INPUT_COUNT) {
                                                send_cotense.setEnabled(true);
                                            } else if (count == Constant.MAX_INPUT_COUNT) {
                                                send_cotense.setEnabled(false);
                                            }
                                        }
                                    });
                                    send_cotense.setOnClickListener(v -> {
                                        // Whitespace-only input only shows a toast; in both
                                        // branches the dialog is dismissed afterwards.
                                        if (TextUtils.isEmpty(mEdit.getText().toString().trim())) {
                                            ToastUtil.show("请输入评论内容！", 0);
                                        } else {
                                            // Sends the reply with the clicked comment as target
                                            // and its thread root as root; the result arrives in
                                            // onCommentSuccess.
                                            presenter.commentTopic(topicId, Long.valueOf
                                                    (targetId), mEdit.getText().toString().trim()
                                                    , Long.valueOf(rootId));
                                        }
                                        baseNiceDialog.dismiss();
                                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                    });
                                    // Posting defers the keyboard request until the edit field is
                                    // attached to the window and able to take focus.
                                    mEdit.post(() -> {
                                        InputMethodManager inputManager = (InputMethodManager)
                                                getSystemService(Context.INPUT_METHOD_SERVICE);
                                        inputManager.showSoftInput(mEdit, 0);
                                    });
                                }
                            }).setShowBottom(true).setOutCancel(false).show(getSupportFragmentManager());
                } else {
                    startActivity(LoginActivity.class, bundleHere);
                }
            }

            @Override
            public void onCommentClick(long targetId, long rootId, int position, boolean isTwoLevelContent) {
                if (PreferencesUtils.getInt(TopicDetailsActivity.this, Constant.USERIDKEY) !=
                        Constant.USERDEFAULTID) {
                    if (isTwoLevelContent) {
                        // The adapter position is lowered by one before indexing commentList, so
                        // position 1 maps to the first comment in the list.
                        position = position - 1;
                        Bundle bundle = new Bundle();
                        bundle.putString(Constant.TOPIC_ID, topicId);
                        bundle.putString(Constant.TARGET_REPLY_ID, String.valueOf(commentList
                                .get(position).getId()));
                        bundle.putString(Constant.USER_HEAD_URL, commentList.get
                                (position).getUser().getAvatar());
                        bundle.putString(Constant.USER_NAME_KEY, commentList.get
                                (position).getUser().getNickname());
                        bundle.putString(Constant.TIME_STAMP, commentList.get
                                (position).getCreateTime());
                        bundle.putString(Constant.TEXT, commentList.get
                                (position).getContent());
                        // The numeric ids go under literal keys, while the comment's own fields
                        // use the shared constant keys.
                        bundle.putLong("targetId", targetId);
                        bundle.putLong("rootId", rootId);
                        startActivity(ClassAllCommentActivity.class, bundle);
                    }
                } else {
                    startActivity(LoginActivity.class, bundleHere);
                }
            }
        });

        // Opens the same input dialog as replies, but for a new top-level comment on the topic.
        topicCommentNum.setOnClickListener(v -> {
            if (PreferencesUtils.getInt(TopicDetailsActivity.this, Constant.USERIDKEY) !=
                    Constant.USERDEFAULTID) {
                NiceDialog.init().setLayoutId(R.layout.course_commit_layout).setConvertListener
                        (new ViewConvertListener() {
                            @Override
                            public void convertView(ViewHolder holder, BaseNiceDialog baseNiceDialog) {
                                SeriousEdit mEdit = holder.getView(R.id.edit_input);
                                Button send_cotense = holder.getView(R.id.send_cotense);
                                TextView textCount = holder.getView(R.id.text_count);
                                LinearLayout linearLayout = holder.getView(R.id.linearLayout);
                                linearLayout.setOnClickListener(v -> {
                                    baseNiceDialog.dismiss();
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                });
                                mEdit.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                    }

                                    @Override
                                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                                    }

                                    @Override
                                    public void afterTextChanged(Editable s) {
                                        int count = Constant.MAX_INPUT_COUNT - s.length();
                                        textCount.setText(String.valueOf(count));
                                        if (count == 0) {
                                            ToastUtil.show(getResources().getString(R.string.over_flow_max_input), 0);
                                        } else if (count < Constant.MAX_INPUT_COUNT) {
                                            send_cotense.setEnabled(true);
                                        } else if (count == Constant.MAX_INPUT_COUNT) {
                                            send_cotense.setEnabled(false);
                                        }
                                    }
                                });
                                send_cotense.setOnClickListener(v -> {
                                    if (TextUtils.isEmpty(mEdit.getText().toString().trim())) {
                                        ToastUtil.show("请输入评论内容！", 0);
                                    } else {
                                        // Uses 0 for both the target and the root id to mark a
                                        // comment on the topic itself, unlike the reply path,
                                        // which passes the clicked comment's ids.
                                        presenter.commentTopic(topicId, 0L, mEdit.getText
                                                ().toString().trim(), 0L);
                                    }
                                    baseNiceDialog.dismiss();
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                });
                                mEdit.post(() -> {
                                    InputMethodManager inputManager = (InputMethodManager) getSystemService
                                            (Context.INPUT_METHOD_SERVICE);
                                    inputManager.showSoftInput(mEdit, 0);
                                });
                            }
                        }).setShowBottom(true).setOutCancel(false).show(getSupportFragmentManager());
            } else {
                startActivity(LoginActivity.class, bundleHere);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        topicLikeNum.setOnClickListener(v -> {
            if (PreferencesUtils.getInt(TopicDetailsActivity.this, Constant.USERIDKEY) !=
                    Constant.USERDEFAULTID) {
                // The new like state and count come back through onLikeSuccess, which sets the
                // icon from the returned flag.
                presenter.likeTopic(topicId);
            } else {
                startActivity(LoginActivity.class, bundleHere);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        topicShareNum.setOnClickListener(v -> {
            // Uses shareUrl and title from the details response; before onDetailsSuccess has run
            // they, like topicData, are still null and are passed on as they are.
            ShareDialog shareDialog = new ShareDialog(shareUrl, title, title, shareImageUrl);
            shareDialog.show(this, 2);
            // Choosing the screenshot share opens a separate screen that receives the topic data
            // together with both share urls.
            shareDialog.setOnShareClickListener(() -> {
                Bundle bundle = new Bundle();
                bundle.putSerializable("topicData", topicData);
                bundle.putString("shareUrl", shareUrl);
                bundle.putString("shareImageUrl", shareImageUrl);
                startActivity(ClassScreenShotActivity.class, bundle);
            });
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void showDataSuccess(TopicDetailsEntity dataDetails) {
        // A footer count of 1 means the empty-state footer from onEmpty is showing; it is removed
        // as soon as real comments arrive.
        if (adapter.getFooterLayoutCount() == 1) {
            adapter.removeAllFooterView();
        }
        entity = dataDetails;
        // Appends instead of replacing: refresh and comment success clear the list before
        // requesting page 1, while load-more keeps earlier pages, so pages build up in request
        // order.
        commentList.addAll(dataDetails.getEntity().getList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Clears the list first so that page 1 is not appended to the pages already shown.
        commentList.clear();
        adapter.notifyDataSetChanged();
        currentPage = 1;
        presenter.getTopicDetailsComment(classId, topicId, currentPage);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The presenter's isMore flag decides; returning false tells the refresh layout that
        // nothing more is being loaded, and currentPage then stays unchanged.
        if (presenter.isMore) {
            currentPage++;
            presenter.getTopicDetailsComment(classId, topicId, currentPage);
            return true;
        }
        return false;
    }

    /**
     * 评论成功
     *
     * @param message message
     */
    @Override
    public void onCommentSuccess(String message) {
        // Shows the server message, raises the local counter (a reply count of 5 becomes 6) and
        // reloads the comments from page 1 so the new one appears.
        showShortToast(message);
        tempCommentNum++;
        topicCommentNum.setText(String.valueOf(tempCommentNum));
        commentList.clear();
        adapter.notifyDataSetChanged();
        currentPage = 1;
        presenter.getTopicDetailsComment(classId, topicId, currentPage);
    }

    /**
     * 点赞成功
     */
    @Override
    public void onLikeSuccess(LikeTopicEntity entity) {
        // The icon follows the returned like flag. setBounds is needed because
        // setCompoundDrawables uses the drawable's current bounds as they are.
        if (entity.getEntity().isLikeFlag()) {
            Drawable question_like_yes = getResources().getDrawable(R.drawable.question_like_pre);
            question_like_yes.setBounds(0, 0, question_like_yes.getMinimumWidth(),
                    question_like_yes.getMinimumHeight());
            topicLikeNum.setCompoundDrawables(question_like_yes, null, null, null);
        } else {
            Drawable question_like_no = getResources().getDrawable(R.drawable.question_like_nor);
            question_like_no.setBounds(0, 0, question_like_no.getMinimumWidth(),
                    question_like_no.getMinimumHeight());
            topicLikeNum.setCompoundDrawables(question_like_no, null, null, null);
        }
        // Appending an empty string turns the numeric like count into text for setText.
        topicLikeNum.setText(entity.getEntity().getLikeNum() + "");
        showShortToast(entity.getMessage());
    }

    /**
     * 获取详情回调
     */
    @Override
    public void onDetailsSuccess(TopicEntity dataDetails) {
        // Stores the response for the class link, then fills the class row, the counters and the
        // like icon before building the header.
        this.dataDetails = dataDetails;
        classIcon.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, dataDetails.getEntity().getTopic()
                .getClasses().getImageMap().getMobileUrlMap().getLarge()));
        className.setText(dataDetails.getEntity().getTopic().getClasses().getName());
        topicData = dataDetails;
        topicCommentNum.setText(dataDetails.getEntity().getTopic().getReplyNum());
        topicLikeNum.setText(dataDetails.getEntity().getTopic().getLikeNum());
        // Seeds the local comment counter from the reply count text; Integer.valueOf throws
        // NumberFormatException if that text is not a plain integer.
        tempCommentNum = Integer.valueOf(dataDetails.getEntity().getTopic().getReplyNum());
        if (dataDetails.getEntity().isLiked()) {
            Drawable question_like_yes = getResources().getDrawable(R.drawable.question_like_pre);
            question_like_yes.setBounds(0, 0, question_like_yes.getMinimumWidth(),
                    question_like_yes.getMinimumHeight());
            topicLikeNum.setCompoundDrawables(question_like_yes, null, null, null);
        } else {
            Drawable question_like_no = getResources().getDrawable(R.drawable.question_like_nor);
            question_like_no.setBounds(0, 0, question_like_no.getMinimumWidth(),
                    question_like_no.getMinimumHeight());
            topicLikeNum.setCompoundDrawables(question_like_no, null, null, null);
        }
        // Share url and title are kept for the share dialog and screenshot screen.
        shareUrl = dataDetails.getEntity().getShareUrl();

        title = dataDetails.getEntity().getTopic().getTitle();
        // The header is inflated without a parent and added to the adapter at the end, so one
        // header view is added per details response.
        View view = getLayoutInflater().inflate(R.layout.topic_details_head_view, null, false);
        TextView detailsTitle = view.findViewById(R.id.details_title);
        TextView detailsUserName = view.findViewById(R.id.details_user_name);
        TextView detailsInfo = view.findViewById(R.id.details_info);
        TextView detailsContent = view.findViewById(R.id.details_content);
        BGANinePhotoLayout bgaNinePhotoLayout = view.findViewById(R.id.topic_detail_pic);
        String topicImageDetail = dataDetails.getEntity().getTopic().getTopicImages();
        // The image field is a comma-separated list of urls, so "a.jpg,b.jpg" yields two photos; a
        // null or empty field leaves the grid without data.
        if (!TextUtils.isEmpty(topicImageDetail)) {
            String[] detailPic = topicImageDetail.split(",");
            ArrayList<String> list = new ArrayList<>(Arrays.asList(detailPic));
            // A tap on any photo in the grid goes to photoPreviewWrapper, which reads the clicked
            // item back from the layout.
            bgaNinePhotoLayout.setDelegate((photoLayout, view1, position, model, models) -> {
                photoPreviewWrapper(bgaNinePhotoLayout);
            });
            bgaNinePhotoLayout.setData(list);
        }
        SimpleDraweeView detailsIcon = view.findViewById(R.id.details_icon);
        detailsTitle.setText(dataDetails.getEntity().getTopic().getTitle());
        detailsUserName.setText(dataDetails.getEntity().getTopic().getCreateUser().getNickname());
        // The info line shows the creation time followed by the view count.
        detailsInfo.setText(MessageFormat.format("{0}  浏览 {1}", dataDetails.getEntity().getTopic().getCreateTime(), dataDetails
                .getEntity().getTopic().getLookNum()));
        // Renders the topic body as rich text: images are fitted to the center, the fix callback
        // sizes them, failures show the placeholder, a tap on an image goes to imageClicked, and
        // singleLoad is set.
        RichText.from(dataDetails.getEntity().getTopic().getContent())
                .scaleType(ImageHolder.ScaleType.fit_center)
                .clickable(true)
                .resetSize(true)
                .fix(imageFixCallback)
                .errorImage(new DrawableGetter() {
                    @Override
                    public Drawable getDrawable(ImageHolder holder, RichTextConfig config, TextView textView) {
                        return getResources().getDrawable(R.drawable.richtext_placeholder);
                    }
                })
                .imageClick(this)
                .singleLoad(true)
                .into(detailsContent);
        Log.e("wtf", "content:" + dataDetails.getEntity().getTopic().getContent());
        // Loads the author avatar through the same online-picture base used for the class icon.
        detailsIcon.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, dataDetails
                .getEntity().getTopic().getCreateUser().getAvatar()));
        adapter.addHeaderView(view);
    }

    /**
     * 举报成功
     */
    @Override
    public void onReportSuccess(String message) {
        showShortToast(message);
    }

    @Override
    public void onEmpty() {
        // Adds the empty-state footer only when none is present, so repeated empty responses do
        // not stack footers.
        if (adapter.getFooterLayoutCount() != 1) {
            footerView = getLayoutInflater().inflate(R.layout.empty_footer_layout, null, false);
            TextView textView = footerView.findViewById(R.id.empty_tv);
            textView.setText("亲，快快评论吧~~~");
            adapter.addFooterView(footerView);
        }
    }

    /**
     * Formats epoch milliseconds as month-day hour:minute in the default locale and time zone.
     */
    private String timeFormat(long time) {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
        Date date = new Date(time);
        return format.format(date);
    }

    /**
     * 图片点击
     */
    @Override
    public void imageClicked(List<String> list, int clickedPosition) {
        // Passes every image url of the body as a Serializable list together with the clicked
        // index, so the photo screen opens on the tapped image.
        Intent intent = new Intent();
        intent.putExtra(Constant.EXAM_PHOTOS, (Serializable) list);
        intent.putExtra(Constant.EXAM_PHOTO_INDEX, clickedPosition);
        intent.setClass(TopicDetailsActivity.this, ExamPhotoActivity.class);
        startActivity(intent);
    }

    /**
     * 内存优化
     */
    @Override
    public void unRegisterSomething() {
        // Releases the RichText resources tied to this activity and its shared cache.
        RichText.clear(this);
        RichText.recycle();
    }

    @OnClick(R.id.toClass_lin)
    public void onViewClicked() {
        // Until the details have arrived there is no class to open, so the tap is ignored.
        if (dataDetails == null) {
            return;
        }
        // Opens the topic's class, passing its id as a string together with its name and large
        // image url.
        classesData = dataDetails.getEntity().getTopic().getClasses();
        startActivity(ClassDetailsActivity.class, BundleFactory.builder().putData(Constant.CLASS_ID_KEY,
                String.valueOf(classesData.getId())).putData(Constant.CLASS_NAME, classesData.getName())
                .putData(Constant.USER_HEAD_URL, classesData.getImageMap().getMobileUrlMap().getLarge()).end());
    }

    /**
     * The same code goes to the annotation and to requestPermissions, which is how EasyPermissions
     * links a granted request back to this method.
     */
    private static final int REQUEST_CODE_PERMISSION_PHOTO_PREVIEW = 1;

    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_PHOTO_PREVIEW)
    private void photoPreviewWrapper(BGANinePhotoLayout bgaNinePhotoLayout) {
        // A null layout ends the preview at once.
        if (bgaNinePhotoLayout == null) {
            return;
        }

        // 保存图片的目录
        File downloadDir = new File(Environment.getExternalStorageDirectory(), Address.PICCACHE);
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // With one photo only the clicked item is previewed; with several the whole list opens
            // at the clicked position; with none nothing starts.
            if (bgaNinePhotoLayout.getItemCount() == 1) {
                // 预览单张图片
                startActivity(BGAPhotoPreviewActivity.newIntent(this, downloadDir, bgaNinePhotoLayout.getCurrentClickItem()));
            } else if (bgaNinePhotoLayout.getItemCount() > 1) {
                // 预览多张图片
                startActivity(BGAPhotoPreviewActivity.newIntent(this, downloadDir, bgaNinePhotoLayout.getData(),
                        bgaNinePhotoLayout.getCurrentClickItemPosition()));
            }
        } else {
            // Without the storage permission it is requested under the shared request code, and
            // the preview does not open on this tap.
            EasyPermissions.requestPermissions(this, "图片预览需要以下权限:\n\n1.访问设备上的照片", REQUEST_CODE_PERMISSION_PHOTO_PREVIEW, perms);
        }
    }
}
