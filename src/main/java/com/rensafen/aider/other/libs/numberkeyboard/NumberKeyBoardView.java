/*
 * Builds a price keypad entirely in code: a white top bar with cancel and OK on either side of a
 * flexible spacer, then a grid of keys laid out from KEYS. Every tap is forwarded to the single
 * OnKeyboardListener if one is set. The view keeps no input state, so whoever owns the listener
 * decides what a key does to the text. Taps arriving before setOnKeyboardListener are dropped.
 */
package com.rensafen.aider.other.libs.numberkeyboard;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.rensafen.aider.R;
import com.rensafen.aider.other.utils.ResourcesUtils;

/**
 * 数字（价格）键盘：顶部“取消”“确定”，下面 1-9、小数点、0、删除
 */
public class NumberKeyBoardView extends LinearLayout {

    /**
     * Compared by equals in the key click handler to send this key to onDelete instead of onKey.
     */
    public static final String KEY_DELETE = "⌫";
    public static final String KEY_DOT = ".";
    /**
     * Rows appear top to bottom in this order, and each inner array becomes one horizontal row of
     * equal-width keys, so adding a key to a row narrows that row's keys.
     */
    private static final String[][] KEYS = {
            {"1", "2", "3"},
            {"4", "5", "6"},
            {"7", "8", "9"},
            {KEY_DOT, "0", KEY_DELETE}
    };

    private OnKeyboardListener mOnKeyboardListener;

    public NumberKeyBoardView(Context context) {
        this(context, null);
    }

    public NumberKeyBoardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberKeyBoardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFF2F2F2);
        // A clickable root consumes touches that land on the margins between keys, so they do not
        // reach views lying underneath the keyboard.
        setClickable(true);

        LinearLayout toolbar = new LinearLayout(context);
        toolbar.setOrientation(HORIZONTAL);
        toolbar.setBackgroundColor(Color.WHITE);
        TextView cancel = createButton(context, ResourcesUtils.getString(R.string.button_cancel_text), 15);
        cancel.setTextColor(ResourcesUtils.getColor(R.color.colorTextGray));
        cancel.setOnClickListener(v -> {
            if (mOnKeyboardListener != null) mOnKeyboardListener.onCancel();
        });
        TextView ok = createButton(context, ResourcesUtils.getString(R.string.button_ok_text), 15);
        ok.setTextColor(ResourcesUtils.getColor(R.color.colorMainBlue));
        ok.setOnClickListener(v -> {
            if (mOnKeyboardListener != null) mOnKeyboardListener.onOk();
        });
        LinearLayout.LayoutParams sideParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dp(44));
        toolbar.addView(cancel, sideParams);
        // The empty weighted spacer takes all leftover width, pushing cancel to the left edge and
        // OK to the right.
        toolbar.addView(new TextView(context), new LinearLayout.LayoutParams(0, dp(44), 1f));
        toolbar.addView(ok, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dp(44)));
        addView(toolbar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        for (String[] row : KEYS) {
            LinearLayout rowLayout = new LinearLayout(context);
            rowLayout.setOrientation(HORIZONTAL);
            for (String key : row) {
                TextView keyView = createButton(context, key, 20);
                keyView.setTextColor(ResourcesUtils.getColor(R.color.colorTextBlack));
                keyView.setBackgroundColor(Color.WHITE);
                keyView.setOnClickListener(v -> {
                    if (mOnKeyboardListener == null) return;
                    if (KEY_DELETE.equals(key)) mOnKeyboardListener.onDelete();
                    else mOnKeyboardListener.onKey(key);
                });
                // Width 0 with weight 1 splits each row evenly, and the 1px margins let the gray
                // root background show through as grid lines between the white keys.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, dp(50), 1f);
                params.setMargins(1, 1, 1, 1);
                rowLayout.addView(keyView, params);
            }
            addView(rowLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private TextView createButton(Context context, String text, int textSizeSp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        view.setPadding(dp(16), 0, dp(16), 0);
        view.setClickable(true);
        return view;
    }

    /**
     * Converts dp to whole pixels by rounding; for example, 44dp at density 2.75 gives 121.
     */
    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public void setOnKeyboardListener(OnKeyboardListener listener) {
        this.mOnKeyboardListener = listener;
    }

    public interface OnKeyboardListener {
        /** 数字键或小数点 */
        void onKey(String key);

        void onDelete();

        void onCancel();

        void onOk();
    }
}
