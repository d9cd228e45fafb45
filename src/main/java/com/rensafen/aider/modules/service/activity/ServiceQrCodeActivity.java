/*
 * Shows a service code and its QR image from the "QrCode" intent extra. An empty code shows only
 * the error tip. A code that starts with "-" is shown as used: the text drops the dash, the status
 * is hidden, and the QR is drawn gray on white. Any other code shows the waiting-for-service
 * status and a default QR. The QR bitmap is built in onWindowFocusChanged because the image view
 * has its laid-out size only then.
 */
package com.rensafen.aider.modules.service.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.rensafen.aider.R;
import com.rensafen.aider.base.activity.BaseActivity;
import com.rensafen.aider.databinding.ActivityServiceQrCodeBinding;
import com.rensafen.aider.other.utils.ResourcesUtils;
import com.rensafen.aider.other.utils.ZXingQRCodeUtil;

/**
 * Desc: 服务码
 */
public class ServiceQrCodeActivity extends BaseActivity<ActivityServiceQrCodeBinding> {

    public AppCompatTextView mTvCode;
    public AppCompatTextView mTvStatus;
    public AppCompatImageView mIvQrCode;
    public AppCompatTextView mTvTips;
    public AppCompatTextView mTvErrorTips;

    private String qrCode;
    public String code;

    @Override
    public ActivityServiceQrCodeBinding viewBinding() {
        return ActivityServiceQrCodeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        mTvCode = mBinding.tvCode;
        mTvStatus = mBinding.tvStatus;
        mIvQrCode = mBinding.ivQrCode;
        mTvTips = mBinding.tvTips;
        mTvErrorTips = mBinding.tvErrTips;
        code = getString(R.string.code);

        mNavigationBar.setTitle(R.string.service_qr_code_act_title);
    }

    @Override
    public void initData() {

        qrCode = getIntent().getStringExtra("QrCode");
        if (TextUtils.isEmpty(qrCode)) {
            mTvErrorTips.setVisibility(View.VISIBLE);
        } else if (qrCode.startsWith("-")) {
            // substring(1) removes the leading dash from the shown text, so "-1234" appears as
            // "1234". The code resource text acts as a regex pattern in replaceAll.
            mTvCode.setText(ResourcesUtils.getString(R.string.service_qr_code_act_code).replaceAll(code, qrCode.substring(1)));
            mTvStatus.setVisibility(View.GONE);
            mTvTips.setText(ResourcesUtils.getString(R.string.service_qr_code_act_tips_used));
            mTvTips.setTextColor(ResourcesUtils.getColor(R.color.colorTextBlack));
        } else {
            mTvStatus.setText(ResourcesUtils.getString(R.string.service_fgm_order_status_wait_service));
            mTvCode.setText(ResourcesUtils.getString(R.string.service_qr_code_act_code).replaceAll(code, qrCode));
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // The bitmap is rebuilt at the view's current width and height on every focus change,
        // gained or lost. The string passed to the encoder keeps any leading dash.
        if (!TextUtils.isEmpty(qrCode)) {
            Bitmap bitmap = qrCode.startsWith("-") ? ZXingQRCodeUtil.createQRCode(qrCode, mIvQrCode.getWidth(), mIvQrCode.getHeight(), ResourcesUtils.getColor(R.color.colorTextGrayPressed), Color.WHITE)
                    : ZXingQRCodeUtil.createQRCode(qrCode, mIvQrCode.getWidth(), mIvQrCode.getHeight());
            mIvQrCode.setImageBitmap(bitmap);
        }
    }

}
