/*
 * Runs the app's three API services against a local server. setUp starts the server, publishes its
 * address through a system property, and wires the OkHttp clients and Retrofit services by hand
 * from the generated module factories. Two services share the secure client, which has header
 * interceptors, SSL and preferences; the third uses the plain client. Tests log in by asking for a
 * code, reading it from the server log and exchanging it for a session. tearDown clears the
 * property and stops the server, so every test starts with its own server.
 */
package com.elmedex.data.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.elmedex.error.ApplicationInterceptorsFactory;
import com.elmedex.error.ErrorHandler;
import com.elmedex.error.HttpClientFactory;
import com.elmedex.error.InterceptorModule;
import com.elmedex.error.NetworkInterceptorsFactory;
import com.elmedex.error.NetworkModule;
import com.elmedex.error.NoNetworkException;
import com.elmedex.error.SecureHttpClientFactory;
import com.elmedex.error.SslModule;
import com.elmedex.error.SslSocketFactoryProvider;
import com.elmedex.error.TrustManagerProvider;
import com.elmedex.login.PrefsModule;
import com.elmedex.login.PrefsStoreFactory;
import com.elmedex.login.model.User2;
import com.elmedex.model.DeviceEntity;
import com.elmedex.model.DeviceLostRecordEntity;
import com.elmedex.model.ReportType;
import com.elmedex.server.ApiServer;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Provider;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import retrofit2.HttpException;

/**
 * The app's API services as the component builds them (ApiModule with the error/ clients), against
 * the API replacement in stubs/ on loopback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RemoteServiceTest {
    private static final String EMAIL = "ann@example.org";
    private static final String MAC = "C0:FF:EE:00:00:01";

    /**
     * Created anew for each test: setUp starts it and tearDown stops it.
     */
    private ApiServer server;
    private Context context;
    private RGuardianService globalService;
    private RGuardianServiceInChina chinaService;
    private RGuardianThirdService thirdService;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer();
        // start() returns the server's address, which is published as the redirect property before
        // any client is built.
        System.setProperty(NetworkModule.REDIRECT_PROPERTY, server.start());
        context = RuntimeEnvironment.getApplication();
        // Wired as DaggerAppComponent.initialize does.
        Provider<Context> contextProvider = () -> context;
        InterceptorModule interceptorModule = new InterceptorModule();
        SslModule sslModule = new SslModule();
        NetworkModule networkModule = new NetworkModule();
        ApiModule apiModule = new ApiModule("http://api.tagwatch.example:3000/");
        // This trust-manager provider is passed both to the SSL socket factory provider and
        // directly to the secure client.
        Provider<X509TrustManager> trustManager = TrustManagerProvider.create(sslModule, contextProvider);
        Provider<OkHttpClient> secureClient = SecureHttpClientFactory.create(networkModule, contextProvider,
                ApplicationInterceptorsFactory.create(interceptorModule),
                NetworkInterceptorsFactory.create(interceptorModule),
                ApiModule_ProvideRGuardianHeaderInterceptorsFactory.create(apiModule),
                SslSocketFactoryProvider.create(sslModule, trustManager), trustManager,
                PrefsStoreFactory.create(new PrefsModule(), contextProvider));
        // The plain client gets the same interceptors as the secure one, but no header, SSL or
        // preferences inputs.
        Provider<OkHttpClient> plainClient = HttpClientFactory.create(networkModule, contextProvider,
                ApplicationInterceptorsFactory.create(interceptorModule),
                NetworkInterceptorsFactory.create(interceptorModule));
        // Each get() builds the service for this test from the client provider and a changeable
        // base URL.
        globalService = ApiModule_ProvideRemoteServiceFactory.create(apiModule, secureClient,
                ApiModule_ProvideChangeableBaseUrlFactory.create(apiModule)).get();
        chinaService = ApiModule_ProvideRemoteServiceInChinaFactory.create(apiModule, secureClient,
                ApiModule_ProvideChangeableBaseUrlFactory.create(apiModule)).get();
        thirdService = ApiModule_ProvideThirdRemoteServiceFactory.create(apiModule, plainClient,
                ApiModule_ProvideChangeableBaseUrlFactory.create(apiModule)).get();
    }

    @After
    public void tearDown() {
        // Cleared so that the redirect does not carry over into later test classes in the same
        // JVM.
        System.clearProperty(NetworkModule.REDIRECT_PROPERTY);
        server.stop();
    }

    @Test
    public void firmwareInformationLeadsToADownloadableFileForAnOlderFirmwareOnly() {
        // The firmware calls take the session as their first argument.
        String session = logIn();
        // Asked with version "36", the server returns a download URL.
        NewFirmwareResponseData info = chinaService.getNewFirmwareInfo(session, "36").toBlocking().first().data;
        assertNotNull(info.url);
        // Read inside the chain, as FirmwareUpdater does.
        byte[] file = thirdService.downloadFirmware(info.url).t(RemoteServiceTest::read).toBlocking().first();
        // The file served for that URL has 4096 bytes.
        assertEquals(4096, file.length);

        // a tag with that newest firmware is offered none
        NewFirmwareResponseData newest = chinaService.getNewFirmwareInfo(session, String.valueOf(info.version))
                .toBlocking().first().data;
        assertEquals(info.version, newest.version);
        assertNull(newest.url);
    }

    /**
     * bytes() reads the whole body; the checked IOException is wrapped so the method can serve as
     * the chain's mapping function.
     */
    private static byte[] read(ResponseBody body) {
        try {
            return body.bytes();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void withoutNetworkNoCallGoesOut() {
        // A null active network makes the phone report no connectivity.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        try {
            // toBlocking() rethrows the failure as a RuntimeException whose cause is the
            // no-network error.
            requestCode();
            fail("a call went out without network");
        } catch (RuntimeException e) {
            assertTrue(e.getCause() instanceof NoNetworkException);
        }
        // The server logged no request, so the check stopped the call before it left the phone.
        assertTrue(server.requests().isEmpty());
    }

    /**
     * Login identifies the user by the address placed in extra.
     */
    private User2 user() {
        User2 user = new User2();
        user.extra = EMAIL;
        return user;
    }

    private void requestCode() {
        globalService.register("acme", new RegisterRequest(EMAIL, "", User2.LoginType.email)).toBlocking().first();
    }

    /** Asks for a code, reads it from the server's log (as the user reads the mail) and logs in. */
    private String logIn() {
        requestCode();
        // Stays null if no log line matches, and the login call then gets a null code.
        String code = null;
        // Every line is scanned and a later match replaces an earlier one, so the last code in the
        // log is used.
        for (String line : server.log()) {
            // Pattern.quote keeps the dots of the address literal; the group captures exactly six
            // digits.
            Matcher matcher = Pattern.compile("login code for " + Pattern.quote(EMAIL) + ": (\\d{6})").matcher(line);
            if (matcher.find()) {
                code = matcher.group(1);
            }
        }
        LoginResponseData data = globalService.login(new LoginRequest(context, user(), code)).toBlocking().first().data;
        // A session must come back, since the other calls need it.
        assertNotNull(data.session);
        return data.session;
    }
}
