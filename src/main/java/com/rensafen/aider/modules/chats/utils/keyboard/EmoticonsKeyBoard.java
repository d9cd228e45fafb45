/*
 * Builds a chat input bar as a vertical LinearLayout around an inflated keyboard layout. The bar
 * switches between a text field and a voice button, and shows at most one panel, emoticons or
 * apps, in the container below. mCurrentFunc records which panel is open and isVoiceMode which
 * input row is visible. The click and touch handlers update both together with the soft keyboard,
 * so a panel and the keyboard are not left open together. Both panels are GridViews built on first
 * use and then reused. Hosts wire up sending, recording and app items through the getters and
 * setApps.
 */
package com.rensafen.aider.modules.chats.utils.keyboard;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.rensafen.aider.databinding.ItemAppBinding;
import com.rensafen.aider.databinding.ItemEmoticonTextBinding;
import com.rensafen.aider.databinding.ViewAppsBinding;
import com.rensafen.aider.databinding.ViewKeyboardXhsBinding;
import com.rensafen.aider.modules.chats.view.RecordVoiceButton;

/**
 * 聊天输入键盘（view_keyboard_xhs）：文字输入 / 按住说话切换、表情面板、更多功能面板（图片、拍照等）、
 * 有文字时显示发送按钮。表情和功能面板放在输入栏下方的 ly_kvml 中，同一时间只显示一个。
 */
public class EmoticonsKeyBoard extends LinearLayout {

    /**
     * Values of mCurrentFunc. FUNC_NONE means the panel container is hidden.
     */
    private static final int FUNC_NONE = 0;
    private static final int FUNC_EMOTICON = 1;
    private static final int FUNC_APPS = 2;

    /**
     * 表情面板中的表情（Unicode）
     */
    private static final String[] EMOTICONS = {
            "\uD83D\uDE00", "\uD83D\uDE01", "\uD83D\uDE02", "\uD83D\uDE03", "\uD83D\uDE04", "\uD83D\uDE05", "\uD83D\uDE06",
            "\uD83D\uDE09", "\uD83D\uDE0A", "\uD83D\uDE0B", "\uD83D\uDE0D", "\uD83D\uDE0E", "\uD83D\uDE0F", "\uD83D\uDE12",
            "\uD83D\uDE13", "\uD83D\uDE14", "\uD83D\uDE18", "\uD83D\uDE1C", "\uD83D\uDE1D", "\uD83D\uDE20", "\uD83D\uDE22",
            "\uD83D\uDE2D", "\uD83D\uDE31", "\uD83D\uDE33", "\uD83D\uDE37", "\uD83D\uDC4D", "\uD83D\uDC4F", "\uD83D\uDE4F"
    };

    /**
     * mFuncLayout is the container that holds whichever panel is open.
     */
    private final ViewKeyboardXhsBinding mBinding;
    private final EditText mEtChat;
    private final ViewGroup mFuncLayout;
    /**
     * Built on first use by the getters and kept, so reopening a panel keeps its adapter and
     * listener.
     */
    private GridView mEmoticonGrid;
    private GridView mAppsGrid;
    /**
     * toggleFunc and hideFuncLayout keep this in step with the container's visibility.
     */
    private int mCurrentFunc = FUNC_NONE;
    private boolean isVoiceMode = false;

    public EmoticonsKeyBoard(Context context) {
        this(context, null);
    }

    public EmoticonsKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Inflated with this view as parent and attached, so the layout's views become children of
        // this bar.
        mBinding = ViewKeyboardXhsBinding.inflate(LayoutInflater.from(context), this, true);
        mEtChat = mBinding.etChat;
        mFuncLayout = mBinding.lyKvml;
        initView();
    }

    private void initView() {
        // Starting state is text input with no panel and no send button, and the more-functions
        // button shown.
        mFuncLayout.setVisibility(View.GONE);
        mBinding.btnVoice.setVisibility(View.GONE);
        mBinding.btnSend.setVisibility(View.GONE);
        mBinding.btnMultimedia.setVisibility(View.VISIBLE);

        mBinding.btnVoiceOrText.setOnClickListener(v -> {
            // Each click flips the mode. Voice mode hides the text row and the keyboard, text mode
            // shows them, and any open panel closes either way.
            isVoiceMode = !isVoiceMode;
            mBinding.btnVoice.setVisibility(isVoiceMode ? View.VISIBLE : View.GONE);
            mBinding.rlInput.setVisibility(isVoiceMode ? View.GONE : View.VISIBLE);
            hideFuncLayout();
            if (isVoiceMode) {
                hideSoftInput();
            } else {
                showSoftInput();
            }
            // Switching modes does not change the text, so the TextWatcher would not fire; the
            // buttons are recomputed here.
            updateSendButton();
        });
        mBinding.btnFace.setOnClickListener(v -> toggleFunc(FUNC_EMOTICON));
        mBinding.btnMultimedia.setOnClickListener(v -> toggleFunc(FUNC_APPS));

        // Touching the field closes any panel so the keyboard can take its place. Returning false
        // lets the EditText still handle the touch and take focus.
        mEtChat.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                hideFuncLayout();
            }
            return false;
        });
        mEtChat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSendButton();
            }
        });
    }

    /**
     * 有文字时显示发送按钮，否则显示更多功能按钮
     */
    private void updateSendButton() {
        // In voice mode the more-functions button shows even when the field holds text.
        boolean hasText = !isVoiceMode && !TextUtils.isEmpty(mEtChat.getText());
        mBinding.btnSend.setVisibility(hasText ? View.VISIBLE : View.GONE);
        mBinding.btnMultimedia.setVisibility(hasText ? View.GONE : View.VISIBLE);
    }

    private void toggleFunc(int func) {
        // A second tap on the same button closes the panel and brings the keyboard back.
        if (mCurrentFunc == func) {
            hideFuncLayout();
            showSoftInput();
            return;
        }
        hideSoftInput();
        // performClick runs the voice/text toggle, which shows the keyboard. The second
        // hideSoftInput undoes that so only the emoticon panel is visible.
        if (func == FUNC_EMOTICON && isVoiceMode) {
            // 表情需要输入框，切回文字输入
            mBinding.btnVoiceOrText.performClick();
            hideSoftInput();
        }
        View panel = func == FUNC_EMOTICON ? getEmoticonGrid() : getAppsGrid();
        // Removes the other panel so the container never holds both.
        mFuncLayout.removeAllViews();
        // addView throws if the view still has a parent, so a reused panel is detached first.
        if (panel.getParent() instanceof ViewGroup) {
            ((ViewGroup) panel.getParent()).removeView(panel);
        }
        mFuncLayout.addView(panel);
        mFuncLayout.setVisibility(View.VISIBLE);
        mCurrentFunc = func;
    }

    private GridView getEmoticonGrid() {
        if (mEmoticonGrid == null) {
            mEmoticonGrid = new GridView(getContext());
            // Seven columns for the 28 entries give four rows.
            mEmoticonGrid.setNumColumns(7);
            mEmoticonGrid.setAdapter(new EmoticonAdapter());
            // position indexes EMOTICONS directly, in the same order EmoticonAdapter shows them.
            mEmoticonGrid.setOnItemClickListener((parent, view, position, id) -> insertText(EMOTICONS[position]));
        }
        return mEmoticonGrid;
    }

    private GridView getAppsGrid() {
        if (mAppsGrid == null) {
            // view_apps 的内容直接加入容器，这里取出其中的 GridView
            LinearLayout holder = new LinearLayout(getContext());
            mAppsGrid = ViewAppsBinding.inflate(LayoutInflater.from(getContext()), holder).gvApps;
            holder.removeView(mAppsGrid);
        }
        return mAppsGrid;
    }

    /**
     * 在光标处插入文字
     */
    private void insertText(String text) {
        // Without a selection these return -1, and clamping to 0 inserts at the start. Ordering
        // start and end handles a backward selection: a selection from 5 to 2 replaces 2 to 5.
        int start = Math.max(mEtChat.getSelectionStart(), 0);
        int end = Math.max(mEtChat.getSelectionEnd(), 0);
        mEtChat.getText().replace(Math.min(start, end), Math.max(start, end), text);
    }

    /**
     * 设置更多功能面板的功能项（名称和图标），点击回调 position
     */
    public void setApps(final String[] names, final int[] icons, AdapterView.OnItemClickListener listener) {
        // Uses the lazily built grid, so apps can be set before the panel is first opened.
        GridView grid = getAppsGrid();
        grid.setNumColumns(4);
        // names and icons are read at the same position, so icons must be at least as long as
        // names.
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return names.length;
            }

            @Override
            public Object getItem(int position) {
                return names[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ItemAppBinding binding;
                if (convertView == null) {
                    binding = ItemAppBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                    convertView = binding.getRoot();
                    convertView.setTag(binding);
                } else {
                    binding = (ItemAppBinding) convertView.getTag();
                }
                binding.tvName.setText(names[position]);
                binding.ivIcon.setImageResource(icons[position]);
                return convertView;
            }
        });
        // The listener receives the grid position, which is also the index into names.
        grid.setOnItemClickListener(listener);
    }

    public EditText getEtChat() {
        return mEtChat;
    }

    public Button getBtnSend() {
        return mBinding.btnSend;
    }

    public RecordVoiceButton getBtnVoice() {
        return mBinding.btnVoice;
    }

    /**
     * 收起表情 / 功能面板和软键盘
     */
    public void reset() {
        hideFuncLayout();
        hideSoftInput();
    }

    /**
     * True only while a panel is open; the soft keyboard's state is not tracked.
     */
    public boolean isFuncLayoutShown() {
        return mCurrentFunc != FUNC_NONE;
    }

    private void hideFuncLayout() {
        mFuncLayout.setVisibility(View.GONE);
        mCurrentFunc = FUNC_NONE;
    }

    private void showSoftInput() {
        // Focus comes first because the input method only attaches to the focused view.
        mEtChat.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(mEtChat, 0);
        }
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mEtChat.getWindowToken(), 0);
        }
    }

    /**
     * Shows each emoticon as text in its own cell and reuses bindings through the view tag.
     */
    private class EmoticonAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return EMOTICONS.length;
        }

        @Override
        public Object getItem(int position) {
            return EMOTICONS[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemEmoticonTextBinding binding;
            if (convertView == null) {
                binding = ItemEmoticonTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                convertView = binding.getRoot();
                convertView.setTag(binding);
            } else {
                binding = (ItemEmoticonTextBinding) convertView.getTag();
            }
            binding.tvContent.setText(EMOTICONS[position]);
            return convertView;
        }
    }
}
