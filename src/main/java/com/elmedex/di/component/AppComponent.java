/*
 * Root Singleton Dagger component that combines eight modules and gives app code three kinds of
 * access. Abstract provision methods return shared services. Default alias methods forward to
 * those getters. Overloaded inject methods fill the fields of the listed activities and services.
 * DaggerAppComponent implements it. SubcomponentBuilderFactory depends on it, so activity-scoped
 * graphs can use only the bindings exposed here.
 */
package com.elmedex.di.component;

import android.app.Application;
import android.app.NotificationManager;

import com.elmedex.alert.AlertManager;
import com.elmedex.alert.AlertPlayer;
import com.elmedex.alert.DeviceNotifier;
import com.elmedex.beacon.BeaconService;
import com.elmedex.beacon.DeviceSyncManager;
import com.elmedex.beacon.b.FirmwareUpdater;
import com.elmedex.data.RemoteIntentService;
import com.elmedex.data.account.AppPreferences;
import com.elmedex.data.account.DevicePreferences;
import com.elmedex.data.account.DeviceRepository;
import com.elmedex.data.remote.ApiModule;
import com.elmedex.data.remote.HackerNewsService;
import com.elmedex.di.module.AppModule;
import com.elmedex.error.InterceptorModule;
import com.elmedex.error.NetworkModule;
import com.elmedex.error.NetworkReceiver;
import com.elmedex.error.Settings;
import com.elmedex.error.SslModule;
import com.elmedex.di.Callback;
import com.elmedex.di.Refreshable;
import com.elmedex.di.ScopeMarker;
import com.elmedex.di.ViewModifier;
import com.elmedex.di.ViewModule;
import com.elmedex.login.PrefsModule;
import com.elmedex.auth.LoginRepository;
import com.elmedex.auth.UserSessionStore;
import com.elmedex.auth.WechatLoginRepository;
import com.elmedex.preference.PreferenceModule;
import com.elmedex.preference.PreferenceStore;
import com.elmedex.view.activity.ActivateActivity;
import com.elmedex.view.activity.DeviceFunctionActivity;
import com.elmedex.view.activity.DeviceFunctionSkytrekActivity;
import com.elmedex.view.activity.DeviceFunctionSlider2Activity;
import com.elmedex.view.activity.DeviceFunctionSliderActivity;
import com.elmedex.view.activity.DeviceListActivity;
import com.elmedex.view.activity.FbLoginHiddenActivity;
import com.elmedex.view.activity.GoogleLoginHiddenActivity;
import com.elmedex.view.activity.LoginActivity;
import com.elmedex.view.activity.PaymentActivity;
import com.elmedex.view.activity.RemindAirportModeActivity;
import com.elmedex.view.activity.RemindArrivalActivity;
import com.elmedex.view.activity.SafetyZoneActivity;
import com.elmedex.view.activity.SettingActivity;
import com.elmedex.view.activity.WebMapActivity;
import com.elmedex.wxapi.WXEntryActivity;
import com.elmedex.wxapi.WeChatApi;

import com.squareup.leakcanary.RefWatcher;

import javax.inject.Singleton;

import dagger.Component;

/**
 * DaggerAppComponent.Builder requires instances of AppModule and ApiModule. It default-constructs
 * any of the other six modules that are not set.
 */
@Component(
        modules = {
                AppModule.class,
                NetworkModule.class,
                SslModule.class,
                InterceptorModule.class,
                ApiModule.class,
                PreferenceModule.class,
                ViewModule.class,
                PrefsModule.class
        }
)
@Singleton
public interface AppComponent {
    // What each provision method yields is fixed by its return type, not its name. For example,
    // getEncryptor yields the UserSessionStore built by PrefsStoreFactory. For Singleton-scoped
    // bindings, repeated calls return the same object.
    PreferenceStore getPreferences();
    Callback getCallback();
    // The implementation returns a new ScopeMarkerImpl on every call, with no provider or caching
    // behind it.
    ScopeMarker getSubcomponentBuilder();
    UserSessionStore getEncryptor();
    ViewModifier getViewModifier();
    Refreshable getRefreshable();

    Application getApplication();

    // Written fully qualified because the imported DeviceRepository is the
    // com.elmedex.data.account type. Two distinct DeviceRepository types exist, and this one is
    // the data repository that most consumers share.
    com.elmedex.data.DeviceRepository getRepository();
    HackerNewsService getHackerNewsService();

    AppPreferences getLocalStore();
    // Returns the account-package DeviceRepository. The data repository depends on it.
    DeviceRepository getAccountStore();

    NotificationManager getNotificationManager();
    // Return type decides the value: getBeaconService yields the DeviceSyncManager,
    // getBeaconFilter the FirmwareUpdater, getDeviceStore the LoginRepository, and getDeviceCache
    // the WechatLoginRepository.
    DeviceSyncManager getBeaconService();
    FirmwareUpdater getBeaconFilter();
    LoginRepository getDeviceStore();
    WechatLoginRepository getDeviceCache();
    Settings getSettings();
    WeChatApi getWxApi();
    // Likewise, getRemoteStore yields DevicePreferences, getSessionManager the AlertManager,
    // getTokenProvider the NetworkReceiver, and getAuthStore the AlertPlayer.
    DevicePreferences getRemoteStore();
    AlertManager getSessionManager();
    NetworkReceiver getTokenProvider();
    AlertPlayer getAuthStore();

    // The callers reach the same objects under these names.
    default com.elmedex.data.DeviceRepository getDeviceRepository() { return getRepository(); }
    // Each alias only calls its abstract getter, so it returns exactly what that getter returns.
    // Example: getDeviceSyncManager, deviceSyncManager and getBeaconManager all call
    // getBeaconService, which reads one DoubleCheck provider, so all three return the same
    // instance. Changing a binding's scope changes all its aliases at once.
    default com.elmedex.data.DeviceRepository deviceRepository() { return getRepository(); }
    default com.elmedex.data.DeviceRepository repository() { return getRepository(); }
    default DeviceSyncManager getDeviceSyncManager() { return getBeaconService(); }
    default DeviceSyncManager deviceSyncManager() { return getBeaconService(); }
    default DeviceSyncManager getBeaconManager() { return getBeaconService(); }
    default AppPreferences getAppPreferences() { return getLocalStore(); }
    default AppPreferences appPreferences() { return getLocalStore(); }
    default DevicePreferences getDevicePreferences() { return getRemoteStore(); }
    default DevicePreferences devicePreferences() { return getRemoteStore(); }
    // getSimStore and getUsageRepository are also DevicePreferences aliases; both return the same
    // object as getRemoteStore.
    default DevicePreferences getSimStore() { return getRemoteStore(); }
    default DevicePreferences getUsageRepository() { return getRemoteStore(); }
    default FirmwareUpdater getFirmwareUpdater() { return getBeaconFilter(); }
    default FirmwareUpdater firmwareUpdater() { return getBeaconFilter(); }
    default UserSessionStore userSessionStore() { return getEncryptor(); }
    default AlertManager getAlertManager() { return getSessionManager(); }
    default AlertManager alertManager() { return getSessionManager(); }
    default NetworkReceiver networkReceiver() { return getTokenProvider(); }
    // Leak watching is a debug aid; the app's release form has it off.
    default RefWatcher refWatcher() { return RefWatcher.DISABLED; }

    // Each overload fills the injected fields of an object that already exists; it does not create
    // the object. The overload is chosen by the argument's static type, so a caller must pass one
    // of the exact types listed.
    void inject(LoginActivity object);
    // BeaconService, RemoteIntentService and DeviceNotifier are injected here too, not only
    // activities.
    void inject(BeaconService object);
    void inject(RemoteIntentService object);
    void inject(DeviceNotifier object);
    void inject(FbLoginHiddenActivity object);
    void inject(GoogleLoginHiddenActivity object);
    void inject(DeviceListActivity object);
    void inject(WXEntryActivity object);
    void inject(SettingActivity object);
    void inject(SafetyZoneActivity object);
    void inject(DeviceFunctionActivity object);
    void inject(DeviceFunctionSliderActivity object);
    void inject(DeviceFunctionSlider2Activity object);
    void inject(RemindAirportModeActivity object);
    void inject(RemindArrivalActivity object);
    void inject(ActivateActivity object);
    void inject(PaymentActivity object);
    void inject(DeviceFunctionSkytrekActivity object);
    void inject(WebMapActivity object);
}
