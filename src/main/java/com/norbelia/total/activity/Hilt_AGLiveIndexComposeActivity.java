// Written by hand in the shape Hilt generates for @AndroidEntryPoint AGLiveIndexComposeActivity (no annotation processor runs here).
package com.norbelia.total.activity;

import android.app.Application;
import android.os.Bundle;
import androidx.lifecycle.ViewModelProvider;
import com.norbelia.total.activity.base.AGBaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class for AGLiveIndexComposeActivity. It injects the activity from its activity component
 * and acts as its own component manager through generatedComponent().
 */
public abstract class Hilt_AGLiveIndexComposeActivity extends AGBaseActivity implements GeneratedComponentManager<Object> {
  /**
   * Built on first use by componentManager(). It is volatile so that a thread passing the unlocked
   * null check sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set in onCreate only when the application is itself a component manager. Otherwise it stays
   * null, which is why onDestroy checks it.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Makes inject() run once, even if the context-available listener fires again.
   */
  private boolean injected = false;

  Hilt_AGLiveIndexComposeActivity() {
    super();
    // ComponentActivity dispatches context availability inside its onCreate, so fields are
    // injected before any subclass onCreate body runs.
    addOnContextAvailableListener(context -> inject());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Application application = getApplication();
    if (application instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // A holder still marked invalid has no creation extras. It takes the activity's default
      // extras so that view models needing a SavedStateHandle can be built.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt view models come from the activity's component. All other view models fall back to the
    // superclass factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      // Ends the holder's use with the activity. It pairs with its setup in onCreate.
      savedStateHandleHolder.clear();
    }
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking. The first check skips the lock once the manager exists, and the
    // second check stops two threads from each building one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void inject() {
    // The flag is set before injecting, so a re-entrant call does nothing.
    if (!injected) {
      injected = true;
      ((AGLiveIndexComposeActivityComponent) generatedComponent()).injectAGLiveIndexComposeActivity(UnsafeCasts.<AGLiveIndexComposeActivity>unsafeCast(this));
    }
  }
}
