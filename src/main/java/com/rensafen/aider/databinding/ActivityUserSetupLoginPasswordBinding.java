/*
 * Binds the login-password layout to fifteen typed view fields: two Buttons, four ACEditText
 * inputs, four RelativeLayout rows and five TextViews. The two inflate overloads inflate the
 * layout and pass its root to bind, and callers may also call bind on an existing tree. bind
 * checks all fifteen IDs in the order the fields are declared. It throws on the first absent ID,
 * so every one of these views must exist in the tree for a binding to be made. The root must be a
 * LinearLayout.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;
import com.rensafen.aider.other.extension.components.ACEditText;

/**
 * <p>設置登录密碼</p>
 */
public final class ActivityUserSetupLoginPasswordBinding implements ViewBinding {

    /**
     * Exposed only through getRoot; every other field is a descendant found by ID.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnComplete;

    @NonNull
    public final Button btnMobileSetup;

    @NonNull
    public final ACEditText etConfirmPass;

    @NonNull
    public final ACEditText etNewPass;

    @NonNull
    public final ACEditText etPass;

    @NonNull
    public final ACEditText etSetupPass;

    @NonNull
    public final RelativeLayout rlModifyNewPass;

    @NonNull
    public final RelativeLayout rlModifyOldPass;

    @NonNull
    public final RelativeLayout rlSetupConfirmPass;

    @NonNull
    public final RelativeLayout rlSetupPass;

    /**
     * 手机号
     */
    @NonNull
    public final TextView tvMobileLabel;

    @NonNull
    public final TextView tvSetupConfirm;

    @NonNull
    public final TextView tvSetupPass;

    /**
     * 验证码
     */
    @NonNull
    public final TextView tvSmsCodeLabel;

    @NonNull
    public final TextView tvTips;

    /**
     * Private; its only caller is bind, which passes the views in the same order as the field
     * declarations. Swapping two arguments of the same type, such as two of the four ACEditText
     * values, would still compile but would bind the wrong views.
     */
    private ActivityUserSetupLoginPasswordBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnComplete, @NonNull Button btnMobileSetup,
            @NonNull ACEditText etConfirmPass, @NonNull ACEditText etNewPass,
            @NonNull ACEditText etPass, @NonNull ACEditText etSetupPass,
            @NonNull RelativeLayout rlModifyNewPass, @NonNull RelativeLayout rlModifyOldPass,
            @NonNull RelativeLayout rlSetupConfirmPass, @NonNull RelativeLayout rlSetupPass,
            @NonNull TextView tvMobileLabel, @NonNull TextView tvSetupConfirm,
            @NonNull TextView tvSetupPass, @NonNull TextView tvSmsCodeLabel,
            @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.btnComplete = btnComplete;
        this.btnMobileSetup = btnMobileSetup;
        this.etConfirmPass = etConfirmPass;
        this.etNewPass = etNewPass;
        this.etPass = etPass;
        this.etSetupPass = etSetupPass;
        this.rlModifyNewPass = rlModifyNewPass;
        this.rlModifyOldPass = rlModifyOldPass;
        this.rlSetupConfirmPass = rlSetupConfirmPass;
        this.rlSetupPass = rlSetupPass;
        this.tvMobileLabel = tvMobileLabel;
        this.tvSetupConfirm = tvSetupConfirm;
        this.tvSetupPass = tvSetupPass;
        this.tvSmsCodeLabel = tvSmsCodeLabel;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserSetupLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach; the caller places getRoot() into a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserSetupLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so root is the layout's own top view; addView then attaches
        // it when asked, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_user_setup_login_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserSetupLoginPasswordBinding bind(@NonNull View rootView) {
        int id;
        // If et_new_pass is missing, btn_complete, btn_mobile_setup and et_confirm_pass are found
        // first. id is then set to R.id.et_new_pass, its lookup returns null, and the break leaves
        // that value for the message. The remaining eleven lookups are skipped.
        missingId: {
            id = R.id.btn_complete;
            // findViewById searches the root and its descendants, so if the layout repeats an ID,
            // only one matching view is bound to that field.
            Button btnComplete = rootView.findViewById(id);
            if (btnComplete == null) {
                break missingId;
            }

            id = R.id.btn_mobile_setup;
            Button btnMobileSetup = rootView.findViewById(id);
            if (btnMobileSetup == null) {
                break missingId;
            }

            id = R.id.et_confirm_pass;
            ACEditText etConfirmPass = rootView.findViewById(id);
            if (etConfirmPass == null) {
                break missingId;
            }

            id = R.id.et_new_pass;
            ACEditText etNewPass = rootView.findViewById(id);
            if (etNewPass == null) {
                break missingId;
            }

            id = R.id.et_pass;
            ACEditText etPass = rootView.findViewById(id);
            if (etPass == null) {
                break missingId;
            }

            id = R.id.et_setup_pass;
            ACEditText etSetupPass = rootView.findViewById(id);
            if (etSetupPass == null) {
                break missingId;
            }

            id = R.id.rl_modify_new_pass;
            RelativeLayout rlModifyNewPass = rootView.findViewById(id);
            if (rlModifyNewPass == null) {
                break missingId;
            }

            id = R.id.rl_modify_old_pass;
            RelativeLayout rlModifyOldPass = rootView.findViewById(id);
            if (rlModifyOldPass == null) {
                break missingId;
            }

            id = R.id.rl_setup_confirm_pass;
            RelativeLayout rlSetupConfirmPass = rootView.findViewById(id);
            if (rlSetupConfirmPass == null) {
                break missingId;
            }

            id = R.id.rl_setup_pass;
            RelativeLayout rlSetupPass = rootView.findViewById(id);
            if (rlSetupPass == null) {
                break missingId;
            }

            id = R.id.tv_mobile_label;
            TextView tvMobileLabel = rootView.findViewById(id);
            if (tvMobileLabel == null) {
                break missingId;
            }

            id = R.id.tv_setup_confirm;
            TextView tvSetupConfirm = rootView.findViewById(id);
            if (tvSetupConfirm == null) {
                break missingId;
            }

            id = R.id.tv_setup_pass;
            TextView tvSetupPass = rootView.findViewById(id);
            if (tvSetupPass == null) {
                break missingId;
            }

            id = R.id.tv_sms_code_label;
            TextView tvSmsCodeLabel = rootView.findViewById(id);
            if (tvSmsCodeLabel == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = rootView.findViewById(id);
            if (tvTips == null) {
                break missingId;
            }

            // The root must be a LinearLayout for the cast to succeed, and the argument order must
            // follow the constructor's parameter order exactly.
            return new ActivityUserSetupLoginPasswordBinding((LinearLayout) rootView, btnComplete,
                    btnMobileSetup, etConfirmPass, etNewPass, etPass, etSetupPass, rlModifyNewPass,
                    rlModifyOldPass, rlSetupConfirmPass, rlSetupPass, tvMobileLabel, tvSetupConfirm,
                    tvSetupPass, tvSmsCodeLabel, tvTips);
        }
        // Reached only when a lookup broke out of the block; getResourceName converts the int in
        // id into a resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
