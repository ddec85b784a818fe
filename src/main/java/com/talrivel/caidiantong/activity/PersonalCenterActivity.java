/*
 * Shows and edits the user's profile. The fields are filled first from the entity passed in the
 * launching intent, and then again from the presenter's getUserInfo reply, which arrives in
 * showDataSuccess. Text fields are edited in other screens and come back as EventBus Messages.
 * Gender and birthday go to updateUserInfo and are shown in applyResult. The avatar goes through a
 * permission check, the photo picker, Luban compression, a square crop, an upload in updateImg and
 * a final save, whose success reply updates the image and posts PageRefreshEvent. EventBus is
 * registered in initData and released in unRegisterSomething.
 */
package com.talrivel.caidiantong.activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soundcloud.android.crop.Crop;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.contract.PersonalCenterContract;
import com.talrivel.caidiantong.entity.ImgEntity;
import com.talrivel.caidiantong.entity.PageRefreshEvent;
import com.talrivel.caidiantong.entity.PublicEntity;
import com.talrivel.caidiantong.presenter.PersonalCenterPresenter;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.ToastUtil;
import com.talrivel.caidiantong.util.UriUtils;
import com.talrivel.caidiantong.widget.ChangeSexPop;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 改变用户信息的中间类
 * 从主页面传递过来的信息：PublicEntity.EntityBean entity
 */

public class PersonalCenterActivity extends BaseActivity<PersonalCenterPresenter,PublicEntity> implements EasyPermissions.PermissionCallbacks,PersonalCenterContract.View,ChangeSexPop.OnSexClickListener{
    /**
     * PersonalCenterActivity_ViewBinding sets these fields by assigning to them directly, so they
     * stay package-private, and they hold null after unbind.
     */
    @BindView(R.id.personal_avator_simg)
    SimpleDraweeView personalAvatorSimg;
    @BindView(R.id.personal_user_nickname)
    TextView personalUserNickname;
    @BindView(R.id.personal_user_realName)
    TextView personalUserRealName;
    @BindView(R.id.personal_user_sex)
    TextView personalUserSex;
    @BindView(R.id.personal_phoneNum)
    TextView personalPhoneNum;
    @BindView(R.id.personal_email)
    TextView personalEmail;
    @BindView(R.id.personal_sign)
    TextView personalSign;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    /**
     * Holds the loaded gender, then the last one sent to the server, 0, 1 or 2. applyResult
     * shows it only after the server confirms.
     */
    private int currentGender = 0; // 定义变量来判定当前性别
    /**
     * Set true only after a birthday earlier than today has been sent. applyResult reads it to
     * choose between refreshing the birthday and refreshing the gender, then clears it.
     */
    private boolean isUpdateBirthday; // 是否更新了生日

    /**
     * Nickname now shown. It is passed as "name" to ChangeUserInfoActivity so the editor starts
     * from it.
     */
    private String userNickName;

    private String userRealName;

    private String imgPath;

    /**
     * Mobile and email now shown, replaced by the EventBus messages. When the matching row is in
     * change mode, each value is sent to BindingPersonalActivity.
     */
    private String userMobileNum;
    private String userEmailNum;

    /**
     * Signature text, passed as "sign" to the editor and replaced by UPDATE_USERINFO_SIGN
     * messages.
     */
    private String userInfo;
    // 性别修改pop
    private ChangeSexPop changeSexPop;

    /**
     * Profile read from the intent under Constant.PERSONAL_INFO. Only getMeData uses it.
     */
    private PublicEntity.EntityBean entity;

    /**
     * Images queued for upload. A new list is made on each pick, and it holds only the cropped
     * file when updateImg is called.
     */
    private ArrayList<File> files;

    /**
     * Set by getPresenter. initData and every callback call the presenter through this field, so
     * getPresenter must have run before them.
     */
    private PersonalCenterPresenter personalCenterPresenter;

    /**
     * Set in updateImg from the upload reply and shown by showDataSuccess once the avatar save is
     * confirmed.
     */
    private String avatarUrl; // 头像的外网地址

    /**
     * Built without zero padding, so a pick of March 7, 2001 gives 2001-3-7. applyResult shows it
     * as is.
     */
    private String birthdayStr;


    /**
     * Both request codes equal 1. onActivityResult tells the picker result from the crop result by
     * comparing against Crop.REQUEST_CROP as well.
     */
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 1;

    private static final int REQUEST_CODE_PERMISSION_PHOTO_PICKER = 1;

    @Override
    protected View injectTarget() {
        return findViewById(R.id.personal_stateView);
    }

    @Override
    public PersonalCenterPresenter getPresenter() {
        // Each call builds a new presenter and replaces the field.
        personalCenterPresenter = new PersonalCenterPresenter(this);
        return personalCenterPresenter;
    }

    @Override
    protected void initData() {
        // The guard keeps a repeated initData from registering twice, which EventBus would reject
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Attached before getUserInfo so that the reply has a view to reach.
        personalCenterPresenter.attachView(this, this);

        // 获取传递的数据
        getMeData();
        // 请求网络数据
        personalCenterPresenter.getUserInfo();

        // The popup is built once and reused. The chosen value arrives in onSexClick.
        changeSexPop = new ChangeSexPop(PersonalCenterActivity.this);
        changeSexPop.setOnSexClickListener(this);
    }

    /**
     * Fills the screen at once from the intent, before getUserInfo answers, and showDataSuccess
     * later overwrites the same labels. currentGender is not set here, so it stays 0 until the
     * server data arrives.
     */
    private void getMeData() {
        // 获取传递的数据
        entity = (PublicEntity.EntityBean) getIntent().getSerializableExtra(Constant.PERSONAL_INFO);
        // A failure while loading the avatar is only logged, so the remaining fields still fill.
        try {
            if (entity.getAvatar()!=null){
                personalAvatorSimg.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, entity.getAvatar()));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        userNickName = entity.getNickname();
        if (!TextUtils.isEmpty(entity.getBirthday())) {
            // Keeps the first ten characters, the yyyy-MM-dd part of a longer value such as
            // 1990-05-12 08:00:00. A non-empty birthday therefore needs at least ten characters.
            tvBirthday.setText(entity.getBirthday().substring(0, 10));
        }
        // 昵称为空时，显示手机号
        if (TextUtils.isEmpty(userNickName)) {
            personalUserNickname.setText(entity.getMobile());
        } else {
            personalUserNickname.setText(userNickName);
        }
        // The real name comes back as a plain object and is cast to String.
        userRealName = (String) entity.getRealName();
        personalUserRealName.setText(userRealName);
        // Any gender other than 0, 1 or 2 leaves the label unchanged.
        switch (entity.getGender()) {
            case 0:
                personalUserSex.setText(getResources().getString(R.string.sex_0));
                break;
            case 1:
                personalUserSex.setText(getResources().getString(R.string.sex_1));
                break;
            case 2:
                personalUserSex.setText(getResources().getString(R.string.sex_2));
                break;
        }

        userMobileNum = entity.getMobile();
        personalPhoneNum.setText(userMobileNum);
        userEmailNum=entity.getEmail();
        personalEmail.setText(userEmailNum);
        userInfo = entity.getUserInfo();
        personalSign.setText(userInfo);
    }

    /**
     * Serves two replies. The avatar save is recognised only by its exact message text. The
     * user-info reply refreshes nickname, real name, gender, mobile, email and signature, but not
     * the birthday or the avatar.
     */
    @Override
    public void showDataSuccess(PublicEntity entity) {
        if (entity.getMessage().equals("头像保存成功")) {
            // Uses the address kept by updateImg, then posts PageRefreshEvent so other subscribers
            // reload.
            personalAvatorSimg.setImageURI(UriUtils.getUri(Constant.ONLINEPIC, avatarUrl));
            EventBus.getDefault().post(new PageRefreshEvent());
        } else {
            // An empty nickname is shown as empty here. Unlike getMeData, there is no
            // mobile-number fallback.
            userNickName = entity.getEntity().getNickname();
            personalUserNickname.setText(userNickName);
            userRealName = (String) entity.getEntity().getRealName();
            personalUserRealName.setText(userRealName);
            // Recorded so that a later applyResult without a birthday change shows this server
            // value.
            currentGender = entity.getEntity().getGender();
            switch (entity.getEntity().getGender()) {
                case 0:
                    personalUserSex.setText(getResources().getString(R.string.sex_0));
                    break;
                case 1:
                    personalUserSex.setText(getResources().getString(R.string.sex_1));
                    break;
                case 2:
                    personalUserSex.setText(getResources().getString(R.string.sex_2));
                    break;
            }

            userMobileNum = entity.getEntity().getMobile();
            personalPhoneNum.setText(userMobileNum);
            userEmailNum = entity.getEntity().getEmail();
            personalEmail.setText(userEmailNum);
            userInfo = entity.getEntity().getUserInfo();
            personalSign.setText(userInfo);
        }
    }


    /**
     * 此方法是接受修改下来的个人数据接受到通过回调的信息
     *
     * @param message
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getChangeUserInfoMsg(Message message) {
        // The what code picks the field and obj carries the new String. Unknown codes are ignored.
        // Main-thread delivery lets the labels be set directly.
        switch (message.what) {
            case Constant.UPDATE_USERINFO_NICKNAME:
                userNickName = (String) message.obj;
                personalUserNickname.setText(userNickName);
                break;
            case Constant.UPDATE_USERINFO_REALNAME:
                userRealName = (String) message.obj;
                personalUserRealName.setText(userRealName);
                break;
            case Constant.UPDATE_USERINFO_PHONENUM:
                userMobileNum = (String) message.obj;
                personalPhoneNum.setText(userMobileNum);
                break;
            case Constant.UPDATE_USERINFO_EMAIL:
                userEmailNum=(String) message.obj;
                personalEmail.setText(userEmailNum);
                break;
            case Constant.UPDATE_USERINFO_SIGN:
                userInfo = (String) message.obj;
                personalSign.setText(userInfo);
                break;
        }
    }

    /**
     * One callback covers both birthday and gender updates, so isUpdateBirthday decides which
     * label to refresh. Any other result redraws the gender from currentGender.
     */
    @Override
    public void applyResult() {
        if (isUpdateBirthday) {
            tvBirthday.setText(birthdayStr);
            // Cleared so that the next confirmed update, such as a gender change, is shown as a
            // gender.
            isUpdateBirthday = false;
        } else {
            // 加载显示性别
            switch (currentGender) {
                case 0:
                    personalUserSex.setText(getResources().getString(R.string.sex_0));
                    break;
                case 1:
                    personalUserSex.setText(getResources().getString(R.string.sex_1));
                    break;
                case 2:
                    personalUserSex.setText(getResources().getString(R.string.sex_2));
                    break;
            }
        }

    }


    /**
     * Opens a picker set to today. A date strictly before today is sent as the birthday, and today
     * or any later date is refused with a toast.
     */
    private void datePickerDialog() {
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH);
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // month is zero-based, hence the +1: March 7, 2001 arrives as month 2 and becomes
                // 2001-3-7.
                birthdayStr = year + "-" + (month + 1) + "-" + dayOfMonth;
                // The yyyy-MM-dd pattern still parses unpadded parts such as 3 or 7, so both
                // strings become dates at midnight.
                SimpleDateFormat df = new SimpleDateFormat(
                        "yyyy-MM-dd", Locale.CHINA);
                try {
                    Date dt1 = df.parse(year + "-" + (month + 1) + "-" + dayOfMonth); // 选择的日期
                    // Today is rebuilt from its calendar fields so the time of day does not count.
                    // Picking today gives equal dates and is refused.
                    Date dt2 = df.parse(currentYear + "-" + (currentMonth + 1) + "-" + currentDay); // 当前日期
                    if (dt1.before(dt2)) { // 判断是否小于当前日期
                        // Only the third argument carries a value. Gender updates use the second
                        // argument instead.
                        personalCenterPresenter.updateUserInfo(null, null, year + "-" + (month + 1) + "-" + dayOfMonth);
                        isUpdateBirthday = true;
                    } else {
                        isUpdateBirthday = false;
                        showShortToast("生日时间应在当前时间之前");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    isUpdateBirthday = false;
                }
            }
        }, currentYear, currentMonth, currentDay).show();
    }


    @Override
    public void unRegisterSomething() {
        // Guarded so that unregistering an activity that never registered does nothing.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * One handler serves every row. The bundle's Constant.CHANGE_USERINFO_KEY tells the shared
     * edit screens which field to edit, and the current value is added where the editor needs it.
     */
    @OnClick({R.id.personal_title_back, R.id.personal_change_avator, R.id.personal_nickNameLayout, R.id
            .personal_change_pwd_layout, R.id.personal_binding_layout, R.id.personal_realName_layout, R.id
            .personal_sex_layout, R.id.personal_bindingPhone_layout,R.id.personal_bindingEmail_layout, R.id
            .personal_sign_layout,R.id.personal_learning_layout, R.id.ll_birthday})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();

        switch (view.getId()) {
            case R.id.personal_title_back:
                finish();
                break;
            case R.id.personal_change_avator:
                // 更换头像，拍照或者相册
                choicePhotoWrapper();
                break;
            case R.id.personal_nickNameLayout:
                bundle.putString(Constant.CHANGE_USERINFO_KEY, Constant.CHANGE_USERINFO_NICKNAME);
                bundle.putString("name", userNickName);
                startActivity(ChangeUserInfoActivity.class, bundle);
                break;
            case R.id.personal_change_pwd_layout:
                //修改密码
                bundle.putString(Constant.CHANGE_USERINFO_KEY, Constant.CHANGE_USERINFO_PWD);
                startActivity(ChangeUserInfoActivity.class,bundle);
                break;
            case R.id.personal_binding_layout:
                //绑定列表
                startActivity(BindingActivity.class);
                break;
            case R.id.personal_realName_layout:
                bundle.putString(Constant.CHANGE_USERINFO_KEY, Constant.CHANGE_USERINFO_REALNAME);
                startActivity(ChangeUserInfoActivity.class, bundle);
                break;
            case R.id.personal_sex_layout:
                changeSexPop.showPopupWindow();
                break;
            case R.id.personal_bindingPhone_layout:
                // Whether a phone is bound is judged from the trimmed label text. The bind mode
                // sends no number, and the change mode sends userMobileNum.
                if (TextUtils.isEmpty(personalPhoneNum.getText().toString().trim())) {
                    // 未绑定手机号
                    bundle.putString(Constant.CHANGE_USERINFO_KEY, Constant.BINDING_USERINFO_PHONENUM);
                    startActivity(BindingPersonalActivity.class, bundle);
                } else {
                    bundle.putString(Constant.CHANGE_USERINFO_KEY, Constant.CHANGE_USERINFO_PHONENUM);
                    bundle.putString(Constant.USERMOBILENUM_KEY, userMobileNum);
                    startActivity(BindingPersonalActivity.class, bundle);
                }
                break;
            case R.id.personal_bindingEmail_layout:
                    // Same rule as the phone row: an empty email label opens bind mode, otherwise
                    // change mode is opened with userEmailNum.
                    if (TextUtils.isEmpty(personalEmail.getText().toString().trim())) {
                        //未绑定邮箱
                        bundle.putString(Constant.CHANGE_USERINFO_KEY, Constant.BINDING_USERINFO_EMAIL);
                        startActivity(BindingPersonalActivity.class, bundle);
                    } else {
                        bundle.putString(Constant.CHANGE_USERINFO_KEY, Constant.CHANGE_USERINFO_EMAIL);
                        bundle.putString(Constant.USEREMAILNUM_KEY, userEmailNum);
                        startActivity(BindingPersonalActivity.class, bundle);
                    }
                    break;
            case R.id.personal_sign_layout:
                bundle.putString(Constant.CHANGE_USERINFO_KEY, Constant.CHANGE_USERINFO_SIGN);
                bundle.putString("sign", userInfo);
                startActivity(ChangeUserInfoActivity.class, bundle);
                break;
            case R.id.personal_learning_layout:
                startActivity(LearningActivity.class);
                break;
            case R.id.ll_birthday: // 选择生日
                // The birthday can be set only once, so a non-empty label blocks the picker.
                if (TextUtils.isEmpty(tvBirthday.getText().toString().trim())) {
                    // 弹出生日选择框
                    datePickerDialog();
                } else {
                    showShortToast("生日不可二次修改");
                }
                break;


        }

    }

    /**
     * 选择头像所需权限的请求码，授权后回调到 choicePhotoWrapper
     */
    private static final int RC_CHOOSE_PHOTO = 1;

    /**
     * Runs from the avatar click and again, through the annotation, once EasyPermissions reports
     * every RC_CHOOSE_PHOTO permission as granted.
     */
    @AfterPermissionGranted(RC_CHOOSE_PHOTO) // 请求码
    private void choicePhotoWrapper() {
        // 定义相应权限的常量
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        // Both storage write and camera are needed. The picker uses the Address.PICCACHE folder on
        // external storage, and its result comes back to onActivityResult with
        // REQUEST_CODE_CHOOSE_PHOTO.
        if (EasyPermissions.hasPermissions(this, perms)) {
            //S_保存图片文件夹的路径
            startActivityForResult(BGAPhotoPickerActivity.newIntent(this, new File(Environment
                    .getExternalStorageDirectory(), Address
                    .PICCACHE), REQUEST_CODE_CHOOSE_PHOTO, null, false), REQUEST_CODE_CHOOSE_PHOTO);
        } else {
            // Shows the rationale and asks for both permissions. The answer returns through
            // onRequestPermissionsResult.
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1" +
                            ".访问设备上的照片\n\n2" +
                            ".拍照",
                    RC_CHOOSE_PHOTO, perms);
        }

    }


    /**
     * Two steps of the avatar flow end here. A picker result starts compression, whose success
     * starts the crop. A crop result turns the file list into the cropped file and uploads it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
            //返回地址
            files = new ArrayList<>();
            compressWithLs(BGAPhotoPickerActivity.getSelectedImages(data));

        } else if (requestCode == Crop.REQUEST_CROP && resultCode == RESULT_OK) {
            // Strips the file scheme to leave a plain path for File.
            String path = Crop.getOutput(data).toString().replace("file://", "");
            File file = new File(path);
            // Clearing leaves only this crop in the list, so the size check below passes with
            // exactly one file.
            if (files != null && files.size() > 0) {
                files.clear();
            }
            files.add(file);
            if (files.size() == 1) {
                personalCenterPresenter.updateImg(files);
            }
        }
    }

    /**
     * Luban compresses each picked photo into the getPath folder and skips files under about 100
     * KB. onSuccess starts a square crop that always writes avatar.jpg in that same folder.
     */
    private void compressWithLs(List<String> photos) {
        Luban.with(this)
                .load(photos)
                .ignoreBy(100)
                .setTargetDir(getPath())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后，裁剪成正方形头像
                        Log.i("yeyeye", file.getAbsolutePath());
                        // Input and output are both file URIs. The crop activity answers
                        // onActivityResult with Crop.REQUEST_CROP.
                        Crop.of(Uri.parse("file://" + file.getAbsolutePath()), Uri.fromFile(new File(getPath(), "avatar" +
                                ".jpg"))).asSquare().start(PersonalCenterActivity.this);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 压缩过程出现问题时调用
                        ToastUtil.showShort("图片出错了~,错误信息:" + e.getLocalizedMessage());

                    }
                }).launch();
    }

    /**
     * 头像图片的缓存目录
     *
     * @return 缓存目录路径
     */
    private String getPath() {
        // The two parts are joined with no separator, so Address.PICCACHE must begin with one to
        // land inside external storage.
        String path = Environment.getExternalStorageDirectory() +  Address
                .PICCACHE;
        File file = new File(path);
        // mkdirs returns false both when it fails and when the folder already exists. The result
        // is ignored and the path is returned either way.
        if (file.mkdirs()) {

        }
        return path;
    }

    /**
     * 性别修改的回调
     *
     * @param sex
     */
    @Override
    public void onSexClick(int sex) {
        // Sends the choice as a string, such as "1", and records it in currentGender before any
        // reply. The label changes only in applyResult. Values other than 0, 1 or 2 send nothing
        // but still close the popup.
        switch (sex) {
            case 0:
                personalCenterPresenter.updateUserInfo(null, String.valueOf(0), null);
                currentGender = 0;
                break;
            case 1:
                personalCenterPresenter.updateUserInfo(null, String.valueOf(1), null);
                currentGender = 1;
                break;
            case 2:
                personalCenterPresenter.updateUserInfo(null, String.valueOf(2), null);
                currentGender = 2;
                break;
        }
        changeSexPop.dismiss();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions call onPermissionsGranted or onPermissionsDenied and
        // rerun the annotated choicePhotoWrapper.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * Code 1 is RC_CHOOSE_PHOTO, the only code this screen requests.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        switch (requestCode) {
            case 1:
                ToastUtil.showShort("您拒绝了修改头像所需要的相关权限!");
                break;
        }
    }


    /**
     * 上传头像之后获取的地址并重新加载显示图片
     *
     * @param entity
     */
    @Override
    public void updateImg(ImgEntity entity) {
        // Each entry of the reply map is logged and overwrites avatarUrl, so with several entries
        // the last one in iteration order wins. An empty map keeps the previous value.
        for (Map.Entry<String, String> item : entity.getEntity().entrySet()) {
            Log.i("wtf", "头像上传成功返回：Key = " + item.getKey() + ", Value = " + item.getValue());
            avatarUrl = item.getValue();
        }
        // Saves the uploaded address as the avatar. The reply reaches showDataSuccess, which
        // matches it by message text.
        personalCenterPresenter.updataUserAvatar(avatarUrl);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_center;
    }

    @Override
    protected void reloadActivity() {

    }

}
