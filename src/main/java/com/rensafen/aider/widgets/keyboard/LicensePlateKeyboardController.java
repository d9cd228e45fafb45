/*
 * Drives a custom KeyboardView for plate entry in two stages: the province keyboard puts a prefix
 * character into textView, then the number keyboard inserts characters into editText. onKey
 * branches on keyboardType; choosing a province clears editText when the province changes,
 * switches to the number layout and shows the keyboard with its toolbar. In number mode, codes 129
 * to 132 add a suffix character at a fixed length, delete removes the last character, and any
 * other code is inserted as a character under rules on the first character and the total length.
 * showKeyboard and hideKeyboard share currentKeyboardType, which is null while the keyboard is
 * hidden, so a show call for a type already on screen does nothing.
 */
package com.rensafen.aider.widgets.keyboard;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rensafen.aider.R;
import com.rensafen.aider.other.utils.RegularUtils;

public class LicensePlateKeyboardController {

    private View keyboardParentView;
    private KeyboardView keyboardView;
    private TextView textView;
    private EditText editText;
    private LinearLayout keyboardToolbar;
    private Keyboard plateProvinceKeyboard;//省份键盘
    private Keyboard plateNumberKeyboard;//数字键盘
    /**
     * keyboardType is the layout loaded into keyboardView; currentKeyboardType is the type
     * currently shown in the parent view, or null when hidden.
     */
    private PlateKeyboardType keyboardType;
    private PlateKeyboardType currentKeyboardType;
    private String[] provinceShort;
    private String[] letterAndDigit;

    /**
     * These codes map to letterAndDigit by subtracting 129, for example 131 - 129 = index 2.
     */
    private final int KEYCODE_HONG_KONG = 129;
    private final int KEYCODE_MACAO = 130;
    private final int KEYCODE_STUDENT = 131;
    private final int KEYCODE_HANG = 132;

    //上一次选择的省份简称
    private String prevAttribution = "";

    public LicensePlateKeyboardController(View keyboardParentView, KeyboardView keyboardView, TextView textView, EditText editText, LinearLayout keyboardToolbar) {
        this.keyboardParentView = keyboardParentView;
        this.keyboardView = keyboardView;
        this.textView = textView;
        if (textView != null) {
            // Starts from the prefix already shown, so choosing that same province again keeps the
            // typed number.
            prevAttribution = textView.getText().toString();
        }
        this.editText = editText;
        this.keyboardToolbar = keyboardToolbar;
        // keyboardType is still null here because it is assigned further down, so
        // currentKeyboardType starts as null and the first showKeyboard call goes ahead.
        this.currentKeyboardType = keyboardType;
        // 绑定键盘布局
        plateProvinceKeyboard = new Keyboard(textView.getContext(), R.xml.plate_province_keyboard); // 省份键盘
        // Keyboards are built once and swapped by setPlateKeyboardType, not rebuilt on each
        // switch.
        plateNumberKeyboard = new Keyboard(editText.getContext(), R.xml.plate_number_keyboard); // 数字键盘

        // 设置默认不显示系统自带的键盘
        this.editText.setInputType(InputType.TYPE_NULL);
        // The listener field's initializer runs before the constructor body, so it is already
        // non-null here.
        this.keyboardView.setOnKeyboardActionListener(listener);
        // 设置键盘为 省份键盘
        this.keyboardView.setKeyboard(plateProvinceKeyboard);
        this.keyboardView.setEnabled(true);
        this.keyboardView.setPreviewEnabled(false);

        // 初始化默认的键盘
        this.keyboardType = PlateKeyboardType.PROVINCE;

        // A province key's code is its index here, so codes 0 to 31 pick these 32 entries.
        provinceShort = new String[]{
                "京", "津", "渝", "沪",
                "冀", "晋", "辽", "吉", "黑",
                "苏", "浙", "皖", "闽", "赣", "鲁",
                "豫", "鄂", "湘", "粤", "琼", "川", "贵", "云",
                "陕", "甘", "青", "蒙", "桂", "宁", "新", "藏", "台",
        };

        letterAndDigit = new String[]{
                "港", "澳", "学", "挂"
        };
        initEvent();
    }

    private void initEvent() {

    }

    public KeyboardView.OnKeyboardActionListener listener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            if (keyboardType == PlateKeyboardType.PROVINCE) { // 省份键盘输入状态

                // Codes outside the table are ignored while on the province keyboard.
                if (primaryCode >= 0 && primaryCode < provinceShort.length) { // 点击的是省份简称部分

                    textView.setText(provinceShort[primaryCode]);

                    // The typed number is cleared only when the province actually changes.
                    if (!prevAttribution.equals(provinceShort[primaryCode])) {
                        //清空输入的数字
                        if (editText != null) {
                            editText.setText("");
                            editText.setSelection(0);
                        }
                        prevAttribution = provinceShort[primaryCode];
                    }

                    // Hiding first sets currentKeyboardType to null when a parent view is used, so
                    // showKeyboard shows the number layout instead of returning early.
                    hideKeyboard();
                    setPlateKeyboardType(PlateKeyboardType.NUMBER);

                    if (keyboardToolbar != null) {
                        keyboardToolbar.setVisibility(View.VISIBLE);
                    }

                    showKeyboard();
                }
            } else { // 区域数字底牌输入状态

                // 自定义键盘的编辑框取不到焦点，所以，此处需要手动把光标移动到最后
                Editable editable = editText.getText();
                // Keys always act at the end of the text, because the cursor is moved there before
                // every key.
                if (editable != null && editable.toString().length() > 0) {
                    // 光标移到末尾
                    editText.setSelection(editable.toString().length());
                }

                // 车辆牌照底牌输入
                int start = editText.getSelectionStart();
                switch (primaryCode) {
                    case KEYCODE_HONG_KONG:
                    case KEYCODE_MACAO:
                        // These suffixes need exactly five characters starting with 'Z'; for
                        // example "Z1234" plus code 129 inserts letterAndDigit[0] and hides the
                        // keyboard, and any other input ignores the key.
                        if (editable != null && editable.length() == 5 && editable.charAt(0) == 'Z') {
                            // 插入拓展字符
                            editable.insert(start, letterAndDigit[primaryCode - KEYCODE_HONG_KONG]);
                            // 收起键盘
                            hideKeyboard();
                            return;
                        } else {
                            return;
                        }

                    case KEYCODE_STUDENT:
                    case KEYCODE_HANG:
                        // These two suffixes only need exactly five characters, with no rule on
                        // the first one.
                        if (editable != null && editable.length() == 5) {
                            // 插入拓展字符
                            editable.insert(start, letterAndDigit[primaryCode - KEYCODE_HONG_KONG]);
                            // 收起键盘
                            hideKeyboard();
                            return;
                        } else {
                            return;
                        }
                    case Keyboard.KEYCODE_DELETE:// 回退
                        // 如果不为0，回退一字符
                        if (editable != null && editable.length() > 0) {
                            // With the cursor at the end, this removes the last character; nothing
                            // happens on an empty field.
                            if (start > 0) {
                                editable.delete(start - 1, start);
                            }
                        }
                        break;

                    default:
                        // 车牌第一位不能为数字
                        if (start == 0) {
                            if (!RegularUtils.isLetter((char) primaryCode)) {
                                //提示车牌第一位不能是数字
                                Toast.makeText(editText.getContext(), R.string.tips_public_service_act_plate_attr, Toast.LENGTH_SHORT).show();
                                return;
                            }
                        } else {
                            // At six characters the key is dropped if the last one is a suffix;
                            // otherwise the keyboard hides and the seventh character is added
                            // below. Beyond six characters every key is dropped, so for example
                            // "A12345" plus '6' gives "A123456" and closes the keyboard.
                            if (editable != null && editable.length() == 6) {
                                char codeBody = editable.charAt(editable.length() - 1);
                                for (int i = 0; i < letterAndDigit.length; i++) {
                                    if (letterAndDigit[i].equals(String.valueOf(codeBody))) {
                                        return;
                                    }
                                }
                                hideKeyboard();
                            } else if (editable != null && editable.length() > 6) {
                                return;
                            }
                        }
                        // The key code is used as the character itself, so code 65 inserts 'A'.
                        editable.insert(start, Character.toString((char) primaryCode));
                        break;
                }
            }
        }

        @Override
        public void onText(CharSequence text) {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeUp() {
        }
    };

    /**
     * 显示键盘
     */
    public void showKeyboard() {
        if (keyboardParentView != null) {
            // Same type already on screen, so nothing changes.
            if (keyboardType == currentKeyboardType) {
                return;
            }
            // Hiding first resets currentKeyboardType, and the toolbar is shown only for the
            // number layout.
            hideKeyboard();
            if (keyboardType == PlateKeyboardType.PROVINCE) {
                if (keyboardToolbar != null) {
                    keyboardToolbar.setVisibility(View.GONE);
                }
            } else {
                if (keyboardToolbar != null) {
                    keyboardToolbar.setVisibility(View.VISIBLE);
                }
            }
            int visibility = keyboardParentView.getVisibility();
            if (visibility == View.GONE || visibility == View.INVISIBLE) {
                keyboardParentView.setVisibility(View.VISIBLE);
            }
            currentKeyboardType = keyboardType;
        } else {
            // Without a parent view, only keyboardView's visibility changes; the toolbar and type
            // tracking are not touched.
            if (keyboardView == null) return;
            int visibility = keyboardView.getVisibility();
            if (visibility == View.GONE || visibility == View.INVISIBLE) {
                keyboardView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 隐藏自定义键盘
     */
    public void hideKeyboard() {
        if (keyboardParentView != null) {
            if (keyboardParentView.getVisibility() == View.VISIBLE) {
                keyboardParentView.setVisibility(View.GONE);
                // Cleared so the next showKeyboard call always goes ahead.
                currentKeyboardType = null;
            }
        } else {
            if (keyboardView == null) return;
            if (keyboardView.getVisibility() == View.VISIBLE) {
                keyboardView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置键盘
     *
     * @param plateKeyboardType 键盘类型
     */
    public void setPlateKeyboardType(PlateKeyboardType plateKeyboardType) {
        // Only swaps the layout and records the type; showing it is left to showKeyboard. A null
        // argument throws a NullPointerException at the switch.
        switch (plateKeyboardType) {
            case NUMBER:
                keyboardView.setKeyboard(plateNumberKeyboard);
                break;
            case PROVINCE:
                keyboardView.setKeyboard(plateProvinceKeyboard);
                break;
        }
        keyboardType = plateKeyboardType;
    }
}
