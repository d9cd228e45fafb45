/*
 * Collects a four-digit SMS code for the mobile number passed in the launching intent, one digit
 * per EditText, and asks the presenter to verify it once the fourth box receives a digit. Focus
 * moves forward as each box fills and backward on delete key presses, so normally only the current
 * box is focusable, and showNumberSoftInput finds that box by checking focusability in order. The
 * send button asks the presenter for a new code and is kept disabled by a countdown timer, which
 * also starts as soon as a non-empty mobile arrives. A global layout listener estimates the
 * keyboard height to show or hide a button that reopens the numeric keyboard. Verification success
 * posts an RxBus event and closes the screen, while any failure shows the error text in the tip
 * view.
 */
package com.rensafen.aider.modules.publish.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.rensafen.aider.R;
import com.rensafen.aider.base.activity.ProgressStateActivity;
import com.rensafen.aider.base.view.BaseView;
import com.rensafen.aider.contract.home.PublishServiceSmsCodeContract;
import com.rensafen.aider.databinding.ActivityPublishServiceSmsCodeBinding;
import com.rensafen.aider.other.rx.RxBus;
import com.rensafen.aider.other.rx.RxEvent;
import com.rensafen.aider.other.utils.CountDownTimerUtil;
import com.rensafen.aider.other.utils.StatusBar;
import com.rensafen.aider.presenter.publish.PublishServiceSmsCodePresenter;
import com.rensafen.aider.widgets.toast.ACToast;

public class PublishServiceSmsCodeActivity extends ProgressStateActivity<ActivityPublishServiceSmsCodeBinding, PublishServiceSmsCodePresenter>
        implements PublishServiceSmsCodeContract.View {

    /**
     * Made visible when the fourth digit is entered or when the keyboard area is under 200 px, and
     * hidden for a larger keyboard; tapping it reopens the numeric keyboard.
     */
    public Button mBtnInput;
    public EditText mEtOne, mEtTwo, mEtThree, mEtFour;
    public TextView mTvErrorTips;

    public Button mBtnSendSmsCode;
    public TextView mTvSubtitle;

    /**
     * countDownUnit holds a "{second}" placeholder that is replaced on every tick; mobileNull is
     * the tip shown when no mobile is passed in.
     */
    public String countDownUnit, mobileNull, progressTextRequesting;
    private ViewGroup rootLayout;
    /**
     * Makes attachKeyboardListeners add the layout listener only once, and tells onDestroy whether
     * rootLayout was set and must be unhooked.
     */
    private boolean keyboardListenersAttached = false;

    /**
     * Read from the "Mobile" intent extra in initData and passed unchanged to both presenter
     * requests.
     */
    private String mobile;
    private boolean isBeenSendSms;
    private CountDownTimerUtil mCountDownTimerUtil;
    /**
     * Timer length read from the count_down_second integer resource and handed to
     * CountDownTimerUtil.
     */
    public int countDownSecond;
    private boolean isCountDowning = false;

    @Override
    public ActivityPublishServiceSmsCodeBinding viewBinding() {
        return ActivityPublishServiceSmsCodeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void injectComponet() { getActivityComponet().inject(this); }

    @Override
    public BaseView.AnimationType loadingType() {
        return BaseView.AnimationType.PROGRESS;
    }

    @Override
    public BaseView.ProgressStyle progressStyle() {
        return BaseView.ProgressStyle.ActivityIndicator;
    }

    @Override
    public BaseView.StateType getState() {
        return BaseView.StateType.NONE;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        this.setStatusBarColor(R.color.white, StatusBar.Mode.LIGHT);

        mBtnInput = mBinding.btnInput;
        mEtOne = mBinding.etOne;
        mEtTwo = mBinding.etTwo;
        mEtThree = mBinding.etThree;
        mEtFour = mBinding.etFour;
        mTvErrorTips = mBinding.tvErrTips;
        mBtnSendSmsCode = mBinding.btnSendSmsCode;
        mTvSubtitle = mBinding.tvSubtitle;

        countDownSecond = getInteger(R.integer.count_down_second);
        countDownUnit = getString(R.string.public_service_sms_code_act_send_sms_code_seconed);

        mobileNull = getString(R.string.public_service_sms_code_act_mobile_null);

        progressTextRequesting = getString(R.string.progress_text_requesting);

        mNavigationBar.showShadow(false);

        // Sets the label used by the progress indicators that are shown later while requests run.
        setProgressText(progressTextRequesting);
        // Entry starts in the first box, and the text watchers added below move focus on from
        // there.
        setEditTextFocus(mEtOne, true);

        this.addEditTextTouchListener();
        this.attachKeyboardListeners();
        this.addButtonClickListener();
    }

    @Override
    public void initData() {

        // The mobile must arrive as the "Mobile" string extra. If it is null or empty, the tip is
        // shown and the send button is disabled, so no code can be requested. Otherwise "{code}"
        // in the subtitle is replaced by the number, so "sent to {code}" with mobile 123 becomes
        // "sent to 123", and the resend countdown starts at once with no toast.
        this.mobile = getIntent().getStringExtra("Mobile");
        if(TextUtils.isEmpty(this.mobile)) {
            this.mTvErrorTips.setText(this.mobileNull);
            this.mTvErrorTips.setVisibility(View.VISIBLE);
            this.mBtnSendSmsCode.setEnabled(false);
        } else {
            this.mTvSubtitle.setText(this.mTvSubtitle.getText().toString().replaceAll("\\{code\\}", this.mobile));
            this.showCountDownTimer(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reopens the numeric keyboard every time the screen comes back to the foreground.
        this.showNumberSoftInput();
    }

    /**
     * Picks the first box that is still focusable, which setEditTextFocus leaves as the one
     * waiting for a digit. If none of the first three boxes is focusable, as after all four are
     * filled, it falls back to the fourth. The input type is set to numeric before the keyboard is
     * shown so that it opens in number mode.
     */
    private void showNumberSoftInput() {

        if(mEtOne.isFocusable()) {
            mEtOne.setInputType(InputType.TYPE_CLASS_NUMBER);
            this.showSoftInput(mEtOne);
        }
        else if(mEtTwo.isFocusable()) {
            mEtTwo.setInputType(InputType.TYPE_CLASS_NUMBER);
            this.showSoftInput(mEtTwo);
        }
        else if(mEtThree.isFocusable()) {
            mEtThree.setInputType(InputType.TYPE_CLASS_NUMBER);
            this.showSoftInput(mEtThree);
        }
        else {
            mEtFour.setInputType(InputType.TYPE_CLASS_NUMBER);
            this.showSoftInput(mEtFour);
        }
    }

    private void addEditTextTouchListener() {

        // As soon as a box holds any text, its watcher locks that box and focuses the next one.
        // When a box is cleared to length 0, these watchers do nothing, because moving back is
        // handled in onKeyDown.
        mEtOne.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length() > 0) {
                    setEditTextFocus(mEtOne, false);
                    setEditTextFocus(mEtTwo, true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEtTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length() > 0) {
                    setEditTextFocus(mEtTwo, false);
                    setEditTextFocus(mEtThree, true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEtThree.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length() > 0) {
                    setEditTextFocus(mEtThree, false);
                    setEditTextFocus(mEtFour, true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEtFour.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // On the last digit the keyboard is hidden, the box is locked, and the reopen
                // button and progress indicator are shown. The code is then the four box texts
                // joined in order, so "1", "2", "3", "4" becomes "1234".
                if(s.length() > 0) {

                    hideSoftInput(mEtFour);
                    setEditTextFocus(mEtFour, false);
                    mBtnInput.setVisibility(View.VISIBLE);
                    showProgressIndicator(progressTheme(), progressStyle());

                    String num1 = mEtOne.getText().toString();
                    String num2 = mEtTwo.getText().toString();
                    String num3 = mEtThree.getText().toString();
                    String num4 = mEtFour.getText().toString();

                    mPresenter.requestVerifySmsCode(mobile, num1 + num2 + num3 + num4);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Focusable, focusable in touch mode and the cursor are switched together so that a box that
     * is not current cannot be tapped into. requestFocus or clearFocus then moves the real focus
     * to match.
     */
    private void setEditTextFocus(EditText editText, boolean isFocus){
        editText.setFocusable(isFocus);
        editText.setFocusableInTouchMode(isFocus);
        editText.setCursorVisible(isFocus);

        if(isFocus) {
            editText.requestFocus();
        } else {
            editText.clearFocus();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Delete clears the last non-empty box, scanning from the fourth back to the first,
        // unfocuses the box after it and refocuses the cleared one. For example, with "1", "2",
        // "", "" the second box is cleared, the third unfocused and the second focused. If all
        // boxes are empty nothing changes. Every key still reaches super.
        if(keyCode == KeyEvent.KEYCODE_DEL) {

            if(!TextUtils.isEmpty(mEtFour.getText())) {
                mEtFour.setText("");
                setEditTextFocus(mEtFour, true);
            }
            else if(!TextUtils.isEmpty(mEtThree.getText())) {
                mEtThree.setText("");
                setEditTextFocus(mEtFour, false);
                setEditTextFocus(mEtThree, true);
            }
            else if(!TextUtils.isEmpty(mEtTwo.getText())) {
                mEtTwo.setText("");
                setEditTextFocus(mEtThree, false);
                setEditTextFocus(mEtTwo, true);
            }
            else if(!TextUtils.isEmpty(mEtOne.getText())) {
                mEtOne.setText("");
                setEditTextFocus(mEtTwo, false);
                setEditTextFocus(mEtOne, true);
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    // Treats a root/content height difference beyond the content top as the soft keyboard being shown
    public ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        public void onGlobalLayout() {
            // The window root height minus the root layout height gives heightDiff, and taking
            // away the content top leaves the keyboard height. For example, a root of 2000, a
            // layout of 1100 and a content top of 80 give a heightDiff of 900 and a keyboard of
            // 820.
            int heightDiff = rootLayout.getRootView().getHeight() - rootLayout.getHeight();
            int contentViewTop = getWindow().findViewById(android.R.id.content).getTop();

            LocalBroadcastManager.getInstance(PublishServiceSmsCodeActivity.this);
            if(heightDiff <= contentViewTop){
                onHideKeyboard();
            }else {
                int keyboardHeight = heightDiff - contentViewTop;
                onShowKeyboard(keyboardHeight);
            }
        }    };

    public void onHideKeyboard(){}
    /**
     * A keyboard shorter than 200 px shows the reopen button, and a taller one hides it, so 820
     * gives GONE and 150 gives VISIBLE. onHideKeyboard does nothing, so the button keeps its last
     * state.
     */
    public void onShowKeyboard(int keyboardHeight){

        if(keyboardHeight < 200) {
            mBtnInput.setVisibility(View.VISIBLE);
        } else {
            mBtnInput.setVisibility(View.GONE);
        }
    }

    /**
     * Must run after the content view is set, because it looks up R.id.rootLayout; initView calls
     * it last among the setup steps.
     */
    public void attachKeyboardListeners() {
        if (keyboardListenersAttached) {
            return;
        }
        rootLayout = (ViewGroup) findViewById(R.id.rootLayout);
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
        keyboardListenersAttached = true;
    }

    public void showSoftInput(EditText editText) {

        InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            // Flag 0 asks for a plain show; nothing happens if the input method service is
            // unavailable.
            inputManager.showSoftInput(editText, 0);
        }
    }

    public void hideSoftInput(EditText editText) {

        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only while an input method is active, using the box's window token.
        if (imm != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    private void addButtonClickListener() {

        this.mBtnInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNumberSoftInput();
            }
        });

        this.mBtnSendSmsCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown restarts only in the success callback, so a failed request leaves
                // the button enabled for another try.
                showProgressIndicator(progressTheme(), BaseView.ProgressStyle.ActivityIndicator);
                mPresenter.requestPublishServiceSmsCode(mobile);
            }
        });
    }

    /**
     * Disables the send button and starts a new timer each call, dropping the previous reference.
     * Each tick replaces "{second}" in countDownUnit, so a "{second}s" template at 45 shows "45s".
     * When the timer finishes, the original label is restored and the button re-enabled.
     */
    public void showCountDownTimer(boolean isShowToast) {

        isBeenSendSms = true;

        mBtnSendSmsCode.setEnabled(false);

        mCountDownTimerUtil = new CountDownTimerUtil(countDownSecond){
            @Override
            public void onTick(long second) {
                mBtnSendSmsCode.setText(countDownUnit.replaceAll("\\{second\\}", String.valueOf(second)));
            }

            @Override
            public void onFinish() {

                // 销毁计时器
                mCountDownTimerUtil.cancel();
                mCountDownTimerUtil = null;

                mBtnSendSmsCode.setText(getString(R.string.login_verify_code_btn_text));
                mBtnSendSmsCode.setEnabled(true);

                isCountDowning = false;
            }
        }.start();

        isCountDowning = true;

        // Both callers in this class pass false, so no success toast is shown from them.
        if(isShowToast) {
            ACToast.showSuccess(mContext, getString(R.string.send_sms_code_success), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onRequestVerifySmsCodeSuccess() {

        // Closes the progress indicator, then posts an RxEvent carrying the boolean
        // "PublishServiceSmsCodeActSuccess" set to true for any RxBus subscriber, and pops this
        // screen.
        dismissProgressIndicator();

        RxEvent event = new RxEvent();
        event.putBoolean("PublishServiceSmsCodeActSuccess", true);
        RxBus.getDefault().post(event);
        popActivity();
    }

    @Override
    public void onRequestVerifySmsCodeFail(int errorType, String error) {
        // Shows the server's error in the tip view; the digits already entered stay in their
        // boxes.
        dismissProgressIndicator();
        this.mTvErrorTips.setText(error);
        this.mTvErrorTips.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRequestPublishServiceSmsCodeSuccess() {

        // A new code was sent, so the resend countdown starts again without a toast.
        dismissProgressIndicator();

        this.showCountDownTimer(false);
    }

    @Override
    public void onRequestPublishServiceSmsCodeError(int errorType, String error) {

        dismissProgressIndicator();

        this.mTvErrorTips.setText(error);
        this.mTvErrorTips.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {

        // Removes the layout listener only if it was added, since rootLayout is unset otherwise.
        if(keyboardListenersAttached) {
            rootLayout.getViewTreeObserver().removeGlobalOnLayoutListener(keyboardLayoutListener);
        }

        // Cancels a running timer so that its callbacks do not update the button after the screen
        // is gone.
        if(mCountDownTimerUtil != null && mCountDownTimerUtil.isCountDowning()) {
            mCountDownTimerUtil.cancel();
        }

        super.onDestroy();
    }
}
