/*
 * Base for MyApp that owns the Hilt application component. The manager calls the supplier to build
 * a DaggerMyAppComponent bound to this application, and generatedComponent hands that component
 * out.
 */
package com.norbelia.linux.cmd;

import androidx.multidex.MultiDexApplication;

import injection.MyAppInjector;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects MyApp once, from onCreate. componentManager builds the application component from the
 * supplier below.
 */
public abstract class Hilt_MyApp extends MultiDexApplication
    implements GeneratedComponentManager {
  private final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
  @Override
  public Object get() {
    // ApplicationContextModule wraps this application, so the component can bind it as the app
    // context.
    return DaggerMyAppComponent.builder()
      .applicationContextModule(new ApplicationContextModule(Hilt_MyApp.this))
      .build();
  }
});
  private boolean injected = false;

  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a nested call made during injection returns without
      // injecting twice.
      injected = true;
      ((MyAppInjector) generatedComponent()).injectMyApp(UnsafeCasts.<MyApp>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so fields are filled before MultiDexApplication's own
    // setup and before any subclass code that runs after its super call.
    inject();
    super.onCreate();
  }
}
