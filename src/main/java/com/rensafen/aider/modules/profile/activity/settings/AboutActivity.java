package com.rensafen.aider.modules.profile.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.rensafen.aider.R;
import com.rensafen.aider.base.activity.BaseActivity;
import com.rensafen.aider.databinding.ActivityAboutBinding;
import com.rensafen.aider.modules.web.activity.WebActivity;
import com.rensafen.aider.modules.web.enumerate.WebPage;
import com.rensafen.aider.other.common.AppManager;
import com.rensafen.aider.other.utils.StatusBar;

import java.util.Calendar;

public class AboutActivity extends BaseActivity<ActivityAboutBinding> {

    public TextView mTvVersion, mTvCopyright;
    /**
     * Placeholder token read from a string resource. It marks where the version name or the year
     * goes in the two templates.
     */
    public String code;

    @Override
    public ActivityAboutBinding viewBinding() {
        return ActivityAboutBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also set in initView. Repeating it here applies the dark gradient status bar again each
        // time the screen resumes.
        this.setStatusBarDrawable(R.drawable.nav_bar_gradient_service_detail, StatusBar.Mode.DARK);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        this.setStatusBarDrawable(R.drawable.nav_bar_gradient_service_detail, StatusBar.Mode.DARK);
        this.mTvVersion = this.mBinding.tvVersion;
        this.mTvCopyright = this.mBinding.tvCopyright;
        this.code = this.getString(R.string.code);
        this.mGradientNavigationBar.setTitle(this.getString(R.string.about_act_title));

        this.mBinding.btnWebsite.setOnClickListener(this::onClick);
        this.mBinding.btnAgreement.setOnClickListener(this::onClick);
        this.mBinding.btnPrivacyPolicy.setOnClickListener(this::onClick);
    }

    @Override
    public void initData() {
        // String.replaceAll treats the token as a regular expression and replaces every match with
        // the version name that AppManager reports for this context.
        String text = this.getString(R.string.about_act_verison).replaceAll(this.code, AppManager.getInstance().getVersionName(this.mContext));
        this.mTvVersion.setText(text);

        Calendar calendar = Calendar.getInstance();
        // The year comes from the device clock when the data loads and is turned into text before
        // the substitution.
        String copyright = this.getString(R.string.about_act_copyright).replaceAll(this.code, calendar.get(Calendar.YEAR)+"");
        this.mTvCopyright.setText(copyright);
    }

    /**
     * One click handler serves all three buttons. The view id chooses the URL, the WebPage value
     * and the title put on the intent. An id that matches no case still pushes the intent, with no
     * extras.
     */
    public void onClick(View view) {
        Intent intent = new Intent(this.mContext, WebActivity.class);

        switch (view.getId()) {
            case R.id.btn_website: {
                intent.putExtra("WebUrl", "https://www.vendor.example/app/website");
                intent.putExtra("WebPage", WebPage.WEBSITE);
                intent.putExtra("Title", this.getString(R.string.app_name));
                break;
            }
            case R.id.btn_agreement: {
                intent.putExtra("WebUrl", "https://m.vendor.example/app/aider/agreement");
                intent.putExtra("WebPage", WebPage.AGREEMENT);
                intent.putExtra("Title", this.getString(R.string.web_title_agreement));
                break;
            }
            case R.id.btn_privacy_policy: {
                intent.putExtra("WebUrl", "https://m.vendor.example/app/aider/privacy");
                intent.putExtra("WebPage", WebPage.PRIVACY_POLICY);
                intent.putExtra("Title", this.getString(R.string.web_title_privacy_policy));
                break;
            }
        }
        this.pushActivity(intent);
    }

}
