package com.elmedex.error;

import dagger.Module;
import dagger.Provides;

import h.v;

import java.util.Collections;
import java.util.List;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * The interceptors both HTTP clients get besides the header ones (ApiModule): the app adds none
 * at either level, so both lists are empty.
 */
@Module
public class InterceptorModule {

    @Provides
    @Singleton
    @Named("application")
    public List<v> provideApplicationInterceptors() {
        return Collections.emptyList();
    }

    @Provides
    @Singleton
    @Named("network")
    public List<v> provideNetworkInterceptors() {
        return Collections.emptyList();
    }
}
