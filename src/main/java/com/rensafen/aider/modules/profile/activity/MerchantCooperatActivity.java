/*
 * Web page screen built on WebActivity with a white navigation bar and a native bottom bar holding
 * one button. The bottom bar is added over the content while hidden. onPageFinished shows it when
 * the page loaded without error. The button opens the app named by bidder_package_name if it is
 * installed. Otherwise it opens an app-store intent, and if none resolves it shows an alert asking
 * the user to search the store by hand.
 */
package com.rensafen.aider.modules.profile.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.rensafen.aider.R;
import com.rensafen.aider.modules.web.activity.WebActivity;
import com.rensafen.aider.other.common.Constants;
import com.rensafen.aider.other.utils.AppUtils;
import com.rensafen.aider.other.utils.DisplayUtils;
import com.rensafen.aider.other.utils.ResourcesUtils;
import com.rensafen.aider.other.utils.StatusBar;
import com.rensafen.aider.widgets.dialog.ACAlertDialog;

// 商家入驻
public class MerchantCooperatActivity extends WebActivity {

    /**
     * Kept so onPageFinished can show the bar that addBottomView built.
     */
    private View mBottomView;
    public String bidderPackageName;

    @Override
    public void initView(@Nullable Bundle bundle) {
        super.initView(bundle);

        // Also set again in onResume, so the light-mode white status bar is reapplied on every
        // return to this screen, not only at creation.
        setStatusBarDrawable(R.drawable.bg_nav_bar_white, StatusBar.Mode.LIGHT);

        bidderPackageName = getString(R.string.bidder_package_name);

        mWebView.setHorizontalScrollBarEnabled(true);
        mWebView.setVerticalScrollBarEnabled(true);

        initSetting();
        initWebViewClient();
        addJavascriptInterface();

        mRlNavBar.setBackgroundColor(ResourcesUtils.getColor(R.color.white));
        mTvTitle.setTextColor(ResourcesUtils.getColor(R.color.colorTextBlack));
        Drawable drawable = ResourcesUtils.getDrawable(R.mipmap.ic_web_refresh_black);
        // setCompoundDrawables draws a drawable with its current bounds, so without this call the
        // refresh icon would have empty bounds and not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mBtnRight.setCompoundDrawables(null, null, drawable, null);
        mIbtnBack.setImageDrawable(ResourcesUtils.getDrawable(R.drawable.btn_nav_back));

        addBottomView();
    }

    @Override
    public void onResume() {
        super.onResume();
        setStatusBarDrawable(R.drawable.bg_nav_bar_white, StatusBar.Mode.LIGHT);
    }

    // 添加原始底部按钮
    private void addBottomView() {
        // Resource dimensions are floats and are rounded to whole pixels for the layout params and
        // position below.
        int btnHeight = Math.round(ResourcesUtils.getDimension(R.dimen.qb_px_45));
        int btnMarginTop = Math.round(ResourcesUtils.getDimension(R.dimen.qb_px_10));
        int btnMarginLR = Math.round(ResourcesUtils.getDimension(R.dimen.qb_px_15));

        LinearLayout bottomView = new LinearLayout(mContext);
        bottomView.setBackgroundColor(ResourcesUtils.getColor(R.color.white));
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Button btn = new Button(mContext);
        LinearLayout.LayoutParams btnLayoutParams = new LinearLayout.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, btnHeight);
        btnLayoutParams.setMargins(btnMarginLR, btnMarginTop, btnMarginLR, btnMarginTop);
        btn.setText("申请入驻");
        btn.setBackground(ResourcesUtils.getDrawable(R.drawable.btn_main_blue_fillet_selector));
        btn.setLayoutParams(btnLayoutParams);
        // Clearing the minimums lets btnHeight alone set the button's height, instead of the
        // Button's default minimum size.
        btn.setMinHeight(0);
        btn.setMinWidth(0);
        btn.setTextColor(ResourcesUtils.getColor(R.color.white));
        btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // setStateListAnimator exists only from API 21, hence the version guard; passing null
        // drops the default press elevation animation.
        if (Constants.IS_GT_5_0) {
            btn.setStateListAnimator(null);
        }
        bottomView.addView(btn);
        // Places the bar at the bottom of the screen by subtracting the button height and both
        // vertical margins. For example, a 1920 px screen, a 135 px button and 30 px margins give
        // y = 1920 - 195 = 1725.
        bottomView.setY(DisplayUtils.getScreenHeightPx() - (btnHeight + btnMarginTop * 2));
        bottomView.setVisibility(View.GONE);
        mBottomView = bottomView;
        // addContentView layers the bar on top of the existing content instead of replacing it.
        addContentView(bottomView, layoutParams);

        btn.setOnClickListener(v -> {
            if (AppUtils.isInstalled(mContext, bidderPackageName)) {
                Intent launchIntent = getPackageManager().getLaunchIntentForPackage
                        (bidderPackageName);
                // FLAG_ACTIVITY_NEW_TASK starts the other app in its own task rather than on top
                // of this one.
                launchIntent.setPackage(null);
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(launchIntent);
            } else {
                // When the lookup returns null, no store intent is available and the alert below
                // is shown instead.
                Intent intent = AppUtils.queryMarketIntent(mContext, bidderPackageName);
                if (intent != null) {
                    startActivity(intent);
                } else {
                    ACAlertDialog dialog = new ACAlertDialog(mContext);
                    dialog.showAlert("提示", "无法打开应用商店下载，请您手动打开手机上的应用商店搜索 “整车” 进行下载。");
                }
            }
        });
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The bar appears only after a page finishes without a loading error; nothing here hides
        // it again.
        if (!loadingError)
            mBottomView.setVisibility(View.VISIBLE);
    }
}
