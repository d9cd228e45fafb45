/*
 * Loads car brand data for the brand picker. requestCarBrandList chains two calls: hot brands are
 * fetched first and handed to the view. Only when that response code is zero is the full grouped
 * brand list requested and delivered. requestCarBrandTypeProduces separately fetches the yearly
 * model list for one brand id. Each subscription is registered with addDisposable.
 */
package com.rensafen.aider.presenter.publish;

import com.rensafen.aider.base.presenter.RxPresenter;
import com.rensafen.aider.contract.home.CarBrandListContract;
import com.rensafen.aider.model.home.CarBrandModel;
import com.rensafen.aider.model.home.CarBrandTypeModel;
import com.rensafen.aider.model.home.CarGroupModel;
import com.rensafen.aider.network.apis.home.CarsApiServiceService;
import com.rensafen.aider.network.retrofit.HttpServiceFactory;
import com.rensafen.aider.other.rx.RxResourceSubscriber;
import com.rensafen.aider.other.rx.RxUtil;
import com.rensafen.aider.other.utils.LogUtils;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class CarBrandListPresenter extends RxPresenter<CarBrandListContract.View> implements CarBrandListContract.Presenter {
    private CarsApiServiceService mCarsApiService;

    @Inject
    public CarBrandListPresenter(HttpServiceFactory factory) {
        mCarsApiService = factory.build(CarsApiServiceService.class);
    }

    /**
     * 请求热门品牌，成功后再请求品牌列表
     */
    @Override
    public void requestCarBrandList() {
        // Because of observeOn(Schedulers.io()), the flatMap body runs on an io thread, including
        // the hot-brand view callbacks inside it. Only the steps after
        // compose(RxUtil.rxSchedulers()) use that helper's schedulers.
        addDisposable(mCarsApiService.hotBrands().subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).flatMap(new Function<com.rensafen.aider.network.response.ResponseBody<List<CarBrandModel>>, Flowable<com.rensafen.aider.network.response.ResponseBody<List<CarGroupModel>>>>() {
            @Override
            public Flowable<com.rensafen.aider.network.response.ResponseBody<List<CarGroupModel>>> apply(com.rensafen.aider.network.response.ResponseBody<List<CarBrandModel>> listResponseBody) throws Exception {
                // A code of 0 marks success. Any other code sends the server description to the
                // view and does not request the full brand list.
                if (listResponseBody.getCode() == 0) {
                    mView.onRequestHotCarBrandListSuccess(listResponseBody.getData());
                    return mCarsApiService.brands();
                } else {
                    mView.onRequestHotCarBrandListError(listResponseBody.getDescription());
                    return null;
                }
            }
        }).compose(RxUtil.rxSchedulers()).subscribeWith(new RxResourceSubscriber<com.rensafen.aider.network.response.ResponseBody<List<CarGroupModel>>>(mView) {
            @Override
            public void onSubscribe(com.rensafen.aider.network.response.ResponseBody<List<CarGroupModel>> body) {
                mView.onRequestCarBrandListSuccess(body.getData());
            }

            @Override
            public void onError(Throwable throwable) {
                // The message is logged before the base subscriber's own error handling runs.
                LogUtils.i(throwable.getMessage());
                super.onError(throwable);
            }
        }));
    }

    /**
     * 请求汽车品牌年产车型列表
     */
    @Override
    public void requestCarBrandTypeProduces(Long brandId) {
        // Unlike the other subscribers here, this one is built without the view and has no onError
        // override. Failures go only to RxResourceSubscriber's default handling.
        addDisposable(mCarsApiService.brandTypeProduces(brandId).compose(RxUtil.rxSchedulers()).subscribeWith(new RxResourceSubscriber<com.rensafen.aider.network.response.ResponseBody<List<CarBrandTypeModel>>>() {
            @Override
            public void onSubscribe(com.rensafen.aider.network.response.ResponseBody<List<CarBrandTypeModel>> listResponseBody) {
                mView.onRequestCarBrandTypeProducessuccess(listResponseBody.getData());
            }
        }));
    }
}
