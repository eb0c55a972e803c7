/*
 * Builds the data layer by hand, as the app's component wires it, then drives login, the error
 * path, tag location and request headers against a local server. setUp starts the server, points
 * the network clients at it through a system property, and shares one session store between the
 * test and the repository, so a saved login is visible to repository calls. Each test that needs a
 * login first asks for a code with requestCode, which registers the email and then reads the
 * issued code back from the server's log. tearDown clears the property and stops the server so
 * nothing carries over between tests.
 */
package com.elmedex.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.elmedex.AntilossApplication;
import com.elmedex.auth.LoginRepository;
import com.elmedex.auth.LoginRepositoryFactory;
import com.elmedex.auth.UserSessionStore;
import com.elmedex.data.account.AppPreferences;
import com.elmedex.data.account.DeviceRepositoryFactory;
import com.elmedex.data.account.ResourceCacheFactory;
import com.elmedex.data.remote.ApiModule;
import com.elmedex.data.remote.ApiModule_ProvideChangeableBaseUrlFactory;
import com.elmedex.data.remote.ApiModule_ProvideRGuardianHeaderInterceptorsFactory;
import com.elmedex.data.remote.ApiModule_ProvideRemoteServiceFactory;
import com.elmedex.data.remote.ApiModule_ProvideRemoteServiceInChinaFactory;
import com.elmedex.data.remote.ApiModule_ProvideThirdRemoteServiceFactory;
import com.elmedex.data.remote.LocateResponse;
import com.elmedex.data.remote.ProductReportRequest;
import com.elmedex.data.remote.RGuardianService;
import com.elmedex.error.ApplicationInterceptorsFactory;
import com.elmedex.error.HttpClientFactory;
import com.elmedex.error.InterceptorModule;
import com.elmedex.error.NetworkInterceptorsFactory;
import com.elmedex.error.NetworkModule;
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

import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Provider;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The repository facade and LoginRepository as the component builds them (DataRepositoryFactory,
 * LoginRepositoryFactory over ApiModule's services and the error/ clients), against the API
 * replacement in stubs/ on loopback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RemoteRepositoryTest {
    /**
     * Used both to register and to find the code in the server log; the two must match or
     * requestCode finds nothing.
     */
    private static final String EMAIL = "ann@example.org";
    /**
     * The stored tag's address in aRegisteredTagIsLocated, also the key the locate call and the
     * later lookup use.
     */
    private static final String MAC = "C0:FF:EE:00:00:01";

    private final Context context = RuntimeEnvironment.getApplication();
    private ApiServer server;
    private UserSessionStore sessionStore;
    private RGuardianService globalService;
    private DeviceRepository repository;
    private LoginRepository loginRepository;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer();
        // Set before any client is wired below; tearDown clears it again.
        System.setProperty(NetworkModule.REDIRECT_PROPERTY, server.start());
        // Wired as DaggerAppComponent.initialize does.
        Provider<Context> contextProvider = () -> context;
        InterceptorModule interceptorModule = new InterceptorModule();
        SslModule sslModule = new SslModule();
        NetworkModule networkModule = new NetworkModule();
        // The base URL handed to the services; the tests still expect their requests on the local
        // server, as the header test reads them from server.requests().
        ApiModule apiModule = new ApiModule("http://api.tagwatch.example:3000/");
        Provider<UserSessionStore> sessionStoreProvider = PrefsStoreFactory.create(new PrefsModule(), contextProvider);
        Provider<X509TrustManager> trustManager = TrustManagerProvider.create(sslModule, contextProvider);
        Provider<OkHttpClient> secureClient = SecureHttpClientFactory.create(networkModule, contextProvider,
                ApplicationInterceptorsFactory.create(interceptorModule),
                NetworkInterceptorsFactory.create(interceptorModule),
                ApiModule_ProvideRGuardianHeaderInterceptorsFactory.create(apiModule),
                SslSocketFactoryProvider.create(sslModule, trustManager), trustManager, sessionStoreProvider);
        Provider<OkHttpClient> plainClient = HttpClientFactory.create(networkModule, contextProvider,
                ApplicationInterceptorsFactory.create(interceptorModule),
                NetworkInterceptorsFactory.create(interceptorModule));
        // Kept in a field so aRegisteredTagIsLocated can send a lost report directly, and handed
        // to the repository through a provider that returns this same instance.
        globalService = ApiModule_ProvideRemoteServiceFactory.create(apiModule, secureClient,
                ApiModule_ProvideChangeableBaseUrlFactory.create(apiModule)).get();
        // One store instance: the repository receives it through a provider below, so a user saved
        // by a test is the one the repository reads its access token from.
        sessionStore = sessionStoreProvider.get();
        repository = DataRepositoryFactory.create(
                () -> globalService,
                ApiModule_ProvideRemoteServiceInChinaFactory.create(apiModule, secureClient,
                        ApiModule_ProvideChangeableBaseUrlFactory.create(apiModule)),
                ApiModule_ProvideThirdRemoteServiceFactory.create(apiModule, plainClient,
                        ApiModule_ProvideChangeableBaseUrlFactory.create(apiModule)),
                rx.h.c_2::e,
                DeviceRepositoryFactory.createFactory(contextProvider),
                () -> new AppPreferences(context),
                ResourceCacheFactory.create(contextProvider),
                contextProvider,
                () -> sessionStore).get();
        // The login repository works over the repository built above, not a second one.
        loginRepository = LoginRepositoryFactory.create(() -> repository).get();
    }

    @After
    public void tearDown() {
        System.clearProperty(NetworkModule.REDIRECT_PROPERTY);
        server.stop();
    }

    @Test
    public void logsInWithTheCodeTheServerIssued() {
        // Both arguments are evaluated before login runs, so the code is already issued and read
        // from the log when login sends it.
        User2 user = loginRepository.login(emailUser(), requestCode()).toBlocking().first();
        // What LoginActivity does with the user the login hands back.
        assertTrue(sessionStore.saveUser(user));

        assertTrue(sessionStore.isLoggedIn());
        // The expected name is the email's part before the @.
        assertEquals("ann", sessionStore.getUserName());
        assertEquals(User2.LoginType.email, sessionStore.getUserType());
        // Passes only because the repository and the test share sessionStore.
        assertEquals(user.session, repository.getAccessToken());
    }

    @Test
    public void aWrongCodeIsRefusedWithTheAppsErrorHandling() {
        // A code is issued first, so the refusal comes from the code's value and not from a
        // missing request.
        requestCode();
        try {
            loginRepository.login(emailUser(), "000000x").toBlocking().first();
            fail("a wrong code was taken");
        } catch (RuntimeException expected) {
            // HttpException 401
        }
        // The error handling's toast is posted to the main looper; without this idle the latest
        // toast would still be missing.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Wrong login code", ShadowToast.getTextOfLatestToast());
        assertFalse(sessionStore.isLoggedIn());
    }

    @Test
    @Config(application = AntilossApplication.class) // the located tag is saved through the app's sync manager
    public void aRegisteredTagIsLocated() {
        // Login and save must come before registering, since registerProduct takes the session of
        // the saved user.
        User2 user = loginRepository.login(emailUser(), requestCode()).toBlocking().first();
        sessionStore.saveUser(user);
        DeviceEntity device = new DeviceEntity().setAddress(MAC).setName("Suitcase");
        // Saved locally first, so the locate call below has a stored tag to update.
        repository.getLocalRepository().saveDevices(Collections.singletonList(device)).toBlocking().single();
        assertEquals(null, repository.registerProduct(user.session, device).toBlocking().first().data.userName);

        // A lost report for the tag, as a phone that lost it sends one.
        DeviceLostRecordEntity record = new DeviceLostRecordEntity();
        record.setMacAddress(MAC);
        record.setLostTime(5000L);
        record.setReportType(ReportType.gprs);
        record.setLatitude(22.3);
        record.setLongitude(114.2);
        record.setAccuracy(12f);
        // Goes straight through the service, so the record exists on the server before the locate
        // asks for it.
        globalService.reportProductLost(user.session, new ProductReportRequest(context, record, 70, null,
                ProductReportRequest.AntilossMode.active, null, ProductReportRequest.DeviceStatus.normal))
                .toBlocking().first();

        // The lost records come back inside the response's data; the test expects exactly the one
        // reported above, with its latitude and lost time unchanged.
        List<LocateResponse.Item> found = repository.locateDevice(user.session, 4000L, MAC, "460001234567890")
                .toBlocking().first().data.lostRecords;
        assertEquals(1, found.size());
        assertEquals(22.3, found.get(0).lostLocation.latitude, 1e-9);
        assertEquals(5000L, found.get(0).lostTime);
        // the locate marks the SIM it was made for as activated on the stored tag (read afresh)
        assertEquals("460001234567890", new com.elmedex.data.account.DeviceRepository(context)
                .findDeviceByAddress(MAC).toBlocking().first().getImsiActivated());
    }

    @Test
    public void theHeadersOfTheAppsInterceptorArriveAtTheServer() {
        requestCode();
        // The first request the server recorded: setUp sends nothing, so it is the code request.
        ApiServer.RecordedRequest request = server.requests().get(0);
        assertEquals("5", request.header("RGUARDIAN-Version"));
        assertEquals("android", request.header("RGUARDIAN-Platform"));
        assertEquals("false", request.header("RGUARDIAN-Is-Imsi-Encoded"));
        // headers() returns every value of a repeated header, so the check holds even if more than
        // one franchise is sent.
        assertTrue(request.headers("RGUARDIAN-Franchise").contains("acme"));
    }

    private static User2 emailUser() {
        // Only extra carries the address; every other field keeps its default.
        User2 user = new User2();
        user.extra = EMAIL;
        return user;
    }

    /** Asks for a login code and reads it from the server's log, as the user reads the mail. */
    private String requestCode() {
        repository.registerUser(EMAIL, "", User2.LoginType.email).toBlocking().first();
        // Stays null if no log line matches, and login then gets a null code.
        String code = null;
        Pattern pattern = Pattern.compile("login code for " + Pattern.quote(EMAIL) + ": (\\d{6})");
        // Every line is scanned and each match overwrites the last, so when several codes were
        // issued the latest one is returned.
        for (String line : server.log()) {
            Matcher matcher = pattern.matcher(line);
            if (matcher.find()) {
                code = matcher.group(1);
            }
        }
        return code;
    }
}
