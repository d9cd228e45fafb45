/*
 * Adds a new address or edits an existing one. initData picks the mode from the intent: a
 * UserAddressModel means edit, with a delete button, while a Location means a new address
 * prefilled from it. initUIData fills the form, and the presenter parses region data into the
 * AddressPicker. The picker callback, the position callback and the form share province, city,
 * district, lastAddress and location. saveOrModifyAddress turns that state into a request body.
 * Presenter callbacks copy the state into a model, post an RxBus event for add, update or delete,
 * and close the screen.
 */
package com.rensafen.aider.modules.profile.activity.settings;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.rensafen.aider.R;
import com.rensafen.aider.base.activity.ProgressStateActivity;
import com.rensafen.aider.base.view.BaseView;
import com.rensafen.aider.contract.home.AddUserAddressContract;
import com.rensafen.aider.databinding.ActivityAddUserAddressBinding;
import com.rensafen.aider.model.base.BaseModel;
import com.rensafen.aider.model.profile.UserAddressModel;
import com.rensafen.aider.network.request.profile.UserAddAddressRequestBody;
import com.rensafen.aider.other.common.AppManager;
import com.rensafen.aider.other.extension.components.ACEditText;
import com.rensafen.aider.other.helper.geo.Location;
import com.rensafen.aider.other.libs.addresspicker.bean.ProvinceCityDistrict;
import com.rensafen.aider.other.libs.addresspicker.picker.AddressPicker;
import com.rensafen.aider.other.rx.RxBus;
import com.rensafen.aider.other.rx.RxEvent;
import com.rensafen.aider.other.utils.AESUtils;
import com.rensafen.aider.other.utils.ParcelUtils;
import com.rensafen.aider.other.utils.RSACoder;
import com.rensafen.aider.other.utils.ResourcesUtils;
import com.rensafen.aider.other.utils.StatusBar;
import com.rensafen.aider.presenter.profile.settings.AddUserAddressPresenter;
import com.rensafen.aider.widgets.toast.ACToast;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.jakewharton.rxbinding2.view.RxView;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.concurrent.TimeUnit;

public class UserAddressAddActivity extends ProgressStateActivity<ActivityAddUserAddressBinding, AddUserAddressPresenter> implements AddUserAddressContract.View {

    /**
     * True only when an existing address was passed in. It makes save send a modify request and
     * selects the update event key.
     */
    private boolean isUpdate;
    private AddressPicker addressPicker;
    public EditText mEtArea, mEtPosition;
    public ACEditText mEtAddress;
    public Button mBtnSave;
    /**
     * Copies of the address text and district, taken at load, in the position callback and on
     * save.
     */
    private String lastAddress, lastDistrict;
    private String province, city, district;
    /**
     * Loaded from a string array resource. A city that starts with any entry is left out of the
     * area text in initUIData.
     */
    public String[] municipality;
    private UserAddressModel userAddressModel;
    /**
     * Position of the edited address in the caller's list, read from "UserAddressIndex". It can be
     * null, and it is reported as -1 on delete when it is null or negative.
     */
    private Integer editAddrIndex;

    public SwitchMaterial mSwitch;

    /**
     * Non-null only when a Location extra was passed in or a position callback has arrived.
     * Coordinates are sent and stored only in that case.
     */
    private Location location;

    @Override
    public BaseView.AnimationType loadingType() {
        return BaseView.AnimationType.PROGRESS;
    }

    @Override
    public BaseView.ProgressStyle progressStyle() {
        return BaseView.ProgressStyle.ActivityIndicator;
    }

    @Override
    public void injectComponet() {
        this.getActivityComponet().inject(this);
    }

    @Override
    public ActivityAddUserAddressBinding viewBinding() {
        return ActivityAddUserAddressBinding.inflate(getLayoutInflater());
    }

    @Override
    public BaseView.StateType getState() {
        return BaseView.StateType.NONE;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        this.mEtArea = this.mBinding.etArea;
        this.mEtAddress = this.mBinding.etAddress;
        this.mEtPosition = this.mBinding.etPosition;
        this.mBtnSave = this.mBinding.btnSave;
        this.mSwitch = this.mBinding.switchDefault;
        this.municipality = this.getStringArray(R.array.municipality);
        this.setProgressText(ResourcesUtils.getString(R.string.progress_text_saveing));
        this.setStatusBarColor(R.color.white, StatusBar.Mode.LIGHT);
        this.mNavigationBar.setTitle(R.string.add_user_address_act_title);
        this.mNavigationBar.showShadow(true);
        // The area and position fields hide the cursor. Their text comes from the picker,
        // initUIData and the position callback.
        this.mEtArea.setCursorVisible(false);
        this.mEtPosition.setCursorVisible(false);
        this.mEtAddress.setFocusable(false);
        this.mEtAddress.setFocusableInTouchMode(true);

        setupEvent();
    }

    private void setupEvent() {
        // throttleFirst lets the first click through and drops further clicks for DURATION
        // seconds, so a double tap opens one picker or sends one request. addDisposable keeps each
        // subscription.
        addDisposable(
                RxView.clicks(mEtArea)
                        .throttleFirst(DURATION, TimeUnit.SECONDS)
                        .subscribe(o -> {
                            openAddressSelector();
                        })
        );
        addDisposable(
                RxView.clicks(mBtnSave)
                        .throttleFirst(DURATION, TimeUnit.SECONDS)
                        .subscribe(o -> {
                            saveOrModifyAddress();
                        })
        );
    }

    @Override
    public void initData() {
        // Edit mode wins. If both extras are present, the Location is ignored and location stays
        // null.
        if (this.getIntent().getParcelableExtra("UserAddressModel") != null) {
            this.userAddressModel = ParcelUtils.unwrap(this.getIntent().getParcelableExtra("UserAddressModel"));
            this.editAddrIndex = (Integer) this.getIntent().getSerializableExtra("UserAddressIndex");
            this.isUpdate = true;

            this.initUIData(this.userAddressModel, null);

            Button rightButton = this.mNavigationBar.getRightButton();
            rightButton.setText(ResourcesUtils.getString(R.string.user_address_act_menu_text_delete));
            rightButton.setTextColor(ResourcesUtils.getColor(R.color.colorTextDarkGray));
            rightButton.setTextSize(16);

            addDisposable(
                    RxView.clicks(rightButton)
                            .throttleFirst(DURATION, TimeUnit.SECONDS)
                            .subscribe(o -> {
                                String hint = ResourcesUtils.getString(R.string.user_address_act_delete_address_tips);
                                String text = ResourcesUtils.getString(R.string.user_address_act_menu_text_delete);
                                // The delete request runs only after the user confirms the alert,
                                // and it switches the progress text to the delete text first.
                                mDialog.showAlertWithCancel(hint, text, (dialog, which) -> {
                                    setProgressText(ResourcesUtils.getString(R.string.progress_text_delete));
                                    mPresenter.requestDeleteAddress(userAddressModel);
                                });
                            })
            );

        } else if (this.getIntent().getParcelableExtra("Location") != null) {
            this.location = ParcelUtils.unwrap(this.getIntent().getParcelableExtra("Location"));

            this.initUIData(null, this.location);
        }

        // The picker is created once. The parse result arrives in
        // onParseProvinceCityDistrictJsonDataComplete, which reads the area text that initUIData
        // has just set.
        if (this.addressPicker == null) {
            this.addressPicker = new AddressPicker(this.mContext);
            this.mPresenter.parseProvinceCityDistrictJsonData(this.mContext);
        }

        // The location row shows when a Location exists, or when the edited address already has
        // both a latitude and a longitude.
        if (this.location != null) {
            this.mBinding.rlLocation.setVisibility(View.VISIBLE);

        } else if (this.userAddressModel != null && !TextUtils.isEmpty(this.userAddressModel.getLatitude()) && !TextUtils.isEmpty(this.userAddressModel.getLongitude())) {
            this.mBinding.rlLocation.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Callers pass one non-null argument. A non-null model supplies every field; otherwise the
     * fields come from location.
     */
    public void initUIData(UserAddressModel userAddressModel, Location location) {
        this.province         = (userAddressModel == null ? location.getProvince()  : userAddressModel.getProvince());
        this.city             = (userAddressModel == null ? location.getCity()      : userAddressModel.getCity());
        this.district         = (userAddressModel == null ? location.getDistrict()  : userAddressModel.getDistrict());
        this.lastAddress      = (userAddressModel == null ? location.getAddress()   : userAddressModel.getAddress());
        this.lastDistrict     = this.district;

        StringBuilder builder = new StringBuilder();
        builder.append(this.province);

        // Example: province P, city C and district D give "P C D". If C starts with a municipality
        // entry, the city is skipped and the text is "P D". An empty city or district adds
        // nothing.
        if (!TextUtils.isEmpty(this.city)) {
            boolean isEquation = false;
            for(String string : this.municipality) {
                if (this.city.startsWith(string)) {
                    isEquation = true;
                    break;
                }
            }

            if (!isEquation) {
                builder.append(" ");
                builder.append(this.city);
            }
        }

        if (!TextUtils.isEmpty(this.district)) {
            builder.append(" ");
            builder.append(this.district);
        }

        this.mEtArea.setText(builder.toString());

        if (userAddressModel != null) {
            this.mEtAddress.setText(userAddressModel.getAddress());
            this.mEtPosition.setText(userAddressModel.getLocation());
            // defSelected 1 turns the default switch on, and any other value leaves it off. An
            // address built from a Location starts as not default.
            this.mSwitch.setChecked((userAddressModel.getDefSelected() == 1 ? true : false));

        } else if (location != null) {
            this.mEtAddress.setText(location.getAddress());
            this.mEtPosition.setText(location.getName());
            this.mSwitch.setChecked(false);
        }
    }

    private void openAddressSelector() {
        this.addressPicker.setTitle(this.getString(R.string.add_user_address_act_label_area));
        // Each part added to the text is followed by one space. The city and district fields are
        // replaced by this selection.
        this.addressPicker.setOnAddressChooseListener((province, city, district, street) -> {

            StringBuilder builder = new StringBuilder();
            builder.append(province);
            builder.append(" ");

            this.province = province;
            // When the city is the placeholder name, the city takes the province's value and is
            // left out of the text.
            if (!city.equals("市辖区")) {
                builder.append(city);
                builder.append(" ");
                this.city = city;
            } else {
                this.city = province;
            }

            // These placeholder values clear this.district, so no earlier value is kept.
            if (!district.equals("县") && !district.equals("市辖区")) {
                /* 如果 区和市一样，就不拼接 */
                if (!district.equals(city)) {
                    builder.append(district);
                    builder.append(" ");
                    this.district = district;
                } else {
                    // A district equal to the city is also cleared to null, not just left out of
                    // the text.
                    this.district = null;
                }
            } else {
                this.district = null;
            }

            if (!TextUtils.isEmpty(street)) {
                builder.append(street);
            }

            String selectedAddress = builder.toString();
            // This removes the last character of the builder. With no street that is the trailing
            // space, so "P C D " becomes "P C D".
            selectedAddress = builder.deleteCharAt(selectedAddress.length() - 1).toString();
            this.mEtArea.setText(selectedAddress);
        });
        this.addressPicker.show();
    }

    @Override
    public void onParseProvinceCityDistrictJsonDataComplete(ProvinceCityDistrict provinceCityDistrict) {

        // The picker gets its data here, and then the area text sets where it starts.
        this.addressPicker.setData(provinceCityDistrict.provinces);

        // The area text is split on spaces to set the picker's start position. Splitting any
        // non-empty text gives at least one element; a single word leaves the start position
        // unset.
        if (!TextUtils.isEmpty(this.getEditTextContent(this.mEtArea))) {
            // Example: "P C D" calls initAddress(P, C, D). The municipality form "P D" calls
            // initAddress(P, D, null).
            String[] area = this.getEditTextContent(this.mEtArea).split(" ");
            if (area.length > 2) {
                this.addressPicker.initAddress(area[0], area[1], area[2]);
            } else if (area.length > 1) {
                this.addressPicker.initAddress(area[0], area[1], null);
            }
        }
    }

    private void markCoordinates() {
    }

    @Override
    public void onUserAddressPositionCallback(Location location) {
        // Keeps the new location for save, records the current address text and district, and
        // shows the position name.
        this.location = location;
        this.lastAddress = this.getEditTextContent(this.mEtAddress);
        this.lastDistrict = this.district;
        this.mEtPosition.setText(location.getName());
    }

    private String getEditTextContent(EditText editText) {
        return editText.getText().toString().trim();
    }

    private void saveOrModifyAddress() {

        this.mEtAddress.hideSoftInput();

        // The area passes if either province or city is non-empty. The address check uses the
        // untrimmed text, while lastAddress and the body get the trimmed text.
        if (TextUtils.isEmpty(this.province) && TextUtils.isEmpty(this.city)) {
            ACToast.show(this, R.string.user_address_location_act_verify_area, Toast.LENGTH_SHORT);

        } else if (TextUtils.isEmpty(this.mEtAddress.getText().toString())) {
            ACToast.show(this, R.string.user_address_location_act_verify_address, Toast.LENGTH_SHORT);

        } else {

            this.lastAddress = this.getEditTextContent(this.mEtAddress);

            UserAddAddressRequestBody body = new UserAddAddressRequestBody();
            body.setProvince(this.province);
            body.setCity(this.city);
            body.setDistrict(this.district);
            body.setAddress(this.lastAddress);

            // The position name and coordinates are sent only when a location exists. An edit with
            // no new position sends none of them.
            if (this.location != null) {
                body.setLocation(this.mEtPosition.getText().toString().trim());
                body.setLongitude(String.valueOf(this.location.getLongitude()));
                body.setLatitude(String.valueOf(this.location.getLatitude()));
            }

            body.setDefSelected(this.mSwitch.isChecked() ? 1 : 0);

            // In edit mode the stored account is encrypted with RSACoder's public key and sent as
            // the mobile field, together with the address id.
            if (this.isUpdate) {
                String account = RSACoder.encryptByPublickKey(this.userAddressModel.getAccount());
                body.setMobile(account);
                body.setId(this.userAddressModel.getId());
                this.mPresenter.requestModifyAddress(body);

            } else {
                this.mPresenter.requestAddAddress(body);
            }
        }
    }

    @Override
    public void onRequestAddAddressSuccess(UserAddressModel data) {
        // The current form state is copied into the returned model with encrypt false. The catch
        // covers the exceptions that setUserAddressModel declares, which come from AESUtils.
        try {
            new UserAddressModel().setId(data.getId());
            this.setUserAddressModel(data, false);
            this.postAddAddressSuccessNotification(data);

        } catch (GeneralSecurityException | IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestModifyAddressSuccess(BaseModel data) {
        try {
            new UserAddressModel().setId(this.userAddressModel.getId());
            // On a modify, the state is copied into the model that was passed in, and that same
            // object is posted to subscribers.
            this.setUserAddressModel(this.userAddressModel, false);
            this.postAddAddressSuccessNotification(this.userAddressModel);

        } catch (GeneralSecurityException | IOException e) {
            e.printStackTrace();
        }
    }

    private void postAddAddressSuccessNotification(UserAddressModel model) {
        RxEvent event = new RxEvent();
        // The RxBus key tells subscribers whether to update an existing entry or add a new one.
        if (this.isUpdate == true) {
            event.put("AddUserAddressActUpdateAddress", model);
        } else {
            event.put("AddUserAddressActAddAddress", model);
        }
        RxBus.getDefault().post(event);

        // popActivity is handed to the success toast as its callback.
        ACToast.showSuccess(this, R.string.user_address_location_act_save_success, Toast.LENGTH_SHORT, this::popActivity);
    }

    @Override
    public void onRequestDeleteAddressSuccess() {
        // The locally stored copy is removed by id before listeners are told about the delete.
        this.mPresenter.deleteLocalDatabaseAddressById(this.userAddressModel.getId());

        RxEvent event = new RxEvent();
        // A null or negative index becomes -1, so listeners always get either a valid index or -1.
        if (this.editAddrIndex == null || this.editAddrIndex < 0) {
            event.put("AddUserAddressActDeleteAddress", Integer.valueOf("-1"));
        } else {
            event.put("AddUserAddressActDeleteAddress", this.editAddrIndex);
        }
        RxBus.getDefault().post(event);

        this.popActivity();
    }

    /**
     * City and district are written only when non-empty, so a cleared value leaves the model's
     * earlier one in place. The location fields are written only when a location exists. With
     * encrypt true, every written string goes through AESUtils.encrypt. The account comes from
     * AppManager.
     */
    private void setUserAddressModel(UserAddressModel model, boolean encrypt) throws GeneralSecurityException, IOException {
        model.setProvince(encrypt ? AESUtils.encrypt(this.province) : this.province);

        if (!TextUtils.isEmpty(this.city)) {
            model.setCity(encrypt ? AESUtils.encrypt(this.city) : this.city);
        }
        if (!TextUtils.isEmpty(this.district)) {
            model.setDistrict(encrypt ? AESUtils.encrypt(this.district) : this.district);
        }

        model.setAddress(encrypt ? AESUtils.encrypt(this.lastAddress) : this.lastAddress);

        if (this.location != null) {
            model.setLocation(encrypt ? AESUtils.encrypt(this.mEtPosition.getText().toString().trim()) : this.mEtPosition.getText().toString().trim());
            model.setLongitude(encrypt ? AESUtils.encrypt(String.valueOf(this.location.getLongitude())) : String.valueOf(this.location.getLongitude()));
            model.setLatitude(encrypt ? AESUtils.encrypt(String.valueOf(this.location.getLatitude())) : String.valueOf(this.location.getLatitude()));
        }

        model.setDefSelected(this.mSwitch.isChecked() ? 1 : 0);
        model.setAccount(encrypt ? AESUtils.encrypt(AppManager.getInstance().getAccount()) : AppManager.getInstance().getAccount());
    }
}
