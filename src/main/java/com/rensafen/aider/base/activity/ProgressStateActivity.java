/*
 * Switches the area inside the layout view with id view_content between loading, content, error,
 * empty and location states, and records the visible one in currentState. onViewCreated prepares
 * the loading mechanism chosen by loadingType() or animationType: an inline spinner view, a
 * frame-animation image, or a SmartRefreshLayout with pull-to-refresh and load-more listeners.
 * Each state method returns early if that state is already current, inflates its layout into
 * viewContent once, calls hideCurrentView to undo the previous state, then records the new state.
 * The progress-indicator and login-indicator styles show in the inherited mDialog instead and set
 * the state to NONE. Subclasses supply loadingType and may override the hooks for refresh,
 * load-more, reload clicks, and empty or error text and images.
 */
package com.rensafen.aider.base.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;
import com.rensafen.aider.base.presenter.BasePresenter;
import com.rensafen.aider.base.view.BaseView;
import com.rensafen.aider.modules.signin.login.LoginActivity;
import com.rensafen.aider.other.utils.ResourcesUtils;
import com.rensafen.aider.widgets.progress.ACActivityIndicator;
import com.rensafen.aider.widgets.progress.ProgressImageView;
import com.rensafen.aider.widgets.progress.ProgressKitView;
import com.rensafen.aider.widgets.toast.ACToast;
import com.rensafen.aider.widgets.view.ACLoadMoreFooter;
import com.rensafen.aider.widgets.view.ACRefreshHeader;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.sprite.Sprite;
import com.github.ybq.android.spinkit.style.Circle;
import com.github.ybq.android.spinkit.style.FadingCircle;
import com.github.ybq.android.spinkit.style.RotatingCircle;
import com.github.ybq.android.spinkit.style.Wave;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * VB and T are handed on to PresenterActivity; a subclass must implement loadingType, and its
 * layout must contain a ViewGroup with id view_content whose parent is also a ViewGroup.
 */
public abstract class ProgressStateActivity<VB extends ViewBinding, T extends BasePresenter>
        extends PresenterActivity<VB, T> implements BaseView {

    /**
     * 空View
     */
    public View viewStateEmpty;
    /**
     * 错误View
     */
    private View viewError;
    /**
     * State layouts are inflated as children of this container, so it holds the real content and
     * every state view side by side.
     */
    public ViewGroup viewContent;
    /**
     * These flags and isLcationViewAdded make each state layout inflate only once, although the
     * state methods may run many times.
     */
    private boolean isErrorViewAdded = false;
    private boolean isEmptyViewAdded = false;

    /**
     * Looked up again on every stateEmpty or stateError call, so they always point into the layout
     * inflated last.
     */
    private AppCompatTextView mEmptyTextView;
    private AppCompatButton mReloadButton;
    private AppCompatImageView mEmptyImageView;
    /**
     * 错误状态布局
     */
    private int mErrorResource = R.layout.view_state_error;

    /**
     * Set only when onViewCreated inflated the progress layout; stateLoading and hideCurrentView
     * dereference it together with pkLoading in PROGRESS mode.
     */
    private View viewLoading;
    public ProgressKitView pkLoading;
    private ViewGroup mParent;
    /**
     * Checked with OR against loadingType(), so either one can select a mode. The refresh
     * listeners switch it between REFRESH and LOADMORE, which tells hideCurrentView which finish
     * call to make.
     */
    public BaseView.AnimationType animationType;
    /**
     * Starting at EMPTY means a first stateEmpty call returns at its guard and inflates nothing;
     * another state has to be entered first.
     */
    private BaseView.StateType currentState = BaseView.StateType.EMPTY;

    public BaseView.SpinKitProgressTheme progressTheme;
    /**
     * True while a dialog indicator is up; showProgressIndicator and showLoginIndicator set it and
     * dismissProgressIndicator clears it.
     */
    public boolean isPopUpErrorDescription;
    public BaseView.ProgressStyle progressStyle;

    /**
     * Default label for the indicator view; showProgressIndicator(theme, style) reads it and a
     * non-empty label passed in overwrites it.
     */
    private String progressText;
    public SmartRefreshLayout mRefreshLayout;

    private View imageAnimation;
    public ProgressImageView ivLoading;

    private ACActivityIndicator activityIndicator;
    /**
     * isRefreshing and isLoading are set by the gesture listeners and cleared by finishRefresh and
     * finishLoadMore, so each finish call acts only after its gesture started.
     */
    private boolean isRefreshing;
    private boolean isLoading;
    public ViewGroup viewLocation;
    private AppCompatTextView mLocationTextView;
    private boolean isLcationViewAdded = false;

    @Override
    public void onViewCreated(@Nullable final Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        //根据状态选择需要显示的布局
        if (getState() == null || getState() == BaseView.StateType.NONE) return;
        if (loadingType() == AnimationType.PROGRESS || animationType == AnimationType.PROGRESS) {
            // The ActivityIndicator and Login styles show in the dialog, so no inline spinner is
            // inflated and pkLoading stays null.
            if (progressStyle() != ProgressStyle.ActivityIndicator && progressStyle() != ProgressStyle.Login) {
                inflateProgressLayout(R.layout.view_progress_kit);
                pkLoading = (ProgressKitView) viewLoading.findViewById(R.id.pk_loading);
                // Stopped right after inflation so the spinner animates only once stateLoading
                // starts it.
                pkLoading.stop();
            }
        } else if (loadingType() == AnimationType.REFRESH || animationType == AnimationType.REFRESH) {
            //得到smartRefresh
            findContentView();
            setRefreshLayoutHeaderAndFooter();
        } else if (loadingType() == AnimationType.FRAME || animationType == AnimationType.FRAME) {
            inflateImageAnimationLayout(R.layout.view_progress_images);
            ivLoading = (ProgressImageView) imageAnimation.findViewById(R.id.iv_loading);
            // Same idea as the spinner: the frame animation stays idle until stateLoading calls
            // start.
            ivLoading.stop();
        }
    }
    /**
     * Picks header and footer from either the progressStyle field or the progressStyle() override:
     * Basic gives the classic pair, and the other custom style gives ACRefreshHeader and
     * ACLoadMoreFooter tinted with refreshPrimaryColor(). Needs viewContent already found, and
     * calling it again replaces the header, footer and both listeners.
     */
    private void setRefreshLayoutHeaderAndFooter() {
        mRefreshLayout = this.viewContent.findViewById(R.id.refresh_layout);
        RefreshHeader refreshHeader = null;
        RefreshFooter refreshFooter = null;
        if (progressStyle == ProgressStyle.Basic || progressStyle() == ProgressStyle.Basic) {
            refreshHeader = new ClassicsHeader(mContext);
            refreshFooter = new ClassicsFooter(mContext);
        } else if (progressStyle == ProgressStyle.RensaFen || progressStyle() == ProgressStyle.RensaFen) {
            refreshHeader = new ACRefreshHeader(mContext);
            ((ACRefreshHeader) refreshHeader).setActivityIndicatorColor(refreshPrimaryColor());
            refreshFooter = new ACLoadMoreFooter(mContext);
            ((ACLoadMoreFooter) refreshFooter).setActivityIndicatorColor(refreshPrimaryColor());
        }
        // If progressStyle is neither Basic nor RensaFen, both header and footer are null here
        // and are passed to the layout as null.
        mRefreshLayout.setRefreshHeader(refreshHeader);
        // Allows load-more to trigger even when the list is too short to fill the screen.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        mRefreshLayout.setRefreshFooter(refreshFooter);
        //内容刷新时，不能操作
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setDisableContentWhenLoading(true);
        // The flag and animationType are set before the LOADING guard, so a refresh that starts
        // during another load is still ended by a later finishRefresh. Otherwise the previous
        // state view is hidden, the state becomes LOADING and the onRefresh hook runs.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            isRefreshing = true;
            animationType = AnimationType.REFRESH;
            if (currentState == StateType.LOADING) return;
            hideCurrentView();
            currentState = StateType.LOADING;
            ProgressStateActivity.this.onRefresh(refreshLayout);
        });
        // Unlike refresh, this does not call hideCurrentView, so the current list stays visible
        // while more items load below it.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            isLoading = true;
            animationType = AnimationType.LOADMORE;
            if (currentState == StateType.LOADING) return;
            currentState = StateType.LOADING;
            ProgressStateActivity.this.onLoadMore(refreshLayout);
        });
    }

    /**
     * Throws IllegalStateException when view_content is missing or its parent is not a ViewGroup;
     * it is called before any inflation into viewContent.
     */
    private void findContentView() {
        viewContent = findViewById(R.id.view_content);
        if (viewContent == null) {
            throw new IllegalStateException("The subclass of ProgressStateFragment must contain a View named 'view_content'.");
        }

        if (!(viewContent.getParent() instanceof ViewGroup)) {
            throw new IllegalStateException("view_content's ParentView should be a ViewGroup.");
        }

        mParent = (ViewGroup) viewContent.getParent();
    }

    /**
     * Inflating with viewContent as root attaches the progress layout as its child, and the null
     * check makes repeated calls no-ops.
     */
    private void inflateProgressLayout(int layoutResID) {
        findContentView();
        if (viewLoading == null) {
            View.inflate(mContext, layoutResID, viewContent);
            viewLoading = viewContent.findViewById(R.id.view_loading);
        }
    }

    private void inflateImageAnimationLayout(int layoutResID) {
        findContentView();
        if (imageAnimation == null) {
            View.inflate(mContext, layoutResID, viewContent);
            imageAnimation = viewContent.findViewById(R.id.image_loading);
        }
    }

    /**
     * 是否弹出错误提示
     */
    @Override
    public boolean isPopUpErrorDescription() {
        return isPopUpErrorDescription;
    }

    @Override
    public void stateLoading() {
        if (currentState == StateType.LOADING) return;
        hideCurrentView();
        currentState = StateType.LOADING;

        // In REFRESH or LOADMORE mode no branch below runs, so only the state changes to LOADING
        // and nothing is shown here.
        if (loadingType() == BaseView.AnimationType.PROGRESS || animationType == BaseView.AnimationType.PROGRESS) {
            if (progressStyle() != null || progressStyle != null) {
                if (progressStyle() == BaseView.ProgressStyle.ActivityIndicator || progressStyle == BaseView.ProgressStyle.ActivityIndicator) {
                    // Uses the override when it is non-null, else the field. With a null theme the
                    // dialog is transparent, and showProgressIndicator then sets the state to
                    // NONE, so it does not stay LOADING.
                    showProgressIndicator(null, progressStyle() == null ? progressStyle : progressStyle());
                } else if (progressStyle() == BaseView.ProgressStyle.Login || progressStyle == BaseView.ProgressStyle.Login) {
                    showLoginIndicator();
                } else {
                    viewLoading.setVisibility(View.VISIBLE);
                    pkLoading.setIndeterminateDrawable(getSprite(progressStyle() == null ? progressStyle : progressStyle()));
                    pkLoading.start();
                }
            } else {
                //默认配置
                viewLoading.setVisibility(View.VISIBLE);
                pkLoading.setIndeterminateDrawable(getSprite(ProgressStyle.Wave));
                pkLoading.start();
            }
        } else if (loadingType() == BaseView.AnimationType.FRAME || animationType == BaseView.AnimationType.FRAME) {
            imageAnimation.setVisibility(View.VISIBLE);
            ivLoading.start();
        }
    }

    @Override
    public void stateContent(boolean isNoMoreData) {
        //已加载完，不允许再次加载
        if (mRefreshLayout != null) mRefreshLayout.setNoMoreData(isNoMoreData);
        if (currentState == StateType.CONTENT) return;
        hideCurrentView();
        currentState = StateType.CONTENT;
        // Makes every child of viewContent visible except the empty and error layouts, then shows
        // the container itself.
        setViewContentVisibility(View.VISIBLE);
        viewContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void stateError(int errorCode, String errorMessage) {
        if (currentState == StateType.ERROR) return;

        //Inflate Error View
        if (!isErrorViewAdded) {
            isErrorViewAdded = true;
            View.inflate(mContext, mErrorResource, viewContent);
            viewError = viewContent.findViewById(R.id.view_error);
            if (viewError == null) {
                throw new IllegalStateException("A View should be named 'view_state_error' in ErrorLayoutResource.");
            }
        }

        hideCurrentView();

        currentState = StateType.ERROR;

        // Sets the icon and the reload button from the code before the text is filled in.
        handleErrorStateCode(errorCode, errorMessage);
        final TextView descTV = (AppCompatTextView) viewError.findViewById(R.id.view_error_tv_desc);
        mReloadButton = viewError.findViewById(R.id.view_error_btn_reload);

        // A non-empty errorText() override takes precedence over the message passed in.
        if (TextUtils.isEmpty(errorText())) {
            descTV.setText(errorMessage);
        } else {
            descTV.setText(errorText());
        }

        // For errorCode 1 this replaces the stateLoading listener that handleErrorStateCode has
        // just set, whenever the override returns a listener.
        if (onReloadClickListener() != null) mReloadButton.setOnClickListener(onReloadClickListener());

        viewError.setVisibility(View.VISIBLE);
        viewContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void stateEmpty() {
        if (currentState == StateType.EMPTY) return;

        //Inflate Empty View
        if (!isEmptyViewAdded) {
            isEmptyViewAdded = true;
            View.inflate(mContext, R.layout.view_state_empty, viewContent);
            viewStateEmpty = viewContent.findViewById(R.id.view_empty);
            if (viewStateEmpty == null) {
                throw new IllegalStateException("A View should be named 'view_empty' in EmptyLayoutResource.");
            }
        }

        hideCurrentView();

        currentState = StateType.EMPTY;

        mEmptyImageView = viewStateEmpty.findViewById(R.id.iv_icon_empty);
        mEmptyTextView = viewStateEmpty.findViewById(R.id.tv_empty_text);
        mReloadButton = viewStateEmpty.findViewById(R.id.btn_empty_reload);

        // The layout's own text stays unless the override returns non-empty text.
        if (!TextUtils.isEmpty(emptyText())) {
            mEmptyTextView.setText(emptyText());
        }

        // The icon is hidden or shown on every call, so an override that changes its answer is
        // honoured each time.
        mEmptyImageView.setVisibility(hiddenEmptyDrawable() ? View.GONE : View.VISIBLE);

        if (emptyDrawable() != null) {
            mEmptyImageView.setImageDrawable(emptyDrawable());
        }
        if (onReloadClickListener() != null) mReloadButton.setOnClickListener(onReloadClickListener());
        viewStateEmpty.setVisibility(View.VISIBLE);

    }

    /**
     * Not part of BaseView; it uses the same inflate-once, hide, then record steps as the other
     * state methods, with its own LOCATION state.
     */
    public void stateLocation(int errorCode, String errorMessage) {
        if (currentState == StateType.LOCATION) return;

        //Inflate Location View
        if (!isLcationViewAdded) {
            isLcationViewAdded = true;
            View.inflate(mContext, R.layout.view_state_lcation, viewContent);
            viewLocation = viewContent.findViewById(R.id.view_location);
            if (viewLocation == null) {
                throw new IllegalStateException("A View should be named 'view_location' in EmptyLayoutResource.");
            }
        }

        hideCurrentView();

        currentState = StateType.LOCATION;
        mLocationTextView = (AppCompatTextView) viewLocation.findViewById(R.id.view_location_tv_desc);
        // An empty message keeps the layout's default text.
        if (!TextUtils.isEmpty(errorMessage)) {
            mLocationTextView.setText(errorMessage);
        }

        // This code makes a tap anywhere on the location view open the system settings screen for
        // this app's package, in a new task.
        if (errorCode == 12) {//位置权限
            viewLocation.setOnClickListener((v) -> {
                Intent localIntent = new Intent();
                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The settings action with a package URI is used on API level 9 and above, and the
                // InstalledAppDetails activity on older levels.
                if (Build.VERSION.SDK_INT >= 9) {
                    //跳转到应用详情设置界面
                    localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                } else if (Build.VERSION.SDK_INT <= 8) {
                    localIntent.setAction(Intent.ACTION_VIEW);
                    localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                    localIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                }
                startActivity(localIntent);

            });
        } else {
            // Any other code wires the optional reload listener to the whole location view, not to
            // a button.
            if (onReloadClickListener() != null) viewLocation.setOnClickListener(onReloadClickListener());
        }
        viewLocation.setVisibility(View.VISIBLE);
    }

    @Override
    public BaseView.StateType getState() {
        return currentState;
    }

    /**
     * Code -6 uses errorDrawable() or a built-in icon, -2 a network icon, and 1 shows the reload
     * button wired to stateLoading. Other codes change nothing. Because the error layout is
     * inflated once, an icon or button state set by an earlier call stays until another code
     * changes it.
     */
    private void handleErrorStateCode(int errorCode, String errorMessage) {
        AppCompatImageView errorImageView = (AppCompatImageView) viewError.findViewById(R.id.view_error_iv_icon);
        switch (errorCode) {
            case -6: {//未登录
                if (errorDrawable() != null) {
                    errorImageView.setImageDrawable(errorDrawable());
                } else {
                    errorImageView.setImageResource(R.mipmap.ic_not_login);
                }
                break;
            }
            case -2: {//无网络连接
                errorImageView.setImageResource(R.drawable.svg_network_disconnected);
                break;
            }
            case 1: {
                AppCompatButton reloadBtn = (AppCompatButton) viewError.findViewById(R.id.view_error_btn_reload);
                reloadBtn.setOnClickListener(v -> stateLoading());
                reloadBtn.setVisibility(View.VISIBLE);
                break;
            }
            default:
                break;
        }
    }


    /**
     * Matches children by id and skips view_empty and view_error, so those two are shown and
     * hidden only by their state methods; a null container does nothing.
     */
    public void setViewContentVisibility(int visibility) {
        if (viewContent == null) return;
        for (int i = 0; i < viewContent.getChildCount(); ++i) {
            View child = viewContent.getChildAt(i);
            if (child.getId() == R.id.view_empty || child.getId() == R.id.view_error) continue;
            child.setVisibility(visibility);
        }
    }

    /**
     * Undoes only what the current state showed. NONE falls to default and hides nothing, so after
     * a dialog indicator the next state view simply appears.
     */
    private void hideCurrentView() {
        //隐藏上一个view
        switch (currentState) {
            case EMPTY:
                if (viewStateEmpty != null) viewStateEmpty.setVisibility(View.GONE);
                break;
            case CONTENT:
                // Leaving CONTENT never hides the content; in REFRESH or LOADMORE mode it is kept
                // visible explicitly.
                if (viewContent == null) break;
                if (animationType == BaseView.AnimationType.REFRESH || loadingType() == BaseView.AnimationType.REFRESH) {
                    viewContent.setVisibility(View.VISIBLE);
                } else if (animationType == BaseView.AnimationType.LOADMORE || loadingType() == BaseView.AnimationType.LOADMORE) {
                    viewContent.setVisibility(View.VISIBLE);
                }
                break;
            // The checks run in order REFRESH, LOADMORE, PROGRESS, FRAME. finishRefresh and
            // finishLoadMore act only if their flag was set by a gesture.
            case LOADING:
                if (animationType == BaseView.AnimationType.REFRESH || loadingType() == BaseView.AnimationType.REFRESH) { //刷新
                    finishRefresh();
                } else if (animationType == BaseView.AnimationType.LOADMORE || loadingType() == BaseView.AnimationType.LOADMORE) { //加载更多
                    finishLoadMore();
                } else if (animationType == BaseView.AnimationType.PROGRESS || loadingType() == BaseView.AnimationType.PROGRESS) {
                    pkLoading.stop();
                    viewLoading.setVisibility(View.GONE);
                } else if (animationType == BaseView.AnimationType.FRAME || loadingType() == BaseView.AnimationType.FRAME) {
                    ivLoading.stop();
                    imageAnimation.setVisibility(View.GONE);
                }
                break;
            case ERROR:
                if (viewError != null) viewError.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Must be called before the first stateError, since the error layout is inflated only once.
     */
    public void setErrorResource(int mErrorResource) {
        this.mErrorResource = mErrorResource;
    }

    /*----------------------------基础状态方法---------------------------*/


    @Override
    public void dismissDialog() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void showErrorResultDescription(String errorMessage) {
        ACToast.showError(mContext, errorMessage, 1);
    }

    @Override
    public void showProgressIndicator(SpinKitProgressTheme progressTheme, ProgressStyle progressStyle) {
        // Passes the stored progressText as the label.
        showProgressIndicator(progressTheme, progressStyle, getProgressText());
    }

    @Override
    public void showProgressIndicator(SpinKitProgressTheme progressTheme, ProgressStyle progressStyle, String pressText) {
        // Returns when both arguments are null or a dialog is already showing, so repeated calls
        // do not stack dialogs.
        if (progressTheme == null && progressStyle == null) return;
        if (mDialog.isShowing()) return;
        // NONE makes later state methods skip their early return and lets hideCurrentView hide
        // nothing.
        currentState = StateType.NONE;
        isPopUpErrorDescription = true;
        View progressView;
        if (progressStyle == ProgressStyle.ActivityIndicator) {
            activityIndicator = new ACActivityIndicator(mContext);
            if (!TextUtils.isEmpty(pressText)) {
                // Stored so changeProgressText and later calls reuse the same label.
                progressText = pressText;
                activityIndicator.setText(pressText);
            }
            progressView = activityIndicator;
        } else {
            SpinKitView spinKitView = (SpinKitView) LayoutInflater.from(mContext).inflate(R.layout.dialog_fading_circle_indeterminate, null);
            spinKitView.setIndeterminateDrawable(getSprite(progressStyle));
            progressView = spinKitView;
        }
        // A null theme gives a transparent dialog and DARK a dark one; any other theme value shows
        // no dialog.
        if (progressTheme == null) {
            mDialog.showTransparentProgressBar(progressView);
        } else {
            switch (progressTheme) {
                case DARK:
                    mDialog.showDarkProgressBar(progressView);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Leaves currentState at NONE; the next state method shows its view without hiding anything.
     */
    public void dismissProgressIndicator() {
        isPopUpErrorDescription = false;
        dismissDialog();
    }

    /**
     * Wave, FadingCircle and Circle map to their sprites, and every other style gives
     * RotatingCircle. A null style throws NullPointerException from the switch, so callers pass a
     * resolved style.
     */
    public Sprite getSprite(ProgressStyle progressStyle) {
        Sprite drawable;
        switch (progressStyle) {
            case Wave:
                drawable = new Wave();
                break;
            case FadingCircle:
                drawable = new FadingCircle();
                break;
            case Circle:
                drawable = new Circle();
                break;
            default:
                drawable = new RotatingCircle();
                break;
        }
        return drawable;
    }

    @Override
    public void showLoginIndicator() {
        // Does nothing while a dialog is showing; otherwise it behaves like showProgressIndicator,
        // with a fixed indicator layout.
        if (mDialog.isShowing()) return;
        currentState = StateType.NONE;
        isPopUpErrorDescription = true;
        mDialog.showIndicatorView(R.layout.view_avloading_indicator);
    }

    @Override
    public void showLogoutAlertDialog(String tips) {
        // Confirming the alert opens LoginActivity through presentActivity.
        mDialog.showAlert(tips, (DialogInterface dialogInterface, int i) -> presentActivity(LoginActivity.class));
    }

    @Override
    public SpinKitProgressTheme progressTheme() {
        return progressTheme;
    }

    /*----------------------------基础状态方法---------------------------*/
    /*----------------------------拓展状态方法---------------------------*/
    public void setAnimationType(AnimationType type) {
        animationType = type;
    }

    /**
     * The Login and ActivityIndicator styles set NONE, so called before onViewCreated they make it
     * skip inline setup. In refresh mode the header and footer are rebuilt, which needs
     * viewContent already found.
     */
    public void setProgressStyle(BaseView.ProgressStyle progressStyle) {
        this.progressStyle = progressStyle;
        if (progressStyle == ProgressStyle.Login || progressStyle == ProgressStyle.ActivityIndicator) {
            currentState = StateType.NONE;
        }
        if (animationType == AnimationType.REFRESH || loadingType() == AnimationType.REFRESH) {
            setRefreshLayoutHeaderAndFooter();
        }
    }

    public void setProgressTheme(SpinKitProgressTheme progressTheme) {
        this.progressTheme = progressTheme;
    }

    /*----------------------------拓展状态方法---------------------------*/

    public String getProgressText() {
        return progressText;
    }

    public void setProgressText(String progressText) {
        this.progressText = progressText;
    }

    /**
     * Resolves the string resource at once, so the stored value is plain text.
     */
    public void setProgressText(@StringRes int progressText) {
        this.progressText = ResourcesUtils.getString(progressText);
    }

    /**
     * Needs activityIndicator, which exists only after showProgressIndicator has run with the
     * ActivityIndicator style.
     */
    public void changeProgressText(String text) {
        setProgressText(text);
        activityIndicator.setText(text);
    }

    public void changeProgressText(@StringRes int text) {
        setProgressText(text);
        activityIndicator.setText(progressText);
    }

    /**
     * Called from the refresh listener after the state becomes LOADING; a later state method ends
     * the animation through hideCurrentView.
     */
    public void onRefresh(RefreshLayout refreshLayout) {
    }

    public void onLoadMore(RefreshLayout refreshLayout) {
    }

    /**
     * Decides which loading mechanism onViewCreated prepares, together with animationType.
     */
    public abstract BaseView.AnimationType loadingType();

    /**
     * Sets the state without hiding or showing any view.
     */
    public void setState(StateType state) {
        currentState = state;
    }

    /**
     * Scrolls the first RecyclerView child of the refresh layout to the top, then starts a
     * refresh. The first vararg, if given, is the delay, and any others are ignored.
     */
    public void beginRefresh(final int... delayed) {
        int count = mRefreshLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            View childAt = mRefreshLayout.getChildAt(i);
            if (childAt instanceof RecyclerView) {
                RecyclerView recyclerView = (RecyclerView) childAt;
                if (recyclerView.getLayoutManager() != null) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    layoutManager.scrollToPosition(0);
                } else {
                    recyclerView.scrollToPosition(0);
                }
                break;
            }
        }

        if (delayed.length > 0) {
            mRefreshLayout.autoRefresh(delayed[0]);
        } else {
            mRefreshLayout.autoRefresh();
        }
        //停止刷新后重新设置不为加载到顶
        mRefreshLayout.resetNoMoreData();
    }

    /**
     * Passes the optional delay on to the refresh layout and clears isRefreshing so a second call
     * does nothing.
     */
    public void finishRefresh(final int... delayed) {
        if (isRefreshing) {
            if (delayed.length > 0) {
                mRefreshLayout.finishRefresh(delayed[0]);
            } else {
                mRefreshLayout.finishRefresh();
            }
            isRefreshing = false;
        }
    }

    public void finishLoadMore(final int... delayed) {
        if (isLoading) {
            if (delayed.length > 0) {
                mRefreshLayout.finishLoadMore(delayed[0]);
            } else {
                mRefreshLayout.finishLoadMore();
            }
            isLoading = false;
        }
    }

    /**
     * 设置是否已无更多数据
     **/
    public void setNoMoreData(boolean noMoreData) {
        mRefreshLayout.setNoMoreData(noMoreData);
    }

    /**
     * 设置刷新布局中RecyclerView的Margins
     */
    public void setRefreshLayoutContentInset(Float top, Float left, Float bottom, Float right) {
        if (mRefreshLayout != null && mRefreshLayout.getChildAt(0) instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) mRefreshLayout.getChildAt(0);
            SmartRefreshLayout.LayoutParams layoutParams = (SmartRefreshLayout.LayoutParams) recyclerView.getLayoutParams();
            if (top != null) {
                layoutParams.topMargin = Math.round(top);
            }
            if (left != null) {
                layoutParams.leftMargin = Math.round(left);
            }
            if (bottom != null) {
                layoutParams.bottomMargin = Math.round(bottom);
            }
            if (right != null) {
                layoutParams.rightMargin = Math.round(right);
            }
            recyclerView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Like setEnableRefresh and setNoMoreData, this needs the refresh layout set up by
     * onViewCreated.
     */
    public void setEnableLoadMore(boolean enabled) {
        mRefreshLayout.setEnableLoadMore(enabled);
    }

    public void setEnableRefresh(boolean enabled) {
        mRefreshLayout.setEnableRefresh(enabled);
    }

    /**
     * 刷新主题色
     */
    public int refreshPrimaryColor() {
        return ResourcesUtils.getColor(R.color.colorMainBlue);
    }

    @Override
    public void showAlertDialog(String message) {
        mDialog.showAlert(message);
    }

    /**
     * These hooks return null or false by default, which keeps the layouts' own text, images and
     * buttons unchanged.
     */
    public View.OnClickListener onReloadClickListener() {
        return null;
    }

    public String emptyText() {
        return null;
    }

    public Drawable emptyDrawable() {
        return null;
    }

    public boolean hiddenEmptyDrawable() {
        return false;
    }

    public String errorText() {
        return null;
    }

    public Drawable errorDrawable() {
        return null;
    }

}
