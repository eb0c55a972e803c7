/*
 * Serves as the data layer for tags, accounts and alerts. Storage calls go to the local account
 * repository. Most remote calls go to either the China or the global service, picked from the
 * inChina preference when the call runs, while a few endpoints are fixed to one service or to the
 * third-party service. Several flows chain both sides. Lost reports save a record at the phone's
 * location, then upload it with lock, anti-loss and scene state taken from DevicePreferences and
 * the sync manager. Usage events gather location, Wi-Fi safety zone and per-tag data, are stored,
 * and are uploaded in batches. Shared state is the SOS timer subscription, the last locate time, a
 * per-address map of signal details and the lazily fetched sync manager; detectChinaRegion writes
 * the region flag that later calls read.
 */
package com.elmedex.data;

import android.app.Notification;
import android.app.PendingIntent;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.elmedex.AntilossApplication;
import com.elmedex.R;
import com.elmedex.login.model.SocialUser;
import com.elmedex.login.model.User2;
import com.elmedex.login.model.WechatUser;
import com.elmedex.auth.UserSessionStore;
import com.elmedex.beacon.CommandBuilder;
import com.elmedex.beacon.DeviceSyncManager;
import com.elmedex.data.account.AppPreferences;
import com.elmedex.data.account.DevicePreferences;
import com.elmedex.data.remote.AdvertisementData;
import com.elmedex.data.remote.AdvertisementResponseData;
import com.elmedex.data.remote.AlipayRequest;
import com.elmedex.data.remote.AlipayResponse;
import com.elmedex.data.remote.AuthRequest;
import com.elmedex.data.remote.DataInfoResponseData;
import com.elmedex.data.remote.DataUsagesRequest;
import com.elmedex.data.remote.DeregistrationListRequest;
import com.elmedex.data.remote.KakaoLoginRequest;
import com.elmedex.data.remote.LocateRequest;
import com.elmedex.data.remote.LocateResponse;
import com.elmedex.data.remote.LoginRequest;
import com.elmedex.data.remote.LoginResponseData;
import com.elmedex.data.remote.LogoutRequest;
import com.elmedex.data.remote.NewFirmwareResponseData;
import com.elmedex.data.remote.Product;
import com.elmedex.data.remote.ProductRegisterResponseData;
import com.elmedex.data.remote.ProductRemoteRequest;
import com.elmedex.data.remote.ProductRemoteResponse;
import com.elmedex.data.remote.ProductReportRequest;
import com.elmedex.data.remote.ProductVerifyRequest;
import com.elmedex.data.remote.PushService;
import com.elmedex.data.remote.RGuardianService;
import com.elmedex.data.remote.RGuardianServiceInChina;
import com.elmedex.data.remote.RGuardianThirdService;
import com.elmedex.data.remote.RegisterRequest;
import com.elmedex.data.remote.RemoteResponse;
import com.elmedex.data.remote.RssiDetail;
import com.elmedex.data.remote.SOSRequest;
import com.elmedex.data.remote.SafetyZoneRequest;
import com.elmedex.data.remote.SocialLoginRequest;
import com.elmedex.data.remote.UploadAirportLocationRequest;
import com.elmedex.data.remote.UsageLocation;
import com.elmedex.data.remote.UserUpdateRequest;
import com.elmedex.data.remote.WechatLoginRequest;
import com.elmedex.error.ErrorHandler;
import com.elmedex.injection.LocalQualifier;
import com.elmedex.model.AdvertisementEntity;
import com.elmedex.model.AirportEntity;
import com.elmedex.model.AirportRecord;
import com.elmedex.model.AirportRecordEntity;
import com.elmedex.model.DataUsageEntity;
import com.elmedex.model.DataUsageProductEntity;
import com.elmedex.model.Device;
import com.elmedex.model.DeviceEntity;
import com.elmedex.model.DeviceGattCharacteristicEntity;
import com.elmedex.model.DeviceLostRecord;
import com.elmedex.model.DeviceLostRecordEntity;
import com.elmedex.model.DeviceScanResult;
import com.elmedex.model.Function;
import com.elmedex.model.LocationType;
import com.elmedex.model.ReportType;
import com.elmedex.model.SafetyZone;
import com.elmedex.model.SafetyZoneEntity;
import com.elmedex.model.TravelGood;
import com.elmedex.model.TravelGoodsHistoryEntity;
import com.elmedex.model.UsageEvent;
import com.elmedex.model.WifiConnectCountEntity;
import com.elmedex.model.deviceFunction.FunctionType;
import com.elmedex.model.deviceFunction.UiType;
import com.elmedex.alert.DeviceNotifier;
import com.elmedex.alert.NotificationHelper;
import com.elmedex.social.model.WechatOauth;
import com.elmedex.social.model.WechatUserInfo;
import com.elmedex.util.CommonUtils;
import com.elmedex.util.LocationProvider;
import com.elmedex.util.LocationUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import d.a.g.an;

import http.DownloadBody;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.g_2;
import rx.j_2;
import rx.k_2;
import rx.o;

import timber.log.Timber;

/**
 * Scoped as a javax.inject singleton, so the SOS timer, locate time, pending flag and signal map
 * below are shared by every holder of the injected instance.
 */
@Singleton

public class DeviceRepository {

    /**
     * Remote endpoints used when the inChina preference is false.
     */
    private RGuardianService globalService;
    /**
     * Endpoints used when inChina is true; getNewFirmwareInfo uses this service whatever the flag
     * says.
     */
    private RGuardianServiceInChina chinaService;
    /**
     * Handles the calls that are not region based: firmware download from a given URL, the WeChat
     * OAuth and user-info requests, and the test log upload.
     */
    private RGuardianThirdService thirdPartyService;
    private AppPreferences preferences;
    /**
     * Read only for the locked state of luggage-lock tags, when lost reports and remote-locate
     * requests are built.
     */
    private DevicePreferences lockRepository;
    private j_2 scheduler;
    private Context context;
    private com.elmedex.data.account.DeviceRepository localRepository;
    /**
     * Starts null and is filled on first use by getBeaconManager; in this class the field is read
     * only through that method.
     */
    private DeviceSyncManager beaconManager;
    private UserSessionStore appConfig;
    /**
     * Millisecond timestamp written by markLocateTime; because it starts at 0, isLocateTimeout
     * reports true until the first mark.
     */
    private long lastLocateTime = 0;
    /**
     * The running SOS repeat timer, or null before the first SOS; showSosNotification and stopSos
     * check it so that at most one timer runs.
     */
    private o sosSubscription;
    /**
     * A flag that this class only stores for callers, through isPending and setPending.
     */
    private boolean pending = false;
    private TelephonyManager telephonyManager;
    private WifiManager wifiManager;
    /**
     * Latest signal details per tag address, written by putRssiDetail and attached to lost reports
     * by sendLostReport; ConcurrentHashMap rejects null keys and values, so a null address or
     * detail throws NullPointerException.
     */
    private ConcurrentMap<String, RssiDetail> rssiDetails = new ConcurrentHashMap<>();

    /**
     * Collaborators arrive by injection; the Context is the one qualified as local, and the
     * telephony and Wi-Fi managers are fetched from it once, here, for reuse by every later call.
     */
    @Inject
    public DeviceRepository(RGuardianService globalService,
                            RGuardianServiceInChina chinaService,
                            RGuardianThirdService thirdPartyService,
                            j_2 scheduler,
                            com.elmedex.data.account.DeviceRepository localRepository,
                            AppPreferences preferences,
                            DevicePreferences lockRepository,
                            @LocalQualifier Context context,
                            UserSessionStore appConfig) {
        this.globalService = globalService;
        this.chinaService = chinaService;
        this.thirdPartyService = thirdPartyService;
        this.scheduler = scheduler;
        this.preferences = preferences;
        this.lockRepository = lockRepository;
        this.localRepository = localRepository;
        this.context = context;
        this.appConfig = appConfig;
        // Kept for fillAuthRequest, which reads the SIM country code from it on each auth request.
        this.telephonyManager = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
        // Kept for the Wi-Fi checks in saveSafetyZone, the usage-event helpers and the safety-zone
        // suggestion helpers.
        this.wifiManager = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
    }

    public AppPreferences getPreferences() {
        return preferences;
    }

    public j_2 getScheduler() {
        return scheduler;
    }

    public com.elmedex.data.account.DeviceRepository getLocalRepository() {
        return localRepository;
    }

    public g_2<DeviceEntity> loadDevice(int id) {
        return localRepository.loadDevice(id);
    }

    public an<DeviceEntity> observeDevices() {
        return localRepository.queryAllDevices();
    }

    public g_2<DeviceEntity> loadDevices() {
        return localRepository.listAllDevices();
    }

    /**
     * The ordering comes from listDevicesByCreateTime; no filtering by activity or connection
     * state happens here.
     */
    public g_2<DeviceEntity> loadActiveDevices() {
        return localRepository.listDevicesByCreateTime();
    }

    public g_2<d.a.j.c_2<DeviceEntity>> observeDeviceChanges(DeviceEntity device) {
        return localRepository.watchDeviceByAddress(device);
    }

    /**
     * Updates the device, reloads it by address and hands the fresh copy to
     * the sync manager.
     */
    public g_2<DeviceEntity> updateDevice(DeviceEntity device) {
        // The value returned by the write is not used; the row is read back by the argument's
        // address, so the sync manager gets the stored copy rather than the object that was passed
        // in.
        return localRepository
                .updateDevice(device)
                .n(updated -> loadDeviceRecordsByAddress(device, updated))
                .c(entity -> cacheDevice(entity));
    }

    /**
     * Only the first argument's address is used; the entity returned by the write is ignored.
     */
    private g_2<DeviceEntity> loadDeviceRecordsByAddress(DeviceEntity ignoredDevice, DeviceEntity ignoredUpdated) {
        return localRepository
                .findDeviceByAddress(ignoredDevice.getAddress());
    }

    /**
     * Takes the sync manager straight from the application component rather than through
     * getBeaconManager, then hands it the reloaded entity.
     */
    private void cacheDevice(DeviceEntity entity) {
        AntilossApplication.from(context)
                .getComponent()
                .getDeviceSyncManager()
                .onDeviceUpdated(entity);
    }

    /**
     * Same reload-and-notify sequence as updateDevice, but the write goes through refreshDevice
     * with the given actions, which are passed on untouched.
     */
    public g_2<DeviceEntity> saveDeviceWith(DeviceEntity entity, d.a.e.a_2<?, ?>... actions) {
        return localRepository
                .refreshDevice(entity, actions)
                .n(updated -> fetchDeviceByAddress(entity, updated))
                .c(entity1 -> refreshDeviceCache(entity1));
    }

    /**
     * As in loadDeviceRecordsByAddress, the result of the write is dropped and the row is looked
     * up again by the original entity's address.
     */
    private g_2<DeviceEntity> fetchDeviceByAddress(DeviceEntity ignoredEntity, DeviceEntity ignoredNew) {
        return localRepository
                .findDeviceByAddress(ignoredEntity.getAddress());
    }

    /**
     * Hands the reloaded entity to the application's sync manager, the same step cacheDevice takes
     * for updateDevice.
     */
    private void refreshDeviceCache(DeviceEntity entity) {
        AntilossApplication.from(context)
                .getComponent()
                .getDeviceSyncManager()
                .onDeviceUpdated(entity);
    }

    public g_2<d.a.j.c_2<DeviceEntity>> loadDeviceStream() {
        return localRepository
                .watchAllDevices();
    }

    public g_2<DeviceEntity> saveScanResult(DeviceScanResult result) {
        return localRepository
                .saveScanResultDevice(result);
    }

    public g_2<DeviceEntity> saveDevice(DeviceEntity device) {
        return localRepository
                .saveDevice(device);
    }

    /**
     * Calls saveGattServices, so the characteristics of the given service are stored for the
     * device, not just read.
     */
    public g_2<DeviceGattCharacteristicEntity> loadGattCharacteristics(BluetoothGattService service, DeviceEntity device) {
        return localRepository
                .saveGattServices(service, device);
    }

    public g_2<Void> removeDeviceRecord(DeviceEntity entity) {
        return localRepository
                .deleteDevice(entity);
    }

    public g_2<DeviceEntity> loadDeviceByMac(String mac) {
        return localRepository
                .findDeviceByAddress(mac);
    }

    public g_2<DeviceEntity> findDevice(DeviceEntity entity) {
        return localRepository
                .findDevice(entity);
    }

    public k_2<Void> deleteLostRecord(DeviceLostRecord record) {
        return localRepository
                .deleteLostRecord(record);
    }

    public g_2<d.a.j.c_2<DeviceLostRecordEntity>> loadLostRecordStream(String mac) {
        return localRepository
                .watchLostRecords(mac);
    }

    public g_2<DeviceLostRecordEntity> loadLostRecord(String mac) {
        return localRepository
                .findLostRecordsByMac(mac);
    }

    /**
     * The range query's output is first collected into a list, and resolveLostRecords then decides
     * what callers receive.
     */
    public g_2<DeviceLostRecordEntity> loadLostRecordsBetween(String mac, long fromMs, long toMs) {
        return localRepository
                .findLostRecordsBetween(mac, fromMs, toMs)
                .R()
                .n(result -> resolveLostRecords(mac, fromMs, toMs, result));
    }

    /**
     * With an empty list, the same range query is issued again and its output is returned.
     * Otherwise only the first element is passed to g_2.b, so a range holding three records gives
     * callers just the first of them.
     */
    private g_2 resolveLostRecords(String mac, long fromMs, long toMs, List result) {
        if(result.size() == 0){
            return localRepository
                    .findLostRecordsBetween(mac, fromMs, toMs);
        } else {
            return g_2.b(result.get(0));
        }
    }

    public g_2<DeviceLostRecordEntity> loadLastLostRecord(String mac) {
        return localRepository
                .findLatestLostRecord(mac);
    }

    /**
     * Delegates to findLatestLostRecordByType, so the result is chosen by record type as well as
     * address.
     */
    public g_2<DeviceLostRecordEntity> loadLostRecords(String mac) {
        return localRepository
                .findLatestLostRecordByType(mac);
    }

    /**
     * Same as reportLostDevice with showNotification set to true.
     */
    public void markDeviceLost(DeviceEntity device) {
        reportLostDevice(device, true);
    }

    /**
     * Stores a lost record taken from a server locate item, tagged as gprs and stamped with the
     * item's own lost time. The accuracy is read as a float, boxed into a Double and unboxed
     * again, so only its float value reaches reportDeviceLost.
     */
    public g_2<DeviceLostRecordEntity> saveLostLocation(DeviceEntity entity, LocateResponse.Item item) {
        return localRepository.reportDeviceLost(entity, item.lostLocation.latitude, item.lostLocation.longitude, new Double(item.lostLocation.accuracy.floatValue()).floatValue(), ReportType.gprs, item.lostTime);
    }

    public void reportLostDevice(DeviceEntity device, boolean showNotification) {
        // A tag whose registered flag is false is never reported; unbindDevice clears that flag on
        // the object it is given.
        if (!device.isRegistered()) {
            return;
        }
        // A location from LocationProvider goes through hasLocation, is stored as a lost record by
        // saveDeviceLocation, and is sent by reportLostRecord. passFlag applies the
        // showNotification argument to each saved record the way hasLocation applies the null
        // check to locations, so the remote report depends on that flag. Errors in the save step
        // and in the upload are logged separately.
        LocationProvider
                .observeLocation(context)
                .l(location -> hasLocation(location))
                .n(coord -> saveDeviceLocation(device, coord))
                .b((rx.d.c_2<Throwable>) error -> logCreateLostRecordError(error))
                .c(record -> logCreateLostRecordSuccess(record))
                .l(record -> passFlag(showNotification, record))
                .n(record -> reportLostRecord(device, record))
                .b(result -> logLostRecordSuccess(result),
                        error -> logReportLostError(error));
    }

    /**
     * Only a null fix is rejected; no accuracy or age check is done.
     */
    private static Boolean hasLocation(Location location) {
        return location != null;
    }

    /**
     * Creates the local lost record from the phone's fix; this saved record is what
     * reportLostRecord uploads, so the upload comes after the save.
     */
    private g_2<DeviceLostRecordEntity> saveDeviceLocation(DeviceEntity device, Location coord) {
        return localRepository.reportDeviceLost(device, coord);
    }

    private static void logCreateLostRecordError(Throwable error) {
        Timber.e(error, "Create new lost record failure");
    }

    private static void logCreateLostRecordSuccess(DeviceLostRecordEntity record) {
        Timber.i("Create new lost record success");
    }

    /**
     * Ignores the record; the result depends only on the flag given to reportLostDevice.
     */
    private static Boolean passFlag(boolean showNotification, DeviceLostRecordEntity record) {
        return showNotification;
    }

    /**
     * Reports a product loss (isPhoneLost false) using the session of the logged-in user.
     */
    private g_2<RemoteResponse<String>> reportLostRecord(DeviceEntity device, DeviceLostRecordEntity record) {
        return reportLostProduct(getAccessToken(), device, record, false);
    }

    private static void logLostRecordSuccess(RemoteResponse result) {
        Timber.i("New lost record: %s", result);
    }

    private static void logReportLostError(Throwable error) {
        Timber.e(error, "reportProductLost failure");
    }

    /**
     * Takes the phone's current location and, when it is not null, records and uploads a
     * phone-lost report for each tag that is connected at that moment.
     */
    public void reportCurrentLocation() {
        LocationProvider
                .observeLocation(context)
                .l(location -> hasLocationFix(location))
                .b(location -> reportLostPhoneLocation(location),
                        (rx.d.c_2<Throwable>) Timber::e);
    }

    private static Boolean hasLocationFix(Location location) {
        return location != null;
    }

    /**
     * Only tags in the CONNECTED state get a record. A failure for one tag is met by recoverEmpty,
     * and result values are ignored by ignoreResponse.
     */
    private void reportLostPhoneLocation(Location location) {
        loadDevices()
                .l(device -> isConnected(device))
                .n(device -> saveLocationForDevice(location, device))
                .b(result -> ignoreResponse(result), error -> logAddLostRecordError(error));
    }

    private static Boolean isConnected(DeviceEntity device) {
        return device.getConnectionState() == Device.ConnectionState.CONNECTED;
    }

    /**
     * Saves the lost record first, then uploads it as a phone loss; recoverEmpty handles an error
     * from either step.
     */
    private g_2<RemoteResponse<String>> saveLocationForDevice(Location location, DeviceEntity device) {
        return localRepository
                .reportDeviceLost(device, location)
                .n(result -> reportLostRecordPhone(device, result))
                .u(error -> recoverEmpty(error));
    }

    /**
     * Passing isPhoneLost true makes sendLostReport choose the reportProductLostPhone endpoints.
     */
    private g_2<RemoteResponse<String>> reportLostRecordPhone(DeviceEntity device, DeviceLostRecordEntity record) {
        return reportLostProduct(getAccessToken(), device, record, true);
    }

    /**
     * Ignores the error and passes a null value to g_2.b.
     */
    private static g_2 recoverEmpty(Throwable error) {
        return g_2.b((Object) null);
    }

    private static void logAddLostRecordError(Throwable error) {
        Timber.e(error, "addDeviceLostRecordPhone failure");
    }

    /**
     * Reads the region flag at call time and lets callTestApi pick the matching test endpoint.
     */
    public g_2<DownloadBody> testApiConnection() {
        return g_2
                .b(preferences.getInChina())
                .n(useChina -> callTestApi(useChina));
    }

    private g_2 callTestApi(Boolean useChina) {
        if (useChina) {
            return chinaService
                    .testAPI();
        } else {
            return globalService
                    .testAPI();
        }
    }

    /**
     * Adds language, SIM country and city to an auth request and returns the same object, which is
     * why callers cast the result back to its subtype. The language is the default Locale string,
     * for example en_US. The city is the locality of LocationUtils' current address, or an empty
     * string when no address is found.
     */
    private AuthRequest fillAuthRequest(AuthRequest request) {
        request.setLanguage(Locale.getDefault().toString());
        request.setCountry(com.f.a.a_2.getByCode(telephonyManager.getSimCountryIso(), false));
        Address address = LocationUtils.getCurrentAddress(context);
        request.setCity(address != null ? address.getLocality() : "");
        return request;
    }

    /**
     * Registration goes to the regional service chosen at call time; errors pass through
     * ErrorHandler with this context.
     */
    public g_2<RemoteResponse<String>> registerUser(String userName, String password, User2.LoginType type) {
        return g_2
                .b(preferences.getInChina())
                .n(useChina -> callRegister(userName, password, type, useChina))
                .b(new ErrorHandler(context));
    }

    private g_2 callRegister(String userName, String password, User2.LoginType type, Boolean useChina) {
        // The franchise header comes from a string resource, so both regional endpoints receive
        // the same value.
        final String franchiseHeader = context.getResources().getString(R.string.http_header_franchise);
        if (useChina) {
            return chinaService
                    .register(franchiseHeader, (RegisterRequest) fillAuthRequest(new RegisterRequest(userName, password, type)));
        } else {
            return globalService
                    .register(franchiseHeader, (RegisterRequest) fillAuthRequest((new RegisterRequest(userName, password, type))));
        }
    }

    /**
     * LoginRequest is built from the context, user and password, then completed by fillAuthRequest
     * before it is sent.
     */
    public g_2<RemoteResponse<LoginResponseData>> loginUser(User2 user, String password) {
        return g_2
                .b(preferences.getInChina())
                .n(useChina -> callLogin(user, password, useChina))
                .b(new ErrorHandler(context));
    }

    private g_2 callLogin(User2 user, String password, Boolean useChina) {
        if (useChina) {
            return chinaService
                    .login((LoginRequest) fillAuthRequest(new LoginRequest(context, user, password)));
        } else {
            return globalService
                    .login((LoginRequest) fillAuthRequest(new LoginRequest(context, user, password)));
        }
    }

    /**
     * Sent only to the global service, whereas WeChat login follows the region flag;
     * toFacebookUser turns the response into a User2.
     */
    public g_2<User2> loginWithFacebook(SocialUser socialUser, String osVersion, User2.LoginType type) {
        return globalService
                .facebookLogin((SocialLoginRequest) fillAuthRequest(new SocialLoginRequest(context, socialUser, osVersion, type)))
                .t(result -> toFacebookUser(result))
                .b(new ErrorHandler(context));
    }

    /**
     * Builds a User2 from the login payload and, as a side effect, stores the server's push and
     * beta flags in preferences. A payload that is not a LoginResponseData throws
     * ClassCastException at the first cast.
     */
    private User2 toFacebookUser(RemoteResponse result) {
        User2 user = new User2();
        user.type = User2.LoginType.facebook;
        user.userName = ((LoginResponseData) result.data).name;
        user.userId = ((LoginResponseData) result.data).id;
        user.session = ((LoginResponseData) (result).data).session;
        preferences.setPushEnable(((LoginResponseData) result.data).enablePush);
        preferences.setBetaUser(((LoginResponseData) result.data).betaUser);
        return user;
    }

    /**
     * Renews a session with the regional service; heartbeat uses this with the stored session.
     */
    public g_2<RemoteResponse<String>> renewSession(String session) {
        return g_2
                .b(preferences.getInChina())
                .n(useChina -> callRenew(session, useChina))
                .b(new ErrorHandler(context));
    }

    private g_2 callRenew(String session, Boolean useChina) {
        if (useChina) {
            return chinaService
                    .renew(session);
        } else {
            return globalService
                    .renew(session);
        }
    }

    /**
     * The request is built once, before the region is read, and carries a PushService made from
     * the context plus the push flag.
     */
    public g_2<RemoteResponse<Boolean>> updateUser(String session, boolean enablePush) {
        UserUpdateRequest request = new UserUpdateRequest();
        request.pushService = new PushService(context);
        request.enablePush = enablePush;
        return g_2
                .b(preferences.getInChina())
                .n(useChina -> callUserUpdate(session, request, useChina))
                .b(new ErrorHandler(context));
    }

    private g_2 callUserUpdate(String session, UserUpdateRequest request, Boolean useChina) {
        if (useChina) {
            return chinaService
                    .userUpdate(session, request);
        } else {
            return globalService
                    .userUpdate(session, request);
        }
    }

    /**
     * Collects every locally stored device into a list; buildLogoutRequest then sends their
     * addresses with the logout.
     */
    public g_2<RemoteResponse<String>> logoutDevices(String session) {
        return loadDevices()
                .R()
                .n(devices -> buildLogoutRequest(session, devices));
    }

    /**
     * The logout carries every stored tag address plus the addresses kept in preferences as
     * failed, split on commas, and duplicates are not removed. For example, stored tags A and B
     * with a saved value of C,A give the list A, B, C, A.
     */
    private g_2 buildLogoutRequest(String session, List devices) {
        List<String> addresses = new ArrayList<>();
        for (DeviceEntity device : (List<DeviceEntity>) devices) {
            addresses.add(device.getAddress());
        }
        String noTokenAddress = preferences.getFailedArcbootAddresses();
        String tmp[] = null;
        // An empty or null preference leaves tmp null, so only the stored tags are sent.
        if (!TextUtils.isEmpty(noTokenAddress)) {
            tmp = noTokenAddress.split(",");
        }
        if (tmp != null) {
            for (String address : tmp) {
                addresses.add(address);
            }
        }
        // After the call, clearSession empties the saved failed-address list, whatever the
        // response contains.
        return g_2
                .b(preferences.getInChina())
                .n(useChina -> callLogout(session, addresses, useChina))
                .c(result -> clearSession(result));
    }

    /**
     * ErrorHandler is applied here, per endpoint, rather than in the public method as the other
     * account calls do.
     */
    private g_2 callLogout(String session, List addresses, Boolean useChina) {
        if (useChina) {
            return chinaService.logout(session, new LogoutRequest(addresses)).b(new ErrorHandler(context));
        } else {
            return globalService.logout(session, new LogoutRequest(addresses)).b(new ErrorHandler(context));
        }
    }

    private void clearSession(Object result) {
        preferences.clearFailedArcbootAddresses();
    }

    /**
     * The region flag selects the WeChat login endpoint; toWechatUser converts the response and
     * stores the push and beta flags.
     */
    public g_2<User2> loginWithWechat(WechatUser wechatUser, String osVersion, User2.LoginType type) {
        return g_2
                .b(preferences.getInChina())
                .n(useChina -> callWechatLogin(wechatUser, osVersion, type, useChina))
                .t(result -> toWechatUser(result))
                .b(new ErrorHandler(context));
    }

    private g_2<RemoteResponse<LoginResponseData>> callWechatLogin(WechatUser wechatUser, String osVersion, User2.LoginType type, Boolean useChina) {
        if (useChina) {
            return chinaService
                    .wechatLogin((WechatLoginRequest) fillAuthRequest(new WechatLoginRequest(context, wechatUser, osVersion, type)));
        } else {
            return globalService
                    .wechatLogin((WechatLoginRequest) fillAuthRequest(new WechatLoginRequest(context, wechatUser, osVersion, type)));
        }
    }

    /**
     * Same mapping as toFacebookUser except for the login type; it also writes the push and beta
     * preferences.
     */
    private User2 toWechatUser(RemoteResponse result) {
        User2 user = new User2();
        user.type = User2.LoginType.wechat;
        user.userName = ((LoginResponseData) result.data).name;
        user.userId = ((LoginResponseData) result.data).id;
        user.session = ((LoginResponseData) (result).data).session;
        preferences.setPushEnable(((LoginResponseData) result.data).enablePush);
        preferences.setBetaUser(((LoginResponseData) result.data).betaUser);
        return user;
    }


    /**
     * Kakao login is sent only to the global service, like Facebook login.
     */
    public g_2<User2> loginWithKakao(String authToken, String osVersion, User2.LoginType type) {
        return globalService
                .kakaoLogin((KakaoLoginRequest) fillAuthRequest(new KakaoLoginRequest(context, authToken, osVersion, type)))
                .t(result -> toKakaoUser(result))
                .b(new ErrorHandler(context));
    }

    /**
     * Same mapping and preference writes as toFacebookUser, with the kakao login type.
     */
    private User2 toKakaoUser(RemoteResponse result) {
        User2 user = new User2();
        user.type = User2.LoginType.kakao;
        user.userName = ((LoginResponseData) result.data).name;
        user.userId = ((LoginResponseData) result.data).id;
        user.session = ((LoginResponseData) (result).data).session;
        preferences.setPushEnable(((LoginResponseData) result.data).enablePush);
        preferences.setBetaUser(((LoginResponseData) result.data).betaUser);
        return user;
    }

    /**
     * Passes the social user to g_2.b without any remote call.
     */
    public g_2<SocialUser> wrapLogin(SocialUser socialUser) {
        return g_2
                .b(socialUser);
    }

    /**
     * Product verification goes to the regional service with the caller's session and request as
     * given.
     */
    public g_2<RemoteResponse<ProductRegisterResponseData>> verifyProduct(String session, ProductVerifyRequest request) {
        return g_2
                .b(preferences.getInChina())
                .n(useChina -> callVerifyProduct(session, request, useChina))
                .b(new ErrorHandler(context));
    }

    private g_2 callVerifyProduct(String session, ProductVerifyRequest request, Boolean useChina) {
        if (useChina) {
            return chinaService
                    .productVerify(session, request);
        } else {
            return globalService
                    .productVerify(session, request);
        }
    }

    /**
     * Both product registrations build a Product from the Device; registerProduct and
     * registerLegacyProduct differ only in the endpoint.
     */
    public g_2<RemoteResponse<ProductRegisterResponseData>> registerProduct(String session, Device device) {
        return g_2
                .b(preferences.getInChina())
                .n(useChina -> callRegisterProduct(session, device, useChina))
                .b(new ErrorHandler(context));
    }

    private g_2 callRegisterProduct(String session, Device device, Boolean useChina) {
        if (useChina) {
            return chinaService
                    .registerProduct(session, new Product(device));
        } else {
            return globalService
                    .registerProduct(session, new Product(device));
        }
    }

    public g_2<RemoteResponse<ProductRegisterResponseData>> registerLegacyProduct(String session, Device device) {
        return g_2
                .b(preferences.getInChina())
                .n(useChina -> callRegisterLegacyProduct(session, device, useChina))
                .b(new ErrorHandler(context));
    }

    private g_2 callRegisterLegacyProduct(String session, Device device, Boolean useChina) {
        if (useChina) {
            return chinaService
                    .registerLegacyProduct(session, new Product(device));
        } else {
            return globalService
                    .registerLegacyProduct(session, new Product(device));
        }
    }

    /**
     * After the regional call and error handling, clearDeviceToken removes the token string from
     * the failed-address list kept in preferences.
     */
    public g_2<RemoteResponse<String>> deregisterProduct(String session, String token) {
        return g_2
                .b(preferences.getInChina())
                .n(useChina -> callDeregisterProduct(session, token, useChina))
                .b(new ErrorHandler(context))
                .c(result -> clearDeviceToken(token, result));
    }

    private g_2 callDeregisterProduct(String session, String token, Boolean useChina) {
        if (useChina) {
            return chinaService
                    .deregisterProduct(session, token);
        } else {
            return globalService
                    .deregisterProduct(session, token);
        }
    }

    /**
     * Uses the token as the value to remove, through removeFailedArcbootAddress; the response is
     * not read.
     */
    private void clearDeviceToken(String token, Object result) {
        preferences.removeFailedArcbootAddress(token);
    }

    /**
     * Unlike deregisterProduct, nothing is removed from preferences afterwards.
     */
    public g_2<RemoteResponse<String>> deregisterProducts(String session, List<String> tokenList) {
        return g_2
                .b(preferences.getInChina())
                .n(useChina -> callDeregisterProducts(session, tokenList, useChina))
                .b(new ErrorHandler(context));
    }

    private g_2 callDeregisterProducts(String session, List tokenList, Boolean useChina) {
        if (useChina) {
            return chinaService.deregisterProductList(session, new DeregistrationListRequest(tokenList));
        } else {
            return globalService.deregisterProductList(session, new DeregistrationListRequest(tokenList));
        }
    }

    /**
     * Works in three steps: look up whether the tag has a luggage-lock function, turn that into a
     * lock status, then build and send the report. The lock status is null for a tag without a
     * lock.
     */
    public g_2<RemoteResponse<String>> reportLostProduct(String session, DeviceEntity entity, DeviceLostRecord lostRecord, boolean isPhoneLost) {
        return isLuggageLock(entity.getAddress())
                .n(hasLock -> resolveLockStatus(entity, hasLock))
                .n(lockStatus -> sendLostReport(entity, isPhoneLost, session, lostRecord, lockStatus))
                .b(new ErrorHandler(context));
    }

    /**
     * Without a lock the status is null; with one, DevicePreferences decides between lock and
     * unlock for the tag's address.
     */
    private g_2<ProductReportRequest.LockStatus> resolveLockStatus(DeviceEntity device, Boolean hasLock) {
        return g_2
                .b(hasLock ? (lockRepository.isLocked(device.getAddress()) ? ProductReportRequest.LockStatus.lock : ProductReportRequest.LockStatus.unlock) : null);
    }

    /**
     * Translates the sync manager's anti-loss mode and scene mode into the request's enums, then
     * chooses one of four endpoints: phone-lost or product-lost, each on the China or global
     * service. All four send the same ProductReportRequest with the tag's battery level and the
     * signal detail stored for the record's address, which is null if none was put.
     */
    private g_2 sendLostReport(DeviceEntity entity,
                               boolean isPhoneLost,
                               String session,
                               DeviceLostRecord lostRecord,
                               ProductReportRequest.LockStatus lockStatus) {
        // A null mode from the sync manager makes the switch throw NullPointerException, as any
        // switch on a null enum does.
        CommandBuilder.AntilostMode antilostMode = getBeaconManager().getAntilostMode((Device) entity);
        // Stays null if no case below matches.
        ProductReportRequest.AntilossMode mode = null;
        switch (antilostMode) {
            case ENABLE:
                mode = ProductReportRequest.AntilossMode.active;
                break;
            case DISABLE:
                mode = ProductReportRequest.AntilossMode.off;
                break;
            case VIBRATION_ONLY:
                mode = ProductReportRequest.AntilossMode.vibrate;
                break;
            case PASSIVE:
                mode = ProductReportRequest.AntilossMode.passive;
                break;
        }
        // The airplane scene is sent as flight; the other scene names carry over unchanged.
        CommandBuilder.SceneMode sceneMode = getBeaconManager().getSceneMode((Device) entity);
        ProductReportRequest.DeviceStatus status = null;
        switch (sceneMode) {
            case normal:
                status = ProductReportRequest.DeviceStatus.normal;
                break;
            case airport:
                status = ProductReportRequest.DeviceStatus.airport;
                break;
            case airplane:
                status = ProductReportRequest.DeviceStatus.flight;
                break;
            case safetyZone:
                status = ProductReportRequest.DeviceStatus.safetyZone;
                break;
        }
        // Here the region flag is read directly from preferences, not passed in as in the call
        // helpers above.
        if (isPhoneLost) {
            if (preferences.getInChina()) {
                return chinaService
                        .reportProductLostPhone(session,
                                new ProductReportRequest(context,
                                        lostRecord,
                                        entity.getBatteryLevel(),
                                        getRssiDetail(lostRecord.getMacAddress()),
                                        mode,
                                        lockStatus,
                                        status));
            } else {
                return globalService
                        .reportProductLostPhone(session,
                                new ProductReportRequest(context,
                                        lostRecord,
                                        entity.getBatteryLevel(),
                                        getRssiDetail(lostRecord.getMacAddress()),
                                        mode,
                                        lockStatus,
                                        status));
            }
        } else {
            if (preferences.getInChina()) {
                return chinaService
                        .reportProductLost(session,
                                new ProductReportRequest(context,
                                        lostRecord,
                                        entity.getBatteryLevel(),
                                        getRssiDetail(lostRecord.getMacAddress()),
                                        mode,
                                        lockStatus,
                                        status));
            } else {
                return globalService
                        .reportProductLost(session,
                                new ProductReportRequest(context,
                                        lostRecord,
                                        entity.getBatteryLevel(),
                                        getRssiDetail(lostRecord.getMacAddress()),
                                        mode,
                                        lockStatus,
                                        status));
            }
        }
    }

    /**
     * Sent to the China service whatever the region flag says.
     */
    public g_2<RemoteResponse<NewFirmwareResponseData>> getNewFirmwareInfo(String session, String version) {
        return chinaService
                .getNewFirmwareInfo(session, version)
                .b(new ErrorHandler(context));
    }

    /**
     * After the locate call, the stored device with this address is marked with the IMSI through
     * updateDevice. Callers receive the original locate response, and the updated device is
     * discarded.
     */
    public g_2<RemoteResponse<LocateResponse>> locateDevice(String session, long latestReportTime, String mac, String imsi) {
        final LocateRequest request = new LocateRequest();
        request.latestReportTime = latestReportTime;
        request.macAddress = mac;
        request.imsi = imsi;
        return g_2
                .b(preferences.getInChina())
                .n(useChina -> callLocate(session, request, useChina))
                .n(response -> attachLocateResult(mac, imsi, response))
                .b(new ErrorHandler(context));
    }

    private g_2<RemoteResponse<LocateResponse>> callLocate(String session, LocateRequest request, Boolean useChina) {
        if (useChina) {
            return chinaService
                    .locate(session, request);
        } else {
            return globalService
                    .locate(session, request);
        }
    }

    /**
     * Loads the tag by address, saves it with the IMSI set, then returns the remote response
     * instead of the saved device.
     */
    private g_2 attachLocateResult(String mac, String imsi, RemoteResponse response) {
        return loadDeviceByMac(mac)
                .n(entity -> activateImsi(imsi, entity))
                .t(updated -> passThroughResponseLater(response, null));
    }

    /**
     * The result of setImsiActivated is what updateDevice stores and hands to the sync manager.
     */
    private g_2 activateImsi(String imsi, DeviceEntity entity) {
        return updateDevice(entity.setImsiActivated(imsi));
    }

    /**
     * Returns the locate response unchanged; in this class the second parameter is always passed
     * null.
     */
    private static RemoteResponse passThroughResponseLater(RemoteResponse response, g_2 ignoredResponse) {
        return response;
    }

    /**
     * Same flow as locateDevice, except that errors reach the given callback through
     * ErrorHandler's two-argument constructor.
     */
    public g_2<RemoteResponse<LocateResponse>> locateDeviceWithListener(String session, long latestReportTime, String mac, String imsi, ErrorHandler.ErrorCallback callback) {
        final LocateRequest request = new LocateRequest();
        request.latestReportTime = latestReportTime;
        request.macAddress = mac;
        request.imsi = imsi;
        return g_2
                .b(preferences.getInChina())
                .n(useChina -> callLocateWithListener(session, request, useChina))
                .n(response -> attachLocateListener(mac, imsi, response))
                .b(new ErrorHandler(context, callback));
    }

    private g_2<RemoteResponse<LocateResponse>> callLocateWithListener(String session, LocateRequest request, Boolean useChina) {
        if (useChina) {
            return chinaService
                    .locate(session, request);
        } else {
            return globalService
                    .locate(session, request);
        }
    }

    private g_2 attachLocateListener(String mac, String imsi, RemoteResponse response) {
        return loadDeviceByMac(mac)
                .n(entity -> activateImsiListener(imsi, entity))
                .t(updated -> passThroughResponseAfter(response, null));
    }

    private g_2 activateImsiListener(String imsi, DeviceEntity entity) {
        return updateDevice(entity.setImsiActivated(imsi));
    }

    private static RemoteResponse passThroughResponseAfter(RemoteResponse response, g_2 ignoredResponse) {
        return response;
    }

    /**
     * Same flow as locateDeviceWithListener, but it calls the locateWeek endpoints.
     */
    public g_2<RemoteResponse<LocateResponse>> locateDeviceWeekly(String session, long latestReportTime, String mac, String imsi, ErrorHandler.ErrorCallback callback) {
        final LocateRequest request = new LocateRequest();
        request.latestReportTime = latestReportTime;
        request.macAddress = mac;
        request.imsi = imsi;
        return g_2
                .b(preferences.getInChina())
                .n(useChina -> callLocateWeek(session, request, useChina))
                .n(response -> attachWeekLocate(mac, imsi, response))
                .b(new ErrorHandler(context, callback));
    }

    private g_2<RemoteResponse<LocateResponse>> callLocateWeek(String session, LocateRequest request, Boolean useChina) {
        if (useChina) {
            return chinaService
                    .locateWeek(session, request);
        } else {
            return globalService
                    .locateWeek(session, request);
        }
    }

    private g_2 attachWeekLocate(String mac, String imsi, RemoteResponse response) {
        return loadDeviceByMac(mac)
                .n(entity -> activateWeekImsi(imsi, entity))
                .t(updated -> passThroughResponse(response, null));
    }

    private g_2 activateWeekImsi(String imsi, DeviceEntity entity) {
        return updateDevice(entity.setImsiActivated(imsi));
    }

    private static RemoteResponse passThroughResponse(RemoteResponse response, g_2 ignoredResponse) {
        return response;
    }

    /**
     * Fetches the firmware from the caller's URL through the third-party service; errors pass
     * through ErrorHandler.
     */
    public g_2<DownloadBody> downloadFirmware(String url) {
        return thirdPartyService
                .downloadFirmware(url)
                .b(new ErrorHandler(context));
    }

    /**
     * Does nothing when no user is logged in. Otherwise it collects all stored safety zones into
     * one list and uploads them in a single request with the current session; the outcome is only
     * logged.
     */
    public void uploadSafetyZones() {
        if (!appConfig.isLoggedIn()) {
            return;
        }
        loadSafetyZones()
                .R()
                .n(safetyZones -> callUploadSafetyZone(safetyZones))
                .b(new ErrorHandler(context))
                .b(success -> logSaveSafetyZonesSuccess(success),
                        error -> logSaveSafetyZonesError(error));
    }

    /**
     * The region flag is read at upload time, and SafetyZoneRequest is built from the context and
     * the whole zone list.
     */
    private g_2 callUploadSafetyZone(List safetyZones) {
        if (preferences.getInChina()) {
            return chinaService
                    .uploadSafetyZone(getAccessToken(), new SafetyZoneRequest(context, safetyZones));
        } else {
            return globalService
                    .uploadSafetyZone(getAccessToken(), new SafetyZoneRequest(context, safetyZones));
        }
    }

    private static void logSaveSafetyZonesSuccess(Object success) {
        Timber.i("saveSafetyZones success");
    }

    private static void logSaveSafetyZonesError(Object error) {
        Timber.e("saveSafetyZones error %s", error);
    }

    /**
     * Waits for a non-null phone location, then sends the message with it; errors are logged
     * through Timber.
     */
    public void startSos(String message) {
        LocationProvider
                .observeLocation(context)
                .l(location -> isLocationReady(location))
                .b(location -> sendSos(message, location),
                        (rx.d.c_2<Throwable>) Timber::e);
    }

    private static Boolean isLocationReady(Location location) {
        return location != null;
    }

    /**
     * The SOS goes to the single id stored as the SOS user, and isSsidNotEmpty rejects a null or
     * empty stored id before callSos is reached.
     */
    private void sendSos(String message, Location location) {
        g_2
                .b(preferences.getSosUserId())
                .l(ssid -> isSsidNotEmpty(ssid))
                .n(ssid -> callSos(message, location, ssid))
                .b(new ErrorHandler(context))
                .b(success -> logSosSuccess(success),
                        error -> logSosFailure(error));
    }

    private static Boolean isSsidNotEmpty(String ssid) {
        return !TextUtils.isEmpty(ssid);
    }

    /**
     * Wraps the one id in a list for SOSRequest and attaches the fix's latitude, longitude and
     * accuracy as a UsageLocation.
     */
    private g_2 callSos(String message, Location location, String ssid) {
        List<String> ssidList = new ArrayList<>();
        ssidList.add(ssid);
        if (preferences.getInChina()) {
            return chinaService.sos(getAccessToken(), new SOSRequest(ssidList, message, new UsageLocation(context, location.getLatitude(), location.getLongitude(), location.getAccuracy())));
        } else {
            return globalService.sos(getAccessToken(), new SOSRequest(ssidList, message, new UsageLocation(context, location.getLatitude(), location.getLongitude(), location.getAccuracy())));
        }
    }

    private static void logSosSuccess(Object success) {
        Timber.d("Sos success!");
    }

    private static void logSosFailure(Object error) {
        Timber.e("Sos failed!");
    }

    /**
     * Returns only the data part of the response; toDataInfo's cast throws ClassCastException on
     * any other payload type. No ErrorHandler is attached here, unlike the account calls.
     */
    public g_2<DataInfoResponseData> getDataInfo(String phone) {
        return g_2
                .b(preferences.getInChina())
                .n(useChina -> callDataInfo(phone, useChina))
                .t(response -> toDataInfo(response));
    }

    private g_2<RemoteResponse<DataInfoResponseData>> callDataInfo(String phone, Boolean useChina) {
        if (useChina) {
            return chinaService.dataInfo(getAccessToken(), phone);
        } else {
            return globalService.dataInfo(getAccessToken(), phone);
        }
    }

    private static DataInfoResponseData toDataInfo(RemoteResponse response) {
        return (DataInfoResponseData) response.data;
    }

    /**
     * The request is built before the region is read; callers receive only the AlipayResponse
     * data, without ErrorHandler.
     */
    public g_2<AlipayResponse> createAlipayPayment(String ssid, String phone, String imei) {
        AlipayRequest request = new AlipayRequest(ssid, phone, imei);
        return g_2
                .b(preferences.getInChina())
                .n(useChina -> callCreatePayment(request, useChina))
                .t(result -> toAlipayResponse(result));
    }

    private g_2<RemoteResponse<AlipayResponse>> callCreatePayment(AlipayRequest request, Boolean useChina) {
        if (useChina) {
            return chinaService.creatPaymentAlipay(getAccessToken(), request);
        } else {
            return globalService.creatPaymentAlipay(getAccessToken(), request);
        }
    }

    private static AlipayResponse toAlipayResponse(RemoteResponse result) {
        return (AlipayResponse) result.data;
    }

    /**
     * Returns the data of the order check as a String status; a non-String payload fails at the
     * cast in toAlipayStatus.
     */
    public g_2<String> checkAlipay(String orderNumber) {
        return g_2
                .b(preferences.getInChina())
                .n(useChina -> callCheckAlipay(orderNumber, useChina))
                .t(result -> toAlipayStatus(result));
    }

    private g_2<RemoteResponse<String>> callCheckAlipay(String orderNumber, Boolean useChina) {
        if (useChina) {
            return chinaService.checkAlipay(getAccessToken(), orderNumber);
        } else {
            return globalService.checkAlipay(getAccessToken(), orderNumber);
        }
    }

    private static String toAlipayStatus(RemoteResponse result) {
        return (String) result.data;
    }

    /**
     * Checks whether the tag has a luggage lock, builds a ProductRemoteRequest with the address,
     * locate mode and lock status, sends it with the current session, and returns only the
     * response's data.
     */
    public g_2<ProductRemoteResponse> productRemoteLocate(String mac, Device.LocateMode mode) {
        return isLuggageLock(mac)
                .n(isLuggageLock -> buildProductRemoteRequest(mac, mode, isLuggageLock))
                .n(request -> callProductRemote(request))
                .t(response -> toProductRemoteResponse(response));

    }

    /**
     * Same rule as resolveLockStatus: null without a lock, otherwise lock or unlock from
     * DevicePreferences.
     */
    private g_2<ProductRemoteRequest> buildProductRemoteRequest(String mac, Device.LocateMode mode, Boolean isLuggageLock) {
        ProductReportRequest.LockStatus status = null;
        if(isLuggageLock){
            status = lockRepository.isLocked(mac) ? ProductReportRequest.LockStatus.lock : ProductReportRequest.LockStatus.unlock;
        }
        return g_2.b(
                new ProductRemoteRequest(
                        mac,
                        mode,
                        status));
    }

    private g_2<RemoteResponse<ProductRemoteResponse>> callProductRemote(ProductRemoteRequest request) {
        if (preferences.getInChina()) {
            return chinaService.productRemote(getAccessToken(), request);
        } else {
            return globalService.productRemote(getAccessToken(), request);
        }
    }

    private static ProductRemoteResponse toProductRemoteResponse(RemoteResponse response) {
        return (ProductRemoteResponse) response.data;
    }

    /**
     * Exchanges an authorization code using the app id and secret from AppConstants, with the
     * authorization_code grant type that OAuth 2.0 defines for this step.
     */
    public g_2<WechatOauth> getWechatOauth(String code) {
        return thirdPartyService.doWechatOauth(AppConstants.getWeChatAppId(), AppConstants.getWeChatAppSecret(), code, "authorization_code");
    }

    public g_2<WechatUserInfo> getWechatUserInfo(String token, String appId) {
        return thirdPartyService.getWechatUserInfo(token, appId);
    }

    /**
     * The slider1 and slider2 types use the portrait list; any other type, null included, uses the
     * regular list. In both cases the response's advertisements list is passed to g_2.d.
     */
    public g_2<AdvertisementData> getAdvertisements(UiType type, String session) {
        if (type != null && (type == UiType.slider1 || type == UiType.slider2)) {
            return g_2
                    .b(preferences.getInChina())
                    .n(useChina -> callListOfAdvertisementPortrait(session, useChina))
                    .n(response -> toPortraitAdvertisements(response));
        } else {
            return g_2
                    .b(preferences.getInChina())
                    .n(useChina -> callListOfAdvertisement(session, useChina))
                    .n(response -> toAdvertisementList(response));
        }
    }

    private g_2<RemoteResponse<AdvertisementResponseData>> callListOfAdvertisement(String session, Boolean useChina) {
        if (useChina) {
            return chinaService
                    .getListOfAdvertisement(session);
        } else {
            return globalService
                    .getListOfAdvertisement(session);
        }
    }

    private static g_2 toAdvertisementList(RemoteResponse response) {
        return g_2
                .d(((AdvertisementResponseData) response.data).advertisements);
    }

    private g_2<RemoteResponse<AdvertisementResponseData>> callListOfAdvertisementPortrait(String session, Boolean useChina) {
        if (useChina) {
            return chinaService
                    .getListOfAdvertisementPortrait(session);
        } else {
            return globalService
                    .getListOfAdvertisementPortrait(session);
        }
    }

    private static g_2 toPortraitAdvertisements(RemoteResponse response) {
        return g_2
                .d(((AdvertisementResponseData) response.data).advertisements);
    }

    /**
     * Stores rather than reads: it calls saveAdvertisement with the image and uri.
     */
    public g_2<AdvertisementEntity> getAdvertisementEntity(String image, String uri) {
        return localRepository.saveAdvertisement(image, uri);
    }

    /**
     * The count comes from countAdvertisementsByBrand, with the address as its argument.
     */
    public k_2<Integer> countLostRecordsByMac(String mac) {
        return localRepository.countAdvertisementsByBrand(mac);
    }

    public k_2<Integer> countAllLostRecords() {
        return localRepository.countAllAdvertisements();
    }

    /**
     * Returns the enable-safety-zone preference as it is.
     */
    public boolean isFirstRun() {
        return preferences.getEnableSafetyZone();
    }

    public g_2<SafetyZoneEntity> saveSafetyZone(SafetyZoneEntity entity) {
        // Saving needs both an address already present on the entity and a connected Wi-Fi
        // network; otherwise an error with the message No wifi connected! is returned.
        if(entity.getMacAddress() != null && CommonUtils.isWifiConnected(wifiManager.getConnectionInfo())){
            // The address and SSID are replaced by those of the network the phone is on, so the
            // zone always describes the current Wi-Fi.
            entity.setMacAddress(wifiManager.getConnectionInfo().getBSSID());
            // WifiInfo reports a UTF-8 SSID wrapped in double quotes, so "Home" is stored as Home.
            entity.setSsid(wifiManager.getConnectionInfo().getSSID().replace("\"", ""));
            // The location fills in coordinates, the zone is saved, and onSafetyZoneSaved then
            // uploads every zone and refreshes the tags.
            return LocationProvider
                    .observeLocation(context)
                    .t(location -> fillSafetyZoneLocation(entity, location))
                    .n(updated -> saveSafetyZoneEntity(entity, updated))
                    .c(saved -> onSafetyZoneSaved(saved));
        }
        return g_2.a(new Throwable("No wifi connected!"));
    }

    /**
     * A null location leaves the entity's existing coordinates untouched; the same entity is
     * returned either way.
     */
    private static SafetyZoneEntity fillSafetyZoneLocation(SafetyZoneEntity entity, Location location) {
        if(location != null){
            entity.setLatitude(location.getLatitude());
            entity.setLongitude(location.getLongitude());
        }
        return entity;
    }

    /**
     * Saves the original entity; the value from the previous step is the same object after
     * fillSafetyZoneLocation and is ignored.
     */
    private g_2<SafetyZoneEntity> saveSafetyZoneEntity(SafetyZoneEntity entity, SafetyZoneEntity ignoredUpdated) {
        return localRepository.saveSafetyZoneEntity(entity);
    }

    /**
     * Runs after each successful save, so the server gets the full zone list and the sync manager
     * refreshes its devices.
     */
    private void onSafetyZoneSaved(SafetyZoneEntity entity) {
        uploadSafetyZones();
        AntilossApplication.from(context)
                .getComponent()
                .getDeviceSyncManager()
                .refreshDevices();
    }

    /**
     * Looks up the zone by address, raises its count by one and saves it; no row is deleted here,
     * and apart from logging errors the result is ignored.
     */
    public void removeSafetyZone(String mac) {
        localRepository.findSafetyZoneByMac(mac)
                .n(result -> incrementSafetyZoneCount(result))
                .b(safetyZone -> ignoreSafetyZone(safetyZone), (rx.d.c_2<Throwable>) Timber::e);
    }

    private g_2<SafetyZoneEntity> incrementSafetyZoneCount(SafetyZoneEntity result) {
        return localRepository.saveSafetyZoneEntity(result.setCount(result.getCount() + 1));
    }

    /**
     * After the local delete, onSafetyZoneUploaded uploads the remaining zones and refreshes the
     * tags.
     */
    public g_2<Void> deleteSafetyZone(SafetyZone zone) {
        return localRepository.deleteSafetyZone(zone)
                .c()
                .c(v -> onSafetyZoneUploaded(v));
    }

    private void onSafetyZoneUploaded(Void v) {
        uploadSafetyZones();
        AntilossApplication.from(context)
                .getComponent()
                .getDeviceSyncManager()
                .refreshDevices();
    }

    public g_2<SafetyZoneEntity> loadSafetyZones() {
        return localRepository.listSafetyZones();
    }

    public g_2<SafetyZoneEntity> loadCachedSafetyZones(){
        return localRepository.findRecentSafetyZones();
    }

    public g_2<d.a.j.c_2<SafetyZoneEntity>> observeSafetyZones() {
        return localRepository.watchSafetyZones();
    }

    /**
     * The session held by UserSessionStore serves as the access token on every authenticated call
     * made inside this class.
     */
    public String getAccessToken() {
        return appConfig.getSession();
    }

    public Boolean getPushEnabled() {
        return preferences.getVibrationOnly();
    }

    public void setPushEnabled(boolean enable) {
        // Writes the same push preference that the login helpers set from the server's enablePush.
        preferences.setPushEnable(enable);
    }

    public boolean isBetaUser() {
        return preferences.getBetaUser();
    }

    /**
     * Looks up stored counts matching the given entity, collects them into a list, and lets
     * updateWifiCount write the new count.
     */
    public g_2<WifiConnectCountEntity> recordWifiConnect(WifiConnectCountEntity wifiConnectCountEntity) {
        return localRepository.findWifiConnectCount(wifiConnectCountEntity)
                .R()
                .n(result -> updateWifiCount(wifiConnectCountEntity, result));
    }

    /**
     * Continues from the first stored match, or starts at 1 when there is none; for example, a
     * stored count of 4 saves 5. The given entity is the one saved, with only its count changed
     * here.
     */
    private g_2 updateWifiCount(WifiConnectCountEntity wifiConnectCountEntity, List result) {
        if (result.size() > 0) {
            wifiConnectCountEntity.setCount(((WifiConnectCountEntity) result.get(0)).getCount() + 1);
        } else {
            wifiConnectCountEntity.setCount(1);
        }
        return localRepository.saveWifiConnectCount(wifiConnectCountEntity);
    }

    /**
     * Sets the report type of every listed lost record to ble and saves it; results are discarded
     * and errors are logged.
     */
    public void updateLostRecords() {
        localRepository
                .listLostRecords()
                .n(record -> markDeviceLostBle(record))
                .b(updated -> ignoreLostRecord(updated), err -> logUpdateLostError(err));
    }

    private g_2<DeviceLostRecordEntity> markDeviceLostBle(DeviceLostRecordEntity record) {
        record.setReportType(ReportType.ble);
        return localRepository
                .saveLostRecord(record);
    }

    private static void logUpdateLostError(Throwable err) {
        Timber.e("updateDeviceLostRecord on error : " + err.toString());
    }

    /**
     * Emits true only for the CONNECTED state; every other state gives false.
     */
    public g_2<Boolean> isDeviceConnected(String mac) {
        return loadDeviceByMac(mac)
                .n(device -> connectionStateOf(device));
    }

    private static g_2 connectionStateOf(DeviceEntity device) {
        return g_2
                .b(device.getConnectionState()
                        == Device.ConnectionState.CONNECTED);
    }

    /**
     * Delegates to findFinishedTravelGoods; loadRecentTravelGoods below asks for unfinished ones
     * instead.
     */
    public g_2<TravelGoodsHistoryEntity> loadTravelGoodsHistory() {
        return localRepository
                .findFinishedTravelGoods();
    }

    public g_2<TravelGoodsHistoryEntity> loadRecentTravelGoods() {
        return localRepository
                .findUnfinishedTravelGoods();
    }

    public g_2<TravelGoodsHistoryEntity> loadTravelGoodsHistoryAll() {
        return localRepository
                .findLatestTravelGoods();
    }

    public g_2<TravelGoodsHistoryEntity> loadTravelGoodsCache() {
        return localRepository
                .listAllTravelGoods();
    }

    public g_2<TravelGoodsHistoryEntity> loadTravelGoods(int id) {
        return localRepository
                .findTravelGoodsById(id);
    }

    public g_2<TravelGoodsHistoryEntity> storeTravelGoods(TravelGoodsHistoryEntity travelGoods) {
        return localRepository
                .saveTravelGoods(travelGoods);
    }

    public k_2<Integer> countTravelGoods(int id) {
        return localRepository
                .countTravelGoodsById(id);
    }

    /**
     * Returns the ids of the unfinished travel-goods entries, as a list from the local repository.
     */
    public g_2<List<Integer>> loadTravelGoodsIds() {
        return localRepository
                .listUnfinishedTravelGoodsIds();
    }

    /**
     * Uses a default Gson; a null list is written as the text null, which parseTravelGoods reads
     * back as an empty list.
     */
    public String serializeTravelGoods(List<TravelGood> travelGoods){
        Gson gson = new Gson();
        return gson.toJson(travelGoods);
    }

    public ArrayList<TravelGood> parseTravelGoods(String travelGoods){
        Gson gson = new Gson();
        // The TypeToken keeps the generic element type, so Gson builds TravelGood objects rather
        // than maps.
        ArrayList<TravelGood> list = gson.fromJson(travelGoods, new TypeToken<ArrayList<TravelGood>>(){}.getType());
        // Gson returns null for null input or for the text null, so callers get an empty list
        // instead.
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * The custom goods live in preferences as the JSON written by saveTravelGoodsList.
     */
    public ArrayList<TravelGood> loadSavedTravelGoods(){
        return parseTravelGoods(preferences.getGoodCustom());
    }

    public void saveTravelGoodsList(List<TravelGood> travelGoods){
        preferences.setGoodCustom(serializeTravelGoods(travelGoods));
    }

    public void showSosNotification(){
        // Returns at once while a timer is running, so repeated calls keep one notification and
        // one timer.
        if(sosSubscription != null && !sosSubscription.isUnsubscribed()){
            return;
        }
        final Notification notification;
        // The builder comes from NotificationHelper on its NORMAL channel level.
        NotificationCompat.Builder builder = NotificationHelper.createChannel(context, NotificationHelper.ChannelLevel.NORMAL);
        // The tap broadcasts the stop-SOS action to this package only. FLAG_CANCEL_CURRENT
        // replaces any earlier pending intent with the same request code, and setOngoing keeps the
        // notification from being swiped away, so it goes only when it is cancelled with id 9.
        builder
                .setContentTitle(context.getResources().getString(R.string.sos_ing))
                .setContentText(context.getResources().getString(R.string.sos_stop_reminder))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(PendingIntent.getBroadcast(context, 234, new Intent("com.elmedex.antiloss.BroadcastReceiver.ACTION_STOP_SOS").setPackage(context.getPackageName()), PendingIntent.FLAG_CANCEL_CURRENT))
                .setAutoCancel(false)
                .setOngoing(true)
                .setWhen(System.currentTimeMillis());
        notification = builder.build();
        // The vibration pattern and default sound are set on the built notification rather than on
        // the builder.
        notification.vibrate = AppConstants.VIBRATION_PATTERN;
        notification.defaults |= Notification.DEFAULT_SOUND;

        // A custom layout with the same title, text and SOS icon replaces the standard content
        // view.
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.custom_notification);
        remoteViews.setTextViewText(R.id.custom_notification_title, context.getResources().getString(R.string.sos_ing));
        remoteViews.setTextViewText(R.id.custom_notification_content, context.getResources().getString(R.string.sos_stop_reminder));
        remoteViews.setImageViewResource(R.id.custom_notification_icon, R.drawable.ic_noti_sos);
        notification.contentView = remoteViews;
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // When DeviceNotifier reports notifications as disabled nothing is posted, but the timer
        // below still starts.
        if(DeviceNotifier.isNotificationEnabled()){
            notificationManager.notify(9, notification);
        }

        // Resend the SOS every minute; the notification is removed when the timer stops
        if(sosSubscription == null || sosSubscription.isUnsubscribed()){
            // The subscription is kept in sosSubscription so that stopSos and onSosTick can end
            // it; its teardown step cancels notification 9.
            sosSubscription = g_2.a(0L, 60L, TimeUnit.SECONDS)
                    .d(rx.h.c_2.e())
                    .a(rx.h.c_2.e())
                    .d(() -> cancelSosNotification(notificationManager))
                    .b(tick -> onSosTick(tick), sos -> logSosStopError(sos));
        }
    }

    /**
     * Uses the same id 9 as notify in showSosNotification and cancel in stopSos; the three must
     * match.
     */
    private static void cancelSosNotification(NotificationManagerCompat notificationManager) {
        notificationManager.cancel(9);
    }

    /**
     * Each tick sends an SOS made of the user's name and the SOS text while someone is logged in;
     * a logout ends the timer instead. The timer is also ended once the tick value exceeds 1, so
     * tick values 0, 1 and 2 give three sends, and the timer ends after the third.
     */
    private void onSosTick(Long tick) {
        if(appConfig.isLoggedIn()){
            startSos(appConfig.getUserName() + " " + context.getResources().getString(R.string.sos_signal));
        }else{
            CommonUtils.unsubscribeSafely(sosSubscription);
        }
        if(tick > 1){
            CommonUtils.unsubscribeSafely(sosSubscription);
        }
    }

    private static void logSosStopError(Throwable sos) {
        Timber.e("Stop sos on error: " + sos.getMessage());
    }

    /**
     * Works with no timer running: the null and state check skip the unsubscribe, and notification
     * 9 is cancelled either way.
     */
    public void stopSos() {
        if(sosSubscription != null && !sosSubscription.isUnsubscribed()){
            sosSubscription.unsubscribe();
        }
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        notificationManager.cancel(9);
    }

    /**
     * Same as removeDeviceRecord; the sync manager is not told about the removal.
     */
    public g_2<Void> removeDevice(DeviceEntity device){
        return removeDeviceRecord(device);
    }

    public void markLocateTime(){
        lastLocateTime = System.currentTimeMillis();
    }

    /**
     * True when more than 8000 ms have passed since markLocateTime; a mark at 10 000 ms gives
     * false at 17 000 ms and true at 18 001 ms.
     */
    public boolean isLocateTimeout(){
        long timeout = 8 * 1000L;
        return (System.currentTimeMillis() - lastLocateTime) > timeout;
    }

    /**
     * Collects all stored devices; hasDevices stops an empty list from producing an event, and
     * otherwise one usage entry covering all their addresses is built.
     */
    public void reportUsageToDevices(UsageEvent event){
        loadDevices()
                .R()
                .l(result -> hasDevices(result))
                .b(devices -> reportUsageForDevices(event, devices), error -> ignoreError(error));
    }

    private static Boolean hasDevices(List result) {
        return result.size() > 0;
    }

    private void reportUsageForDevices(UsageEvent event, List devices) {
        // The address array follows the list order, one entry per stored device.
        String addresses[] = new String[devices.size()];
        for(int x = 0; x < devices.size(); x++){
            addresses[x] = ((DeviceEntity) devices.get(x)).getAddress();
        }
        reportUsageForAddresses(event, addresses);
    }

    /**
     * Errors from loading the devices are dropped without logging.
     */
    private static void ignoreError(Throwable error) {

    }

    public void reportUsageForAddress(UsageEvent event, String mac){
        reportUsageForAddresses(event, mac);
    }

    /**
     * Builds one DataUsageEntity stamped with the event and the current time.
     * fillUsageLocationData fills its location and returns the Wi-Fi state, attachSafetyZone
     * records a matching zone, the addresses are handed on by wrapUsageAddresses, and
     * buildUsageProduct adds one product per device found. saveUsageEvent, given as the last
     * callback, stores the finished entity.
     */
    private void reportUsageForAddresses(UsageEvent event, String... macs){
        final DataUsageEntity entity = new DataUsageEntity();
        entity.setUsageEvent(event);
        entity.setUsageTime(System.currentTimeMillis());
        LocationProvider
                .observeLocation(context)
                .t(location -> fillUsageLocationData(entity, event, location))
                .n(isConnected -> attachSafetyZone(entity, isConnected))
                .n(usage -> wrapUsageAddresses(macs, usage))
                .n(mac -> loadDeviceByAddress(mac))
                .n(device -> buildUsageProduct(event, entity, device))
                .b(usage -> ignoreUsageResult(usage),
                        error -> logUsageError(event, error),
                        () -> saveUsageEvent(entity, event));
    }

    /**
     * With a location, it copies accuracy and coordinates and derives the LocationType. If the
     * last locate is more than 8 seconds old and the event is not one of the five airport or
     * flight-mode events listed, the sync manager checks for an airport at this position and its
     * result is ignored. Whatever the location, the return value is whether Wi-Fi is connected
     * now.
     */
    private Boolean fillUsageLocationData(DataUsageEntity entity, UsageEvent event, Location location) {
        if(location != null){
            entity.setAccuracy(location.getAccuracy());
            entity.setLatitude(location.getLatitude());
            entity.setLongitude(location.getLongitude());
            entity.setLocationType(LocationType.fromLocation(context, location.getLatitude(), location.getLongitude()));
            if(isLocateTimeout()
                    && event != UsageEvent.enterAirport
                    && event != UsageEvent.leaveAirport
                    && event != UsageEvent.locationChange
                    && event != UsageEvent.activatedFlightMode
                    && event != UsageEvent.deniedFlightMode){
                getBeaconManager()
                        .checkAirport(location.getLatitude(), location.getLongitude(), location.getAccuracy())
                        .b(result -> ignoreObjectEvent(result), (rx.d.c_2<Throwable>) Timber::e);
            }
        }
        return CommonUtils.isWifiConnected(wifiManager.getConnectionInfo());
    }

    /**
     * On Wi-Fi, the entity's safety zone is set to the address of a stored zone equal to the
     * current BSSID; when several match, the last one wins, though all carry the same address. Off
     * Wi-Fi the entity is passed on unchanged.
     */
    private g_2<DataUsageEntity> attachSafetyZone(DataUsageEntity entity, Boolean isConnected) {
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        String mac = wifiInfo.getBSSID();
        if(isConnected){
            return loadSafetyZones()
                    .R()
                    .c(zones -> {
                        for(SafetyZoneEntity zone : zones){
                            if(zone.getMacAddress().equals(mac)){
                                entity.setSafetyZone(zone.getMacAddress());
                            }
                        }
                    })
                    .n(ignoredZones -> wrapUsageEntity(entity, ignoredZones));
        }
        return g_2.b(entity);
    }

    private static g_2<DataUsageEntity> wrapUsageEntity(DataUsageEntity entity, List ignoredZones) {
        return g_2.b(entity);
    }

    private static void ignoreUsageResult(DataUsageEntity usage) {

    }

    /**
     * Ignores the usage argument; the address array is passed to g_2.b.
     */
    private static g_2<String> wrapUsageAddresses(String[] macs, DataUsageEntity ignoredUsage) {
        return g_2.b(macs);
    }

    private g_2<DeviceEntity> loadDeviceByAddress(String mac) {
        return localRepository.findDeviceByAddress(mac);
    }

    /**
     * A disconnected tag reports battery -1 unless the event is deviceLost: a battery of 80 on a
     * locationChange event while disconnected is sent as -1, but as 80 on deviceLost. Each product
     * is added to the shared entity's list, so several devices give one entity several products.
     */
    private g_2<DataUsageEntity> buildUsageProduct(UsageEvent event, DataUsageEntity entity, DeviceEntity device) {
        boolean status = device.getConnectionState() == Device.ConnectionState.CONNECTED ? true : false;
        int battery = device.getBatteryLevel();
        if (!status && event != UsageEvent.deviceLost) {
            battery = -1;
        }
        DataUsageProductEntity product = new DataUsageProductEntity();
        product.setBatteryLevel(battery);
        product.setStatus(status ? "connected" : "disconnected");
        product.setMacAddress(device.getAddress());
        product.setStepCount(device.getStep());
        product.setDataUsage(entity);
        product.setAppVersion(CommonUtils.getVersionName(context));
        product.setFirmwareVersion(device.getFirmware());
        // Build.MODEL supplies the phone's model name, the same for every product in the entry.
        product.setPhoneModel(Build.MODEL);
        entity.getProducts().add(product);
        return g_2.b(entity);
    }

    private static void logUsageError(UsageEvent event, Throwable error) {
        Timber.e("Failed to trigger event (%s) on error: %s", event.name(), error.getMessage());
    }

    /**
     * Once the entity is stored, onUsageSaved calls uploadUsageEvents, which sends only when
     * enough entries are stored.
     */
    private void saveUsageEvent(DataUsageEntity entity, UsageEvent event) {
        localRepository
                .saveDataUsage(entity)
                .b(result -> onUsageSaved(result),
                        error -> logUsageSaveError(event, error),
                        () -> logUsageSaved(event)
                );
    }

    private void onUsageSaved(DataUsageEntity ignoredResult) {
        uploadUsageEvents();
    }

    private static void logUsageSaveError(UsageEvent event, Throwable error) {
        Timber.e("Failed to trigger event (%s) on error: %s", event.name(), error.getMessage());
    }

    private static void logUsageSaved(UsageEvent event) {
        Timber.e("Succeed to trigger event %s", event.name());
    }

    /**
     * Only the address is set on the new DeviceEntity; state, battery, steps and firmware come
     * from whatever a fresh entity holds.
     */
    public void reportUsageForDeviceAddress(UsageEvent event, String mac) {
        final DeviceEntity entity = new DeviceEntity();
        entity.setAddress(mac);
        reportUsageForDevice(event, entity);
    }

    /**
     * Same pipeline as reportUsageForAddresses, but for one given entity that is used as passed,
     * with no database lookup.
     */
    public void reportUsageForDevice(UsageEvent event, DeviceEntity device){
        final DataUsageEntity entity = new DataUsageEntity();
        entity.setUsageEvent(event);
        entity.setUsageTime(System.currentTimeMillis());
        LocationProvider
                .observeLocation(context)
                .t(location -> fillUsageLocation(entity, event, location))
                .n(isConnected -> attachSafetyZoneWithMac(entity, isConnected))
                .n(usage -> buildUsageProductEntity(device, event, entity, usage))
                .b(usage -> ignoreUsageEntity(usage),
                        error -> logUsageErrorEvent(event, error),
                        () -> saveUsageEventRecord(entity, event));
    }

    /**
     * Same steps and airport-check rule as fillUsageLocationData.
     */
    private Boolean fillUsageLocation(DataUsageEntity entity, UsageEvent event, Location location) {
        if(location != null){
            entity.setAccuracy(location.getAccuracy());
            entity.setLatitude(location.getLatitude());
            entity.setLongitude(location.getLongitude());
            entity.setLocationType(LocationType.fromLocation(context, location.getLatitude(), location.getLongitude()));
            if(isLocateTimeout()
                    && event != UsageEvent.enterAirport
                    && event != UsageEvent.leaveAirport
                    && event != UsageEvent.locationChange
                    && event != UsageEvent.activatedFlightMode
                    && event != UsageEvent.deniedFlightMode){
                getBeaconManager()
                        .checkAirport(location.getLatitude(), location.getLongitude(), location.getAccuracy())
                        .b(result -> ignoreObject(result), (rx.d.c_2<Throwable>) Timber::e);
            }
        }
        return CommonUtils.isWifiConnected(wifiManager.getConnectionInfo());
    }

    /**
     * Same zone matching as attachSafetyZone: the current BSSID is compared with each stored
     * zone's address.
     */
    private g_2<DataUsageEntity> attachSafetyZoneWithMac(DataUsageEntity entity, Boolean isConnected) {
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        String mac = wifiInfo.getBSSID();
        if(isConnected){
            return loadSafetyZones()
                    .R()
                    .c(zones -> {
                        for(SafetyZoneEntity zone : zones){
                            if(zone.getMacAddress().equals(mac)){
                                entity.setSafetyZone(zone.getMacAddress());
                            }
                        }
                    })
                    .n(ignoredZones -> wrapUsageList(entity, ignoredZones));
        }
        return g_2.b(entity);
    }

    private static g_2<DataUsageEntity> wrapUsageList(DataUsageEntity entity, List ignoredZones) {
        return g_2.b(entity);
    }

    /**
     * Differs from buildUsageProduct only in that a null firmware is left unset instead of passed
     * to setFirmwareVersion.
     */
    private g_2<DataUsageEntity> buildUsageProductEntity(DeviceEntity device, UsageEvent event, DataUsageEntity entity, DataUsageEntity ignoredUsage) {
        boolean status = device.getConnectionState() == Device.ConnectionState.CONNECTED ? true : false;
        int battery = device.getBatteryLevel();
        if (!status && event != UsageEvent.deviceLost) {
            battery = -1;
        }
        DataUsageProductEntity product = new DataUsageProductEntity();
        product.setBatteryLevel(battery);
        product.setStatus(status ? "connected" : "disconnected");
        product.setMacAddress(device.getAddress());
        product.setStepCount(device.getStep());
        product.setDataUsage(entity);
        product.setAppVersion(CommonUtils.getVersionName(context));
        if(device.getFirmware() != null){
            product.setFirmwareVersion(device.getFirmware());
        }
        product.setPhoneModel(Build.MODEL);
        entity.getProducts().add(product);
        return g_2.b(entity);
    }

    private static void ignoreUsageEntity(DataUsageEntity usage) {

    }

    private static void logUsageErrorEvent(UsageEvent event, Throwable error) {
        Timber.e("Failed to trigger event (%s) on error: %s", event.name(), error.getMessage());
    }

    private void saveUsageEventRecord(DataUsageEntity entity, UsageEvent event) {
        localRepository
                .saveDataUsage(entity)
                .b(result -> onUsageRecorded(result),
                        error -> logUsageSaveFailure(event, error),
                        () -> logUsageSucceeded(event)
                );
    }

    private void onUsageRecorded(DataUsageEntity ignoredResult) {
        uploadUsageEvents();
    }

    private static void logUsageSaveFailure(UsageEvent event, Throwable error) {
        Timber.e("Failed to trigger event (%s) on error: %s", event.name(), error.getMessage());
    }

    private static void logUsageSucceeded(UsageEvent event) {
        Timber.e("Succeed to trigger event %s", event.name());
    }

    private static void ignoreObject(Object result) {

    }

    private static void ignoreObjectEvent(Object result) {

    }

    /**
     * Does nothing when logged out. Otherwise it collects all stored usage entries into one list
     * and sends them in one DataUsagesRequest; after the response, each collected entry is passed
     * to markUsageUploaded.
     */
    public void uploadUsageEvents(){
        // Filled in appendUsages so the entries are still at hand after the response takes their
        // place in the chain; it is local, so each call has its own list.
        List usages = new ArrayList<>();
        if(!appConfig.isLoggedIn()){
            return;
        }
        localRepository
                .findAllDataUsage()
                .R()
                .l(result -> hasEnoughUsages(result))
                .n(result -> appendUsages(usages, result))
                .n(usage -> callDataUsage(usage))
                .n(response -> toUsageList(usages, response))
                .n(result -> markUsageUploaded(result))
                .b(usages1 -> ignoreInteger(usages1),
                        error -> logUploadError(error),
                        () -> logUploadSuccess());
    }

    /**
     * Copies the entries into the outer list, then wraps the same list in a request built with the
     * context.
     */
    private g_2<DataUsagesRequest> appendUsages(List usages, List result) {
        usages.addAll(result);
        DataUsagesRequest request = new DataUsagesRequest(context, result);
        return g_2.b(request);
    }

    /**
     * Passes the entry's id to countDataUsageById and hands on that call's result.
     */
    private g_2<Integer> markUsageUploaded(DataUsageEntity result) {
        return localRepository
                .countDataUsageById(result.getId())
                .c();
    }

    private g_2<RemoteResponse<String>> callDataUsage(DataUsagesRequest request) {
        if (preferences.getInChina()) {
            return chinaService.dataUsage(getAccessToken(), request);
        } else {
            return globalService.dataUsage(getAccessToken(), request);
        }
    }

    /**
     * The response is not read; the collected entries are passed to g_2.d.
     */
    private static g_2<DataUsageEntity> toUsageList(List usages, RemoteResponse response) {
        return g_2
                .d(usages);
    }

    // Usage events are only uploaded once at least ten have been stored
    private static Boolean hasEnoughUsages(List result) {
        return result.size() >= 10;
    }

    private static void ignoreInteger(Integer result) {

    }

    private static void logUploadSuccess() {
        Timber.e("Succeed to uploadUsageEvents!");
    }

    private static void logUploadError(Throwable error) {
        Timber.e("Failed to uploadUsageEvents on error:" + error.getMessage());
    }

    /**
     * For every stored tag that is connected and has the locate function, records a lost entry at
     * the phone's location with showNotification false.
     */
    public void processLostDevices(){
        loadConnectedLocatable()
                .b(device -> reportLostDeviceSilently(device), (rx.d.c_2<Throwable>) Timber::e);
    }

    private void reportLostDeviceSilently(DeviceEntity device) {
        reportLostDevice(device, false);
    }

    /**
     * Loads the tag by address and answers whether its function list includes locate.
     */
    public g_2<Boolean> checkLocateFunction(String mac){
        return loadDeviceByMac(mac)
                .t(device -> toLocateFunctionResult(device));
    }

    private Boolean toLocateFunctionResult(DeviceEntity entity) {
        return hasLocateFunction(entity);
    }

    /**
     * Scans getFuntions for the locate type and stops at the first match; an empty list gives
     * false.
     */
    public boolean hasLocateFunction(DeviceEntity entity){
        for(Function function : entity.getFuntions()){
            if(function.getFunctionType() == FunctionType.locate){
                return true;
            }
        }
        return false;
    }

    public g_2<Boolean> checkHardwareSupport(String mac){
        return loadDeviceByMac(mac)
                .t(device -> toHardwareResult(device));
    }

    private Boolean toHardwareResult(DeviceEntity entity) {
        return isSupportedHardware(entity);
    }

    /**
     * Gives false for a null entity or one without firmware, and for the four hardware codes
     * listed; any other code gives true. For example, a tag with firmware and hardware 2000 is
     * supported, while hardware 101 is not.
     */
    public boolean isSupportedHardware(DeviceEntity entity){
        if(entity == null || entity.getFirmware() == null){
            return false;
        }
        switch(entity.getHardware()){
            case 1001:
            case 1002:
            case 1003:
            case 101:
                return false;
        }
        return true;
    }

    /**
     * Keeps only the stored tags for which isConnectedAndLocatable holds.
     */
    public g_2<DeviceEntity> loadConnectedLocatable(){
        return loadDevices()
                .l(device -> isConnectedAndLocatable(device));
    }

    /**
     * A tag that is not CONNECTED gives false before its functions are looked at.
     */
    private Boolean isConnectedAndLocatable(DeviceEntity entity) {
        if(entity.getConnectionState() == Device.ConnectionState.CONNECTED){
            return hasLocateFunction(entity);
        }
        return false;
    }

    public g_2<Boolean> checkLuggageLock(String mac){
        return loadDeviceByMac(mac)
                .n(device -> emitLuggageLockResult(device));
    }

    /**
     * Stops at the first luggageLock function; hasLuggageLockFunction scans the whole list but
     * gives the same answer.
     */
    private static g_2 emitLuggageLockResult(DeviceEntity device) {
        for(Function function : device.getFuntions()){
            if(function.getFunctionType() == FunctionType.luggageLock){
                return g_2.b(true);
            }
        }
        return g_2.b(false);
    }

    public boolean isPending() {
        return pending;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    /**
     * Sets the region flag from the SIM country: only the ISO code cn, which Android reports in
     * lowercase, counts. Any exception, such as one from a null country, is printed and leaves the
     * flag false. The flag is written in every case, so an earlier true is overwritten.
     */
    public void detectChinaRegion(){
        boolean isChina = false;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String country = tm.getSimCountryIso();
            if(country.equals("cn")) {
                isChina = true;
            }
        } catch(Exception e){
            e.printStackTrace();
            isChina = false;
        }
        preferences.setInChina(isChina);
    }

    /**
     * Returns null for an address with no stored detail; lost reports then carry a null signal
     * detail.
     */
    public RssiDetail getRssiDetail(String mac){
        return rssiDetails.get(mac);
    }

    public void putRssiDetail(String mac, RssiDetail detail){
        rssiDetails.put(mac, detail);
    }

    /**
     * Loads the tag by address; the answer is true when any of its functions is a luggage lock.
     */
    public g_2<Boolean> isLuggageLock(String mac){
        return loadDeviceByMac(mac)
                .t(device -> hasLuggageLockFunction(device));
    }

    private static Boolean hasLuggageLockFunction(DeviceEntity device) {
        boolean hasLuggageLock = false;
        for(Function function : device.getFuntions()){
            if(function.getFunctionType() == FunctionType.luggageLock){
                hasLuggageLock = true;
            }
        }
        return hasLuggageLock;
    }

    /**
     * Off Wi-Fi an error with the message wifi invalid! is returned. Otherwise a zone of type
     * other is built from the network's SSID, with quotes removed, and its BSSID, which meets
     * saveSafetyZone's need for a non-null address.
     */
    public g_2<SafetyZoneEntity> saveCurrentWifiZone(){
        if(!CommonUtils.isWifiConnected(wifiManager.getConnectionInfo())){
            return g_2.a(new Throwable("wifi invalid!"));
        }
        String ssid = wifiManager.getConnectionInfo().getSSID().replace("\"", "");
        String mac = wifiManager.getConnectionInfo().getBSSID();
        SafetyZoneEntity entity = new SafetyZoneEntity();
        entity.setType(SafetyZone.SafetyZoneType.other);
        entity.setSsid(ssid);
        entity.setMacAddress(mac);
        return saveSafetyZone(entity);
    }

    /**
     * Resolved on first use from the application component and reused afterwards.
     */
    private DeviceSyncManager getBeaconManager() {
        if(beaconManager == null){
            beaconManager = AntilossApplication.from(context).getComponent().getDeviceSyncManager();
        }
        return beaconManager;
    }

    /**
     * Stores one entry per airport visit, stamped with the current time in milliseconds.
     */
    public g_2<AirportRecordEntity> recordAirportEntry(int airportId) {
        AirportRecordEntity record = new AirportRecordEntity();
        record.setAirportId(airportId);
        record.setEnterTime(System.currentTimeMillis());
        return getLocalRepository().saveAirportRecord(record);
    }

    /**
     * Counts the recent airport records: total counts all of them, matching only those with this
     * airport id.
     */
    public g_2<AirportStats> countAirportRecords(int airportId) {
        return getLocalRepository()
                .findRecentAirportRecords()
                .R()
                .n(records -> buildAirportCount(airportId, records));
    }

    /**
     * For records of airports 3, 5 and 3 and an id of 3, the result is total 3 and matching 2; an
     * empty list gives 0 and 0.
     */
    private g_2 buildAirportCount(int airportId, List result) {
        AirportStats stats = new AirportStats();
        for(AirportRecord record : (List<AirportRecord>) result){
            stats.total ++;
            if(record.getAirportId() == airportId){
                stats.matching ++;
            }
        }
        return g_2.b(stats);
    }

    public g_2<AirportEntity> loadAirportEntity(int airportId) {
        return getLocalRepository().findAirportById(airportId);
    }

    /**
     * Sends the content to a fixed test-log address through the third-party service, without
     * ErrorHandler.
     */
    public g_2<DownloadBody> uploadTestLog(String content){
        return thirdPartyService.testLog("https://api.service.example:3001/test/log/locate", content);
    }

    /**
     * Sends only the two coordinates to the regional service with the current session; no
     * ErrorHandler is attached.
     */
    public g_2<RemoteResponse<String>> uploadAirportLocation(double latitude, double longitude){
        final UploadAirportLocationRequest request = new UploadAirportLocationRequest();
        request.latitude = latitude;
        request.longitude = longitude;
        return g_2
                .b(preferences.getInChina())
                .n(useChina -> callUploadAirportLocation(request, useChina));
    }

    private g_2 callUploadAirportLocation(UploadAirportLocationRequest request, Boolean useChina) {
        if(useChina){
            return chinaService.uploadAirportLocation(getAccessToken(), request);
        } else {
            return globalService.uploadAirportLocation(getAccessToken(), request);
        }
    }

    private static void ignoreLostRecord(DeviceLostRecordEntity record) {

    }

    private static void ignoreSafetyZone(SafetyZoneEntity safetyZone) {

    }

    private static void ignoreResponse(RemoteResponse response) {

    }

    /**
     * An inner, non-static class, so each instance belongs to a DeviceRepository;
     * buildAirportCount creates one per call, and both counters start at 0.
     */
    public class AirportStats{
        public int total;
        public int matching;
    }

    // ---- Members that beacon/ calls and that had no counterpart here ----

    /**
     * Whether a disconnection of the tag is worth a reminder (the sync manager shows it while in
     * airport mode): the tag's anti-loss is on.
     */
    public g_2<Boolean> getDisconnectReminder(String mac) {
        return loadDeviceByMac(mac).t(device -> device.isAntilostEnabled());
    }

    /** The tag's alarm is switched off altogether (its stored alarm is NONE). */
    public boolean isAlarmDisabled(DeviceEntity device) {
        return device.getAlarm() == Device.Alarm.NONE;
    }

    /**
     * Whether the tag is given the safety zones' Wi-Fi addresses: safety zones are enabled and the
     * tag keeps them itself (firmware 30 and later; for older ones the sync manager sends the
     * safety-zone scene instead, see getSceneMode).
     */
    public g_2<Boolean> isSafetyZoneEnabled(String mac) {
        // The null check on firmware comes first, so a missing firmware gives false instead of
        // failing on unboxing.
        return loadDeviceByMac(mac)
                .t(device -> preferences.getEnableSafetyZone()
                        && device.getFirmware() != null && device.getFirmware() >= 30);
    }

    /**
     * The tag is being removed: the sync manager's copy no longer counts as registered, so the
     * disconnection that follows is not taken for a loss (its row is deleted next, so nothing is
     * saved); with disconnect, its connection is dropped now.
     */
    public void unbindDevice(DeviceEntity device, boolean disconnect) {
        // Only the passed object changes; nothing is written to the database here.
        device.setRegistered(false);
        if (disconnect) {
            getBeaconManager().disconnectDevice(device.getAddress());
        }
    }

    /** Keep-alive: renews the session of the logged-in user and goes on with the renewed one. */
    public void heartbeat() {
        if (!TextUtils.isEmpty(getAccessToken())) {
            // The session in the response data replaces the stored one; on failure the error is
            // logged and the old session is kept.
            renewSession(getAccessToken()).b(result -> appConfig.saveSession(result.data), error -> Timber.e(error, "Heartbeat failure"));
        }
    }

    /** Drops the tag's connection; true when it was connected. */
    public g_2<Boolean> disconnectDevice(String mac) {
        return g_2.a(() -> g_2.b(getBeaconManager().disconnectDevice(mac)));
    }

    /** Starts the count of connections to the Wi-Fi with this address again. */
    public void resetWifiConnectCount(String mac) {
        // A probe entity holding only the address is what findWifiConnectCount is given; each
        // match has its count set to 0 and is saved, and the outcome is logged.
        WifiConnectCountEntity probe = new WifiConnectCountEntity();
        probe.setMacAddress(mac);
        localRepository.findWifiConnectCount(probe)
                .c(entity -> entity.setCount(0))
                .n(entity -> localRepository.saveWifiConnectCount(entity))
                .b(entity -> Timber.d("Wifi connect count reset: %s", mac),
                        error -> Timber.e(error, "Reset wifi connect count failure"));
    }

    /**
     * A safety zone for the Wi-Fi the phone is on, not saved yet (the suggestion's tap saves it,
     * and saveSafetyZone needs its address set).
     */
    public g_2<SafetyZoneEntity> createSafetyZoneSuggestion() {
        // Reads the connection info once, so the check, SSID and BSSID all come from the same
        // snapshot.
        WifiInfo info = wifiManager.getConnectionInfo();
        if (!CommonUtils.isWifiConnected(info)) {
            return g_2.a(new Throwable("wifi invalid!"));
        }
        SafetyZoneEntity entity = new SafetyZoneEntity();
        entity.setType(SafetyZone.SafetyZoneType.other);
        entity.setSsid(CommonUtils.getWifiSsid(info));
        entity.setMacAddress(info.getBSSID());
        return g_2.b(entity);
    }
}
