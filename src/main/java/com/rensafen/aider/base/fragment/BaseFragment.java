/*
 * Base for screen fragments: a subclass supplies a view binding plus initView and initData, and
 * the base wires in the host BaseActivity, an alert dialog, optional navigation bars and a root
 * tap that hides the keyboard. The lifecycle runs in this order: onAttach caches the host,
 * onCreate fetches the application proxy, onCreateView inflates and sets up the bars, and
 * onViewCreated calls initView before initData. Fragment navigation adds the new fragment over
 * this one and hides this one. Activity, status bar and action bar helpers forward to the cached
 * BaseActivity, so the host must be one.
 */
package com.rensafen.aider.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.ArrayRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IntRange;
import androidx.annotation.IntegerRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;
import com.rensafen.aider.app.ApplicationProxy;
import com.rensafen.aider.base.activity.BaseActivity;
import com.rensafen.aider.base.observer.PermissionsObserver;
import com.rensafen.aider.other.common.enumerate.InputMode;
import com.rensafen.aider.other.extension.components.GradientNavigationBar;
import com.rensafen.aider.other.extension.components.NavigationBar;
import com.rensafen.aider.other.utils.StatusBar;
import com.rensafen.aider.other.utils.SystemUtils;
import com.rensafen.aider.widgets.dialog.ACAlertDialog;

import javax.inject.Inject;

public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {
    public static String TAG;
    /**
     * Read by the root click listener; only while this is true does a tap on the root hide the
     * input method.
     */
    public boolean isKeyboardShow = false;
    /**
     * Filled from the window_duration integer resource in each onCreateView; it stays 0 until the
     * first view is made.
     */
    public int DURATION;
    public VB mBinding;
    public View mView;
    public Activity mActivity;
    public Context mContext;
    /**
     * Set when a component injects this fragment; onCreateView builds one from the host activity
     * if it is still null, and onDestroyView calls isShowing on it, so it must be non-null by
     * then.
     */
    @Inject
    public ACAlertDialog mDialog;
    public ApplicationProxy mApplication;
    public BaseActivity mBaseActivity;
    public NavigationBar mNavigationBar;
    public GradientNavigationBar mGradientNavigationBar;

    private PermissionsObserver mPermissionsObserver;

    /**
     * 申请权限，请求回调
     */
    public ActivityResultLauncher<String> requestPermissionsLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), this::onRequestPermissionsResult);
    /**
     * Both launchers are registered in field initializers, that is during construction, which the
     * Activity Result API requires before the fragment is created; their results go to the two
     * overridable no-op callbacks below.
     */
    public ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onActivityResult);

    public void onRequestPermissionsResult(boolean isGranted) {

    }

    /**
     * Only activityResultLauncher results arrive here; the request-code launches in this class
     * report through the Fragment request-code callback instead.
     */
    public void onActivityResult(ActivityResult result) {

    }


    @Override
    public void onAttach(@NonNull Context context) {
        // getActivity() already returns the host at this point, so mActivity and mBaseActivity are
        // set before super.onAttach; a host that is not a BaseActivity makes the cast throw
        // ClassCastException.
        this.mActivity = getActivity();
        this.mContext = context;
        this.mBaseActivity = (BaseActivity) this.mActivity;
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mApplication = ApplicationProxy.getInstance();
        setHasOptionsMenu(true);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = viewBinding(inflater, container);
        mView = mBinding.getRoot();
        // Fallback for when injection has not filled the dialog yet, so the field is non-null
        // before any use.
        if (mDialog == null) {
            mDialog = new ACAlertDialog(this.mActivity);
        }

        /*预定义的导航栏控件*/
        mNavigationBar = mView.findViewById(R.id.navigation_bar);
        DURATION = getResources().getInteger(R.integer.window_duration);
        // When the layout has a view with either id, that bar becomes the host's support action
        // bar; the gradient bar is set second, so it wins if both exist.
        if (mNavigationBar != null) mBaseActivity.setSupportActionBar(mNavigationBar, null);
        mGradientNavigationBar = mView.findViewById(R.id.navigation_bar_gradient);
        if (mGradientNavigationBar != null)
            mBaseActivity.setSupportActionBar(mGradientNavigationBar, null);
        setupRootViewTouchEvent();
        return mView;
    }

    public abstract VB viewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view, savedInstanceState);
        initData();
    }

    /**
     * 初始化视图
     */
    public abstract void initView(@NonNull View view, @Nullable Bundle saveSavedInstState);

    /**
     * 加载数据
     */
    public abstract void initData();

    private void setupRootViewTouchEvent() {
        // Making the root clickable lets taps on empty space reach the listener, which hides the
        // soft input only while isKeyboardShow is true.
        mView.setClickable(true);
        mView.setOnClickListener(view -> {
            /*当输入法可见时隐藏*/
            if (isKeyboardShow) SystemUtils.softInputMode(mContext, mView, InputMode.HIDE);
        });
    }

    /**
     * These resource getters call getResources(), which throws IllegalStateException if the
     * fragment is not attached.
     */
    public int getInteger(@IntegerRes int id) {
        return getResources().getInteger(id);
    }

    public Drawable getDrawable(@DrawableRes int id) {
        return getResources().getDrawable(id);
    }

    public String[] getStringArray(@ArrayRes int id) {
        return getResources().getStringArray(id);
    }

    public int getColor(@ColorRes int id) {
        return getResources().getColor(id);
    }

    public float getDimension(@DimenRes int id) {
        return getResources().getDimension(id);
    }

    public void setStatusBarTranslucent(@ColorRes int colorRes, @IntRange(from = 0, to = 255) int alphaValue) {
        mBaseActivity.setStatusBarTranslucent(colorRes, alphaValue);
    }

    public void setStatusBarColor(@ColorRes int colorRes, StatusBar.Mode... mode) {
        mBaseActivity.setStatusBarColor(colorRes, mode);
    }

    public void setStatusBarColorNoTranslucent(@ColorRes int colorRes) {
        mBaseActivity.setStatusBarColorNoTranslucent(colorRes);
    }

    public void setStatusBarDrawable(@DrawableRes int baseLayerRes, StatusBar.Mode... mode) {
        mBaseActivity.setStatusBarDrawable(baseLayerRes, mode);
    }

    public void hideSupportActionBar() {
        mBaseActivity.hideSupportActionBar();
    }

    /**
     * Expects a support action bar to be set already, for example by a navigation bar found in
     * onCreateView; both flags switch together.
     */
    public void showDisplayHome(boolean show) {
        mBaseActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(show);
        mBaseActivity.getSupportActionBar().setDisplayShowHomeEnabled(show);
    }

    /**
     * --------------------------------F r a g m e n t--------------------------------------
     */

    public void push(BaseFragment baseFragment) {
        push(R.id.container, baseFragment);
    }

    /**
     * Adds the new fragment and hides this one in a single back-stack entry named after the new
     * fragment's class, so popping that entry shows this fragment again. The animations are given
     * as enter, exit, pop-enter and pop-exit: the new fragment slides in from the right while this
     * one slides out left, and popping reverses the motion.
     */
    public void push(int containerId, BaseFragment baseFragment) {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.animator.fgm_slide_in_right, R.animator.fgm_slide_out_left, R.animator.fgm_slide_in_left, R.animator.fgm_slide_out_right);
        fragmentTransaction.add(containerId, baseFragment, baseFragment.getClass().getName()).hide(this);
        fragmentTransaction.addToBackStack(baseFragment.getClass().getName());
        fragmentTransaction.commit();
        // Runs the commit at once, so the new fragment is added and this one hidden before push
        // returns; commit throws if the state has already been saved.
        fragmentManager.executePendingTransactions();
    }

    public void popBackStack() {
        mBaseActivity.onBackPressed();
    }

    public void start(BaseFragment baseFragment) {
        start(R.id.container, baseFragment, null);
    }

    /**
     * Does the same add-and-hide as push, but animType picks the animations. Null gives a
     * scale-in, with a scale-out on pop. PRESENT slides in from the bottom and out to the top, and
     * FADE fades in and out. PUSH and START match no case, so the transaction keeps the default
     * animations. For example, start(f) passes null and gets the scale pair.
     */
    public void start(int containerId, BaseFragment baseFragment, FragmentAnimType animType) {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (null == animType) {
            fragmentTransaction.setCustomAnimations(R.animator.fgm_scale_in, R.animator.fgm_no_anim, R.animator.fgm_no_anim, R.animator.fgm_scale_out);
        } else {
            switch (animType) {
                case PRESENT:
                    fragmentTransaction.setCustomAnimations(R.animator.fgm_slide_in_bottom, R.animator.fgm_no_anim, R.animator.fgm_no_anim, R.animator.fgm_slide_out_top);
                    break;
                case FADE:
                    fragmentTransaction.setCustomAnimations(R.animator.fgm_fade_in, R.animator.fgm_no_anim, R.animator.fgm_no_anim, R.animator.fgm_fade_out);
                    break;
            }
        }
        fragmentTransaction.add(containerId, baseFragment, baseFragment.getClass().getName()).hide(this);
        fragmentTransaction.addToBackStack(baseFragment.getClass().getName());
        // Unlike push, the commit is queued rather than run at once, and it is allowed after the
        // state is saved, in which case the entry can be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void present(BaseFragment baseFragment) {
        present(R.id.container, baseFragment);
    }

    public void present(int containerId, BaseFragment baseFragment) {
        start(containerId, baseFragment, FragmentAnimType.PRESENT);
    }

    public void fade(BaseFragment baseFragment) {
        fade(R.id.container, baseFragment);
    }

    public void fade(int containerId, BaseFragment baseFragment) {
        start(containerId, baseFragment, FragmentAnimType.FADE);
    }

    /**
     * --------------------------------P u s h A c t i v i t y------------------------------
     */

    /**
     * 跳转至目标 activity
     */
    public void pushActivity(Class<?> cls) {
        ((BaseActivity) getActivity()).pushActivity(cls);
    }

    public void pushActivity(Class<?> cls, Bundle bundle) {
        mBaseActivity.pushActivity(cls, bundle);
    }

    public void pushActivity(Intent intent) {
        mBaseActivity.pushActivity(intent);
    }

    /**
     * 移除top activity 并finish
     */
    public void popActivity() {
        mBaseActivity.popActivity();
    }

    /**
     * REMOVE TO ACTIVITY AND FINISH ALL OTHER
     */
    public void popToActivity(Class<?> cls) {
        mBaseActivity.popToActivity(cls);
    }


    /**
     * ---------------------------------A c t i v i t y-----------------------------------------
     */

    /**
     * 跳转至目标 activity
     */
    public void startActivity(Class<?> cls) {
        mBaseActivity.startActivity(cls);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        mBaseActivity.startActivity(cls, bundle);
    }


    /**
     * Builds the intent here so it can add an extra keyed by the target class name that holds the
     * START animation value, then merge any bundle extras. The scale-in transition is applied
     * after the launch so it affects this transition. The result comes back through the Fragment
     * request-code callback.
     */
    public void startActivityForResult(Class<?> cls, int requestCode, @Nullable Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        intent.putExtra(cls.getName(), BaseActivity.ActivityAnimType.START.getValue());
        if (bundle != null) intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
        mBaseActivity.overridePendingTransition(R.anim.act_scale_in, R.anim.act_no_anim);
    }

    public void finishActivity() {
        mBaseActivity.finishActivity();
    }

    /**
     * finish至目标activity
     */
    public void finishToActivity(Class<?> cls) {
        mBaseActivity.finishToActivity(cls);
    }

    /**
     * --------------------------------P r e s e n tA c t i v i t y--------------------------
     */
    public enum FragmentAnimType {
        /**
         * getValue gives 1 to 4; start reads only PRESENT and FADE to pick animations.
         */
        PUSH(1), START(2), PRESENT(3), FADE(4);
        private final int value;

        FragmentAnimType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public void presentActivity(Class<?> cls) {
        mBaseActivity.presentActivity(cls);
    }

    public void presentActivity(Class<?> cls, Bundle bundle) {
        mBaseActivity.presentActivity(cls, bundle);
    }

    public void dismissActivity() {
        mBaseActivity.dismissActivity();
    }

    public void dismissToActivity(Class<?> cls) {
        mBaseActivity.dismissToActivity(cls);
    }

    public void fadeInActivity(Class<?> cls) {
        mBaseActivity.fadeInActivity(cls);
    }

    public void fadetOutActivity() {
        mBaseActivity.fadeOutActivity();
    }

    // -------------------------------------------------------权限部分-------------------------------

    /**
     * APPLICATION DETAILS SETTING
     * 权限设置
     */
    public void startPermissionSettingsActivity(int requestCode) {
        // Opens the system app details page for this package, where the user can change
        // permissions; the data URI is the package scheme with the package name. The outcome
        // returns through the request-code callback with requestCode.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
        startActivityForResult(intent, requestCode);
    }


    /**
     * ---------------------------------------------------生命周期----------------------------------
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //注销订阅
        if (mPermissionsObserver != null) {
            // The observer is both unregistered and removed from the lifecycle, so it gets no more
            // events once the view is gone.
            mPermissionsObserver.unregister();
            getLifecycle().removeObserver(mPermissionsObserver);
        }
        // Dismissing here keeps a showing dialog from outliving the fragment's view.
        if (mDialog.isShowing()) mDialog.dismiss();
    }

}
