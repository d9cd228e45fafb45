/*
 * Lets the user edit their nickname: the field is prefilled from the wrapped UserModel extra, and
 * the navigation bar's right button sends the new text to the presenter. On success the updated
 * user is posted on the RxBus and the page closes after a success toast.
 */
package com.rensafen.aider.modules.profile.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.rensafen.aider.R;
import com.rensafen.aider.base.activity.ProgressStateActivity;
import com.rensafen.aider.base.view.BaseView;
import com.rensafen.aider.contract.profile.UserNicknameContract;
import com.rensafen.aider.databinding.ActivityUserNicknameBinding;
import com.rensafen.aider.model.profile.UserModel;
import com.rensafen.aider.other.extension.components.ACEditText;
import com.rensafen.aider.other.rx.RxBus;
import com.rensafen.aider.other.rx.RxEvent;
import com.rensafen.aider.other.utils.ParcelUtils;
import com.rensafen.aider.other.utils.ResourcesUtils;
import com.rensafen.aider.presenter.profile.UserNicknamePresenter;
import com.rensafen.aider.widgets.toast.ACToast;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

/**
 * 修改用户昵称页面
 *
 */
public class UserNicknameActivity extends ProgressStateActivity<ActivityUserNicknameBinding, UserNicknamePresenter> implements UserNicknameContract.View {

    public ACEditText mEtNickname;

    /**
     * 用户信息
     */
    private UserModel mUser;

    @Override
    public ActivityUserNicknameBinding viewBinding() {
        return ActivityUserNicknameBinding.inflate(getLayoutInflater());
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
    public void injectComponet() {
        getActivityComponet().inject(this);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        mEtNickname = mBinding.etNickname;

        mNavigationBar.setTitle(R.string.user_nickname_act_title);

        // The navigation bar's right button is restyled as the OK button, with dark gray text at
        // 16 sp.
        Button rightButton = mNavigationBar.getRightButton();
        rightButton.setText(R.string.button_ok_text);
        rightButton.setTextColor(ResourcesUtils.getColor(R.color.colorTextDarkGray));
        rightButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        mEtNickname.requestFocus();

        // Clicks are throttled for DURATION seconds, and an empty field shows a toast instead of a
        // request. TextUtils.isEmpty rejects only zero-length text, so a nickname of spaces is
        // sent.
        addDisposable(RxView.clicks(rightButton)
                .throttleFirst(DURATION, TimeUnit.SECONDS)
                .subscribe(obj -> {
                    if (TextUtils.isEmpty(mEtNickname.getText())) {
                        ACToast.show(this, ResourcesUtils.getString(R.string.user_nickname_act_input_empty),
                                0);
                    } else {
                        setProgressText(ResourcesUtils.getString(R.string.progress_text_requesting));
                        // Only the nickname text is passed; this page supplies no user id with the
                        // request.
                        mPresenter.requestModifyNickname(mEtNickname.getText().toString());
                    }
                }));

    }

    @Override
    public void initData() {
        // Without the UserModel extra, mUser stays null and the field stays empty.
        if (getIntent().getParcelableExtra("UserModel") != null) {
            mUser = ParcelUtils.unwrap(getIntent().getParcelableExtra("UserModel"));
            mEtNickname.setText(mUser.getNickname());
            // Puts the cursor at the end of the prefilled nickname, which must not be null here.
            mEtNickname.setSelection(mUser.getNickname().length());
        }
    }

    @Override
    public void onRequestModifyNicknameSuccess() {
        RxEvent event = new RxEvent();
        // mUser takes the nickname from the field as it is now, and is posted under the key
        // UserNicknameActSuccess.
        mUser.setNickname(mEtNickname.getText().toString());
        event.put("UserNicknameActSuccess", mUser);
        RxBus.getDefault().post(event);

        // The page closes only when the success toast reports that it is complete.
        ACToast.showSuccess(this, R.string.toast_update_success,
                0, new ACToast.OnCompleteListener() {
                    @Override
                    public void onComplete() {
                        popActivity();
                    }
                });
    }

}
