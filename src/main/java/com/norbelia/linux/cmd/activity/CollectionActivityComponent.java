package com.norbelia.linux.cmd.activity;

/**
 * Hilt's CollectionActivity_GeneratedInjector: the activity component (DaggerMyAppComponent.ActivityCImpl) implements it.
 */
public interface CollectionActivityComponent {
  void injectCollectionActivity(CollectionActivity activity);
}
