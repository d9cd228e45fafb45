/*
 * Drives the service-order publishing screen: it relays app-wide bus events to the view, sends the
 * SMS code for the order's phone number, and submits an order with its items. Submitting encrypts
 * the order fields and compresses and uploads the images of each checked item. It writes the
 * returned URLs back onto the items and, once every started upload has succeeded, serializes the
 * item list into the order and posts it. The count, sum and isUploadFinish fields are shared by
 * the per-item upload callbacks and tie them to the single final submission. registerEvent runs
 * from attachView, so events reach the view only after one is attached.
 */
package com.rensafen.aider.presenter.publish;

import android.content.Context;

import com.rensafen.aider.base.presenter.RxPresenter;
import com.rensafen.aider.contract.home.PublishServiceContract;
import com.rensafen.aider.model.base.BaseModel;
import com.rensafen.aider.model.home.CarBrandModel;
import com.rensafen.aider.model.home.CarBrandProduceDetailModel;
import com.rensafen.aider.model.home.CarBrandTypeModel;
import com.rensafen.aider.model.profile.UserAddressModel;
import com.rensafen.aider.model.profile.UserCarModel;
import com.rensafen.aider.model.service.OrderFormModel;
import com.rensafen.aider.network.apis.common.FileuploadApiService;
import com.rensafen.aider.network.apis.home.PublishServiceApiService;
import com.rensafen.aider.network.request.home.PublishOrderFormItemRequestBody;
import com.rensafen.aider.network.request.home.PublishOrderFormRequestBody;
import com.rensafen.aider.network.response.ResponseBody;
import com.rensafen.aider.network.retrofit.HttpServiceFactory;
import com.rensafen.aider.other.rx.RxBus;
import com.rensafen.aider.other.rx.RxEvent;
import com.rensafen.aider.other.rx.RxResourceSubscriber;
import com.rensafen.aider.other.rx.RxUtil;
import com.rensafen.aider.other.utils.FileManager;
import com.rensafen.aider.other.utils.JsonUtils;
import com.rensafen.aider.other.utils.RSACoder;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import top.zibin.luban.Luban;

public class PublishServicePresenter extends RxPresenter<PublishServiceContract.View>
        implements PublishServiceContract.Presenter {
    private PublishServiceApiService mApiService;
    private FileuploadApiService fileuploadApiService;
    /**
     * Number of checked items whose image upload was started in the current submission. It grows
     * while requestPublishService loops and is reset to 0 after the final post or on a failed
     * upload.
     */
    private int count = 0;
    /**
     * Successful item uploads counted so far; when it reaches count, every started upload is done.
     * Both counters are changed in callbacks observed on the Android main thread.
     */
    private int sum = 0;
    /**
     * Set when sum equals count, then cleared in the same callback before the order is posted.
     */
    private boolean isUploadFinish = false;

    @Inject
    public PublishServicePresenter(HttpServiceFactory httpServiceFactory) {
        this.mApiService = httpServiceFactory.build(PublishServiceApiService.class);
        this.fileuploadApiService = httpServiceFactory.build(FileuploadApiService.class);
    }

    @Override
    public void attachView(PublishServiceContract.View view) {
        super.attachView(view);
        // Runs after super.attachView, and every branch of the event handler calls mView.
        registerEvent();
    }

    /**
     * 注册全局发送通知事件
     */
    private void registerEvent() {
        // Each RxEvent is checked against the keys in this order, and only the first match is
        // handled, so an event carrying two keys reaches the view once. Object-valued keys match
        // when non-null, the two flag keys when getBoolean is true.
        addDisposable(RxBus.getDefault().toDefaultFlowable(RxEvent.class, rxEvent -> {
            if (rxEvent.get("UserAddressManageActSelectAddress") != null) {
                UserAddressModel userAddressModel = (UserAddressModel) rxEvent.get("UserAddressManageActSelectAddress");
                mView.onSelectAddressNotification(userAddressModel);
            } else if (rxEvent.get("PublishServiceAddContentActSaveItem") != null) {
                PublishOrderFormItemRequestBody itemRequestBody = (PublishOrderFormItemRequestBody) rxEvent.get("PublishServiceAddContentActSaveItem");
                mView.onAddContentItemNotification(itemRequestBody);
            } else if (rxEvent.get("PublishServiceAddContentActUpdateItem") != null) {
                PublishOrderFormItemRequestBody itemRequestBody = (PublishOrderFormItemRequestBody) rxEvent.get("PublishServiceAddContentActUpdateItem");
                mView.onUpdateContentItemNotification(itemRequestBody);
            } else if (rxEvent.get("CarBrandProduceDetailsActSelectPublish") != null) {
                // The car-selection event carries a Map with four entries (brand, type, production
                // and production detail), which are passed to the view as separate models.
                Map map = (Map) rxEvent.get("CarBrandProduceDetailsActSelectPublish");
                CarBrandModel carBrandModel = (CarBrandModel) map.get("CarBrandModel");
                CarBrandTypeModel carBrandTypeModel = (CarBrandTypeModel) map.get("CarBrandTypeModel");
                CarBrandTypeModel.CarBrandProduceModel carBrandProduceModel = (CarBrandTypeModel.CarBrandProduceModel) map.get("CarBrandProduceModel");
                CarBrandProduceDetailModel produceDetailModel = (CarBrandProduceDetailModel) map.get("CarBrandProduceDetailModel");
                mView.onReceiveCarProduceDetail(carBrandModel, carBrandTypeModel, carBrandProduceModel, produceDetailModel);
            } else if (rxEvent.getBoolean("PublishServiceAddContentActDeleteItem")) {
                mView.onDeletedContentItemNotification();
            } else if (rxEvent.getBoolean("PublishServiceSmsCodeActSuccess")) {
                mView.onReceiveVerifySmsCodeSuccess();
            } else if (rxEvent.get("UserGarageActCarChoose") != null) {
                UserCarModel userCarModel = (UserCarModel) rxEvent.get("UserGarageActCarChoose");
                mView.onSignalUserGarageActCarChoose(userCarModel);
            } else if (rxEvent.get("FlutterActSaveMobile") != null) {
                // The mobile event's Map provides the chosen number under "Mobile" and the
                // hide-phone flag under "BidingHidePhone", which is unboxed to a boolean.
                Map map = (Map) rxEvent.get("FlutterActSaveMobile");
                String selectMobile = (String) map.get("Mobile");
                boolean hidePhone = (Boolean) map.get("BidingHidePhone");
                mView.onSignalSaveMobile(selectMobile, hidePhone);
            }
        }));
    }

    @Override
    public void requestPublishService(Context context, PublishOrderFormRequestBody orderFormRequestBody, List<PublishOrderFormItemRequestBody> orderFormItemRequestBodys) {
        // 加密
        orderFormRequestBody.setNumberPlate(RSACoder.encryptByPublickKey(orderFormRequestBody.getNumberPlate()));
        // Each field is replaced in place by its RSACoder public-key ciphertext, so the caller's
        // body holds encrypted values from here on.
        orderFormRequestBody.setCarBrand(RSACoder.encryptByPublickKey(orderFormRequestBody.getCarBrand()));
        orderFormRequestBody.setCarBrandType(RSACoder.encryptByPublickKey(orderFormRequestBody.getCarBrandType()));
        orderFormRequestBody.setCarBrandProduce(RSACoder.encryptByPublickKey(orderFormRequestBody.getCarBrandProduce()));
        orderFormRequestBody.setCarBrandProduceDetail(RSACoder.encryptByPublickKey(orderFormRequestBody.getCarBrandProduceDetail()));
        orderFormRequestBody.setDrivenKm(RSACoder.encryptByPublickKey(orderFormRequestBody.getDrivenKm()));
        orderFormRequestBody.setContactPerson(RSACoder.encryptByPublickKey(orderFormRequestBody.getContactPerson()));
        orderFormRequestBody.setPhoneNum(RSACoder.encryptByPublickKey(orderFormRequestBody.getPhoneNum()));
        orderFormRequestBody.setOrderType(RSACoder.encryptByPublickKey(orderFormRequestBody.getOrderType()));
        orderFormRequestBody.setServModus(RSACoder.encryptByPublickKey(orderFormRequestBody.getServModus()));

        // Records whether at least one item is checked. With none, the method ends without posting
        // and without telling the view.
        boolean anyChecked = false;
        for (int i = 0; i < orderFormItemRequestBodys.size(); i++) { //遍历所有的item是否为true
            PublishOrderFormItemRequestBody orderFormItemRequestBody = orderFormItemRequestBodys.get(i);
            // Unchecked items are skipped for upload but stay in the list that is serialized
            // later.
            if (!orderFormItemRequestBody.isCheck()) {
                continue;
            }
            anyChecked = true;
            List orderItemImagesOrigUrlList = orderFormItemRequestBody.getFileuploads();
            // Items without images are not counted, so an order whose checked items have no images
            // is posted directly after the loop.
            if (orderItemImagesOrigUrlList != null && !orderItemImagesOrigUrlList.isEmpty()) {
                // count grows here while the loop runs, one per item whose upload is started.
                count++;
                // For each item, the images are compressed on an io thread and the resulting list
                // is uploaded on io. The response is delivered on the Android main thread, where
                // the shared counters are updated.
                addDisposable((Disposable) Flowable.fromCallable(() -> {
                            try {
                                // Compresses the images into the private cache directory on the io
                                // thread, skipping files under the ignoreBy threshold of 100. On
                                // IOException the uncompressed list is uploaded.
                                return Luban.with(context).load(orderItemImagesOrigUrlList).ignoreBy(100)
                                        .setTargetDir(FileManager.getPrivateCacheCompressDirectory().getAbsolutePath())
                                        .get();
                            } catch (IOException e) {
                                e.printStackTrace();
                                return orderItemImagesOrigUrlList;
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .flatMap(compressed -> fileuploadApiService.uploadOrderItemImages(compressed)
                                .subscribeOn(Schedulers.io()))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new RxResourceSubscriber<ResponseBody<List<String>>>() {
                            @Override
                            public void onSubscribe(ResponseBody<List<String>> body) {
                                // For example, with three checked items of which two have images,
                                // count is 2. The first success makes sum 1 and only stores its
                                // URLs; the second makes sum 2, sets the flag and triggers the
                                // single post.
                                if (body.getCode() == 0) {
                                    sum++;
                                    if (sum == count) {
                                        isUploadFinish = true;
                                    }
                                    // Each returned URL becomes one image entry with only its
                                    // origUrl set, and the new list replaces the item's previous
                                    // image entries.
                                    List<PublishOrderFormItemRequestBody.PublishOrderFormItemImage> orderItemImages = new ArrayList<>();
                                    List<String> fileuploadUris = body.getData();
                                    PublishOrderFormItemRequestBody.PublishOrderFormItemImage orderItemImage;
                                    for (String fileuploadUrl : fileuploadUris) {
                                        orderItemImage = new PublishOrderFormItemRequestBody.PublishOrderFormItemImage();
                                        orderItemImage.setOrigUrl(fileuploadUrl);
                                        orderItemImages.add(orderItemImage);
                                    }
                                    orderFormItemRequestBody.setOrderFormItemImages(orderItemImages);
                                    // Counters are reset before posting so a later submission
                                    // starts from zero. The whole item list, with the URLs written
                                    // back, is then serialized, encrypted and attached to the
                                    // order.
                                    if (isUploadFinish) {
                                        count = 0;
                                        sum = 0;
                                        isUploadFinish = false;
                                        String orderItemJson = JsonUtils.toJson(orderFormItemRequestBodys);
                                        orderFormRequestBody.setOrderItemJson(RSACoder.encryptByPublickKey(orderItemJson));
                                        doPublishService(orderFormRequestBody);
                                    }
                                } else {
                                    // A failed upload resets both counters and reports the server
                                    // code and description; no order is posted from this callback.
                                    count = 0;
                                    sum = 0;
                                    mView.onRequestPublishServiceFail(body.getCode(), body.getDescription());
                                }
                            }
                        }));
            }
        }
        // Without any image upload the order is submitted once, after every item was looked at.
        if (anyChecked && count == 0) {
            // Serializes the whole list, unchecked items included, the same way as the upload
            // callback does.
            String orderItemJson = JsonUtils.toJson(orderFormItemRequestBodys);
            orderFormRequestBody.setOrderItemJson(RSACoder.encryptByPublickKey(orderItemJson));
            doPublishService(orderFormRequestBody);
        }
    }

    /**
     * Posts the already encrypted order and passes the returned OrderFormModel to the view on code
     * 0, or the code and description otherwise.
     */
    private void doPublishService(PublishOrderFormRequestBody orderFormRequestBody) {
        addDisposable(mApiService.publishService(orderFormRequestBody)
                .compose(RxUtil.rxSchedulers())
                .subscribeWith(new RxResourceSubscriber<ResponseBody<OrderFormModel>>() {
                    @Override
                    public void onSubscribe(ResponseBody<OrderFormModel> body) {
                        if (body.getCode() == 0) {
                            mView.onRequestPublishServiceSuccess(body.getData());
                        } else {
                            mView.onRequestPublishServiceFail(body.getCode(), body.getDescription());
                        }
                    }
                }));
    }

    /**
     * 发送短信验证码
     *
     * @param phoneNum
     */
    @Override
    public void requestPublishServiceSmsCode(String phoneNum) {
        // Sends a fresh body carrying only the encrypted mobile, independent of the order being
        // edited. The result goes to the view's success or error callback.
        PublishOrderFormRequestBody orderFormRequestBody = new PublishOrderFormRequestBody();
        orderFormRequestBody.setMobile(RSACoder.encryptByPublickKey(phoneNum));
        addDisposable(mApiService.publishSendSmsVerifyCode(orderFormRequestBody)
                .compose(RxUtil.rxSchedulers())
                .subscribeWith(new RxResourceSubscriber<ResponseBody<BaseModel>>() {
                    @Override
                    public void onSubscribe(ResponseBody<BaseModel> body) {
                        if (body.getCode() == 0) { //成功
                            mView.onRequestPublishServiceSmsCodeSuccess();
                        } else { //失败提示用户
                            mView.onRequestPublishServiceSmsCodeError(body.getCode(), body.getDescription());
                        }
                    }
                }));
    }
}
