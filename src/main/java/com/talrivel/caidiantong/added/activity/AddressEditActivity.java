/*
 * Edits one delivery address, either a new one or an existing one fetched by id, and submits it
 * through AddressPresenter. When started with a nonzero id, initData asks the presenter for that
 * address, and showAddressDetail fills the form and the three area ids. The region is picked in
 * AddressSelectActivity and comes back through onActivityResult. save checks the fields and hands
 * everything to saveUserAddress, and showSaveAddressResult returns RESULT_OK so the caller can
 * reload. The area ids are shared fields written by both the detail load and the region picker, so
 * whichever ran last wins.
 */
package com.talrivel.caidiantong.added.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrivel.caidiantong.R;
import com.talrivel.caidiantong.added.bean.AddressBean;
import com.talrivel.caidiantong.added.bean.AddressListBean;
import com.talrivel.caidiantong.added.bean.AreaListBean;
import com.talrivel.caidiantong.added.mvp.AddressContract;
import com.talrivel.caidiantong.added.mvp.AddressPresenter;
import com.talrivel.caidiantong.base.BaseActivity;
import com.talrivel.caidiantong.util.ToastUtil;

public class AddressEditActivity extends BaseActivity<AddressPresenter, Object> implements AddressContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;
    @BindView(R.id.swc)
    Switch swc;
    /**
     * These area ids are sent on save. They stay 0 until showAddressDetail or a region picked in
     * AddressSelectActivity sets them.
     */
    private int provinceId;
    private int cityId;
    private int countyId;
    private int addressId;//0为新增

    /**
     * Starts the screen for a result with request code 0. AddressListActivity passes 0 to add and
     * an item id to edit, and reloads its list on RESULT_OK.
     */
    public static void start(Activity activity, int id) {
        Intent intent = new Intent(activity, AddressEditActivity.class);
        intent.putExtra("addressId", id);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    protected View injectTarget() {
        return null;
    }

    @Override
    public AddressPresenter getPresenter() {
        return new AddressPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_edit;
    }

    @Override
    protected void initData() {
        // Attach comes first because the detail query below reports back to this view.
        mPresenter.attachView(this, this);
        addressId = getIntent().getIntExtra("addressId", 0);
        if (addressId != 0) {
            mPresenter.queryUserAddressById(String.valueOf(addressId));
        }
        // The back icon is wired here because the view binding gives it no click handler.
        ivBack.setOnClickListener(v -> finish());
    }

    @Override
    protected void reloadActivity() {

    }

    @OnClick({R.id.tv_address, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_address:
                startActivityForResult(new Intent(this, AddressSelectActivity.class), 0);
                break;
            //保存地址
            case R.id.tv_save:
                save();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only AddressSelectActivity is started for a result here, so requestCode is not checked.
        // Its id extra is "province,city,county"; for example, "3,45,678" gives 3, 45 and 678.
        if (resultCode == RESULT_OK && data != null) {
            String[] idArr = data.getStringExtra("id").split(",");
            provinceId = Integer.parseInt(idArr[0]);
            cityId = Integer.parseInt(idArr[1]);
            countyId = Integer.parseInt(idArr[2]);
            String address = data.getStringExtra("name");
            tvAddress.setText(address);
        }
    }

    private void save() {
        String name = etName.getText().toString();
        String phone = etPhone.getText().toString();
        String addressDetail = etAddressDetail.getText().toString();
        String address = tvAddress.getText().toString();

        // Checks run in order, and only the first empty field gets a toast. The region is checked
        // through its displayed text, not through the ids.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShort("请输入收货人");
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShort("请输入手机号");
        } else if (TextUtils.isEmpty(addressDetail)) {
            ToastUtil.showShort("请输入详细地址");
        } else if (TextUtils.isEmpty(address)) {
            ToastUtil.showShort("请选择所在地区");
        } else {
            // An addressId of 0 is sent as null and any other value as its string. The switch is
            // sent as "1" when on and "2" when off, the same code that showAddressDetail reads
            // back as checked.
            mPresenter.saveUserAddress(addressId == 0 ? null : String.valueOf(addressId), name, addressDetail,
                    phone,
                    String.valueOf(provinceId), String.valueOf(cityId), String.valueOf(countyId),
                    swc.isChecked() ? "1" : "2");
        }
    }

    @Override
    public void showAddressDetail(AddressBean concreteBean) {
        // A null entity leaves the form empty. The region text joins the three area names with no
        // separator, as the picker does.
        if (concreteBean.getEntity() != null) {
            etName.setText(concreteBean.getEntity().getReceiver());
            etPhone.setText(concreteBean.getEntity().getMobile());
            etAddressDetail.setText(concreteBean.getEntity().getAddress());
            tvAddress.setText(concreteBean.getEntity().getProvince().getAreaName() +
                    concreteBean.getEntity().getCity().getAreaName() + concreteBean.getEntity().getTown().getAreaName());
            provinceId = concreteBean.getEntity().getProvinceId();
            cityId = concreteBean.getEntity().getCityId();
            countyId = concreteBean.getEntity().getTownId();

            swc.setChecked(concreteBean.getEntity().getStatus() == 1);
        }
    }

    @Override
    public void showAreaList(AreaListBean entity) {

    }

    @Override
    public void showUserAddressList(AddressListBean addressListBean) {

    }

    @Override
    public void showDefaultAddress(AddressBean addressListBean) {

    }

    @Override
    public void showDeleteAddressResult(String entity, int position) {

    }

    @Override
    public void showSaveAddressResult(AddressBean entity) {
        // An empty intent is enough, because the caller only looks at RESULT_OK to refresh its
        // list.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void showUpdateAddressStatusResult(String entity) {

    }

    @Override
    public void showDataSuccess(Object entity) {

    }

    @Override
    public void applyResult() {

    }
}
