/*
 * Pairs a profile-info screen with its presenter. The View declares callbacks for an uploaded
 * avatar's URL, a saved gender and a changed nickname carrying a UserModel. The Presenter declares
 * the matching avatar upload from a File and the gender change from an Integer.
 */
package com.rensafen.aider.contract.profile;

import com.rensafen.aider.base.presenter.IPresenter;
import com.rensafen.aider.base.view.BaseView;
import com.rensafen.aider.model.profile.UserModel;

import java.io.File;

/**
 * <p><b>类</b>描述: 用户信息契约类
 * <p><b>功能</b>描述: 定义用户信息的View层的回调方法和Presenter层请求处理方法
 */
public interface ProfileInfoContract {

    /**
     * No Presenter method in this contract requests a nickname change, so
     * onModifyNicknameNotification has no request here to pair with.
     */
    interface View extends BaseView {

        /**
         * <p><b>方法描述:</b>请求上传头像操作成功的回调方法
         *
         * @param avatarUrl 头像URL
         */
        void onRequestUploadAvatarSuccess(String avatarUrl);

        /**
         * <p><b>方法描述:</b>请求设置性别操作成功的回调方法
         */
        void onRequestModifyGenderSuccess();

        /**
         * <p><b>方法描述:</b>请求修改昵称成功的回调方法
         *
         * @param bean 用户信息对象
         */
        void onModifyNicknameNotification(UserModel bean);
    }

    interface Presenter extends IPresenter<View> {

        /**
         * <p><b>方法描述:</b>请求上传头像操作
         *
         * @param imageFile 要上传的图片文件
         */
        void requestUploadAvatar(File imageFile);

        /**
         * <p><b>方法描述:</b>请求设置性别操作
         *
         * @param gender 要设置的性别
         */
        void requestModifyGender(Integer gender);

    }

}
