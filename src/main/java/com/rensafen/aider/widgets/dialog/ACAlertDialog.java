/*
 * Shows caller-supplied or inflated views in a single AppCompatDialog over a transparent window,
 * and also shows alert and permission-settings prompts. The showView, progress-bar, indicator and
 * update-version methods all reuse this one dialog. Most of them cancel it if it is showing,
 * replace the content view, adjust dim, background, size and cancel flags, then show it again.
 * showAlert and showAlertWithCancel instead build a separate AlertDialog from the stored context
 * and keep no reference to it. The static showApplicationDetailsSettings helpers create a fresh
 * instance and show a two-button alert whose positive button opens this app's system settings
 * page.
 */
package com.rensafen.aider.widgets.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;

import com.rensafen.aider.R;
import com.rensafen.aider.other.common.AppManager;
import com.rensafen.aider.other.utils.DensityUtils;
import com.rensafen.aider.other.utils.ResourcesUtils;

public class ACAlertDialog extends AppCompatDialog {

    /**
     * The same context passed to the super constructor. It is used for resource lookups and as the
     * AlertDialog.Builder context.
     */
    private Context mContext;

    public ACAlertDialog(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    public ACAlertDialog(Context mContext, int style) {
        super(mContext, style);
        this.mContext = mContext;
    }

    public void showView(View inflatedView) {
        // Passing 0 for width and height leaves the window size unchanged. The dialog ends up
        // neither cancelable by back key nor closable by touching outside.
        showView(inflatedView, 0, 0);
    }

    public void showView(View inflatedView, boolean canceledOnTouchOutside, boolean yesdesBackgroud) {
        // Cancelling first lets the same instance be shown again with new content.
        if (isShowing()) cancel();
        setContentView(inflatedView);
        Window dialogWindow = getWindow();
        // When yesdesBackgroud is false, the dim behind the dialog is removed. When it is true,
        // the window keeps its default dim.
        if (!yesdesBackgroud)
            dialogWindow.setDimAmount(0);//背景透明
        dialogWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.transparent));//透明窗口
        // One flag drives both back-key cancel and touch-outside cancel, so true allows both and
        // false blocks both.
        setCancelable(canceledOnTouchOutside);
        setCanceledOnTouchOutside(canceledOnTouchOutside);//相加两个属性才是真正的点击屏幕边缘属性
        show();
    }

    public void showView(View inflatedView, int width, int height) {
        if (isShowing()) cancel();
        Window dialogWindow = getWindow();
        dialogWindow.setDimAmount(0);//背景透明
        dialogWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.transparent));//透明窗口
        // Size is applied only when both values are nonzero. For example, 600 by 0 leaves the
        // window size as it was.
        if (width != 0 && height != 0) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = width;
            lp.height = height;
            dialogWindow.setAttributes(lp);
        }
        setContentView(inflatedView);
        setCancelable(false);//设置屏幕点击无效
        setCanceledOnTouchOutside(false);//相加两个属性才是真正的点击屏幕边缘属性
        show();
    }

    public void showView(View inflatedView, int width, int height, boolean yesdesBackgroud) {
        if (isShowing()) cancel();
        setContentView(inflatedView);
        Window dialogWindow = getWindow();
        if (!yesdesBackgroud)
            dialogWindow.setDimAmount(0);//背景透明
        dialogWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.transparent));//透明窗口
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Unlike the overload above, each nonzero dimension is applied on its own. Width 600 with
        // height 0 sets only lp.width to 600 and keeps the default height.
        if (width != 0 && height != 0) {
            lp.width = width;
            lp.height = height;
            dialogWindow.setAttributes(lp);
        } else if (width != 0) {
            lp.width = width;
            dialogWindow.setAttributes(lp);
        } else if (height != 0) {
            lp.height = height;
            dialogWindow.setAttributes(lp);
        }
        setCancelable(false);//设置屏幕点击无效
        setCanceledOnTouchOutside(false);//相加两个属性才是真正的点击屏幕边缘属性
        show();
    }

    public void showUpdateVersionView(String versionName, boolean single, View.OnClickListener positiveListener, View.OnClickListener negativeListener) {
        if (isShowing()) cancel();
        // Inflated with a null parent, so the root layout's own layout_ size attributes are not
        // applied. The window width is set below instead.
        LayoutInflater inflater = getWindow().getLayoutInflater();
        View inflatedView = inflater.inflate(R.layout.dialog_update_version, null);
        setContentView(inflatedView);
        AppCompatTextView tvVersionName = inflatedView.findViewById(R.id.tv_message);
        tvVersionName.setText(versionName);
        // Single mode makes the dialog non-cancelable so the back key cannot close it. Two-button
        // mode does not touch cancelable, which keeps whatever an earlier call set.
        if (single) {
            //显示单个按钮，居中，设置不让返回键、屏幕等点击有效
            Button btnSinglePositive = inflatedView.findViewById(R.id.btn_single_positive);
            btnSinglePositive.setOnClickListener(positiveListener);
            btnSinglePositive.setVisibility(View.VISIBLE);
            setCancelable(false);
        } else {
            //显示俩个按钮，靠左右
            LinearLayoutCompat llBottomLayout = inflatedView.findViewById(R.id.ll_bottom_layout);
            Button btnPositive = inflatedView.findViewById(R.id.btn_positive);
            Button btnNegative = inflatedView.findViewById(R.id.btn_negative);
            llBottomLayout.setVisibility(View.VISIBLE);
            btnPositive.setOnClickListener(positiveListener);
            btnNegative.setOnClickListener(negativeListener);
        }
        setCanceledOnTouchOutside(false);//相加两个属性才是真正的点击屏幕边缘属性
        // The width is the qb_px_280 dimension rounded to whole pixels, so 280.6 becomes 281. The
        // height wraps the content.
        Window dialogWindow = getWindow();
        //设置dialog宽度
        dialogWindow.setLayout(Math.round(ResourcesUtils.getDimension(R.dimen.qb_px_280)), ViewGroup.LayoutParams.WRAP_CONTENT);
        show();
    }

    public void dismissUpdateVersionView() {
        // Uses dismiss rather than cancel, so a cancel listener is not triggered.
        if (isShowing()) dismiss();
    }

    public void showIndicatorView(@LayoutRes int layoutRes) {
        if (isShowing()) cancel();
        getWindow().setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.transparent));
        // Takes a layout resource id directly. setCancelable is not called, so back-key behavior
        // stays as previously set.
        setContentView(layoutRes);
        getWindow().setDimAmount(0);
        setCanceledOnTouchOutside(false);
        show();
    }

    public void showTransparentProgressBar(@LayoutRes int resId) {
        // Inflates with the window's inflater, while showDarkProgressBar(int) uses one created
        // from mContext.
        LayoutInflater inflater = getWindow().getLayoutInflater();
        View inflatedView = inflater.inflate(resId, null);
        showTransparentProgressBar(inflatedView);
    }

    /**
     * Does not cancel first, unlike the showView methods. The content of the current dialog is
     * replaced and show() is called again.
     */
    public void showTransparentProgressBar(View inflatedView) {
        Window window = getWindow();
        window.setDimAmount(0);
        window.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.transparent));
        setContentView(inflatedView);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        show();
    }

    public void showDarkProgressBar(@LayoutRes int resId) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View inflatedView = inflater.inflate(resId, null);
        showDarkProgressBar(inflatedView);
    }

    public void showDarkProgressBar(View inflatedView) {
        Window window = getWindow();
        window.setDimAmount(0);
        LayoutInflater inflater = window.getLayoutInflater();
        // The caller's view is wrapped inside ll_dark_root of this background layout, and that
        // outer layout becomes the dialog content.
        View defaultView = inflater.inflate(R.layout.dialog_dark_progressbar_backgroud, null);
        LinearLayout llDarkRoot = defaultView.findViewById(R.id.ll_dark_root);
        // The cast only decides padding. A ViewGroup with two or more children gets 25 by 15
        // padding converted by DensityUtils.toDp. A plain View throws ClassCastException, which is
        // ignored, so the finally block still adds and shows it.
        try {
            ViewGroup qbViewGroup = (ViewGroup) inflatedView;
            if (qbViewGroup.getChildCount() > 1) {
                defaultView.setPadding(DensityUtils.toDp(25f), DensityUtils.toDp(15f), DensityUtils.toDp(25f), DensityUtils.toDp(15f));
            }
        } catch (Exception e) {
        } finally {
            // addView requires inflatedView to have no parent yet. It is placed in the wrapper
            // before the wrapper becomes the content.
            llDarkRoot.addView(inflatedView);
            setContentView(defaultView);
            window.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.transparent));
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            show();
        }
    }

    //======================================跳转到当前应用的设置界面===================================
    public static void showApplicationDetailsSettings(Activity activity, int requestCode, String title, String message, @Nullable DialogInterface.OnClickListener negativeListener) {
        // A new instance is created per call and only hosts showAlertWithCancel, which builds and
        // shows its own AlertDialog. Button texts are read through the activity.
        final ACAlertDialog cancelDialog = new ACAlertDialog(activity);
        String negativeText = activity.getString(R.string.permission_not_yet);
        cancelDialog.showAlertWithCancel(title, message, activity.getString(R.string.permission_open), (dialog, which) -> {
            // The "package:" URI names this app, so settings opens on its details page. The result
            // returns to the activity's onActivityResult with requestCode.
            Uri packageURI = Uri.parse("package:" + AppManager.getInstance().getPackageName(activity));
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
            activity.startActivityForResult(intent, requestCode);
        }, negativeText, negativeListener);
    }

    /**
     * Resolves both string ids through the activity, then delegates to the String overload.
     */
    public static void showApplicationDetailsSettings(Activity activity, int requestCode, @StringRes int titleRes, @StringRes int messageRes, @Nullable DialogInterface.OnClickListener negativeListener) {
        showApplicationDetailsSettings(activity, requestCode, activity.getString(titleRes), activity.getString(messageRes), negativeListener);
    }

    /**
     * Same prompt, but the settings intent goes through the given launcher, so the result reaches
     * that launcher's callback. Button texts come from ResourcesUtils.
     */
    public static void showApplicationDetailsSettings(Activity activity, ActivityResultLauncher<Intent> launcher, String title, String message, @Nullable DialogInterface.OnClickListener negativeListener) {
        final ACAlertDialog cancelDialog = new ACAlertDialog(activity);
        String negativeText = ResourcesUtils.getString(R.string.permission_not_yet);
        cancelDialog.showAlertWithCancel(title, message, ResourcesUtils.getString(R.string.permission_open), (dialog, which) -> {
            Uri packageURI = Uri.parse("package:" + AppManager.getInstance().getPackageName(activity));
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
            launcher.launch(intent);
        }, negativeText, negativeListener);
    }

    public static void showApplicationDetailsSettings(Activity activity, ActivityResultLauncher<Intent> launcher, @StringRes int titleRes, @StringRes int messageRes, @Nullable DialogInterface.OnClickListener negativeListener) {
        showApplicationDetailsSettings(activity, launcher, ResourcesUtils.getString(titleRes), ResourcesUtils.getString(messageRes), negativeListener);
    }

    public static void showApplicationDetailsSettings(Fragment fragment, int requestCode, String title, String message, @Nullable DialogInterface.OnClickListener negativeListener) {
        // fragment.getActivity() hosts the dialog, so the fragment must be attached when this is
        // called. The result comes back to the fragment's onActivityResult with requestCode.
        final ACAlertDialog cancelDialog = new ACAlertDialog(fragment.getActivity());
        String negativeText = ResourcesUtils.getString(R.string.permission_not_yet);
        cancelDialog.showAlertWithCancel(title, message, ResourcesUtils.getString(R.string.permission_open), (dialog, which) -> {
            // The package name is looked up only when the button is tapped, through
            // fragment.getContext().
            Uri packageURI = Uri.parse("package:" + AppManager.getInstance().getPackageName(fragment.getContext()));
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
            fragment.startActivityForResult(intent, requestCode);
        }, negativeText, negativeListener);
    }

    public static void showApplicationDetailsSettings(Fragment fragment, int requestCode, @StringRes int titleRes, @StringRes int messageRes, @Nullable DialogInterface.OnClickListener negativeListener) {
        showApplicationDetailsSettings(fragment, requestCode, ResourcesUtils.getString(titleRes), ResourcesUtils.getString(messageRes), negativeListener);
    }

    /**
     * Fragment variant that hands the settings intent to the given launcher instead of using a
     * request code.
     */
    public static void showApplicationDetailsSettings(Fragment fragment, ActivityResultLauncher<Intent> launcher, String title, String message, @Nullable DialogInterface.OnClickListener negativeListener) {
        final ACAlertDialog cancelDialog = new ACAlertDialog(fragment.getActivity());
        String negativeText = ResourcesUtils.getString(R.string.permission_not_yet);
        cancelDialog.showAlertWithCancel(title, message, ResourcesUtils.getString(R.string.permission_open), (dialog, which) -> {
            Uri packageURI = Uri.parse("package:" + AppManager.getInstance().getPackageName(fragment.getContext()));
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
            launcher.launch(intent);
        }, negativeText, negativeListener);
    }

    public static void showApplicationDetailsSettings(Fragment fragment, ActivityResultLauncher<Intent> launcher, @StringRes int titleRes, @StringRes int messageRes, @Nullable DialogInterface.OnClickListener negativeListener) {
        showApplicationDetailsSettings(fragment, launcher, ResourcesUtils.getString(titleRes), ResourcesUtils.getString(messageRes), negativeListener);
    }

    //==============================================普通Dialog=========================================
    public void showAlert(String message) {
        // Every showAlert overload passes null for any part not given. A null title shows no
        // title, and a null positive text falls back to R.string.positive_button.
        showAlert(null, message, null, null);
    }

    public void showAlert(String title, String message) {
        showAlert(title, message, null, null);
    }

    public void showAlert(String title, String message, DialogInterface.OnClickListener listener) {
        showAlert(title, message, null, listener);
    }

    public void showAlert(String message, DialogInterface.OnClickListener listener) {
        showAlert(null, message, null, listener);
    }

    public void showAlert(String message, CharSequence positiveText, DialogInterface.OnClickListener positiveListener) {
        showAlert(null, message, positiveText, positiveListener);
    }

    private void showAlert(@Nullable CharSequence title, @NonNull CharSequence message, CharSequence positiveText, DialogInterface.OnClickListener positiveListener) {
        // isShowing refers to this ACAlertDialog, not to earlier alerts, which are never tracked.
        if (isShowing())
            cancel();
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(title);
        builder.setMessage(message);
        if (positiveText == null) {
            builder.setPositiveButton(mContext.getString(R.string.positive_button), positiveListener);
        } else {
            builder.setPositiveButton(positiveText, positiveListener);
        }
        AlertDialog dialog = builder.create();
        // show() must come before getButton, since the alert's buttons exist only once it has been
        // shown. The back key can still close the alert because only touch-outside is disabled.
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        Button positiveBtn = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        positiveBtn.setTextColor(mContext.getResources().getColor(R.color.colorMainBlue));
    }

    public void showAlertWithCancel(String message, DialogInterface.OnClickListener listener) {
        // A null positive or negative text falls back to R.string.positive_button or
        // R.string.negative_button. A null listener leaves that button just closing the alert.
        showAlertWithCancel(null, message, null, listener, null, null);
    }

    public void showAlertWithCancel(String title, String message, DialogInterface.OnClickListener listener) {
        showAlertWithCancel(title, message, null, listener, null, null);
    }

    public void showAlertWithCancel(String title, String message, CharSequence positiveText, DialogInterface.OnClickListener listener) {
        showAlertWithCancel(title, message, positiveText, listener, null, null);
    }

    public void showAlertWithCancel(String message, CharSequence positiveText, DialogInterface.OnClickListener listener) {
        // Calls toString on positiveText, so this overload needs a non-null positiveText.
        showAlertWithCancel(null, message, positiveText.toString(), listener, null, null);
    }

    public void showAlertWithCancel(String title, String message, CharSequence positiveText, DialogInterface.OnClickListener positiveListener, CharSequence negativeText) {
        showAlertWithCancel(title, message, positiveText, positiveListener, negativeText, null);
    }

    public void showAlertWithCancel(String message, CharSequence positiveText, DialogInterface.OnClickListener positiveListener, CharSequence negativeText, DialogInterface.OnClickListener ngrgativeListener) {
        showAlertWithCancel(null, message, positiveText, positiveListener, negativeText, ngrgativeListener);
    }

    /**
     * Every showAlertWithCancel overload and every static settings helper ends here, building one
     * alert with both buttons.
     */
    public void showAlertWithCancel(@Nullable CharSequence title, @NonNull CharSequence message, CharSequence positiveText, DialogInterface.OnClickListener positiveListener, CharSequence negativeText, DialogInterface.OnClickListener ngrgativeListener) {
        if (isShowing())
            cancel();
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(title);
        builder.setMessage(message);
        if (positiveText == null) {
            builder.setPositiveButton(mContext.getString(R.string.positive_button), positiveListener);
        } else {
            builder.setPositiveButton(positiveText, positiveListener);
        }

        if (negativeText == null) {
            builder.setNegativeButton(mContext.getString(R.string.negative_button), ngrgativeListener);
        } else {
            builder.setNegativeButton(negativeText, ngrgativeListener);
        }

        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        // Both buttons are recoloured to colorMainBlue only after show(), once they exist.
        Button positiveBtn = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        positiveBtn.setTextColor(mContext.getResources().getColor(R.color.colorMainBlue));
        Button ngrgativeBtn = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        ngrgativeBtn.setTextColor(mContext.getResources().getColor(R.color.colorMainBlue));
    }
}
