/*
 * Builds a bottom sheet with a fixed cancel button and a container that callers fill with an
 * optional grey title and any number of action buttons. Every constructor runs initView, which
 * inflates the layout, wires cancel to dismiss, turns off cancel by back key and outside touch,
 * and sets the content. setTitle always inserts at the top of the container, while addAction
 * appends buttons in call order. Each action button first runs its own listener, if any, and then
 * dismisses the sheet.
 */
package com.rensafen.aider.widgets.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.rensafen.aider.R;
import com.rensafen.aider.other.utils.DensityUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * 底部选择弹框
 */
public class ACBottomSheetDialog extends BottomSheetDialog {
    /**
     * Holds the title and action buttons; it is looked up in initView, so setTitle and addAction
     * rely on a constructor having run.
     */
    private LinearLayout mLlActionContainer;
    private View mView;
    private Context mContext;
    /**
     * Height given to every action button, computed once in initView with DensityUtils.toDp from
     * 45.
     */
    private int mButtonHeight;

    public ACBottomSheetDialog(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ACBottomSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
        initView(context);
    }

    public ACBottomSheetDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }

    private void initView(Context context) {
        this.mContext = context;
        mView = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_sheet_cancel_action, null);
        AppCompatButton btnCancel = mView.findViewById(R.id.btn_cancel);
        setupButtonCancel(btnCancel);
        // With both flags off, the back key and taps outside do not close the sheet, so it is
        // closed through the cancel button, an action button or a direct dismiss call.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(mView);
        // The content view has a parent only after setContentView, so this must follow it; if the
        // parent is null or not a ViewGroup, the exception is printed and the sheet keeps its
        // default background.
        try {
            ((ViewGroup) mView.getParent()).setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mButtonHeight = DensityUtils.toDp(45.0f);
        mLlActionContainer = mView.findViewById(R.id.ll_action_container);
    }

    /***
     * 取消
     * @param btnCancel 取消按钮
     */
    private void setupButtonCancel(AppCompatButton btnCancel) {
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setTitle(String text) {
        TextView textView = new AppCompatTextView(mContext);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(12.0f);
        textView.setTextColor(Color.argb(255, 153, 153, 153));
        int margin = DensityUtils.toDp(15.0f);
        textView.setPadding(margin, margin, margin, margin);
        textView.setBackgroundColor(Color.WHITE);
        textView.setText(text);
        // Index 0 keeps the title above any actions already added; calling setTitle twice stacks
        // the newer title above the older one.
        mLlActionContainer.addView(textView, 0);
    }

    public void addAction(ACBottomSheetAction action) {
        if (action != null) {
            Button button = new AppCompatButton(mContext);
            button.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mButtonHeight));
            button.setBackground(mContext.getResources().getDrawable(R.drawable.dialog_bottom_sheet_cancel_backgroud));
            button.setTextSize(17.0f);
            // A color of 0 counts as unset and falls back to the default blue, so a fully
            // transparent color cannot be chosen through an action.
            if (action.getColor() != 0) {
                button.setTextColor(action.getColor());
            } else {
                button.setTextColor(Color.argb(255, 0, 128, 255));
            }
            // A null title gives an empty button rather than failing.
            button.setText(action.getTitle() == null ? "" : action.getTitle());
            if (action.getListener() != null) {
                // The caller's listener runs before dismiss, so it still sees the sheet open.
                button.setOnClickListener(v -> {
                    action.getListener().onClick(v);
                    dismiss();
                });
            } else {
                button.setOnClickListener(v -> dismiss());
            }
            mLlActionContainer.addView(button);
        }
    }

    public interface OnBottomSheetActionClickListener {
        void onClick(View v);
    }
}
