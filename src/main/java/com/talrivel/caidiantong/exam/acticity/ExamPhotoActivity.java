/*
 * Shows a swipeable, zoomable gallery of question images. initView reads the URL list and starting
 * index from the launching intent. initData then builds a ViewPager adapter that creates a
 * PhotoView per page, loads its URL with GlideUtil and opens the pager at that index. The back
 * button finishes the activity.
 */
package com.talrivel.caidiantong.exam.acticity;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bm.library.PhotoView;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.GlideUtil;

import java.util.List;

/**
 * 试卷中题目图片的查看页面
 */

public class ExamPhotoActivity extends BaseActivity {
  @BindView(R.id.photo_back)
  ImageView back;
  @BindView(R.id.photo_pager)
  ViewPager photoPager;
  private List<String> imgUrls;//传递的图片集合
  private int photoIndex;//所点击的图片


  @Override
  protected View injectTarget() {
    return findViewById(R.id.photo_pager);
  }


  @Override
  protected void reloadActivity() {

  }


  @Override
  protected void initView() {
    Intent intent = new Intent();
    // The caller must put a serializable List of URL strings under EXAM_PHOTOS, because getCount
    // and instantiateItem read this list directly.
    imgUrls = (List<String>) getIntent().getSerializableExtra(Constant.EXAM_PHOTOS);
    // Defaults to -1 when the launching intent carries no index extra.
    photoIndex = getIntent().getIntExtra(Constant.EXAM_PHOTO_INDEX, -1);
  }

  @Override
  protected void initData() {
    // Converts 15 dp to pixels for the gap between pages; for example, a density of 2.0 gives 30
    // px.
    int spacingInPixels = (int) (getResources().getDisplayMetrics().density * 15);
    photoPager.setPageMargin(spacingInPixels);
    photoPager.setAdapter(new PagerAdapter() {
      @Override
      public int getCount() {
        return imgUrls.size();
      }

      @Override
      public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(ExamPhotoActivity.this);
        // 启用图片缩放功能
        photoView.enable();
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        GlideUtil.loadImage(ExamPhotoActivity.this, imgUrls.get(position),
              photoView);
        container.addView(photoView);
        return photoView;
      }

      @Override
      public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
      }

      @Override
      public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the PhotoView itself as the page key, so an identity comparison
        // is enough to match a page to its view.
        return view == object;
      }
    });
    // Passing false jumps straight to the tapped image without a scroll animation.
    photoPager.setCurrentItem(photoIndex, false);
  }

  @Override
  public void applyResult() {

  }

  @Override
  public void showDataSuccess(Object entity) {

  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_exam_photo;
  }

  @OnClick(R.id.photo_back)
  public void onViewClicked() {
    finish();
  }
}
