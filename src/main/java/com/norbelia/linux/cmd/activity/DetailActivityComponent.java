package com.norbelia.linux.cmd.activity;

/**
 * Hilt's DetailActivity_GeneratedInjector: the activity component (DaggerMyAppComponent.ActivityCImpl) implements it.
 */
public interface DetailActivityComponent {
  void injectDetailActivity(DetailActivity activity);
}
