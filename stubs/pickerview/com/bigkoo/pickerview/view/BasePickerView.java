/*
 * Stand-in for com.bigkoo.pickerview.view.BasePickerView (library Android-PickerView, not served): the
 * dialog the pickers open at the bottom of the screen, with a cancel and a confirm button above the
 * picker columns.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public abstract class BasePickerView {

    /** Settings a builder hands to the picker it builds. */
    public static class Config {
        public Context context;
        public int submitColor = Color.rgb(0x05, 0x7D, 0xFF);
        public int cancelColor = Color.rgb(0x05, 0x7D, 0xFF);
        public int subCalSize = 17;
        public boolean outSideCancelable = true;
    }

    protected final Config config;
    protected final Context context;
    private final Dialog dialog;
    private final LinearLayout columns;

    protected BasePickerView(Config config) {
        this.config = config;
        this.context = config.context;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        FrameLayout bar = new FrameLayout(context);
        bar.setBackgroundColor(Color.rgb(0xF5, 0xF5, 0xF5));
        Button btnCancel = button("取消", config.cancelColor);
        btnCancel.setOnClickListener(v -> dismiss());
        Button btnSubmit = button("确定", config.submitColor);
        btnSubmit.setOnClickListener(v -> {
            onSubmit(v);
            dismiss();
        });
        bar.addView(btnCancel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
        bar.addView(btnSubmit, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        columns = new LinearLayout(context);
        columns.setOrientation(LinearLayout.HORIZONTAL);
        columns.setGravity(Gravity.CENTER);
        root.addView(columns, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // This stub always opens the picker in a Dialog; the library's BasePickerView by default
        // adds its view to the activity's decor view and slides it in and out, using a dialog only
        // when asked to.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(config.outSideCancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private Button button(String text, int color) {
        Button b = new Button(context);
        b.setText(text);
        b.setTextColor(color);
        b.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.subCalSize);
        b.setBackgroundColor(Color.TRANSPARENT);
        return b;
    }

    /** Adds a picker column, the columns sharing the width equally. */
    protected void addColumn(View column) {
        columns.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }

    /** Called when the user confirms, with the confirm button. */
    protected abstract void onSubmit(View submitButton);

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
