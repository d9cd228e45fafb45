/*
 * Lets the user pick an appointment time and a payment method for a quoted shop, then submits the
 * reservation. initData fills the price and shop name from the BidShopModel extra and builds one
 * payment row per entry of the payment string array. The appointment button opens
 * ServiceAppointmentActivity, and the chosen date and time come back through
 * onAppointmentSelectedNotification. Confirm requires both a time and a payment method before
 * asking the presenter for payment. On success, an RxBus event is posted and the pay-success
 * screen is opened through popToPushActivity.
 */
package com.rensafen.aider.modules.service.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.rensafen.aider.R;
import com.rensafen.aider.base.activity.ProgressStateActivity;
import com.rensafen.aider.base.view.BaseView;
import com.rensafen.aider.contract.service.ServiceReservationContract;
import com.rensafen.aider.databinding.ActivityServiceReservationBinding;
import com.rensafen.aider.model.shop.BidShopModel;
import com.rensafen.aider.modules.service.enumerate.OrderFormPayType;
import com.rensafen.aider.modules.service.enumerate.ServiceType;
import com.rensafen.aider.other.extension.components.ACSpannableTextView;
import com.rensafen.aider.other.rx.RxBus;
import com.rensafen.aider.other.rx.RxEvent;
import com.rensafen.aider.other.utils.ParcelUtils;
import com.rensafen.aider.other.utils.ResourcesUtils;
import com.rensafen.aider.other.utils.StatusBar;
import com.rensafen.aider.presenter.service.ServiceReservationPresenter;
import com.rensafen.aider.widgets.toast.ACToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceReservationActivity
    extends ProgressStateActivity<ActivityServiceReservationBinding, ServiceReservationPresenter>
    implements ServiceReservationContract.View {

  public TextView mTvTitle;
  public ImageButton mIbtnBack;
  public ACSpannableTextView mTvPayMoney;
  public AppCompatTextView mTvShopName;
  public EditText mEtAppointment;
  public ViewGroup mVgPaymentLayout;
  public Button mBtnConfirm;

  public String rmb;
  public String[] payments;

  private BidShopModel mBidShop;
  /**
   * Indexed in step with payments: row i shows paymentIcons[i].
   */
  private int[] paymentIcons = { R.mipmap.offline_pay };
  /**
   * Check marks kept in row order, so entry i belongs to payment row i.
   */
  private List<AppCompatImageView> checkImages = new ArrayList<>();
  /**
   * -1 means no payment chosen yet. verificationForm blocks submission in that state.
   */
  private int paymentIndex = -1;

  private String reserveDate;
  private String reserveTime;

  private ServiceType serviceType;
  /**
   * 0 when the Intent has no OrderFormId, since that is the getLongExtra default given here.
   */
  private Long orderFormId;
  private OrderFormPayType mPayType;

  @Override
  public ActivityServiceReservationBinding viewBinding() {
    return ActivityServiceReservationBinding.inflate(getLayoutInflater());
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
  public void initView(@Nullable Bundle savedInstanceState) {

    mTvTitle = findViewById(R.id.tv_title);
    mIbtnBack = findViewById(R.id.ibtn_back);

    mTvPayMoney = mBinding.tvPayMoney;
    mTvShopName = mBinding.tvShopName;
    mEtAppointment = mBinding.etAppointment;
    mVgPaymentLayout = mBinding.llPaymentLayout;
    mBtnConfirm = mBinding.btnConfirm;

    rmb = getString(R.string.rmb);
    payments = getStringArray(R.array.service_reservation_act_payment);

    mTvTitle.setText(R.string.service_reservation_act_title);

    setStatusBarDrawable(R.drawable.nav_bar_gradient_service_detail, StatusBar.Mode.DARK);

    // Clickable but not focusable, so the field shows the chosen time without accepting typed
    // input.
    mEtAppointment.setClickable(true);
    mEtAppointment.setFocusable(false);
    mEtAppointment.setFocusableInTouchMode(false);

    setProgressText(ResourcesUtils.getString(R.string.progress_text_requesting));

    mBinding.btnAppointment.setOnClickListener(this::onClick);
    mIbtnBack.setOnClickListener(this::onClick);
    mBinding.btnConfirm.setOnClickListener(this::onClick);
  }

  @Override
  public void initData() {

    mBidShop = ParcelUtils.unwrap(getIntent().getParcelableExtra("BidShopModel"));
    orderFormId = getIntent().getLongExtra("OrderFormId", 0);
    serviceType = (ServiceType) getIntent().getSerializableExtra("ServiceType");

    if (mBidShop != null) {
      // The label is the rmb prefix followed by the discounted total, for example rmb + "199".
      // Only the rmb prefix is then resized to the fs_px_20 dimension.
      mTvPayMoney.setText(rmb + mBidShop.getOrderFormQuotePrice().getDiscountedTotalPrice());
      mTvPayMoney.setSpanStringSize(rmb,
          Math.round(ResourcesUtils.getDimension(R.dimen.fs_px_20)), false);
      mTvShopName.setText(mBidShop.getTitle());
    }

    setPaymentLayout();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Reapplied on every resume so the gradient status bar returns after screens pushed on top are
    // closed.
    setStatusBarDrawable(R.drawable.nav_bar_gradient_service_detail, StatusBar.Mode.DARK);
  }

  private void setPaymentLayout() {

    for (int i = 0; i < payments.length; i++) {

      // Each row is inflated without a parent, so its layout params are set explicitly: full width
      // and a height of qb_px_60 rounded to whole pixels.
      View payItem = View.inflate(mContext, R.layout.item_service_reservation_payment, null);
      LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(
          LinearLayoutCompat.LayoutParams.MATCH_PARENT,
          Math.round(ResourcesUtils.getDimension(R.dimen.qb_px_60)));
      payItem.setLayoutParams(params);

      AppCompatImageView ivPayIcon = payItem.findViewById(R.id.iv_pay_icon);
      AppCompatTextView tvPayment = payItem.findViewById(R.id.tv_payment);
      AppCompatImageView ivPayCheck = payItem.findViewById(R.id.iv_pay_check);

      checkImages.add(ivPayCheck);

      ivPayIcon.setImageResource(paymentIcons[i]);
      tvPayment.setText(payments[i]);

      // Copied to a final local so each click lambda captures its own row index.
      final int k = i;

      payItem.setOnClickListener(view -> setPayItemClickListener(k));

      mVgPaymentLayout.addView(payItem);
    }
  }

  private void setPayItemClickListener(int index) {

    // Unchecks the previous row before checking the new one, so at most one check mark shows.
    if (paymentIndex != -1) {
      checkImages.get(paymentIndex).setImageResource(R.mipmap.ic_pay_uncheck);
    }

    checkImages.get(index).setImageResource(R.mipmap.ic_pay_check);

    // The last row always means offline payment. Earlier rows map 0 to ALI and 1 to WECHAT. With a
    // one-entry payments array, row 0 is also the last, so it maps to OFFLINE, not ALI.
    if (index == payments.length - 1) {
      mPayType = OrderFormPayType.OFFLINE;
    } else {
      switch (index) {
        case 0:
          mPayType = OrderFormPayType.ALI;
          break;
        case 1:
          mPayType = OrderFormPayType.WECHAT;
          break;
      }
    }
    paymentIndex = index;
  }

  public void onClick(View v) {

    switch (v.getId()) {
      case R.id.ibtn_back:
        onBackPressed();
        break;
      case R.id.btn_appointment:

        Intent appointment = new Intent(mContext, ServiceAppointmentActivity.class);
        appointment.putExtra("ServiceAppointmentActShopHours", mBidShop.getShopHours());

        // The earlier choice is prefilled only when both date and time are set.
        if (!TextUtils.isEmpty(reserveDate) && !TextUtils.isEmpty(reserveTime)) {
          appointment.putExtra("ServiceAppointmentActReserveDate", reserveDate);
          appointment.putExtra("ServiceAppointmentActReserveTime", reserveTime);
        }

        pushActivity(appointment);
        break;

      case R.id.btn_confirm:
        if (verificationForm()) {

          // Service type is sent as 1 for Bidding and 2 otherwise, the same split used for order
          // types on the quote list.
          mPresenter.requestPayment(orderFormId, mBidShop.getId(),
              serviceType == ServiceType.Bidding ? 1 : 2,
              mPayType.getValue(), reserveDate, reserveTime);
        }
        break;
    }
  }

  //// true:表单填写完整 false:请填写完整表单
  private boolean verificationForm() {

    // Time is checked before payment, so with both missing only the appointment toast appears.
    if (TextUtils.isEmpty(reserveDate) || TextUtils.isEmpty(reserveTime)) {

      ACToast.show(mContext, R.string.service_reservation_act_appointment_null,
          Toast.LENGTH_SHORT);
      return false;
    }

    if (paymentIndex == -1) {

      ACToast.show(mContext, R.string.service_reservation_act_payment_null,
          Toast.LENGTH_SHORT);
      return false;
    }

    return true;
  }

  @Override
  public void onAppointmentSelectedNotification(String date, String time) {

    // Stores the pair used for validation, the payment request and the pay-success extras. The
    // field shows them joined by a space, as date + " " + time.
    reserveDate = date;
    reserveTime = time;
    mEtAppointment.setText(date + " " + time);
    // Unit 0 is TypedValue.COMPLEX_UNIT_PX, matching the pixel dimension passed in.
    mEtAppointment.setTextSize(0, ResourcesUtils.getDimension(R.dimen.fs_px_16));
  }

  @Override
  public void onRequestPaymentSuccess() {

    // Posts the order id, service type and status "2" under the
    // ServiceReservationActAppointmentSuccess key for RxBus subscribers. This happens before
    // navigating to the pay-success screen.
    RxEvent rxEvent = new RxEvent();
    Map<String, Object> params = new HashMap<>();
    params.put("OrderFormId", orderFormId);
    params.put("ServiceType", serviceType);
    params.put("OrderStatus;", "2");
    rxEvent.put("ServiceReservationActAppointmentSuccess", params);
    RxBus.getDefault().post(rxEvent);

    Intent paySuccess = new Intent(mContext, ServicePaySuccessActivity.class);
    paySuccess.putExtra("BidShopModel", ParcelUtils.wrap(mBidShop));
    paySuccess.putExtra("ServiceAppointmentActReserveDate", reserveDate);
    paySuccess.putExtra("ServiceAppointmentActReserveTime", reserveTime);
    paySuccess.putExtra("ServiceReservationActPayType", mPayType);
    popToPushActivity(paySuccess);
  }
}
