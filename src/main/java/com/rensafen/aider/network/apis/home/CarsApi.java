package com.rensafen.aider.network.apis.home;

import com.rensafen.aider.model.home.CarBrandModel;
import com.rensafen.aider.model.home.CarBrandProduceDetailModel;
import com.rensafen.aider.model.home.CarBrandTypeModel;
import com.rensafen.aider.model.home.CarGroupModel;
import com.rensafen.aider.network.response.ResponseBody;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Cars Api
 */

public interface CarsApi {

    /**获取所有车品牌
     * @return
     */
    @GET("https://api.vendor.example/v1/content/car/brands")
    Flowable<ResponseBody<List<CarGroupModel>>> brands();

    /**获取热门车品牌
     * @return
     */
    @GET("https://api.vendor.example/v1/content/car/hotBrands")
    Flowable<ResponseBody<List<CarBrandModel>>> hotBrands();

    /**获取品牌车型<br>
     * @param params<br>
     * 品牌ID<br>
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.vendor.example/v1/content/car/brand/typeProduces")
    Flowable<ResponseBody<List<CarBrandTypeModel>>> brandTypeProduces(@FieldMap Map<String, Long> params);

    /**获取品牌车型详细信息<br>
     * @param params
     * 车型ID<br>
     * @return
     */
    @FormUrlEncoded
    @POST("https://api.vendor.example/v1/content/car/brand/produceDetails")
    Flowable<ResponseBody<List<CarBrandProduceDetailModel>>> carBrandProduceDetails(@FieldMap Map<String, Long> params);
}
