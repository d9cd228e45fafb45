/*
 * Base for screens that inflate a view binding, register themselves in the application's activity
 * list and coordinate open and close animations. onCreate runs a fixed sequence: it sets the
 * binding's root as content, falls back to a local dialog, calls the onViewCreated hook, colors
 * the status bar, reads the transition type, optionally adds a root fragment, wires the navigation
 * bars, and then calls initView and initData. Launch helpers tag the target intent with an extra
 * keyed by the target's class name. The target reads it back as animType, and onBackPressed uses
 * it to pick the matching exit animation.
 */
package com.rensafen.aider.base.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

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
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;
import com.rensafen.aider.app.ApplicationProxy;
import com.rensafen.aider.other.extension.components.GradientNavigationBar;
import com.rensafen.aider.other.extension.components.NavigationBar;
import com.rensafen.aider.other.utils.ResourcesUtils;
import com.rensafen.aider.other.utils.StatusBar;
import com.rensafen.aider.widgets.dialog.ACAlertDialog;

import java.util.ListIterator;
import java.util.Stack;

import javax.inject.Inject;

/**
 * activity 父类
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {

    /**
     * Shared by every subclass; its activity list is what removeToActivity walks and what
     * onCreate, the closing helpers and onDestroy add to or remove from.
     */
    public static ApplicationProxy mApplication = ApplicationProxy.getInstance();

    /**
     * Static, so all instances share it; each onCreate overwrites it with its own class name, so
     * it holds the name of the activity created last.
     */
    public static String TAG;

    public VB mBinding;

    public Activity mContext;

    /**
     * Filled in onCreate from the window_duration integer resource; it is zero until then.
     */
    public int DURATION;

    /**
     * Intent extra key whose value must be a Class object; any other non-null value makes onCreate
     * throw.
     */
    public static final String FRAGMENT_CLASS = "FRAGMENT_CLASS";

    /**
     * Transition code this activity was opened with: one of the ActivityAnimType values, or 0 when
     * the launcher added none.
     */
    private int animType;

    /**
     * Injection may leave this null; onCreate then creates a dialog itself.
     */
    @Inject
    public ACAlertDialog mDialog;

    public NavigationBar mNavigationBar;

    public GradientNavigationBar mGradientNavigationBar;

    public Class<?> mFragmentClass;

    /**
     * Set through setSavedInstanceStatePopBackStack; while true, the next onResumeFragments
     * performs a back press.
     */
    private boolean isSavedInstanceStatePopBackStack = false;

    /**
     * Both launchers are registered as field initializers, so registration happens during
     * construction, before the activity starts, as the Activity Result API requires; results go to
     * the overridable callbacks below.
     */
    public ActivityResultLauncher<String> requestPermissionsLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), this::onRequestPermissionsResult);

    public ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::onActivityResult);

    /**
     * Called once at the start of onCreate; the returned binding's root becomes the content view
     * and stays in mBinding until onDestroy.
     */
    public abstract VB viewBinding();

    /**
     * global 变量初始化
     * 在initView() 之前执行
     * view 操作相关的回调
     */
    public void onViewCreated(@Nullable Bundle savedInstanceState) {
    }

    /**
     * 动态权限请求回调
     * @param isGranted
     */
    public void onRequestPermissionsResult(boolean isGranted) {

    }

    /**
     * activityResultLauncher 的结果回调
     */
    public void onActivityResult(ActivityResult result) {
    }

    /**
     * 定义初始化View的方法
     */
    public abstract void initView(@Nullable Bundle savedInstanceState);

    /**
     * 定义初始化数据的方法
     */
    public abstract void initData();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content must be set first so the later findViewById lookups and the fragment container
        // can find their views.
        setContentView((mBinding = viewBinding()).getRoot());
        mContext = this;
        DURATION = this.getInteger(R.integer.window_duration);
        // 记录 activity 到栈，程序退出时使用
        mApplication.addActivity(this);
        // This fallback runs before onViewCreated, so anything that hook assigns to mDialog is not
        // seen by this check.
        if (mDialog == null) {
            mDialog = new ACAlertDialog(this);
        }
        // Runs before the status bar, fragment and navigation bar setup, so subclasses can prepare
        // state here before initView (PresenterActivity injects here).
        onViewCreated(savedInstanceState);
        setupStatusBar(getResources().getColor(R.color.colorMainBlue), null);
        // 获取转场动画类型
        animType = this.getIntent().getIntExtra(getClass().getName(), 0);
        if (this.getIntent().getSerializableExtra(FRAGMENT_CLASS) != null) {
            if (getIntent().getSerializableExtra(FRAGMENT_CLASS) instanceof Class<?>) {
                mFragmentClass = (Class<?>) getIntent().getSerializableExtra(FRAGMENT_CLASS);
            } else {
                throw new IllegalArgumentException("intent key ROOT_FRAGMENT_CLASS, must pass in a fragment class object");
            }
        }
        TAG = this.getClass().getName();
        // This runs only on a fresh create; on recreation the fragment manager restores the root
        // fragment.
        if (savedInstanceState == null) {
            // newFragmentInstance returns null by default, in which case createFragment adds
            // nothing.
            createFragment(newFragmentInstance());
        }
        // Either bar is optional, since findViewById returns null when the layout lacks that id;
        // each bar found gets a back handler and no title.
        mNavigationBar = findViewById(R.id.navigation_bar);
        if (mNavigationBar != null) {
            setSupportActionBar(mNavigationBar, (String) null);
        }

        mGradientNavigationBar = findViewById(R.id.navigation_bar_gradient);
        if (mGradientNavigationBar != null) {
            setSupportActionBar(mGradientNavigationBar, (String) null);
        }

        // initView and initData run last, after the binding, dialog, fragment and bars are in
        // place.
        initView(savedInstanceState);
        initData();
    }

    /**
     * 标记了待返回时，在此处补执行返回操作
     */
    @Override
    public void onResumeFragments() {
        super.onResumeFragments();
        // The flag is cleared after the back press, so each request fires only once.
        if (isSavedInstanceStatePopBackStack) {
            onBackPressed();
            isSavedInstanceStatePopBackStack = false;
        }
    }

    /**
     * 添加根Fragment
     *
     * @param fragment fragment
     */
    private void createFragment(Fragment fragment) {
        // replace is not added to the back stack, so the back stack count stays unchanged and
        // onBackPressed's fragment branch never pops this root fragment.
        if (fragment != null)
            getSupportFragmentManager().beginTransaction().replace(
                    R.id.container,
                    fragment,
                    fragment.getClass().getName()
            ).commit();
    }

    /**
     * 用于提供 fragment 实例
     */
    public Fragment newFragmentInstance() {
        // 如果有Fragement, 则在实现类，重载该方法，提供Fragment 实例
        return null;
    }

    public int getInteger(@IntegerRes int id) {
        return getResources().getInteger(id);
    }

    public String[] getStringArray(@ArrayRes int arrayId) {
        return getResources().getStringArray(arrayId);
    }

    public float getDimension(@DimenRes int id) {
        return getResources().getDimension(id);
    }

    public void setupStatusBar(@NonNull int statusBarColor, @Nullable Integer statusBarTransclent) {
        // A null translucency is passed to StatusBar as 0.
        StatusBar.setColor(this, statusBarColor, null == statusBarTransclent ? 0 : statusBarTransclent);
    }

    public void setSupportActionBar(NavigationBar navBar, @StringRes int toolBarTitle) {
        // The title is resolved through mContext, which onCreate sets, so this overload needs
        // onCreate to have run.
        this.setSupportActionBar(navBar, mContext.getString(toolBarTitle));
    }

    public void setSupportActionBar(GradientNavigationBar navBar, @StringRes int toolBarTitle) {
        // Like the NavigationBar overload, this needs mContext from onCreate to resolve the title.
        this.setSupportActionBar(navBar, mContext.getString(toolBarTitle));
    }

    public void setSupportActionBar(NavigationBar navBar, String toolBarTitle) {
        // This overload is chosen by parameter type and does not call the AppCompat action bar
        // setup. It replaces mNavigationBar, sets the title only when non-empty, and makes the
        // navigation icon trigger a back press.
        mNavigationBar = navBar;
        mNavigationBar.setActivity(this);
        if (!TextUtils.isEmpty(toolBarTitle)) {
            mNavigationBar.setTitle(toolBarTitle);
        }
        mNavigationBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public void setSupportActionBar(GradientNavigationBar navBar, String toolBarTitle) {
        // Same steps as the NavigationBar version, but it also forces the dark style.
        mGradientNavigationBar = navBar;
        mGradientNavigationBar.setActivity(this);
        if (!TextUtils.isEmpty(toolBarTitle)) {
            mGradientNavigationBar.setTitle(toolBarTitle);
        }
        mGradientNavigationBar.setStyle(GradientNavigationBar.Style.dark);
        mGradientNavigationBar.setNavigationOnClickListener(view -> onBackPressed());
    }

    public void setStatusBarTranslucent(@ColorRes int colorId, @IntRange(from = 0, to = 255) int value, StatusBar.Mode... styles) {
        StatusBar.setColor(this, ResourcesUtils.getColor(colorId), value, styles);
    }

    public void setStatusBarColor(@ColorRes int colprId, StatusBar.Mode... styles) {
        StatusBar.setColor(this, ResourcesUtils.getColor(colprId), styles);
    }

    public void setStatusBarColorNoTranslucent(@ColorRes int colorId) {
        StatusBar.setColorNoTranslucent(this, ResourcesUtils.getColor(colorId));
    }

    public void setStatusBarDrawable(@DrawableRes int drawable, StatusBar.Mode... styles) {
        StatusBar.setDrawable(this, drawable, styles);
    }

    /**
     * Codes 1 to 4 are written into launch intents; 0, the getIntExtra default, matches none and
     * means no custom exit animation.
     */
    public enum ActivityAnimType {

        PUSH(0x01), START(0x02), PRESENT(0x03), FADE(0x04);

        private final int value;

        ActivityAnimType(int i) {
            value = i;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 隐藏ActionBar
     */
    public void hideSupportActionBar() {
        // Guarded because getSupportActionBar can return null.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    /**
     * activity 右移
     *
     * @param toClass
     */
    public void pushActivity(final Class<?> toClass) {
        pushActivity(toClass, null);
    }

    public void pushActivity(final Class<?> toClass, Bundle bundle) {
        Intent intent = new Intent(mContext, toClass);
        // Keyed by the target's class name, which is the key the target reads into animType.
        intent.putExtra(toClass.getName(), ActivityAnimType.PUSH.getValue());
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        // Called right after startActivity so the slide replaces the default transition.
        this.overridePendingTransition(R.anim.act_slide_in_right, R.anim.act_slide_out_left);
    }

    public void pushActivity(Intent intent) {
        // The intent must name a component, because its class name is the extra's key.
        intent.putExtra(intent.getComponent().getClassName(), ActivityAnimType.PUSH.getValue());
        startActivity(intent);
        this.overridePendingTransition(R.anim.act_slide_in_right, R.anim.act_slide_out_left);
    }

    public void popToPushActivity(Intent intent) {
        intent.putExtra(intent.getComponent().getClassName(), ActivityAnimType.PUSH.getValue());
        startActivity(intent);
        this.overridePendingTransition(R.anim.act_slide_in_right, R.anim.act_slide_out_left);

        // Finishes this activity one second later on the calling thread's looper, so the new
        // screen has started before this one leaves; it also leaves the application list then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
                ApplicationProxy.getInstance().removeActivity(BaseActivity.this);
            }
        }, 1000);
    }

    public void popActivity() {
        this.finish();
        this.overridePendingTransition(R.anim.act_slide_in_left, R.anim.act_slide_out_right);
        // Removal keeps this activity out of the list that removeToActivity walks.
        ApplicationProxy.getInstance().removeActivity(this);
    }

    public void popToActivity(Class<?> toClass) {
        // First finishes the activities between this one and toClass, then closes this one with
        // the slide-out.
        removeToActivity(toClass);
        popActivity();
    }

    /**
     * activity 放大
     *
     * @param toClass
     */
    public void startActivity(final Class<?> toClass) {
        startActivity(toClass, null);
    }

    public void startActivity(final Class<?> toClass, Bundle bundle) {
        Intent intent = new Intent(mContext, toClass);
        // Tags START, the same code openActivity uses, so back closes this screen with the
        // scale-out.
        intent.putExtra(toClass.getName(), ActivityAnimType.START.getValue());
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        this.startActivity(intent);
        this.overridePendingTransition(R.anim.act_scale_in, R.anim.act_no_anim);
    }

    public void finishActivity() {
        this.finish();
        this.overridePendingTransition(R.anim.act_no_anim, R.anim.act_scale_out);
        ApplicationProxy.getInstance().removeActivity(this);
    }

    public void finishToActivity(Class<?> toClass) {
        removeToActivity(toClass);
        finishActivity();
    }

    /**
     * activity 从底部升起显示
     *
     * @param toClass
     */
    public void presentActivity(final Class<?> toClass) {
        presentActivity(toClass, null);
    }

    public void presentActivityForResult(@SuppressLint("UnknownNullness") Intent intent, int requestCode) {
        addAnimType(intent, ActivityAnimType.PRESENT);
        // The result comes back through onActivityResult(int, int, Intent), not through
        // activityResultLauncher.
        startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.act_slide_in_bottom, R.anim.act_no_anim);
    }

    public void presentActivity(Intent intent){
        addAnimType(intent, ActivityAnimType.PRESENT);
        startActivity(intent);
        overridePendingTransition(R.anim.act_slide_in_bottom, R.anim.act_no_anim);
    }

    public void presentActivity(final Class<?> toClass, @Nullable Bundle bundle) {
        // Builds an explicit intent so presentActivity(Intent) can key the PRESENT code by its
        // component name.
        Intent intent = new Intent(mContext, toClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        presentActivity(intent);
    }

    public void dismissActivity() {
        this.finish();
        this.overridePendingTransition(R.anim.act_no_anim, R.anim.act_slide_top_out);
        ApplicationProxy.getInstance().removeActivity(this);
    }

    public void dismissToActivity(Class<?> toClass) {
        removeToActivity(toClass);
        dismissActivity();
    }

    public void fadeInActivity(final Class<?> toClass) {
        fadeInActivity(toClass, null);
    }

    public void fadeInActivity(Intent intent) {
        intent.putExtra(intent.getComponent().getClassName(), ActivityAnimType.FADE.getValue());
        startActivity(intent);
        this.overridePendingTransition(R.anim.act_fade_in, R.anim.act_no_anim);
    }

    public void fadeInActivity(final Class<?> toClass, @Nullable Bundle bundle) {
        // Builds an explicit intent so fadeInActivity(Intent) can key the FADE code by its
        // component name.
        Intent intent = new Intent(mContext, toClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        fadeInActivity(intent);
    }

    public void fadeOutActivity() {
        this.finish();
        this.overridePendingTransition(R.anim.act_no_anim, R.anim.act_fade_out);
        ApplicationProxy.getInstance().removeActivity(this);
    }

    /**
     * activity 放大打开
     *
     * @param toClass
     */
    public void openActivity(final Class<?> toClass) {
        openActivity(toClass, null);
    }

    public void openActivity(Intent intent) {
        intent.putExtra(intent.getComponent().getClassName(), ActivityAnimType.START.getValue());
        this.startActivity(intent);
        this.overridePendingTransition(R.anim.act_scale_in, R.anim.act_no_anim);
    }

    public void openActivity(final Class<?> toClass, Bundle bundle) {
        Intent intent = new Intent(mContext, toClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        openActivity(intent);
    }

    public void closeActivity() {
        this.finish();
        this.overridePendingTransition(R.anim.act_no_anim, R.anim.act_scale_out);
        ApplicationProxy.getInstance().removeActivity(this);
    }

    private void addAnimType(Intent intent, ActivityAnimType animType) {
        // The intent needs a component; its class name is the key the target reads in onCreate.
        intent.putExtra(intent.getComponent().getClassName(), animType.getValue());
    }

    /**
     * 从栈顶向下关闭 activity，直到遇到 toClass（当前 activity 除外）
     */
    @SuppressWarnings("unchecked")
    private void removeToActivity(final Class<?> toClass) {
        // Works on a copy, so finishing activities does not change the list being iterated.
        Stack<Activity> mActivitys = new Stack<>();
        mActivitys.addAll(mApplication.getActivities());
        // Drops the copy's last element, which the comment above treats as the current activity;
        // throws EmptyStackException if the list is empty.
        mActivitys.pop();
        // The first loop moves to the end so the second can walk backwards from the newest entry.
        // Example: a copy of [A, B, C] with toClass B finishes C and stops at B, leaving A. If no
        // entry matches toClass, every remaining entry is finished.
        ListIterator<Activity> iterator = mActivitys.listIterator();
        while (iterator.hasNext()) {
            iterator.next();
        }
        while (iterator.hasPrevious()) {
            Activity activity = iterator.previous();
            if (activity.getClass().equals(toClass)) {
                break;
            } else {
                activity.finish();
            }
        }
        mActivitys.clear();
    }

    /**
     * 无回退栈时按打开时的动画类型关闭 activity，否则移除最上层 Fragment
     */
    @Override
    public void onBackPressed() {
        // RESULT_OK is set on every back press, before either branch runs.
        setResult(RESULT_OK);
        // With no fragment back stack, super.onBackPressed finishes the activity, then the helper
        // matching animType applies its transition and removes it from the list; with animType 0
        // no helper runs.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            super.onBackPressed();
            if (animType == ActivityAnimType.PUSH.getValue()) {
                this.popActivity();
            } else if (animType == ActivityAnimType.START.getValue()) {
                this.closeActivity();
            } else if (animType == ActivityAnimType.PRESENT.getValue()) {
                this.dismissActivity();
            } else if (animType == ActivityAnimType.FADE.getValue()) {
                fadeOutActivity();
            }
        } else {
            FragmentManager fragmentManager = getSupportFragmentManager();
            // Takes the last fragment in the manager's list, pops one back stack entry and also
            // removes that fragment, running both at once through executePendingTransactions.
            Fragment fromFragemnt = fragmentManager.getFragments().get(getSupportFragmentManager().getFragments().size() - 1);
            fragmentManager.popBackStack();
            fragmentManager.beginTransaction().remove(fromFragemnt).commit();
            fragmentManager.executePendingTransactions();
        }
    }

    /**
     * Requests a back press that the next onResumeFragments performs.
     */
    public void setSavedInstanceStatePopBackStack(boolean savedInstanceStatePopBackStack) {
        isSavedInstanceStatePopBackStack = savedInstanceStatePopBackStack;
    }

    public int getAnimType() {
        return animType;
    }

    /**
     * 系统回收资源回调的方法
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog if it is still shown, drops the binding and takes the activity out
        // of the application list.
        if (mDialog.isShowing())
            mDialog.dismiss();
        mBinding = null;
        ApplicationProxy.getInstance().removeActivity(this);
    }
}
