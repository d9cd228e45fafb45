/*
 * Drives the garage screen. It sends car-list, set-default and delete requests through the user
 * API service built in the constructor, and hands each result to the attached view. Once a view is
 * attached, it also listens on the shared RxBus for add-car and edit-car events, then reloads the
 * list or forwards the edited car. The remaining methods manage the locally stored default car of
 * an account, matched by account and defSelected equal to 1: they remove it, replace it, or add it
 * only when none exists, and then post the change on the RxBus.
 */
package com.rensafen.aider.presenter.profile;

import com.rensafen.aider.base.presenter.RxPresenter;
import com.rensafen.aider.contract.profile.UserGarageContract;
import com.rensafen.aider.database.DataRecordCriteria;
import com.rensafen.aider.database.DatabaseCallback;
import com.rensafen.aider.model.base.BaseModel;
import com.rensafen.aider.model.profile.UserCarModel;
import com.rensafen.aider.network.apis.profile.UserApiService;
import com.rensafen.aider.network.request.profile.UserCarRequestBody;
import com.rensafen.aider.network.request.profile.UserRequestBody;
import com.rensafen.aider.network.response.ResponseBody;
import com.rensafen.aider.network.retrofit.HttpServiceFactory;
import com.rensafen.aider.other.rx.RxBus;
import com.rensafen.aider.other.rx.RxEvent;
import com.rensafen.aider.other.rx.RxResourceSubscriber;
import com.rensafen.aider.other.rx.RxUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.util.List;

import javax.inject.Inject;

import org.reactivestreams.Publisher;

public class UserGaragePresenter extends RxPresenter<UserGarageContract.View> implements UserGarageContract.Presenter
{
    /**
     * API proxy for the user endpoints, built once from the injected factory and shared by every
     * request method below.
     */
    private UserApiService mApiService;

    @Inject
    public UserGaragePresenter(HttpServiceFactory factory)
    {
        mApiService = factory.build(UserApiService.class);
    }

    @Override
    public void attachView(UserGarageContract.View view)
    {
        super.attachView(view);

        // The bus handlers call mView, so registration waits until a view is attached; every call
        // to attachView adds one more bus subscription.
        registerRxEvent();
    }

    private void registerRxEvent()
    {
        // The subscription is held through addDisposable along with the request subscriptions.
        // Keys are checked in order, so an event that carries both keys only triggers the list
        // reload.
        addDisposable(RxBus.getDefault().toDefaultFlowable(RxEvent.class, new Consumer<RxEvent>()
        {
            @Override
            public void accept(RxEvent event) throws Exception
            {
                if (event.getLong("UserAddCarActSuccess") != null)
                {
                    Long userId = event.getLong("UserAddCarActSuccess");

                    // The user id carried by the add-car event decides whose list is fetched
                    // again.
                    requestMyCarList(userId);
                }
                else if (event.get("UserCarEditActModifySuccess") != null)
                {
                    UserCarModel car = event.get("UserCarEditActModifySuccess", UserCarModel.class);

                    // The edited car goes to the view as it arrived; no request is made for it.
                    mView.onModifyCarSignal(car);
                }
            }
        }));
    }

    /**
     * 获取我的车辆列表
     *
     * @param userId 用户ID
     */
    @Override
    public void requestMyCarList(Long userId)
    {
        UserRequestBody body = new UserRequestBody();
        body.setUserId(userId);

        // Only the data part of the response reaches the view, and a null data field is passed on
        // unchanged.
        addDisposable(mApiService.myCarList(body).compose(RxUtil.rxSchedulers())
                .subscribeWith(new RxResourceSubscriber<ResponseBody<List<UserCarModel>>>(mView)
                {
                    @Override
                    public void onSubscribe(ResponseBody<List<UserCarModel>> model)
                    {
                        mView.onRequestMyCarListSuccess(model.getData());
                    }
                }));
    }

    /**
     * 设置默认车辆
     *
     * @param userId 用户ID
     * @param carId  车辆ID
     */
    @Override
    public void requestSetDefaultCar(Long userId, Long carId)
    {
        UserCarRequestBody body = new UserCarRequestBody();
        body.setUserId(userId);
        body.setCarId(carId);

        // The response body is not read; the view is only told that the call succeeded.
        addDisposable(mApiService.setCarDefault(body).compose(RxUtil.rxSchedulers())
                .subscribeWith(new RxResourceSubscriber<ResponseBody<BaseModel>>(mView)
                {
                    @Override
                    public void onSubscribe(ResponseBody<BaseModel> model)
                    {
                        mView.onRequestSetDefaultCarSuccess();
                    }
                }));
    }

    /**
     * 删除我的车辆
     *
     * @param userId 用户ID
     * @param carId  车辆ID
     */
    @Override
    public void requestDeleteMyCar(final Long userId, Long carId)
    {
        // userId is final because the flatMap function below reads it to build the refresh
        // request.
        UserCarRequestBody body = new UserCarRequestBody();
        body.setUserId(userId);
        body.setCarId(carId);

        // The delete runs on the io scheduler and the flatMap below runs on the main thread; the
        // list request it returns is subscribed on io, and rxSchedulers delivers the final result.
        addDisposable(mApiService.deleteMyCar(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<ResponseBody<BaseModel>, Publisher<ResponseBody<List<UserCarModel>>>>()
                {
                    @Override
                    public Publisher<ResponseBody<List<UserCarModel>>> apply(ResponseBody<BaseModel> responseBody) throws Exception
                    {
                        // Code 0 means the delete succeeded, and only then is the list fetched
                        // again; the success callback here runs on the main thread.
                        if (responseBody.getCode() == 0)
                        {
                            // 删除车辆成功通知
                            mView.onRequestDeleteMyCarSuccess();

                            // 刷新我的车辆列表
                            UserRequestBody body1 = new UserRequestBody();
                            // The refresh request becomes the stream's result, so the view first
                            // gets onRequestDeleteMyCarSuccess and then the new list through
                            // onRequestMyCarListSuccess.
                            body1.setUserId(userId);

                            return mApiService.myCarList(body1).subscribeOn(Schedulers.io());
                        }
                        else
                        {
                            // 表示删除车辆失败(响应的消息代码不为0)
                            ResponseBody<List<UserCarModel>> body2 = new ResponseBody<>();
                            body2.setCode(responseBody.getCode());
                            body2.setDescription(responseBody.getDescription());
                            body2.setResult(responseBody.getResult());
                            body2.setStatusCode(responseBody.getStatusCode());

                            // Wrapping the copied body lets both branches return the same
                            // Publisher type that flatMap expects.
                            return RxUtil.createFlowable(body2);
                        }
                    }
                }).compose(RxUtil.rxSchedulers())
                .subscribeWith(new RxResourceSubscriber<ResponseBody<List<UserCarModel>>>(mView)
                {
                    @Override
                    public void onSubscribe(ResponseBody<List<UserCarModel>> model)
                    {
                        mView.onRequestMyCarListSuccess(model.getData());
                    }
                }));
    }

    /**
     * Removes every default-car row of the account. The UserRemoveCarActSuccess event is posted
     * only after deleteByCriteria returns without a ParseException; if that exception is thrown,
     * it is printed and no event is posted.
     */
    @Override
    public void deleteUserDefaultCarFromDB(String account)
    {
        // 定义查询条件
        DataRecordCriteria criteria = new DataRecordCriteria.Builder().equalTo("account", account)
                .and().equalTo("defSelected", Integer.valueOf(1)).build();

        try
        {
            // 删除用户默认车辆记录
            mDatabaseService.deleteByCriteria(UserCarModel.class, criteria);

            RxEvent event = new RxEvent();
            event.putBoolean("UserRemoveCarActSuccess", true);
            RxBus.getDefault().post(event);
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the default car in two steps: the old default rows are deleted asynchronously, and
     * the new car is inserted only from onSuccess. onError is empty, so a failed delete keeps the
     * old row, inserts nothing and posts no event.
     */
    @Override
    public void updateUserDefaultCarToDB(final String account, final UserCarModel userCar)
    {
        // 定义查询条件
        DataRecordCriteria criteria = new DataRecordCriteria.Builder().equalTo("account", account)
                .and().equalTo("defSelected", Integer.valueOf(1)).build();

        mDatabaseService.deleteByCriteriaAsync(UserCarModel.class, criteria, new DatabaseCallback<Integer>()
        {
            @Override
            public void onSuccess(Integer integer)
            {
                insertUserDefaultCar(account, userCar);
            }

            @Override
            public void onError(Throwable e)
            {

            }
        });
    }

    /**
     * Inserts the car as default only when the lookup returns a null or empty list. If the account
     * already has a default, nothing is written and no event is posted; lookup errors are ignored.
     */
    @Override
    public void saveUserDefaultCarToDB(final String account, final UserCarModel userCar)
    {
        // 定义查询条件
        DataRecordCriteria criteria = new DataRecordCriteria.Builder().equalTo("account", account)
                .and().equalTo("defSelected", Integer.valueOf(1)).build();

        mDatabaseService.findByCriteriaAsync(UserCarModel.class, criteria, new DatabaseCallback<List<UserCarModel>>()
        {
            @Override
            public void onSuccess(List<UserCarModel> result)
            {
                if (result == null || result.isEmpty())
                {
                    insertUserDefaultCar(account, userCar);
                }
            }

            @Override
            public void onError(Throwable e)
            {

            }
        });
    }

    /**
     * Used by both update and save. The account is set on the model only for the insert and is
     * reset to null after the event is posted, so the caller's object ends with no account. If
     * insert throws, the account stays set and no event is posted.
     */
    private void insertUserDefaultCar(String account, UserCarModel userCar)
    {
        try
        {
            // 添加用户默认车辆记录
            userCar.setAccount(account);
            mDatabaseService.insert(userCar, true);

            RxEvent event = new RxEvent();
            event.putBoolean("UserGarageActModifyDefaultCar", true);
            RxBus.getDefault().post(event);

            userCar.setAccount(null);
        }
        catch (NoSuchFieldException e)
        {
            e.printStackTrace();
        }
        catch (IllegalAccessException e)
        {
            e.printStackTrace();
        }
    }
}
