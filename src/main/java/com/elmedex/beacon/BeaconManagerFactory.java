/*
 * Builds DeviceSyncManager instances for Dagger from ten providers, one per constructor argument.
 * A factory is made through create or the public constructor and only holds the providers. On each
 * get or provide call it pulls one value from every provider and passes them in a fixed order to
 * the DeviceSyncManager constructor. newInstance takes the ten values directly and skips the
 * providers. The two DistanceEstimator providers share a type, so only their position decides
 * which argument each one fills.
 */
package com.elmedex.beacon;

import android.content.Context;

import com.elmedex.alert.AlertManager;
import com.elmedex.alert.AlertPlayer;
import com.elmedex.auth.UserSessionStore;
import com.elmedex.data.DeviceRepository;
import com.elmedex.data.account.AppPreferences;
import com.elmedex.data.account.DevicePreferences;
import com.g.a.af;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BeaconManagerFactory implements Factory<DeviceSyncManager> {
  private final Provider<Context> contextProvider;

  private final Provider<af> clientProvider;

  private final Provider<DeviceRepository> repositoryProvider;

  private final Provider<AppPreferences> settingsProvider;

  private final Provider<DevicePreferences> dataProvider;

  private final Provider<AlertManager> notifierProvider;

  private final Provider<UserSessionStore> trackerProvider;

  private final Provider<AlertPlayer> helperProvider;

  /**
   * Supplies the ninth constructor argument and its twin below supplies the tenth. Swapping them
   * would still compile, since both are Provider<DistanceEstimator>.
   */
  private final Provider<DistanceEstimator> locationProvider;

  private final Provider<DistanceEstimator> distanceEstimatorProvider;

  public BeaconManagerFactory(
      Provider<Context> contextProvider,
      Provider<af> clientProvider,
      Provider<DeviceRepository> repositoryProvider,
      Provider<AppPreferences> settingsProvider,
      Provider<DevicePreferences> dataProvider,
      Provider<AlertManager> notifierProvider,
      Provider<UserSessionStore> trackerProvider,
      Provider<AlertPlayer> helperProvider,
      Provider<DistanceEstimator> locationProvider,
      Provider<DistanceEstimator> distanceEstimatorProvider) {
    // Each assert runs only when Java assertions are enabled. With them off, a null provider is
    // stored and the failure shows up at the first provide call as a NullPointerException.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert notifierProvider != null;
    this.notifierProvider = notifierProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
    assert locationProvider != null;
    this.locationProvider = locationProvider;
    assert distanceEstimatorProvider != null;
    this.distanceEstimatorProvider = distanceEstimatorProvider;
  }

  @Override
  public DeviceSyncManager get() {
    // Delegates to provide, so each get returns a newly constructed DeviceSyncManager rather than
    // a cached one.
    return provide();
  }
  
  public DeviceSyncManager provide() {    
    // Java evaluates arguments left to right, so the provider values are fetched in
    // constructor-argument order.
    return new DeviceSyncManager(
        contextProvider.get(),
        clientProvider.get(),
        repositoryProvider.get(),
        settingsProvider.get(),
        dataProvider.get(),
        notifierProvider.get(),
        trackerProvider.get(),
        helperProvider.get(),
        locationProvider.get(),
        distanceEstimatorProvider.get());
  }
  
  public static Factory<DeviceSyncManager> create(
      Provider<Context> contextProvider,
      Provider<af> clientProvider,
      Provider<DeviceRepository> repositoryProvider,
      Provider<AppPreferences> settingsProvider,
      Provider<DevicePreferences> dataProvider,
      Provider<AlertManager> notifierProvider,
      Provider<UserSessionStore> trackerProvider,
      Provider<AlertPlayer> helperProvider,
      Provider<DistanceEstimator> locationProvider,
      Provider<DistanceEstimator> distanceEstimatorProvider) {    
    // Same as calling the constructor; the argument order must match it exactly.
    return new BeaconManagerFactory(
        contextProvider,
        clientProvider,
        repositoryProvider,
        settingsProvider,
        dataProvider,
        notifierProvider,
        trackerProvider,
        helperProvider,
        locationProvider,
        distanceEstimatorProvider);
  }

  public static DeviceSyncManager newInstance(
      Context context,
      af client,
      DeviceRepository repository,
      AppPreferences settings,
      DevicePreferences data,
      AlertManager notifier,
      UserSessionStore tracker,
      AlertPlayer helper,
      DistanceEstimator location,
      DistanceEstimator distanceEstimator) {    
    // Builds the manager from ready values without going through any provider, using the same
    // argument order as provide.
    return new DeviceSyncManager(
        context,
        client,
        repository,
        settings,
        data,
        notifier,
        tracker,
        helper,
        location,
        distanceEstimator);
  }
}
