/*
 * Shows one coupon passed in the intent and lets the user exchange points for it. initView binds
 * the views, loads the string resources and sets a throttled click handler that passes the
 * coupon's fields to the presenter. initData reads the "UserId" and "Coupon" extras and builds the
 * displayed texts from the strings loaded in initView. After a successful request the presenter
 * calls onRequestExchangeCouponSuccess, which shows a toast and posts the server's new points
 * value on RxBus.
 */
package com.rensafen.aider.modules.profile.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.rensafen.aider.R;
import com.rensafen.aider.base.activity.ProgressStateActivity;
import com.rensafen.aider.base.view.BaseView;
import com.rensafen.aider.contract.profile.ExchangeCouponContract;
import com.rensafen.aider.databinding.ActivityExchangeCouponBinding;
import com.rensafen.aider.model.local.ExchangeCouponItemBean;
import com.rensafen.aider.model.profile.UserModel;
import com.rensafen.aider.other.extension.components.ACSpannableTextView;
import com.rensafen.aider.other.rx.RxBus;
import com.rensafen.aider.other.rx.RxEvent;
import com.rensafen.aider.other.utils.LogUtils;
import com.rensafen.aider.other.utils.ParcelUtils;
import com.rensafen.aider.other.utils.ResourcesUtils;
import com.rensafen.aider.other.utils.StatusBar;
import com.rensafen.aider.presenter.profile.ExchangeCouponPresenter;
import com.rensafen.aider.widgets.toast.ACToast;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

public class ExchangeCouponActivity
        extends ProgressStateActivity<ActivityExchangeCouponBinding, ExchangeCouponPresenter>
        implements ExchangeCouponContract.View {

    public ACSpannableTextView mTvCouponAmount;
    public TextView mTvCouponCategory;
    public TextView mTvCouponRestrictAmount;
    public TextView mTvProductTitle;
    public ACSpannableTextView mTvProductIntegral;
    public TextView mTvCouponDetailCategory;
    public Button mBtnExchangeCoupon;

    /**
     * Taken from the "UserId" extra, or 0 when the extra is missing.
     */
    private Long userId;
    private ExchangeCouponItemBean mCoupon;

    public String rmb;
    public String universal;
    /**
     * Indexed by the coupon's use category minus one, so category 1 maps to entry 0; categoryDesc
     * is read with the same index.
     */
    public String[] couponCategory;
    public String[] categoryDesc;

    @Override
    public ActivityExchangeCouponBinding viewBinding(){
        return ActivityExchangeCouponBinding.inflate(getLayoutInflater());
    }

    @Override
    public void injectComponet() {
        getActivityComponet().inject(this);
    }

    @Override
    public BaseView.AnimationType loadingType(){
        return BaseView.AnimationType.PROGRESS;
    }

    @Override
    public BaseView.ProgressStyle progressStyle(){ return BaseView.ProgressStyle.ActivityIndicator; }

    @Override
    public void initView(@Nullable Bundle bundle) {
        // 设置状态栏
        setStatusBarDrawable(R.drawable.nav_bar_gradient_service_detail, StatusBar.Mode.DARK);

        mTvCouponAmount = mBinding.tvCouponAmount;
        mTvCouponCategory = mBinding.tvCouponCategory;
        mTvCouponRestrictAmount = mBinding.tvCouponRestrictAmount;
        mTvProductTitle = mBinding.tvProductTitle;
        mTvProductIntegral = mBinding.tvProductIntegral;
        mTvCouponDetailCategory = mBinding.tvCouponDetailCategory;
        mBtnExchangeCoupon = mBinding.btnExchangeCoupon;

        rmb = getString(R.string.rmb);
        universal = getString(R.string.user_coupon_act_item_coupon_universal);
        categoryDesc = getStringArray(R.array.exchange_coupon_act_category_desc);
        couponCategory = getStringArray(R.array.user_coupon_act_item_category);

        // 设置标题栏
        mGradientNavigationBar.setTitle(R.string.exchange_coupon_act_title);
        setProgressText(ResourcesUtils.getString(R.string.progress_text_requesting));
        // 兑换
        addDisposable(RxView.clicks(mBtnExchangeCoupon)
                .throttleFirst(DURATION, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // throttleFirst passes the first tap and drops further taps for DURATION
                    // seconds, so a double tap sends one exchange request.
                    LogUtils.i(mCoupon.getUseDest());
                    mPresenter.requestExchangeCoupon(userId, mCoupon.getAmount(), mCoupon
                            .getRestrictAmount(), mCoupon.getUseDest(), mCoupon.getUseCategory());
                }));
    }

    @Override
    public void initData() {
        userId = getIntent().getLongExtra("UserId", 0);
        if (getIntent().getParcelableExtra("Coupon") != null) {
            // The amount is shown after the rmb prefix, and only that prefix gets the smaller
            // fs_px_20 size. The restrict amount is formatted with one decimal, so 100 becomes
            // "100.0" in the {code} slot.
            mCoupon = ParcelUtils.unwrap(getIntent().getParcelableExtra("Coupon"));
            // 拼接并展示优惠券面额
            mTvCouponAmount.setText(rmb + mCoupon.getAmount());
            // 设置 ACSpannableTextView 中特定文字大小
            mTvCouponAmount.setSpanStringSize(rmb, Math.round(ResourcesUtils.getDimension(R.dimen
                    .fs_px_20)), false);
            // 拼接并展示优惠券类型
            if (mCoupon.getUseCategory() - 1 < couponCategory.length) {
                // The check only guards the upper end of the index. For example, use category 2
                // with three entries reads index 1, which fills both the category label and the
                // {code} slot in the rule text.
                String category = couponCategory[mCoupon.getUseCategory() - 1];
                mTvCouponCategory.setText(universal + category);
                // 替换使用规则文字
                mTvCouponDetailCategory.setText(mTvCouponDetailCategory.getText().toString()
                        .replaceAll("\\{code\\}", categoryDesc[mCoupon.getUseCategory() - 1]));
            }
            // 拼接并展示满减门槛
            mTvCouponRestrictAmount.setText(ResourcesUtils.getString(R.string
                    .user_coupon_act_item_restrict_amount).replaceAll("\\{code\\}", String.format
                    ("%.1f", mCoupon.getRestrictAmount())));
            // 拼接并展示积分商品标题
            mTvProductTitle.setText(mCoupon.getAmount() + "元" + mTvCouponCategory.getText());
            // 拼接并展示积分商品积分
            String integralTitle = ResourcesUtils.getString(R.string.user_integral_act_title);
            // The product title above reuses the category label's current text, so it must come
            // after that label is set. The span call is given the same integral digits used here,
            // so only the number gets the red colour and larger size.
            mTvProductIntegral.setText(mCoupon.getIntegral() + " " + integralTitle);
            // 设置 ACSpannableTextView 中积分文字颜色、大小
            mTvProductIntegral.setSpanStringColorWithSize(String.valueOf(mCoupon.getIntegral()),
                    ResourcesUtils.getColor(R.color.colorMainLightRed), Math.round(ResourcesUtils.
                            getDimension(R.dimen.fs_px_22)), false);
        }
    }

    @Override
    public void onRequestExchangeCouponSuccess(UserModel serverData) {
        // 兑换成功，通知刷新用户积分
        ACToast.showSuccess(this, R.string.exchange_coupon_act_exchange_success, 0);
        // Posted under the key "ExchangeCouponActsuccess" with the integral from the server
        // response, for any RxBus subscriber listening for that key.
        RxEvent event = new RxEvent();
        event.putString("ExchangeCouponActsuccess", serverData.getIntegral());
        RxBus.getDefault().post(event);
    }
}
