/*
 * Decides what happens when the app is launched and gates entry behind privacy consent. If the
 * launch intent carries a data string and the app already has live activities, the payload is
 * passed on as a notification-opened broadcast and the screen closes. Otherwise onStart checks the
 * stored "installed" flag. Until it is true, a consent dialog is shown; refusing leads to a second
 * dialog that either reopens consent or exits. Once the flag is set, MainActivity opens after one
 * second, and resolvePushExtras supplies the push extras to both routes.
 */
package com.rensafen.aider.modules.main.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.rensafen.aider.R;
import com.rensafen.aider.app.ApplicationProxy;
import com.rensafen.aider.modules.web.activity.WebActivity;
import com.rensafen.aider.modules.web.enumerate.WebPage;
import com.rensafen.aider.other.common.AppManager;
import com.rensafen.aider.other.common.Constants;
import com.rensafen.aider.other.extension.components.ACSpannableTextView;
import com.rensafen.aider.other.utils.AppUtils;
import com.rensafen.aider.other.utils.DisplayUtils;
import com.rensafen.aider.other.utils.JsonUtils;
import com.rensafen.aider.other.utils.ResourcesUtils;
import com.rensafen.aider.other.utils.StatusBar;
import com.rensafen.aider.receiver.PushOperateReceiver;
import com.rensafen.aider.widgets.dialog.ACAlertDialog;

import java.util.List;
import java.util.Set;

public class LaunchActivity extends AppCompatActivity {

    private ImageView mIvLaunch;
    private Context mContext;
    /**
     * Holds only the consent dialog; the refusal dialog is a local variable, so onStart and
     * onDestroy never see it.
     */
    private ACAlertDialog dialog;

    // 隐私政策弹框中使用的文案
    private final String AGREEMENT = "《整车用户协议》";
    private final String PRIVACY = "《整车隐私政策》";
    private final String PRIVACY_MESSAGE = "亲爱的用户，感谢您使用整车！\n\n为了更好地保护您的权益，我们依据相关法律法规要求制定了《整车用户协议》和《整车隐私政策》，请您在点击同意之前仔细阅读并充分理解相关条款，尤其是以颜色或加粗进行表示的重要条款。\n\n我们将通过《整车隐私政策》向您说明：\n1、为向您提供相关基本功能，我们会收集和使用对应的必要设备信息与个人信息；\n2、为了向您展示周边的汽车服务门店信息，在您进入应用时，我们会调用您的位置信息，在您上传照片时，我们会访问您的手机相机，在您需要存储照片时，我们会访问您的存储卡，在您使用语音聊天时，我们会调用您的手机录音功能，为识别账号异常状态，我们会收集您的设备IMEI、IMSI、MAC地址、手机号码等信息，以便我们确认访问者不是恶意用户，您有权拒绝或取消授权；\n3、未经您的授权同意，我们不会将上述信息共享给第三方或用于您未授权的其他用途；\n4、您可以查询、更正、删除您的个人信息或注销您的账号。\n\n如您已阅读并同意以上协议内容，请点击“同意”并开始使用我们的产品和服务！";

    private final String REFUSE_MESSAGE = "您需要同意《整车隐私政策》，才能继续使用我们的服务哦。";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBar.setDrawable(this, R.drawable.white, new StatusBar.Mode[]{StatusBar.Mode.DARK});
        mContext = this;
        //设置全屏
        DisplayUtils.setFullScreen(this);

        // The launch data string is read as a JSON push payload; any non-empty value with live
        // activities takes the rebroadcast path.
        String msgJson = getIntent().getDataString();
        if (!TextUtils.isEmpty(msgJson)) {
            Set<Activity> activitySet = ApplicationProxy.getInstance().getActivities();
            // An existing activity set means the app is already running, so the launch UI is
            // skipped; on a cold start the payload is instead forwarded to MainActivity by
            // pushActivty.
            if (activitySet != null && !activitySet.isEmpty()) {
                Intent intent = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
                // The explicit component restricts delivery to PushOperateReceiver in this
                // package.
                intent.setComponent(new ComponentName(AppUtils.getPackageName(mContext), PushOperateReceiver.class.getName()));
                intent.putExtras(resolvePushExtras(msgJson));
                sendBroadcast(intent);
                // Returning before setContentView leaves mIvLaunch null on this path.
                finish();
                return;
            }
        }

        setContentView(R.layout.activity_launch);

        // 获取各个控件的控件并且赋值
        mIvLaunch = findViewById(R.id.iv_launch);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The "installed" flag under the "rensafen" prefs is written only when the user agrees,
        // so the privacy dialog shows on every start until then.
        if (!AppManager.getInstance().getPrefBoolean(mContext, "rensafen", "installed", false)) {
            //未同意隐私政策，弹出隐私政策对话框
            if (dialog == null || !dialog.isShowing()) {
                // The isShowing check stops a second consent dialog from stacking when onStart
                // runs again, such as after coming back from a policy page opened from a link.
                showPrivacyDialog();
            }
        } else {
            // 设置1秒后启动应用主界面
            new Handler(Looper.getMainLooper()).postDelayed(() -> pushActivty(MainActivity.class), 1000);
        }
    }

    /**
     * 【整车用户协议】和【整车隐私政策】弹框
     */
    private void showPrivacyDialog() {
        dialog = new ACAlertDialog(mContext);
        View view = View.inflate(mContext, R.layout.dialog_privacy, null);
        ScrollView svContent = view.findViewById(R.id.sv_content);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) svContent.getLayoutParams();
        // Fixes the scroll area at half the screen height so the long text scrolls inside it; a
        // 2000 px screen gives 1000 px.
        layoutParams.height = (int) (DisplayUtils.getScreenHeightPx() * 0.5);
        svContent.setLayoutParams(layoutParams);
        ACSpannableTextView spannableTextView = view.findViewById(R.id.tv_privacy_msg);
        spannableTextView.setText(PRIVACY_MESSAGE);
        spannableTextView.setSpanStringColor(new String[]{AGREEMENT, PRIVACY}, ResourcesUtils.getColor(R.color.colorMainBlue));
        // Listeners are listed in the same order as AGREEMENT and PRIVACY in the array above.
        spannableTextView.setOnSpanStringClickListener(new ACSpannableTextView.OnSpanStringClickListener[]{
                object -> startWebActivityWithWebPage(WebPage.AGREEMENT),
                object -> startWebActivityWithWebPage(WebPage.PRIVACY_POLICY)
        });
        Button btnAgree = view.findViewById(R.id.btn_privacy_agree);
        Button btnRefuse = view.findViewById(R.id.btn_privacy_refuse);

        // 同意整车用户协议和整车隐私政策
        btnAgree.setOnClickListener(v -> {
            // Saving the flag first means every later onStart takes the delayed MainActivity
            // route.
            AppManager.getInstance().setPrefBoolean(mContext, "rensafen", "installed", true);
            // Notifies in-process listeners registered for this action that consent was given.
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("appPrivacyAgree"));
            // Agreeing goes to GuideActivity, and pushActivty attaches push extras only for
            // MainActivity, so a payload is not forwarded here.
            pushActivty(GuideActivity.class);
        });

        // 不同意整车用户协议和整车隐私政策
        btnRefuse.setOnClickListener(v -> {
            dialog.dismiss();
            showRefusePrivacyDialog();
        });

        // Dialog width is 80% of the screen, so 1080 px gives 864 px, and the height wraps its
        // content.
        dialog.showView(view, (int) (DisplayUtils.getScreenWidthPx() * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    /**
     * 拒绝《整车隐私政策》弹框
     */
    private void showRefusePrivacyDialog() {
        // Reuses the consent layout with relabelled buttons but leaves the scroll height
        // unchanged; this local variable shadows the field.
        ACAlertDialog dialog = new ACAlertDialog(mContext);
        View view = View.inflate(mContext, R.layout.dialog_privacy, null);
        ACSpannableTextView spannableTextView = view.findViewById(R.id.tv_privacy_msg);
        spannableTextView.setText(REFUSE_MESSAGE);
        Button btnAgree = view.findViewById(R.id.btn_privacy_agree);
        btnAgree.setText("去同意");
        Button btnRefuse = view.findViewById(R.id.btn_privacy_refuse);
        btnRefuse.setText("退出应用");

        btnAgree.setOnClickListener(v -> {
            dialog.dismiss();
            // Builds a new consent dialog and reassigns the field, so onDestroy can dismiss it
            // again.
            showPrivacyDialog();
        });

        // Ends the process without saving the flag, so the next launch asks for consent again.
        btnRefuse.setOnClickListener(v -> System.exit(0));

        dialog.showView(view, (int) (DisplayUtils.getScreenWidthPx() * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    /**
     * Finishes after starting the target so that Back does not return to the launch screen.
     */
    private void pushActivty(Class<?> toActivty) {
        Intent toIntent = new Intent(mContext, toActivty);
        // Classes are compared by name; extras are added only when the launch intent still has its
        // data string.
        if (toActivty.getName().equals(MainActivity.class.getName()) && !TextUtils.isEmpty(getIntent().getDataString())) {
            toIntent.putExtras(resolvePushExtras(getIntent().getDataString()));
        }
        startActivity(toIntent);
        overridePendingTransition(R.anim.act_fade_in, R.anim.act_fade_out);
        finish();
    }

    private void startWebActivityWithWebPage(WebPage webPage) {
        // First tries an external viewer for the page's address.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webPage == WebPage.AGREEMENT ? "https://m.carservice.example/app/agreement" : "https://m.carservice.example/app/privacy"));
        // setDataAndType keeps the URI, because setType alone would clear the data already set.
        intent.setDataAndType(intent.getData(), "text/html");
        if (Constants.IS_GT_7_0) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            // setFlags replaces any existing flags, while the other branch adds a flag to them.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        List<ResolveInfo> infos = getPackageManager().queryIntentActivities(intent, 0);

        // If no installed activity can handle the intent, the page opens in the in-app
        // WebActivity, with the page enum, a back flag and a title chosen per page.
        if (infos != null && infos.size() > 0) {
            startActivity(intent);
        } else {
            Intent webIntent = new Intent(mContext, WebActivity.class);
            webIntent.putExtra("WebPage", webPage);
            webIntent.putExtra("WebCanback", true);
            if (webPage == WebPage.AGREEMENT) {
                webIntent.putExtra("Title", getString(R.string.web_title_agreement));
            } else {
                webIntent.putExtra("Title", getString(R.string.web_title_privacy_policy));
            }
            startActivity(webIntent);
        }
    }

    /**
     * Copies three payload fields into the extra keys that PushOperateReceiver and MainActivity
     * are given on both routes.
     */
    private Bundle resolvePushExtras(String json) {
        Bundle bundle = new Bundle();
        bundle.putString("cn.jpush.android.EXTRA", JsonUtils.getString(json, "n_extras"));
        bundle.putString("cn.jpush.android.MSG_ID", JsonUtils.getString(json, "msg_id"));
        bundle.putString("com.rensafen.aider.intent.NOTIFICATION.ROM_TYPE", JsonUtils.getString(json, "rom_type"));
        return bundle;
    }

    @Override
    public void onDestroy() {
        // Dismissing a showing dialog before destruction avoids leaking its window.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

}
