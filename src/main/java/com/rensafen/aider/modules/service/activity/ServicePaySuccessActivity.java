/*
 * Shows a success or result screen whose content depends on a Source enum passed as the
 * "ActivitySource" extra. The comment and refund sources show a caller-supplied title, and the
 * refund source also shows an optional description. Any other source, null included, shows the
 * shop name, the reservation date and time, and either the paid amount or an offline-payment note.
 * The Complete button and the back key share onBackPressed: the default flow pops back to
 * MainActivity, while the comment and refund flows return normally.
 */
package com.rensafen.aider.modules.service.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.rensafen.aider.R;
import com.rensafen.aider.base.activity.BaseActivity;
import com.rensafen.aider.databinding.ActivityServicePaySuccessBinding;
import com.rensafen.aider.model.shop.BidShopModel;
import com.rensafen.aider.modules.main.activity.MainActivity;
import com.rensafen.aider.modules.service.enumerate.OrderFormPayType;
import com.rensafen.aider.other.extension.components.ACSpannableTextView;
import com.rensafen.aider.other.extension.components.NavigationBar;
import com.rensafen.aider.other.utils.ParcelUtils;
import com.rensafen.aider.other.utils.ResourcesUtils;

import java.io.Serializable;

/**
 * Description: 支付成功
 */
public class ServicePaySuccessActivity extends BaseActivity<ActivityServicePaySuccessBinding> {

    public AppCompatTextView mTvShopName;
    public AppCompatTextView mTvReserveTime;
    public ACSpannableTextView mTvPayAmount;
    public AppCompatTextView mTvSuccessText;

    private BidShopModel mBidShop;
    private String reserveDate;
    private String reserveTime;
    private OrderFormPayType payType;
    public String rmb;
    public String code;

    private String title;
    private Source source;

    @Override
    public ActivityServicePaySuccessBinding viewBinding() {
        return ActivityServicePaySuccessBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        mTvShopName = mBinding.tvShopName;
        mTvReserveTime = mBinding.tvReserveTime;
        mTvPayAmount = mBinding.tvPayAmount;
        mTvSuccessText = mBinding.tvSuccessText;
        rmb = getString(R.string.rmb);
        code = getString(R.string.code);

        // The up arrow is turned off, so the Complete button or the back key are the only ways to
        // leave this screen. Both run the same onBackPressed logic.
        mNavigationBar.setDisplayHomeAsUpEnabled(false);
        mNavigationBar.setBackgroundColor(ResourcesUtils.getColor(R.color.white), NavigationBar.Style.light);
        Button rightButton = mNavigationBar.getRightButton();
        rightButton.setTextColor(ResourcesUtils.getColor(R.color.colorMainBlue));
        rightButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourcesUtils.getDimension(R.dimen.fs_px_17));
        rightButton.setText(ResourcesUtils.getString(R.string.button_complete_text));
        rightButton.setOnClickListener(view -> onBackPressed());
    }

    @Override
    public void initData() {
        // A missing extra leaves source null. Null then takes the final branch here and the
        // MainActivity path in onBackPressed.
        source = (Source) getIntent().getSerializableExtra("ActivitySource");
        if (source != null && source == Source.ServiceCommentActivity) {
            title = getIntent().getStringExtra("ServicePaySuccessActTitle");

            mTvSuccessText.setText(title);
            mTvShopName.setVisibility(View.GONE);
            mTvReserveTime.setVisibility(View.GONE);
            mTvPayAmount.setVisibility(View.GONE);

        } else if (source != null && source == Source.ServiceApplyRefundActivity) {
            // The refund flow reuses mTvShopName to show the optional description. It shows the
            // view only when the description is non-empty and hides it otherwise.
            title = getIntent().getStringExtra("ServicePaySuccessActTitle");
            mTvSuccessText.setText(title);
            if (!TextUtils.isEmpty(getIntent().getStringExtra("ServicePaySuccessActDesc"))) {
                mTvShopName.setText(getIntent().getStringExtra("ServicePaySuccessActDesc"));
                mTvShopName.setVisibility(View.VISIBLE);
            } else {
                mTvShopName.setVisibility(View.GONE);
            }
            mTvReserveTime.setVisibility(View.GONE);
            mTvPayAmount.setVisibility(View.GONE);

        } else {
            // The default branch requires a BidShopModel extra and the reservation and pay-type
            // extras set by the calling flow. mBidShop is dereferenced right away.
            mBidShop = ParcelUtils.unwrap(getIntent().getParcelableExtra(BidShopModel.class.getSimpleName()));
            reserveDate = getIntent().getStringExtra("ServiceAppointmentActReserveDate");
            reserveTime = getIntent().getStringExtra("ServiceAppointmentActReserveTime");
            payType = (OrderFormPayType) getIntent().getSerializableExtra("ServiceReservationActPayType");

            mTvShopName.setText(mBidShop.getTitle());
            // The code resource text is used as a regular expression in replaceAll, so every match
            // in the template is replaced by the date, a space, and the time.
            mTvReserveTime.setText(ResourcesUtils.getString(R.string.service_pay_success_act_reserve_time).replaceAll(code, reserveDate + " " + reserveTime));

            // For offline payment a fixed note replaces the amount. Any other pay type, null
            // included, shows the discounted total.
            if (payType == OrderFormPayType.OFFLINE) {
                mTvPayAmount.setText(R.string.service_pay_success_act_offline_pay);
            } else {
                // The amount is the rmb prefix followed by the discounted total, so a price of
                // "99.00" becomes rmb plus "99.00". The next lines put it into the template and
                // draw the rmb prefix at the fs_px_14 size, rounded to whole pixels.
                String amount = rmb + mBidShop.getOrderFormQuotePrice().getDiscountedTotalPrice();
                mTvPayAmount.setText(ResourcesUtils.getString(R.string.service_pay_success_act_pay_money).replaceAll(code, amount));
                mTvPayAmount.setSpanStringSize(rmb, Math.round(ResourcesUtils.getDimension(R.dimen.fs_px_14)), false);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Only the comment and refund sources use the normal back behaviour.
        // ServiceAppointmentActivity, any other value and null all pop the stack back to
        // MainActivity.
        if (source == null || !(source == Source.ServiceCommentActivity || source == Source.ServiceApplyRefundActivity)) {
            popToActivity(MainActivity.class);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The enum is sent between screens as a Serializable intent extra.
     */
    public enum Source implements Serializable {
        ServiceAppointmentActivity,
        ServiceCommentActivity,
        ServiceApplyRefundActivity
    }
}
