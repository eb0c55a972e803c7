/*
 * Gives each fragment a dependency-injection component whose factory survives configuration
 * changes. onCreate takes a fragment id from the saved state, or from a shared counter when there
 * is none. It then looks up a subcomponent factory for that id in a static cache, building and
 * caching one if none is there, and creates this instance's own subcomponent from it.
 * onSaveInstanceState stores the id so that the recreated fragment finds the same factory, and
 * onDestroy drops the entry unless the activity is only changing configuration. runWhenReady runs
 * work at once on the main thread when the fragment is attached, and otherwise defers it through a
 * main-thread handler.
 */
package com.elmedex.view.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.util.LongSparseArray;

import com.elmedex.AntilossApplication;
import com.elmedex.di.component.DaggerAppComponent2;
import com.elmedex.di.component.FragmentComponent;
import com.elmedex.di.component.SubcomponentBuilderFactory;
import com.elmedex.di.module.FragmentModule;

import java.util.concurrent.atomic.AtomicLong;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

public abstract class BaseFragment extends Fragment {

  private static final String FRAGMENT_ID_KEY = "KEY_FRAGMENT_ID";

  /**
   * Static, so entries outlive the fragment instances that created them; each entry is keyed by
   * fragment id and removed only in onDestroy.
   */
  private static final LongSparseArray<SubcomponentBuilderFactory> componentCache = new LongSparseArray<>();

  /**
   * getAndIncrement hands out distinct ids within the process, for example 0 to the first new
   * fragment and 1 to the next.
   */
  private static final AtomicLong nextFragmentId = new AtomicLong(0);

  private FragmentComponent component;
  private long fragmentId;
  @Inject
  @Named("main_thread_handler")
  Handler mainThreadHandler;

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // A restored fragment reuses its saved id, so the cache lookup below finds the factory built
    // before the configuration change instead of building a new one.
    fragmentId = savedInstanceState != null
        ? savedInstanceState.getLong(FRAGMENT_ID_KEY)
        : nextFragmentId.getAndIncrement();

    final SubcomponentBuilderFactory componentBuilderFactory;
    if (componentCache.get(fragmentId) == null) {
      Timber.i("Creating new ConfigPersistentComponent id=%d", fragmentId);
      componentBuilderFactory = DaggerAppComponent2.builder()
          .appComponent(AntilossApplication.from(getActivity()).getComponent())
          .build();
      componentCache.put(fragmentId, componentBuilderFactory);
    } else {
      Timber.i("Reusing ConfigPersistentComponent id=%d", fragmentId);
      componentBuilderFactory = componentCache.get(fragmentId);
    }

    // A new subcomponent is made on every onCreate and bound to this instance through
    // FragmentModule, while the factory it comes from is shared across recreations with the same
    // id.
    component = componentBuilderFactory
        .newSubcomponent(new FragmentModule(this));
  }

  @Override
  public void onSaveInstanceState(final Bundle outState) {
    super.onSaveInstanceState(outState);
    // The restore branch in onCreate depends on this; without it a recreated fragment would get a
    // fresh id and its old cache entry would never be reused.
    outState.putLong(FRAGMENT_ID_KEY, fragmentId);
  }

  @Override
  public void onDestroy() {
    // During a configuration change the entry is kept for the next instance; otherwise it is
    // removed so the static cache does not keep a factory for every finished fragment.
    if (!getActivity().isChangingConfigurations()) {
      Timber.i("Clearing ConfigPersistentComponent id=%d", fragmentId);
      componentCache.remove(fragmentId);
    }

    // After destruction the fragment is handed to the application component's refWatcher to be
    // watched.
    AntilossApplication.from(getContext())
            .getComponent()
            .refWatcher()
            .watch(this);
    super.onDestroy();
  }

  protected void runWhenReady(Runnable runnable) {
    // Work runs inline only when the caller is already on the main looper and the fragment is
    // attached; in every other case it is posted.
    if (Looper.myLooper() == Looper.getMainLooper() && isFragmentAttached()) {
      runnable.run();
    } else {
      // Attachment is checked again when the posted task runs, because the fragment may have been
      // removed in between; if it is no longer attached, the runnable is dropped.
      mainThreadHandler.post(() -> runIfAttached(runnable));
    }
  }

  private void runIfAttached(Runnable runnable) {
    if (isFragmentAttached()) {
      runnable.run();
    }
  }

  private boolean isFragmentAttached() {
    // Every condition must hold, so a fragment whose view has not been created yet, or is already
    // gone, counts as not attached.
    return getActivity() != null && isAdded() && !isDetached() && getView() != null && !isRemoving();
  }

  /**
   * Returns the fragment's injection component.
   */
  public FragmentComponent getComponent() {
    return component;
  }
}
