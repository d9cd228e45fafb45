/*
 * Shows a panel offering bid-price or fixed-price publishing; tapping either card, its icon or its
 * title opens PublishServiceActivity with the incoming extras plus a ServiceType entry, then
 * finishes this screen. initView sets the titles and icons and wires the clicks, and initData
 * slides the panel in. Leaving by the dismiss button or Back finishes with no transition
 * animation. Both exit paths also call mApplication.removeActivity(this).
 */
package com.rensafen.aider.modules.publish.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;

import com.rensafen.aider.R;
import com.rensafen.aider.base.activity.BaseActivity;
import com.rensafen.aider.databinding.ActivityPublishBinding;
import com.rensafen.aider.modules.publish.enumerate.PublishServiceType;
import com.rensafen.aider.other.utils.StatusBar;

/**
 * 首页（+）按钮打开的发布入口：选择“竞价”或“一口价”后进入 PublishServiceActivity，
 * MainActivity 传来的车牌归属地、默认车辆、用户 ID 原样转交
 */
public class PublishActivity extends BaseActivity<ActivityPublishBinding> {

    @Override
    public ActivityPublishBinding viewBinding() {
        return ActivityPublishBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        hideSupportActionBar();
        setStatusBarColor(R.color.white, StatusBar.Mode.LIGHT);

        mBinding.tvBidTitle.setText(R.string.home_publish_bid_price);
        mBinding.tvPricingTitle.setText(R.string.home_publish_fix_price);
        mBinding.ivBid.setImageResource(R.mipmap.ic_bid_order_selected);
        mBinding.ivPricing.setImageResource(R.mipmap.ic_order_item);

        // One listener per service type is shared by the container, icon and title, so a tap on
        // any of the three starts the same type.
        View.OnClickListener bidClick = v -> startPublishService(PublishServiceType.BidPrice);
        View.OnClickListener pricingClick = v -> startPublishService(PublishServiceType.FixedPrice);
        mBinding.clBid.setOnClickListener(bidClick);
        mBinding.ivBid.setOnClickListener(bidClick);
        mBinding.tvBidTitle.setOnClickListener(bidClick);
        mBinding.clPricing.setOnClickListener(pricingClick);
        mBinding.ivPricing.setOnClickListener(pricingClick);
        mBinding.tvPricingTitle.setOnClickListener(pricingClick);
        mBinding.btnDismiss.setOnClickListener(v -> dismiss());
    }

    @Override
    public void initData() {
        // The entrance animation runs on the whole panel, not on the individual cards.
        mBinding.llPublish.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.act_slide_in_bottom));
    }

    /**
     * 进入发布表单，本界面随之关闭（表单返回时回到首页）
     */
    private void startPublishService(PublishServiceType serviceType) {
        // Extras are copied before ServiceType is put, so any ServiceType already in the incoming
        // extras is overwritten by the chosen type.
        Intent intent = new Intent(mContext, PublishServiceActivity.class);
        // getExtras() is null when the launching intent had no extras, and then only ServiceType
        // is sent.
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        intent.putExtra("ServiceType", serviceType);
        pushActivity(intent);
        finish();
        mApplication.removeActivity(this);
    }

    private void dismiss() {
        finish();
        // overridePendingTransition must follow finish() directly to replace the exit animation;
        // both the enter and exit sides use act_publish_no_anim.
        overridePendingTransition(R.anim.act_publish_no_anim, R.anim.act_publish_no_anim);
        mApplication.removeActivity(this);
    }

    @Override
    public void onBackPressed() {
        dismiss();
    }
}
