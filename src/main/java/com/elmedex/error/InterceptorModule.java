package com.elmedex.error;

import dagger.Module;
import dagger.Provides;

import java.util.Collections;
import java.util.List;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Interceptor;

/**
 * The interceptors both HTTP clients get besides the header ones (ApiModule): the app adds none
 * at either level, so both lists are empty.
 */
@Module
public class InterceptorModule {

    @Provides
    @Singleton
    @Named("application")
    public List<Interceptor> provideApplicationInterceptors() {
        // Collections.emptyList is immutable, so adding to it throws. To add interceptors, return
        // a new list here.
        return Collections.emptyList();
    }

    @Provides
    @Singleton
    @Named("network")
    public List<Interceptor> provideNetworkInterceptors() {
        return Collections.emptyList();
    }
}
