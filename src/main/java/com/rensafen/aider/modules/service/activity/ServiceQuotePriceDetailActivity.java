/*
 * Shows the price breakdown of a shop's quote for an order, with a settlement bar showing the
 * discounted and original totals. initData reads the order and the shop id from the intent and
 * asks the injected presenter for the quote. The presenter's success callback stores the result,
 * builds the list adapter, and fills and reveals the list and the bar. The navigation bar's right
 * button opens a description screen and passes the quote's explanation once it has loaded.
 */
package com.rensafen.aider.modules.service.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.aider.R;
import com.rensafen.aider.base.activity.ProgressStateActivity;
import com.rensafen.aider.base.view.BaseView;
import com.rensafen.aider.contract.service.ServiceQuotePriceDetailContract;
import com.rensafen.aider.databinding.ActivityServiceQuotePriceDetailBinding;
import com.rensafen.aider.model.service.OrderFormItemModel;
import com.rensafen.aider.model.service.OrderFormModel;
import com.rensafen.aider.model.service.OrderFormQuotePriceModel;
import com.rensafen.aider.modules.service.adapter.ServiceQuotePriceDetailAdapter;
import com.rensafen.aider.modules.service.enumerate.ServiceType;
import com.rensafen.aider.other.extension.components.ACSpannableTextView;
import com.rensafen.aider.other.utils.ParcelUtils;
import com.rensafen.aider.other.utils.ResourcesUtils;
import com.rensafen.aider.presenter.service.ServiceQuotePriceDetailPresenter;

/**
 * Desc: 报价详情
 */
public class ServiceQuotePriceDetailActivity extends ProgressStateActivity<ActivityServiceQuotePriceDetailBinding, ServiceQuotePriceDetailPresenter> implements ServiceQuotePriceDetailContract.View {

    public RecyclerView mRvList;
    public ViewGroup mVgSettlementBar;
    public String rmb;
    public ACSpannableTextView mTvDiscountTotalPrice;
    public ACSpannableTextView mTvTotalPrice;

    private ServiceQuotePriceDetailAdapter mAdapter;
    private Long bidShopId;
    private OrderFormModel orderForm;
    private OrderFormQuotePriceModel mData;

    @Override
    public ActivityServiceQuotePriceDetailBinding viewBinding() {
        return ActivityServiceQuotePriceDetailBinding.inflate(getLayoutInflater());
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
        return BaseView.ProgressStyle.Wave;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        mRvList = findViewById(R.id.rv_list);
        mVgSettlementBar = mBinding.llSettlementBar;
        mTvDiscountTotalPrice = mBinding.tvDiscountTotalPrice;
        mTvTotalPrice = mBinding.tvTotalPrice;
        rmb = getString(R.string.rmb);

        mNavigationBar.setTitle(R.string.service_detail_act_btn_price_detail);
        Button rightButton = mNavigationBar.getRightButton();
        rightButton.setText(R.string.service_quote_price_check_act_description);
        rightButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.round(ResourcesUtils.getDimension(R.dimen.fs_px_16)));
        rightButton.setTextColor(ResourcesUtils.getColor(R.color.colorMainBlue));
        // mData stays null until the quote request succeeds, so a tap before then opens the
        // description screen without the Explanation extra.
        rightButton.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, ServiceQuotePriceDetailDescActivity.class);
            if (mData != null) {
                intent.putExtra("Explanation", mData.getExplanation());
            }
            pushActivity(intent);
        });

        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            orderForm = ParcelUtils.unwrap(getIntent().getParcelableExtra(OrderFormModel.class.getSimpleName()));
            // A missing BidShopId extra defaults to 0, and that value is still sent to the
            // presenter.
            bidShopId = getIntent().getLongExtra("BidShopId", 0);
            mPresenter.requestOrderQuotePriceDetail(bidShopId, orderForm.getId());
        }
    }

    @Override
    public void onRequestOrderQuotePriceDetailSuccess(OrderFormQuotePriceModel data) {

        mData = data;

        // An order type of "1" selects the Bidding layout, and any other value selects Pricing.
        ServiceType serviceType = orderForm.getOrderType().equals("1") ? ServiceType.Bidding : ServiceType.Pricing;
        // The adapter is labelled with the service category of the first order item, so the order
        // needs at least one item.
        mAdapter = new ServiceQuotePriceDetailAdapter(serviceType, data, ((OrderFormItemModel) orderForm.getOrderFormItems().get(0)).getServCategory());
        mRvList.setAdapter(mAdapter);
        mRvList.setVisibility(View.VISIBLE);

        // One size, fs_px_12 rounded to whole pixels, is used to shrink the rmb prefix on both
        // price labels.
        int size = Math.round(ResourcesUtils.getDimension(R.dimen.fs_px_12));
        // The main price shows the discounted total when one exists and falls back to the full
        // total otherwise. For example, a discounted price of "80" with a total of "100" shows rmb
        // plus "80" here and rmb plus "100" struck through below.
        if (!TextUtils.isEmpty(data.getDiscountedTotalPrice())) {
            mTvDiscountTotalPrice.setText(rmb + data.getDiscountedTotalPrice());
        } else {
            mTvDiscountTotalPrice.setText(rmb + data.getTotalPrice());
        }
        mTvTotalPrice.setText(rmb + data.getTotalPrice());
        mTvDiscountTotalPrice.setSpanStringSize(rmb, size, false);
        mTvTotalPrice.setSpanStringSize(rmb, size, false);
        // setFlags replaces every paint flag with the strike-through flag, which clears
        // anti-aliasing. The next line turns anti-aliasing back on.
        mTvTotalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mTvTotalPrice.getPaint().setAntiAlias(true);
        mVgSettlementBar.setVisibility(View.VISIBLE);

    }
}
