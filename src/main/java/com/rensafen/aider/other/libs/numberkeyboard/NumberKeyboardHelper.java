/*
 * Replaces the system keyboard for one EditText at a time with a NumberKeyBoardView overlaid at
 * the bottom of the activity's content frame. attachTo must run first: it creates and adds the
 * keyboard view once, and later attachTo calls only switch the target field. Digit and dot presses
 * go through input, which edits the current selection while keeping the price format, and the
 * delete key goes through delete. Cancel and OK go to the registered callbacks or, if none is set,
 * hide the keyboard.
 */
package com.rensafen.aider.other.libs.numberkeyboard;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.rensafen.aider.databinding.ViewNumberKeyboardBinding;

/**
 * 价格输入用的数字键盘：attachTo 后屏蔽系统键盘，把数字键盘贴在页面底部，
 * 按键写入输入框（最多一个小数点、两位小数），“取消”“确定”交给回调
 */
public class NumberKeyboardHelper {

    private final Activity mActivity;
    private NumberKeyBoardView mKeyboardView;
    private EditText mEditText;
    private onCancelClick mOnCancelClick;
    private OnOkClick mOnOkClick;

    public NumberKeyboardHelper(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * 绑定输入框并显示数字键盘
     */
    public void attachTo(EditText editText) {
        this.mEditText = editText;
        // Stops focus on the field from raising the system keyboard, while the cursor and
        // selection still drive input and delete.
        editText.setShowSoftInputOnFocus(false);
        if (mKeyboardView == null) {
            mKeyboardView = ViewNumberKeyboardBinding.inflate(mActivity.getLayoutInflater()).getRoot();
            mKeyboardView.setOnKeyboardListener(new NumberKeyBoardView.OnKeyboardListener() {
                @Override
                public void onKey(String key) {
                    input(key);
                }

                @Override
                public void onDelete() {
                    delete();
                }

                @Override
                public void onCancel() {
                    if (mOnCancelClick != null) mOnCancelClick.onCancellClick();
                    else hideKeyboard();
                }

                @Override
                public void onOk() {
                    if (mOnOkClick != null) mOnOkClick.onOkClick();
                    else hideKeyboard();
                }
            });
            ViewGroup content = mActivity.findViewById(android.R.id.content);
            // Gravity.BOTTOM with WRAP_CONTENT height docks the keyboard along the bottom of the
            // content frame, on top of the page.
            content.addView(mKeyboardView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        showSoftKeyboard();
    }

    /**
     * 显示数字键盘（并收起系统键盘）
     */
    public void showSoftKeyboard() {
        // Does nothing before the first attachTo, since the keyboard view is created there.
        if (mKeyboardView == null) return;
        if (mEditText != null) {
            InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
        mKeyboardView.setVisibility(View.VISIBLE);
        // Raises the keyboard above its sibling views in the content frame so it is drawn over
        // them.
        mKeyboardView.bringToFront();
    }

    public void hideKeyboard() {
        if (mKeyboardView != null) mKeyboardView.setVisibility(View.GONE);
    }

    public boolean isShowing() {
        return mKeyboardView != null && mKeyboardView.getVisibility() == View.VISIBLE;
    }

    private void input(String key) {
        if (mEditText == null) return;
        Editable text = mEditText.getText();
        String current = text.toString();
        // A missing selection reads as -1, so both ends are clamped: start to 0 and end to at
        // least start.
        int start = Math.max(0, mEditText.getSelectionStart());
        int end = Math.max(start, mEditText.getSelectionEnd());
        String result = current.substring(0, start) + key + current.substring(end);
        if (NumberKeyBoardView.KEY_DOT.equals(key)) {
            if (current.contains(NumberKeyBoardView.KEY_DOT)) return;
            // A leading dot becomes "0."
            if (start == 0) {
                text.replace(start, end, "0.");
                return;
            }
        } else {
            int dot = result.indexOf(NumberKeyBoardView.KEY_DOT);
            // At most two decimals, and no leading zeros such as "00" or "05".
            if (dot >= 0 && result.length() - dot - 1 > 2) return;
            // Trace: "0" plus "5" gives "05", which starts with 0 but not "0.", so it is rejected;
            // "0" plus "." is handled in the dot branch instead.
            if (dot != 1 && result.length() > 1 && result.startsWith("0") && !result.startsWith("0.")) return;
        }
        text.replace(start, end, key);
    }

    private void delete() {
        if (mEditText == null) return;
        Editable text = mEditText.getText();
        int start = Math.max(0, mEditText.getSelectionStart());
        int end = Math.max(start, mEditText.getSelectionEnd());
        // A selected range is removed as a whole; otherwise the one character before the cursor is
        // removed, and nothing is removed at position 0.
        if (start != end) {
            text.delete(start, end);
        } else if (start > 0) {
            text.delete(start - 1, start);
        }
    }

    public void setOnCancelClick(onCancelClick onCancelClick) {
        this.mOnCancelClick = onCancelClick;
    }

    public void setOnOkClick(OnOkClick onOkClick) {
        this.mOnOkClick = onOkClick;
    }

    public interface onCancelClick {
        void onCancellClick();
    }

    public interface OnOkClick {
        void onOkClick();
    }
}
