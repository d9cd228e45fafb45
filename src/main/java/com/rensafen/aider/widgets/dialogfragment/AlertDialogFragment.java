/*
 * Abstract dialog fragment that builds an AlertDialog around a subclass layout instead of using a
 * fragment view. onCreateDialog inflates layout(), adds OK and Cancel buttons, shows the dialog so
 * its buttons exist, colors them and may replace the positive click handler. It then stores the
 * inflated view in mView and calls initEventAndData so the subclass can bind its views.
 * onCreateView returns null, so all content lives inside the AlertDialog.
 */
package com.rensafen.aider.widgets.dialogfragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;
import com.rensafen.aider.base.fragment.BaseDialogFragment;

/**
 * 用官方的AlertDialog创建的Dialog
 */

public abstract class AlertDialogFragment<VB extends ViewBinding> extends BaseDialogFragment<VB> {

    public AlertDialog.Builder builder;
    public AlertDialog alertDialog;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        builder = new AlertDialog.Builder(mContext);
        View mDialogView = LayoutInflater.from(mContext).inflate(layout(), null);
        builder.setView(mDialogView);
        // 根据需求，设置两个按钮，一个对话框默认设置只有一个按钮，或想要监听事件
        builder.setPositiveButton(mContext.getString(R.string.button_ok_text), null);
        builder.setNegativeButton(mContext.getString(R.string.button_cancel_text), null);
        alertDialog = builder.create();
        // AlertDialog builds its buttons only when shown, so getButton below would return null
        // before this call.
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        setButtonColor(R.color.colorMainBlue);
        // positiveButtonOnClick is called twice here. Setting a listener directly on the button
        // replaces the dialog's own handler, so the dialog then stays open unless that listener
        // dismisses it.
        if (positiveButtonOnClick() != null) {
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(positiveButtonOnClick());
        }
        // mView is set before initEventAndData so the subclass can look up views in the dialog
        // layout.
        this.mView = mDialogView;
        initEventAndData();
        return alertDialog;
    }

    /**
     * 暴露给子类
     */

    public abstract int layout();

    public abstract View.OnClickListener positiveButtonOnClick();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    }

    /***
     *
     * 设置确定按钮标题，调用时，setPositiveButton可以响应事件
     *
     * @param title 标题
     */
    public void setPositiveButtonTitle(String title) {
        // Works only after onCreateDialog has created and shown alertDialog.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setText(title);
    }

    /***
     *
     * 设置取消按钮标题，弹窗时，setNegativeButton可以响应事件
     *
     * @param text 标题
     */
    public void setNegativeButton(String text) {
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setText(text);
    }

    /***
     *
     * @param colorInt 标题颜色
     */
    public void setButtonColor(int colorInt) {
        // colorInt is a color resource id, resolved through getColor, not a packed color value;
        // both buttons get the same color.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(mContext.getResources().getColor(colorInt));
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(mContext.getResources().getColor(colorInt));
    }
}
