package com.rensafen.aider.contract.profile;

import com.rensafen.aider.base.presenter.IPresenter;
import com.rensafen.aider.base.view.BaseView;
import com.rensafen.aider.model.home.CarBrandModel;
import com.rensafen.aider.model.home.CarBrandProduceDetailModel;
import com.rensafen.aider.model.home.CarBrandTypeModel;
import com.rensafen.aider.model.profile.UserCarModel;

import java.util.List;

/**
 * <p><b>类</b>描述: 添加车辆契约类
 * <p><b>功能</b>描述: 定义添加车辆模块的View层的回调方法和Presenter层请求处理方法
 */
public interface UserAddCarContract {

    /**
     * The car selection arrives as four levels: brand, series, produce year and detail model.
     */
    interface View extends BaseView {

        /**
         * <p><b>方法描述:</b>请求加载车型详情数据成功回调方法
         *
         * @param brandModel   车品牌
         * @param seriesModel  车系列车型
         * @param produceModel 车产品年份
         * @param detailModel  车型号
         */
        void onReceiveCarProduceDetail(CarBrandModel brandModel, CarBrandTypeModel seriesModel,
                                       CarBrandTypeModel.CarBrandProduceModel produceModel, CarBrandProduceDetailModel detailModel);

        /**
         * <p><b>方法描述:</b>请求添加车辆操作成功回调方法
         */
        void onRequestAddMyCarSuccess();

        /**
         * This reports the result of queryUserCarsFromDB, the local store, not of the server
         * request.
         */
        void onQueryUserCarsFromDBSuccess(List<UserCarModel> cars);
    }

    /**
     * Ids are Long here, but UserCarEditContract passes the same kinds of ids as String.
     */
    interface Presenter extends IPresenter<View> {

        /**
         * <p><b>方法描述:</b>请求添加车辆操作方法
         *
         * @param brandId     车辆品牌id
         * @param seriesId    车辆系列id
         * @param produceId   车辆年份款型id
         * @param detailId    车辆详细款型id
         * @param userId      用户id
         * @param licensePlate 车牌号
         * @param vin         车辆VIN码
         */
        void requestAddMyCar(Long brandId, Long seriesId, Long produceId, Long detailId, Long userId, String licensePlate, String vin);

        /**
         * Local database operations sit beside the network request, so the caller decides whether
         * a car is both sent and stored.
         */
        void saveUserCarToDB(UserCarModel carModel);

        /**
         * The user id is a String here, although requestAddMyCar takes it as a Long.
         */
        void queryUserCarsFromDB(String userId);

    }

}
