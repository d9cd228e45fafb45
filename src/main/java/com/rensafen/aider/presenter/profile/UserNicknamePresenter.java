/*
 * Sends a nickname change through the user API service. The nickname is passed through
 * RSACoder.encryptByPublickKey before being placed in the request body, and the view is told once
 * the call succeeds.
 */
package com.rensafen.aider.presenter.profile;

import android.text.TextUtils;

import com.rensafen.aider.base.presenter.RxPresenter;
import com.rensafen.aider.contract.profile.UserNicknameContract;
import com.rensafen.aider.model.base.BaseModel;
import com.rensafen.aider.network.apis.profile.UserApiService;
import com.rensafen.aider.network.request.profile.UserRequestBody;
import com.rensafen.aider.network.response.ResponseBody;
import com.rensafen.aider.network.retrofit.HttpServiceFactory;
import com.rensafen.aider.other.rx.RxResourceSubscriber;
import com.rensafen.aider.other.rx.RxUtil;
import com.rensafen.aider.other.utils.RSACoder;

import javax.inject.Inject;

public class UserNicknamePresenter extends RxPresenter<UserNicknameContract.View> implements UserNicknameContract.Presenter
{
    private UserApiService mApiService;

    @Inject
    public UserNicknamePresenter(HttpServiceFactory factory)
    {
        mApiService = factory.build(UserApiService.class);
    }

    @Override
    public void requestModifyNickname(String nickname)
    {
        UserRequestBody body = new UserRequestBody();
        // A null or empty nickname is neither encrypted nor set, but the request is still sent
        // without it.
        if (!TextUtils.isEmpty(nickname))
        {
            body.setNickname(RSACoder.encryptByPublickKey(nickname));
        }

        addDisposable(mApiService.modifyInfo(body).compose(RxUtil.rxSchedulers())
                .subscribeWith(new RxResourceSubscriber<ResponseBody<BaseModel>>(mView)
                {
                    @Override
                    public void onSubscribe(ResponseBody<BaseModel> model)
                    {
                        // Only success is reported; the response content is not used.
                        mView.onRequestModifyNicknameSuccess();
                    }
                }));
    }
}
