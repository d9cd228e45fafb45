/*
 * Shows the user's points balance, a daily sign-in button and a two-column grid of coupons, each
 * opening an exchange screen. The user arrives as a wrapped UserModel intent extra; initData fills
 * the balance and sign-in state from it and asks the presenter for coupon data. Sign-in and coupon
 * exchange come back through presenter callbacks that update mUser and the balance, and a
 * successful sign-in is also posted on the RxBus.
 */
package com.rensafen.aider.modules.profile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.aider.R;
import com.rensafen.aider.base.activity.ProgressStateActivity;
import com.rensafen.aider.base.view.BaseView;
import com.rensafen.aider.contract.profile.UserIntegralContract;
import com.rensafen.aider.databinding.ActivityUserIntegralBinding;
import com.rensafen.aider.model.local.ExchangeCouponItemBean;
import com.rensafen.aider.model.profile.UserModel;
import com.rensafen.aider.modules.profile.adapter.UserIntegralAdapter;
import com.rensafen.aider.other.common.listener.recyclerview.RecyclerOnItemClickListener;
import com.rensafen.aider.other.extension.GridSpacingItemDecoration;
import com.rensafen.aider.other.rx.RxBus;
import com.rensafen.aider.other.rx.RxEvent;
import com.rensafen.aider.other.utils.DateUtils;
import com.rensafen.aider.other.utils.ParcelUtils;
import com.rensafen.aider.other.utils.ResourcesUtils;
import com.rensafen.aider.other.utils.StatusBar;
import com.rensafen.aider.presenter.profile.UserIntegralPresenter;

import java.util.List;

/**
 * @Description 个人积分
 */
public class UserIntegralActivity extends ProgressStateActivity<ActivityUserIntegralBinding, UserIntegralPresenter> implements UserIntegralContract.View {

    public TextView mTvIntegral;

    public Button mBtnSignIn;

    public TextView mTvSignInDay;

    public RecyclerView mRvGrid;

    public TextView mTvEmptyText;


    public String checkedIn;
    public String signInDays;

    /**
     * 签到成功对话框
     */
    private View signInView;
    /**
     * signInView is inflated once in initView and reused for every sign-in dialog; this is the
     * text inside it that shows the reward.
     */
    private TextView tvSignInIntegral;

    /**
     * 页面适配器
     */
    private UserIntegralAdapter mAdapter;

    /**
     * 用户信息
     */
    private UserModel mUser;

    /**
     * 页面数据
     */
    private List<ExchangeCouponItemBean> exchangeCouponItems;

    @Override
    public ActivityUserIntegralBinding viewBinding() {
        return ActivityUserIntegralBinding.inflate(getLayoutInflater());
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
        setStatusBarDrawable(R.drawable.nav_bar_gradient_service_detail, StatusBar.Mode.DARK);

        mTvIntegral = mBinding.tvIntegral;

        mBtnSignIn = mBinding.btnSignIn;

        mTvSignInDay = mBinding.tvSignInDay;

        mRvGrid = findViewById(R.id.rv_grid);

        mTvEmptyText = mBinding.tvEmptyText;

        checkedIn = getString(R.string.user_integral_act_checked_in);
        signInDays = getString(R.string.user_integral_act_sign_in_days);

        mGradientNavigationBar.setTitle(R.string.user_integral_act_title);

        setProgressText(ResourcesUtils.getString(R.string.progress_text_requesting));

        // Two columns; nested scrolling is off and fixed size is not assumed, since the item count
        // changes once coupon data arrives.
        mRvGrid.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRvGrid.addItemDecoration(new GridSpacingItemDecoration(2, 1, 1, false));
        mRvGrid.setNestedScrollingEnabled(false);
        mRvGrid.setHasFixedSize(false);
        // exchangeCouponItems is still null here; the data comes later through
        // onLoadExchangeCouponDataSuccess.
        mAdapter = new UserIntegralAdapter(exchangeCouponItems);
        mRvGrid.setAdapter(mAdapter);

        signInView = View.inflate(mContext, R.layout.dialog_user_integral_sign_in_success, null);
        tvSignInIntegral = signInView.findViewById(R.id.tv_sign_in_integral);

        // The handler reads mUser, which initData sets only when the UserModel extra is present.
        mBtnSignIn.setOnClickListener(view -> mPresenter.requestDailySignIn(mUser.getId()));

        mRvGrid.addOnItemTouchListener(new RecyclerOnItemClickListener(mRvGrid) {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, ExchangeCouponActivity.class);
                intent.putExtra("UserId", mUser.getId());
                // The coupon is picked from exchangeCouponItems by the tapped position and wrapped
                // by ParcelUtils for the intent.
                intent.putExtra("Coupon", ParcelUtils.wrap(exchangeCouponItems.get(position)));
                pushActivity(intent);
            }
        });

    }

    @Override
    public void initData() {
        // The result comes back through onLoadExchangeCouponDataSuccess or
        // onLoadExchangeCouponDataFail.
        mPresenter.loadExchangeCouponData(this);

        if (getIntent().getParcelableExtra("UserModel") != null) {

            mUser = ParcelUtils.unwrap(getIntent().getParcelableExtra("UserModel"));

            // A null or empty integral is shown as 0.
            if (TextUtils.isEmpty(mUser.getIntegral())) {
                mTvIntegral.setText("0");
            } else {
                mTvIntegral.setText(mUser.getIntegral());
            }

            if (!TextUtils.isEmpty(mUser.getSignInDate())) {
                // The stored sign-in date is parsed by the app's DateUtils and checked with
                // Android's DateUtils.isToday; if it is today the button is locked with the
                // checked-in text, otherwise the day count is hidden.
                if (android.text.format.DateUtils.isToday(DateUtils.parseFullTime(mUser.getSignInDate()))) {
                    mBtnSignIn.setEnabled(false);
                    mBtnSignIn.setText(checkedIn);
                    mTvSignInDay.setVisibility(View.VISIBLE);
                } else {
                    mTvSignInDay.setVisibility(View.GONE);
                }

                // Every {code} in the template is replaced by the day count; the braces are
                // escaped because replaceAll takes a regex. For 5 days, {code} becomes 5. The text
                // is set even when the view is hidden.
                mTvSignInDay.setText(signInDays.replaceAll("\\{code\\}", String.valueOf(mUser.getSignInDays())));
            } else {
                mTvSignInDay.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onLoadExchangeCouponDataSuccess(List<ExchangeCouponItemBean> items) {
        exchangeCouponItems = items;
        mAdapter.setDataSet(items);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadExchangeCouponDataFail() {
        mRvGrid.setVisibility(View.GONE);
        mTvEmptyText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRequestDailySignInSuccess(UserModel userModel) {
        // The button is locked and the day count taken from the returned model; mUser is then
        // replaced by that model so later reads see the new balance.
        mBtnSignIn.setEnabled(false);
        mBtnSignIn.setText(checkedIn);
        mTvSignInDay.setText(signInDays.replaceAll("\\{code\\}", String.valueOf(userModel.getSignInDays())));
        mTvSignInDay.setVisibility(View.VISIBLE);

        mUser = userModel;
        // The dialog shows "+" followed by getRewardIntegral() and is dismissed 2000 ms later by a
        // Handler on the current thread's looper.
        tvSignInIntegral.setText("+" + mUser.getRewardIntegral());
        mDialog.showView(signInView);
        new Handler().postDelayed(() -> mDialog.dismiss(), 2000);

        mTvIntegral.setText(mUser.getIntegral());

        // Listeners on the RxBus get the updated user under the key UserIntegralActSignInSuccess.
        RxEvent event = new RxEvent();
        event.put("UserIntegralActSignInSuccess", mUser);
        RxBus.getDefault().post(event);
    }

    @Override
    public void onExchangeCouponSuccessNotification(String integral) {
        // The balance string from the exchange is written to mUser as well as to the screen, so
        // the two stay in step.
        mUser.setIntegral(integral);
        mTvIntegral.setText(integral);
    }

}
