/*
 * Lets the user report an error in an exam question with a description and up to four photos.
 * Photos come from a permission-guarded picker or a preview screen and are kept in a sortable
 * grid. A submit tap with photos and a description compresses each photo with Luban into files.
 * Once every photo is compressed, the presenter uploads them, and updateImg joins the returned
 * values and sends the report. Without photos, or with a blank description, the report is sent at
 * once with null images. applyResult closes the screen after success.
 */
package com.talrivel.caidiantong.exam.acticity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.entity.ImgEntity;
import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.exam.contract.ErrorCorrectionContract;
import com.talrivel.caidiantong.exam.presenter.ErrorCorrectionPresenter;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 错题纠正页面
 */
public class ErrorCorrectionActivity extends BaseActivity<ErrorCorrectionPresenter, PublicEntity> implements ErrorCorrectionContract.View,
        BGASortableNinePhotoLayout.Delegate, EasyPermissions.PermissionCallbacks {
    /**
     * Set only in getPresenter; initView and both submit paths call through it, so it must be
     * created before initView runs.
     */
    private ErrorCorrectionPresenter errorCorrectionPresenter;


    //问题状态下的图片选择
    private static final int REQUEST_CODE_PERMISSION_PHOTO_PICKER = 1;
    private static final int REQUEST_CODE_PHOTO_PREVIEW = 2;
    /**
     * Shares the value 1 with the permission request code without clashing, because one is matched
     * in onActivityResult and the other in the permission callbacks.
     */
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 1;
    @BindView(R.id.error_correction_describe)
    EditText errorCorrectionDescribe;
    @BindView(R.id.error_correction_imgSet)
    BGASortableNinePhotoLayout errorCorrectionImgSet;
    @BindView(R.id.error_correction_userNum)
    EditText errorCorrectionUserNum;
    //用户是否点击过提交按钮
    private boolean isClickPhoto;
    //用于保存多张图片
    private ArrayList<File> files;

    /**
     * Read in initData and sent as a string with both report calls; it is 0 when the intent has no
     * EXAM_QUESTION_ID_KEY extra.
     */
    private int questionId;//问题id

    @Override
    protected View injectTarget() {
        return findViewById(R.id.error_correction_stateView);
    }


    @Override
    protected void initView() {
        errorCorrectionPresenter.attachView(this, this);
        //显示多张相片
        errorCorrectionImgSet.setMaxItemCount(4);
        // Edit, add and sort are enabled so the delegate methods below handle taps on the add
        // tile, the delete badges and the photos; the limit of 4 matches the count passed to the
        // picker.
        errorCorrectionImgSet.setEditable(true);
        errorCorrectionImgSet.setPlusEnable(true);
        errorCorrectionImgSet.setSortable(true);
        errorCorrectionImgSet.setDelegate(this);

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        questionId = intent.getIntExtra(Constant.EXAM_QUESTION_ID_KEY, 0);
    }

    @Override
    public void showDataSuccess(PublicEntity publicEntity) {

    }


    @Override
    public void applyResult() {

        showShortToast("成功提交");
        //强制隐藏键盘
        InputMethodManager manager = ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE));
        // The keyboard is hidden using the describe field's window token before finish, so it does
        // not stay open over the previous screen.
        if (manager.isActive()) {
            manager.hideSoftInputFromWindow(errorCorrectionDescribe.getWindowToken(), 0);

        }
        // The upload flag and the compressed files are reset so a later compression callback
        // cannot start another upload.
        isClickPhoto = false;
        if (files != null) {
            files.clear();
        }
        finish();

    }

    @Override
    protected void reloadActivity() {

    }

    /**
     * 处理权限写法
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_PHOTO_PICKER)
    private void choicePhotoWrapper() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

        // Both permissions are needed before the picker opens with a cache folder under external
        // storage and a limit of 4 photos. Otherwise they are requested, and
        // AfterPermissionGranted calls this method again once they are granted.
        if (EasyPermissions.hasPermissions(this, perms)) {
            startActivityForResult(BGAPhotoPickerActivity.newIntent(this,
                    new File(Environment.getExternalStorageDirectory(), Address.PICCACHE), 4, null, false),REQUEST_CODE_CHOOSE_PHOTO);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", REQUEST_CODE_PERMISSION_PHOTO_PICKER, perms);
        }
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == REQUEST_CODE_PERMISSION_PHOTO_PICKER) {
            // Denial only shows a toast; the add tile can be tapped again to ask once more.
            ToastUtil.showShort("您拒绝了修改头像所需要的相关权限!");
        }
    }

    /**
     * 图片的选择
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker result starts a fresh files list and appends the chosen paths to the grid. A
        // preview result replaces the grid's data with the paths the preview kept.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
            //因为要存多张图片，图片顺序就不能乱，所以用arrayList类型
            files = new ArrayList<>();

            ArrayList<String> selectedPhotos = BGAPhotoPickerActivity.getSelectedImages(data);
            errorCorrectionImgSet.addMoreData(selectedPhotos);
        } else if (requestCode == REQUEST_CODE_PHOTO_PREVIEW) {
            errorCorrectionImgSet.setData(BGAPhotoPickerPreviewActivity.getSelectedImages(data));
        }
    }

    private void compressWithLs(List<String> photos) {
        // Luban compresses every path into the folder from getPath; ignoreBy(100) sets the size in
        // KB below which a photo is not compressed. Each result reaches onSuccess separately.
        Luban.with(this)
                .load(photos)
                .ignoreBy(100)
                .setTargetDir(getPath())

                .setCompressListener(new OnCompressListener() { //设置回调


                    @Override
                    public void onStart() {
                        // 压缩开始前调用，可以在方法内启动 loading UI
                    }

                    @Override
                    public void onSuccess(File file) {//file:压缩后的图片
                        // 压缩成功后调用，返回压缩后的图片文件
                        files.add(file);
                        // With 3 photos in the grid, the upload starts on the third onSuccess,
                        // when files holds 3 entries, and only while isClickPhoto is true after a
                        // submit tap.
                        if (files.size() == errorCorrectionImgSet.getData().size() && isClickPhoto) {
                            errorCorrectionPresenter.updateImg(files);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        ToastUtil.showShort("图片出错了~,错误信息:" + e.getLocalizedMessage());
                    }
                }).launch();
    }

    private String getPath() {

        // The path is built by plain string concatenation, so Address.PICCACHE supplies its own
        // separator.
        String path = Environment.getExternalStorageDirectory() + Address.PICCACHE;
        File file = new File(path);
        // mkdirs returns false both when the folder already exists and when creation fails; the
        // path is returned either way.
        if (file.mkdirs()) {

        }
        return path;

    }

    @OnClick({R.id.put_error_question_btn, R.id.put_question_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.put_question_back://返回
                finish();
                break;
            case R.id.put_error_question_btn://提交错题
                ArrayList<String> data = errorCorrectionImgSet.getData();//获取选择图片的集合
                // Both conditions must hold for the compress-and-upload path. For example, two
                // photos with a blank description fall to the else branch and are sent without
                // images.
                if (data.size() > 0 && !TextUtils.isEmpty(errorCorrectionDescribe.getText().toString())) {
                    // The flag is set before compression starts so onSuccess can tell a submit
                    // from any other compression.
                    isClickPhoto = true;
                    files = new ArrayList<>();
                    compressWithLs(data);
                } else {
                    errorCorrectionPresenter.errorCurrection(String.valueOf(questionId), errorCorrectionDescribe.getText().toString(), null);
                }
                break;
        }

    }

    //图片上传成功的回调
    @Override
    public void updateImg(ImgEntity imgEntity) {

        StringBuilder stringBuilder = new StringBuilder(new String());

        // Each key and value is logged, but only the values reach the report; for values a.jpg and
        // b.jpg the string is "a.jpg,b.jpg".
        for (Map.Entry<String, String> entry : imgEntity.getEntity().entrySet()) {
            Log.i("wtf", "题目纠错图片上传成功：Key = " + entry.getKey() + ", Value = " + entry.getValue());
            // Every entry after the first is preceded by a comma. Values from the map are joined in
            // its iteration order.
            if (stringBuilder.length() > 0) {
                stringBuilder.append(",");
            }
            stringBuilder.append(entry.getValue());
        }
        //当有图片时的上传接口
        errorCorrectionPresenter.errorCurrection(String.valueOf(questionId), errorCorrectionDescribe.getText().toString(), stringBuilder.toString());
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // The add tile goes through the permission check instead of opening the picker directly.
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The grid's data is the list that submit reads, so a removed photo is neither compressed
        // nor uploaded.
        errorCorrectionImgSet.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The current paths are passed both as the preview list and as the selected list; the kept
        // set comes back under REQUEST_CODE_PHOTO_PREVIEW.
        startActivityForResult(BGAPhotoPickerPreviewActivity.newIntent(this, errorCorrectionImgSet.getMaxItemCount(), models, models, position, false), REQUEST_CODE_PHOTO_PREVIEW);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_error_correction;
    }

    @Override
    public ErrorCorrectionPresenter getPresenter() {
        // A new presenter is made and stored on every call, replacing any earlier one in the
        // field.
        errorCorrectionPresenter = new ErrorCorrectionPresenter(this);
        return errorCorrectionPresenter;
    }
}
