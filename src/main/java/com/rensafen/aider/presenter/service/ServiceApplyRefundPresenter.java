/*
 * Submits a refund request for an order. The id, refund type and reason go into an
 * OrderFormRequestBody, and the reason is passed through RSACoder.encryptByPublickKey first. When
 * image files are attached, they are uploaded through FileuploadApiService, and the applyRefund
 * call of OrderFormApiService is chained onto the upload result so the returned URLs can be added
 * to the body. Without files, the body goes straight to applyRefund. Both paths end in an
 * RxResourceSubscriber built with mView that reports success to the view, and each subscription is
 * handed to addDisposable.
 */
package com.rensafen.aider.presenter.service;

import com.rensafen.aider.base.presenter.RxPresenter;
import com.rensafen.aider.contract.service.ServiceApplyRefundContract;
import com.rensafen.aider.model.base.BaseModel;
import com.rensafen.aider.model.service.OrderFormRefundDetailModel;
import com.rensafen.aider.network.apis.common.FileuploadApiService;
import com.rensafen.aider.network.apis.service.OrderFormApiService;
import com.rensafen.aider.network.request.service.OrderFormRequestBody;
import com.rensafen.aider.network.response.ResponseBody;
import com.rensafen.aider.network.retrofit.HttpServiceFactory;
import com.rensafen.aider.other.rx.RxResourceSubscriber;
import com.rensafen.aider.other.rx.RxUtil;
import com.rensafen.aider.other.utils.JsonUtils;
import com.rensafen.aider.other.utils.RSACoder;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 提交退款实现类
 */
public class ServiceApplyRefundPresenter extends RxPresenter<ServiceApplyRefundContract.View> implements ServiceApplyRefundContract.Presenter {

    /**
     * Built once in the constructor from the injected factory and used for the refund call on both
     * paths.
     */
    private OrderFormApiService mApiService;
    /**
     * Used only when the caller passes a non-empty file list.
     */
    private FileuploadApiService mUploadApiService;

    @Inject
    public ServiceApplyRefundPresenter(HttpServiceFactory factory) {
        mApiService = factory.build(OrderFormApiService.class);
        mUploadApiService = factory.build(FileuploadApiService.class);
    }

    @Override
    public void requestApplyRefund(Long id, Integer refundType, String reason, List<File> files) {
        // Declared final because the flatMap function captures it and adds the image JSON only
        // after the upload returns.
        final OrderFormRequestBody body = new OrderFormRequestBody();
        body.setId(id);
        body.setRefundType(refundType);
        body.setReason(RSACoder.encryptByPublickKey(reason));

        // A null list and an empty list both skip the upload and take the direct path.
        if (files != null && !files.isEmpty()) {

            // The upload subscribes on the io scheduler and the flatMap also runs on io, so
            // building the JSON and starting the second request happen off the caller's thread.
            addDisposable(mUploadApiService
                    .uploadImages(files)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .flatMap(new Function<ResponseBody<List<String>>, Flowable<ResponseBody<BaseModel>>>() {
                        @Override
                        public Flowable<ResponseBody<BaseModel>> apply(ResponseBody<List<String>> listData) throws Exception {
                            // Code 0 means the upload succeeded. Any other code stops the chain
                            // before applyRefund is called.
                            if (listData.getCode() == 0) {
                                List<OrderFormRefundDetailModel.OrderFormRefundDetailImageModel> imageModels;
                                // If the upload returns null data, no image JSON is set and the
                                // refund is still sent. An empty list still calls
                                // setRefundDetailImagesJson with the JSON of an empty list.
                                // Example: two uploaded URLs produce two image models, each
                                // holding its encrypted URL as origUrl.
                                if (listData.getData() != null) {
                                    imageModels = new ArrayList<>();
                                    for (String imageUrl : listData.getData()) {
                                        OrderFormRefundDetailModel.OrderFormRefundDetailImageModel imageModel = new OrderFormRefundDetailModel.OrderFormRefundDetailImageModel();
                                        imageModel.setOrigUrl(RSACoder.encryptByPublickKey(imageUrl));
                                        imageModels.add(imageModel);
                                    }
                                    body.setRefundDetailImagesJson(JsonUtils.toJson(imageModels));
                                }
                                return mApiService.applyRefund(body);
                            } else {
                                // Copies the upload's code and description into a ResponseBody of
                                // the refund's type, so both branches emit the same type to the
                                // subscriber. For example, upload code 5 reaches the subscriber as
                                // code 5 with the upload's description.
                                ResponseBody<BaseModel> result = new ResponseBody<>();
                                result.setCode(listData.getCode());
                                result.setDescription(listData.getDescription());
                                return RxUtil.createFlowable(result);
                            }
                        }
                    })
                    .compose(RxUtil.rxSchedulers())
                    .subscribeWith(new RxResourceSubscriber<ResponseBody<BaseModel>>(mView) {
                        @Override
                        public void onSubscribe(ResponseBody<BaseModel> result) {
                            mView.onRequestApplyRefundSuccess();
                        }
                    })
            );

        } else {

            addDisposable(mApiService.applyRefund(body)
                    .compose(RxUtil.rxSchedulers())
                    .subscribeWith(new RxResourceSubscriber<ResponseBody<BaseModel>>(mView) {
                        @Override
                        public void onSubscribe(ResponseBody<BaseModel> result) {
                            mView.onRequestApplyRefundSuccess();
                        }
                    })
            );

        }
    }

}
