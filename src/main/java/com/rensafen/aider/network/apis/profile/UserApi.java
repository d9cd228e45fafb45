/*
 * Declares the Retrofit endpoints for the signed-in user's account: addresses, shop favorites,
 * profile and avatar, coupons and daily sign-in, cars, phone rebinding and passwords. Each method
 * returns a Flowable of ResponseBody wrapping the expected model, so a request is only sent once
 * something subscribes. Most calls are form-encoded POSTs whose fields come from a map built in
 * UserApiService, which forwards every call here. Only imInfo and addressList are GETs, and both
 * take no arguments. modifyAvatar is the one multipart upload.
 */
package com.rensafen.aider.network.apis.profile;

import com.rensafen.aider.model.base.BaseModel;
import com.rensafen.aider.model.base.DataSetModel;
import com.rensafen.aider.model.chat.IMUserModel;
import com.rensafen.aider.model.profile.UserAddressModel;
import com.rensafen.aider.model.profile.UserCarModel;
import com.rensafen.aider.model.profile.UserModel;
import com.rensafen.aider.network.response.ResponseBody;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Every path annotation holds a full absolute address, so Retrofit uses it as given and ignores
 * the base URL of the Retrofit instance that builds this interface.
 */
public interface UserApi {

    @GET("https://api.garagehub.example/v1/user/im/info")
    Flowable<ResponseBody<IMUserModel>> imInfo();

    @POST("https://api.garagehub.example/v1/user/id")
    @FormUrlEncoded
    Flowable<ResponseBody<UserModel>> userId(@Field("account")String account);

    //-------------------------------------------------- 登录模块 --------------------------------------------//
    // 登录退出
    @FormUrlEncoded
    @POST("https://api.garagehub.example/v1/user/m/loginOut")
    Flowable<ResponseBody<BaseModel>> logout(@FieldMap Map<String,Object> options);

    //-------------------------------------------------- 地址模块 --------------------------------------------//
    // 地址列表
    @GET("https://api.garagehub.example/v1/user/address/list")
    Flowable<ResponseBody<List<UserAddressModel>>> addressList();

    /**
     * Unlike modify and delete, add answers with a UserAddressModel, so the caller gets the
     * server's version of the new address rather than only a status.
     */
    @FormUrlEncoded
    @POST("https://api.garagehub.example/v1/user/address/add")
    Flowable<ResponseBody<UserAddressModel>> addAddress(@FieldMap Map<String,Object> options);

    /**
     * Modify and delete both receive the map UserApiService builds from a
     * UserAddAddressRequestBody. Only the fields of that body that were set are posted.
     */
    @FormUrlEncoded
    @POST("https://api.garagehub.example/v1/user/address/modify")
    Flowable<ResponseBody<BaseModel>> addressModify(@FieldMap Map<String,Object> options);


    @FormUrlEncoded
    @POST("https://api.garagehub.example/v1/user/address/delete")
    Flowable<ResponseBody<BaseModel>> addressDelete(@FieldMap Map<String,Object> options);

    @FormUrlEncoded
    @POST("https://api.garagehub.example/v1/user/addBidShopCollect")
    Flowable<ResponseBody<BaseModel>> addShopCollect(@FieldMap Map<String,Long> options);

    /**
     * Posts the same one-key map shape as addShopCollect, to the cancel endpoint.
     */
    @FormUrlEncoded
    @POST("https://api.garagehub.example/v1/user/cancelBidShopCollect")
    Flowable<ResponseBody<BaseModel>> cancelShopCollect(@FieldMap Map<String,Long> options);

    // --------------------------------- -------- 用户模块 -------------------- ---------------------------//
   @FormUrlEncoded
   @POST("https://api.garagehub.example/v1/user/info")
   Flowable<ResponseBody<UserModel>> info(@FieldMap Map<String,String> options);

   @POST("https://api.garagehub.example/v1/user/modify/avatar")
   @Multipart
   Flowable<ResponseBody<String>> modifyAvatar(@Part MultipartBody.Part file);

   @FormUrlEncoded
   @POST("https://api.garagehub.example/v1/user/modify/info")
   Flowable<ResponseBody<BaseModel>> modifyInfo(@FieldMap Map<String,Object> options);

   /**
    * Answers with a DataSetModel, the same wrapper couponList uses, rather than a typed list.
    */
   @FormUrlEncoded
   @POST("https://api.garagehub.example/v1/user/collects")
   Flowable<ResponseBody<DataSetModel>> collects(@FieldMap Map<String,Object> options);

   @FormUrlEncoded
   @POST("https://api.garagehub.example/v1/user/deleteCollectBidShop")
   Flowable<ResponseBody<BaseModel>> deleteCollectBidShop(@FieldMap Map<String,Object> options);

   // 我的优惠券列表
    @FormUrlEncoded
    @POST("https://api.garagehub.example/v1/user/couponList")
   Flowable<ResponseBody<DataSetModel>> couponList(@FieldMap Map<String, Object> options);

    // 签到
    @FormUrlEncoded
    @POST("https://api.garagehub.example/v1/user/dailySignIn")
    Flowable<ResponseBody<UserModel>> dailySignIn(@FieldMap Map<String, Object> options);

    // 兑换代金券
    @FormUrlEncoded
    @POST("https://api.garagehub.example/v1/user/exchangeCoupon")
    Flowable<ResponseBody<UserModel>> exchangeCoupon(@FieldMap Map<String, Object> options);


    //----------------------------------- -------我的车-----------------------------------------//
    @FormUrlEncoded
    @POST("https://api.garagehub.example/v1/user/myCarList")
    // 我的车列表
    Flowable<ResponseBody<List<UserCarModel>>> myCarList(@FieldMap Map<String, Object> options);

    /**
     * The add, default, delete and modify car calls all return only a BaseModel. They carry no car
     * data back, so the list itself comes only from myCarList.
     */
    @FormUrlEncoded
    @POST("https://api.garagehub.example/v1/user/addMyCar")
    Flowable<ResponseBody<BaseModel>> addMyCar(@FieldMap Map<String,Object> options);

    @FormUrlEncoded
    @POST("https://api.garagehub.example/v1/user/setCarDefault")
    Flowable<ResponseBody<BaseModel>> setCarDefault(@FieldMap Map<String,Object> options);

    @FormUrlEncoded
    @POST("https://api.garagehub.example/v1/user/deleteMyCar")
    Flowable<ResponseBody<BaseModel>> deleteMyCar(@FieldMap Map<String,Object> options);

    @FormUrlEncoded
    @POST("https://api.garagehub.example/v1/user/modifyMyCar")
    Flowable<ResponseBody<BaseModel>> modifyCar(@FieldMap Map<String,Object> options);

    //-----------------------------------手机号修改---------------------------------//
    @FormUrlEncoded
    @POST("https://api.garagehub.example/v1/user/mobile/unbind/sendSmsVerifyCode")
    Flowable<ResponseBody<BaseModel>> unbindSendSmsVerifyCode(@FieldMap Map<String,Object> options);

    /**
     * The unbind and bind steps each pair a send call with a check call. All four take a form map
     * and return only a BaseModel.
     */
    @FormUrlEncoded
    @POST("https://api.garagehub.example/v1/user/mobile/unbind/checkSmsVerifyCode")
    Flowable<ResponseBody<BaseModel>> unbindCheckSmsVerifyCode(@FieldMap Map<String,Object> options);

    @FormUrlEncoded
    @POST("https://api.garagehub.example/v1/user/mobile/bind/sendSmsVerifyCode")
    Flowable<ResponseBody<BaseModel>> bindSendSmsVerifyCode(@FieldMap Map<String,Object> options);

    @FormUrlEncoded
    @POST("https://api.garagehub.example/v1/user/mobile/bind/checkSmsVerifyCode")
    Flowable<ResponseBody<BaseModel>> bindCheckSmsVerifyCode(@FieldMap Map<String,Object> options);

    //-----------------------------------密码修改---------------------------------//
    @FormUrlEncoded
    @POST("https://api.garagehub.example/v1/user/setupPassword")
    Flowable<ResponseBody<BaseModel>> setupPassword(@FieldMap Map<String,Object> options);


    /**
     * Shares its signature with setupPassword but posts to a separate endpoint. The field names in
     * the map must match what that endpoint reads.
     */
    @FormUrlEncoded
    @POST("https://api.garagehub.example/v1/user/modifyPassword")
    Flowable<ResponseBody<BaseModel>> modifyPassword(@FieldMap Map<String,Object> options);


}
