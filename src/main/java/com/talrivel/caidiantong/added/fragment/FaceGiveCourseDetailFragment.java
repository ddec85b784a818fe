/*
 * Shows one course's detail and its paged catalog. On each onResume, and on doRetry, it asks the
 * presenter for the detail. showDataSuccess fills the text views, picks the sign-up button's
 * label, price, color and clickability from buyStatus and beginStatus, then posts the whole bean
 * on the default EventBus. FaceGiveCourseCommentFragment keeps that bean to gate commenting. The
 * catalog starts at page 1 in initView and grows through the adapter's load-more, with currentPage
 * shared by the listener, showCatalog and showDataError.
 */
package com.talrivel.caidiantong.added.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.thunder413.datetimeutils.DateTimeUtils;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.activity.AdvisoryActivity;
import com.talrivel.caidiantong.activity.LoginActivity;
import com.talrivel.caidiantong.activity.SubmitOrderActivity;
import com.talrivel.caidiantong.added.adapter.CatalogAdapter;
import com.talrivel.caidiantong.added.bean.CourseAllListBean;
import com.talrivel.caidiantong.added.bean.FaceGiveCatalogBean;
import com.talrivel.caidiantong.added.bean.FaceGiveCourseDetailBean;
import com.talrivel.caidiantong.added.mvp.FaceGiveDetailContract;
import com.talrivel.caidiantong.added.mvp.FaceGiveDetailPresenter;
import com.talrivel.caidiantong.base.BaseFragment;
import com.talrivel.caidiantong.util.BundleFactory;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.PreferencesUtils;
import com.zzhoujay.richtext.RichText;

import java.text.MessageFormat;

import org.greenrobot.eventbus.EventBus;

public class FaceGiveCourseDetailFragment extends BaseFragment<FaceGiveDetailPresenter, FaceGiveCourseDetailBean> implements FaceGiveDetailContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_current_price)
    TextView tvCurrentPrice;
    @BindView(R.id.open_advisory)
    LinearLayout openAdvisory;
    @BindView(R.id.view_main)
    RecyclerView viewMain;
    @BindView(R.id.go_play)
    TextView goPlay;
    /**
     * Catalog list adapter; its loading state tells showDataError whether a failure came from a
     * load-more.
     */
    private CatalogAdapter catalogAdapter;
    private int courseId;
    /**
     * One-based catalog page last requested; showCatalog replaces the list when it is 1.
     */
    private int currentPage;


    @Override
    public FaceGiveDetailPresenter getPresenter() {
        return new FaceGiveDetailPresenter(getContext());
    }

    /**
     * Stores courseId under the key initView reads back.
     */
    public static FaceGiveCourseDetailFragment newInstance(int courseId) {
        Bundle bundle = new Bundle();
        bundle.putInt("courseId", courseId);
        FaceGiveCourseDetailFragment fragment = new FaceGiveCourseDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_face_give_course_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        mPresenter.attachView(this, getContext());
        // courseId is read before any request, since both the catalog call below and the detail
        // call in onResume send it.
        courseId = getArguments().getInt("courseId");
        viewMain.setLayoutManager(new LinearLayoutManager(getContext()));
        viewMain.setNestedScrollingEnabled(false);
        catalogAdapter = new CatalogAdapter();
        catalogAdapter.bindToRecyclerView(viewMain);
        catalogAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page advances before the request is sent, and showDataError steps it back
                // if the request fails. showCatalog relies on currentPage being greater than 1 to
                // append instead of replace.
                currentPage++;
                mPresenter.getCourseOfflineCatalog(String.valueOf(courseId), String.valueOf(currentPage));
            }
        }, viewMain);
        // The first catalog page is requested here once; later pages come only from the load-more
        // listener.
        currentPage = 1;
        mPresenter.getCourseOfflineCatalog(String.valueOf(courseId), String.valueOf(currentPage));
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getFaceGiveDetailData(String.valueOf(courseId));
    }

    @Override
    public void showDataError(String errorMsg) {
        showShortToast(errorMsg);
        // A failed load-more steps the page back, and the footer offers to ask for it again.
        if (catalogAdapter.isLoading()) {
            currentPage--;
            catalogAdapter.loadMoreFail();
        }
    }

    @Override
    protected void doRetry() {
        mPresenter.getFaceGiveDetailData(String.valueOf(courseId));
    }

    @Override
    public void showDataSuccess(FaceGiveCourseDetailBean bean) {
        // With no entity the views keep their earlier contents, but the bean is still posted
        // below.
        FaceGiveCourseDetailBean.EntityBean entity = bean.getEntity();
        if (entity != null) {
            tvTitle.setText(entity.getName());
            // The start time is formatted with the pattern yyyy.MM.dd, and the period is shown as
            // a count of days.
            tvInfo.setText(MessageFormat.format("开始时间：{0}\t\t\t\t课程天数：{1}天",
                    DateTimeUtils.formatWithPattern(entity.getBeginTime(), "yyyy.MM.dd"),
                    entity.getPeriod()));
            tvAddress.setText(entity.getAddress());
            // The original price is drawn struck through, next to the current price chosen below.
            tvPrice.setText("\u327f" + entity.getOrPrice());
            tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // Shows signNum over applyNum, e.g. 12 and 30 give "12/30".
            tvCount.setText(entity.getSignNum() + "/" + entity.getApplyNum());

            // Empty HTML is skipped, leaving whatever tvContent showed before. Images that fail to
            // load are replaced with default_course_img.
            if (!TextUtils.isEmpty(entity.getContext())) {
                RichText.fromHtml(entity.getContext())
                        .autoFix(true)
                        .errorImage((holder, config, imageView) -> getResources()
                                .getDrawable(R.drawable.default_course_img))
                        .into(tvContent);
            }
            // buyStatus 1 is the state the comment fragment treats as not yet enrolled.
            // beginStatus then picks the button. 1 offers sign-up at realPrice, and 2 offers
            // joining a running class at insertPrice. 3 and 4 show sign-up or the course as ended,
            // in grey, and stop clicks. Any other beginStatus leaves the button as it was.
            if (entity.getBuyStatus() == 1) {
                switch (entity.getBeginStatus()) {
                    case 1:
                        goPlay.setText("我要报名");
                        tvCurrentPrice.setText("\u327f" + entity.getRealPrice());
                        goPlay.setBackgroundColor(ContextCompat
                                .getColor(getContext(), R.color.col_fa574a));
                        goPlay.setClickable(true);
                        break;
                    case 2:
                        goPlay.setText("我要插班");
                        tvCurrentPrice.setText("\u327f" + entity.getInsertPrice());
                        goPlay.setBackgroundColor(ContextCompat
                                .getColor(getContext(), R.color.col_fa574a));
                        goPlay.setClickable(true);
                        break;
                    case 3:
                        goPlay.setText("报名已结束");
                        tvCurrentPrice.setText("\u327f" + entity.getRealPrice());
                        goPlay.setBackgroundColor(ContextCompat
                                .getColor(getContext(), R.color.col_eeeeee));
                        goPlay.setClickable(false);
                        break;
                    case 4:
                        goPlay.setText("课程已结束");
                        tvCurrentPrice.setText("\u327f" + entity.getRealPrice());
                        goPlay.setBackgroundColor(ContextCompat
                                .getColor(getContext(), R.color.col_eeeeee));
                        goPlay.setClickable(false);
                        break;
                }
            } else {
                goPlay.setText("已报名");
                tvCurrentPrice.setText("\u327f" + entity.getRealPrice());
                goPlay.setBackgroundColor(ContextCompat
                        .getColor(getContext(), R.color.main_color));
                goPlay.setClickable(false);
            }
        }
        // Posted even when entity is null; the comment fragment's getDetail stores it as it is.
        EventBus.getDefault().post(bean);
    }

    @Override
    public void showRecommendList(CourseAllListBean bean) {

    }

    @Override
    public void showCatalog(FaceGiveCatalogBean bean) {
        if (currentPage == 1) {
            catalogAdapter.setEnableLoadMore(true);
            catalogAdapter.setNewData(bean.getEntity().getList());
        } else {
            catalogAdapter.addData(bean.getEntity().getList());
        }
        if (bean.getEntity().isHasNextPage()) {
            catalogAdapter.loadMoreComplete();
        } else {
            catalogAdapter.loadMoreEnd();
            catalogAdapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void applyResult() {

    }

    @Override
    protected int injectTarget() {
        return 0;
    }

    @OnClick({R.id.go_play, R.id.open_advisory})
    public void onViewClicked(View view) {
        if (localUserId == Constant.USERDEFAULTID) {
            startActivity(LoginActivity.class, bundleHere);
            return;
        }
        switch (view.getId()) {
            case R.id.go_play:
                startActivity(SubmitOrderActivity.class, BundleFactory.builder()
                        .putData(Constant.COURSEID, courseId)
                        .putData(Constant.ORDER_TYPE_KEY, Constant.ORDER_OFFLINE_COURSE)
                        .end());
                break;
            case R.id.open_advisory:
                String trim = PreferencesUtils.getString(getContext(), Constant.CUSTOMER_SERVICE_URL);
                if (!TextUtils.isEmpty(trim)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("WEB_URL", trim);
                    startActivity(AdvisoryActivity.class, bundle);
                } else {
                    showShortToast("暂时没有咨询");
                }
                break;
        }
    }
}
