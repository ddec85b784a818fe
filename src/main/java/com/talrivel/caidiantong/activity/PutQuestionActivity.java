/*
 * Lets a user write a question to a teacher, attach up to four photos, mark it private and publish
 * it. initData reads the teacher id from the launching intent and asks the presenter for the
 * question's category, and the category id is stored for publishing. The photo wall holds the
 * picked paths, and maxPhotoCount tracks how many more the picker may add. Publishing with photos
 * and text compresses the photos with Luban and uploads them once every one is compressed; the
 * question itself is sent only in the updateImg callback, with the joined image values. Without
 * photos the question goes out at once with no images, and showPutQuestionSuccess then opens
 * payment or refreshes the list and closes the screen.
 */
package com.talrivel.caidiantong.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.contract.PutQuestionContract;
import com.talrivel.caidiantong.entity.ImgEntity;
import com.talrivel.caidiantong.entity.PageRefreshEvent;
import com.talrivel.caidiantong.entity.PutQuestionEntity;
import com.talrivel.caidiantong.entity.QuestionClassificationEntity;
import com.talrivel.caidiantong.presenter.PutQuestionPresenter;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.StringUtils;
import com.talrivel.caidiantong.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Serves as the view of the put-question contract, receives the EasyPermissions callbacks for the
 * picker permissions, and is the delegate for add, delete and tap events on the photo wall.
 */
@SuppressWarnings({"deprecation", "unchecked"})
public class PutQuestionActivity extends BaseActivity<PutQuestionPresenter, QuestionClassificationEntity>
        implements PutQuestionContract.View, EasyPermissions.PermissionCallbacks, BGASortableNinePhotoLayout.Delegate {

    // The picker-result code and the permission code share the value 1, but they are matched in
    // different callbacks: onActivityResult for the picker and the EasyPermissions handlers for
    // the permission.
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 1;
    private static final int REQUEST_CODE_PERMISSION_PHOTO_PICKER = 1;
    private static final int REQUEST_CODE_PHOTO_PREVIEW = 2;

    // Teacher id from the launching intent; it is sent as a string with the classification request
    // and with every publish.
    private int teacherId;
    // Category id from the classification response in showDataSuccess; it stays 0 until that
    // response arrives.
    private int typeId;
    // How many more photos the picker may return; it starts at 4 in initView. Example: starting at
    // 4, picking 3 photos leaves 1 for the next picker call.
    private int maxPhotoCount;

    // Builds the presenter and keeps it in putQuestionPresenter; initView, initData and every
    // click use that field, so this must run before them.
    @Override
    public PutQuestionPresenter getPresenter() {
        putQuestionPresenter = new PutQuestionPresenter(this);
        return putQuestionPresenter;
    }


    //声明一个点击的假象,避免出现没有发布内容,就直接发布图片
    private boolean isClickPhoto;
    private String questionText;   //声明接收一下文本
    // Length from StringUtils.signTextLength for the latest description text; it is a double and
    // is rounded only for display.
    private double length;       //设置文本的长度
    private PutQuestionPresenter putQuestionPresenter;

    // Reset to an empty list after a picker result, then replaced by the list that compression
    // fills, and cleared after a successful publish.
    private ArrayList<File> files;    //创建一个压缩图片的集合
    @BindView(R.id.put_question_back)
    ImageView putQuestionBack;
    @BindView(R.id.describe_count)
    TextView describeCount;
    @BindView(R.id.put_question_btn)
    TextView putQuestionBtn;
    @BindView(R.id.put_question_classification)
    TextView putQuestionClassification;
    @BindView(R.id.put_question_describe)
    EditText putQuestionDescribe;
    @BindView(R.id.put_question_describe_addtional)
    EditText putQuestionDescribeAddtional;
    @BindView(R.id.put_question_is_privte)
    RelativeLayout putQuestionIsPrivte;
    @BindView(R.id.put_question_open_photo)
    ImageView putQuestionOpenPhoto;
    @BindView(R.id.put_question_imgSet)
    BGASortableNinePhotoLayout putQuestionImgSet;
    @BindView(R.id.put_question_is_privte_ckb)
    CheckBox putQuestionIsPrivteCkb;

    @Override
    protected View injectTarget() {
        return findViewById(R.id.activity_put_question);
    }

    @Override
    protected void initView() {
        // The activity is attached to the presenter before any view setup, so presenter callbacks
        // have a view to reach.
        putQuestionPresenter.attachView(this, this);

        //设置输入框的图片的个数的时候
        maxPhotoCount = 4;
        //输入文本输入的监听,让文本域计算总的字数
        putQuestionDescribe.addTextChangedListener(new TextWatcher() {
            // The text and its length are recomputed here; Android calls this before
            // afterTextChanged, so the count shown there reflects the new text.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //计算输入文本框的字数的统计
                questionText = putQuestionDescribe.getText().toString();
                length = StringUtils.signTextLength(questionText);
            }

            // This runs before the change is applied, so it shows the length stored by the
            // previous edit.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                describeCount.setText(Math.round(length) + "字");
            }

            @Override
            public void afterTextChanged(Editable s) {
                describeCount.setText(Math.round(length) + "字");
            }
        });
        //设置一个照片墙最大的项
        putQuestionImgSet.setMaxItemCount(4);
        //设置可编辑
        putQuestionImgSet.setEditable(true);
        //添加平台,就是添加一个+
        putQuestionImgSet.setPlusEnable(true);
        //设置可排序,即拖动换位置
        putQuestionImgSet.setSortable(true);
        //设置一个代理
        putQuestionImgSet.setDelegate(this);
    }

    @Override
    protected void initData() {
        // Falls back to Constant.TEACHERID_DEFAULT when the intent carries no teacher id, and that
        // value is still sent to the presenter.
        teacherId = getIntent().getIntExtra(Constant.TEACHERID_KEY, Constant.TEACHERID_DEFAULT);
        //获取应用分类
        putQuestionPresenter.getQuestionClassification(String.valueOf(teacherId));
    }

    // Stores the category id for later publish calls and shows the category name.
    @Override
    public void showDataSuccess(QuestionClassificationEntity entity) {
        //设置当前应用分类
        typeId = entity.getEntity().getId();
        putQuestionClassification.setText(entity.getEntity().getTypeName());
    }


    // EasyPermissions calls this method again once every permission for request code 1 is granted,
    // so the user lands in the picker without tapping again.
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_PHOTO_PICKER)
    private void choicePhotoWrapper() {

        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,};
        // Both storage and camera permissions must be held; otherwise the rationale text is shown
        // and the permissions are requested instead.
        if (EasyPermissions.hasPermissions(this, perms)) {
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), Address.PICCACHE);

            // The picker is allowed at most maxPhotoCount images, and takePhotoDir is passed as
            // the directory for photos taken with the camera.
            startActivityForResult(BGAPhotoPickerActivity.newIntent(this, takePhotoDir, maxPhotoCount, null, false), REQUEST_CODE_CHOOSE_PHOTO);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", REQUEST_CODE_PERMISSION_PHOTO_PICKER, perms);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //从选择照片页返回
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
            //创建对象
            files = new ArrayList<>();
            ArrayList<String> list = BGAPhotoPickerActivity.getSelectedImages(data);
            // maxPhotoCount is lowered here and recomputed from the wall after a preview or a
            // delete, so a deleted photo gives back its picker slot.
            maxPhotoCount -= list.size();
            putQuestionImgSet.addMoreData(list);
        } else if (requestCode == REQUEST_CODE_PHOTO_PREVIEW) {
            //从预览返回
            ArrayList<String> list = BGAPhotoPickerPreviewActivity.getSelectedImages(data);
            //设置可设置的数量的比较
            maxPhotoCount = putQuestionImgSet.getMaxItemCount() - list.size();
            // Example: with a limit of 4 and two photos kept in the preview, maxPhotoCount becomes
            // 2 and the wall shows those two.
            putQuestionImgSet.setData(list);
        }
    }


    // Compresses each path into getPath(); the results arrive one file at a time in onSuccess. The
    // upload starts only when the number of compressed files equals the wall's size and a publish
    // click is pending. Example: three photos give three onSuccess calls and one updateImg call
    // after the third.
    private void compressWithLs(List<String> photos) {
        final ArrayList<File> compressed = new ArrayList<>();
        // files points at the same list that onSuccess fills, so clearing files after publishing
        // empties this list too.
        files = compressed;
        Luban.with(this)
                .load(photos)                   // 传人要压缩的图片列表
                .ignoreBy(100)                  // 忽略不压缩图片的大小
                .setTargetDir(getPath())        //压缩的地址
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        //将结果返回到压缩列表中去
                        compressed.add(file);
                        //保证所有的图片全部压缩完成
                        if (compressed.size() == putQuestionImgSet.getData().size() && isClickPhoto) {
                            //请求图片上传
                            putQuestionPresenter.updateImg(compressed);
                        }
                    }

                    // When any photo fails, only a toast is shown; the count never reaches the
                    // wall's size, so no upload is sent for that click.
                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        ToastUtil.showShort("图片出错了~,错误信息:" + e.getLocalizedMessage());
                    }
                }).launch();
    }


    /**
     * 创建文件的存储的地址
     */
    private String getPath() {
        // Joins the storage root and Address.PICCACHE as a string. mkdirs returns false both when
        // the folder already exists and when it cannot be made, and the path is returned in either
        // case.
        String path = Environment.getExternalStorageDirectory() + Address.PICCACHE;
        //创建文件
        File file = new File(path);
        if (file.mkdirs()) {
        }

        return path;
    }


    // Clicks on the open-photo view match no case here; photos are added through the wall's plus
    // item instead.
    @OnClick({R.id.put_question_back, R.id.put_question_btn,
            R.id.put_question_is_privte, R.id.put_question_open_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.put_question_back:
                finish();
                break;
            case R.id.put_question_btn:
                //如果压缩的图片列表大于零,那么就规定 先压缩图片,再请求图片上传
                ArrayList<String> data = putQuestionImgSet.getData();
                // Photos are uploaded only when the description is also non-empty; with photos but
                // no text, the else branch publishes with null images. Example: two photos and
                // empty text give putQuestion(..., null).
                if (data.size() > 0 && !TextUtils.isEmpty(putQuestionDescribe.getText().toString())) {
                    //将存图成功的点击事件置为真
                    isClickPhoto = true;
                    //压缩图集,压缩结果存入files
                    compressWithLs(data);
                } else {
                    //发布问题,默认文本域为必填项
                    //获取到当前的状态,判断是否为私教
                    putQuestionPresenter.putQuestion(putQuestionIsPrivteCkb.isChecked()
                            ? "2" : "1", String.valueOf(typeId), String.valueOf(teacherId),
                            putQuestionDescribe.getText().toString(), null);
                }
                break;
            // Tapping anywhere on the row flips the checkbox state.
            case R.id.put_question_is_privte:
                if (putQuestionIsPrivteCkb.isChecked()) {
                    putQuestionIsPrivteCkb.setChecked(false);
                } else {
                    putQuestionIsPrivteCkb.setChecked(true);
                }
                break;
        }
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only the picker request code shows the toast; denials for other codes pass silently.
        if (requestCode == REQUEST_CODE_PERMISSION_PHOTO_PICKER) {
            ToastUtil.showShort("您拒绝了修改头像所需要的相关权限!");
        }
    }

    // Nothing is needed here: a full grant reruns choicePhotoWrapper through its annotation.
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // 同意了某些权限可能不是全部权限
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // Tapping the wall's plus item goes through the permission check before the picker opens.
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        //移除某个项
        putQuestionImgSet.removeItem(position);
        // Recomputes the free slots from the wall. Example: with a limit of 4 and three photos,
        // deleting one leaves two, so maxPhotoCount becomes 2.
        maxPhotoCount = putQuestionImgSet.getMaxItemCount() - putQuestionImgSet.getData().size();
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Opens the preview with the wall's list as both the full set and the selected set,
        // starting at the tapped position; its result returns under REQUEST_CODE_PHOTO_PREVIEW.
        startActivityForResult(BGAPhotoPickerPreviewActivity.newIntent(this, putQuestionImgSet.getMaxItemCount(), models,
                models, position, false), REQUEST_CODE_PHOTO_PREVIEW);
    }

    /**
     * 更新图片成功
     *
     * @param entity
     */
    @Override
    public void updateImg(ImgEntity entity) {
        //使用迭代器
        StringBuilder builder = new StringBuilder(new String());
        //在集合中取值的时候,可以再限制几项的时候,例如只取key==1
        for (Map.Entry<String, String> entry : entity.getEntity().entrySet()) {
            // Each entry returned by the upload is logged before its value is used.
            Log.i("wtf", "提问图片上传成功：" + "Key = " + entry.getKey() + ", Value = " + entry.getValue());
            // Values are joined with commas in the map's iteration order.
            if (builder.length() > 0) {
                builder.append(",");
            }
            // Example: values u1 then u2 give "u1,u2", which becomes the image argument of
            // putQuestion.
            builder.append(entry.getValue());
        }
        //发布问题,默认文本域为必填项
        //获取到当前的状态,判断是否为私教
        putQuestionPresenter.putQuestion(putQuestionIsPrivteCkb.isChecked()
                ? "2" : "1", String.valueOf(typeId), String.valueOf(teacherId),
                putQuestionDescribe.getText().toString(), builder.toString());
    }


    /**
     * 发布问题成功
     */
    @Override
    public void showPutQuestionSuccess(PutQuestionEntity entity) {
        /**
         * status
         * “0”表示支付流程，先走支付，支付成功跳转到提问成功页面
         * "1"表示免费流程，0元提问，不存在未被应答，不走支付流程，跳到问题列表页面
         */
        //将图片的集合置为空
        isClickPhoto = false;
        // files is still null when no picker result or compression has happened, so it is checked
        // before clearing.
        if (files != null) {
            files.clear();
        }
        int status = entity.getEntity().getStatus();
        // Only statuses 0 and 1 are handled; any other value leaves the screen open with no
        // message.
        switch (status) {
            case 0:
                // The order screen is started before finish closes this one.
                moveToOrder(entity);
                finish();
                break;
            case 1:
                //发布订单成功后,关闭提提问页面,跳转到提问列表页面,同时将问题列表页面的每一项消失,重新请求
                EventBus.getDefault().post(new PageRefreshEvent());
                showShortToast("提问成功!");
                finish();
                break;
        }
    }




    /**
     * 跳转到订单支付
     */
    private void moveToOrder(PutQuestionEntity putQuestionEntity) {
        // Passes the new question's id, the Q&A order type and the description text to
        // SubmitOrderActivity in a Bundle.
        Bundle orderBundle = new Bundle();
        int questionId = putQuestionEntity.getEntity().getId();
        //跳转到订单的进行创建
        orderBundle.putInt(Constant.QUESTIONID_KEY, questionId);
        orderBundle.putString(Constant.ORDER_TYPE_KEY, Constant.ORDER_QA);
        orderBundle.putString(Constant.QUESTION_CONTENT, putQuestionDescribe.getText().toString());
        startActivity(SubmitOrderActivity.class, orderBundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_put_question;
    }

    @Override
    public void applyResult() {

    }
}
