/*
 * Declares the app-wide singleton component, assembled from AppModule and HttpModule, and exposes
 * the three objects that dependent components can reach.
 */
package com.rensafen.aider.di.component;

import com.rensafen.aider.app.ApplicationProxy;
import com.rensafen.aider.di.module.AppModule;
import com.rensafen.aider.di.module.HttpModule;
import com.rensafen.aider.network.http.HttpAction;
import com.rensafen.aider.network.retrofit.HttpServiceFactory;

import dagger.Component;

import javax.inject.Singleton;

/**
 * 描述：初始化APP组件
 */

@Singleton
@Component(modules = {AppModule.class,HttpModule.class})
public interface AppComponent {

    ApplicationProxy getContext();

    HttpAction getHttpAction();

    // Returns the HttpServiceFactory binding despite the method name.
    HttpServiceFactory getRetrofitFactory();


}
