/*
 * Drives the points screen. It loads the exchange-coupon list from the ExchangeCouponItems.json
 * asset on a background thread, sends the daily sign-in request through the user API service, and
 * passes results to the attached view. After a view is attached, it also listens on the RxBus for
 * a coupon-exchange event and hands its string to the view.
 */
package com.rensafen.aider.presenter.profile;

import android.app.Activity;
import android.text.TextUtils;

import com.rensafen.aider.base.presenter.RxPresenter;
import com.rensafen.aider.contract.profile.UserIntegralContract;
import com.rensafen.aider.model.local.ExchangeCouponItemBean;
import com.rensafen.aider.model.profile.UserModel;
import com.rensafen.aider.network.apis.profile.UserApiService;
import com.rensafen.aider.network.request.profile.UserRequestBody;
import com.rensafen.aider.network.response.ResponseBody;
import com.rensafen.aider.network.retrofit.HttpServiceFactory;
import com.rensafen.aider.other.rx.RxBus;
import com.rensafen.aider.other.rx.RxEvent;
import com.rensafen.aider.other.rx.RxResourceSubscriber;
import com.rensafen.aider.other.rx.RxUtil;
import com.rensafen.aider.other.utils.JsonUtils;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

public class UserIntegralPresenter extends RxPresenter<UserIntegralContract.View> implements UserIntegralContract.Presenter
{
    private UserApiService mApiService;

    @Inject
    public UserIntegralPresenter(HttpServiceFactory factory)
    {
        mApiService = factory.build(UserApiService.class);
    }

    @Override
    public void attachView(UserIntegralContract.View view)
    {
        super.attachView(view);

        registerRxEvent();
    }

    private void registerRxEvent()
    {
        addDisposable(RxBus.getDefault().toDefaultFlowable(RxEvent.class, new Consumer<RxEvent>()
        {
            @Override
            public void accept(RxEvent event) throws Exception
            {
                // Events whose ExchangeCouponActsuccess string is null or empty are ignored.
                if (!TextUtils.isEmpty(event.getString("ExchangeCouponActsuccess")))
                {
                    mView.onExchangeCouponSuccessNotification(event.getString("ExchangeCouponActsuccess"));
                }
            }
        }));
    }

    @Override
    public void loadExchangeCouponData(Activity activity)
    {
        // A new single-thread executor is created on each call. Calling shutdown right after
        // execute still lets the submitted task run, and the thread ends once the task is done.
        ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
        singleThreadExecutor.execute(() ->
        {
            // Parsing runs off the main thread, and both view callbacks return through
            // runOnUiThread of the given activity.
            List<ExchangeCouponItemBean> results = JsonUtils.fromAssetsAsList(activity, "ExchangeCouponItems.json", ExchangeCouponItemBean.class);

            // A null or empty list counts as a failure, so the view gets
            // onLoadExchangeCouponDataFail rather than an empty list.
            if (results != null && !results.isEmpty())
            {
                activity.runOnUiThread(() -> mView.onLoadExchangeCouponDataSuccess(results));
            }
            else
            {
                activity.runOnUiThread(() -> mView.onLoadExchangeCouponDataFail());
            }
        });
        singleThreadExecutor.shutdown();
    }

    @Override
    public void requestDailySignIn(Long userId)
    {
        UserRequestBody body = new UserRequestBody();
        body.setUserId(userId);

        addDisposable(mApiService.dailySignIn(body).compose(RxUtil.rxSchedulers())
                .subscribeWith(new RxResourceSubscriber<ResponseBody<UserModel>>(mView)
                {
                    @Override
                    public void onSubscribe(ResponseBody<UserModel> model)
                    {
                        // The returned user model is handed to the view without any checks.
                        mView.onRequestDailySignInSuccess(model.getData());
                    }
                }));
    }
}
