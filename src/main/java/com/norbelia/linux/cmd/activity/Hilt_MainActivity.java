/*
 * Base for MainActivity that injects it once, from a context-available listener registered in the
 * constructor.
 */
package com.norbelia.linux.cmd.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.norbelia.total.activity.base.AGComposeMainActivity;

import internal.GeneratedComponentManager;
import internal.UnsafeCasts;

public abstract class Hilt_MainActivity extends AGComposeMainActivity {
  private boolean injected = false;

  Hilt_MainActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      // The flag is set first. The next line casts this to GeneratedComponentManager, which this
      // class does not implement, so the runtime object must implement it through
      // AGComposeMainActivity or a subclass, or a ClassCastException follows.
      injected = true;
      ((MainActivityComponent) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMainActivity(UnsafeCasts.<MainActivity>unsafeCast(this));
    }
  }
}
