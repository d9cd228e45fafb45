/*
 * Fades in a location-permission prompt when a message arrives, showing the layout only if it is
 * not already visible. It holds the layout weakly and runs on the main looper, so a sender can
 * post a delayed message from any thread and the prompt is changed on the UI thread.
 */
package com.rensafen.aider.other.common.handle;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.rensafen.aider.R;

import java.lang.ref.WeakReference;

/**
 * 延时显示“打开定位权限”提示框：收到消息后淡入显示 popup_window_location
 */
public class PopupLocationHandler extends Handler {

    /**
     * A weak reference, so a pending delayed message does not keep the layout and its screen in
     * memory.
     */
    private final WeakReference<LinearLayout> mPopupWindow;
    /**
     * Read once from resources in the constructor and reused for each fade.
     */
    private final long duration;

    public PopupLocationHandler(Context context, LinearLayout popupWindow) {
        // Binding to the main looper makes handleMessage run on the UI thread whatever thread
        // posts the message.
        super(Looper.getMainLooper());
        this.mPopupWindow = new WeakReference<>(popupWindow);
        this.duration = context.getResources().getInteger(R.integer.view_animation_duration);
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        super.handleMessage(msg);
        LinearLayout popupWindow = mPopupWindow.get();
        // The fragment may be gone by the time the delayed message arrives.
        if (popupWindow == null || popupWindow.getVisibility() == View.VISIBLE) return;
        // Fades alpha from fully transparent to fully opaque over the configured duration.
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(duration);
        popupWindow.setVisibility(View.VISIBLE);
        popupWindow.startAnimation(animation);
    }
}
