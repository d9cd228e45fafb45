/*
 * Vertical root layout of the chat screen; it finds its title bar, message list, keyboard and
 * buttons once inflation finishes. The title, adapter, listener and scroll methods act on those
 * children, so they work only after onFinishInflate has run with a layout holding these ids. When
 * the layout gets shorter, as when the keyboard opens, the list scrolls to its last row.
 */
package com.rensafen.aider.modules.chats.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rensafen.aider.R;
import com.rensafen.aider.modules.chats.utils.keyboard.EmoticonsKeyBoard;

/**
 * 聊天页面根布局：标题栏、消息列表（DropDownListView）和输入键盘（EmoticonsKeyBoard）。
 * 键盘弹出使布局变矮时，列表滚动到最后一条消息。
 */
public class ChatView extends LinearLayout {

    private DropDownListView mChatListView;
    private EmoticonsKeyBoard mKeyBoard;
    private TextView mTitle;
    private TextView mGroupNum;
    private Button mAtMeBtn;
    private ImageButton mReturnBtn;
    private ImageButton mRightBtn;

    public ChatView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mChatListView = findViewById(R.id.lv_chat);
        mKeyBoard = findViewById(R.id.ek_bar);
        mTitle = findViewById(R.id.tv_title);
        mGroupNum = findViewById(R.id.tv_group_num);
        mAtMeBtn = findViewById(R.id.btn_at_me);
        mReturnBtn = findViewById(R.id.btn_chat_back);
        mRightBtn = findViewById(R.id.btn_right);
    }

    /**
     * 单聊标题
     */
    public void setChatTitle(String title) {
        mTitle.setText(title);
        // The member count view is hidden in one-to-one chats.
        mGroupNum.setVisibility(View.GONE);
    }

    /**
     * 群聊标题，后面显示群成员数
     */
    public void setChatTitle(String title, int memberCount) {
        // A null or empty title shows as an empty string, and the count is wrapped in brackets,
        // e.g. 5 shows "(5)".
        mTitle.setText(TextUtils.isEmpty(title) ? "" : title);
        mGroupNum.setText("(" + memberCount + ")");
        mGroupNum.setVisibility(View.VISIBLE);
    }

    public void setChatListAdapter(BaseAdapter adapter) {
        mChatListView.setAdapter(adapter);
    }

    public DropDownListView getListView() {
        return mChatListView;
    }

    public EmoticonsKeyBoard getKeyBoard() {
        return mKeyBoard;
    }

    /**
     * 显示 / 隐藏 “有人@我” 按钮
     */
    public void showAtMeButton(boolean show) {
        mAtMeBtn.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 返回、右上角和 “有人@我” 按钮的点击监听
     */
    public void setListeners(OnClickListener listener) {
        // One listener receives clicks from all three buttons, so it has to tell them apart by
        // view id.
        mReturnBtn.setOnClickListener(listener);
        mRightBtn.setOnClickListener(listener);
        mAtMeBtn.setOnClickListener(listener);
    }

    /**
     * 滚动到最后一条消息
     */
    public void setToBottom() {
        mChatListView.clearFocus();
        // The selection is posted to the list's message queue, so it runs after the current work,
        // such as rows just added to the adapter. The last index is count - 1, and that count
        // includes the list header rows.
        mChatListView.post(new Runnable() {
            @Override
            public void run() {
                if (mChatListView.getAdapter() != null) {
                    mChatListView.setSelection(mChatListView.getAdapter().getCount() - 1);
                }
            }
        });
    }

    /**
     * 滚动到指定的列表位置（含列表头）
     */
    public void setToPosition(int position) {
        // The position counts header rows, so with DropDownListView's single header, message i is
        // at row i + 1.
        mChatListView.setSelection(position);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // An old height of 0 is the first layout and is skipped, and only shrinking scrolls. The
        // null check covers size changes that arrive before onFinishInflate has found the list.
        if (oldh != 0 && h < oldh && mChatListView != null) {
            setToBottom();
        }
    }
}
