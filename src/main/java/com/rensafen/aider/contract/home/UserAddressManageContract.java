/*
 * MVP pair for the address list screen. The presenter loads the user's addresses, changes the
 * default address and deletes one, and the View gets a callback for each. The View also has
 * callbacks for an address added or updated, and it extends BaseView for state and dialogs.
 */
package com.rensafen.aider.contract.home;

import com.rensafen.aider.base.presenter.IPresenter;
import com.rensafen.aider.base.view.BaseView;
import com.rensafen.aider.model.profile.UserAddressModel;

import java.util.List;

/**
 * 类名：UserAddressManageContract.java
 * 描述：MVP 用户地址管理列表逻辑
 */
public interface UserAddressManageContract {

    interface View extends BaseView {
        void requestUserAddressListSuccess(List<UserAddressModel> data);
        void onAddAddressSuccess(UserAddressModel data);
        void onUpdateAddressSuccess(UserAddressModel data);

        /**
         * Identifies the deleted address by its list position rather than by its model.
         */
        void onDeleteAddressNoticaficationCallback(int position);
        void onRequestModifyDefaultAddressSuccess();
        void onRequestDeleteAddressSuccess();
    }

    interface Presenter extends IPresenter<View> {
        void requestUserAddressList();
        void requestModifyDefaultAddress(UserAddressModel data);
        void requestDeleteAddress(UserAddressModel data);
    }
}
