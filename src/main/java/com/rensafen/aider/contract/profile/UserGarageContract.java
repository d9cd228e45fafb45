/*
 * Declares the garage screen's exchanges. The Presenter requests the car list, deletion and
 * default-car changes by user id and car id. It also keeps a per-user default car in a local
 * database through save, delete and update methods. The View receives the car list as a List of
 * UserCarModel rather than a DataSetModel. It also gets success callbacks for delete and
 * set-default, and onModifyCarSignal with a changed car.
 */
package com.rensafen.aider.contract.profile;

import com.rensafen.aider.base.presenter.IPresenter;
import com.rensafen.aider.base.view.BaseView;
import com.rensafen.aider.model.profile.UserCarModel;

import java.util.List;

/**
 * <p><b>类</b>描述: 我的爱车契约类
 * <p><b>功能</b>描述: 定义我的爱车模块View层的回调方法和Presenter层请求处理方法
 */
public interface UserGarageContract {

    interface View extends BaseView {

        /**
         * <p><b>方法描述:</b>请求我的车辆列表操作成功的回调方法
         *
         * @param dataSet 数据集
         */
        void onRequestMyCarListSuccess(List<UserCarModel> dataSet);

        /**
         * <p><b>方法描述:</b>请求删除车辆操作成功的回调方法
         */
        void onRequestDeleteMyCarSuccess();

        /**
         * <p><b>方法描述:</b>请求设为默认车辆操作成功的回调方法
         */
        void onRequestSetDefaultCarSuccess();

        void onModifyCarSignal(UserCarModel userCar);
    }

    interface Presenter extends IPresenter<View> {

        /**
         * <p><b>方法描述:</b>请求获取我的车辆列表方法
         *
         * @param userId 用户的id
         */
        void requestMyCarList(Long userId);

        /**
         * <p><b>方法描述:</b>请求删除车辆方法
         *
         * @param userId  用户的id
         * @param carId 车辆的id
         */
        void requestDeleteMyCar(Long userId, Long carId);

        /**
         * <p><b>方法描述:</b>请求设为默认车辆方法
         *
         * @param userId  用户的id
         * @param carId 车辆的id
         */
        void requestSetDefaultCar(Long userId, Long carId);

        /**
         * The local default-car methods take a String user id, while the request methods take a
         * Long, so a caller holding a Long must convert it first.
         */
        void saveUserDefaultCarToDB(String userId, UserCarModel userCar);

        void deleteUserDefaultCarFromDB(String userId);

        void updateUserDefaultCarToDB(String userId, UserCarModel userCar);

    }

}
