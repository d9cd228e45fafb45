/*
 * Collects a service request and hands it to the presenter. initView wires the touch and click
 * handlers, and initData fills the form from intent extras and the stored account. Form state
 * lives partly in views and partly in fields: the four car model parts, the service mode, the
 * address id and the content item list. Other screens report back through the
 * PublishServiceContract.View callbacks, which update those fields and redraw. Publishing runs
 * validationForm, then either requests an SMS code for an unverified number and waits for
 * onReceiveVerifySmsCodeSuccess, or goes straight to publish, which builds the request body.
 */
package com.rensafen.aider.modules.publish.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.rensafen.aider.R;
import com.rensafen.aider.base.activity.ProgressStateActivity;
import com.rensafen.aider.base.view.BaseView;
import com.rensafen.aider.contract.home.PublishServiceContract;
import com.rensafen.aider.databinding.ActivityPublishServiceBinding;
import com.rensafen.aider.databinding.ItemPublishServiceContentBinding;
import com.rensafen.aider.flutter.activity.AppFlutterActivity;
import com.rensafen.aider.flutter.enumerate.FlutterChannelName;
import com.rensafen.aider.flutter.model.FlutterChannel;
import com.rensafen.aider.flutter.model.FlutterRoute;
import com.rensafen.aider.model.home.CarBrandModel;
import com.rensafen.aider.model.home.CarBrandProduceDetailModel;
import com.rensafen.aider.model.home.CarBrandTypeModel;
import com.rensafen.aider.model.profile.UserAddressModel;
import com.rensafen.aider.model.profile.UserCarModel;
import com.rensafen.aider.model.service.OrderFormModel;
import com.rensafen.aider.modules.profile.activity.UserGarageActivity;
import com.rensafen.aider.modules.profile.activity.settings.UserAddressManageActivity;
import com.rensafen.aider.modules.profile.enumerate.UserGarageSource;
import com.rensafen.aider.modules.publish.enumerate.CarBrandListSource;
import com.rensafen.aider.modules.publish.enumerate.PublishServiceType;
import com.rensafen.aider.network.request.home.PublishOrderFormItemRequestBody;
import com.rensafen.aider.network.request.home.PublishOrderFormRequestBody;
import com.rensafen.aider.other.common.AppManager;
import com.rensafen.aider.other.common.Constants;
import com.rensafen.aider.other.rx.RxBus;
import com.rensafen.aider.other.rx.RxEvent;
import com.rensafen.aider.other.utils.ParcelUtils;
import com.rensafen.aider.other.utils.RegularUtils;
import com.rensafen.aider.other.utils.ResourcesUtils;
import com.rensafen.aider.other.utils.StatusBar;
import com.rensafen.aider.presenter.publish.PublishServicePresenter;
import com.rensafen.aider.widgets.dialog.ACBottomSheetAction;
import com.rensafen.aider.widgets.dialog.ACBottomSheetDialog;
import com.rensafen.aider.widgets.keyboard.LicensePlateKeyboardController;
import com.rensafen.aider.widgets.keyboard.PlateKeyboardType;
import com.rensafen.aider.widgets.toast.ACToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 发布服务表单（竞价 / 一口价）：车型（车库或车型库）、车牌、里程、联系人、手机号（非登录手机号需短信验证）、
 * 服务方式（到店 / 上门 + 服务地址）、服务内容条目；校验通过后经 PublishServicePresenter 上传图片并发布，
 * 成功后进入 PublishServiceSuccessActivity
 */
public class PublishServiceActivity extends ProgressStateActivity<ActivityPublishServiceBinding, PublishServicePresenter>
        implements PublishServiceContract.View {

    /** 服务方式：到店 */
    private static final String SERV_MODUS_SHOP = "1";
    /** 服务方式：上门 */
    private static final String SERV_MODUS_PLACE = "2";
    /** 工单类型：竞价 */
    private static final String ORDER_TYPE_BID = "1";
    /** 工单类型：一口价 */
    private static final String ORDER_TYPE_FIXED = "2";

    /**
     * initView narrows any value other than FixedPrice to BidPrice, so every later branch only has
     * to tell these two apart.
     */
    private PublishServiceType serviceType = PublishServiceType.BidPrice;
    /**
     * Taken from the "UserId" extra when it is a Long, otherwise from AppManager; it is only
     * passed on to the garage screen.
     */
    private Long userId;

    // 车型
    private String carBrand;
    /**
     * Kept only for the request body; showCarModel leaves it out of the displayed text.
     */
    private String carBrandType;
    private String carBrandProduce;
    private String carBrandProduceDetail;

    /**
     * Either "1" (shop) or "2" (place), and kept in step with the two radio buttons by
     * setServModus.
     */
    private String servModus = SERV_MODUS_SHOP;
    /**
     * Set only by onSelectAddressNotification; validationForm requires it in place mode and
     * publish sends it only then.
     */
    private String homeAddressId;

    /** 已通过短信验证的联系电话（登录手机号无需验证） */
    private String verifiedMobile;
    /** 等待短信验证的联系电话 */
    private String verifyingMobile;
    /** 竞价时是否对商家隐藏手机号（Flutter 手机号页面回传） */
    private boolean bidingHidePhone;

    /** 服务内容条目 */
    private final List<PublishOrderFormItemRequestBody> mContentItems = new ArrayList<>();
    /** 正在编辑的条目下标，-1 表示新增 */
    private int editingIndex = -1;

    /**
     * Built lazily on the first showPlateKeyboard, so the hide paths and onBackPressed check for
     * null first.
     */
    private LicensePlateKeyboardController mKeyboardController;

    @Override
    public ActivityPublishServiceBinding viewBinding() {
        return ActivityPublishServiceBinding.inflate(getLayoutInflater());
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
    public BaseView.StateType getState() {
        return BaseView.StateType.NONE;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setStatusBarColor(R.color.white, StatusBar.Mode.LIGHT);

        // The instanceof test covers both a missing extra, which reads as null, and an extra of
        // another type; either way the default stays.
        if (getIntent().getSerializableExtra("ServiceType") instanceof PublishServiceType) {
            serviceType = (PublishServiceType) getIntent().getSerializableExtra("ServiceType");
        }
        // Both navigation titles and both bottom bars depend on this two-way choice.
        if (serviceType != PublishServiceType.FixedPrice) serviceType = PublishServiceType.BidPrice;

        if (mNavigationBar != null) {
            mNavigationBar.setTitle(serviceType == PublishServiceType.FixedPrice
                    ? R.string.home_publish_fix_price : R.string.home_publish_bid_price);
        }
        // Only one bottom bar is visible at a time, but both publish buttons call onPublishClick.
        mBinding.rlBottomBidView.setVisibility(serviceType == PublishServiceType.BidPrice ? View.VISIBLE : View.GONE);
        mBinding.rlBottomPricingView.setVisibility(serviceType == PublishServiceType.FixedPrice ? View.VISIBLE : View.GONE);

        // 车型：车库或车型库
        mBinding.etCarModel.setFocusable(false);
        // Together with setFocusable(false) this field takes no typing; the field, its row and its
        // arrow all open the chooser instead.
        mBinding.etCarModel.setCursorVisible(false);
        View.OnClickListener carModelClick = v -> showCarModelChooser();
        mBinding.etCarModel.setOnClickListener(carModelClick);
        mBinding.llCarModel.setOnClickListener(carModelClick);
        mBinding.carModelArrowMore.setOnClickListener(carModelClick);

        // 服务地址：地址管理中选择
        mBinding.etAddrLocation.setFocusable(false);
        mBinding.etAddrLocation.setCursorVisible(false);
        // The plate keyboard is closed before leaving; the chosen address comes back through
        // onSelectAddressNotification.
        View.OnClickListener addressClick = v -> {
            hidePlateKeyboard();
            pushActivity(UserAddressManageActivity.class);
        };
        mBinding.etAddrLocation.setOnClickListener(addressClick);
        mBinding.llAddrLocation.setOnClickListener(addressClick);
        mBinding.addrLocationArrowMore.setOnClickListener(addressClick);

        // 联系电话：可直接输入，也可进入手机号页面
        View.OnClickListener mobileClick = v -> startPublishServicePhone();
        mBinding.ivMobileArrowMore.setOnClickListener(mobileClick);
        mBinding.llMobile.setOnClickListener(mobileClick);

        // 车牌：自定义车牌键盘
        mBinding.etPlateNum.setShowSoftInputOnFocus(false);
        // Only ACTION_DOWN opens the number keyboard, and returning false lets the EditText still
        // take focus and place its cursor, while setShowSoftInputOnFocus(false) keeps the system
        // keyboard away.
        mBinding.etPlateNum.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) showPlateKeyboard(PlateKeyboardType.NUMBER);
            return false;
        });
        mBinding.llPlateProvince.setOnClickListener(v -> showPlateKeyboard(PlateKeyboardType.PROVINCE));
        mBinding.tvAttribution.setOnClickListener(v -> showPlateKeyboard(PlateKeyboardType.PROVINCE));
        mBinding.licensePlateArrowMore.setOnClickListener(v -> showPlateKeyboard(PlateKeyboardType.PROVINCE));
        // Done refuses to close the keyboard while the number is shorter than 6 characters, the
        // same minimum that validationForm enforces.
        mBinding.kyDone.setOnClickListener(v -> {
            if (mBinding.etPlateNum.getText().toString().length() < 6) {
                ACToast.show(this, R.string.err_public_service_act_plate_number, Toast.LENGTH_SHORT);
                return;
            }
            hidePlateKeyboard();
        });
        // Fields with the system keyboard close the plate keyboard.
        View.OnTouchListener hidePlate = (v, event) -> {
            hidePlateKeyboard();
            return false;
        };
        // These three fields use the system keyboard; their listener returns false so the touch
        // still focuses the field after the plate keyboard is closed.
        mBinding.etKm.setOnTouchListener(hidePlate);
        mBinding.etContact.setOnTouchListener(hidePlate);
        mBinding.etMobile.setOnTouchListener(hidePlate);

        // 服务方式
        mBinding.rbtnShop.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) setServModus(SERV_MODUS_SHOP);
        });
        mBinding.rbtnPlace.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) setServModus(SERV_MODUS_PLACE);
        });

        // 服务内容
        mBinding.btnAddContent.setOnClickListener(v -> startAddContent(-1));
        mBinding.llAddContentItem.setOnClickListener(v -> startAddContent(-1));

        // 发布
        mBinding.btnBidPublish.setOnClickListener(v -> onPublishClick());
        mBinding.btnFixPublish.setOnClickListener(v -> onPublishClick());
    }

    @Override
    public void initData() {
        // A missing or wrongly typed extra leaves userId null, which the next line fills from the
        // logged-in account.
        if (getIntent().getSerializableExtra("UserId") instanceof Long) {
            userId = (Long) getIntent().getSerializableExtra("UserId");
        }
        if (userId == null) userId = AppManager.getInstance().getUserId();

        String plateAttribution = getIntent().getStringExtra("PlateAttribution");
        // The intent's attribution is applied only when non-empty, and a prefilled car below can
        // still replace it.
        if (!TextUtils.isEmpty(plateAttribution)) mBinding.tvAttribution.setText(plateAttribution);

        // A car passed in by the caller prefills the model, plate and mileage; if unwrapping
        // yields null, nothing is filled.
        if (getIntent().getParcelableExtra("PublishServiceActUserCar") != null) {
            UserCarModel userCar = ParcelUtils.unwrap(getIntent().getParcelableExtra("PublishServiceActUserCar"));
            if (userCar != null) fillUserCar(userCar);
        }

        String account = AppManager.getInstance().getAccount();
        // The login account becomes the default phone, and onPublishClick lets that number through
        // without SMS verification.
        if (!TextUtils.isEmpty(account)) mBinding.etMobile.setText(account);

        // If rbtnShop is already checked, setChecked fires no listener, so setServModus is called
        // directly to hide the address views in every case.
        mBinding.rbtnShop.setChecked(true);
        setServModus(SERV_MODUS_SHOP);
        // With no items yet this shows a count of 0 and a total of 0.00.
        renderContentItems();
    }

    /*---------------------------------------------- 车型 ----------------------------------------------*/

    private void showCarModelChooser() {
        hidePlateKeyboard();
        ACBottomSheetDialog dialog = new ACBottomSheetDialog(mContext);
        // The garage result comes back via onSignalUserGarageActCarChoose, and the brand list
        // result via onReceiveCarProduceDetail.
        dialog.addAction(new ACBottomSheetAction(getString(R.string.user_garage_act_title), v -> {
            Intent intent = new Intent(mContext, UserGarageActivity.class);
            intent.putExtra("UserGarageAct", UserGarageSource.PublishServiceActivity);
            // The extra is put as a primitive long, and only when a user id is known.
            if (userId != null) intent.putExtra("UserId", (long) userId);
            pushActivity(intent);
        }));
        dialog.addAction(new ACBottomSheetAction(getString(R.string.car_brand_list_act_title), v -> {
            Intent intent = new Intent(mContext, CarBrandListActivity.class);
            intent.putExtra("CarBrandListActSource", CarBrandListSource.PublishServiceActivity);
            pushActivity(intent);
        }));
        dialog.show();
    }

    /**
     * All four model parts are overwritten, nulls included, while the plate and mileage are
     * replaced only when the car has them, so earlier input survives a car without them.
     */
    private void fillUserCar(UserCarModel car) {
        carBrand = car.getBrandName();
        carBrandType = car.getBrandType();
        carBrandProduce = car.getCarProducerName();
        carBrandProduceDetail = car.getCarProducerDetailName();
        showCarModel();
        String plateNum = car.getPlateNum();
        if (!TextUtils.isEmpty(plateNum)) {
            // The first character is the attribution, the rest the number ("X123456").
            mBinding.tvAttribution.setText(plateNum.substring(0, 1));
            // A one-character plate leaves the number field empty, and validationForm then rejects
            // it.
            mBinding.etPlateNum.setText(plateNum.substring(1));
        }
        if (!TextUtils.isEmpty(car.getDrivenKm())) mBinding.etKm.setText(car.getDrivenKm());
    }

    /**
     * Joins brand, produce and produce detail with single spaces, skipping empty parts; brand "A",
     * produce null and detail "B" give "A B". carBrandType is never shown.
     */
    private void showCarModel() {
        StringBuilder builder = new StringBuilder();
        for (String part : new String[]{carBrand, carBrandProduce, carBrandProduceDetail}) {
            if (TextUtils.isEmpty(part)) continue;
            if (builder.length() > 0) builder.append(" ");
            builder.append(part);
        }
        mBinding.etCarModel.setText(builder.toString());
    }

    /*---------------------------------------------- 车牌键盘 ----------------------------------------------*/

    private void showPlateKeyboard(PlateKeyboardType type) {
        // The controller is bound to the attribution and number views, so its keys write straight
        // into those two fields.
        if (mKeyboardController == null) {
            mKeyboardController = new LicensePlateKeyboardController(mBinding.kyKeyboardParent, mBinding.kyKeyboard,
                    mBinding.tvAttribution, mBinding.etPlateNum, mBinding.kyToolbar);
        }
        // Hiding the system keyboard first keeps both keyboards from showing at once.
        hideSystemKeyboard();
        mKeyboardController.setPlateKeyboardType(type);
        mKeyboardController.showKeyboard();
    }

    private void hidePlateKeyboard() {
        // hideKeyboard is called only while the keyboard container is visible.
        if (mKeyboardController != null && mBinding.kyKeyboardParent.getVisibility() == View.VISIBLE) {
            mKeyboardController.hideKeyboard();
        }
    }

    private void hideSystemKeyboard() {
        // With no focused view there is no window token, so there is nothing to hide.
        View focus = getCurrentFocus();
        if (focus == null) return;
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    /*---------------------------------------------- 服务方式 ----------------------------------------------*/

    private void setServModus(String modus) {
        // Each button is set only when its state differs, so the listener fired on the other
        // button sees isChecked false and does nothing, which prevents a loop. The five address
        // views are then shown or hidden together.
        servModus = modus;
        boolean place = SERV_MODUS_PLACE.equals(modus);
        if (mBinding.rbtnPlace.isChecked() != place) mBinding.rbtnPlace.setChecked(place);
        if (mBinding.rbtnShop.isChecked() == place) mBinding.rbtnShop.setChecked(!place);
        int visibility = place ? View.VISIBLE : View.GONE;
        mBinding.llAddrLocation.setVisibility(visibility);
        mBinding.etAddrLocation.setVisibility(visibility);
        mBinding.labelAddrLocation.setVisibility(visibility);
        mBinding.icAddrLocation.setVisibility(visibility);
        mBinding.addrLocationArrowMore.setVisibility(visibility);
    }

    /*---------------------------------------------- 联系电话 ----------------------------------------------*/

    private void startPublishServicePhone() {
        hidePlateKeyboard();
        // The Flutter page gets the current phone text, the hide flag and the type name
        // ("BidPrice" or "FixedPrice"); its result returns through onSignalSaveMobile.
        HashMap<String, Object> arguments = new HashMap<>();
        arguments.put("mobile", getText(mBinding.etMobile));
        arguments.put("bidingHidePhone", bidingHidePhone);
        arguments.put("serviceType", serviceType.name());
        Intent intent = new Intent(mContext, AppFlutterActivity.class);
        intent.putExtra(Constants.FLUTTER_ROUTE, FlutterRoute.publishServiceMobile);
        intent.putExtra(Constants.FLUTTER_CHANNEL, new FlutterChannel(FlutterChannelName.publishServicePhone, arguments));
        pushActivity(intent);
    }

    /*---------------------------------------------- 服务内容 ----------------------------------------------*/

    /**
     * 新增（index = -1）或编辑服务内容条目
     */
    private void startAddContent(int index) {
        hidePlateKeyboard();
        // Stored before leaving so that the update and delete callbacks know which item the editor
        // was working on.
        editingIndex = index;
        Intent intent = new Intent(mContext, PublishServiceAddContentActivity.class);
        intent.putExtra("ServiceType", serviceType);
        // An index outside the list opens an empty editor, and the update callback then appends,
        // because the same range check fails there too.
        if (index >= 0 && index < mContentItems.size()) {
            PublishOrderFormItemRequestBody item = mContentItems.get(index);
            intent.putExtra(Constants.SIGNAL_PUBLISH_SERVICE_ADD_CONTENT_ACT_SAVE_ITEM, item);
            // The video, photo uris and uploaded files travel as separate extras, each only when
            // present.
            if (item.getOrderFormItemVideo() != null) {
                intent.putExtra(Constants.SIGNAL_PUBLISH_SERVICE_ADD_CONTENT_ACT_SAVE_ITEM_VIDEO,
                        ParcelUtils.wrap(item.getOrderFormItemVideo()));
            }
            if (item.getPhotoUris() != null) {
                intent.putParcelableArrayListExtra(Constants.SIGNAL_PUBLISH_SERVICE_ADD_CONTENT_ACT_SAVE_ITEM_PHOTO_URIS,
                        item.getPhotoUris());
            }
            if (item.getFileuploads() != null) {
                intent.putExtra(Constants.SIGNAL_PUBLISH_SERVICE_ADD_CONTENT_ACT_SAVE_ITEM_PHOTO_FILES,
                        item.getFileuploads());
            }
        }
        pushActivity(intent);
    }

    /**
     * 重建服务内容条目列表，并刷新数量与合计
     */
    private void renderContentItems() {
        ViewGroup parent = mBinding.llContentItemParent;
        // Only rows tagged with an item are removed, such as the add row stays; iterating
        // backwards keeps removals from shifting indexes not yet visited.
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            if (parent.getChildAt(i).getTag() instanceof PublishOrderFormItemRequestBody) parent.removeViewAt(i);
        }
        // Item rows go above the "add" row when it sits in the same parent.
        int insertAt = parent.indexOfChild(mBinding.llAddContentItem);
        // If the add row is not a child of this parent, item rows go at the end.
        if (insertAt < 0) insertAt = parent.getChildCount();
        LayoutInflater inflater = getLayoutInflater();
        for (int i = 0; i < mContentItems.size(); i++) {
            final int index = i;
            PublishOrderFormItemRequestBody item = mContentItems.get(i);
            // The row is inflated unattached and added at insertAt + i, so screen order matches
            // list order.
            ItemPublishServiceContentBinding row = ItemPublishServiceContentBinding.inflate(inflater, parent, false);
            row.getRoot().setTag(item);
            row.tvTitle.setText(item.getServCategory());
            row.tvDesc.setText(item.getDescription());
            if (serviceType == PublishServiceType.FixedPrice) {
                row.rlFixed.setVisibility(View.VISIBLE);
                row.llBid.setVisibility(View.GONE);
                // A null price shows the currency symbol alone.
                row.tvDetail.setText(getString(R.string.rmb) + (item.getSpecifiedPrice() == null ? "" : item.getSpecifiedPrice()));
            } else {
                row.rlFixed.setVisibility(View.GONE);
                row.llBid.setVisibility(View.VISIBLE);
            }
            // The last row has no divider.
            row.vDivideLine.setVisibility(i == mContentItems.size() - 1 ? View.GONE : View.VISIBLE);
            row.checkbox.setChecked(item.isCheck());
            // A checkbox change updates the item in place and recomputes the totals without
            // rebuilding any rows.
            row.checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                item.setCheck(isChecked);
                updateTotal();
            });
            // Each row captures its index; that stays correct because every list change rebuilds
            // all rows.
            row.getRoot().setOnClickListener(v -> startAddContent(index));
            row.ivArrow.setOnClickListener(v -> startAddContent(index));
            parent.addView(row.getRoot(), insertAt + i);
        }
        updateTotal();
    }

    /**
     * Counts the checked items and sums their prices as BigDecimal. For example, checked prices
     * "12.5" and " 7 " give a count of 2 and a total of 19.50 after trimming and HALF_UP scaling
     * to 2 places. Unchecked items and empty prices add nothing.
     */
    private void updateTotal() {
        int checked = 0;
        BigDecimal total = BigDecimal.ZERO;
        for (PublishOrderFormItemRequestBody item : mContentItems) {
            if (!item.isCheck()) continue;
            checked++;
            if (!TextUtils.isEmpty(item.getSpecifiedPrice())) {
                try {
                    total = total.add(new BigDecimal(item.getSpecifiedPrice().trim()));
                } catch (NumberFormatException e) {
                    // a price the keyboard did not produce is left out of the total
                }
            }
        }
        // The {code} placeholder in the string resource is replaced by the checked count.
        mBinding.tvItemCount.setText(ResourcesUtils.getString(R.string.service_fgm_order_item_total_item)
                .replaceAll("\\{code\\}", String.valueOf(checked)));
        String amount = getString(R.string.rmb) + total.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        mBinding.tvTotalPrice.setText("合计：" + amount);
        // Only the amount part is drawn in the main red, not the label.
        mBinding.tvTotalPrice.setSpanStringColor(amount, ResourcesUtils.getColor(R.color.colorMainRed));
    }

    /*---------------------------------------------- 发布 ----------------------------------------------*/

    private void onPublishClick() {
        // A progress dialog already showing means a request is on its way.
        if (mDialog.isShowing()) return;
        // The keyboard is closed before validation so that any toast is not hidden behind it.
        hidePlateKeyboard();
        if (!validationForm()) return;
        String mobile = getText(mBinding.etMobile);
        // A number other than the login number must be verified by SMS first.
        if (!mobile.equals(AppManager.getInstance().getAccount()) && !mobile.equals(verifiedMobile)) {
            // Kept so the SMS result can be matched against this number; editing the phone
            // afterwards means a new verification.
            verifyingMobile = mobile;
            showProgressIndicator(progressTheme(), BaseView.ProgressStyle.ActivityIndicator,
                    getString(R.string.progress_text_requesting));
            // The progress indicator stays up until either the SMS success callback or the error
            // callback dismisses it.
            mPresenter.requestPublishServiceSmsCode(mobile);
            return;
        }
        // Reached with the login number or an already verified number.
        publish();
    }

    /**
     * 表单校验：车型、车牌、手机号、上门地址、至少一项选中的服务内容
     */
    private boolean validationForm() {
        // Checks run in order, and the first failure shows its toast and returns false. Only the
        // brand is required from the car model.
        if (TextUtils.isEmpty(carBrand)) {
            ACToast.showInfo(this, R.string.user_add_car_act_verify_car_producer_tips, Toast.LENGTH_SHORT);
            return false;
        }
        String plateNumber = getText(mBinding.etPlateNum);
        if (TextUtils.isEmpty(plateNumber)) {
            ACToast.showInfo(this, R.string.user_add_car_act_verify_plate_num_tips, Toast.LENGTH_SHORT);
            return false;
        }
        // Both parts are trimmed; number "12345" (5 characters) fails, and so does an empty
        // attribution.
        if (TextUtils.isEmpty(getText(mBinding.tvAttribution)) || plateNumber.length() < 6) {
            ACToast.showInfo(this, R.string.err_public_service_act_plate_number, Toast.LENGTH_SHORT);
            return false;
        }
        String mobile = getText(mBinding.etMobile);
        if (TextUtils.isEmpty(mobile)) {
            // The {code} placeholder is filled with nothing for the empty message and with the
            // entered number for the format message.
            ACToast.showInfo(this, ResourcesUtils.getString(R.string.toast_mobile_null).replaceAll("\\{code\\}", ""), Toast.LENGTH_SHORT);
            return false;
        }
        if (!RegularUtils.isMobile(mobile)) {
            ACToast.showInfo(this, ResourcesUtils.getString(R.string.toast_mobile_error).replaceAll("\\{code\\}", mobile), Toast.LENGTH_SHORT);
            return false;
        }
        // An address is needed only for on-site service.
        if (SERV_MODUS_PLACE.equals(servModus) && TextUtils.isEmpty(homeAddressId)) {
            ACToast.showInfo(this, "请选择上门服务地址", Toast.LENGTH_SHORT);
            return false;
        }
        // Items that exist but are unchecked do not count toward this requirement.
        boolean hasChecked = false;
        for (PublishOrderFormItemRequestBody item : mContentItems) {
            if (item.isCheck()) {
                hasChecked = true;
                break;
            }
        }
        if (!hasChecked) {
            ACToast.showInfo(this, "请添加服务内容", Toast.LENGTH_SHORT);
            return false;
        }
        return true;
    }

    private void publish() {
        PublishOrderFormRequestBody body = new PublishOrderFormRequestBody();
        // The attribution and number are joined back into the single string that fillUserCar
        // splits.
        body.setNumberPlate(getText(mBinding.tvAttribution) + getText(mBinding.etPlateNum));
        body.setCarBrand(carBrand);
        body.setCarBrandType(carBrandType);
        body.setCarBrandProduce(carBrandProduce);
        body.setCarBrandProduceDetail(carBrandProduceDetail);
        // getText returns "" rather than null, so empty mileage and contact are sent as empty
        // strings.
        body.setDrivenKm(getText(mBinding.etKm));
        body.setContactPerson(getText(mBinding.etContact));
        body.setPhoneNum(getText(mBinding.etMobile));
        body.setBidingHidePhone(bidingHidePhone);
        body.setOrderType(serviceType == PublishServiceType.FixedPrice ? ORDER_TYPE_FIXED : ORDER_TYPE_BID);
        body.setServModus(servModus);
        // In shop mode homeAddressId stays null on the body.
        if (SERV_MODUS_PLACE.equals(servModus)) body.setHomeAddressId(homeAddressId);

        showProgressIndicator(progressTheme(), BaseView.ProgressStyle.ActivityIndicator,
                getString(R.string.progress_text_submiting));
        // The item list goes to the presenter as a separate argument; this method leaves
        // orderItemJson unset.
        mPresenter.requestPublishService(mContext, body, mContentItems);
    }

    private static String getText(android.widget.TextView textView) {
        // Returns trimmed text, or "" for null, so callers can compare strings and measure length
        // without null checks.
        return textView.getText() == null ? "" : textView.getText().toString().trim();
    }

    /*---------------------------------------------- PublishServiceContract.View ----------------------------------------------*/

    @Override
    public void onRequestPublishServiceSmsCodeSuccess() {
        // Dismisses the progress indicator started in onPublishClick before the code entry screen
        // opens.
        dismissProgressIndicator();
        Intent intent = new Intent(mContext, PublishServiceSmsCodeActivity.class);
        intent.putExtra("Mobile", verifyingMobile);
        pushActivity(intent);
    }

    @Override
    public void onRequestPublishServiceSmsCodeError(int code, String description) {
        dismissProgressIndicator();
        ACToast.showError(this, description, Toast.LENGTH_SHORT);
    }

    @Override
    public void onReceiveVerifySmsCodeSuccess() {
        // Publishing continues only if the phone field still holds the verified number and the
        // form is still valid; if validation fails, its toast explains why.
        verifiedMobile = verifyingMobile;
        if (!TextUtils.isEmpty(verifiedMobile) && verifiedMobile.equals(getText(mBinding.etMobile)) && validationForm()) {
            publish();
        }
    }

    @Override
    public void onRequestPublishServiceFail(int code, String description) {
        dismissProgressIndicator();
        ACToast.showError(this, description, Toast.LENGTH_SHORT);
    }

    @Override
    public void onRequestPublishServiceSuccess(OrderFormModel data) {
        dismissProgressIndicator();
        // The order lists refresh on this event.
        RxEvent event = new RxEvent();
        // The event carries the service type of the order just published.
        event.put(Constants.SIGNAL_PUBLISH_SERVICE_ACT_SUCCESS, serviceType);
        RxBus.getDefault().post(event);

        Intent intent = new Intent(mContext, PublishServiceSuccessActivity.class);
        intent.putExtra("OrderFormModel", ParcelUtils.wrap(data));
        intent.putExtra("ServiceType", serviceType);
        pushActivity(intent);
        // The form is finished so that going back from the success screen does not return to it.
        finish();
        mApplication.removeActivity(this);
    }

    @Override
    public void onSelectAddressNotification(UserAddressModel data) {
        if (data == null) return;
        // A null id clears the address id, and place mode then fails validation.
        homeAddressId = data.getId() == null ? null : String.valueOf(data.getId());
        StringBuilder builder = new StringBuilder();
        for (String part : new String[]{data.getProvince(), data.getCity(), data.getDistrict(), data.getAddress()}) {
            // Parts are joined without separators, skipping empty ones and any already contained
            // in the text; province "AB", city "AB" and district "C" give "ABC".
            if (!TextUtils.isEmpty(part) && builder.indexOf(part) < 0) builder.append(part);
        }
        mBinding.etAddrLocation.setText(builder.toString());
        // Choosing an address switches the form to on-site service.
        if (!SERV_MODUS_PLACE.equals(servModus)) setServModus(SERV_MODUS_PLACE);
    }

    @Override
    public void onAddContentItemNotification(PublishOrderFormItemRequestBody data) {
        if (data == null) return;
        // A new item is appended and editingIndex is reset to -1, as after every editor result.
        mContentItems.add(data);
        editingIndex = -1;
        renderContentItems();
    }

    @Override
    public void onUpdateContentItemNotification(PublishOrderFormItemRequestBody data) {
        if (data == null) return;
        // A valid editingIndex means the item is replaced in place; otherwise the result is
        // treated as new.
        if (editingIndex >= 0 && editingIndex < mContentItems.size()) {
            mContentItems.set(editingIndex, data);
        } else {
            mContentItems.add(data);
        }
        editingIndex = -1;
        renderContentItems();
    }

    @Override
    public void onDeletedContentItemNotification() {
        // The item is removed only when the index is valid, but the list is redrawn either way.
        if (editingIndex >= 0 && editingIndex < mContentItems.size()) {
            mContentItems.remove(editingIndex);
        }
        editingIndex = -1;
        renderContentItems();
    }

    @Override
    public void onSignalUserGarageActCarChoose(UserCarModel data) {
        if (data != null) fillUserCar(data);
    }

    @Override
    public void onReceiveCarProduceDetail(CarBrandModel data, CarBrandTypeModel typeModel,
                                          CarBrandTypeModel.CarBrandProduceModel carBrandProduceModel,
                                          CarBrandProduceDetailModel detailModel) {
        // Every part is overwritten, with null when its model is missing, so parts from an earlier
        // garage car never mix with this choice.
        carBrand = data == null ? null : data.getBrandName();
        carBrandType = typeModel == null ? null : typeModel.getProducerName();
        carBrandProduce = carBrandProduceModel == null ? null : carBrandProduceModel.getCarName();
        carBrandProduceDetail = detailModel == null ? null : detailModel.getCarDetailName();
        showCarModel();
    }

    /**
     * 手机号页面保存的号码；isFocus 为竞价时是否向商家隐藏手机号
     */
    @Override
    public void onSignalSaveMobile(String mobile, boolean isFocus) {
        // The hide flag is always taken, while an empty number leaves the current phone text as it
        // is; the cursor is moved to the end.
        bidingHidePhone = isFocus;
        if (!TextUtils.isEmpty(mobile)) {
            mBinding.etMobile.setText(mobile);
            mBinding.etMobile.setSelection(mobile.length());
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open plate keyboard, and only a second press leaves the screen.
        if (mKeyboardController != null && mBinding.kyKeyboardParent.getVisibility() == View.VISIBLE) {
            mKeyboardController.hideKeyboard();
            return;
        }
        super.onBackPressed();
    }
}
