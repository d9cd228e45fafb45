/*
 * Lets the current account add a car. A car choice arrives through onReceiveCarProduceDetail,
 * which stores four ids and the display names and fills the model field, while the plate is typed
 * through a plate keyboard controller. On load the presenter is asked for the account's stored
 * cars, and saving sends the ids, plate attribution and plate number to the presenter. When the
 * add request succeeds, the car is written locally only if no stored cars were found, an RxBus
 * event with the user id is posted, and the screen closes after the success toast.
 */
package com.rensafen.aider.modules.profile.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.rensafen.aider.R;
import com.rensafen.aider.base.activity.ProgressStateActivity;
import com.rensafen.aider.base.view.BaseView;
import com.rensafen.aider.contract.profile.UserAddCarContract;
import com.rensafen.aider.databinding.ActivityUserAddCarBinding;
import com.rensafen.aider.model.home.CarBrandModel;
import com.rensafen.aider.model.home.CarBrandProduceDetailModel;
import com.rensafen.aider.model.home.CarBrandTypeModel;
import com.rensafen.aider.model.profile.UserCarModel;
import com.rensafen.aider.modules.publish.activity.CarBrandListActivity;
import com.rensafen.aider.other.common.AppManager;
import com.rensafen.aider.other.rx.RxBus;
import com.rensafen.aider.other.rx.RxEvent;
import com.rensafen.aider.other.utils.ResourcesUtils;
import com.rensafen.aider.presenter.profile.UserAddCarPresenter;
import com.rensafen.aider.widgets.keyboard.LicensePlateKeyboardController;
import com.rensafen.aider.widgets.keyboard.PlateKeyboardType;
import com.rensafen.aider.widgets.keyboard.PlateNumberKayboardView;
import com.rensafen.aider.widgets.toast.ACToast;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 添加车辆
 */
public class UserAddCarActivity extends ProgressStateActivity<ActivityUserAddCarBinding, UserAddCarPresenter> implements UserAddCarContract.View {

    /** 标题 */
    public String title;
    /** 车辆品牌 */
    private String brandName;
    /** 车辆系列 */
    private String brandType;
    /** 车辆生产信息 */
    private String carProducerName;
    /** 车辆详细信息 */
    private String carProducerDetailName;
    /** 车款年份 */
    private String carYearName;
    /** 用户 */
    private Long userId;
    /**
     * These ids are null until onReceiveCarProduceDetail sets them, and saveCar passes them to the
     * presenter as they are.
     */
    private Long carBrandId;
    private Long carBrandTypeId;
    private Long carBrandProduceId;
    private Long carBrandProduceDetailId;
    /**
     * Filled by onQueryUserCarsFromDBSuccess. While it is null or empty, a successful add also
     * stores the new car in the local database.
     */
    private List<UserCarModel> mUserCars;


    /**
     * These keyboard views are handed to LicensePlateKeyboardController, which shows and hides
     * them.
     */
    public LinearLayout mKeyboardParent;
    public PlateNumberKayboardView mKeyboardView;
    public LinearLayout mKeyboardToolbar;
    public ImageButton mKeyboardDone;

    public TextView mEtCarModel;
    public EditText mEtPlateNumber;
    public TextView mTvPlateAttribution;
    public Button mBtnSave;
    /**
     * Built in initView. The plate field's touch listener rebuilds it if it is null.
     */
    public LicensePlateKeyboardController mKeyboardController;
    public View mViewCarModel;
    public LinearLayout mLLPlateProvince;

    @Override
    public ActivityUserAddCarBinding viewBinding() {
        return ActivityUserAddCarBinding.inflate(getLayoutInflater());
    }

    @Override
    public void injectComponet() {
        getActivityComponet().inject(this);
    }

    @Override
    public BaseView.AnimationType loadingType() {
        return BaseView.AnimationType.PROGRESS;
    }

    @Override
    public BaseView.ProgressStyle progressStyle() {
        return BaseView.ProgressStyle.ActivityIndicator;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initView(@Nullable Bundle savedInstanceState) {
        // Cache the binding's views in the public fields that the keyboard controller and the
        // handlers use.
        mViewCarModel = mBinding.llCarModel;
        mEtCarModel = mBinding.etCarModel;
        mBtnSave = mBinding.btnSave;
        mLLPlateProvince = mBinding.llPlateProvince;

        mTvPlateAttribution = mBinding.tvAttribution;
        mEtPlateNumber = mBinding.etPlateNum;

        mKeyboardParent = mBinding.kyKeyboardParent;
        mKeyboardView = mBinding.kyKeyboard;
        mKeyboardToolbar = mBinding.kyToolbar;
        mKeyboardDone = mBinding.kyDone;

        // All three views share onClick, which branches on the view id.
        mBinding.llPlateProvince.setOnClickListener(this::onClick);
        mBinding.kyDone.setOnClickListener(this::onClick);
        mBinding.etCarModel.setOnClickListener(this::onClick);

        String title = getString(R.string.user_add_car_act_title);

        mNavigationBar.setTitle(title);
        mNavigationBar.showShadow(true);

        mKeyboardController = new LicensePlateKeyboardController(mKeyboardParent, mKeyboardView, mTvPlateAttribution, mEtPlateNumber, mKeyboardToolbar);

        // Touching the plate field switches the keyboard to NUMBER and shows it. Returning false
        // leaves the touch unconsumed, so the EditText still handles it itself.
        mEtPlateNumber.setOnTouchListener((View v, MotionEvent event) -> {
            if (mKeyboardController == null) {
                mKeyboardController = new LicensePlateKeyboardController(mKeyboardParent, mKeyboardView, mTvPlateAttribution, mEtPlateNumber, mKeyboardToolbar);
            }

            mKeyboardController.setPlateKeyboardType(PlateKeyboardType.NUMBER);
            mKeyboardController.showKeyboard();
            return false;
        });

        // Hides the cursor because this field's text is set by onReceiveCarProduceDetail.
        mEtCarModel.setCursorVisible(false);

        // throttleFirst drops taps for DURATION seconds after one is accepted, so a quick double
        // tap sends one add request.
        addDisposable(RxView.clicks(mBtnSave)
                .throttleFirst(DURATION, TimeUnit.SECONDS)
                .subscribe(object -> saveCar()));
    }

    @Override
    public void initData() {
        /** 查询用户所有车辆 */
        mPresenter.queryUserCarsFromDB(AppManager.getInstance().getAccount());

        // getLongExtra gives 0 when the extra is absent. This value goes into the add request and
        // into the success event.
        userId = getIntent().getLongExtra("UserId", 0L);
    }

    /**
     * The model field opens the brand list. The done button hides the keyboard only for plates of
     * 6 or more characters: "A1234" has 5, so it shows an error and keeps the keyboard open. The
     * province row switches the keyboard to PROVINCE.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.et_car_model) {
            pushActivity(CarBrandListActivity.class);
        } else if (id == R.id.ky_done) {
            String inputPlate = mEtPlateNumber.getText().toString();
            if (inputPlate.length() < 6) {
                ACToast.show(UserAddCarActivity.this, R.string.err_public_service_act_plate_number, 0);
                return;
            }
            mKeyboardController.hideKeyboard();
        } else if (id == R.id.ll_plate_province) {
            mKeyboardController.setPlateKeyboardType(PlateKeyboardType.PROVINCE);
            mKeyboardController.showKeyboard();
        }
    }

    /**
     * Checks only that both fields are non-empty; the 6-character rule is applied only by the done
     * button. The outcome comes back through onRequestAddMyCarSuccess.
     */
    private void saveCar() {
        String carProduce = mEtCarModel.getText().toString();
        String plateNum = mEtPlateNumber.getText().toString();

        if (TextUtils.isEmpty(carProduce)) {
            ACToast.showInfo(UserAddCarActivity.this, R.string.user_add_car_act_verify_car_producer_tips, 0);
            return;
        }

        if (TextUtils.isEmpty(plateNum)) {
            ACToast.showInfo(UserAddCarActivity.this, R.string.user_add_car_act_verify_plate_num_tips, 0);
            return;
        }

        setProgressText(ResourcesUtils.getString(R.string.progress_text_requesting));
        // The attribution text and the typed plate are sent as separate values, while the local
        // record joins them into one string.
        mPresenter.requestAddMyCar(userId, carBrandId, carBrandTypeId, carBrandProduceId, carBrandProduceDetailId,
                mTvPlateAttribution.getText().toString(), mEtPlateNumber.getText().toString());
    }

    /**
     * Ids feed the add request and names feed the local record. The field shows brand, production
     * name, year and detail name joined by spaces, so "A", "B", "Y", "C" gives "A B Y C". A null
     * argument throws NullPointerException at its first getter.
     */
    @Override
    public void onReceiveCarProduceDetail(CarBrandModel carBrand, CarBrandTypeModel carSeries, CarBrandTypeModel.CarBrandProduceModel carProduce, CarBrandProduceDetailModel carModel) {
        carBrandId = carBrand.getId();
        carBrandTypeId = carSeries.getId();
        carBrandProduceId = carProduce.getId();
        carBrandProduceDetailId = carModel.getId();
        
        brandName = carBrand.getBrandName();
        brandType = carSeries.getProducerName();
        carProducerName =carProduce.getCarName();
        carProducerDetailName = carModel.getCarDetailName();
        carYearName = carModel.getYearName();

        mEtCarModel.setText(brandName + " " + carProducerName + " " + carYearName + " " + carProducerDetailName);
    }

    @Override
    public void onRequestAddMyCarSuccess() {
        // A local write happens only when no cars were found for the account, and that car is
        // marked default with 1. When cars exist, nothing is written here.
        if (mUserCars == null || mUserCars.isEmpty()) {
            // 保存车辆信息
            UserCarModel car = new UserCarModel();
            car.setAccount(AppManager.getInstance().getAccount());
            car.setDefSelected(1);
            car.setBrandName(brandName);
            car.setBrandType(brandType);
            car.setCarProducerName(carProducerName);
            car.setCarProducerDetailName(carProducerDetailName);
            car.setCarYearName(carYearName);
            car.setPlateNum(mTvPlateAttribution.getText().toString() + mEtPlateNumber.getText().toString());
            mPresenter.saveUserCarToDB(car);
        }

        /** 通知添加车辆成功 */
        RxEvent rxEvent = new RxEvent();
        rxEvent.putLong("UserAddCarActSuccess", userId);
        RxBus.getDefault().post(rxEvent);

        // popActivity runs in the toast's completion callback, so the screen closes only after the
        // toast finishes.
        ACToast.showSuccess(UserAddCarActivity.this, R.string.user_add_car_act_add_success, 0, new ACToast.OnCompleteListener() {
            @Override
            public void onComplete() {
                popActivity();
            }
        });
    }

    @Override
    public void onQueryUserCarsFromDBSuccess(List<UserCarModel> carModels) {
        // Until this runs, mUserCars stays null, and onRequestAddMyCarSuccess treats that like an
        // empty list.
        mUserCars = carModels;
    }
}
