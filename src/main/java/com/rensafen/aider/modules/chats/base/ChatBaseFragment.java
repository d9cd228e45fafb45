/*
 * Fragment counterpart of the chat base activity: from onCreate to onDestroy it is registered for
 * JMessageClient events, and it stores the display metrics of its host activity in public fields
 * before the parent onCreate runs. A login state change that carries the user's own info updates
 * the nickname and avatar of AppManager's IM user and saves it as JSON under "userInfo" in the
 * "rensafen_im" preferences. It has no keyboard-hiding touch handling.
 */
package com.rensafen.aider.modules.chats.base;

import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;
import cn.jpush.im.android.api.model.UserInfo;

import com.rensafen.aider.base.fragment.PresenterFragment;
import com.rensafen.aider.base.presenter.RxPresenter;
import com.rensafen.aider.model.chat.IMUserModel;
import com.rensafen.aider.other.common.AppManager;
import com.rensafen.aider.other.utils.JsonUtils;
import com.rensafen.aider.widgets.progress.ACActivityIndicator;

public abstract class ChatBaseFragment<VB extends ViewBinding, T extends RxPresenter> extends PresenterFragment<VB, T> {

    public ACActivityIndicator activityIndicator;

    public int mDensityDpi;
    public float mRatio, mDensity;
    public int mWidth, mHeight, mAvatarSize;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        JMessageClient.registerEventReceiver(this);

        DisplayMetrics dm = new DisplayMetrics();
        // The metrics come from the host activity, so the fragment must be attached when onCreate
        // runs.
        getActivity().getWindowManager().getDefaultDisplay()
                .getMetrics(dm);
        this.mDensity = dm.density;
        this.mDensityDpi = dm.densityDpi;

        this.mWidth = dm.widthPixels;
        this.mHeight = dm.heightPixels;

        // The smaller of the two axis scales against 720x1280 is kept: 1440x2560 gives 2.0 on both
        // axes.
        this.mRatio = Math.min(this.mWidth / 720f, this.mHeight / 1280f);

        // Fifty dp converted to pixels and truncated: density 2.0 gives 100.
        this.mAvatarSize = (int) (50 * this.mDensity);

        super.onCreate(savedInstanceState);
    }

    /**
     * 登陆状态改变事件
     */
    public void onEventMainThread(LoginStateChangeEvent event) {

        final LoginStateChangeEvent.Reason reason = event.getReason();
        final UserInfo myInfo = event.getMyInfo();
        // Events without the user's own info leave the stored user unchanged.
        if (myInfo != null) {

            IMUserModel imUserModel = AppManager.getInstance().getIMUser();
            imUserModel.setNickname(myInfo.getNickname());
            imUserModel.setAvatar(myInfo.getAvatar());

            AppManager.getInstance().setPrefString(mContext, "rensafen_im",
                    "userInfo", JsonUtils.toJson(imUserModel));
        }
    }

    @Override
    public void onDestroy() {

        // Unregistering before the parent onDestroy ends event delivery to this fragment.
        JMessageClient.unRegisterEventReceiver(this);
        super.onDestroy();
    }

}
