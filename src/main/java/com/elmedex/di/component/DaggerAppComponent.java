/*
 * Implements AppComponent by building, once in the constructor, a graph of Provider and
 * MembersInjector objects from the builder's module instances. initialize wires factories in
 * dependency order: context first, then interceptors, trust and SSL setup, the two HTTP clients
 * and the remote services, then the shared data repository, then alerts, beacon sync and the
 * per-type injectors. Most providers are wrapped in DoubleCheck, so the first get builds a value
 * and later gets reuse it. Provision methods just call get. Inject methods delegate to the
 * matching MembersInjector, and Builder checks required modules and defaults the rest.
 */
package com.elmedex.di.component;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Vibrator;

import com.elmedex.alert.AlertManager;
import com.elmedex.alert.AlertPlayer;
import com.elmedex.alert.AlertPlayerFactory;
import com.elmedex.alert.DeviceNotifier;
import com.elmedex.alert.DeviceNotifierMembersInjector;
import com.elmedex.alert.NotifierFactory;
import com.elmedex.beacon.BeaconManagerFactory;
import com.elmedex.beacon.BeaconService;
import com.elmedex.beacon.BeaconServiceMembersInjector;
import com.elmedex.beacon.DeviceSyncManager;
import com.elmedex.beacon.DistanceEstimator;
import com.elmedex.beacon.DistanceEstimatorFactory;
import com.elmedex.beacon.ModelFactory;
import com.elmedex.beacon.b.FirmwareUpdater;
import com.elmedex.beacon.b.FirmwareUpdaterFactory;
import com.elmedex.auth.AuthManager;
import com.elmedex.auth.LoginRepository;
import com.elmedex.auth.LoginRepositoryFactory;
import com.elmedex.auth.SessionModuleFactory;
import com.elmedex.auth.UserSessionStore;
import com.elmedex.auth.WechatLoginRepository;
import com.elmedex.auth.WechatLoginRepositoryFactory;
import com.elmedex.data.DeviceRepository;
import com.elmedex.data.DataRepositoryFactory;
import com.elmedex.data.RemoteIntentService;
import com.elmedex.data.RemoteIntentServiceMembersInjector;
import com.elmedex.data.account.AppPreferences;
import com.elmedex.data.account.DevicePreferences;
import com.elmedex.data.account.DeviceRepositoryFactory;
import com.elmedex.data.account.ResourceCacheFactory;
import com.elmedex.data.remote.ApiModule;
import com.elmedex.data.remote.ApiModule_ProvideChangeableBaseUrlFactory;
import com.elmedex.data.remote.ApiModule_ProvideHackerNewsServiceFactory;
import com.elmedex.data.remote.ApiModule_ProvideRGuardianHeaderInterceptorsFactory;
import com.elmedex.data.remote.ApiModule_ProvideRemoteServiceFactory;
import com.elmedex.data.remote.ApiModule_ProvideRemoteServiceInChinaFactory;
import com.elmedex.data.remote.ApiModule_ProvideThirdRemoteServiceFactory;
import com.elmedex.data.remote.HackerNewsService;
import com.elmedex.data.remote.RGuardianService;
import com.elmedex.data.remote.RGuardianServiceInChina;
import com.elmedex.data.remote.RGuardianThirdService;
import com.elmedex.di.Callback;
import com.elmedex.di.CallbackProvider;
import com.elmedex.di.Refreshable;
import com.elmedex.di.RefreshableProvider;
import com.elmedex.di.ScopeMarker;
import com.elmedex.di.ViewModifier;
import com.elmedex.di.ViewModifierProvider;
import com.elmedex.di.ViewModule;
import com.elmedex.di.module.AppModule;
import com.elmedex.di.module.ProvideAppContextFactory;
import com.elmedex.di.module.ProvideApplicationFactory;
import com.elmedex.di.module.ProvideLocalDataStoreFactory;
import com.elmedex.di.module.ProvideNotificationManagerFactory;
import com.elmedex.di.module.ProvideSchedulerFactory;
import com.elmedex.di.module.ProvideSyncManagerFactory;
import com.elmedex.di.module.ProvideVibratorFactory;
import com.elmedex.di.module.ProvideWifiManagerFactory;
import com.elmedex.error.ApplicationInterceptorsFactory;
import com.elmedex.error.HttpClientFactory;
import com.elmedex.error.InterceptorModule;
import com.elmedex.error.NetworkInterceptorsFactory;
import com.elmedex.error.NetworkModule;
import com.elmedex.error.NetworkReceiver;
import com.elmedex.error.NetworkReceiverFactory;
import com.elmedex.error.SecureHttpClientFactory;
import com.elmedex.error.Settings;
import com.elmedex.error.SettingsFactory;
import com.elmedex.error.SslModule;
import com.elmedex.error.SslSocketFactoryProvider;
import com.elmedex.error.TrustManagerProvider;
import com.elmedex.login.PrefsModule;
import com.elmedex.login.PrefsStoreFactory;
import com.elmedex.preference.PreferenceModule;
import com.elmedex.preference.PreferenceStore;
import com.elmedex.preference.PreferenceStoreFactory;
import com.elmedex.view.activity.ActivateActivity;
import com.elmedex.view.activity.ActivateActivity_MembersInjector;
import com.elmedex.view.activity.DeviceFunctionActivity;
import com.elmedex.view.activity.DeviceFunctionActivity_MembersInjector;
import com.elmedex.view.activity.DeviceFunctionSkytrekActivity;
import com.elmedex.view.activity.DeviceFunctionSkytrekActivity_MembersInjector;
import com.elmedex.view.activity.DeviceFunctionSlider2Activity;
import com.elmedex.view.activity.DeviceFunctionSlider2ActivityMembersInjector;
import com.elmedex.view.activity.DeviceFunctionSliderActivity;
import com.elmedex.view.activity.DeviceFunctionSliderActivityMembersInjector;
import com.elmedex.view.activity.DeviceListActivity;
import com.elmedex.view.activity.DeviceListActivityMembersInjector;
import com.elmedex.view.activity.FbLoginHiddenActivity;
import com.elmedex.view.activity.FbLoginHiddenActivityMembersInjector;
import com.elmedex.view.activity.GoogleLoginHiddenActivity;
import com.elmedex.view.activity.GoogleLoginHiddenActivityMembersInjector;
import com.elmedex.view.activity.LoginActivity;
import com.elmedex.view.activity.LoginActivityMembersInjector;
import com.elmedex.view.activity.PaymentActivity;
import com.elmedex.view.activity.PaymentActivityMembersInjector;
import com.elmedex.view.activity.RemindAirportModeActivity;
import com.elmedex.view.activity.RemindAirportModeActivityMembersInjector;
import com.elmedex.view.activity.RemindArrivalActivity;
import com.elmedex.view.activity.RemindArrivalActivityMembersInjector;
import com.elmedex.view.activity.SafetyZoneActivity;
import com.elmedex.view.activity.SafetyZoneActivityMembersInjector;
import com.elmedex.view.activity.SettingActivity;
import com.elmedex.view.activity.SettingActivityMembersInjector;
import com.elmedex.view.activity.WebMapActivity;
import com.elmedex.wxapi.WXEntryActivity;
import com.elmedex.wxapi.WXEntryActivityMembersInjector;
import com.elmedex.wxapi.WeChatApi;
import com.elmedex.wxapi.WeChatApiFactory;
import com.g.a.af;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import rx.j_2;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Each Provider and MembersInjector field is assigned once, in initialize, which the constructor
   * calls. So every getter and inject method can rely on its field being set.
   */
  private Provider<AlertPlayer> alertPlayerProvider;

  private Provider<AlertManager> alertManagerProvider;

  /**
   * Two fields share the DistanceEstimator type: this one comes from DistanceEstimatorFactory and
   * modelProvider from ModelFactory. Only their position in BeaconManagerFactory.create tells them
   * apart, so swapping them would still compile.
   */
  private Provider<DistanceEstimator> distanceEstimatorProvider;

  private Provider<DistanceEstimator> modelProvider;

  private Provider<DeviceSyncManager> deviceSyncManagerProvider;

  /**
   * Vibrator and WifiManager come from appModule factories. They are used only by the
   * BeaconService and SafetyZoneActivity injectors.
   */
  private Provider<Vibrator> vibratorProvider;

  private Provider<WifiManager> wifiManagerProvider;

  private MembersInjector<BeaconService> beaconServiceInjector;

  private Provider<Settings> settingsProvider;

  private MembersInjector<RemoteIntentService> remoteIntentServiceInjector;

  private MembersInjector<DeviceNotifier> deviceNotifierInjector;

  private MembersInjector<FbLoginHiddenActivity> fbLoginHiddenActivityInjector;

  private MembersInjector<GoogleLoginHiddenActivity> googleLoginHiddenActivityInjector;

  private Provider<FirmwareUpdater> firmwareUpdaterProvider;

  private MembersInjector<DeviceListActivity> deviceListActivityInjector;

  private MembersInjector<WXEntryActivity> wxEntryActivityInjector;

  private MembersInjector<SettingActivity> settingActivityInjector;

  private MembersInjector<SafetyZoneActivity> safetyZoneActivityInjector;

  private MembersInjector<DeviceFunctionActivity> deviceFunctionActivityInjector;

  private MembersInjector<DeviceFunctionSliderActivity> deviceFunctionSliderActivityInjector;

  private MembersInjector<DeviceFunctionSlider2Activity> deviceFunctionSlider2ActivityInjector;

  private MembersInjector<RemindAirportModeActivity> remindAirportModeActivityInjector;

  private MembersInjector<RemindArrivalActivity> remindArrivalActivityInjector;

  private MembersInjector<ActivateActivity> activateActivityInjector;

  private MembersInjector<PaymentActivity> paymentActivityInjector;

  private MembersInjector<DeviceFunctionSkytrekActivity> deviceFunctionSkytrekActivityInjector;

  private Provider<PreferenceStore> preferencesProvider;

  private Provider<Callback> callbackProvider;

  private Provider<ViewModifier> viewModifierProvider;

  private Provider<Refreshable> refreshableProvider;

  private Provider<Application> applicationProvider;

  private Provider<HackerNewsService> hackerNewsServiceProvider;

  private Provider<NetworkReceiver> networkReceiverProvider;

  /**
   * Not wrapped in DoubleCheck, so each get asks ProvideAppContextFactory again. Most other
   * bindings receive this provider.
   */
  private Provider<Context> contextProvider;

  private Provider<AuthManager> authManagerProvider;

  /**
   * Three fields share the List<Interceptor> type. Application and network lists come from
   * interceptorModule and the header list from apiModule, so argument order in the HTTP client
   * factories is the only thing that separates them.
   */
  private Provider<List<Interceptor>> applicationInterceptorsProvider;

  private Provider<List<Interceptor>> networkInterceptorsProvider;

  private Provider<List<Interceptor>> rGuardianHeaderInterceptorsProvider;

  private Provider<X509TrustManager> trustManagerProvider;

  private Provider<SSLSocketFactory> sslSocketFactoryProvider;

  private Provider<UserSessionStore> userSessionStoreProvider;

  /**
   * Two OkHttpClient bindings exist. The secure one also takes the header interceptors, SSL socket
   * factory, trust manager and session store. httpClientProvider takes only context and the
   * application and network interceptors.
   */
  private Provider<OkHttpClient> secureHttpClientProvider;

  private Provider<HttpUrl> changeableBaseUrlProvider;

  private Provider<RGuardianService> rGuardianServiceProvider;

  private Provider<RGuardianServiceInChina> rGuardianServiceInChinaProvider;

  private Provider<OkHttpClient> httpClientProvider;

  private Provider<RGuardianThirdService> rGuardianThirdServiceProvider;

  private Provider<j_2> schedulerProvider;

  /**
   * Account-package DeviceRepository; it is one input to dataRepositoryProvider, whose type is the
   * imported com.elmedex.data.DeviceRepository.
   */
  private Provider<com.elmedex.data.account.DeviceRepository> deviceRepositoryProvider;

  private Provider<AppPreferences> localDataStoreProvider;

  private Provider<DevicePreferences> devicePreferencesProvider;

  private Provider<DeviceRepository> dataRepositoryProvider;

  private Provider<LoginRepository> loginRepositoryProvider;

  private Provider<WechatLoginRepository> wechatLoginRepositoryProvider;

  private Provider<WeChatApi> weChatApiProvider;

  private MembersInjector<LoginActivity> loginActivityInjector;

  private Provider<af> syncManagerProvider;

  private Provider<NotificationManager> notificationManagerProvider;

  /**
   * The constructor is private, so components come only from Builder.build, which passes itself.
   * The assert runs only when assertions are enabled. Without it, a null builder would fail in
   * initialize on the first builder field access.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns a new Builder with no modules set; appModule and apiModule must be supplied before
   * build.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.contextProvider = ProvideAppContextFactory.create(builder.appModule);

    // Most bindings are wrapped in DoubleCheck.provider; for scoped ones, one instance is taken to be built and
    // then reused.
    this.authManagerProvider = DoubleCheck.provider(SessionModuleFactory.create(contextProvider));

    this.applicationInterceptorsProvider =
        DoubleCheck.provider(ApplicationInterceptorsFactory.create(builder.interceptorModule));

    this.networkInterceptorsProvider =
        DoubleCheck.provider(NetworkInterceptorsFactory.create(builder.interceptorModule));

    this.rGuardianHeaderInterceptorsProvider =
        DoubleCheck.provider(ApiModule_ProvideRGuardianHeaderInterceptorsFactory.create(builder.apiModule));

    // The trust manager is built before the SSL socket factory, which takes its provider. Both
    // DoubleCheck-wrapped values go into the secure client, so the socket factory and the client
    // see the same X509TrustManager instance.
    this.trustManagerProvider =
        DoubleCheck.provider(TrustManagerProvider.create(builder.sslModule, contextProvider));

    this.sslSocketFactoryProvider =
        DoubleCheck.provider(SslSocketFactoryProvider.create(builder.sslModule, trustManagerProvider));

    this.userSessionStoreProvider =
        DoubleCheck.provider(PrefsStoreFactory.create(builder.prefsModule, contextProvider));

    // On first get this builds the client from the provider values listed here. The outer
    // DoubleCheck then returns that one client to both remote services below.
    this.secureHttpClientProvider =
        DoubleCheck.provider(SecureHttpClientFactory.create(
            builder.networkModule,
            contextProvider,
            applicationInterceptorsProvider,
            networkInterceptorsProvider,
            rGuardianHeaderInterceptorsProvider,
            sslSocketFactoryProvider,
            trustManagerProvider,
            userSessionStoreProvider));

    // One base URL provider feeds all three remote services. Being DoubleCheck-wrapped, they
    // receive the same HttpUrl instance.
    this.changeableBaseUrlProvider =
        DoubleCheck.provider(ApiModule_ProvideChangeableBaseUrlFactory.create(builder.apiModule));

    this.rGuardianServiceProvider =
        DoubleCheck.provider(ApiModule_ProvideRemoteServiceFactory.create(
            builder.apiModule, secureHttpClientProvider, changeableBaseUrlProvider));

    this.rGuardianServiceInChinaProvider =
        DoubleCheck.provider(ApiModule_ProvideRemoteServiceInChinaFactory.create(
            builder.apiModule, secureHttpClientProvider, changeableBaseUrlProvider));

    this.httpClientProvider =
        DoubleCheck.provider(HttpClientFactory.create(
            builder.networkModule, contextProvider, applicationInterceptorsProvider, networkInterceptorsProvider));

    // The third remote service uses the plain httpClientProvider, not the secure client.
    this.rGuardianThirdServiceProvider =
        DoubleCheck.provider(ApiModule_ProvideThirdRemoteServiceFactory.create(
            builder.apiModule, httpClientProvider, changeableBaseUrlProvider));

    this.schedulerProvider = DoubleCheck.provider(ProvideSchedulerFactory.create(builder.appModule));

    this.deviceRepositoryProvider =
        DoubleCheck.provider(DeviceRepositoryFactory.createFactory(contextProvider));

    this.localDataStoreProvider =
        DoubleCheck.provider(ProvideLocalDataStoreFactory.create(builder.appModule));

    this.devicePreferencesProvider = DoubleCheck.provider(ResourceCacheFactory.create(contextProvider));

    // The shared data repository gathers nine providers: three remote services, scheduler, account
    // repository, local store, device preferences, context and session store. Every binding that
    // uses dataRepositoryProvider is assigned after this. A first getRepository call therefore
    // also builds the secure client, the trust and SSL chain, and the services, unless they
    // already exist.
    this.dataRepositoryProvider =
        DoubleCheck.provider(DataRepositoryFactory.create(
            rGuardianServiceProvider,
            rGuardianServiceInChinaProvider,
            rGuardianThirdServiceProvider,
            schedulerProvider,
            deviceRepositoryProvider,
            localDataStoreProvider,
            devicePreferencesProvider,
            contextProvider,
            userSessionStoreProvider));

    this.loginRepositoryProvider = DoubleCheck.provider(LoginRepositoryFactory.create(dataRepositoryProvider));

    this.wechatLoginRepositoryProvider =
            DoubleCheck.provider(WechatLoginRepositoryFactory.create(dataRepositoryProvider));

    this.weChatApiProvider = DoubleCheck.provider(WeChatApiFactory.create(contextProvider));

    // MembersInjectors are not wrapped, because they hold providers rather than values. Each
    // injectMembers call reads those providers, and since they are DoubleCheck-wrapped, every
    // LoginActivity receives the same repository and session objects.
    this.loginActivityInjector =
        LoginActivityMembersInjector.create(
            authManagerProvider,
            loginRepositoryProvider,
            wechatLoginRepositoryProvider,
            userSessionStoreProvider,
            dataRepositoryProvider,
            weChatApiProvider);

    this.syncManagerProvider = DoubleCheck.provider(ProvideSyncManagerFactory.create(builder.appModule));

    this.notificationManagerProvider =
        DoubleCheck.provider(ProvideNotificationManagerFactory.create(builder.appModule));

    this.alertPlayerProvider = DoubleCheck.provider(AlertPlayerFactory.create(contextProvider));

    // AlertManager is built from six providers, including the notification manager and alert
    // player assigned just above. The beacon sync manager and several injectors below take it.
    this.alertManagerProvider = DoubleCheck.provider(NotifierFactory.create(
        contextProvider,
        notificationManagerProvider,
        dataRepositoryProvider,
        devicePreferencesProvider,
        localDataStoreProvider,
        alertPlayerProvider));

    this.distanceEstimatorProvider = DoubleCheck.provider(DistanceEstimatorFactory.create());

    this.modelProvider = DoubleCheck.provider(ModelFactory.create());

    // Ten providers go into BeaconManagerFactory, and their order must match its create signature.
    // The two DistanceEstimator providers are last, distanceEstimatorProvider before
    // modelProvider.
    this.deviceSyncManagerProvider =
        DoubleCheck.provider(BeaconManagerFactory.create(
            contextProvider,
            syncManagerProvider,
            dataRepositoryProvider,
            localDataStoreProvider,
            devicePreferencesProvider,
            alertManagerProvider,
            userSessionStoreProvider,
                alertPlayerProvider,
            distanceEstimatorProvider,
            modelProvider));

    this.vibratorProvider = DoubleCheck.provider(ProvideVibratorFactory.create(builder.appModule));

    this.wifiManagerProvider = DoubleCheck.provider(ProvideWifiManagerFactory.create(builder.appModule));

    // BeaconService receives the sync manager, data repository, vibrator, WiFi manager, local
    // store and alert manager through this injector.
    this.beaconServiceInjector =
        BeaconServiceMembersInjector.create(
            deviceSyncManagerProvider,
            dataRepositoryProvider,
            vibratorProvider,
            wifiManagerProvider,
                localDataStoreProvider,
            alertManagerProvider);

    this.settingsProvider = DoubleCheck.provider(SettingsFactory.create(contextProvider));

    this.remoteIntentServiceInjector =
        RemoteIntentServiceMembersInjector.create(
            dataRepositoryProvider, localDataStoreProvider, settingsProvider);

    this.deviceNotifierInjector =
        DeviceNotifierMembersInjector.create(notificationManagerProvider, alertPlayerProvider);

    this.fbLoginHiddenActivityInjector =
        FbLoginHiddenActivityMembersInjector.create(authManagerProvider);

    this.googleLoginHiddenActivityInjector =
            GoogleLoginHiddenActivityMembersInjector.create(
                    authManagerProvider);

    // The FirmwareUpdater provider is assigned before the device list and device function
    // injectors, which take it.
    this.firmwareUpdaterProvider =
            DoubleCheck.provider(
                    FirmwareUpdaterFactory.create(
                            contextProvider,
                            dataRepositoryProvider,
                            localDataStoreProvider));

    this.deviceListActivityInjector =
        DeviceListActivityMembersInjector.create(
            dataRepositoryProvider,
            deviceSyncManagerProvider,
                firmwareUpdaterProvider,
                userSessionStoreProvider,
                    localDataStoreProvider,
                    alertManagerProvider,
                    alertPlayerProvider);

    this.wxEntryActivityInjector =
        WXEntryActivityMembersInjector.create(weChatApiProvider);

    this.settingActivityInjector =
        SettingActivityMembersInjector.create(
            localDataStoreProvider,
                    deviceSyncManagerProvider,
            dataRepositoryProvider,
            userSessionStoreProvider);

    this.safetyZoneActivityInjector =
        SafetyZoneActivityMembersInjector.create(
                dataRepositoryProvider,
                wifiManagerProvider,
                deviceSyncManagerProvider,
                localDataStoreProvider);

    this.deviceFunctionActivityInjector =
        DeviceFunctionActivity_MembersInjector.create(
            dataRepositoryProvider,
            deviceSyncManagerProvider,
                firmwareUpdaterProvider,
                devicePreferencesProvider);

    this.deviceFunctionSliderActivityInjector =
        DeviceFunctionSliderActivityMembersInjector.create(
                dataRepositoryProvider,
                deviceSyncManagerProvider,
                localDataStoreProvider,
                firmwareUpdaterProvider);

    this.deviceFunctionSlider2ActivityInjector =
        DeviceFunctionSlider2ActivityMembersInjector.create(
                dataRepositoryProvider,
                deviceSyncManagerProvider,
                localDataStoreProvider,
                devicePreferencesProvider,
                firmwareUpdaterProvider,
                alertPlayerProvider);

    this.remindAirportModeActivityInjector =
        RemindAirportModeActivityMembersInjector.create(
                dataRepositoryProvider,
                deviceSyncManagerProvider,
                localDataStoreProvider);

    this.remindArrivalActivityInjector =
        RemindArrivalActivityMembersInjector.create(
                dataRepositoryProvider,
                deviceSyncManagerProvider,
                localDataStoreProvider);

    // The activate and payment screens get only the data repository.
    this.activateActivityInjector =
        ActivateActivity_MembersInjector.create(dataRepositoryProvider);

    this.paymentActivityInjector =
        PaymentActivityMembersInjector.create(dataRepositoryProvider);

    this.deviceFunctionSkytrekActivityInjector =
            DeviceFunctionSkytrekActivity_MembersInjector.create(
                    dataRepositoryProvider,
                    deviceSyncManagerProvider,
                    localDataStoreProvider,
                    devicePreferencesProvider,
                    firmwareUpdaterProvider,
                    alertPlayerProvider);

    // These last bindings are read only by provision methods, not by any injector above, so their
    // placement at the end does not affect the wiring order.
    this.preferencesProvider = DoubleCheck.provider(PreferenceStoreFactory.create(builder.preferenceModule));

    // Callback and Refreshable are Singleton in ViewModule, hence DoubleCheck: each component
    // keeps one NoOpCallback and one RefreshableImpl.
    this.callbackProvider = DoubleCheck.provider(CallbackProvider.create(builder.viewModule));

    // ViewModifier is unscoped, so there is no DoubleCheck here. Each getViewModifier call runs
    // ViewModule.provideViewModifier again.
    this.viewModifierProvider = ViewModifierProvider.create(builder.viewModule);

    this.refreshableProvider = DoubleCheck.provider(RefreshableProvider.create(builder.viewModule));

    this.applicationProvider = DoubleCheck.provider(ProvideApplicationFactory.create(builder.appModule));

    this.hackerNewsServiceProvider =
        DoubleCheck.provider(ApiModule_ProvideHackerNewsServiceFactory.create(builder.apiModule));

    this.networkReceiverProvider = DoubleCheck.provider(NetworkReceiverFactory.create(contextProvider));
  }

  @Override
  public void inject(LoginActivity object) {
    // Calling inject again on the same object sets its fields again. With DoubleCheck-wrapped
    // providers, it gets the same shared instances as before.
    loginActivityInjector.injectMembers(object);
  }

  @Override
  public void inject(BeaconService object) {
    beaconServiceInjector.injectMembers(object);
  }

  @Override
  public void inject(RemoteIntentService object) {
    remoteIntentServiceInjector.injectMembers(object);
  }

  @Override
  public void inject(DeviceNotifier object) {
    deviceNotifierInjector.injectMembers(object);
  }

  @Override
  public void inject(FbLoginHiddenActivity object) {
    fbLoginHiddenActivityInjector.injectMembers(object);
  }

  @Override
  public void inject(GoogleLoginHiddenActivity object) {
    googleLoginHiddenActivityInjector.injectMembers(object);
  }

  @Override
  public void inject(DeviceListActivity object) {
    deviceListActivityInjector.injectMembers(object);
  }

  @Override
  public void inject(WXEntryActivity object) {
    wxEntryActivityInjector.injectMembers(object);
  }

  @Override
  public void inject(SettingActivity object) {
    settingActivityInjector.injectMembers(object);
  }

  @Override
  public void inject(SafetyZoneActivity object) {
    safetyZoneActivityInjector.injectMembers(object);
  }

  @Override
  public void inject(DeviceFunctionActivity object) {
    deviceFunctionActivityInjector.injectMembers(object);
  }

  @Override
  public void inject(DeviceFunctionSliderActivity object) {
    deviceFunctionSliderActivityInjector.injectMembers(object);
  }

  @Override
  public void inject(DeviceFunctionSlider2Activity object) {
    deviceFunctionSlider2ActivityInjector.injectMembers(object);
  }

  @Override
  public void inject(RemindAirportModeActivity object) {
    remindAirportModeActivityInjector.injectMembers(object);
  }

  @Override
  public void inject(RemindArrivalActivity object) {
    remindArrivalActivityInjector.injectMembers(object);
  }

  @Override
  public void inject(ActivateActivity object) {
    activateActivityInjector.injectMembers(object);
  }

  @Override
  public void inject(PaymentActivity object) {
    paymentActivityInjector.injectMembers(object);
  }

  @Override
  public void inject(DeviceFunctionSkytrekActivity object) {
    deviceFunctionSkytrekActivityInjector.injectMembers(object);
  }

  @Override
  public void inject(WebMapActivity object) {
    // WebMapActivity has no injected members
    MembersInjectors.noOp().injectMembers(object);
  }

  @Override
  public PreferenceStore getPreferences() {
    // Each provision method returns its provider's get. For a DoubleCheck-wrapped provider, the
    // first call builds the value and its dependencies, and later calls return that value.
    return preferencesProvider.get();
  }

  @Override
  public Callback getCallback() {
    return callbackProvider.get();
  }

  @Override
  public ScopeMarker getSubcomponentBuilder() {
    // No provider is involved: each call returns a new, distinct ScopeMarkerImpl.
    return new ScopeMarkerImpl();
  }

  @Override
  public UserSessionStore getEncryptor() {
    return userSessionStoreProvider.get();
  }

  @Override
  public ViewModifier getViewModifier() {
    return viewModifierProvider.get();
  }

  @Override
  public Refreshable getRefreshable() {
    return refreshableProvider.get();
  }

  @Override
  public Application getApplication() {
    return applicationProvider.get();
  }

  @Override
  public DeviceRepository getRepository() {
    // Here the unqualified DeviceRepository is the imported com.elmedex.data type, the one built
    // by DataRepositoryFactory.
    return dataRepositoryProvider.get();
  }

  @Override
  public HackerNewsService getHackerNewsService() {
    return hackerNewsServiceProvider.get();
  }

  @Override
  public AppPreferences getLocalStore() {
    return localDataStoreProvider.get();
  }

  @Override
  public com.elmedex.data.account.DeviceRepository getAccountStore() {
    // Returns the account-package DeviceRepository, which is the same instance the data repository
    // was built with.
    return deviceRepositoryProvider.get();
  }

  @Override
  public NotificationManager getNotificationManager() {
    return notificationManagerProvider.get();
  }

  @Override
  public DeviceSyncManager getBeaconService() {
    return deviceSyncManagerProvider.get();
  }

  @Override
  public FirmwareUpdater getBeaconFilter() {
    return firmwareUpdaterProvider.get();
  }

  @Override
  public LoginRepository getDeviceStore() {
    return loginRepositoryProvider.get();
  }

  @Override
  public WechatLoginRepository getDeviceCache() { return wechatLoginRepositoryProvider.get(); }

  @Override
  public Settings getSettings() {
    return settingsProvider.get();
  }

  @Override
  public WeChatApi getWxApi() { return weChatApiProvider.get(); }

  @Override
  public DevicePreferences getRemoteStore() {
    return devicePreferencesProvider.get();
  }

  @Override
  public AlertManager getSessionManager() {
    return alertManagerProvider.get();
  }

  @Override
  public NetworkReceiver getTokenProvider() {
    return networkReceiverProvider.get();
  }

  @Override
  public AlertPlayer getAuthStore() { return alertPlayerProvider.get(); }

  /**
   * All module fields start null. build fills in defaults for optional ones, and the setters
   * reject null.
   */
  public static final class Builder {
    private InterceptorModule interceptorModule;

    private NetworkModule networkModule;

    private ApiModule apiModule;

    private SslModule sslModule;

    private PrefsModule prefsModule;

    private PreferenceModule preferenceModule;

    private AppModule appModule;

    private ViewModule viewModule;

    private Builder() {
    }

    /**
     * Checks run in this order, so with neither required module set the message names AppModule.
     * Example: builder().appModule(m).build() throws IllegalStateException naming
     * com.elmedex.data.remote.ApiModule.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (interceptorModule == null) {
        // Defaults are stored in the builder itself. A second build on the same Builder reuses
        // these module instances but creates a new component with separate DoubleCheck caches, so
        // its Singleton objects are distinct.
        this.interceptorModule = new InterceptorModule();
      }
      if (apiModule == null) {
        throw new IllegalStateException(ApiModule.class.getCanonicalName() + " must be set");
      }
      if (sslModule == null) {
        this.sslModule = new SslModule();
      }
      if (prefsModule == null) {
        this.prefsModule = new PrefsModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (preferenceModule == null) {
        this.preferenceModule = new PreferenceModule();
      }
      if (viewModule == null) {
        this.viewModule = new ViewModule();
      }
      // Every build call creates a new component, and so a new set of scoped instances.
      return new DaggerAppComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null. To get a default module,
     * leave the setter uncalled rather than passing null. A second call replaces the earlier
     * module.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder sslModule(SslModule sslModule) {
      this.sslModule = Preconditions.checkNotNull(sslModule);
      return this;
    }

    public Builder interceptorModule(InterceptorModule interceptorModule) {
      this.interceptorModule = Preconditions.checkNotNull(interceptorModule);
      return this;
    }

    public Builder apiModule(com.elmedex.data.remote.ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder preferenceModule(PreferenceModule preferenceModule) {
      this.preferenceModule = Preconditions.checkNotNull(preferenceModule);
      return this;
    }

    public Builder viewModule(ViewModule viewModule) {
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    public Builder prefsModule(PrefsModule prefsModule) {
      this.prefsModule = Preconditions.checkNotNull(prefsModule);
      return this;
    }
  }

  /**
   * An inner, non-static class, so each instance holds a reference to the component that created
   * it.
   */
  private final class ScopeMarkerImpl implements ScopeMarker {
  }
}
