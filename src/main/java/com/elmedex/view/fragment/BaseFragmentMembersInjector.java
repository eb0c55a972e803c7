/*
 * Sets the main-thread Handler field of a BaseFragment from a Provider, either through an instance
 * made by create or through the static injectHandlerFrom.
 */
package com.elmedex.view.fragment;

import android.os.Handler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragmentMembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<Handler> handlerProvider;

  public BaseFragmentMembersInjector(Provider<Handler> handlerProvider) {
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
  }

  public static MembersInjector<BaseFragment> create(Provider<Handler> handlerProvider) {
    return new BaseFragmentMembersInjector(handlerProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // injectMembers rejects a null target up front; each call asks the provider again and stores
    // whatever it returns at that moment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mainThreadHandler = handlerProvider.get();
  }

  public static void injectHandlerFrom(BaseFragment instance, Provider<Handler> handlerProvider) {
    instance.mainThreadHandler = handlerProvider.get();
  }
}
