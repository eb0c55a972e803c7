/*
 * Not a library class: the factory type of ModelFactory, DistanceEstimatorFactory and
 * FirmwareUpdaterFactory. DaggerAppComponent hands them to DoubleCheck.provider, so it is a
 * Dagger 2.8 dagger.internal.Factory (a javax.inject.Provider).
 */
package di.internal;

import dagger.internal.Factory;

public interface TypedFactory<T> extends Factory<T> {
}
