/*
 * MVP pair for publishing a service order. The presenter sends an SMS code to a mobile number and
 * submits the order body with its item bodies. For each, the View receives success, or a code and
 * description on failure. The View is also notified when an address is selected, when a content
 * item is added, updated or deleted, when a car is chosen, when car produce details arrive, and
 * when a mobile number or a verified code is received.
 */
package com.rensafen.aider.contract.home;

import android.content.Context;

import com.rensafen.aider.base.presenter.IPresenter;
import com.rensafen.aider.base.view.BaseView;
import com.rensafen.aider.model.home.CarBrandModel;
import com.rensafen.aider.model.home.CarBrandProduceDetailModel;
import com.rensafen.aider.model.home.CarBrandTypeModel;
import com.rensafen.aider.model.profile.UserAddressModel;
import com.rensafen.aider.model.profile.UserCarModel;
import com.rensafen.aider.model.service.OrderFormModel;
import com.rensafen.aider.network.request.home.PublishOrderFormItemRequestBody;
import com.rensafen.aider.network.request.home.PublishOrderFormRequestBody;

import java.util.List;

/**
 * 类名：PublishServiceContract.java
 * 描述：MVP 发布下单列表逻辑
 */
public interface PublishServiceContract {

    interface View extends BaseView {
        void onRequestPublishServiceSmsCodeSuccess();
        void onRequestPublishServiceSmsCodeError(int code, String description);
        void onRequestPublishServiceFail(int code, String description);
        void onRequestPublishServiceSuccess(OrderFormModel data);

        void onSelectAddressNotification(UserAddressModel data);
        void onAddContentItemNotification(PublishOrderFormItemRequestBody data);
        void onUpdateContentItemNotification(PublishOrderFormItemRequestBody data);
        void onSignalUserGarageActCarChoose(UserCarModel data);
        /**
         * Carries the whole selection chain: the brand, the brand type, the produce within that
         * type (a nested CarBrandTypeModel type) and its detail model.
         */
        void onReceiveCarProduceDetail(CarBrandModel data, CarBrandTypeModel typeModel, CarBrandTypeModel.CarBrandProduceModel carBrandProduceModel, CarBrandProduceDetailModel detailModel);
        void onDeletedContentItemNotification();

        void onSignalSaveMobile(String mobile, boolean isFocus);
        void onReceiveVerifySmsCodeSuccess();
    }


    interface Presenter extends IPresenter<View> {
        /**
         * Needs a Context as well as the order body, and the items are passed as a separate list
         * rather than inside the body.
         */
        void requestPublishService(Context context,
                                   PublishOrderFormRequestBody requestBody,
                                   List<PublishOrderFormItemRequestBody> publishOrderFormItemRequestBodies);

        void requestPublishServiceSmsCode(String mobile);
    }

}
