package com.elmedex.error;

import android.content.Context;

import com.elmedex.auth.UserSessionStore;
import com.elmedex.injection.LocalQualifier;

import dagger.Module;
import dagger.Provides;

import java.util.List;

import javax.inject.Named;
import javax.inject.Singleton;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The two HTTP clients: the API client (@ApiClient, with the RGUARDIAN headers and the TLS setup)
 * and a plain one for files and third-party calls. Both refuse to call out while the phone has no
 * network (NoNetworkException).
 */
@Module
public class NetworkModule {

    /**
     * A setting of this machine, not of the app: when this system property holds a URL (e.g.
     * http://127.0.0.1:8080/), every call of both clients goes to that server, whatever host the
     * code names; unset, the hosts stay as the code says. Tests and runs here point it at the
     * API replacement in stubs/ (com.elmedex.server.ApiServer) so that nothing reaches an
     * outside host.
     */
    public static final String REDIRECT_PROPERTY = "tagwatch.api.redirect";

    @Provides
    @Singleton
    @ApiClient
    public OkHttpClient provideSecureHttpClient(@LocalQualifier Context context,
                                     @Named("application") List<Interceptor> applicationInterceptors,
                                     @Named("network") List<Interceptor> networkInterceptors,
                                     @HeaderInterceptors List<Interceptor> headerInterceptors,
                                     SSLSocketFactory sslSocketFactory,
                                     X509TrustManager trustManager,
                                     UserSessionStore userSessionStore) {
        // The session is not added here: each call that acts for a user takes it as a parameter.
        OkHttpClient.Builder builder = newBuilder(context, applicationInterceptors, networkInterceptors);
        // The header interceptors are added after the connectivity check, the redirect and the
        // application interceptors, so they run on the rewritten request.
        for (Interceptor interceptor : headerInterceptors) {
            builder.addInterceptor(interceptor);
        }
        // Only the API client gets this TLS setup; the plain client keeps OkHttp's default.
        builder.sslSocketFactory(sslSocketFactory, trustManager);
        return builder.build();
    }

    @Provides
    @Singleton
    public OkHttpClient provideHttpClient(@LocalQualifier Context context,
                               @Named("application") List<Interceptor> applicationInterceptors,
                               @Named("network") List<Interceptor> networkInterceptors) {
        // No header interceptors, no TLS setup and no session: the client for files and
        // third-party hosts.
        return newBuilder(context, applicationInterceptors, networkInterceptors).build();
    }

    private static OkHttpClient.Builder newBuilder(Context context, List<Interceptor> applicationInterceptors, List<Interceptor> networkInterceptors) {
        final Context appContext = context.getApplicationContext();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Added first, so no other interceptor runs without a network. NoNetworkException is an
        // IOException, so it fails the call like any other I/O error.
        builder.addInterceptor(chain -> {
            if (!NetworkReceiver.isConnected(appContext)) {
                throw new NoNetworkException();
            }
            // The redirect is applied before any later interceptor sees the request.
            return chain.proceed(redirect(chain.request()));
        });
        for (Interceptor interceptor : applicationInterceptors) {
            builder.addInterceptor(interceptor);
        }
        for (Interceptor interceptor : networkInterceptors) {
            builder.addNetworkInterceptor(interceptor);
        }
        return builder;
    }

    /**
     * The request sent to the server named by REDIRECT_PROPERTY (same path and query), or
     * unchanged when the property is not set.
     */
    static Request redirect(Request request) {
        // Read on every request, so setting or clearing the property takes effect from the next
        // call on.
        String target = System.getProperty(REDIRECT_PROPERTY);
        // An unparsable value makes HttpUrl.parse return null, and the request is left unchanged,
        // as with an unset property.
        HttpUrl server = target == null || target.isEmpty() ? null : HttpUrl.parse(target);
        if (server == null) {
            return request;
        }
        HttpUrl url = request.url().newBuilder()
                .scheme(server.scheme())
                .host(server.host())
                .port(server.port())
                .build();
        return request.newBuilder().url(url).build();
    }
}
