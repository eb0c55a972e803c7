/*
 * Fills the six dependency fields of a LoginActivity as a dagger MembersInjector. The providers
 * are captured at construction or through create. injectMembers asks each provider for one value
 * and assigns it to the activity, in field order. Each static inject helper repeats one of those
 * assignments with a caller-given provider, keeping the same provider-to-field pairing as
 * injectMembers.
 */
package com.elmedex.view.activity;

import com.elmedex.auth.AuthManager;
import com.elmedex.auth.LoginRepository;
import com.elmedex.auth.UserSessionStore;
import com.elmedex.auth.WechatLoginRepository;
import com.elmedex.data.DeviceRepository;
import com.elmedex.wxapi.WeChatApi;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoginActivityMembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<AuthManager> authManagerProvider;

  private final Provider<LoginRepository> accountManagerProvider;

  private final Provider<WechatLoginRepository> tokenStoreProvider;

  private final Provider<UserSessionStore> locationServiceProvider;

  private final Provider<DeviceRepository> dataManagerProvider;

  private final Provider<WeChatApi> wxApiHandlerProvider;

  public LoginActivityMembersInjector(
      Provider<AuthManager> authManagerProvider,
      Provider<LoginRepository> accountManagerProvider,
      Provider<WechatLoginRepository> tokenStoreProvider,
      Provider<UserSessionStore> locationServiceProvider,
      Provider<DeviceRepository> dataManagerProvider,
      Provider<WeChatApi> wxApiHandlerProvider) {
    // With assertions disabled these checks do nothing, and a null provider fails later with a
    // NullPointerException at its get().
    assert authManagerProvider != null;
    this.authManagerProvider = authManagerProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert tokenStoreProvider != null;
    this.tokenStoreProvider = tokenStoreProvider;
    assert locationServiceProvider != null;
    this.locationServiceProvider = locationServiceProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert wxApiHandlerProvider != null;
    this.wxApiHandlerProvider = wxApiHandlerProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<AuthManager> authManagerProvider,
      Provider<LoginRepository> accountManagerProvider,
      Provider<WechatLoginRepository> tokenStoreProvider,
      Provider<UserSessionStore> locationServiceProvider,
      Provider<DeviceRepository> dataManagerProvider,
      Provider<WeChatApi> wxApiHandlerProvider) {
    return new LoginActivityMembersInjector(
        authManagerProvider,
        accountManagerProvider,
        tokenStoreProvider,
        locationServiceProvider,
        dataManagerProvider,
        wxApiHandlerProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Rejects a null activity before any provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Field names follow the activity, not the provider: the AuthManager goes to facebookLogin,
    // the LoginRepository to emailLogin and the WechatLoginRepository to wechatLogin.
    instance.facebookLogin = authManagerProvider.get();
    instance.emailLogin = accountManagerProvider.get();
    instance.wechatLogin = tokenStoreProvider.get();
    // The UserSessionStore lands in accountManager and the DeviceRepository in authRepository.
    instance.accountManager = locationServiceProvider.get();
    instance.authRepository = dataManagerProvider.get();
    // If any get() above throws, this WeChatApi is never fetched and wechatApi keeps its old
    // value.
    instance.wechatApi = wxApiHandlerProvider.get();
  }

  /**
   * There is no null check on instance: get() runs first, then the write throws
   * NullPointerException on a null activity.
   */
  public static void injectAuthManager(
      LoginActivity instance, Provider<AuthManager> authManagerProvider) {
    instance.facebookLogin = authManagerProvider.get();
  }

  public static void injectAccountManager(
      LoginActivity instance, Provider<LoginRepository> accountManagerProvider) {
    instance.emailLogin = accountManagerProvider.get();
  }

  public static void injectTokenStore(
      LoginActivity instance, Provider<WechatLoginRepository> tokenStoreProvider) {
    instance.wechatLogin = tokenStoreProvider.get();
  }

  /**
   * Writes the UserSessionStore to accountManager, the same field injectMembers uses for it.
   */
  public static void injectLocationService(
      LoginActivity instance, Provider<UserSessionStore> locationServiceProvider) {
    instance.accountManager = locationServiceProvider.get();
  }

  /**
   * Writes the DeviceRepository to authRepository.
   */
  public static void injectDataManager(
      LoginActivity instance, Provider<DeviceRepository> dataManagerProvider) {
    instance.authRepository = dataManagerProvider.get();
  }

  public static void injectWxApiHandler(
      LoginActivity instance, Provider<WeChatApi> wxApiHandlerProvider) {
    instance.wechatApi = wxApiHandlerProvider.get();
  }
}
