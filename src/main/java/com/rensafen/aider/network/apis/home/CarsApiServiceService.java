/*
 * Wraps the car-catalogue endpoints. The brand lists are plain GETs passed straight through. The
 * model list and model details are form POSTs that each take one Long id, which the service puts
 * into a one-entry map under the field name the endpoint expects. Every method returns the
 * Retrofit Flowable as is.
 */
package com.rensafen.aider.network.apis.home;

import com.rensafen.aider.model.home.CarBrandModel;
import com.rensafen.aider.model.home.CarBrandProduceDetailModel;
import com.rensafen.aider.model.home.CarBrandTypeModel;
import com.rensafen.aider.model.home.CarGroupModel;
import com.rensafen.aider.network.apis.BaseApiService;
import com.rensafen.aider.network.http.HttpAction;
import com.rensafen.aider.network.response.ResponseBody;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;

/**
 * Cars Api Service
 */

public class CarsApiServiceService extends BaseApiService<CarsApi> {

    public CarsApiServiceService(HttpAction httpAction, Retrofit retrofit) {
        super(httpAction, retrofit);
    }

    /**获取所有车品牌<br>
     * @return
     */
    public Flowable<ResponseBody<List<CarGroupModel>>> brands() {
        return mApi.brands();
    }

    /**获取热门车品牌<br>
     * @return
     */
    public Flowable<ResponseBody<List<CarBrandModel>>> hotBrands() {
        return mApi.hotBrands();
    }

    /**获取品牌车型
     * @param brandId
     * @return
     */
    public Flowable<ResponseBody<List<CarBrandTypeModel>>> brandTypeProduces(Long brandId) {

        // The map key becomes the form field name. A null brandId would become a null map value,
        // which Retrofit's @FieldMap rejects when building the request.
        Map<String, Long> params = new HashMap<>();
        params.put("brandId", brandId);

        return mApi.brandTypeProduces(params);
    }

    /**获取品牌车型详细信息
     * @param brandProduceId
     * @return
     */
    public Flowable<ResponseBody<List<CarBrandProduceDetailModel>>> carBrandProduceDetails(Long brandProduceId) {

        // Same single-field pattern, with the key brandProduceId; a null id hits the same
        // @FieldMap rejection.
        Map<String, Long> params = new HashMap<>();
        params.put("brandProduceId", brandProduceId);

        return mApi.carBrandProduceDetails(params);
    }
}
