/*
 * MVP pair that fetches the detail models for one car brand type produce, found by its Long id,
 * and hands the list to the View. The View also has BaseView's state and dialog methods.
 */
package com.rensafen.aider.contract.home;

import com.rensafen.aider.base.presenter.IPresenter;
import com.rensafen.aider.base.view.BaseView;
import com.rensafen.aider.model.home.CarBrandProduceDetailModel;

import java.util.List;

/**
 * 类名：CarBrandProduceDetailsContract.java
 * 描述：MVP 车品牌车型详情逻辑
 */
public interface CarBrandProduceDetailsContract {

    interface View extends BaseView {
        void onRequestCarBrandProduceDetailsSuccess(List<CarBrandProduceDetailModel> data);
    }

    interface Presenter extends IPresenter<View> {
        void requestCarBrandProduceDetails(Long carBrandTypeProduceId);
    }
}
