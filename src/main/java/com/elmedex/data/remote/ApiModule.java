/*
 * Supplies network singletons to Dagger: a base HttpUrl parsed once in the constructor, three
 * Retrofit service interfaces, the header interceptor list and a separate HackerNewsService. The
 * three RGuardian services share one Retrofit setup, with the download-body converter ahead of
 * Gson, RxJava call adapters and lazy method checks. They differ in base URL and interface, and
 * the third service also takes an OkHttpClient without the @ApiClient qualifier.
 */
package com.elmedex.data.remote;

import dagger.Module;
import dagger.Provides;

import com.elmedex.error.ApiClient;
import com.elmedex.error.HeaderInterceptors;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Singleton;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.h.c_2;

@Module
public class ApiModule {
    /**
     * Holds the URL parsed in the constructor; HttpUrl.parse returns null for a string it cannot
     * parse, and provideChangeableBaseUrl then hands that null on.
     */
    private final AtomicReference<HttpUrl> baseUrl;

    public ApiModule(String baseUrl) {
        // The string is converted through HttpUrl.parse when the module is built.
        this.baseUrl = new AtomicReference<>(HttpUrl.parse(baseUrl));
    }

    @Provides
    @Singleton
    public HttpUrl provideChangeableBaseUrl() {
        return this.baseUrl.get();
    }

    @Provides
    @Singleton
    public RGuardianService provideRemoteService(@ApiClient OkHttpClient okHttpClient,
                                          HttpUrl baseUrl) {
        // Converter factories are tried in the order added, so DownloadBodyConverterFactory gets
        // the first chance at each body type and Gson handles the rest; validateEagerly(false)
        // puts off checking interface methods until first use.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.tracker.example")
                .client(okHttpClient)
                .addConverterFactory(http.DownloadBodyConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(c_2.c()))
                .addCallAdapterFactory(rx.g_2CallAdapterFactory.create())
                .validateEagerly(false)
                .build();
        return retrofit.create(RGuardianService.class);
    }

    @Provides
    @Singleton
    public RGuardianServiceInChina provideRemoteServiceInChina(@ApiClient OkHttpClient okHttpClient,
                                                        HttpUrl baseUrl) {
        // Same setup as provideRemoteService, with its own base URL and the
        // RGuardianServiceInChina interface.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.tracker-cn.example")
                .client(okHttpClient)
                .addConverterFactory(http.DownloadBodyConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(c_2.c()))
                .addCallAdapterFactory(rx.g_2CallAdapterFactory.create())
                .validateEagerly(false)
                .build();
        return retrofit.create(RGuardianServiceInChina.class);
    }

    @Provides
    @Singleton
    public RGuardianThirdService provideThirdRemoteService(OkHttpClient okHttpClient,
                                                    HttpUrl baseUrl) {
        // Built like the other services but on the unqualified OkHttpClient binding, so it can get
        // a different client than the @ApiClient one.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.tracker.example")
                .client(okHttpClient)
                .addConverterFactory(http.DownloadBodyConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(c_2.c()))
                .addCallAdapterFactory(rx.g_2CallAdapterFactory.create())
                .validateEagerly(false)
                .build();
        return retrofit.create(RGuardianThirdService.class);
    }

    @Provides
    @HeaderInterceptors
    @Singleton
    public List<Interceptor> provideRGuardianHeaderInterceptors() {
        // One interceptor that rebuilds each request with four fixed RGUARDIAN headers and
        // proceeds with it; addHeader appends, so a header already on the request is kept beside
        // the new one.
        return Collections.<Interceptor>singletonList(chain -> chain.proceed(chain.request().newBuilder()
                .addHeader("RGUARDIAN-Version", "5")
                .addHeader("RGUARDIAN-Platform", "android")
                .addHeader("RGUARDIAN-Is-Imsi-Encoded", "false")
                .addHeader("RGUARDIAN-Franchise", "acme")
                .build()));
    }

    @Provides
    @Singleton
    HackerNewsService provideHackerNewsService() {
        // Gson parses dates in this pattern with a literal Z; with no client or call adapter set,
        // Retrofit makes its own default OkHttpClient and the interface methods use Retrofit's
        // Call type.
        final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").create();

        return new Retrofit.Builder()
                .baseUrl("https://hacker-news.firebaseio.com/v0/")
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(HackerNewsService.class);
    }
}
