/*
 * Lets a user compose a community topic for a class (title, body text, topic type, view
 * permission, reply permission and up to four photos) and publish it through the presenter.
 * Submitting without photos calls publishTopic directly. With photos, each image is first
 * compressed with Luban, the presenter uploads the compressed files, and the upload callback
 * updateImg joins the returned values with commas and then publishes. The three picker dialogs
 * write the codes typeStr, powerStr and commentStr, which every publish call reads. On success the
 * screen finishes, and showDataSuccess also posts a PageRefreshEvent over EventBus.
 */
package com.talrivel.caidiantong.community;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.bigkoo.pickerview.OptionsPickerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.constant.Address;
import com.talrivel.caidiantong.contract.PublishTopicContract;
import com.talrivel.caidiantong.entity.ImgEntity;
import com.talrivel.caidiantong.entity.PageRefreshEvent;
import com.talrivel.caidiantong.entity.PublishTopicEntity;
import com.talrivel.caidiantong.presenter.PublishTopicPresenter;
import com.talrivel.caidiantong.util.Constant;
import com.talrivel.caidiantong.util.ToastUtil;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Serves both as the presenter's view and as the photo grid's delegate, so taps on the grid come
 * back here to open the picker, delete an item or open the preview screen.
 */
public class PublishTopicActivity extends BaseActivity<PublishTopicPresenter, PublishTopicEntity> implements PublishTopicContract.View, BGASortableNinePhotoLayout.Delegate {

    @BindView(R.id.word_num)
    TextView wordNum;
    @BindView(R.id.content_word_num)
    TextView contentWordNum;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.input_title)
    EditText inputTitle;
    @BindView(R.id.input_content)
    EditText inputContent;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.power)
    TextView power;
    @BindView(R.id.comment)
    TextView comment;
    @BindView(R.id.add_img)
    ImageView addImg;
    @BindView(R.id.put_topic_imgSet)
    BGASortableNinePhotoLayout putTopicImgSet;
    /**
     * Read once from the launching intent and sent with every publish request.
     */
    private String classId;
    /**
     * Collects compressed images as Luban reports them; the upload starts when its size matches
     * the grid's photo count. It stays null until a photo pick returns RESULT_OK.
     */
    private ArrayList<File> files;
    /**
     * Set only when submit starts compression, so compressed results lead to an upload only after
     * a submit; applyResult clears it again.
     */
    private boolean isClickPhoto;
    /**
     * Assigned only in getPresenter, so initData depends on that call having already happened.
     */
    private PublishTopicPresenter presenter;
    private static final int REQUEST_CODE_PERMISSION_PHOTO_PICKER = 1;

    /**
     * These two codes let onActivityResult tell a picker result apart from a preview result.
     */
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 1;
    private static final int REQUEST_CODE_PHOTO_PREVIEW = 2;

    /**
     * Hard caps enforced by the text watchers. The counter labels repeat these numbers as literal
     * text, so changing a cap also means changing the watchers' format strings.
     */
    private static final int MAX_NUM_TITLE = 40;
    private static final int MAX_NUM_CONTENT =5000;

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_topic;
    }

    @Override
    protected void reloadActivity() {

    }

    @Override
    public PublishTopicPresenter getPresenter() {
        // Creates a new presenter and keeps it in the field that the click handlers and callbacks
        // use.
        presenter = new PublishTopicPresenter(this);
        return presenter;
    }

    /**
     * Codes sent to the server for the picker choices. Each defaults to "1", the first option of
     * its picker, if the user never opens that picker.
     */
    private String typeStr = "1";
    private String powerStr = "1";
    private String commentStr = "1";
    private OptionsPickerView typePickerView;
    private OptionsPickerView powerPickerView;
    private OptionsPickerView commentPickerView;

    /**
     * Success callback that empties the pending compressed files and clears isClickPhoto before
     * closing.
     */
    @Override
    public void applyResult() {
        showShortToast("发布成功!");
        isClickPhoto = false;
        if (files != null) {
            files.clear();
        }
        finish();
    }

    @Override
    protected View injectTarget() {
        return findViewById(R.id.root_layout);
    }

    @Override
    protected void initData() {
        // attachView has to run before any click can reach the presenter. The pickers are built
        // next, so the show() calls in the listeners below find non-null views.
        presenter.attachView(this, this);
        initTypePicker();
        initPowerPicker();
        initCommentPicker();

        // getExtras() must be non-null and contain CLASS_ID_KEY; a launch without extras throws
        // here.
        classId = getIntent().getExtras().getString(Constant.CLASS_ID_KEY);
        // Four matches the selection limit passed to the photo picker in choicePhotoWrapper.
        putTopicImgSet.setMaxItemCount(4);
        putTopicImgSet.setEditable(true); // 设置图片控件是否可以编辑
        putTopicImgSet.setPlusEnable(true); // 设置图片控件是否显示添加图片的按钮
        putTopicImgSet.setSortable(true); // 设置图片控件中的图片是否可以拖动排序
        putTopicImgSet.setDelegate(this);

        inputTitle.addTextChangedListener(watcherTitle);
        inputContent.addTextChangedListener(watcherContent);
        type.setOnClickListener(v -> {
            typePickerView.show();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        power.setOnClickListener(v -> {
            powerPickerView.show();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        comment.setOnClickListener(v -> {
            commentPickerView.show();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Tapping the title counter label closes the screen without publishing.
        wordNum.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Validation checks trimmed text, so a title or content made only of whitespace is
        // rejected before anything is sent. Each early return still reports the click to
        // analytics.
        submit.setOnClickListener(v -> {
            if (TextUtils.isEmpty(inputTitle.getText().toString().trim())) {
                showShortToast("标题不能为空");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (TextUtils.isEmpty(inputContent.getText().toString().trim())) {
                showShortToast("内容不能为空");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            Log.e("wtf","continue");
            ArrayList<String> data = putTopicImgSet.getData();
            // With photos, publishing is deferred: compressWithLs fills files, and the presenter's
            // upload callback updateImg makes the publish call. files is cleared first so images
            // left from an earlier attempt don't inflate the count that triggers the upload.
            if (data.size() > 0) {
                isClickPhoto = true;
                if (files != null) {
                    files.clear();
                }
                compressWithLs(data);
                Log.e("wtf","compressWithLs");
            } else {
                // Without photos the image argument is null.
                presenter.publishTopic(inputContent.getText().toString().trim(),
                        inputTitle.getText().toString().trim(), classId, typeStr, commentStr, null, powerStr);
                Log.e("wtf","publishTopic");
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        addImg.setOnClickListener(v -> {
            choicePhotoWrapper();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Finishes and posts PageRefreshEvent, so any EventBus subscriber to that event learns a topic
     * was published.
     */
    @Override
    public void showDataSuccess(PublishTopicEntity entity) {
        showShortToast(entity.getMessage());
        finish();
        EventBus.getDefault().post(new PageRefreshEvent());
    }

    TextWatcher watcherTitle = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // Truncates anything past 40 characters; pasting 45 characters into an empty field
            // runs delete(40, 45). Editing s inside afterTextChanged fires this watcher again, and
            // that second pass sees 40 and changes nothing.
            if (s.length() > MAX_NUM_TITLE) {
                s.delete(MAX_NUM_TITLE, s.length());
            }

            int length = s.length();
            // The counter shows the length after truncation, e.g. "40/40字".
            wordNum.setText(MessageFormat.format("{0}/40字", length));
        }
    };

    TextWatcher watcherContent = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Same capping as the title watcher, at 5000 characters.
            if (s.length() > MAX_NUM_CONTENT) {
                s.delete(MAX_NUM_CONTENT, s.length());
            }
            int length = s.length();
            contentWordNum.setText(MessageFormat.format("{0}/5000字", length));
        }
    };

    @SuppressWarnings("all")
    private void initCommentPicker() {
        // The selection callback maps the chosen label back to a code by string comparison, so the
        // labels added to the list and the case labels must match exactly; here the first option
        // gives "1" and the second gives "2".
        List<String> list = new ArrayList<>();
        list.add("自由回复");
        list.add("仅限本班同学回复");
        commentPickerView = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            comment.setText(list.get(options1));
            switch (list.get(options1)) {
                case "自由回复":
                    commentStr = "1";
                    break;
                case "仅限本班同学回复":
                    commentStr = "2";
                    break;
                default:
                    break;
            }
        }).setLayoutRes(R.layout.pickerview_select_type, v -> {
            final TextView program_cancel = v.findViewById(R.id.program_cancel);
            final TextView program_ok = v.findViewById(R.id.program_ok);
            TextView typeTitle = v.findViewById(R.id.type);
            typeTitle.setText("选择话题评论权限");

            program_cancel.setOnClickListener(v1 -> {
                commentPickerView.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v1);
            });
            program_ok.setOnClickListener(v1 -> {
                commentPickerView.returnData();
                commentPickerView.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v1);
            });
        }).build();
        commentPickerView.setPicker(list);
    }

    @SuppressWarnings("all")
    private void initPowerPicker() {
        // Three browse-permission options, mapped to "1" through "3" in list order.
        List<String> list = new ArrayList<>();
        list.add("自由浏览");
        list.add("登陆后浏览");
        list.add("仅限本班同学浏览");
        powerPickerView = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            power.setText(list.get(options1));
            switch (list.get(options1)) {
                case "自由浏览":
                    powerStr = "1";
                    break;
                case "登陆后浏览":
                    powerStr = "2";
                    break;
                case "仅限本班同学浏览":
                    powerStr = "3";
                    break;
                default:
                    break;
            }
        }).setLayoutRes(R.layout.pickerview_select_type, v -> {
            final TextView program_cancel = v.findViewById(R.id.program_cancel);
            final TextView program_ok = v.findViewById(R.id.program_ok);
            TextView typeTitle = v.findViewById(R.id.type);
            typeTitle.setText("选择话题浏览权限");

            program_cancel.setOnClickListener(v1 -> {
                powerPickerView.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v1);
            });
            program_ok.setOnClickListener(v1 -> {
                powerPickerView.returnData();
                powerPickerView.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v1);
            });
        }).build();
        powerPickerView.setPicker(list);
    }

    @SuppressWarnings("all")
    private void initTypePicker() {
        // Five topic-type options, mapped to "1" through "5" in list order.
        List<String> list = new ArrayList<>();
        list.add("原创");
        list.add("讨论");
        list.add("疑问");
        list.add("活动");
        list.add("其他");
        typePickerView = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            type.setText(list.get(options1));
            switch (list.get(options1)) {
                case "原创":
                    typeStr = "1";
                    break;
                case "讨论":
                    typeStr = "2";
                    break;
                case "疑问":
                    typeStr = "3";
                    break;
                case "活动":
                    typeStr = "4";
                    break;
                case "其他":
                    typeStr = "5";
                    break;
                default:
                    break;
            }
        }).setLayoutRes(R.layout.pickerview_select_type, v -> {
            final TextView program_cancel = v.findViewById(R.id.program_cancel);
            final TextView program_ok = v.findViewById(R.id.program_ok);
            TextView typeTitle = v.findViewById(R.id.type);
            typeTitle.setText("选择话题类型");

            program_cancel.setOnClickListener(v1 -> {
                typePickerView.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v1);
            });
            program_ok.setOnClickListener(v1 -> {
                typePickerView.returnData();
                typePickerView.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v1);
            });
        }).build();
        typePickerView.setPicker(list);
    }

    /**
     * EasyPermissions calls this method again once the user grants every permission for this
     * request code, so the picker opens without a second tap.
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_PHOTO_PICKER)
    private void choicePhotoWrapper() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Camera shots go under the external-storage folder named by Address.PICCACHE.
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), Address.PICCACHE);

            startActivityForResult(BGAPhotoPickerActivity.newIntent(this, takePhotoDir, 4, null, false), REQUEST_CODE_CHOOSE_PHOTO);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", REQUEST_CODE_PERMISSION_PHOTO_PICKER, perms);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A confirmed pick creates a new files list and appends the chosen paths to the grid.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
            files = new ArrayList<>();
            ArrayList<String> selectedPhotos = BGAPhotoPickerActivity.getSelectedImages(data);
            putTopicImgSet.addMoreData(selectedPhotos);
        } else if (requestCode == REQUEST_CODE_PHOTO_PREVIEW) {
            putTopicImgSet.setData(BGAPhotoPickerPreviewActivity.getSelectedImages(data));
        }
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removes the item from the grid only; compressed files are rebuilt from the grid's data
        // on the next submit.
        putTopicImgSet.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Opens the preview at the tapped photo, passing the grid's current list as both the full
        // set and the selected set.
        Intent photoPickerPreviewIntent = BGAPhotoPickerPreviewActivity.newIntent(this,
                putTopicImgSet.getMaxItemCount(), models, models, position, false);
        startActivityForResult(photoPickerPreviewIntent, REQUEST_CODE_PHOTO_PREVIEW);
    }

    /**
     * 压缩图片
     */
    private void compressWithLs(List<String> photos) {

        // Luban compresses each path into getPath() and calls onSuccess once per output file;
        // ignoreBy(100) sets the size threshold below which an image is left uncompressed. The
        // upload fires when the result count equals the grid's current count: three photos trigger
        // presenter.updateImg after the third onSuccess. A failed image reaches onError instead,
        // so the count never reaches the target and that submit sends no upload.
        Luban.with(this).load(photos).ignoreBy(100).setTargetDir(getPath()).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                files.add(file);
                if (files.size() == putTopicImgSet.getData().size() && isClickPhoto) {
                    presenter.updateImg(files);
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showShort("图片出错了~,错误信息:" + e.getLocalizedMessage());
            }
        }).launch();
    }

    private String getPath() {
        // Built by concatenating onto the external storage root. mkdirs creates any missing
        // folders, and the path is returned whether or not it created anything.
        String path = Environment.getExternalStorageDirectory() + Address.PICCACHE;
        if (new File(path).mkdirs()) {

        }
        return path;
    }


    @Override
    public void updateImg(ImgEntity entity) {
        showShortToast(entity.getMessage());
        // Joins the returned values into one string. The entry keyed "1" is appended without a
        // separator and every other entry is preceded by a comma, so entries iterated as 1→a then
        // 2→b give "a,b". The order follows the map's iteration order.
        StringBuilder stringBuilder = new StringBuilder(new String());
        for (Map.Entry<String, String> stringStringEntry : entity.getEntity().entrySet()) {
            Log.i("wtf", "发表话题图片上传成功：" + "Key = " + stringStringEntry.getKey() + ", Value = " + stringStringEntry.getValue());
            if (stringStringEntry.getKey().equals("1")) {
                stringBuilder.append(stringStringEntry.getValue());
            } else {
                stringBuilder.append(",").append(stringStringEntry.getValue());
            }
        }
        Log.i("wtf", "发表话题的图片集：" + stringBuilder.toString());
        // Publishes with the joined string as the image argument. Title and content are read again
        // at this point, so edits made during the upload are included.
        presenter.publishTopic(inputContent.getText().toString().trim(),
                inputTitle.getText().toString().trim(),
                classId, typeStr, commentStr, stringBuilder.toString(), powerStr);

    }
}
