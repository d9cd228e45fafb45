package com.rensafen.aider.network.retrofit;

/**
 * 类名：HttpServiceFactory.java
 * 描述：按类型获取 ApiService
 */
public interface HttpServiceFactory {

    /**
     * 获取指定类型的 ApiService，例如 build(UserApiService.class)
     */
    <T> T build(Class<T> serviceClass);
}
