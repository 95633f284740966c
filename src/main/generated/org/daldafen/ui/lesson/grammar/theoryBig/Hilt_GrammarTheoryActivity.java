/*
 * Base class for GrammarTheoryActivity that requests field injection once the activity's context
 * becomes available. The constructor registers a context listener that calls injectIfNecessary.
 * That method gets the activity component from the lazily built ActivityComponentManager and
 * passes the activity to GrammarTheoryActivity_GeneratedInjector. The injected flag stops later
 * context callbacks from injecting a second time.
 */
package org.daldafen.ui.lesson.grammar.theoryBig;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import org.daldafen.ui.common.BaseActivity;

public abstract class Hilt_GrammarTheoryActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Read outside the lock in componentManager(), so volatile makes the instance set inside the
   * synchronized block visible to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_GrammarTheoryActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener(){
      @Override
      public void onContextAvailable(Context context) {
        injectIfNecessary();
      }
    });
  }

  @Override
  public final ActivityComponentManager componentManager() {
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
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectIfNecessary() {
    if (!injected) {
      // The flag is set before the call, so a second context callback, or a reentrant call during
      // injection, skips injection.
      injected = true;
      ((GrammarTheoryActivity_GeneratedInjector) generatedComponent()).injectGrammarTheoryActivity(UnsafeCasts.<GrammarTheoryActivity>unsafeCast(this));
    }
  }
}
