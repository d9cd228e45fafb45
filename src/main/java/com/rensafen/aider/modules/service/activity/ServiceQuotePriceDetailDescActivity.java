/*
 * Shows an explanation text passed in the launching Intent, or an empty-state label when there is
 * none. initView caches the binding's views and sets the navigation bar title and shadow. initData
 * relies on those cached views and decides which of the two views becomes visible.
 */
package com.rensafen.aider.modules.service.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.rensafen.aider.R;
import com.rensafen.aider.base.activity.BaseActivity;
import com.rensafen.aider.databinding.ActivityServiceQuotePriceDetailDescBinding;

public class ServiceQuotePriceDetailDescActivity
    extends BaseActivity<ActivityServiceQuotePriceDetailDescBinding> {

  /**
   * Cached from the binding in initView. Null until then, so initData must run after it.
   */
  public ScrollView mScrollView;
  public TextView mTvOrderItemDesc;
  public TextView mTvEmptyText;

  @Override
  public ActivityServiceQuotePriceDetailDescBinding viewBinding() {
    return ActivityServiceQuotePriceDetailDescBinding.inflate(getLayoutInflater());
  }

  @Override
  public void initView(@Nullable Bundle savedInstanceState) {

    mScrollView = mBinding.scrollView;
    mTvOrderItemDesc = mBinding.tvOrderItemDesc;
    mTvEmptyText = mBinding.tvEmptyText;
    mNavigationBar.setTitle(R.string.service_quote_price_detail_desc_act_title);
    mNavigationBar.showShadow(true);
  }

  @Override
  public void initData() {

    // Only a missing extra selects the empty label. An empty string still shows the scroll view,
    // with blank text.
    if (getIntent().getStringExtra("Explanation") != null) {

      String explanation = getIntent().getStringExtra("Explanation");
      mTvOrderItemDesc.setText(explanation);
      mScrollView.setVisibility(View.VISIBLE);
    } else {
      mTvEmptyText.setVisibility(View.VISIBLE);
    }
  }
}
