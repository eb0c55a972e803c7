/*
 * Sets the one AuthManager dependency of a GoogleLoginHiddenActivity as a dagger MembersInjector;
 * injectAuthManager does the same write as a static call.
 */
package com.elmedex.view.activity;

import com.elmedex.auth.AuthManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class GoogleLoginHiddenActivityMembersInjector
    implements MembersInjector<GoogleLoginHiddenActivity> {
  private final Provider<AuthManager> authManagerProvider;

  public GoogleLoginHiddenActivityMembersInjector(Provider<AuthManager> authManagerProvider) {
    // Active only with assertions enabled. A null provider otherwise fails at its get() during
    // injection.
    assert authManagerProvider != null;
    this.authManagerProvider = authManagerProvider;
  }

  public static MembersInjector<GoogleLoginHiddenActivity> create(
      Provider<AuthManager> authManagerProvider) {
    return new GoogleLoginHiddenActivityMembersInjector(authManagerProvider);
  }

  @Override
  public void injectMembers(GoogleLoginHiddenActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The AuthManager goes into the field userRepository, the same field the static helper writes.
    instance.userRepository = authManagerProvider.get();
  }

  public static void injectAuthManager(
      GoogleLoginHiddenActivity instance, Provider<AuthManager> authManagerProvider) {
    instance.userRepository = authManagerProvider.get();
  }
}
