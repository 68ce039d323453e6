package com.norbelia.linux.cmd.activity;

/**
 * Hilt's MainActivity_GeneratedInjector: the activity component (DaggerMyAppComponent.ActivityCImpl) implements it.
 */
public interface MainActivityComponent {
  void injectMainActivity(MainActivity activity);
}
