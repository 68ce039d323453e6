package com.norbelia.total.activity;

/**
 * Hilt's AGMoreFunctionActivity_GeneratedInjector: the activity component (DaggerMyAppComponent.ActivityCImpl) implements it.
 */
public interface AGMoreFunctionActivityComponent {
  void injectAGMoreFunctionActivity(AGMoreFunctionActivity activity);
}
