package com.rensafen.aider.di.qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * 标记 SSO 主机的 Retrofit
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface SsoRetrofit {
}
