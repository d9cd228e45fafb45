/*
 * Handles the add-car screen. It receives a chosen brand, type, production and detail model from
 * RxBus, posts a new car for the user, and reads and writes UserCarModel records through the
 * inherited mDatabaseService. attachView stores the view before subscribing to the bus. The
 * add-car call is registered with addDisposable and reports success to the view. The database
 * query hands its list to the view inside the same method call.
 */
package com.rensafen.aider.presenter.profile;

import android.text.TextUtils;

import com.rensafen.aider.base.presenter.RxPresenter;
import com.rensafen.aider.contract.profile.UserAddCarContract;
import com.rensafen.aider.database.DataRecordCriteria;
import com.rensafen.aider.model.base.BaseModel;
import com.rensafen.aider.model.home.CarBrandModel;
import com.rensafen.aider.model.home.CarBrandProduceDetailModel;
import com.rensafen.aider.model.home.CarBrandTypeModel;
import com.rensafen.aider.model.profile.UserCarModel;
import com.rensafen.aider.network.apis.profile.UserApiService;
import com.rensafen.aider.network.request.profile.UserCarRequestBody;
import com.rensafen.aider.network.response.ResponseBody;
import com.rensafen.aider.network.retrofit.HttpServiceFactory;
import com.rensafen.aider.other.rx.RxBus;
import com.rensafen.aider.other.rx.RxEvent;
import com.rensafen.aider.other.rx.RxResourceSubscriber;
import com.rensafen.aider.other.rx.RxUtil;
import com.rensafen.aider.other.utils.RSACoder;

import io.reactivex.functions.Consumer;

import java.text.ParseException;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class UserAddCarPresenter extends RxPresenter<UserAddCarContract.View> implements UserAddCarContract.Presenter {

    private UserApiService mApiService;

    @Inject
    public UserAddCarPresenter(HttpServiceFactory factory) {
        mApiService = factory.build(UserApiService.class);
    }

    @Override
    public void attachView(UserAddCarContract.View view) {
        super.attachView(view);
        // Each attachView call subscribes to the bus again.
        registerRxEvent();
    }

    private void registerRxEvent() {
        addDisposable(RxBus.getDefault().toDefaultFlowable(RxEvent.class, new Consumer<RxEvent>() {
            @Override
            public void accept(RxEvent e) throws Exception {
                Map<String, Object> data;
                // The "CarBrandProduceDetailsActSelectCar" entry is cast to a Map keyed by the
                // strings below, and each value is cast to its model type. A missing key passes
                // null to the view for that model rather than skipping the event.
                if ((data = (Map<String, Object>) e.get("CarBrandProduceDetailsActSelectCar")) != null) {
                    CarBrandModel carBrandModel = (CarBrandModel) data.get("CarBrandModel");
                    CarBrandTypeModel carBrandTypeModel = (CarBrandTypeModel) data.get("CarBrandTypeModel");
                    CarBrandTypeModel.CarBrandProduceModel carBrandProduceModel = (CarBrandTypeModel.CarBrandProduceModel) data.get("CarBrandProduceModel");
                    CarBrandProduceDetailModel carBrandProduceDetailModel = (CarBrandProduceDetailModel) data.get("CarBrandProduceDetailModel");
                    mView.onReceiveCarProduceDetail(carBrandModel, carBrandTypeModel, carBrandProduceModel, carBrandProduceDetailModel);
                }
            }
        }));
    }

    @Override
    public void requestAddMyCar(Long userId, Long carBrandId, Long carBrandTypeId, Long carBrandProduceId, Long carBrandProduceDetailId, String plateRegion, String plateNumber) {
        // The four car ids and userId are copied as given, nulls included.
        UserCarRequestBody requestBody = new UserCarRequestBody();
        requestBody.setUserId(userId);
        requestBody.setCarBrandId(carBrandId);
        requestBody.setCarBrandTypeId(carBrandTypeId);
        requestBody.setCarBrandProduceId(carBrandProduceId);
        requestBody.setCarBrandProduceDetailId(carBrandProduceDetailId);

        // The plate is sent only when both parts are non-empty, and the two parts are joined
        // before encryption. For example, region "A" and number "12345" become "A12345" before
        // RSACoder runs. An empty number leaves the plate unset.
        if (!TextUtils.isEmpty(plateRegion) && !TextUtils.isEmpty(plateNumber)) {
            requestBody.setPlateNum(RSACoder.encryptByPublickKey(plateRegion + plateNumber));
        }

        addDisposable(mApiService.addMyCar(requestBody)
                .compose(RxUtil.<ResponseBody<BaseModel>>rxSchedulers())
                .subscribeWith(new RxResourceSubscriber<ResponseBody<BaseModel>>(mView) {
                    @Override
                    public void onSubscribe(ResponseBody<BaseModel> response) {
                        mView.onRequestAddMyCarSuccess();
                    }
                }));
    }

    @Override
    public void saveUserCarToDB(UserCarModel userCar) {
        try {
            // insert is tried first with the true flag. If it throws NoSuchFieldException or
            // IllegalAccessException, the trace is printed and the same record goes to insertAsync
            // with the same flag.
            mDatabaseService.insert(userCar, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
            mDatabaseService.insertAsync(userCar, true);
        }
    }

    @Override
    public void queryUserCarsFromDB(String account) {
        // A null or empty account skips the query entirely, and the view gets no callback.
        if (!TextUtils.isEmpty(account)) {
            // Matches rows whose account equals the argument and whose defSelected equals 1, so
            // only records with that flag set come back.
            DataRecordCriteria criteria = new DataRecordCriteria.Builder().
                    equalTo("account", account).
                    and().
                    equalTo("defSelected", 1).
                    build();

            try {
                List<UserCarModel> userCars = mDatabaseService.findByCriteria(UserCarModel.class, criteria);
                mView.onQueryUserCarsFromDBSuccess(userCars);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }
}
