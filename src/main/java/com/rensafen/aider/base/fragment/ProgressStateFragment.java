/*
 * Base Fragment that switches a container view between loading, content, error, empty and location
 * states, inflating each state layout into the child named view_content the first time it is
 * needed. onViewCreated picks a mode from loadingType() or the animationType field, inflates the
 * matching loading view and may wire a SmartRefreshLayout header and footer. Each stateX call
 * first runs hideCurrentView to undo whatever the current state showed, then records the new
 * state; currentState is the shared guard that turns a repeated call into a no-op. Refresh and
 * load-more gestures set isRefreshing or isLoading, which stopLoading later reads to pick the
 * finish call. Dialog indicators set the state to NONE.
 */
package com.rensafen.aider.base.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;
import com.rensafen.aider.app.ApplicationProxy;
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

import java.util.Set;

/**
 * Description : 具备加载进度和状态显示的Fragment
 */
public abstract class ProgressStateFragment<VB extends ViewBinding, T extends BasePresenter> extends PresenterFragment<VB, T> implements BaseView {
    /**
     * Layout inflated into view_content on the first stateError; the error view is only inflated
     * once, so setErrorResource only has an effect before that first call.
     */
    private int mErrorResource = R.layout.view_state_error;
    /**
     * Set by the refresh listener and cleared only by finishRefresh; in PROGRESS_REFRESH mode it
     * makes stateLoading skip the spinner and makes stopLoading call finishRefresh instead.
     */
    private boolean isRefreshing;
    private boolean isLoading;
    /**
     * Captured by stateContent and read by finishRefresh and finishLoadMore to choose the
     * no-more-data finish variant.
     */
    private boolean noMoreData;
    /**
     * Every mode check tests both this field and loadingType(), so either can select a mode; the
     * refresh and load-more listeners overwrite it with REFRESH or LOADMORE.
     */
    public AnimationType animationType;
    public ProgressStyle progressStyle;
    private String progressText;
    /**
     * Starts as EMPTY, so a first stateEmpty() returns at once without inflating the empty view,
     * while a first stateLoading() runs hideCurrentView's EMPTY branch, which does nothing because
     * viewStateEmpty is still null.
     */
    private StateType currentState = StateType.EMPTY;
    /**
     * Found by findContentView; every state layout is inflated as a child of this group.
     */
    private ViewGroup viewContent;
    public ProgressKitView pkLoading;
    public ProgressImageView ivLoading;
    public SmartRefreshLayout mRefreshLayout;
    private View viewLoading;
    private View viewError;
    private View imageAnimation;
    private ViewGroup mParent;
    /**
     * Each of these flags ensures its state layout is inflated into viewContent only once.
     */
    private boolean isErrorViewAdded = false;
    private boolean isEmptyViewAdded = false;
    private boolean isLcationViewAdded = false;
    /**
     * True while a dialog indicator from showProgressIndicator or showLoginIndicator is up, and
     * cleared by dismissProgressIndicator.
     */
    private boolean isPopUpErrorDescription;
    /**
     * 空提示
     */
    private View viewStateEmpty;
    private AppCompatTextView mEmptyTextView;
    private AppCompatImageView mEmptyImageView;
    private AppCompatButton mReloadButton;
    /**
     * 定位失败
     */
    private ViewGroup viewLocation;
    private AppCompatTextView mLocationTextView;
    /**
     * The theme for the Progress Bar
     */
    public SpinKitProgressTheme progressTheme = null;


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Returning here also skips super.onViewCreated and all loading-view setup; with the
        // default state EMPTY the method continues.
        if (getState() == null || getState() == StateType.NONE) {
            return;
        }

        // The branches are tested in order and the first match wins, so loadingType() PROGRESS
        // with animationType FRAME takes the PROGRESS branch.
        if (loadingType() == AnimationType.PROGRESS || animationType == AnimationType.PROGRESS) {
            inflateProgressLayout(R.layout.view_progress_kit);
            pkLoading = viewLoading.findViewById(R.id.pk_loading);
            // The spinner is stopped so it stays idle until stateLoading starts it.
            pkLoading.stop();
        } else if (loadingType() == AnimationType.REFRESH || animationType == AnimationType.REFRESH) {
            // REFRESH mode inflates no loading layout; progress is shown only by the refresh
            // header and footer.
            findContentView();
            setRefreshLayoutHeaderAndFooter();
        } else if (loadingType() == AnimationType.PROGRESS_REFRESH || animationType == AnimationType.PROGRESS_REFRESH) {
            inflateProgressLayout(R.layout.view_progress_kit);
            pkLoading = viewLoading.findViewById(R.id.pk_loading);
            pkLoading.stop();
            setRefreshLayoutHeaderAndFooter();
        } else if (loadingType() == AnimationType.PROGRESS_LOADMORE || animationType == AnimationType.PROGRESS_LOADMORE) {
            inflateProgressLayout(R.layout.view_progress_kit);
            pkLoading = viewLoading.findViewById(R.id.pk_loading);
            pkLoading.stop();
            setRefreshLayoutHeaderAndFooter();
            // In load-more mode the pull-to-refresh gesture is turned off, leaving only the
            // footer.
            setEnableRefresh(false);
        } else if (loadingType() == AnimationType.FRAME || animationType == AnimationType.FRAME) {
            inflateImageAnimationLayout(R.layout.view_progress_images);
            ivLoading = viewLoading.findViewById(R.id.iv_loading);
            ivLoading.stop();
        }
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Reads viewContent, so it must run after findContentView has set it, as onViewCreated does
     * before calling this.
     */
    private void setRefreshLayoutHeaderAndFooter() {
        mRefreshLayout = viewContent.findViewById(R.id.refresh_layout);
        // 刷新
        RefreshHeader refreshHeader = null;
        // 加载更多
        RefreshFooter refreshFooter = null;

        // Styles other than Basic and the RensaFen styles leave the header and footer null, and
        // those nulls are passed on to the refresh layout.
        if (progressStyle == ProgressStyle.Basic || progressStyle() == ProgressStyle.Basic) {
            refreshHeader = new ClassicsHeader(mContext);
            refreshFooter = new ClassicsFooter(mContext);
        } else if (progressStyle == ProgressStyle.RensaFen || progressStyle() == ProgressStyle.RensaFen
                || progressStyle == ProgressStyle.Circle_RensaFen || progressStyle() == ProgressStyle.Circle_RensaFen) {
            refreshHeader = new ACRefreshHeader(mContext);
            ((ACRefreshHeader) refreshHeader).setActivityIndicatorColor(refreshPrimaryColor());
            refreshFooter = new ACLoadMoreFooter(mContext);
            ((ACLoadMoreFooter) refreshFooter).setActivityIndicatorColor(refreshPrimaryColor());
        }
        mRefreshLayout.setRefreshHeader(refreshHeader);
        // 当Footer没有填充整个布局时,加载更多的事件是否依然可以被触发
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        mRefreshLayout.setRefreshFooter(refreshFooter);
        // 刷新时，禁止操作内容视图
        mRefreshLayout.setDisableContentWhenRefresh(true);
        // 加载时，禁止操作内容视图
        mRefreshLayout.setDisableContentWhenLoading(true);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Both flags are set before the LOADING check, so even a pull that is ignored leaves
            // isRefreshing true and animationType REFRESH, which later makes stopLoading call
            // finishRefresh.
            isRefreshing = true;
            animationType = AnimationType.REFRESH;
            if (currentState == StateType.LOADING) {
                return;
            }
            hideCurrentView();
            // The state becomes LOADING before onRefresh, so a later stateContent or stateError
            // from the subclass goes through hideCurrentView's LOADING branch and finishes the
            // header.
            currentState = StateType.LOADING;
            ProgressStateFragment.this.onRefresh(refreshLayout);
        });
        // Unlike the refresh listener, this one does not hide the current view, so content stays
        // visible while the footer loads.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            isLoading = true;
            animationType = AnimationType.LOADMORE;
            if (currentState == StateType.LOADING) {
                return;
            }
            currentState = StateType.LOADING;
            ProgressStateFragment.this.onLoadMore(refreshLayout);
        });
    }

    private void findContentView() {
        // With no root view the method returns silently and viewContent keeps whatever value it
        // had.
        if (getView() == null) {
            return;
        }
        viewContent = getView().findViewById(R.id.view_content);
        if (viewContent == null) {
            throw new IllegalStateException("The subclass of ProgressStateFragment must contain a View named 'view_content'.");
        }
        if (!(viewContent.getParent() instanceof ViewGroup)) {
            throw new IllegalStateException("view_content's ParentView should be a ViewGroup.");
        }
        // The parent is recorded here.
        mParent = (ViewGroup) viewContent.getParent();
    }

    /**
     * Description : 通过传入的layoutId生成对应的布局来显示加载等信息
     */
    private void inflateProgressLayout(int layoutId) {
        findContentView();
        // View.inflate attaches the layout as a child of viewContent, and the null check keeps a
        // second call from adding it again.
        if (viewLoading == null) {
            View.inflate(mContext, layoutId, viewContent);
            viewLoading = viewContent.findViewById(R.id.view_loading);
        }
    }

    /**
     * Description : 通过传入的layoutId生成对应的布局来显示帧动画
     */
    private void inflateImageAnimationLayout(int layoutId) {
        findContentView();
        if (imageAnimation == null) {
            View.inflate(mContext, layoutId, viewContent);
            imageAnimation = viewContent.findViewById(R.id.image_loading);
        }
    }

    @Override
    public void stateLoading() {
        // A repeated call while already loading does nothing, so the spinner is never restarted
        // twice.
        if (currentState == StateType.LOADING) {
            return;
        }
        hideCurrentView();
        currentState = StateType.LOADING;
        // A style returned by progressStyle() wins over the field whenever it is non-null, as the
        // ternaries in this method show.
        if (loadingType() == AnimationType.PROGRESS || animationType == AnimationType.PROGRESS) {
            if (progressStyle() == null && progressStyle == null) {
                // Only this default path makes viewLoading visible and uses the Wave sprite.
                viewLoading.setVisibility(View.VISIBLE);
                pkLoading.setIndeterminateDrawable(getSprite(ProgressStyle.Wave));
                pkLoading.start();
            } else if (progressStyle() == ProgressStyle.ActivityIndicator || progressStyle == ProgressStyle.ActivityIndicator) {
                // The ActivityIndicator and Login styles show a dialog instead of the inline
                // spinner; both dialog paths set currentState to NONE.
                showProgressIndicator(null, progressStyle() == null ? progressStyle : progressStyle());
            } else if (progressStyle() == ProgressStyle.Login || progressStyle == ProgressStyle.Login) {
                showLoginIndicator();
            } else {
                pkLoading.setIndeterminateDrawable(getSprite(progressStyle() == null ? progressStyle : progressStyle()));
                pkLoading.start();
            }
        } else if (loadingType() == AnimationType.FRAME || animationType == AnimationType.FRAME) {
            imageAnimation.setVisibility(View.VISIBLE);
            ivLoading.start();
        } else if (loadingType() == AnimationType.PROGRESS_REFRESH || animationType == AnimationType.PROGRESS_REFRESH) {
            // While a pull or load-more is in progress, the header or footer already shows
            // progress, so the inline spinner is left off while the state stays LOADING.
            if (isRefreshing || isLoading) {
                return;
            }
            pkLoading.setIndeterminateDrawable(getSprite(progressStyle() == null ? progressStyle : progressStyle()));
            pkLoading.start();
        } else if (loadingType() == AnimationType.PROGRESS_LOADMORE || animationType == AnimationType.PROGRESS_LOADMORE) {
            if (isLoading) {
                return;
            }
            pkLoading.setIndeterminateDrawable(getSprite(progressStyle() == null ? progressStyle : progressStyle()));
            pkLoading.start();
        }

    }

    /**
     * Description: 加载完成，填充数据
     */
    @Override
    public void stateContent(boolean isNoMoreData) {
        if (currentState == StateType.CONTENT) {
            return;
        }

        // noMoreData is stored before hideCurrentView so that stopLoading's finishRefresh or
        // finishLoadMore already sees the new value.
        noMoreData = isNoMoreData;
        hideCurrentView();
        currentState = StateType.CONTENT;
        // Shows every child of viewContent except the empty and error views, then the container
        // itself.
        setViewContentVisibility(View.VISIBLE);
        viewContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void stateError(int errorCode, String errorDescription) {
        if (currentState == StateType.ERROR) {
            return;
        }

        // The inflated layout must contain an id view_error, otherwise this throws once and leaves
        // the flag set.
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

        // The code handler runs before the listener below, so for code 1 a non-null
        // onReloadClickListener() replaces the stateLoading listener it sets.
        handleErrorStateCode(errorCode, errorDescription);
        AppCompatTextView textView = viewError.findViewById(R.id.view_error_tv_desc);
        // mReloadButton is shared with stateEmpty and points at whichever state's button was
        // looked up last.
        mReloadButton = viewError.findViewById(R.id.view_error_btn_reload);
        // A non-empty errorText() override takes precedence over the description passed in.
        if (TextUtils.isEmpty(errorText())) {
            textView.setText(errorDescription);
        } else {
            textView.setText(errorText());
        }
        if (onReloadClickListener() != null) {
            mReloadButton.setOnClickListener(onReloadClickListener());
        }
        viewError.setVisibility(View.VISIBLE);
        viewContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void stateEmpty() {
        if (currentState == StateType.EMPTY) {
            return;
        }
        // With the empty state turned off, the call shows content with noMoreData true, so a
        // pending refresh or load-more finishes in its no-more-data form.
        if (!showEmptyState()) {
            stateContent(true);
            return;
        }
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

        // The layout's own text and image stay in place unless emptyText() or emptyDrawable()
        // return a value.
        if (!TextUtils.isEmpty(emptyText())) {
            mEmptyTextView.setText(emptyText());
        }

        mEmptyImageView.setVisibility(hiddenEmptyDrawable() ? View.GONE : View.VISIBLE);

        if (emptyDrawable() != null) {
            mEmptyImageView.setImageDrawable(emptyDrawable());
        }

        if (onReloadClickListener() != null) {
            mReloadButton.setOnClickListener(onReloadClickListener());
        }
        viewStateEmpty.setVisibility(View.VISIBLE);
    }

    public void stateLocation(int locationCode, String locationText) {
        if (currentState == StateType.LOCATION) {
            return;
        }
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
        mLocationTextView = viewLocation.findViewById(R.id.view_location_tv_desc);
        if (!TextUtils.isEmpty(locationText)) {
            mLocationTextView.setText(locationText);
        }
        // Only code 12 makes the whole view open this app's details page in system settings; any
        // other code uses onReloadClickListener() if one is given.
        if (locationCode == 12) {
            viewLocation.setOnClickListener(v -> {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // From API 9 the public app-details action with a package URI is used; older
                // levels use an explicit settings component with the package name as an extra.
                if (Build.VERSION.SDK_INT >= 9) {
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                } else if (Build.VERSION.SDK_INT <= 8) {
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                    intent.putExtra("com.android.settings.ApplicationPkgName", getActivity().getPackageName());
                }
                startActivity(intent);
            });
        } else if (onReloadClickListener() != null) {
            viewLocation.setOnClickListener(onReloadClickListener());
        }
        viewLocation.setVisibility(View.VISIBLE);
    }

    @Override
    public StateType getState() {
        return currentState;
    }

    /**
     * 处理异常code
     *
     * @param code
     */
    private void handleErrorStateCode(int code, String errorDescription) {
        // Codes other than 1, -2 and -6 leave the icon and button as the layout defines them.
        AppCompatImageView ivIcon = viewError.findViewById(R.id.view_error_iv_icon);
        switch (code) {
            case 1:
                // 重新加载
                Button btnReload = viewError.findViewById(R.id.view_error_btn_reload);
                // Code 1 wires the reload button straight to stateLoading; the subclass still has
                // to start the actual request.
                btnReload.setOnClickListener(v -> stateLoading());
                btnReload.setVisibility(View.VISIBLE);
                break;
            case -2:
                // 无网络
                ivIcon.setImageResource(R.drawable.svg_network_disconnected);
                break;
            case -6:
                // 未登录
                if (errorDrawable() != null) {
                    ivIcon.setImageDrawable(errorDrawable());
                } else {
                    // A non-null errorDrawable() override replaces this default image.
                    ivIcon.setImageResource(R.mipmap.ic_not_login);
                }
                break;
        }
    }

    public void setViewContentVisibility(int visibility) {
        // Does nothing before findContentView has found the container.
        if (viewContent == null) {
            return;
        }
        for (int i = 0, z = viewContent.getChildCount(); i < z; i++) {
            View childAt = viewContent.getChildAt(i);
            // The empty and error views keep their own visibility so that showing content does not
            // reveal them.
            if (childAt.getId() == R.id.view_empty || childAt.getId() == R.id.view_error) {
                continue;
            }
            viewContent.getChildAt(i).setVisibility(visibility);
        }
    }

    /**
     * 隐藏当前可见View(状态互斥)
     */
    private void hideCurrentView() {
        // NONE and LOCATION have no case here, so switching away from them hides nothing.
        switch (currentState) {
            case LOADING:
                // The animationType field wins over loadingType() when set, which after a gesture
                // routes stopping to finishRefresh or finishLoadMore.
                stopLoading(animationType == null ? loadingType() : animationType);
                break;
            case CONTENT:
                if (viewContent != null) {
                    // In CONTENT state, only the REFRESH and LOADMORE modes touch the container,
                    // and they keep it visible, so content is not hidden while a gesture
                    // refreshes.
                    if ((animationType == AnimationType.REFRESH || loadingType() == AnimationType.REFRESH)
                            || (animationType == AnimationType.LOADMORE || loadingType() == AnimationType.LOADMORE)) {
                        viewContent.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case EMPTY:
                if (viewStateEmpty != null) {
                    viewStateEmpty.setVisibility(View.GONE);
                }

                break;
            case ERROR:
                if (viewError != null) {
                    viewError.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Description : 隐藏加载Loading
     */
    private void stopLoading(AnimationType type) {
        // finishRefresh and finishLoadMore act only if their flag is set, so calling them when no
        // gesture is active is a no-op.
        if (type == AnimationType.REFRESH) {
            finishRefresh();
        } else if (type == AnimationType.LOADMORE) {
            finishLoadMore();
        } else if (type == AnimationType.PROGRESS_REFRESH) {
            // If both flags are set, refresh takes precedence and load-more is left unfinished
            // here.
            if (isRefreshing) {
                finishRefresh();
            } else if (isLoading) {
                finishLoadMore();
            } else {
                pkLoading.stop();
                viewLoading.setVisibility(View.GONE);
            }
        } else if (type == AnimationType.PROGRESS_LOADMORE) {
            if (isLoading) {
                finishLoadMore();
            } else {
                pkLoading.stop();
                viewLoading.setVisibility(View.GONE);
            }
        } else if (type == AnimationType.PROGRESS) {
            pkLoading.stop();
            viewLoading.setVisibility(View.GONE);
        } else if (type == AnimationType.FRAME) {
            ivLoading.stop();
            imageAnimation.setVisibility(View.GONE);
        }
    }


    /**
     * Description : 获取加载Loading类型(LoadingType)
     */
    public abstract AnimationType loadingType();

    /**
     * Description : 修改ErrorResource，
     */
    public void setErrorResource(int errorResource) {
        this.mErrorResource = errorResource;
    }

    @Override
    public void dismissDialog() {
        if (mDialog.isShowing()) mDialog.dismiss();
    }

    @Override
    public void showErrorResultDescription(String des) {
        ACToast.show(mActivity, des, Toast.LENGTH_SHORT);
    }

    @Override
    public void showProgressIndicator(SpinKitProgressTheme theme, ProgressStyle style) {
        showProgressIndicator(theme, style, getProgressText());
    }

    @Override
    public void showProgressIndicator(SpinKitProgressTheme theme, ProgressStyle style, String message) {
        // With both arguments null nothing is shown and the state is not changed.
        if (theme == null && style == null) {
            return;
        }
        if (mDialog.isShowing()) {
            return;
        }
        // NONE lets any following stateX call proceed, because none of their guards match it.
        currentState = StateType.NONE;
        isPopUpErrorDescription = true;
        View indicator;
        if (style == ProgressStyle.ActivityIndicator) {
            indicator = new ACActivityIndicator(mContext);
            if (!TextUtils.isEmpty(message)) {
                ((ACActivityIndicator) indicator).setText(message);
            }
        } else {
            indicator = LayoutInflater.from(mContext).inflate(R.layout.dialog_fading_circle_indeterminate, null);
            ((SpinKitView) indicator).setIndeterminateDrawable(getSprite(style));
        }
        // A null theme gives a transparent dialog; of the non-null themes only DARK shows
        // anything.
        if (theme == null) {
            mDialog.showTransparentProgressBar(indicator);
            return;
        }
        switch (theme) {
            case DARK:
                mDialog.showDarkProgressBar(indicator);
                break;
        }
    }

    public void dismissProgressIndicator() {
        isPopUpErrorDescription = false;
        dismissDialog();
    }

    /**
     * Restores an explicit state after the dialog, since the indicator had set it to NONE.
     */
    public void dismissProgressIndicator(StateType stateType) {
        isPopUpErrorDescription = false;
        currentState = stateType;
        dismissDialog();
    }

    /**
     * Returns an new instance Sprite of a some style
     */
    public Sprite getSprite(ProgressStyle style) {
        // Styles not listed, such as Basic, RensaFen, Login and ActivityIndicator, fall back to
        // RotatingCircle. A null style throws a NullPointerException in the switch.
        Sprite sprite = new RotatingCircle();
        switch (style) {
            case Circle:
            case Circle_RensaFen:
                sprite = new Circle();
                break;
            case FadingCircle:
                sprite = new FadingCircle();
                break;
            case Wave:
                sprite = new Wave();
                break;
            default:
                break;
        }
        return sprite;
    }

    @Override
    public void showLoginIndicator() {
        if (mDialog.isShowing()) {
            return;
        }
        currentState = StateType.NONE;
        isPopUpErrorDescription = true;
        mDialog.showIndicatorView(R.layout.view_avloading_indicator);
    }

    @Override
    public void showLogoutAlertDialog(String des) {
        // On confirm, every tracked activity is finished while holding the set's lock, then the
        // login screen is opened.
        mDialog.showAlert(des, (dialog, which) -> {
            Set<Activity> activities = ApplicationProxy.getInstance().getActivities();
            if (activities != null) {
                synchronized (activities) {
                    for (Activity activity : activities) {
                        activity.finish();
                    }
                }
            }
            presentActivity(LoginActivity.class);
        });
    }

    @Override
    public SpinKitProgressTheme progressTheme() {
        return progressTheme;
    }

    public void setAnimationType(AnimationType animationType) {
        this.animationType = animationType;
    }

    /**
     * The Login and ActivityIndicator styles use dialogs, so the state is set to NONE so that the
     * next state call is not blocked.
     */
    public void setProgressStyle(ProgressStyle progressStyle) {
        this.progressStyle = progressStyle;
        if (progressStyle == ProgressStyle.Login || progressStyle == ProgressStyle.ActivityIndicator) {
            currentState = StateType.NONE;
        }
        // In REFRESH mode the header and footer are rebuilt for the new style; this reads
        // viewContent, so it needs the view to have been created.
        if (animationType == AnimationType.REFRESH || loadingType() == AnimationType.REFRESH) {
            setRefreshLayoutHeaderAndFooter();
        }
    }

    public void setProgressTheme(SpinKitProgressTheme theme) {
        this.progressTheme = theme;
    }

    @Override
    public boolean isPopUpErrorDescription() {
        return isPopUpErrorDescription;
    }

    public String getProgressText() {
        return progressText;
    }

    public void setProgressText(String progressText) {
        this.progressText = progressText;
    }

    public void setState(StateType stateType) {
        currentState = stateType;
    }

    /**
     * 异常文字
     *
     * @return
     */
    public String errorText() {
        return null;
    }

    /**
     * 异常图像
     *
     * @return
     */
    public Drawable errorDrawable() {
        return null;
    }

    /**
     * 进度提示文字
     *
     * @return
     */
    public String progressText() {
        return null;
    }

    public void onRefresh(RefreshLayout refresh) {
    }

    public void onLoadMore(RefreshLayout load) {
    }

    /**
     * Only the first RecyclerView child is scrolled to the top; only the first delay argument is
     * used, and any extra ones are ignored.
     */
    public void beginRefresh(int... delayed) {
        View view;
        for (int i = 0; i < mRefreshLayout.getChildCount(); i++) {
            view = mRefreshLayout.getChildAt(i);
            if (view instanceof RecyclerView) {
                RecyclerView scrollView = (RecyclerView) view;
                if (scrollView.getLayoutManager() != null) {
                    scrollView.getLayoutManager().scrollToPosition(0);
                } else {
                    scrollView.scrollToPosition(0);
                }
                break;
            }
        }
        // Clears a previous no-more-data footer before the automatic refresh starts.
        mRefreshLayout.resetNoMoreData();
        if (delayed.length > 0) {
            mRefreshLayout.autoRefresh(delayed[0]);
        } else {
            mRefreshLayout.autoRefresh();
        }
    }

    /**
     * Acts only while a pull is in progress; noMoreData selects finishRefreshWithNoMoreData, which
     * ignores the delay argument.
     */
    public void finishRefresh(int... delayed) {
        if (isRefreshing) {
            if (noMoreData) {
                mRefreshLayout.finishRefreshWithNoMoreData();
            } else {
                if (delayed.length > 0) {
                    mRefreshLayout.finishRefresh(delayed[0]);
                } else {
                    mRefreshLayout.finishRefresh();
                }
            }
            isRefreshing = false;
        }
    }

    public void finishLoadMore(int... delayed) {
        if (isLoading) {
            if (noMoreData) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                if (delayed.length > 0) {
                    mRefreshLayout.finishLoadMore(delayed[0]);
                } else {
                    mRefreshLayout.finishLoadMore();
                }
            }
            isLoading = false;
        }
    }

    /**
     * Changes only the layout's footer state, not the noMoreData field that finishRefresh and
     * finishLoadMore read.
     */
    public void setNoMoreData(boolean noMoreData) {
        mRefreshLayout.setNoMoreData(noMoreData);
    }

    /**
     * Applies only when the first child is a RecyclerView; a null argument leaves that margin
     * unchanged, and values are rounded, so 12.5f becomes 13 pixels.
     */
    public void setRefreshLayoutContentInset(Float top, Float left, Float bottom, Float right) {
        if (mRefreshLayout != null && mRefreshLayout.getChildAt(0) instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) mRefreshLayout.getChildAt(0);
            SmartRefreshLayout.LayoutParams sp = (SmartRefreshLayout.LayoutParams) recyclerView.getLayoutParams();
            if (top != null) {
                sp.topMargin = Math.round(top);
            }
            if (left != null) {
                sp.leftMargin = Math.round(left);
            }
            if (bottom != null) {
                sp.bottomMargin = Math.round(bottom);
            }
            if (right != null) {
                sp.rightMargin = Math.round(right);
            }
            recyclerView.setLayoutParams(sp);
        }
    }

    public void setEnableLoadMore(boolean enable) {
        mRefreshLayout.setEnableLoadMore(enable);
    }

    public void setEnableRefresh(boolean enable) {
        mRefreshLayout.setEnableRefresh(enable);
    }

    /**
     * Description: 刷新控件指示器颜色
     */
    public int refreshPrimaryColor() {
        // Used as the indicator colour for the RensaFen refresh header and load-more footer.
        return ResourcesUtils.getColor(R.color.colorMainBlue);
    }

    /**
     * ***************************************Listener******************************************
     */

    public View.OnClickListener onReloadClickListener() {
        return null;
    }

    /**
     * ***************************************Empty*********************************************
     */

    /**
     * 空状态提示文字
     *
     * @return
     */
    public String emptyText() {
        return null;
    }

    /**
     * 空状态提示图片
     *
     * @return
     */
    public Drawable emptyDrawable() {
        return null;
    }

    /**
     * 是否展示空状态提示. 默认:显示
     *
     * @return
     */
    public boolean showEmptyState() {
        // Returning false makes stateEmpty fall through to stateContent(true).
        return true;
    }


    /**
     * 是否隐藏空图片
     *
     * @return
     */
    public boolean hiddenEmptyDrawable() {
        return false;
    }

    /**
     * @Description: 对话框提示
     */
    @Override
    public void showAlertDialog(String message) {
        mDialog.showAlert(message);
    }
}
