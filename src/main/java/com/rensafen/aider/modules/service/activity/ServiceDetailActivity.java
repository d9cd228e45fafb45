/*
 * Shows the full detail of one service order and offers the actions its status allows. initData
 * reads the order and the user's start coordinates from the launching intent and asks the
 * presenter for the detail. onRequestOrderFormDetailSuccess then fills each section in turn and
 * ends with the bottom buttons, while the scroll view stays hidden until setOrderInfoData makes it
 * visible. mOrderForm holds the latest order and is read by the click handlers, the cancel picker
 * and the presenter callbacks, which change its status locally and redraw only the affected parts.
 * The order status is a numeric string that three methods parse with Integer.parseInt, so a null
 * or non-numeric status throws.
 */
package com.rensafen.aider.modules.service.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.rensafen.aider.R;
import com.rensafen.aider.base.activity.ProgressStateActivity;
import com.rensafen.aider.base.view.BaseView;
import com.rensafen.aider.contract.service.ServiceDetailContract;
import com.rensafen.aider.databinding.ActivityServiceDetailBinding;
import com.rensafen.aider.model.base.FileModel;
import com.rensafen.aider.model.local.LatLon;
import com.rensafen.aider.model.local.MapApp;
import com.rensafen.aider.model.service.OrderFormItemModel;
import com.rensafen.aider.model.service.OrderFormModel;
import com.rensafen.aider.model.service.OrderFormQuotePriceModel;
import com.rensafen.aider.model.shop.BidShopModel;
import com.rensafen.aider.modules.service.enumerate.ServiceType;
import com.rensafen.aider.modules.shop.activity.BidShopDetailActivity;
import com.rensafen.aider.other.common.imageloader.ImageLoader;
import com.rensafen.aider.other.extension.components.ACSpannableTextView;
import com.rensafen.aider.other.helper.MapHelper;
import com.rensafen.aider.other.rx.RxBus;
import com.rensafen.aider.other.rx.RxEvent;
import com.rensafen.aider.other.utils.DateUtils;
import com.rensafen.aider.other.utils.ParcelUtils;
import com.rensafen.aider.other.utils.PhoneUtils;
import com.rensafen.aider.other.utils.ResourcesUtils;
import com.rensafen.aider.other.utils.StatusBar;
import com.rensafen.aider.presenter.service.ServiceDetailPresenter;
import com.rensafen.aider.widgets.dialog.ACBottomSheetAction;
import com.rensafen.aider.widgets.dialog.ACBottomSheetDialog;
import com.rensafen.aider.widgets.toast.ACToast;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The injected presenter performs the detail and cancel requests, and reports back through the
 * onRequest... and ...Notification methods near the end of the class.
 */
public class ServiceDetailActivity extends ProgressStateActivity<ActivityServiceDetailBinding, ServiceDetailPresenter>
        implements ServiceDetailContract.View {


    // 车辆信息
    public TextView mTvCarBrandProduce;
    public TextView mTvCarBrandProduceDetail;
    public ImageView mIvCarBrandProduce;
    public TextView mTvNumberPlate;

    //里程数
    public TextView mTvDrivenMileage;

    // 订单状态
    public TextView mTvState;

    // 原因
    public TextView mTvCancelReason;

    // 报价商铺
    public RelativeLayout mRlQuotePriceShopsLayout;
    /**
     * Holds up to three overlapping shop logos built in setQuotePriceShopsData, and is emptied
     * before each fill.
     */
    public RelativeLayout mRlBidShops;
    public TextView mTvBidShopCount;

    // 服务信息
    public LinearLayout mLLServiceShop;
    public ImageView mIvShopLogo;
    public TextView mTvShopTitle;
    public TextView mTvShopHours;
    public TextView mTvShopPosition;
    public TextView mBtnShopNav;
    /**
     * The whole service-shop card; tapping it opens the shop detail screen, with the user's start
     * point as the location.
     */
    public View mViewServiceShop;
    public RelativeLayout mRlVisitAddress;
    public TextView mTvVisitAddress;

    // 服务内容
    public LinearLayout mLLServiceContent;

    // 联系人信息
    public TextView mTvServiceInfoName;
    public TextView mTvServiceInfoPhone;
    public TextView mTvServiceInfoModus;

    // 订单信息
    public TextView mTvOrderNo;
    /**
     * Payment row, made visible only for statuses above 1.
     */
    public View mViewPaymentItem;
    /**
     * Its text is replaced per status in setOrderInfoData; statuses that have no case there keep
     * the text from the layout.
     */
    public TextView mTvCreateTimeLabel;
    public TextView mTvOrderPayModus;
    public TextView mTvOrderCreateTime;
    public Button mBtnCopy;

    // 底部按钮
    public ViewGroup mViewBottom;
    /**
     * setBottomLayout hides every child of mViewBottom before showing the ones for the current
     * status, so any visibility set on these buttons lasts only until its next call.
     */
    public Button mBtnCancelOrder;
    public Button mBtnCustomerService;
    public Button mBtnCallShop;
    public Button mBtnPriceDetail;
    public Button mBtnAfterSale;
    public Button mBtnComment;
    public Button mBtnRefund;
    public Button mBtnQrCode;

    // 主滚动view
    public ScrollView mScrollView;

    // 标题
    public String title;

    // 取消理由
    public String[] cancelReason;

    //已过期
    public String expired;

    // 已取消
    public String cancel;

    // 报价中
    public String rushing;

    //已确认
    public String confirmed;

    // 待上门服务
    public String service;

    // 服务中
    public String serving;

    // 已完成
    public String completed;

    // 申请退款中
    public String refunding;

    // 平台介入售后处理中
    public String afterSale;

    // 已退款
    public String refunded;

    // 车商提交整改资料
    public String submitRepair;

    // 车商提交申请退款
    public String submitRefund;

    // 已完工，等待确认
    public String reworkCompleted;

    // 地图相关
    private String startLongitude;
    private String startLatitude;
    private String startPoiName;
    /**
     * The end fields are set from the service shop in setServiceShopData, while the start fields
     * come from the launching intent in initData; all are kept as strings and parsed with
     * Double.parseDouble only when a route or shop screen is opened.
     */
    private String endLongitude;
    private String endLatitude;
    private String endPoiName;

    public String amapName;
    public String baiduMapName;
    public String route;

    public String callPhonePerMissionDesc;
    /**
     * Filled once in initData and reused by every navigation dialog, one action per entry.
     */
    private List<MapApp> mInstallMapAppMap;

    private final String amapPackageName = "com.autonavi.minimap";
    private final String baidumapPackageName = "com.baidu.BaiduMap";
    private final String routeKey = "route";
    private final String appname = "rensafen";

    /**
     * Replaced on every successful detail load and changed in place by the cancel, comment and
     * price-detail paths.
     */
    private OrderFormModel mOrderForm;
    /**
     * Read from the intent; Pricing turns on the per-item and total prices, and it is passed on to
     * the screens opened from here.
     */
    private ServiceType serviceType;

    /**
     * Prefix of the mileage line; km is the suffix placed after the number.
     */
    public String drivenMileage;//行驶里程
    public String km;//公里

    /**
     * Suffix placed after the bidding count.
     */
    public String bidShopUnit;//竞价报价
    public String shopHours;//营业时间
    public String shopDistance;//距离
    /**
     * Placed after the shop distance, before the district, city or province.
     */
    public String shopDistanceUnit;//距离单位

    private MapHelper mapHelper;

    @Override
    public ActivityServiceDetailBinding viewBinding() {
        return ActivityServiceDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void injectComponet() {
        getActivityComponet().inject(this);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        // Dark status-bar mode drawn over the gradient drawable used for this screen's navigation
        // bar.
        setStatusBarDrawable(R.drawable.nav_bar_gradient_service_detail, StatusBar.Mode.DARK);

        // Caches each binding view in a field so the fill methods and click handlers can reach it
        // without going through mBinding.
        mScrollView = mBinding.scrollView;
        // 订单状态
        mTvState = mBinding.tvState;
        mTvCancelReason = mBinding.tvCancelReason;
        // 车辆信息
        mTvCarBrandProduce = mBinding.tvCarBrandProduce;
        mTvCarBrandProduceDetail = mBinding.carBrandProduceDetail;
        mIvCarBrandProduce = mBinding.ivCarBrandProduce;
        mTvNumberPlate = mBinding.tvNumberPlate;

        //行驶里程
        mTvDrivenMileage = mBinding.tvDrivenMileage;

        // 报价商铺
        mRlQuotePriceShopsLayout = mBinding.rlQuotePriceShopsLayout;
        mRlBidShops = mBinding.rlBidShops;
        mTvBidShopCount = mBinding.tvBidShopCount;

        // 服务信息
        mLLServiceShop = mBinding.llServiceShop;
        mIvShopLogo = mBinding.ivShopLogo;
        mTvShopTitle = mBinding.tvShopTitle;
        mTvShopHours = mBinding.tvShopHours;
        mTvShopPosition = mBinding.tvShopPosition;
        mBtnShopNav = mBinding.btnShopNav;
        mViewServiceShop = mBinding.clServiceShop;
        mRlVisitAddress = mBinding.rlVisitAddress;
        mTvVisitAddress = mBinding.tvServiceInfoVisit;

        // 服务内容
        mLLServiceContent = mBinding.llServiceContent;

        // 联系人信息
        mTvServiceInfoName = mBinding.tvServiceInfoName;
        mTvServiceInfoPhone = mBinding.tvServiceInfoPhone;
        mTvServiceInfoModus = mBinding.tvServiceInfoModus;

        // 订单信息
        mTvOrderNo = mBinding.tvOrderNo;
        mViewPaymentItem = mBinding.rlPaymentItem;
        mTvCreateTimeLabel = mBinding.tvOrderCreateTimeLabel;
        mTvOrderPayModus = mBinding.tvOrderPayModus;
        mTvOrderCreateTime = mBinding.tvOrderCreateTime;
        mBtnCopy = mBinding.btnCopy;

        // 底部按钮
        mViewBottom = mBinding.llBottomView;
        mBtnCancelOrder = mBinding.btnCancelOrder;
        mBtnCustomerService = mBinding.btnCustomerService;
        mBtnCallShop = mBinding.btnCallShop;
        mBtnPriceDetail = mBinding.btnPriceDetail;
        mBtnAfterSale = mBinding.btnAfterSale;
        mBtnComment = mBinding.btnComment;
        mBtnRefund = mBinding.btnRefund;
        mBtnQrCode = mBinding.btnQrCode;

        // Every label is loaded once here; setOrderStatus later picks one of the status texts by
        // the numeric status.
        title = getString(R.string.service_detail_act_title);
        // The picker lists these in array order, and the chosen index plus one is sent as the
        // cancel reason, so reordering the array changes what is sent.
        cancelReason = getStringArray(R.array.service_detail_act_cancel_reason);
        expired = getString(R.string.service_detail_act_status_expired);
        cancel = getString(R.string.service_fgm_order_status_cancel);
        rushing = getString(R.string.service_fgm_order_status_rushing);
        confirmed = getString(R.string.service_fgm_order_status_confirmed);
        service = getString(R.string.service_fgm_order_status_wait_service);
        serving = getString(R.string.service_fgm_order_status_serving);
        completed = getString(R.string.service_fgm_order_status_completed);
        refunding = getString(R.string.service_fgm_order_status_refunding);
        afterSale = getString(R.string.service_fgm_order_status_after_sale);
        refunded = getString(R.string.service_fgm_order_status_refunded);
        submitRepair = getString(R.string.service_detail_act_status_submit_repair);
        submitRefund = getString(R.string.service_detail_act_status_submit_refund);
        reworkCompleted = getString(R.string.service_fgm_order_status_rework_completed);
        callPhonePerMissionDesc = getString(R.string.permission_phone_prompt);

        drivenMileage = getString(R.string.service_detail_act_driven_mileage);
        km = getString(R.string.public_service_item_km_text);
        bidShopUnit = getString(R.string.service_detail_act_bid_shop_unit);
        shopHours = getString(R.string.service_detail_act_service_shop_hours);

        shopDistance = getString(R.string.service_detail_act_service_shop_distance);
        shopDistanceUnit = getString(R.string.service_detail_act_service_shop_distance_unit);

        mGradientNavigationBar.setTitle(title);
        // Kept hidden until setOrderInfoData runs at the end of a successful load, so a
        // half-filled page is never shown.
        mScrollView.setVisibility(View.GONE);

        // Only these seven buttons are routed to onClick; the shop navigation button, the shop
        // card, the quote-price row and the copy button get their own listeners when their
        // sections are filled.
        mBinding.btnCancelOrder.setOnClickListener(this::onClick);
        mBinding.btnPriceDetail.setOnClickListener(this::onClick);
        mBinding.btnCallShop.setOnClickListener(this::onClick);
        mBinding.btnQrCode.setOnClickListener(this::onClick);
        mBinding.btnComment.setOnClickListener(this::onClick);
        mBinding.btnAfterSale.setOnClickListener(this::onClick);
        mBinding.btnCustomerService.setOnClickListener(this::onClick);

    }

    @Override
    public BaseView.AnimationType loadingType() {
        return BaseView.AnimationType.PROGRESS;
    }


    /**
     * Lets progressStyle return Wave just once, for the first loading indicator.
     */
    private boolean isFirst = true;

    @Override
    public BaseView.ProgressStyle progressStyle() {
        // The first call returns Wave; later calls return the inherited progressStyle, which
        // onRequestOrderFormDetailSuccess switches to ActivityIndicator.
        if (isFirst) {
            isFirst = false;
            return BaseView.ProgressStyle.Wave;
        } else {
            return progressStyle;
        }
    }

    @Override
    public void initData() {
        // The installed map apps are read once per launch, so an app installed while this screen
        // is open does not show up in the navigation dialog.
        mapHelper = MapHelper.getInstance(this);
        mInstallMapAppMap = mapHelper.getInstalledMapApps();
        // Without an "OrderFormModel" extra no request is sent and the scroll view stays hidden.
        if (getIntent() != null) {
            startLongitude = getIntent().getStringExtra("Longitude");
            startLatitude = getIntent().getStringExtra("Latitude");
            startPoiName = getIntent().getStringExtra("Poi");
            serviceType = (ServiceType) getIntent().getSerializableExtra("ServiceType");
            if (getIntent().getParcelableExtra("OrderFormModel") != null) {
                mOrderForm = ParcelUtils.unwrap(getIntent().getParcelableExtra("OrderFormModel"));
                // Statuses 0, -1 and -2 are requested without the start coordinates, every other
                // status with them; for example "3" sends the intent's longitude and latitude,
                // while "-1" sends two nulls. getOrderStatus must not return null here.
                if (!mOrderForm.getOrderStatus().equals("0")
                        && !mOrderForm.getOrderStatus().equals("-1")
                        && !mOrderForm.getOrderStatus().equals("-2")) {
                    showProgressIndicator(null, BaseView.ProgressStyle.Wave);
                    mPresenter.requestOrderFormDetail(mOrderForm.getId(), startLongitude, startLatitude);
                } else {
                    showProgressIndicator(null, BaseView.ProgressStyle.Wave);
                    mPresenter.requestOrderFormDetail(mOrderForm.getId(), null, null);
                }
            }
        }

    }

    //获取订单详情
    @Override
    public void onRequestOrderFormDetailSuccess(OrderFormModel orderForm) {
        // Stored first because setBottomLayout and the click handlers read mOrderForm, not the
        // parameter, for example when checking getCommented.
        mOrderForm = orderForm;

        dismissDialog();
        // After the first load, indicators use ActivityIndicator instead of Wave.
        setProgressStyle(BaseView.ProgressStyle.ActivityIndicator);
        //动态加载数据
        setOrderStatus(orderForm);
        setSeviceCarBrandProduceData(orderForm);
        setQuotePriceShopsData(orderForm);
        // The shop section is shown and filled only when a service shop exists; setServiceShopData
        // dereferences it and sets the end coordinates, so navigation is wired only in that case.
        if (orderForm.getServiceShop() != null) {
            mLLServiceShop.setVisibility(View.VISIBLE);
            setServiceShopData(orderForm);
        }
        setServiceContentData(orderForm);
        setServiceInfoData(orderForm);
        // Must stay after the other section fills because it ends by making the scroll view
        // visible.
        setOrderInfoData(orderForm);

        setBottomLayout(orderForm);
    }

    @Override
    public void onRequestOrderFormDetailFail(String message) {
        // On failure the toast is shown but nothing is reset, so on a first load the page stays
        // hidden.
        dismissDialog();
        ACToast.showInfo(ServiceDetailActivity.this, message, 0);
    }

    private void setOrderStatus(OrderFormModel orderForm) {
        // Throws NumberFormatException for a non-numeric status.
        int status = Integer.parseInt(orderForm.getOrderStatus());
        switch (status) {
            case -2:
                mTvState.setText(expired);
                break;

            // The reason line is shown only when a reason is present; otherwise it keeps its
            // current visibility and text.
            case -1:
                mTvState.setText(cancel);
                if (!TextUtils.isEmpty(orderForm.getCancelReason())) {
                    mTvCancelReason.setText("原因：" + orderForm.getCancelReason());
                    mTvCancelReason.setVisibility(View.VISIBLE);
                }
                break;

            case 0:
                mTvState.setText(rushing);
                break;

            case 1:
                mTvState.setText(confirmed);
                break;

            case 2:
                mTvState.setText(service);
                break;
            // For status 5 the refund detail's message wins when non-empty; otherwise refundType 1
            // shows submitRepair and any other type submitRefund. With no refund detail the
            // previous status text stays.
            case 5:
                if (orderForm.getOrderFormRefundDetail() != null) {
                    if (!TextUtils.isEmpty(orderForm.getOrderFormRefundDetail().getMessage())) {
                        mTvState.setText(orderForm.getOrderFormRefundDetail().getMessage());
                    } else {
                        if (orderForm.getOrderFormRefundDetail().getRefundType() == 1) {
                            mTvState.setText(submitRepair);
                        } else {
                            mTvState.setText(submitRefund);
                        }
                    }
                }
                break;
            case 3:
                mTvState.setText(serving);
                break;
            case 6:
                mTvState.setText(refunding);
                break;

            case 7:
                mTvState.setText(afterSale);
                break;
            case 8:
                mTvState.setText(refunded);
                break;
            case 9:
                mTvState.setText(reworkCompleted);
                break;
            // Covers 4 and any status not listed above, all shown as completed.
            default:
                mTvState.setText(completed);
                break;
        }

        // Any status above 1, including 5 and 9, shows the QR button; nothing here hides it again.
        if (status > 1) {
            mBtnQrCode.setVisibility(View.VISIBLE);
        }
    }

    private void setSeviceCarBrandProduceData(OrderFormModel orderForm) {
        // 填充品牌车系
        String carBrandProduce = orderForm.getCarBrand() + " " + orderForm.getCarBrandProduce();

        mTvCarBrandProduce.setText(carBrandProduce);
        mTvCarBrandProduceDetail.setText(orderForm.getCarBrandProduceDetail());
        // 填充车系图片
        ImageLoader.with(mContext, orderForm.getCarBrandProduceImgUrl(), mIvCarBrandProduce);
        // 车牌号
        mTvNumberPlate.setText(orderForm.getNumberPlate());
        //行驶里程
        mTvDrivenMileage.setText(drivenMileage + orderForm.getDrivenKm() + km);
    }

    private void setQuotePriceShopsData(OrderFormModel orderForm) {
        // 报价商铺
        mTvBidShopCount.setText(orderForm.getBiddingCount() + bidShopUnit);
        // Cleared first so a reload does not stack a second set of logos.
        mRlBidShops.removeAllViews();
        if (orderForm.getOrderFormQuotePrices() != null) {
            // At most three logos: a list of 5 gives length 3, a list of 2 gives length 2.
            int length = orderForm.getOrderFormQuotePrices().size() <= 3 ? orderForm.getOrderFormQuotePrices().size() : 3;
            int imageWidth = Math.round(ResourcesUtils.getDimension(R.dimen.qb_px_35));
            // Horizontal step between logos: the logo width minus qb_px_10, so neighbouring logos
            // overlap by the qb_px_10 width.
            int left = Math.round(ResourcesUtils.getDimension(R.dimen.qb_px_35)) - Math.round(ResourcesUtils.getDimension(R.dimen.qb_px_10));
            Drawable bgOverlap = ResourcesUtils.getDrawable(R.drawable.bg_service_detail_act_quote_price_shop_logo);
            // Added from the last index down, so index 0 is added last and drawn on top. With
            // length 3 the margins are 2*left, left and 0.
            for (int i = length - 1; i >= 0; i--) {
                OrderFormQuotePriceModel orderFormQuotePrice = orderForm.getOrderFormQuotePrices().get(i);
                ImageView imageView = new ImageView(mContext);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(imageWidth, imageWidth);
                params.leftMargin = i * left;
                imageView.setBackground(bgOverlap);
                imageView.setLayoutParams(params);
                mRlBidShops.addView(imageView);
                // Each quote's getQuotePriceShop must be non-null.
                ImageLoader.withCenterCropCircleTransform(mContext, orderFormQuotePrice.getQuotePriceShop().getThumbFacade(), imageView);

            }
            // Only a non-null quote list makes the row open the quote-price shop list, which
            // receives the order, the start coordinates and the service type.
            mRlQuotePriceShopsLayout.setClickable(true);
            mRlQuotePriceShopsLayout.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, ServiceQuotePriceShopsActivity.class);
                intent.putExtra("OrderFormModel", ParcelUtils.wrap(orderForm));
                intent.putExtra("Latitude", startLatitude);
                intent.putExtra("Longitude", startLongitude);
                intent.putExtra("ServiceType", serviceType);
                pushActivity(intent);

            });

        } else {
            // A null list shows a count of 0, and no click listener is set in this call.
            mTvBidShopCount.setText("0" + bidShopUnit);
        }
    }

    private void setServiceShopData(OrderFormModel orderForm) {

        // Kept as strings; they are parsed when a navigation action is built.
        endLongitude = orderForm.getServiceShop().getLongitude();
        endLatitude = orderForm.getServiceShop().getLatitude();
        // endPoiName is replaced only by a non-empty location, so an empty one keeps the previous
        // value.
        if (!TextUtils.isEmpty(orderForm.getServiceShop().getLocation())) {
            endPoiName = orderForm.getServiceShop().getLocation();
        }

        BidShopModel shopModel = orderForm.getServiceShop();

        // 服务门店
        ImageLoader.withCenterCropRoundedCorners(mContext, shopModel.getThumbFacade(), mIvShopLogo, Math.round(ResourcesUtils.getDimension(R.dimen.qb_px_2)));
        mTvShopTitle.setText(shopModel.getTitle());
        mTvShopHours.setText(shopHours + shopModel.getShopHours());
        // Distance text with spaces around the number and after the unit, followed by one place
        // name.
        String distance = shopDistance + " " + shopModel.getDistance() + " " + shopDistanceUnit + " ";
        // The place name falls back from district to city to province, using the first non-empty
        // one.
        if (!TextUtils.isEmpty(shopModel.getDistrict())) {// 区级单位
            mTvShopPosition.setText(distance + shopModel.getDistrict());
        } else if (!TextUtils.isEmpty(shopModel.getCity())) {// 市级单位
            mTvShopPosition.setText(distance + shopModel.getCity());
        } else {
            mTvShopPosition.setText(distance + shopModel.getProvince());// 省级单位
        }

        // throttleFirst lets through only the first click in each DURATION-second window, so a
        // double tap opens one dialog.
        addDisposable(RxView.clicks(mBtnShopNav)
                .throttleFirst(DURATION, TimeUnit.SECONDS)
                .subscribe(o -> {

                    String title = orderForm.getServiceShop().getTitle();
                    // City, district and street are joined without separators, skipping empty
                    // parts; all empty gives an empty address.
                    StringBuilder addressBuilder = new StringBuilder();
                    if (!TextUtils.isEmpty(orderForm.getServiceShop().getCity())) {
                        addressBuilder.append(orderForm.getServiceShop().getCity());
                    }

                    if (!TextUtils.isEmpty(orderForm.getServiceShop().getDistrict())) {
                        addressBuilder.append(orderForm.getServiceShop().getDistrict());
                    }

                    if (!TextUtils.isEmpty(orderForm.getServiceShop().getAddress())) {
                        addressBuilder.append(orderForm.getServiceShop().getAddress());
                    }

                    String address = addressBuilder.toString();

                    // 标题优先显示门店名称，导航使用地址
                    String destination = TextUtils.isEmpty(title) ? address : title;

                    ACBottomSheetDialog bottomSheetDialog = new ACBottomSheetDialog(mContext);
                    bottomSheetDialog.setTitle("导航到 " + destination);
                    // One action per installed map app; with none installed the dialog shows only
                    // its title.
                    for (int i = 0; i < mInstallMapAppMap.size(); i++) {
                        MapApp mapApp = mInstallMapAppMap.get(i);
                        // Throws NumberFormatException if the shop coordinates are not numeric.
                        LatLon end = new LatLon(Double.parseDouble(endLatitude), Double.parseDouble(endLongitude));

                        bottomSheetDialog.addAction(new ACBottomSheetAction(mapApp.getName(), view -> {
                            // With an empty scheme the route needs the user's start point, so
                            // location permission is checked first and the start is parsed from
                            // the intent coordinates; with a scheme the start is passed as null.
                            if (TextUtils.isEmpty(mapApp.getScheme())) {// 无法调起三方地图App
                                if (PhoneUtils.hasLocationPermissions(mContext)) {
                                    LatLon start = new LatLon(Double.parseDouble(startLatitude), Double.parseDouble(startLongitude));
                                    MapHelper.getInstance(this).navigation(end, start, mapApp.getScheme(), address);
                                } else {
                                    // Asks for location permission with request code 1 instead of
                                    // navigating; the user has to tap again once it is granted.
                                    PhoneUtils.requestLocationPermission(this, 1, null);
                                }
                            } else {// 调起三方地图App
                                mapHelper.navigation(end, null, mapApp.getScheme(), address);
                            }
                        }));
                    }
                    bottomSheetDialog.show();
                }));

        // The shop card parses the intent's start coordinates; Double.parseDouble throws if they
        // are absent or not numeric.
        mViewServiceShop.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, BidShopDetailActivity.class);
            intent.putExtra("BidShopModel", ParcelUtils.wrap(orderForm.getServiceShop()));
            intent.putExtra("LocationPoint", ParcelUtils.wrap(new LatLon(Double.parseDouble(startLatitude), Double.parseDouble(startLongitude))));
            pushActivity(intent);
        });
    }

    private void setServiceInfoData(OrderFormModel orderForm) {
        // 服务信息
        mTvServiceInfoName.setText(orderForm.getContactPerson());
        mTvServiceInfoPhone.setText(orderForm.getPhoneNum());
        // "1" means service at the shop and "2" an on-site visit; any other value leaves the mode
        // text and the visit row as they were. getServModus must not return null.
        if (orderForm.getServModus().equals("1")) {
            mTvServiceInfoModus.setText(ResourcesUtils.getString(R.string.public_service_item_service_modus_shop));
        } else if (orderForm.getServModus().equals("2")) {
            mTvServiceInfoModus.setText(ResourcesUtils.getString(R.string.public_service_item_service_modus_place));
            if (orderForm.getHomeAddress() != null) {
                String province = orderForm.getHomeAddress().getProvince();
                String city = orderForm.getHomeAddress().getCity();
                String street = orderForm.getHomeAddress().getAddress();
                String poi = orderForm.getHomeAddress().getLocation();
                // Defaults to an empty string so a missing district does not put "null" into the
                // concatenated address.
                String district = "";
                if (!TextUtils.isEmpty(orderForm.getHomeAddress().getDistrict())) {
                    district = orderForm.getHomeAddress().getDistrict();
                }
                // The point of interest, when present, follows the street after one space.
                if (TextUtils.isEmpty(poi)) {
                    mTvVisitAddress.setText(province + city + district + street);
                } else {
                    mTvVisitAddress.setText(province + city + district + street + " " + poi);
                }
                mRlVisitAddress.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setServiceContentData(OrderFormModel orderForm) {
        // 服务内容
        mLLServiceContent.removeAllViews();
        if (orderForm.getOrderFormItems() != null && !orderForm.getOrderFormItems().isEmpty()) {

            int cornerRadius = Math.round(ResourcesUtils.getDimension(R.dimen.service_detail_act_item_image_corner_radius));
            //人民币
            String rmb = ResourcesUtils.getString(R.string.rmb);
            for (OrderFormItemModel item : orderForm.getOrderFormItems()) {
                View servicecontent = LayoutInflater.from(mContext).inflate(R.layout.item_service_detail_activity_service_content, mLLServiceContent, false);
                ImageView servicePhoto = servicecontent.findViewById(R.id.iv_service_photo);
                View playButtonLayout = servicecontent.findViewById(R.id.cl_play_button);
                TextView serviceCategoty = servicecontent.findViewById(R.id.tv_service_category);
                ACSpannableTextView servicePrice = servicecontent.findViewById(R.id.tv_service_price);
                // Item prices appear only for the Pricing type.
                if (serviceType == ServiceType.Pricing) {
                    servicePrice.setText(rmb + item.getSpecifiedPrice());
                    // Only the integer part is resized: a price of "128.50" splits into "128" and
                    // "50", and "128" gets the fs_px_14 size.
                    servicePrice.setSpanStringSize(item.getSpecifiedPrice().split("\\.")[0], Math.round(ResourcesUtils.getDimension(R.dimen.fs_px_14)), false);
                    servicePrice.setVisibility(View.VISIBLE);
                }
                TextView serviceDesc = servicecontent.findViewById(R.id.tv_service_desc);
                //如果有视频加载第一帧的图片
                //有视频
                if (item.getOrderFormItemVideo() != null && !TextUtils.isEmpty(item.getOrderFormItemVideo().getUrl())) {
                    FileModel videoFile = item.getOrderFormItemVideo();
                    playButtonLayout.setVisibility(View.VISIBLE);
                    ImageLoader.withCenterCropRoundedCorners(mContext, videoFile.getUrl(), R.drawable.bg_black_corner_radius_3, R.drawable.bg_black_corner_radius_3, servicePhoto, cornerRadius);
                } else {
                    //无视频
                    //加载缩略图
                    if (item.getOrderFormItemImages() != null && !item.getOrderFormItemImages().isEmpty()) {
                        // Uses the first image's thumbnail, with ic_order_item shown while loading
                        // and on error.
                        ImageLoader.withCenterCropRoundedCorners(mContext, (item.getOrderFormItemImages().get(0)).getThumbUrl(), R.mipmap.ic_order_item, R.mipmap.ic_order_item, servicePhoto, cornerRadius);
                    } else {
                        //没有图片时加载空白服务图片
                        servicePhoto.setImageResource(R.mipmap.ic_order_item);
                    }
                }
                serviceCategoty.setText(item.getServCategory());
                serviceDesc.setText(item.getDescription());
                mLLServiceContent.addView(servicecontent);
                // Each row opens the item detail screen with its own item.
                servicecontent.setOnClickListener(v -> {

                    Intent intent = new Intent(mContext, ServiceItemDetailActivity.class);
                    intent.putExtra("OrderFormItemModel", ParcelUtils.wrap(item));
                    pushActivity(intent);

                });

            }


            // A total row is appended after the items for every non-empty list; only Pricing fills
            // and shows its amount part.
            View totalamount = View.inflate(mContext, R.layout.item_service_detail_act_service_content_total_amount, null);
            if (serviceType == ServiceType.Pricing) {
                View bottomMasterView = totalamount.findViewById(R.id.v_service_item_bottom_margin);
                View totalamountLayout = totalamount.findViewById(R.id.ll_service_item_total_amount);
                TextView totalItem = totalamount.findViewById(R.id.tv_service_item_total_item);
                ACSpannableTextView totalamountText = totalamount.findViewById(R.id.tv_service_item_total_amount);
                bottomMasterView.setVisibility(View.GONE);
                totalamountLayout.setVisibility(View.VISIBLE);
                // The "{code}" placeholder is replaced with the item count, so 3 items turn
                // "{code}" into "3".
                totalItem.setText(
                        ResourcesUtils.getString(R.string.service_fgm_order_item_total_item)
                                .replaceAll("\\{code\\}", "" + orderForm.getOrderFormItems().size()));
                totalamountText.setText(rmb + orderForm.getTotalPrice());
                // The same integer-part resizing as the item prices.
                totalamountText.setSpanStringSize(orderForm.getTotalPrice().split("\\.")[0], Math.round(ResourcesUtils.getDimension(R.dimen.fs_px_14)), false);
            }
            mLLServiceContent.addView(totalamount);
        }
    }

    private void setOrderInfoData(OrderFormModel orderForm) {
        // 订单信息
        mTvOrderNo.setText(orderForm.getOrderNo());
        // Chooses the label and time shown for this status.
        int status = Integer.parseInt(orderForm.getOrderStatus());
        switch (status) {
            case 2:
                mTvCreateTimeLabel.setText(ResourcesUtils.getString(R.string.service_detail_act_order_info_reserve_time));
                mTvOrderCreateTime.setText(DateUtils.formatDate(orderForm.getReserveDate()) + " " + orderForm.getReserveTime());
                break;
            case 3:
                mTvCreateTimeLabel.setText(ResourcesUtils.getString(R.string.service_detail_act_order_info_service_time));
                mTvOrderCreateTime.setText(DateUtils.formatDatetimesecond(orderForm.getServiceTime()));
                break;
            // Statuses 4 and 9 both show the completion time, and only when a consign time exists;
            // otherwise the label and time keep their earlier text.
            case 4:
            case 9:
                if (orderForm.getConsignTime() != null) {
                    mTvCreateTimeLabel.setText(ResourcesUtils.getString(R.string.service_detail_act_order_info_complete_time));
                    mTvOrderCreateTime.setText(DateUtils.formatDatetimesecond(orderForm.getConsignTime()));
                }
                break;
            // The cancel label is always set, but the time only when a cancel time exists.
            case -1:
                mTvCreateTimeLabel.setText(ResourcesUtils.getString(R.string.service_detail_act_order_info_cancel_time));
                if (orderForm.getCancelTime() != null) {
                    mTvOrderCreateTime.setText(DateUtils.formatDatetimesecond(orderForm.getCancelTime()));
                }
                break;
            // Other statuses show the raw create time without formatting and keep the label's
            // current text.
            default:
                mTvOrderCreateTime.setText(orderForm.getCreateTime());
                break;
        }

        // Payment mode for statuses above 1, the same threshold as the QR button.
        if (status > 1) {
            mTvOrderPayModus.setText(getPayModusByType(orderForm.getPayType()));
            mViewPaymentItem.setVisibility(View.VISIBLE);
        }

        // Copies the order number as plain text to the system clipboard and confirms with a toast.
        mBtnCopy.setOnClickListener(view -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(ResourcesUtils.getString(R.string.service_detail_act_order_no_text), orderForm.getOrderNo());
            clipboard.setPrimaryClip(clip);
            ACToast.showSuccess(this, ResourcesUtils.getString(R.string.service_detail_act_order_no_copy_success), 0);
        });

        mScrollView.setVisibility(View.VISIBLE);
    }

    private String getPayModusByType(String type) {
        // 1 to 5 map to their payment names; every other number, such as 0 or 6, maps to offline.
        // A null or non-numeric type throws NumberFormatException.
        switch (Integer.parseInt(type)) {
            case 1:
                return ResourcesUtils.getString(R.string.service_reservation_act_payment_balance);

            case 2:
                return ResourcesUtils.getString(R.string.service_reservation_act_payment_ali);

            case 3:
                return ResourcesUtils.getString(R.string.service_reservation_act_payment_wechat);

            case 4:
                return ResourcesUtils.getString(R.string.service_reservation_act_payment_bank_card);

            case 5:
                return ResourcesUtils.getString(R.string.service_reservation_act_payment_credit_card);

            default:
                return ResourcesUtils.getString(R.string.service_reservation_act_payment_offline);
        }
    }

    private void setBottomLayout(OrderFormModel orderForm) {
        //隐藏所有
        for (int i = 0; i < mViewBottom.getChildCount(); i++) {
            mViewBottom.getChildAt(i).setVisibility(View.GONE);
        }

        // Per-status buttons; statuses not listed, such as -2, -1 and 1, reach the default case.
        switch (Integer.parseInt(orderForm.getOrderStatus())) {

            // 取消订单
            case 0:
                mBtnCancelOrder.setVisibility(View.VISIBLE);
                break;

            // 联系门店，报价详情
            case 2:
                mBtnCallShop.setVisibility(View.VISIBLE);
                mBtnPriceDetail.setVisibility(View.VISIBLE);
                break;

            // 客服，报价详情
            case 3:
            case 5:
            case 7:
                mBtnCustomerService.setVisibility(View.VISIBLE);
                mBtnPriceDetail.setVisibility(View.VISIBLE);
                break;

            // 售后，报价详情，立即评价
            case 4:
                mBtnAfterSale.setVisibility(View.VISIBLE);
                mBtnPriceDetail.setVisibility(View.VISIBLE);
                // A completed order offers the comment button only while it has not been
                // commented.
                if (!mOrderForm.getCommented()) {
                    mBtnComment.setVisibility(View.VISIBLE);
                }
                break;

            // 客服，退款
            case 6:
                mBtnCustomerService.setVisibility(View.VISIBLE);
                mBtnRefund.setVisibility(View.VISIBLE);
                break;

            // 客服
            case 8:
                mBtnCustomerService.setVisibility(View.VISIBLE);
                break;

            // 报价详情，立即评价
            case 9:
                mBtnPriceDetail.setVisibility(View.VISIBLE);
                if (!mOrderForm.getCommented()) {
                    mBtnComment.setVisibility(View.VISIBLE);
                }
                break;

            // 无操作
            default:
                // Returns before the container is made visible, so its children stay hidden and
                // the container keeps its earlier visibility.
                return;
        }
        mViewBottom.setVisibility(View.VISIBLE);
    }

    public void onClick(View view) {
        // One Intent serves all buttons: cases that set a target break to pushActivity, while the
        // cases that open a dialog or picker return early.
        Intent intent = new Intent();
        switch (view.getId()) {
            // 售后
            case R.id.btn_after_sale:
                intent.setClass(mContext, ServiceApplyRefundActivity.class);
                intent.putExtra("OrderFormModel", ParcelUtils.wrap(mOrderForm));
                intent.putExtra("ServiceType", serviceType);
                break;

            // 联系门店
            case R.id.btn_call_shop:
                // getServiceShop must be non-null, and its mobile number needs at least seven
                // characters for callShop.
                callShop(mOrderForm.getServiceShop());
                return;

            // 取消订单
            case R.id.btn_cancel_order:
                showCancelReasonPicker();
                return;

            // 立即评价
            case R.id.btn_comment:
                intent.setClass(mContext, ServiceCommentActivity.class);
                intent.putExtra("BidShopModel", ParcelUtils.wrap(mOrderForm.getServiceShop()));
                intent.putExtra("OrderFormId", mOrderForm.getId());
                intent.putExtra("ServiceType", serviceType);
                break;

            // 客服
            case R.id.btn_customer_service:
                String call = ResourcesUtils.getString(R.string.bid_shop_detail_call_phone);
                String consumerHotline = ResourcesUtils.getString(R.string.consumer_hotline);
                String blank = ResourcesUtils.getString(R.string.blank);
                // Asks for confirmation before dialling the consumer hotline.
                mDialog.showAlertWithCancel(consumerHotline, (CharSequence) call, (dialog, which) -> {
                    // replaceAll treats the blank resource as a regular expression and removes
                    // every match before dialling.
                    String phoneCall = consumerHotline.replaceAll(blank, "");
                    callPhone(phoneCall);
                });
                return;

            // 报价详情
            case R.id.btn_price_detail:
                intent.setClass(mContext, ServiceQuotePriceDetailActivity.class);
                // A missing order type is filled on mOrderForm itself: Bidding gives "1", any
                // other type "2".
                if (TextUtils.isEmpty(mOrderForm.getOrderType())) {
                    mOrderForm.setOrderType(serviceType == ServiceType.Bidding ? "1" : "2");
                }
                intent.putExtra("OrderFormModel", ParcelUtils.wrap(mOrderForm));
                // getServiceShop must be non-null here.
                intent.putExtra("BidShopId", mOrderForm.getServiceShop().getId());
                break;

            // 二维码
            case R.id.btn_qr_code:
                intent.setClass(mContext, ServiceQrCodeActivity.class);
                // Passes the order's verify code to the QR screen.
                intent.putExtra("QrCode", mOrderForm.getVerifyCode());
                break;
        }

        pushActivity(intent);
    }

    private void showCancelReasonPicker() {

        // options1 is the zero-based row, so picking the first reason sends 1 and the third sends
        // 3.
        OptionsPickerView cancelReasonPicker = new OptionsPickerBuilder(this, (options1, option2, options3, v1) -> {
            mPresenter.requestCancelOrderForm(mOrderForm.getId(), mOrderForm.getOrderNo(), options1 + 1);
        }).setSubCalSize(16).setSubmitColor(ResourcesUtils.getColor(R.color.colorMainBlue))
                .setCancelColor(ResourcesUtils.getColor(R.color.colorMainBlue))
                .setOutSideCancelable(false)
                .build();
        // Opens with the first reason selected.
        cancelReasonPicker.setSelectOptions(0);
        cancelReasonPicker.setPicker(Arrays.asList(cancelReason));
        cancelReasonPicker.show();
    }

    private void callShop(BidShopModel shopModel) {
        // The mobile number is shown in 3-4-rest groups: "12345678901" becomes "123 4567 8901";
        // fewer than seven characters makes substring throw.
        ACBottomSheetDialog bottomSheetDialog = new ACBottomSheetDialog(mContext);
        String mobile = shopModel.getMobile();
        String first = mobile.substring(0, 3);
        String middle = mobile.substring(3, 7);
        String last = mobile.substring(7, shopModel.getMobile().length());

        bottomSheetDialog.addAction(new ACBottomSheetAction(first + " " + middle + " " + last, view -> {
            // Calls only if the permission check passes at that moment; otherwise the user has to
            // tap again.
            if (PhoneUtils.checkCallPhonefPermission(ServiceDetailActivity.this, CALL_PHONE_REQUEST_CODE, null)) {
                callPhone(shopModel.getMobile());
            }
        }));
        // The landline is offered as a second action only when it is non-empty.
        if (!TextUtils.isEmpty(shopModel.getTelphone())) {
            bottomSheetDialog.addAction(new ACBottomSheetAction(shopModel.getTelphone(), view -> {
                if (PhoneUtils.checkCallPhonefPermission(ServiceDetailActivity.this, CALL_PHONE_REQUEST_CODE, null)) {
                    callPhone(shopModel.getTelphone());
                }
            }));
        }
        bottomSheetDialog.show();
    }

    private void callPhone(String phoneCall) {
        // Uses the same request code as the permission checks.
        PhoneUtils.call(ServiceDetailActivity.this, phoneCall, CALL_PHONE_REQUEST_CODE);
    }

    /**
     * Request code shared by every call-phone permission check and call here.
     */
    private int CALL_PHONE_REQUEST_CODE = 1;

    //取消成功
    @Override
    public void onRequestCancelOrderFormSuccess() {
        // Updates the order locally instead of reloading it.
        ACToast.show(this, getString(R.string.service_detail_act_cancel_success), 0);
        mOrderForm.setOrderStatus("-1");
        // Redraws only the status text, which also shows the cancel reason when one exists.
        setOrderStatus(mOrderForm);
        // Hides the whole bottom bar, so none of the previous status's buttons remain.
        mViewBottom.setVisibility(View.GONE);

        // 订单刷新通知
        RxEvent event = new RxEvent();
        // The payload carries the service type, order id and new status under fixed keys, which is
        // how subscribers pick out this cancel.
        Map<String, Object> map = new HashMap<>();
        map.put("ServiceType", serviceType);
        map.put("OrderFormId", mOrderForm.getId());
        map.put("OrderStatus;", mOrderForm.getOrderStatus());
        event.put("ServiceDetailActCancelSuccess", map);
        // Posted on the default RxBus so other screens can refresh their order lists.
        RxBus.getDefault().post(event);

    }


    //提交评论成功(设置订单状态)
    @Override
    public void onCommentCompleteNotification(String orderStatus) {
        // Marking the order commented keeps setBottomLayout from showing the comment button again.
        mOrderForm.setOrderStatus(orderStatus);
        mOrderForm.setCommented(true);
        setBottomLayout(mOrderForm);
    }

    /**
     * The reload ends in onRequestOrderFormDetailSuccess, which rebuilds every section; unlike
     * initData no progress indicator is shown first, and the start coordinates are sent whatever
     * the status.
     */
    @Override
    public void onApplyRefundSuccessNotification() {
        // A refund changes several sections, so the full detail is reloaded with the location.
        mPresenter.requestOrderFormDetail(mOrderForm.getId(), startLongitude, startLatitude);
    }
}
