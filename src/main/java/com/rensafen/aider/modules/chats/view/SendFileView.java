/*
 * Root layout of the send-file screen; both constructors force vertical orientation, so children
 * stack top to bottom whatever the XML sets.
 */
package com.rensafen.aider.modules.chats.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 发送文件页面（activity_send_file）的根布局：导航栏、分类按钮、文件列表分页和底部发送栏纵向排列
 */
public class SendFileView extends LinearLayout {

    public SendFileView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public SendFileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
