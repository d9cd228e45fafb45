/*
 * Edits a saved car's plate, mileage, engine number, frame number and two dates, then reports the
 * change. initData fills the form from the car passed in the intent. For a car whose default flag
 * is 1 it also asks the presenter for the matching database row, which comes back through
 * onQueryUserCarsFromDBSuccess into dbUserCar. The plate field and the province row share one
 * plate keyboard controller, created when first needed, and touching any other text field hides
 * it. Submitting validates the form and sends the fields to the presenter. On success the
 * presenter's car and any database copy take the new values, an RxBus event is posted and the
 * screen closes after a toast.
 */
package com.rensafen.aider.modules.profile.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.rensafen.aider.R;
import com.rensafen.aider.base.activity.ProgressStateActivity;
import com.rensafen.aider.base.view.BaseView;
import com.rensafen.aider.contract.profile.UserCarEditContract;
import com.rensafen.aider.databinding.ActivityUserCarEditBinding;
import com.rensafen.aider.model.profile.UserCarModel;
import com.rensafen.aider.other.common.AppManager;
import com.rensafen.aider.other.common.imageloader.ImageLoader;
import com.rensafen.aider.other.extension.components.ACEditText;
import com.rensafen.aider.other.extension.components.NavigationBar;
import com.rensafen.aider.other.rx.RxBus;
import com.rensafen.aider.other.rx.RxEvent;
import com.rensafen.aider.other.utils.DateUtils;
import com.rensafen.aider.other.utils.ParcelUtils;
import com.rensafen.aider.other.utils.ResourcesUtils;
import com.rensafen.aider.presenter.profile.UserCarEditPresenter;
import com.rensafen.aider.widgets.dialog.ACAlertDialog;
import com.rensafen.aider.widgets.keyboard.LicensePlateKeyboardController;
import com.rensafen.aider.widgets.keyboard.PlateKeyboardType;
import com.rensafen.aider.widgets.keyboard.PlateNumberKayboardView;
import com.rensafen.aider.widgets.picker.PickerView;
import com.rensafen.aider.widgets.picker.PickerViewType;
import com.rensafen.aider.widgets.toast.ACToast;

/**
 * <p>
 * 用户车辆编辑视图视图
 */
public class UserCarEditActivity extends ProgressStateActivity<ActivityUserCarEditBinding, UserCarEditPresenter> implements UserCarEditContract.View {

    /* Widgets */
    public TextView mTvCarProducer;

    public TextView mTvCarProduceDetail;

    public ImageView mIvCar;

    /**
     * Shows the first character of the plate, split off in initData and joined back in front of
     * mEtPlateNumber whenever the plate is sent or stored.
     */
    public TextView mTvPlateAttribution;

    /**
     * Holds the plate without its first character; the minimum length of 6 checked in
     * validationForm and on the keyboard's done button applies to this part only.
     */
    public EditText mEtPlateNumber;

    public EditText mEtKm;

    public ACEditText mEtEngineNo;

    public ACEditText mEtFrameNo;

    public EditText mEtRegisterDate;

    public EditText mEtBuyDate;

    public LinearLayout mKeyboardParent;

    public PlateNumberKayboardView mKeyboardView;

    public LinearLayout mKeyboardToolbar;

    public LinearLayout mLLPlateProvince;

    public ImageButton mKeyboardDone;

    /**
     * Created on first need by a touch on the plate field, a tap on the province row, or in
     * initData when the car already has a plate; until then each null check simply skips hiding
     * it.
     */
    public LicensePlateKeyboardController mKeyboardController;
    /* Variables */
    private PickerView mPickerView;

    /**
     * Database copy of the car, set only when the presenter's query for a default car (flag 1)
     * returns; while null, a successful edit changes only the presenter's car and saves nothing to
     * the database.
     */
    private UserCarModel dbUserCar;

    /**
     * Inflates the binding whose views initView copies into the widget fields.
     */
    @Override
    public ActivityUserCarEditBinding viewBinding() {
        return ActivityUserCarEditBinding.inflate(getLayoutInflater());
    }

    /**
     * Lets the activity component fill the injected members, which include the presenter used by
     * initData and onClick.
     */
    @Override
    public void injectComponet() {
        getActivityComponet().inject(this);
    }

    /**
     * Loading is shown as a progress indicator in activity-indicator style; submit sets the
     * indicator's text before sending the request.
     */
    @Override
    public BaseView.AnimationType loadingType() {
        return BaseView.AnimationType.PROGRESS;
    }

    @Override
    public BaseView.ProgressStyle progressStyle() {
        return BaseView.ProgressStyle.ActivityIndicator;
    }

    /**
     * Copies binding views into fields, sets up the white navigation bar with a shadow, and wires
     * touch listeners that decide which keyboard is visible and click listeners that all go to
     * onClick.
     */
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        mTvCarProducer = mBinding.tvCarProducer;
        mTvCarProduceDetail = mBinding.tvCarProduceDetail;
        mIvCar = mBinding.ivCar;
        mTvPlateAttribution = mBinding.tvAttribution;


        mEtPlateNumber = mBinding.etPlateNum;
        mEtKm = mBinding.etKm;
        mEtEngineNo = mBinding.etEngineNo;
        mEtFrameNo = mBinding.etFrameNo;
        mEtRegisterDate = mBinding.etRegisterDate;
        mEtBuyDate = mBinding.etBuyDate;
        mLLPlateProvince = mBinding.llPlateProvince;

        mKeyboardParent = mBinding.kyKeyboardParent;
        mKeyboardView = mBinding.kyKeyboard;
        mKeyboardToolbar = mBinding.kyToolbar;
        mKeyboardDone = mBinding.kyDone;


        mNavigationBar.setTitle(R.string.user_car_edit_act_title);
        mNavigationBar.setBackgroundColor(ResourcesUtils.getColor(R.color.white), NavigationBar.Style.light);
        mNavigationBar.showShadow(true);

        // The date fields are filled from a picker opened by a click, so no text cursor is shown
        // in them.
        mEtRegisterDate.setCursorVisible(false);
        mEtBuyDate.setCursorVisible(false);


        // Touching the plate field hides any system keyboard and shows the plate keyboard in
        // number mode; returning false leaves the touch unconsumed so the EditText still handles
        // it.
        mEtPlateNumber.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mKeyboardController == null) {
                    mKeyboardController = new LicensePlateKeyboardController(mKeyboardParent, mKeyboardView,
                            mTvPlateAttribution, mEtPlateNumber, mKeyboardToolbar);
                }
                hideSystemKeyboard();
                mKeyboardController.setPlateKeyboardType(PlateKeyboardType.NUMBER);
                mKeyboardController.showKeyboard();
                return false;
            }
        });


        // Touching the mileage field hides the plate keyboard so it does not sit beside the system
        // keyboard; the engine and frame listeners below do the same.
        mEtKm.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mKeyboardController != null) {
                    mKeyboardController.hideKeyboard();
                }
                return false;
            }
        });

        mEtEngineNo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mKeyboardController != null) {
                    mKeyboardController.hideKeyboard();
                }
                return false;
            }
        });

        mEtFrameNo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mKeyboardController != null) {
                    mKeyboardController.hideKeyboard();
                }
                return false;
            }
        });

        // Every clickable view shares onClick, which switches on the view id.
        mLLPlateProvince.setOnClickListener(this::onClick);
        mKeyboardDone.setOnClickListener(this::onClick);
        mEtRegisterDate.setOnClickListener(this::onClick);
        mEtBuyDate.setOnClickListener(this::onClick);
        mBinding.btnSubmit.setOnClickListener(this::onClick);

        mBinding.rlEngineExample.setOnClickListener(this::onClick);
        mBinding.rlRegisterExample.setOnClickListener(this::onClick);
        mBinding.rlFrameExample.setOnClickListener(this::onClick);
    }

    /**
     * Fills the form from the car stored under "UserCarEditActCar"; with no intent or no car the
     * form stays empty and the presenter gets no car.
     */
    @Override
    public void initData() {
        if (getIntent() == null) return;
        UserCarModel car = ParcelUtils.unwrap(getIntent().getParcelableExtra("UserCarEditActCar"));
        if (car != null) {
            // Only a car with default flag 1 starts the lookup of its database copy by account and
            // plate; for any other car dbUserCar stays null.
            if (car.getDefSelected() != null && car.getDefSelected() == 1) {
                mPresenter.queryUserCarsFromDB(AppManager.getInstance().getAccount(), car.getPlateNum());
            }
            // The presenter keeps this car object and the user id (0 if absent);
            // onRequestModifyCarSuccess later writes the edited values into this same object.
            mPresenter.userCar = car;
            mPresenter.userId = getIntent().getLongExtra("UserId", 0L);
            mTvCarProducer.setText(car.getBrandName() + " " + car.getCarProducerName());
            mTvCarProduceDetail.setText(car.getCarProducerDetailName());
            ImageLoader.with(mContext, car.getCarProducerImgUrl(), mIvCar);
            if (!TextUtils.isEmpty(car.getPlateNum())) {
                // The plate is split after its first character, e.g. a 7-character plate gives a
                // 1-character prefix for the province view and 6 characters for the field.
                String plateAttribution = car.getPlateNum().substring(0, 1);
                String plateNumber = car.getPlateNum().substring(1);
                mTvPlateAttribution.setText(plateAttribution);
                mEtPlateNumber.setText(plateNumber);
                // Creating the controller here lets the first touch on the plate field reuse it
                // instead of building a new one.
                mKeyboardController = new LicensePlateKeyboardController(mKeyboardParent, mKeyboardView,
                        mTvPlateAttribution, mEtPlateNumber, mKeyboardToolbar);
            }

            // Each optional field is set only when the car has a non-empty value for it; otherwise
            // the field stays empty.
            if (!TextUtils.isEmpty(car.getDrivenKm())) {
                mEtKm.setText(car.getDrivenKm());
            }

            if (!TextUtils.isEmpty(car.getEnginNo())) {
                mEtEngineNo.setText(car.getEnginNo());
            }

            if (!TextUtils.isEmpty(car.getVin())) {
                mEtFrameNo.setText(car.getVin());
            }

            if (!TextUtils.isEmpty(car.getRegistrationDate())) {
                mEtRegisterDate.setText(car.getRegistrationDate());
            }

            if (!TextUtils.isEmpty(car.getBuyDate())) {
                mEtBuyDate.setText(car.getBuyDate());
            }
        }
    }

    /* ActionEvent */
    public void onClick(View v) {
        // Dispatches every click wired in initView by view id; ids not listed are ignored.
        switch (v.getId()) {
            case R.id.btn_submit:
                // Nothing is sent unless validation passes; the plate is rejoined from prefix and
                // field, and the other fields go out as plain strings, empty ones included.
                if (validationForm()) {
                    setProgressText(getString(R.string.progress_text_submiting));
                    String plateNumber = mTvPlateAttribution.getText().toString() + mEtPlateNumber.getText().toString();
                    mPresenter.requestModifyCar(plateNumber, mEtBuyDate.getText().toString(),
                            mEtKm.getText().toString(), mEtFrameNo.getText().toString(),
                            mEtEngineNo.getText().toString(), mEtRegisterDate.getText().toString());
                }
                break;
            case R.id.rl_engine_example:
            case R.id.rl_frame_example:
            case R.id.rl_register_example:
                // The engine, frame and register example rows all open the same dialog layout.
                new ACAlertDialog(mContext)
                        .showView(View.inflate(mContext, R.layout.dialog_driving_license, null), true, true);
                break;
            case R.id.et_buy_date:
                showDatePickerView(mEtBuyDate);
                break;
            case R.id.et_register_date:
                showDatePickerView(mEtRegisterDate);
                break;
            // The province row shows the same plate keyboard in province mode, creating the
            // controller if no earlier touch did.
            case R.id.ll_plate_province:
                if (mKeyboardController == null) {
                    mKeyboardController = new LicensePlateKeyboardController(mKeyboardParent, mKeyboardView,
                            mTvPlateAttribution, mEtPlateNumber, mKeyboardToolbar);
                }
                hideSystemKeyboard();
                mKeyboardController.setPlateKeyboardType(PlateKeyboardType.PROVINCE);
                mKeyboardController.showKeyboard();
                break;
            case R.id.ky_done:
                // Done keeps the plate keyboard open and shows a toast while the plate field
                // (prefix excluded) has fewer than 6 characters.
                if (mEtPlateNumber.getText().toString().length() < 6) {
                    ACToast.show(this, R.string.err_public_service_act_plate_number, Toast.LENGTH_SHORT);
                    return;
                }
                mKeyboardController.hideKeyboard();
                break;
        }
    }

    /**
     * 隐藏系统键盘
     */
    private void hideSystemKeyboard() {
        // Only the focused field among mileage, engine and frame is handled; mileage uses
        // InputMethodManager directly, while the two ACEditText fields use their own
        // hideSoftInput.
        if (mEtKm.hasFocus()) {
            mEtKm.clearFocus();
            // Focus is cleared first so the mileage field does not keep focus behind the plate
            // keyboard or picker.
            InputMethodManager imm = (InputMethodManager) mEtKm.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null && imm.isActive()) {
                imm.hideSoftInputFromWindow(mEtKm.getWindowToken(), 0);
            }
        } else if (mEtEngineNo.hasFocus()) {
            mEtEngineNo.hideSoftInput();
        } else if (mEtFrameNo.hasFocus()) {
            mEtFrameNo.hideSoftInput();
        }
    }

    /**
     * Show date selector
     */
    private void showDatePickerView(final EditText editText) {
        // Both keyboards are hidden before the picker opens so neither stays on screen with it.
        if (mKeyboardController != null) {
            mKeyboardController.hideKeyboard();
        }
        hideSystemKeyboard();
        // The chosen date is formatted by DateUtils and written into the date field that was
        // tapped.
        mPickerView = new PickerView(this, PickerViewType.date, (date, v) -> {
            editText.setText(DateUtils.formatDate(date));
        });
        mPickerView.show();
    }

    /**
     * Checks in order and stops at the first failure with a long toast: plate not empty, plate at
     * least 6 characters, then engine number at least 6 and frame number at least 17 only when
     * filled in; e.g. an empty engine number passes, a 5-character one fails.
     */
    private boolean validationForm() {
        if (TextUtils.isEmpty(mEtPlateNumber.getText())) {
            ACToast.show(this, R.string.user_car_edit_act_plate_number_null, Toast.LENGTH_LONG);
            return false;
        }

        if (mEtPlateNumber.getText().length() < 6) {
            ACToast.show(this, R.string.user_car_edit_act_plate_number_error, Toast.LENGTH_LONG);
            return false;
        }

        if (!TextUtils.isEmpty(mEtEngineNo.getText())) {
            if (mEtEngineNo.getText().length() < 6) {
                ACToast.show(this, R.string.user_car_edit_act_engin_no_error, Toast.LENGTH_LONG);
                return false;
            }
        }
        if (!TextUtils.isEmpty(mEtFrameNo.getText())) {
            if (mEtFrameNo.getText().length() < 17) {
                ACToast.show(this, R.string.user_car_edit_act_vin_error, Toast.LENGTH_LONG);
                return false;
            }
        }


        return true;
    }

    /**
     * Runs after the presenter reports the modify request succeeded; it copies the form into the
     * presenter's car and, when present, into the database copy.
     */
    @Override
    public void onRequestModifyCarSuccess() {
        // The plate is always overwritten; the fields below are copied only when non-empty, so
        // clearing a field in the form keeps the old value in both copies.
        mPresenter.userCar.setPlateNum(mTvPlateAttribution.getText().toString() + mEtPlateNumber.getText().toString());
        if (dbUserCar != null) {
            dbUserCar.setPlateNum(mTvPlateAttribution.getText().toString() + mEtPlateNumber.getText().toString());
        }

        if (!TextUtils.isEmpty(mEtKm.getText().toString())) {
            mPresenter.userCar.setDrivenKm(mEtKm.getText().toString());
            if (dbUserCar != null) {
                dbUserCar.setDrivenKm(mEtKm.getText().toString());
            }
        }

        if (!TextUtils.isEmpty(mEtEngineNo.getText())) {
            mPresenter.userCar.setEnginNo(mEtEngineNo.getText().toString());
            if (dbUserCar != null) {
                dbUserCar.setEnginNo(mEtEngineNo.getText().toString());
            }
        }

        if (!TextUtils.isEmpty(mEtFrameNo.getText())) {
            mPresenter.userCar.setVin(mEtFrameNo.getText().toString());
            if (dbUserCar != null) {
                dbUserCar.setVin(mEtFrameNo.getText().toString());
            }
        }

        if (!TextUtils.isEmpty(mEtRegisterDate.getText())) {
            mPresenter.userCar.setRegistrationDate(mEtRegisterDate.getText().toString());
            if (dbUserCar != null) {
                dbUserCar.setRegistrationDate(mEtRegisterDate.getText().toString());
            }
        }

        if (!TextUtils.isEmpty(mEtBuyDate.getText())) {
            mPresenter.userCar.setBuyDate(mEtBuyDate.getText().toString());
            if (dbUserCar != null) {
                dbUserCar.setBuyDate(mEtBuyDate.getText().toString());
            }
        }

        // The database copy is saved only if the default-car query returned one.
        if (dbUserCar != null) {
            mPresenter.updateUserCarToDB(dbUserCar);
        }

        // Subscribers reading "UserCarEditActModifySuccess" receive the updated car; the activity
        // is popped from the success toast's callback.
        RxEvent rxEvent = new RxEvent();
        rxEvent.put("UserCarEditActModifySuccess", mPresenter.userCar);
        RxBus.getDefault().post(rxEvent);
        ACToast.showSuccess(this, R.string.toast_update_success, Toast.LENGTH_SHORT, () -> {
            popActivity();
        });
    }

    /**
     * Receives the result of the query started in initData; storing it here lets a later
     * successful edit update and save it.
     */
    @Override
    public void onQueryUserCarsFromDBSuccess(UserCarModel userCar) {
        dbUserCar = userCar;
    }
}
