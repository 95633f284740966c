/*
 * Base class for LearningStyleFragment that injects its fields when the fragment attaches. It also
 * routes the fragment's Context and layout inflation through wrappers tied to the fragment
 * component. Both onAttach overloads build the wrapped context and then call injectIfNecessary,
 * which reaches LearningStyleFragment_GeneratedInjector through the lazily created
 * FragmentComponentManager. The injected flag limits injection to once per instance. The Activity
 * overload rejects a later attach to a different activity.
 */
package org.daldafen.ui.main;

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

import org.daldafen.ui.common.BaseFragment;

public abstract class Hilt_LearningStyleFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Wrapper around the host context. It is created on the first attach and then kept, and
   * getContext returns it instead of the raw context.
   */
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null only before the first attach; once the wrapper exists, it is returned even if
    // the superclass context is gone.
    if (super.getContext() == null && componentContext == null) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectIfNecessary() {
    if (!injected) {
      // Set before injecting, so repeated onAttach calls skip the injector.
      injected = true;
      ((LearningStyleFragment_GeneratedInjector) generatedComponent()).injectLearningStyleFragment(UnsafeCasts.<LearningStyleFragment>unsafeCast(this));
    }
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // A wrapper kept from an earlier attach must belong to this same activity, because the wrapper
    // and the cached component manager are never rebuilt; otherwise checkState throws.
    Preconditions.checkState(
        wrappedActivity == null
        || FragmentComponentManager.findActivity(wrappedActivity)
        == activity, "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    initializeComponentContext();
    injectIfNecessary();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    injectIfNecessary();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater's context the same way, so views inflated for this fragment get the
    // component-aware context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
