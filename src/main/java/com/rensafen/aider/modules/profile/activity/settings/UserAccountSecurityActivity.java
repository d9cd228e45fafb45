/*
 * Shows account-security settings for a user passed in the intent. initData masks and shows the
 * mobile number and whether a login password is set. The rows open the change-mobile screen, the
 * password screen in set or update mode, or the Flutter account-destroy route. A broadcast
 * receiver updates the shown number after a successful rebind. mUser is set once in initData and
 * shared by the click handler and the receiver. The receiver is registered in initView and
 * unregistered in onDestroy, so those two calls must stay paired.
 */
package com.rensafen.aider.modules.profile.activity.settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.rensafen.aider.R;
import com.rensafen.aider.base.activity.BaseActivity;
import com.rensafen.aider.databinding.ActivityUserAccountSecurityBinding;
import com.rensafen.aider.flutter.activity.AppFlutterActivity;
import com.rensafen.aider.flutter.enumerate.FlutterChannelName;
import com.rensafen.aider.flutter.model.FlutterChannel;
import com.rensafen.aider.flutter.model.arguments.FlutterAccountDestroyModel;
import com.rensafen.aider.model.profile.UserModel;
import com.rensafen.aider.modules.profile.enumerate.UserSetupLoginPasswordType;
import com.rensafen.aider.other.utils.ParcelUtils;
import com.rensafen.aider.other.utils.RegularUtils;

public class UserAccountSecurityActivity extends BaseActivity<ActivityUserAccountSecurityBinding> {

    public TextView mTvBindingMobile, mTvLoginPwd;
    public String title;
    /**
     * Set only when the intent carries a "UserModel" extra. onClick and the receiver read it with
     * no null check.
     */
    private UserModel mUser;
    private String mobile;

    @Override
    public ActivityUserAccountSecurityBinding viewBinding() {
        return ActivityUserAccountSecurityBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        this.mTvBindingMobile = this.mBinding.tvBindingMobile;
        this.mTvLoginPwd = this.mBinding.tvLoginPwd;

        this.title = getString(R.string.user_account_security_title);
        this.mNavigationBar.setTitle(this.title);

        IntentFilter filter = new IntentFilter();
        filter.addAction("UserChangeBindingMobileActBindSuccess");

        // From API 33 the call takes an export flag. RECEIVER_NOT_EXPORTED stops other apps'
        // broadcasts from reaching this receiver. Older versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.registerReceiver(this.mBroadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            this.registerReceiver(this.mBroadcastReceiver, filter);
        }

        this.mBinding.rlChangeBinding.setOnClickListener(this::onClick);
        this.mBinding.rlLoginPwd.setOnClickListener(this::onClick);
        this.mBinding.rlAccountDestroy.setOnClickListener(this::onClick);
    }

    @Override
    public void initData() {
        if (this.getIntent().getParcelableExtra("UserModel") != null) {
            this.mUser = ParcelUtils.unwrap(this.getIntent().getParcelableExtra("UserModel"));

            // The masked copy, with "*" as the mask character, is only displayed. The raw number
            // stays in mUser and is passed to the change-binding screen and the Flutter route.
            String mobile = RegularUtils.mobileNumberSecrecy(this.mUser.getMobile(), "*");

            this.mTvBindingMobile.setText(mobile);

            // A value of 1 means a password exists. Any other value shows the "not set" text.
            if (this.mUser.getHasPassword() == 1) {
                this.mTvLoginPwd.setText(R.string.user_account_login_pwd_been_set);
            } else {
                this.mTvLoginPwd.setText(R.string.user_account_login_pwd_not_set);
            }
        }
    }

    public void onClick(View view) {
        Intent intent;

        switch (view.getId()) {
            case R.id.rl_change_binding: {
                intent = new Intent(this.mContext, UserChangeBindingMobileActivity.class);
                intent.putExtra("Mobile", this.mUser.getMobile());
                break;
            }
            case R.id.rl_login_pwd: {
                intent = new Intent(this.mContext, UserSetupLoginPasswordActivity.class);

                // The same flag decides the mode: UPDATE when it is 1, otherwise SETUP.
                if (this.mUser.getHasPassword() == 1) {
                    intent.putExtra("UserSetupLoginPasswordType", UserSetupLoginPasswordType.UPDATE);
                } else {
                    intent.putExtra("UserSetupLoginPasswordType", UserSetupLoginPasswordType.SETUP);
                }
                break;
            }
            case R.id.rl_account_destroy: {
                intent = new Intent(this.mContext, AppFlutterActivity.class);
                // The route picks the Flutter page. The channel carries the user id and the raw
                // mobile number to it.
                intent.putExtra("route", "/account_destroy");

                FlutterAccountDestroyModel arguments = new FlutterAccountDestroyModel();
                arguments.setUserId(this.mUser.getId());
                arguments.setMobile(this.mUser.getMobile());
                intent.putExtra("channel", new FlutterChannel(FlutterChannelName.accountDestroy, arguments));
                break;
            }
            // Any other id behaves exactly like the login-password row.
            default: {
                intent = new Intent(this.mContext, UserSetupLoginPasswordActivity.class);
                if (this.mUser.getHasPassword() == 1) {
                    intent.putExtra("UserSetupLoginPasswordType", UserSetupLoginPasswordType.UPDATE);
                } else {
                    intent.putExtra("UserSetupLoginPasswordType", UserSetupLoginPasswordType.SETUP);
                }
                break;
            }
        }
        this.pushActivity(intent);
    }

    /**
     * Handles the "UserChangeBindingMobileActBindSuccess" action. It stores the new raw number in
     * mUser so a later change-binding click passes it on, then shows it masked.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String mobile = intent.getStringExtra("Mobile");
            mUser.setMobile(mobile);

            String encryptMobile = new String(RegularUtils.mobileNumberSecrecy(mobile, "*"));
            mTvBindingMobile.setText(encryptMobile);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();

        // This undoes the registration from initView. Without it the receiver would stay
        // registered after this activity is gone.
        this.unregisterReceiver(this.mBroadcastReceiver);
    }
}
