/*
 * Declares the car-edit exchange: a car modification request by string ids, plus reading and
 * updating a stored UserCarModel, with a View callback for each result.
 */
package com.rensafen.aider.contract.profile;

import com.rensafen.aider.base.presenter.IPresenter;
import com.rensafen.aider.base.view.BaseView;
import com.rensafen.aider.model.profile.UserCarModel;

public interface UserCarEditContract {

    interface View extends BaseView {

        void onRequestModifyCarSuccess();

        void onQueryUserCarsFromDBSuccess(UserCarModel carModel);
    }

    interface Presenter extends IPresenter<View> {

        /**
         * Every id arrives here as a String, unlike the Long ids in
         * UserAddCarContract.requestAddMyCar.
         */
        void requestModifyCar(String carId, String brandId, String typeId, String produceId, String detailId, String code);

        void queryUserCarsFromDB(String userId, String code);

        void updateUserCarToDB(UserCarModel carModel);

    }

}
