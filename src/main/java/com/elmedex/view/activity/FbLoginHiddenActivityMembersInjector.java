/*
 * Sets the single AuthManager dependency of an FbLoginHiddenActivity as a dagger MembersInjector;
 * injectAuthManager is a static shortcut for the same assignment.
 */
package com.elmedex.view.activity;

import com.elmedex.auth.AuthManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class FbLoginHiddenActivityMembersInjector
    implements MembersInjector<FbLoginHiddenActivity> {
  private final Provider<AuthManager> authManagerProvider;

  public FbLoginHiddenActivityMembersInjector(Provider<AuthManager> authManagerProvider) {
    // Enforced only when assertions are enabled. Otherwise a null provider fails at get() in
    // injectMembers.
    assert authManagerProvider != null;
    this.authManagerProvider = authManagerProvider;
  }

  public static MembersInjector<FbLoginHiddenActivity> create(
      Provider<AuthManager> authManagerProvider) {
    return new FbLoginHiddenActivityMembersInjector(authManagerProvider);
  }

  @Override
  public void injectMembers(FbLoginHiddenActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The AuthManager is stored in the field named userRepository.
    instance.userRepository = authManagerProvider.get();
  }

  public static void injectAuthManager(
      FbLoginHiddenActivity instance, Provider<AuthManager> authManagerProvider) {
    instance.userRepository = authManagerProvider.get();
  }
}
