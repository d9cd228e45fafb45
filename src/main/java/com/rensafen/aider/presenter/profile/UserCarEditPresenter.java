/*
 * Sends edits of a user's car to the server and reads or updates the locally stored car records.
 * Before requestModifyCar runs, the caller must fill the public fields userId and userCar, because
 * the request body is built from them. The server path builds a request body, passes the sensitive
 * fields through RSACoder, subscribes on the schedulers from RxUtil and tells the view when it
 * succeeds. The local path has two parts: queryUserCarsFromDB looks a car up by account and plate
 * number and hands the first match to the view, and updateUserCarToDB writes a selective update
 * through the database service.
 */
package com.rensafen.aider.presenter.profile;

import android.text.TextUtils;

import com.rensafen.aider.base.presenter.RxPresenter;
import com.rensafen.aider.contract.profile.UserCarEditContract;
import com.rensafen.aider.database.DataRecordCriteria;
import com.rensafen.aider.database.DatabaseCallback;
import com.rensafen.aider.model.base.BaseModel;
import com.rensafen.aider.model.profile.UserCarModel;
import com.rensafen.aider.network.apis.profile.UserApiService;
import com.rensafen.aider.network.request.profile.UserCarRequestBody;
import com.rensafen.aider.network.response.ResponseBody;
import com.rensafen.aider.network.retrofit.HttpServiceFactory;
import com.rensafen.aider.other.rx.RxResourceSubscriber;
import com.rensafen.aider.other.rx.RxUtil;
import com.rensafen.aider.other.utils.RSACoder;

import java.util.List;

import javax.inject.Inject;

public class UserCarEditPresenter extends RxPresenter<UserCarEditContract.View>
        implements UserCarEditContract.Presenter {

    /**
     * Built once in the constructor from the injected HttpServiceFactory, and used for every
     * server call this presenter makes.
     */
    private UserApiService mApiService;
    /**
     * Copied into the request body by requestModifyCar, so it must be set before that call. If it
     * is still null, the body carries a null user id.
     */
    public Long userId;
    /**
     * Must be non-null before requestModifyCar runs, because getId() is called on it to fill the
     * body's id. A null value throws a NullPointerException before any request is sent.
     */
    public UserCarModel userCar;

    @Inject
    public UserCarEditPresenter(HttpServiceFactory service) {
        this.mApiService = service.build(UserApiService.class);
    }

    /**
     * 修改用户车线上修改
     *
     * @param plateNum
     * @param buyDate
     * @param drivenKm
     * @param vin
     * @param enginNo
     * @param registrationDate
     */
    @Override
    public void requestModifyCar(String plateNum,
                                 String buyDate,
                                 String drivenKm,
                                 String vin,
                                 String enginNo,
                                 String registrationDate) {

        // The id fields and the plate number are always filled. Each optional field is set only
        // when it is non-empty, so a blank form field leaves that property at the body's default
        // instead of sending an empty string.
        UserCarRequestBody requestBody = new UserCarRequestBody();
        requestBody.setUserId(userId);
        requestBody.setId(userCar.getId());
        // The plate number is encoded and set unconditionally, even when it is empty, unlike the
        // optional fields below.
        requestBody.setPlateNum(RSACoder.encryptByPublickKey(plateNum));

        // Both dates go into the body as plain text. Only drivenKm, vin and enginNo pass through
        // the RSACoder call.
        if (!TextUtils.isEmpty(buyDate))
            requestBody.setBuyDate(buyDate);
        if (!TextUtils.isEmpty(drivenKm))
            requestBody.setDrivenKm(RSACoder.encryptByPublickKey(drivenKm));
        if (!TextUtils.isEmpty(vin))
            requestBody.setVin(RSACoder.encryptByPublickKey(vin));
        if (!TextUtils.isEmpty(enginNo))
            requestBody.setEnginNo(RSACoder.encryptByPublickKey(enginNo));
        if (!TextUtils.isEmpty(registrationDate))
            requestBody.setRegistrationDate(registrationDate);

        // The resulting subscription goes to addDisposable, so it is tracked with the presenter's
        // other subscriptions.
        addDisposable(mApiService.modifyCar(requestBody)
                .compose(RxUtil.rxSchedulers())
                .subscribeWith(new RxResourceSubscriber<ResponseBody<BaseModel>>(mView) {
                    @Override
                    public void onSubscribe(ResponseBody<BaseModel> result) {
                        // The response body is not inspected here. Reaching this callback is
                        // treated as success.
                        mView.onRequestModifyCarSuccess();
                    }
                }));
    }

    /**
     * 车辆信息本地修改开始
     */

    /**
     * 根据登录用户账号和车牌号查车辆信息
     */
    @Override
    public void queryUserCarsFromDB(String account, String plateNum) {

        // A null or empty account returns at once, with no query and no callback to the view.
        if (TextUtils.isEmpty(account)) return;

        // 数据库查询刷新UI
        DataRecordCriteria criteria = new DataRecordCriteria.Builder()
                .equalTo("account", account)
                .and().equalTo("plateNum", plateNum)
                .build();

        // The lookup runs asynchronously, and the result arrives through the callback rather than
        // as a return value.
        mDatabaseService.findByCriteriaAsync(UserCarModel.class, criteria,
                new DatabaseCallback<List<UserCarModel>>() {
                    @Override
                    public void onSuccess(List<UserCarModel> userCars) {
                        // A null or empty result gives the view no callback. When several rows
                        // match, only the first is delivered.
                        if (userCars != null && !userCars.isEmpty()) {
                            mView.onQueryUserCarsFromDBSuccess(userCars.get(0));
                        }
                    }

                    // Query errors are dropped, so the view gets no callback on failure.
                    @Override
                    public void onError(Throwable throwable) {

                    }
                });
    }

    /**
     * 修改用户车辆信息(更新本地缓存)
     *
     * @param userCar
     */
    @Override
    public void updateUserCarToDB(UserCarModel userCar) {
        // Reflection errors thrown by the selective update are caught and printed here. The caller
        // is not told that the update failed.
        try {
            mDatabaseService.updateByPrimaryKeySelective(userCar);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
