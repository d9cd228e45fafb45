/*
 * Adapts UserApi for callers: each public method turns its typed request body into the form map
 * the matching endpoint needs, then returns that endpoint's Flowable unchanged. Address bodies are
 * flattened here by reflection in flatFormMap, the two shop-favorite calls build a one-key map by
 * hand, and the remaining body-based calls go through the inherited requestBodyToFieldMap.
 * modifyAvatar wraps a File as a multipart part, while the calls without a body forward directly.
 * The map is built when the method is called, but nothing is sent until the returned Flowable is
 * subscribed.
 */
package com.rensafen.aider.network.apis.profile;

import com.rensafen.aider.model.base.BaseModel;
import com.rensafen.aider.model.base.DataSetModel;
import com.rensafen.aider.model.chat.IMUserModel;
import com.rensafen.aider.model.profile.UserAddressModel;
import com.rensafen.aider.model.profile.UserCarModel;
import com.rensafen.aider.model.profile.UserModel;
import com.rensafen.aider.network.apis.BaseApiService;
import com.rensafen.aider.network.http.HttpAction;
import com.rensafen.aider.network.request.profile.CouponRequestBody;
import com.rensafen.aider.network.request.profile.UserAddAddressRequestBody;
import com.rensafen.aider.network.request.profile.UserCarRequestBody;
import com.rensafen.aider.network.request.profile.UserRequestBody;
import com.rensafen.aider.network.response.ResponseBody;

import io.reactivex.Flowable;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

public class UserApiService extends BaseApiService<UserApi> {

    /**
     * Hands both to BaseApiService. That class provides the mApi field that every method here
     * forwards to, since mApi is not declared in this class.
     */
    public UserApiService(HttpAction action, Retrofit method) {
        super(action, method);
    }

    /**
     * Takes no input and passes the endpoint's Flowable straight back. imInfo below works the same
     * way.
     */
    public Flowable<ResponseBody<List<UserAddressModel>>> addressList() {
        return mApi.addressList();
    }

    /**
     * The map keeps only the fields of the body that are non-null, and the result is the created
     * address.
     */
    public Flowable<ResponseBody<UserAddressModel>> addAddress(UserAddAddressRequestBody options) {
        Map<String,Object> map = flatFormMap(options);
        return mApi.addAddress(map);
    }

    public Flowable<ResponseBody<BaseModel>> addressModify(UserAddAddressRequestBody options) {

        Map<String,Object> map = flatFormMap(options);

        return mApi.addressModify(map);
    }

    /**
     * Delete reuses the add body type. Fields left null are dropped, so only the values that were
     * filled in are posted.
     */
    public Flowable<ResponseBody<BaseModel>> addressDelete(UserAddAddressRequestBody options) {

        Map<String,Object> map = flatFormMap(options);

        return mApi.addressDelete(map);
    }

    /**
     * Builds the form map by hand under the key bidShopId. A null id leaves a null map value,
     * which Retrofit rejects when it builds the request.
     */
    public Flowable<ResponseBody<BaseModel>> addShopCollect(Long id){
        Map<String,Long> map = new HashMap<>();
        map.put("bidShopId",id);
        return mApi.addShopCollect(map);
    }

    public Flowable<ResponseBody<BaseModel>> cancelShopCollect(Long id){
        Map<String,Long> map = new HashMap<>();
        map.put("bidShopId",id);
        return mApi.cancelShopCollect(map);
    }


    private Map<String, Object> flatFormMap(UserAddAddressRequestBody options) {
        Field[] fields = options.getClass().getDeclaredFields();
        Map<String,Object> map = new HashMap<>();

        try {
            for (Field field : fields) {
                // Private fields must be made accessible first, otherwise get throws
                // IllegalAccessException.
                field.setAccessible(true);
                if (field.get(options) != null) {
                    map.put(field.getName(),field.get(options));
                }
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return map;
    }

    public Flowable<ResponseBody<UserModel>> info(UserRequestBody options) {

        // Uses the overload given String.class so the result fits the Map<String,String> that
        // UserApi.info declares. The other calls take Map<String,Object>.
        Map<String,String> map = requestBodyToFieldMap(options,String.class);
        return mApi.info(map);

    }

    /**
     * The upload goes out under the form name multipartFile, using the local file's own name. The
     * answer wraps a String instead of a model.
     */
    public Flowable<ResponseBody<String>> modifyAvatar(File file){

        // OkHttp reads the file only when the request body is written, so the file must still
        // exist when the Flowable is subscribed.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"),file);

        // 创建 MultipartBody.Part multipartFile  文件参数字段
        MultipartBody.Part multi = MultipartBody.Part.createFormData("multipartFile", file.getName(), requestBody);

        return mApi.modifyAvatar(multi);
    }

    public Flowable<ResponseBody<BaseModel>> modifyInfo(UserRequestBody options) {

        // modifyInfo, collects, deleteCollectBidShop, couponList and dailySignIn all take a
        // UserRequestBody. Which of its fields the caller fills decides what each endpoint
        // receives.
        Map<String,Object> map = requestBodyToFieldMap(options);
        return mApi.modifyInfo(map);

    }

    public Flowable<ResponseBody<DataSetModel>> collects(UserRequestBody options) {

        Map<String,Object> map = requestBodyToFieldMap(options);
        return mApi.collects(map);

    }

    public Flowable<ResponseBody<BaseModel>> deleteCollectBidShop(UserRequestBody options) {

        Map<String,Object> map = requestBodyToFieldMap(options);
        return mApi.deleteCollectBidShop(map);

    }

    public Flowable<ResponseBody<DataSetModel>> couponList(UserRequestBody options) {
        Map<String,Object> map = requestBodyToFieldMap(options);
        return mApi.couponList(map);
    }

    public Flowable<ResponseBody<UserModel>> dailySignIn(UserRequestBody options) {
        Map<String, Object> map = requestBodyToFieldMap(options);
        return mApi.dailySignIn(map);
    }

    /**
     * Only this method takes a CouponRequestBody. Like dailySignIn, it answers with a UserModel
     * rather than a coupon model.
     */
    public Flowable<ResponseBody<UserModel>> exchangeCoupon(CouponRequestBody options) {
        Map<String, Object> map = requestBodyToFieldMap(options);
        return mApi.exchangeCoupon(map);
    }

    /**
     * The car list takes a UserRequestBody, while the four car changes below take a
     * UserCarRequestBody.
     */
    public Flowable<ResponseBody<List<UserCarModel>>> myCarList(UserRequestBody options) {

        Map<String, Object> map = requestBodyToFieldMap(options);

        return mApi.myCarList(map);
    }

    public Flowable<ResponseBody<BaseModel>> addMyCar(UserCarRequestBody options) {

        Map<String, Object> map = requestBodyToFieldMap(options);

        return mApi.addMyCar(map);
    }

    public Flowable<ResponseBody<BaseModel>> setCarDefault(UserCarRequestBody options) {

        Map<String, Object> map = requestBodyToFieldMap(options);

        return mApi.setCarDefault(map);
    }

    public Flowable<ResponseBody<BaseModel>> deleteMyCar(UserCarRequestBody options) {

        Map<String, Object> map = requestBodyToFieldMap(options);

        return mApi.deleteMyCar(map);
    }

    public Flowable<ResponseBody<BaseModel>> modifyCar(UserCarRequestBody options) {

        Map<String, Object> map = requestBodyToFieldMap(options);

        return mApi.modifyCar(map);
    }

    /**
     * The phone and password calls each just convert the body and forward it. Nothing here keeps
     * state, so any order between send and check steps is left to the caller.
     */
    public Flowable<ResponseBody<BaseModel>> unbindSendSmsVerifyCode(UserRequestBody options) {
        Map<String, Object> map = requestBodyToFieldMap(options);

        return mApi.unbindSendSmsVerifyCode(map);
    }

    public Flowable<ResponseBody<BaseModel>> unbindCheckSmsVerifyCode(UserRequestBody options) {
        Map<String, Object> map = requestBodyToFieldMap(options);

        return mApi.unbindCheckSmsVerifyCode(map);
    }

    public Flowable<ResponseBody<BaseModel>> bindSendSmsVerifyCode(UserRequestBody options) {
        Map<String, Object> map = requestBodyToFieldMap(options);

        return mApi.bindSendSmsVerifyCode(map);
    }

    public Flowable<ResponseBody<BaseModel>> bindCheckSmsVerifyCode(UserRequestBody options) {
        Map<String, Object> map = requestBodyToFieldMap(options);

        return mApi.bindCheckSmsVerifyCode(map);
    }

    public Flowable<ResponseBody<BaseModel>> setupPassword(UserRequestBody options) {
        Map<String, Object> map = requestBodyToFieldMap(options);

        return mApi.setupPassword(map);
    }

    public Flowable<ResponseBody<BaseModel>> modifyPassword(UserRequestBody options) {
        Map<String, Object> map = requestBodyToFieldMap(options);

        return mApi.modifyPassword(map);
    }

    /**
     * Only sends the request. No local state is touched here.
     */
    public Flowable<ResponseBody<BaseModel>> logout(UserRequestBody options) {
        Map<String, Object> map = requestBodyToFieldMap(options);

        return mApi.logout(map);
    }

    public Flowable<ResponseBody<IMUserModel>> imInfo() {

        return mApi.imInfo();
    }

    public Flowable<ResponseBody<UserModel>> userId(String account) {
        return mApi.userId(account);
    }
}
