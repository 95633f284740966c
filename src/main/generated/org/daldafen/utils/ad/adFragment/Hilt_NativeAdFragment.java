/*
 * Gives the native ad fragment a fragment-scoped dependency component and injects the
 * NativeAdFragment subclass once, when it attaches. A FragmentComponentManager is created lazily
 * behind a lock and supplies the component. The host context and the layout inflater are wrapped
 * with that manager, so lookups made through them reach the component. Each onAttach overload
 * builds the context wrapper before calling inject, and a flag limits inject to one run.
 */
package org.daldafen.utils.ad.adFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_NativeAdFragment extends AdFragment implements GeneratedComponentManagerHolder {
  /**
   * Cached context wrapper. It is null until the first attach or getContext call that finds a host
   * context, and is reused from then on.
   */
  private ContextWrapper componentContext;

  /**
   * Volatile so the double-checked locking in componentManager() publishes a fully built manager
   * to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public Context getContext() {
    // Only returns null while neither a host context nor an earlier wrapper exists. After that,
    // the cached wrapper is returned even if super.getContext() becomes null.
    if (super.getContext() == null && componentContext == null) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Rechecked inside the lock so that two threads which both saw null do not each create a
        // manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Override point: the returned manager is cached by componentManager() and supplies every later
   * generatedComponent() call.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // If a wrapper already exists, it must resolve to the activity now being attached; otherwise
    // checkState throws rather than keep a context bound to a previous activity.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wrapping the inflater makes the views it inflates see a context that carries this fragment's
    // component manager.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is kept as the delegate, so the factory returned here falls back on
    // it.
    return DefaultViewModelFactories.getFragmentFactory(
        this, /* delegateFactory= */ super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // Marked before injecting, so an injection that throws is not repeated by a later onAttach.
      injected = true;
      ((NativeAdFragment_GeneratedInjector) generatedComponent()).injectNativeAdFragment(UnsafeCasts.<NativeAdFragment>unsafeCast(this));
    }
  }
}
