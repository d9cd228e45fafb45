/*
 * Shows how many people were invited and how many points were earned. Both values come from fields
 * that start at zero, and nothing here changes them. Each label's layout text holds a {code}
 * placeholder, which is replaced with the number. The same digits are then given their own colour
 * and size.
 */
package com.rensafen.aider.modules.profile.activity;

import android.os.Bundle;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.rensafen.aider.R;
import com.rensafen.aider.base.activity.BaseActivity;
import com.rensafen.aider.databinding.ActivityInvitationRewardBinding;
import com.rensafen.aider.other.extension.components.ACSpannableTextView;
import com.rensafen.aider.other.utils.ResourcesUtils;

public class InvitationRewardActivity extends BaseActivity<ActivityInvitationRewardBinding> {

    public Button mBtnShareInvite;
    public ACSpannableTextView mTvInviteTotalPeople;
    public ACSpannableTextView mTvInviteTotalIntegral;

    private Long userId;

    public String title;

    /**
     * These starting values fill both labels. With 0, "{code}" becomes "0", and that "0" is then
     * styled.
     */
    private int initTotalPeople = 0;
    private int initTotalIntegral = 0;

    @Override
    public ActivityInvitationRewardBinding viewBinding(){
        return ActivityInvitationRewardBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(@Nullable Bundle bundle) {
        title = getString(R.string.invitation_reward_act_title);

        mBtnShareInvite = mBinding.btnShareInvite;
        mTvInviteTotalPeople = mBinding.tvInviteTotalPeople;
        mTvInviteTotalIntegral = mBinding.tvInviteTotalIntegral;

        mNavigationBar.setTitle(title);
    }

    @Override
    public void initData() {
        // Read from the "UserId" extra, or 0 when the extra is missing.
        userId = getIntent().getLongExtra("UserId", 0);

        // The braces are escaped because replaceAll takes a regex, and an unescaped "{" is a
        // quantifier there.
        mTvInviteTotalPeople.setText(mTvInviteTotalPeople.getText().toString().replaceAll("\\{code\\}", String.valueOf(initTotalPeople)));
        mTvInviteTotalPeople.setSpanStringColorWithSize(String.valueOf(initTotalPeople), ResourcesUtils
                .getColor(R.color.colorMainBlue), Math.round(ResourcesUtils.getDimension(R.dimen.fs_px_17)), false);
        mTvInviteTotalIntegral.setText(mTvInviteTotalIntegral.getText().toString().replaceAll("\\{code\\}", String.valueOf(initTotalIntegral)));
        mTvInviteTotalIntegral.setSpanStringColorWithSize(String.valueOf(initTotalIntegral), ResourcesUtils.getColor(R.color
                .colorMainLightRed), Math.round(ResourcesUtils.getDimension(R.dimen.fs_px_15)), false);
    }
}
