package com.norbelia.total.activity;

/**
 * Hilt's AGLiveIndexComposeActivity_GeneratedInjector: the activity component (DaggerMyAppComponent.ActivityCImpl) implements it.
 */
public interface AGLiveIndexComposeActivityComponent {
  void injectAGLiveIndexComposeActivity(AGLiveIndexComposeActivity activity);
}
