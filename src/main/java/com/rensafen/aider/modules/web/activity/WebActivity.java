/*
 * Hosts a full-screen WebView that shows a page chosen from Intent extras, with a title bar, a
 * back button and a refresh button that also serves as error recovery. initView looks up the views
 * and configures the WebView; initData needs those views, so it must run after initView. initData
 * reads the extras, resolves the URL and starts the load. Navigation, page-finished and
 * JavaScript-bridge steps go through overridable methods. A load error brings up an error view
 * until refresh hides it, and leaving the screen clears the WebView cache and all cookies.
 */
package com.rensafen.aider.modules.web.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.rensafen.aider.R;
import com.rensafen.aider.base.activity.ProgressStateActivity;
import com.rensafen.aider.base.view.BaseView;
import com.rensafen.aider.contract.web.WebContract;
import com.rensafen.aider.databinding.ActivityWebBinding;
import com.rensafen.aider.modules.web.enumerate.WebPage;
import com.rensafen.aider.network.apis.BaseApi;
import com.rensafen.aider.network.http.HttpConfig;
import com.rensafen.aider.other.extension.components.ProgressWebView;
import com.rensafen.aider.other.utils.ResourcesUtils;
import com.rensafen.aider.other.utils.StatusBar;
import com.rensafen.aider.presenter.web.WebPresenter;
import com.rensafen.aider.widgets.view.StateErrorView;

/**
 * Serves both as the contract view for WebPresenter and as the click listener of the back and
 * refresh buttons, which onClick tells apart by view id.
 */
public class WebActivity extends ProgressStateActivity<ActivityWebBinding, WebPresenter> implements WebContract.View, View.OnClickListener {
    /**
     * Read by initSetting; when true, pages are laid out on a wide viewport and zoomed out to fit
     * the view width.
     */
    private boolean isScaleToShowAll = true;

    /**
     * This flag and the next are passed to the zoom settings in initSetting, so changing them
     * after that call has no effect.
     */
    private boolean isSupportZoom = true;

    private boolean isSupportZoomControls = true;

    public ProgressWebView mWebView;

    public View mRlNavBar;

    public ImageButton mIbtnBack;

    public TextView mTvTitle;

    public Button mBtnRight;

    public StateErrorView mErrorView;

    /**
     * Set by the error callback and cleared by the refresh button, so it marks an error view that
     * has been shown and not yet dismissed.
     */
    public boolean loadingError;

    private String url;

    private WebPage webPage;

    /**
     * Cleared in initData for agreement, privacy-policy and merchant pages; while it is false,
     * long presses on the WebView are consumed.
     */
    private boolean isUserInteractive = true;

    @Override
    public ActivityWebBinding viewBinding() {
        return ActivityWebBinding.inflate(getLayoutInflater());
    }

    @Override
    public void injectComponet() {
        getActivityComponet().inject(this);
    }

    @Override
    public BaseView.AnimationType loadingType() {
        return BaseView.AnimationType.LOADMORE;
    }

    @Override
    public BaseView.ProgressStyle progressStyle() {
        return BaseView.ProgressStyle.ActivityIndicator;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reapplied on every resume, not only in initView, so the status bar look comes back after
        // another screen has changed it.
        setStatusBarDrawable(R.drawable.nav_bar_gradient_service_detail, StatusBar.Mode.DARK);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setStatusBarDrawable(R.drawable.nav_bar_gradient_service_detail, StatusBar.Mode.DARK);
        mWebView = mBinding.webView;
        mRlNavBar = findViewById(R.id.nav_bar_gradient);
        mIbtnBack = (ImageButton) findViewById(R.id.ibtn_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mBtnRight = (Button) findViewById(R.id.btn_right);
        mErrorView = (StateErrorView) findViewById(R.id.v_state_error);
        Drawable drawable = ResourcesUtils.getDrawable(R.mipmap.ic_web_refresh);
        // setCompoundDrawables draws a drawable at its current bounds, so without this call the
        // refresh icon would have empty bounds and not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mBtnRight.setCompoundDrawables(null, null, drawable, null);
        mWebView.setHorizontalScrollBarEnabled(true);//水平滚动条
        mWebView.setVerticalScrollBarEnabled(true);//垂直滚动条

        // Settings come before the client and the JavaScript hook, so all three are in place
        // before initData issues the first load.
        initSetting();
        initWebViewClient();
        addJavascriptInterface();
    }

    @Override
    public void initData() {
        mTvTitle.setText(getIntent().getStringExtra("Title"));
        mIbtnBack.setOnClickListener(this);
        mBtnRight.setOnClickListener(this);
        // The back arrow on the gradient bar is enabled only when the caller sets WebCanback and
        // the bar exists.
        if (getIntent().getBooleanExtra("WebCanback", false) && mGradientNavigationBar != null) {
            mGradientNavigationBar.setDisplayHomeAsUpEnabled(true); //显示返回按钮
        }

        if (getIntent().getSerializableExtra("WebPage") != null) {
            this.webPage = (WebPage) getIntent().getSerializableExtra("WebPage");
        }

        // An explicit WebUrl extra always wins; the WebPage kind supplies a URL only when this is
        // empty or absent.
        url = getIntent().getStringExtra("WebUrl");

        if (TextUtils.isEmpty(url)) {
            if (webPage != null) {
                // Example: with no WebUrl and WebPage AGREEMENT, url becomes BaseApi.WebAgreement.
                // MERCHANT_SETTLED has no case, so for that page the URL must come from WebUrl.
                switch (webPage) {
                    case WEBSITE:
                        url = BaseApi.website;
                        break;
                    case AGREEMENT:
                        url = BaseApi.WebAgreement;
                        break;
                    case PRIVACY_POLICY:
                        url = BaseApi.WebPrivacyPolicy;
                        break;
                }
            }
        }

        // Because && binds tighter than ||, this is true exactly when webPage is AGREEMENT,
        // PRIVACY_POLICY or MERCHANT_SETTLED, whatever the URL source; a null webPage fails every
        // test.
        if (webPage != null && webPage == WebPage.AGREEMENT
                || webPage == WebPage.PRIVACY_POLICY
                || webPage == WebPage.MERCHANT_SETTLED) {
            isUserInteractive = false;
        }

        // Returning true consumes the long press, so the WebView's own long-press handling, such
        // as text selection, does not start; returning false lets it run.
        mWebView.setOnLongClickListener(view -> !isUserInteractive);

        mWebView.loadUrl(url);
    }

    public void initSetting() {
        WebSettings settings = mWebView.getSettings();

        settings.setUseWideViewPort(true);//用于设置webView有关实现方案   W:设置此属性，可任意比例缩放,下面的才有作用
        settings.setJavaScriptEnabled(true);//设置WebView是否支持javascript, 默认是false

        // Every load bypasses the cache, so each visit and each refresh fetches the page from the
        // network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setSupportZoom(isSupportZoom);//支持缩放
        settings.setBuiltInZoomControls(isSupportZoomControls);
        // Pinch zoom stays available through the built-in controls, while their on-screen zoom
        // buttons are hidden.
        settings.setDisplayZoomControls(false);

        //启用应用缓存
        settings.setAppCacheEnabled(true);
        settings.setAllowFileAccess(false); // Disable File System
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setDefaultTextEncodingName("UTF-8");//设置编码格式
        //定位
        settings.setGeolocationEnabled(true);
        settings.setGeolocationDatabasePath("");

        //设置DOM storage API
        settings.setDomStorageEnabled(true);

        // A wide viewport plus overview mode lays the page out at its viewport width and then
        // zooms out until it fits the WebView; SINGLE_COLUMN also narrows content to the view
        // width.
        if (isScaleToShowAll) {
            settings.setUseWideViewPort(true);//将图片调整到适合WebView的大小
            settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//适应内容大小
        }
        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);//滚动条在WebView外侧显示
    }

    public void initWebViewClient() {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link the page follows is routed through the overridable loadUrl hook;
                // returning true tells the WebView the navigation is handled, so it does not load
                // the URL itself.
                loadUrl(url, view);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Forwards to the activity's own onPageFinished hook after the default handling.
                WebActivity.this.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                loadingError = true;
                mErrorView.setImage(R.mipmap.ic_web_error);
                // The numeric code is shown in string form. The detail text is looked up with the
                // code minus 10, so errorCode -2 is looked up as -12.
                mErrorView.setText(errorCode + "");
                mErrorView.setDetailText(HttpConfig.getInstance().errorCodeDescription(errorCode - 10));
                mErrorView.setButtonVisibility(false);
                // The error view stays visible until the refresh button hides it.
                mErrorView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Empty hook, run from initView after the WebView is configured, where a subclass can register
     * JavaScript bridges before the first load.
     */
    public void addJavascriptInterface() {

    }

    /**
     * Default target of shouldOverrideUrlLoading; it keeps navigation inside the same WebView, and
     * a subclass can override it to intercept links.
     */
    public void loadUrl(String url, WebView webView) {
        webView.loadUrl(url);
    }

    /**
     * Empty hook called from the client's onPageFinished with the finished URL.
     */
    public void onPageFinished(WebView webView, String url) {
    }

    @Override
    public void onDestroy() {
        // Passing true also deletes the cache's disk files, not only the in-memory cache.
        mWebView.clearCache(true);
        CookieSyncManager.createInstance(mContext);
        // CookieManager is shared by every WebView in the process, so this wipes the cookies of
        // all web content in the app, not just this screen.
        CookieManager.getInstance().removeAllCookie();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.ibtn_back:
                this.popActivity();
                break;
            case R.id.btn_right:
                // Refresh resets the error state and reloads the current page, so it also works as
                // a retry after a failed load.
                loadingError = false;
                mErrorView.setVisibility(View.GONE);
                mWebView.reload();
                break;
        }
    }
}
