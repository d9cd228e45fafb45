/*
 * Base for chat screens, it ties the screen to JMessageClient events from onCreate to onDestroy
 * and records display metrics in public fields before the parent onCreate runs. While it is
 * registered, a login state change that carries the user's own info copies the nickname and avatar
 * into AppManager's IM user and saves that user as JSON. Touches that reach the activity while a
 * view has focus hide the soft keyboard.
 */
package com.rensafen.aider.modules.chats.base;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;
import cn.jpush.im.android.api.model.UserInfo;

import com.rensafen.aider.base.activity.PresenterActivity;
import com.rensafen.aider.base.presenter.RxPresenter;
import com.rensafen.aider.model.chat.IMUserModel;
import com.rensafen.aider.other.common.AppManager;
import com.rensafen.aider.other.utils.JsonUtils;
import com.rensafen.aider.widgets.progress.ACActivityIndicator;

public abstract class ChatBaseActivity<VB extends ViewBinding, T extends RxPresenter> extends PresenterActivity<VB, T> {

    public int mDensityDpi;
    public float mRatio, mDensity;
    public int mWidth, mHeight, mAvatarSize;

    public ACActivityIndicator activityIndicator;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        // Registration makes this object receive JMessage events through onEventMainThread;
        // onDestroy removes it again.
        JMessageClient.registerEventReceiver(this);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        this.mDensity = dm.density;
        this.mDensityDpi = dm.densityDpi;
        this.mWidth = dm.widthPixels;
        this.mHeight = dm.heightPixels;

        // Scale against a 720x1280 reference, taking the tighter axis so layouts fit both ways:
        // 1080x2340 gives min(1.5, 1.83) = 1.5.
        this.mRatio = Math.min(this.mWidth / 720f, this.mHeight / 1280f);
        // Fifty density-independent pixels in real pixels, truncated: density 3.0 gives 150,
        // density 2.625 gives 131.
        this.mAvatarSize = (int) (50 * this.mDensity);

        // The metrics are set first, so anything the parent onCreate runs can already read them.
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // With a focused view the keyboard is hidden and the result of hideSoftInputFromWindow is
        // returned as the handled flag, so super.onTouchEvent is skipped; flag 0 asks for no
        // special hide behaviour.
        if(getCurrentFocus() != null){
            return ((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            0);
        }
        return super.onTouchEvent(event);
    }

    /**
     * 登陆状态改变事件
     */
    public void onEventMainThread(LoginStateChangeEvent event) {

        final LoginStateChangeEvent.Reason reason = event.getReason();
        final UserInfo myInfo = event.getMyInfo();

        // Events without the user's own info change nothing.
        if (myInfo != null) {

            // Only the nickname and avatar are overwritten; other fields of the stored IM user
            // keep their values.
            IMUserModel imUserModel = AppManager.getInstance().getIMUser();
            imUserModel.setNickname(myInfo.getNickname());
            imUserModel.setAvatar(myInfo.getAvatar());

            // The whole IM user model is rewritten as JSON under key "userInfo" in the
            // "rensafen_im" preferences.
            AppManager.getInstance().setPrefString(mContext, "rensafen_im",
                    "userInfo", JsonUtils.toJson(imUserModel));
        }
    }

    @Override
    public void onDestroy() {

        // Unregistering before the parent teardown stops events from arriving at a screen that is
        // being destroyed.
        JMessageClient.unRegisterEventReceiver(this);
        super.onDestroy();
    }

}
