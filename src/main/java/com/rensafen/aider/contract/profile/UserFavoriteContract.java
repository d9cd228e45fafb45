package com.rensafen.aider.contract.profile;

import com.rensafen.aider.base.presenter.IPresenter;
import com.rensafen.aider.base.view.BaseView;
import com.rensafen.aider.model.base.DataSetModel;

/**
 * <p><b>类</b>描述: 我的关注契约类
 * <p><b>功能</b>描述: 定义我的关注模块View层的回调方法和Presenter层请求处理方法
 */
public interface UserFavoriteContract {

    /**
     * Listing and deleting each have their own success and fail callbacks; only the delete failure
     * carries a message.
     */
    interface View extends BaseView {

        /**
         * <p><b>方法描述:</b>请求我的关注列表操作成功的回调方法
         *
         * @param dataSet 数据集
         */
        void onRequestUserCollectsSuccess(DataSetModel dataSet);

        /**
         * <p><b>方法描述:</b>请求我的关注列表操作失败的回调方法
         */
        void onRequestUserCollectsFail();

        void onRequestDeleteCollectBidShopSuccess();

        void onRequestDeleteCollectBidShopFail(String message);
    }

    /**
     * lat and lng are passed as String, so no number formatting happens here.
     */
    interface Presenter extends IPresenter<View> {

        /**
         * <p><b>方法描述:</b>请求我的典修关注方法
         *
         * @param userId 用户的id
         * @param lat    纬度
         * @param lng    经度
         * @param page   页码
         */
        void requestUserCollects(Long userId, String lat, String lng, Integer page);

        /**
         * Deletion is by the collect record id, not by the shop id.
         */
        void requestDeleteCollectBidShop(Long collectId);
    }

}
