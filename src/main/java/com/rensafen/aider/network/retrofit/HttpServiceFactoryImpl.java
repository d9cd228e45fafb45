package com.rensafen.aider.network.retrofit;

import com.rensafen.aider.network.apis.BaseApiService;

/**
 * 类名：HttpServiceFactoryImpl.java
 * 描述：持有 HttpModule 创建的全部 ApiService，按类型返回
 */
public class HttpServiceFactoryImpl implements HttpServiceFactory {

    private final BaseApiService[] mServices;

    public HttpServiceFactoryImpl(BaseApiService[] services) {
        this.mServices = services;
    }

    /**
     * Looks the service up by its class rather than by position, so the order HttpModule lists the
     * services in does not matter here.
     */
    @Override
    public <T> T build(Class<T> serviceClass) {
        // The exact class is checked first, so a subclass listed earlier does not win a lookup for
        // its parent type.
        if (mServices != null) {
            for (BaseApiService service : mServices) {
                if (service != null && service.getClass() == serviceClass) {
                    return serviceClass.cast(service);
                }
            }
            for (BaseApiService service : mServices) {
                // isInstance(null) is false, so null entries are skipped in this pass as well.
                if (serviceClass.isInstance(service)) {
                    return serviceClass.cast(service);
                }
            }
        }
        // A null array or no match throws rather than returning null.
        throw new IllegalArgumentException("No ApiService bound for " + serviceClass.getName());
    }
}
