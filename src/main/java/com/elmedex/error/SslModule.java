/*
 * Supplies the API client's TLS pieces in two steps: provideTrustManager picks the platform's
 * default X.509 trust manager, and provideSslSocketFactory puts that manager into a TLS SSLContext
 * and returns its socket factory. Both are @Singleton, so within the component the socket factory
 * is built on the trust manager that the first method handed out.
 */
package com.elmedex.error;

import android.content.Context;

import com.elmedex.injection.LocalQualifier;

import dagger.Module;
import dagger.Provides;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.inject.Singleton;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * TLS setup of the API client: the platform's trust store (the app ships no certificate of its
 * own) and a socket factory that trusts what it trusts.
 */
@Module
public class SslModule {

    @Provides
    @Singleton
    public X509TrustManager provideTrustManager(@LocalQualifier Context context) {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trust store, so server
            // certificates are checked against the system's CAs.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
            // Neither failure returns null: a missing X509 manager and a failed algorithm lookup
            // both end in IllegalStateException.
            throw new IllegalStateException("No X509 trust manager on this platform");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    @Provides
    @Singleton
    public SSLSocketFactory provideSslSocketFactory(X509TrustManager trustManager) {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered; a null SecureRandom lets
            // the platform pick its default source.
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            return sslContext.getSocketFactory();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
