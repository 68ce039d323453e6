/*
 * Base for CollectionActivity that connects it to a Hilt activity component. The constructor
 * registers a context listener that injects the activity once. The component manager is created on
 * first use and shared by injection, generatedComponent and the saved-state holder setup in
 * onCreate. onDestroy clears the holder that onCreate obtained.
 */
package com.norbelia.linux.cmd.activity;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.norbelia.total.activity.base.AGBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CollectionActivity extends AGBaseActivity
    implements GeneratedComponentManager {
  /**
   * The field is volatile so that a thread which sees a non-null reference also sees a fully built
   * manager; the double-checked lock depends on this.
   */
  private volatile ActivityComponentManager cachedComponentManager;

  private final Object componentLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  private boolean injected = false;

  Hilt_CollectionActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // The listener runs once the activity has a context, so the component is reached before any
    // subclass onCreate code that follows its super call.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // super.onCreate comes first, so the context listener has already injected before the holder
    // is fetched.
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  private void initSavedStateHandleHolder() {
    Application application = getApplication();
    // The holder is set only when the application is a GeneratedComponentManager. Otherwise it
    // stays null, and onDestroy checks for that.
    if (application instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // An invalid holder is refilled with this activity's default ViewModel creation extras.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass's default factory with Hilt's activity factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  // Lazily creates the component manager with double-checked locking.
  public final ActivityComponentManager componentManager() {
    if (cachedComponentManager == null) {
      synchronized (componentLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the call, so a repeated context callback does not inject again.
      injected = true;
      ((CollectionActivityComponent) generatedComponent()).injectCollectionActivity(UnsafeCasts.<CollectionActivity>unsafeCast(this));
    }
  }
}
