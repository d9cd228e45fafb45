/*
 * MVP pair for the car brand list. The presenter loads brands grouped into CarGroupModel lists
 * and, for a chosen brand id, that brand's type produces. The View gets each result through a
 * callback. It also has success and error callbacks for a hot brand list.
 */
package com.rensafen.aider.contract.home;

import com.rensafen.aider.base.presenter.IPresenter;
import com.rensafen.aider.base.view.BaseView;
import com.rensafen.aider.model.home.CarBrandModel;
import com.rensafen.aider.model.home.CarBrandTypeModel;
import com.rensafen.aider.model.home.CarGroupModel;

import java.util.List;

/**
 * 类名：CarBrandListContract.java
 * 描述：MVP 车品牌列表逻辑
 */
public interface CarBrandListContract {

    interface View extends BaseView {
        void onRequestCarBrandListSuccess(List<CarGroupModel> data);
        void onRequestCarBrandListError(String errorText);
        void onRequestCarBrandTypeProducessuccess(List<CarBrandTypeModel> data);
        void onRequestHotCarBrandListSuccess(List<CarBrandModel> data);
        void onRequestHotCarBrandListError(String errorText);
    }

    interface Presenter extends IPresenter<View> {
        void requestCarBrandList();
        /**
         * The brand id selects whose type produces come back as a list of CarBrandTypeModel.
         */
        void requestCarBrandTypeProduces(Long carBrandId);
    }
}
