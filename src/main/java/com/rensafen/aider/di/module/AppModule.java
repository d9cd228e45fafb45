/*
 * Dagger module for application-wide bindings. It hands out the ApplicationProxy given to its
 * constructor, and it exposes HttpActionImpl and HttpServiceFactoryImpl under their interface
 * types, so injection sites ask only for HttpAction and HttpServiceFactory.
 */
package com.rensafen.aider.di.module;

import com.rensafen.aider.app.ApplicationProxy;
import com.rensafen.aider.network.http.HttpAction;
import com.rensafen.aider.network.http.HttpActionImpl;
import com.rensafen.aider.network.retrofit.HttpServiceFactory;
import com.rensafen.aider.network.retrofit.HttpServiceFactoryImpl;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class AppModule {

    private final ApplicationProxy application;

    public AppModule(ApplicationProxy application) {
        this.application = application;
    }

    /**
     * context
     *
     * @return application
     */
    @Provides
    @Singleton
    public ApplicationProxy provideApplicationContext() {
        // Returns the constructor argument unchanged, so the module must be built with a non-null
        // application.
        return this.application;
    }

    /**
     * HttpClient
     */
    @Provides
    @Singleton
    public HttpAction provideHttpAction(HttpActionImpl httpAction) {
        // HttpModule provides the concrete object; this method only narrows it to the interface.
        return httpAction;
    }

    /**
     * RetrofitFactory
     */
    @Provides
    @Singleton
    public HttpServiceFactory provideHttpServiceFactory(HttpServiceFactoryImpl retrofitFactory) {
        return retrofitFactory;
    }


}
