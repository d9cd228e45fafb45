/*
 * Shows the profile settings screen, where every row's click goes through one handler that opens a
 * sub-screen, asks for notification permission, clears the cache, offers an app update or logs
 * out. The update path is a chain of steps. The version dialog stores the download link,
 * write-storage permission is checked or requested, and the APK is downloaded under a progress
 * dialog. Then the install permission is checked and the APK is handed to the system installer.
 * Permission and settings results come back through onRequestPermissionsResult and
 * onActivityResult, which resume the chain using the link and path kept in fields.
 */
package com.rensafen.aider.modules.profile.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.rensafen.aider.R;
import com.rensafen.aider.app.ApplicationProxy;
import com.rensafen.aider.base.activity.ProgressStateActivity;
import com.rensafen.aider.base.view.BaseView;
import com.rensafen.aider.contract.profile.SettingsContract;
import com.rensafen.aider.databinding.ActivitySettingsBinding;
import com.rensafen.aider.model.app.AppInfoModel;
import com.rensafen.aider.model.profile.UserModel;
import com.rensafen.aider.modules.chats.utils.JMessageHelper;
import com.rensafen.aider.modules.profile.activity.settings.AboutActivity;
import com.rensafen.aider.modules.profile.activity.settings.UserAccountSecurityActivity;
import com.rensafen.aider.modules.profile.activity.settings.UserAddressManageActivity;
import com.rensafen.aider.network.apis.common.FiledownloadApiService;
import com.rensafen.aider.network.callback.FiledownloadCallback;
import com.rensafen.aider.other.common.AppManager;
import com.rensafen.aider.other.common.Constants;
import com.rensafen.aider.other.common.listener.OnClearCacheCompleteListener;
import com.rensafen.aider.other.rx.RxBus;
import com.rensafen.aider.other.rx.RxEvent;
import com.rensafen.aider.other.utils.FileManager;
import com.rensafen.aider.other.utils.NotificationsUtil;
import com.rensafen.aider.other.utils.ParcelUtils;
import com.rensafen.aider.other.utils.PhoneUtils;
import com.rensafen.aider.other.utils.ResourcesUtils;
import com.rensafen.aider.presenter.profile.SettingsPresenter;
import com.rensafen.aider.widgets.dialog.ACAlertDialog;
import com.rensafen.aider.widgets.dialog.ACProgressDialog;
import com.rensafen.aider.widgets.toast.ACToast;

import java.io.File;

/**
 * Acts as the settings contract's view: mPresenter receives logout requests and calls back
 * onRequestLogoutSuccess, while mDialog is the shared dialog set by injection through
 * injectComponet.
 */
public class SettingsActivity extends ProgressStateActivity<ActivitySettingsBinding, SettingsPresenter> implements SettingsContract.View {

    /**
     * Set from the binding in initView; it shows the cache size at load and is reset to the
     * initial value after a successful clear.
     */
    public TextView mTvCache;
    public String title;
    /**
     * Stays null when the intent carries no "UserModel" extra; logout is then skipped, and the
     * sub-screens receive ParcelUtils.wrap(null).
     */
    private UserModel mUser;
    /**
     * Each code serves both a runtime permission request and a startActivityForResult to a
     * settings screen, so both result callbacks switch on the same values.
     */
    private final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 1001;
    private final int INSTALL_PACKAGE_REQUEST_CODE = 1002;
    /**
     * downloadLink is set by the update dialog before any download starts; downloadApkPath is set
     * only when a download completes and is read by installNewVersionApk, including when it runs
     * later from onActivityResult.
     */
    private String downloadLink, downloadApkPath;
    private ACProgressDialog mProgressDialog;
    /**
     * isDownloadCancel is reset at the start of each download; isDownloadFailure is set on failure
     * and is not cleared anywhere in this class, so after one failure, onStart reuses the existing
     * progress dialog instead of building a new one.
     */
    private boolean isDownloadCancel, isDownloadFailure;

    @NonNull
    @Override
    public ActivitySettingsBinding viewBinding() {
        return ActivitySettingsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void injectComponet() {
        getActivityComponet().inject(this);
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
    public void initView(@Nullable Bundle savedInstanceState) {
        mTvCache = mBinding.tvCache;
        title = getString(R.string.settings_act_title);
        mNavigationBar.setTitle(title);
        mNavigationBar.showShadow(true);
        mBinding.rlUserInfo.setOnClickListener(this::onClick);
        mBinding.rlAccountSecurity.setOnClickListener(this::onClick);
        mBinding.rlAddressManage.setOnClickListener(this::onClick);
        mBinding.rlPushGuide.setOnClickListener(this::onClick);
        mBinding.clearCache.setOnClickListener(this::onClick);
        mBinding.rlAbout.setOnClickListener(this::onClick);
        mBinding.btnLogout.setOnClickListener(this::onClick);
        mBinding.rlVersionInfo.setOnClickListener(this::onClick);
    }

    @Override
    public void initData() {
        // The extra is read only when present, so mUser keeps its null default otherwise.
        if (getIntent().getParcelableExtra("UserModel") != null)
            mUser = ParcelUtils.unwrap(getIntent().getParcelableExtra("UserModel"));

        mTvCache.setText(FileManager.getTotalCacheSize(mContext, 1));

    }

    /**
     * Dispatches on the clicked view's id; rl_about has no case of its own and reaches the default
     * branch, which opens AboutActivity, as would any other unmatched id.
     */
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.rl_user_info:
                intent = new Intent(mContext, ProfileInfoActivity.class);
                intent.putExtra("UserModel", ParcelUtils.wrap(mUser));
                pushActivity(intent);
                break;
            case R.id.rl_account_security:
                intent = new Intent(mContext, UserAccountSecurityActivity.class);
                intent.putExtra("UserModel", ParcelUtils.wrap(mUser));
                pushActivity(intent);
                break;
            case R.id.rl_address_manage:
                intent = new Intent(mContext, UserAddressManageActivity.class);
                pushActivity(intent);
                break;
            case R.id.rl_push_guide:
                NotificationsUtil.applyNotificationPermission(mContext);
                break;
            case R.id.clear_cache:
                // The injected mDialog shows an activity indicator while the cache is cleared, and
                // the completion callback removes it.
                final View progressView = View.inflate(mContext, R.layout.dialog_activity_indicator, null);
                mDialog.showView(progressView);

                // 删除缓存
                FileManager.clearAllCache(mContext, new OnClearCacheCompleteListener() {
                    // The indicator is dismissed before either branch, so it closes whether or not
                    // clearing succeeded.
                    @Override
                    public void onComplete(boolean isCleared) {
                        mDialog.dismiss();
                        if (isCleared) {
                            mTvCache.setText(ResourcesUtils.getString(R.string.settings_act_init_cache_value));
                        } else {
                            ACToast.show(SettingsActivity.this, R.string.settings_act_clear_cache_fail, 0);
                        }
                    }
                });
                break;
            case R.id.rl_version_info:
                // A null app info means no update data is available, so a toast is shown instead
                // of the dialog.
                AppInfoModel mAppInfo = ApplicationProxy.getInstance().getAppInfo();
                if (mAppInfo != null) {
                    showUpdateVersionDialog(mAppInfo);
                } else {
                    ACToast.show(this, R.string.settings_act_version_tips, 1);
                }
                break;
            case R.id.btn_logout:
                // Logout is requested only for a known user; success returns through
                // onRequestLogoutSuccess.
                if (mUser != null) mPresenter.requestLogout(mUser.getId());
                break;
            default:
                pushActivity(AboutActivity.class);
                break;
        }
    }

    /**
     * 显示更新 弹框
     */
    private void showUpdateVersionDialog(AppInfoModel mAppInfo) {
        // Builds the message as the update prefix plus the version, a CRLF, then the description
        // split on ';', with each part re-terminated by ';' and joined by CRLF. For example, "Fix
        // A;Add B" becomes "Fix A;\r\nAdd B;". Because split drops trailing empty strings, "Fix
        // A;" yields just "Fix A;".
        ACAlertDialog mDialog = new ACAlertDialog(mContext, R.style.DialogUpdaterVersionCover);
        StringBuilder message = new StringBuilder();
        message.append(ResourcesUtils.getString(R.string.app_update_version_message) + mAppInfo.getVersion()).append("\r\n");
        String[] contents = mAppInfo.getDescription().split(";");
        for (int i = 0; i < contents.length; i++) {
            message.append(contents[i]).append(";");
            if (i < contents.length - 1) {
                message.append("\r\n");
            }
        }
        // A mandatory update passes true and no dismiss listener, so only the confirm action is
        // wired; the optional case adds a second listener that just closes the view.
        if (mAppInfo.getMustUpdate()) {
            mDialog.showUpdateVersionView(message.toString(), true, v -> {
                downloadLink = mAppInfo.getLink();
                requestPermissionAndDownloadApk();
                mDialog.dismissUpdateVersionView();
            }, null);
        } else {
            mDialog.showUpdateVersionView(message.toString(), false,
                    v -> {
                        downloadLink = mAppInfo.getLink();
                        requestPermissionAndDownloadApk();
                        mDialog.dismissUpdateVersionView();
                    },
                    v -> mDialog.dismissUpdateVersionView());
        }
    }

    /**
     * 下载APK，当android 6.0以上需要检测APP是否允许写的权限
     */
    private void requestPermissionAndDownloadApk() {
        // When write access is missing, the prefs flag tells a first request apart from a later
        // one. If the rationale should not be shown and a request was already made, the denial is
        // treated as final and the user is sent to the app details settings. Otherwise the runtime
        // prompt is shown.
        if (Constants.IS_GT_6_0) {
            if (PhoneUtils.hasPermissions(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                downloadNewVersionApk();
            } else {
                boolean mMark = AppManager.getInstance().getPrefBoolean(mContext, "rensafen",
                        "permissionWriteAlreadyReq", false);
                if (ActivityCompat.shouldShowRequestPermissionRationale(SettingsActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    requestWriteExternalStoragePermission();
                } else if (mMark) {
                    showSettingsPermissionDialog(getString(R.string.permission_write_title), getString(R.string.permission_write_message),
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS, WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
                } else {
                    requestWriteExternalStoragePermission();
                }
            }
        } else {
            downloadNewVersionApk();
        }
    }

    /**
     * 请求外部存储写的权限
     */
    private void requestWriteExternalStoragePermission() {
        ActivityCompat.requestPermissions(SettingsActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
        // The flag is stored right after the request, so the next refusal without a rationale is
        // routed to settings.
        AppManager.getInstance().setPrefBoolean(mContext, "rensafen", "permissionWriteAlreadyReq", true);
    }

    /**
     * 下载最新版本apk
     */
    private void downloadNewVersionApk() {
        // Cleared here so that a cancel from an earlier attempt does not make onCompleted ignore
        // this one.
        isDownloadCancel = false;
        try {
            String downloadFileDir = FileManager.getPrivateDownloadDirectory().getAbsolutePath();
            FiledownloadApiService mDownloadApiService = new FiledownloadApiService();
            // The file name is the last path segment of the link, for example "/dl/app.apk" gives
            // "app.apk"; the same name is used for the completed path and for failure cleanup.
            String downloadFileName = new File(downloadLink).getName();
            mDownloadApiService.downloadFile(downloadLink, downloadFileDir, downloadFileName, new FiledownloadCallback() {

                @Override
                public void onStart() {
                    // After a failure, the retry button calls reShow on the existing dialog, so
                    // building a second dialog here is skipped.
                    if (!isDownloadFailure) {
                        mProgressDialog = new ACProgressDialog.Builder(mContext)
                                .setTitle(R.string.progress_download_title)
                                .setFailureTitle(R.string.progress_download_fail_title)
                                .setProgress(0).setMax(100)
                                .setNegativeButton(R.string.negative_button_download, v -> {
                            // Setting the flag before cancelling lets onCompleted ignore a
                            // completion that arrives late.
                            isDownloadCancel = true;
                            mDownloadApiService.cancel();
                            mProgressDialog.dismiss();
                        }).setPositiveButton(R.string.positive_button_download, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mProgressDialog.reShow();
                                downloadNewVersionApk();
                            }
                        })
                                .show();
                    }
                }

                @Override
                public void onProgress(long count, long total, boolean done) {
                    // The percentage is applied on the UI thread. For example, count 512 and total
                    // 2048 give 0.25, which formats to "25" and sets the progress to 25 of the max
                    // of 100.
                    runOnUiThread(() -> {
                        //显示下载进度
                        float i = (float) count / total;
                        String bili = String.format("%.0f", 100 * i);
                        mProgressDialog.setProgress(Integer.parseInt(bili));
                    });
                }

                @Override
                public void onCompleted(String filePath) {
                    // The installed path joins the directory passed back by the callback with the
                    // file name computed before the download.
                    if (!isDownloadCancel) {
                        mProgressDialog.dismiss();
                        downloadApkPath = filePath + File.separator + downloadFileName;
                        requestPackageInstallApk();
                    }
                }

                @Override
                public void onFailure(Throwable e) {
                    // The partial file is deleted and the dialog switches to its failure state,
                    // whose positive button restarts downloadNewVersionApk.
                    File file = new File(downloadFileDir, downloadFileName);
                    if (file.exists()) file.delete();
                    isDownloadFailure = true;
                    mProgressDialog.failShow();
                }
            });
        } catch (Exception e) {
            // An exception while starting the download is only printed, and no dialog or toast
            // tells the user.
            e.printStackTrace();
        }
    }

    /**
     * 显示设置权限打开的 对话框
     */
    private void showSettingsPermissionDialog(String mTitle, String mMessage, String mSettingPermission, final int requestCode) {
        // The dialog appears only when IS_GT_6_0 holds. Confirming opens the given settings action
        // for this app's package, and the outcome returns to onActivityResult under requestCode.
        if (Constants.IS_GT_6_0) {
            new ACAlertDialog(mContext)
                    .showAlertWithCancel(mTitle, mMessage, "去开启", (dialog, which) -> {
                        Uri mPackageUri = Uri.parse("package:" + AppManager.getInstance().getPackageName(mContext));
                        Intent mIntent = new Intent(mSettingPermission, mPackageUri);
                        startActivityForResult(mIntent, requestCode);
                    });
        }
    }

    /**
     * 安装APK的时候如果是android 8.0以上必须要检查用户是否允许app允许未知来源的Apk的权限
     */
    private void requestPackageInstallApk() {
        // When IS_GT_8_0 holds and unknown-source installs are not allowed, the user is sent to
        // that settings screen; onActivityResult then installs once the permission is granted.
        if (Constants.IS_GT_8_0) {
            boolean hasInstallPermission = getPackageManager().canRequestPackageInstalls();
            if (hasInstallPermission) {
                installNewVersionApk();
            } else {
                showSettingsPermissionDialog(getString(R.string.permission_install_title),
                        getString(R.string.permission_install_message),
                        Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, INSTALL_PACKAGE_REQUEST_CODE);
            }
        } else {
            installNewVersionApk();
        }
    }

    /**
     * 安装最新版本apk
     */
    private void installNewVersionApk() {
        File file = new File(downloadApkPath);
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        // With IS_GT_7_0, the APK is exposed through a FileProvider whose authority is the package
        // name plus ".fileprovider", with read permission granted to the installer. Otherwise a
        // plain file URI is used, and setFlags replaces any flags with NEW_TASK.
        if (Constants.IS_GT_7_0) {
            Uri fileUri = FileProvider.getUriForFile(mContext, AppManager.getInstance().getPackageName(mContext) + ".fileprovider", file);
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            installIntent.setDataAndType(fileUri, "application/vnd.android.package-archive");
        } else {
            installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            installIntent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        startActivity(installIntent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case WRITE_EXTERNAL_STORAGE_REQUEST_CODE:
                // Only the storage request resumes the download, and only if the first result is
                // granted. The install code is used with startActivityForResult, so its case here
                // does nothing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    downloadNewVersionApk();
                }
                break;
            case INSTALL_PACKAGE_REQUEST_CODE:
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // On return from a settings screen, the permission is checked again and the matching step
        // resumes; if the user did not enable it, nothing happens.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case WRITE_EXTERNAL_STORAGE_REQUEST_CODE:
                if (PhoneUtils.hasPermissions(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    downloadNewVersionApk();
                }
                break;
            case INSTALL_PACKAGE_REQUEST_CODE:
                if (Constants.IS_GT_8_0 && getPackageManager().canRequestPackageInstalls()) {
                    installNewVersionApk();
                }
                break;
        }
    }

    /**
     * On logout, the chat session is ended and the login flag is cleared. Other components are
     * then notified through an RxBus event and a local broadcast, both keyed "LogOutSuccess",
     * before popActivity closes this screen.
     */
    @Override
    public void onRequestLogoutSuccess() {
        //极光退出登陆
        JMessageHelper.logout();

        //更改登录标志
        AppManager.getInstance().setLogin(false);

        //发布退出登陆通知
        RxEvent event = new RxEvent();
        event.putBoolean("LogOutSuccess", true);

        //通知发布退出登陆消息
        RxBus.getDefault().post(event);

        //发送退出登陆广播
        Intent intent = new Intent("LogOutSuccess");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);

        popActivity();
    }

}
