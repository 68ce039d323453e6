/*
 * Builds the app's dependency graph for hilt-android and hands out each level of it.
 * `Builder.build` needs an `ApplicationContextModule` and returns the singleton component, which
 * creates all its providers once in its constructor. Each lower component comes from a builder
 * that checks its required inputs and then keeps only the singleton component, so every view model
 * and API object is drawn from the singleton's providers. `hiltViewModelMap` is the one list of
 * view models: the activity component passes its keys to Hilt's factory, and the view-model
 * component returns the map itself. The chain runs `retainedComponentBuilder`, then
 * `activityComponentBuilder`, then the view-model builder handed to the factory.
 */
package com.norbelia.linux.cmd;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.norbelia.linux.cmd.activity.DetailActivity;
import com.norbelia.linux.cmd.activity.DetailActivityComponent;
import com.norbelia.linux.cmd.activity.CollectionActivity;
import com.norbelia.linux.cmd.activity.CollectionActivityComponent;
import com.norbelia.linux.cmd.activity.MainActivity;
import com.norbelia.linux.cmd.activity.MainActivityComponent;
import com.norbelia.linux.cmd.viewmodel.CollectionViewModel;
import com.norbelia.linux.cmd.viewmodel.DetailViewModel;
import com.norbelia.linux.cmd.viewmodel.IndexViewModel;
import com.norbelia.linux.cmd.viewmodel.MainViewModel;
import com.norbelia.total.activity.AGLiveIndexComposeActivity;
import com.norbelia.total.activity.AGLiveIndexComposeActivityComponent;
import com.norbelia.total.activity.AGMoreFunctionActivity;
import com.norbelia.total.activity.AGMoreFunctionActivityComponent;
import com.norbelia.total.di.NetModule;
import com.norbelia.total.di.NetModule_ProvideAGApiFactory;
import com.norbelia.total.di.NetModule_ProvideAGBottomApiFactory;
import com.norbelia.total.di.NetModule_ProvideAGContactApiFactory;
import com.norbelia.total.di.NetModule_ProvideAGDebugApiFactory;
import com.norbelia.total.di.NetModule_ProvideAGExpressApiFactory;
import com.norbelia.total.di.NetModule_ProvideAGGoodsApiFactory;
import com.norbelia.total.di.NetModule_ProvideAGIntegralApiFactory;
import com.norbelia.total.di.NetModule_ProvideAGLogApiFactory;
import com.norbelia.total.di.NetModule_ProvideAGReceiptApiFactory;
import com.norbelia.total.di.NetModule_ProvideAGVipApiFactory;
import com.norbelia.total.di.NetModule_ProvideAGWeatherApiFactory;
import com.norbelia.total.di.NetModule_ProvideAGWithdrawApiFactory;
import com.norbelia.total.interfacee.net.AGApi;
import com.norbelia.total.interfacee.net.AGBottomApi;
import com.norbelia.total.interfacee.net.AGContactApi;
import com.norbelia.total.interfacee.net.AGDebugApi;
import com.norbelia.total.interfacee.net.AGExpressApi;
import com.norbelia.total.interfacee.net.AGGoodsApi;
import com.norbelia.total.interfacee.net.AGIntegralApi;
import com.norbelia.total.interfacee.net.AGLogApi;
import com.norbelia.total.interfacee.net.AGReceiptApi;
import com.norbelia.total.interfacee.net.AGVipApi;
import com.norbelia.total.interfacee.net.AGWeatherApi;
import com.norbelia.total.interfacee.net.AGWithdrawApi;
import com.norbelia.total.repository.AGWeatherRepository;
import com.norbelia.total.viewmodel.AGLiveIndexViewModel;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import injection.MyAppInjector;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import repository.NetDataRepository;
import retrofit2.Retrofit;
import unnamed.LinuxApi;

/**
 * The Hilt component tree of MyApp, written by hand in the shape Dagger generates (no annotation processor runs
 * here): singleton -> activity-retained -> activity -> view-model components, reached by hilt-android's runtime
 * through its entry points. The singleton part keeps one OkHttp client, Retrofit, LinuxApi and NetDataRepository.
 */
public final class DaggerMyAppComponent {
  /**
   * No instances are made: the graph is reached only through `builder()` and the static map
   * function.
   */
  private DaggerMyAppComponent() {
  }

  /**
   * Each call gives a fresh `Builder`, and its `build()` fails unless `applicationContextModule`
   * was set on that same builder first.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Hilt's HiltViewModelMap: each @HiltViewModel class and how it is made. A later screen's view model joins
   * with one line here; the activity component takes the keys from this map as well.
   */
  static Map<Class<?>, javax.inject.Provider<ViewModel>> hiltViewModelMap(SingletonCImpl singletonCImpl) {
    // The map is rebuilt on every call, but it stores only lambdas, so building it creates no view
    // model. `LinkedHashMap` keeps the keys in the order of the `put` calls below.
    Map<Class<?>, javax.inject.Provider<ViewModel>> map = new LinkedHashMap<>();
    // Each `get()` makes a new `MainViewModel`, while the `DoubleCheck`-wrapped repository
    // provider gives every one of them the same `NetDataRepository` instance.
    map.put(MainViewModel.class, () -> new MainViewModel(singletonCImpl.netDataRepositoryProvider.get(), singletonCImpl.application()));
    map.put(CollectionViewModel.class, () -> new CollectionViewModel(singletonCImpl.netDataRepositoryProvider.get(), singletonCImpl.application()));
    map.put(IndexViewModel.class, () -> new IndexViewModel(singletonCImpl.netDataRepositoryProvider.get()));
    map.put(DetailViewModel.class, () -> new DetailViewModel(singletonCImpl.netDataRepositoryProvider.get(), singletonCImpl.application()));
    // Each creation wraps a new `AGWeatherRepository` around the weather API. That provider is not
    // wrapped in `DoubleCheck` here, so whether the API object is reused rests on its factory.
    map.put(AGLiveIndexViewModel.class, () -> new AGLiveIndexViewModel(new AGWeatherRepository(singletonCImpl.provideAGWeatherApiProvider.get())));
    return map;
  }

  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // `Preconditions.checkNotNull` throws `NullPointerException` at once for a null module,
      // instead of failing later inside the graph.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public MyAppInjector build() {
      // Throws `IllegalStateException` when `applicationContextModule(...)` was never called, so a
      // singleton without an `Application` cannot be built.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Root component: it owns the app-wide providers and creates the activity-retained builder.
   * Hilt's runtime reaches it both as `MyAppInjector` and as the retained-builder entry point.
   */
  static final class SingletonCImpl implements MyAppInjector, GeneratedComponent,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
    private final ApplicationContextModule applicationContextModule;

    /**
     * The first four providers are wrapped in `DoubleCheck`: the first `get()` builds the value
     * and every later `get()` returns that same instance for the life of this component.
     */
    final Provider<OkHttpClient> provideOkHttpClientProvider;

    final Provider<Retrofit> provideRetrofitProvider;

    final Provider<LinuxApi> provideLinuxApiProvider;

    final Provider<NetDataRepository> netDataRepositoryProvider;

    /**
     * The AG API providers are built by their per-API factories over the shared Retrofit provider.
     * They are not wrapped in `DoubleCheck` in this class.
     */
    final javax.inject.Provider<AGApi> provideAGApiProvider;

    final javax.inject.Provider<AGBottomApi> provideAGBottomApiProvider;

    final javax.inject.Provider<AGContactApi> provideAGContactApiProvider;

    final javax.inject.Provider<AGDebugApi> provideAGDebugApiProvider;

    final javax.inject.Provider<AGExpressApi> provideAGExpressApiProvider;

    final javax.inject.Provider<AGGoodsApi> provideAGGoodsApiProvider;

    final javax.inject.Provider<AGIntegralApi> provideAGIntegralApiProvider;

    final javax.inject.Provider<AGLogApi> provideAGLogApiProvider;

    final javax.inject.Provider<AGReceiptApi> provideAGReceiptApiProvider;

    final javax.inject.Provider<AGVipApi> provideAGVipApiProvider;

    final javax.inject.Provider<AGWeatherApi> provideAGWeatherApiProvider;

    final javax.inject.Provider<AGWithdrawApi> provideAGWithdrawApiProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = applicationContextModule;
      // The lambdas read the fields only when first asked, so the chain OkHttpClient, then
      // Retrofit (with the `Application`), then `LinuxApi`, then `NetDataRepository` is resolved
      // lazily, and each link is built once.
      this.provideOkHttpClientProvider = DoubleCheck.provider((Provider<OkHttpClient>) NetModule.INSTANCE::provideOkHttpClient);
      this.provideRetrofitProvider = DoubleCheck.provider((Provider<Retrofit>) () -> NetModule.INSTANCE.provideRetrofit(application(), provideOkHttpClientProvider.get()));
      this.provideLinuxApiProvider = DoubleCheck.provider((Provider<LinuxApi>) () -> NetModule.INSTANCE.provideLinuxApi(provideRetrofitProvider.get()));
      this.netDataRepositoryProvider = DoubleCheck.provider((Provider<NetDataRepository>) () -> new NetDataRepository(provideLinuxApiProvider.get()));
      // Unlike the lambdas above, these factories take the Retrofit provider object now. The
      // Retrofit field must therefore be assigned before these lines, or each factory would
      // receive null.
      this.provideAGApiProvider = NetModule_ProvideAGApiFactory.create(provideRetrofitProvider);
      this.provideAGBottomApiProvider = NetModule_ProvideAGBottomApiFactory.create(provideRetrofitProvider);
      this.provideAGContactApiProvider = NetModule_ProvideAGContactApiFactory.create(provideRetrofitProvider);
      this.provideAGDebugApiProvider = NetModule_ProvideAGDebugApiFactory.create(provideRetrofitProvider);
      this.provideAGExpressApiProvider = NetModule_ProvideAGExpressApiFactory.create(provideRetrofitProvider);
      this.provideAGGoodsApiProvider = NetModule_ProvideAGGoodsApiFactory.create(provideRetrofitProvider);
      this.provideAGIntegralApiProvider = NetModule_ProvideAGIntegralApiFactory.create(provideRetrofitProvider);
      this.provideAGLogApiProvider = NetModule_ProvideAGLogApiFactory.create(provideRetrofitProvider);
      this.provideAGReceiptApiProvider = NetModule_ProvideAGReceiptApiFactory.create(provideRetrofitProvider);
      this.provideAGVipApiProvider = NetModule_ProvideAGVipApiFactory.create(provideRetrofitProvider);
      this.provideAGWeatherApiProvider = NetModule_ProvideAGWeatherApiFactory.create(provideRetrofitProvider);
      this.provideAGWithdrawApiProvider = NetModule_ProvideAGWithdrawApiFactory.create(provideRetrofitProvider);
    }

    /**
     * Reads the `Application` from the module on each call. The Retrofit provider and the view
     * models that take an `Application` both use it.
     */
    Application application() {
      return ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule);
    }

    /**
     * Has no body: `MyApp` gets nothing from the graph, and the method exists to satisfy
     * `MyAppInjector`.
     */
    @Override
    public void injectMyApp(MyApp myApp) {
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call gives a new builder that carries only this singleton.
      return new ActivityRetainedCBuilder(this);
    }
  }

  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      // The holder is required by `build()`, but it is not passed into the retained component,
      // which takes only the singleton.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public ActivityRetainedComponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  private static final class ActivityRetainedCImpl implements ActivityRetainedComponent, GeneratedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    private final SingletonCImpl singletonCImpl;

    /**
     * One lifecycle object per retained component, made on first request and then returned every
     * time.
     */
    private final Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider =
        DoubleCheck.provider(ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.create());

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Every activity gets a fresh builder tied to the same singleton.
      return new ActivityCBuilder(singletonCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }
  }

  private static final class ActivityCBuilder implements ActivityComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // The activity is checked here and in `build()`, but `ActivityCImpl` does not keep it.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl);
    }
  }

  /**
   * The activity component. A Hilt activity's base casts it to its XActivityComponent: when an activity joins,
   * add "XActivityComponent" to the implements list and an empty injectXActivity(XActivity) (no @Inject fields).
   */
  private static final class ActivityCImpl implements ActivityComponent, GeneratedComponent,
      DefaultViewModelFactories.ActivityEntryPoint, DetailActivityComponent, AGLiveIndexComposeActivityComponent,
      AGMoreFunctionActivityComponent, MainActivityComponent, CollectionActivityComponent {
    private final SingletonCImpl singletonCImpl;

    private ActivityCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public void injectMainActivity(MainActivity activity) {
    }

    @Override
    public void injectCollectionActivity(CollectionActivity activity) {
    }

    @Override
    public void injectDetailActivity(DetailActivity activity) {
    }

    @Override
    public void injectAGLiveIndexComposeActivity(AGLiveIndexComposeActivity activity) {
    }

    @Override
    public void injectAGMoreFunctionActivity(AGMoreFunctionActivity activity) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Hilt's factory takes the view-model keys as a map to `true`. Reading the keys from
      // `hiltViewModelMap` keeps both lists in step: five `put` calls there give five `true`
      // entries here.
      Map<Class<?>, Boolean> keys = new LinkedHashMap<>();
      for (Class<?> key : hiltViewModelMap(singletonCImpl).keySet()) {
        keys.put(key, true);
      }
      // Hands the factory a new view-model builder per call; that builder's `build()` refuses to
      // run until both `savedStateHandle` and `viewModelLifecycle` are set.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keys, new ViewModelCBuilder(singletonCImpl));
    }
  }

  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ViewModelComponent build() {
      // Both inputs are required and then dropped, since no view model in the map takes either of
      // them.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl);
    }
  }

  private static final class ViewModelCImpl implements ViewModelComponent, GeneratedComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    private final SingletonCImpl singletonCImpl;

    private ViewModelCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Returns a freshly built map; the factory looks up the requested class in it and calls that
      // entry's provider to create the view model.
      return hiltViewModelMap(singletonCImpl);
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // An empty map: none of the view models here is created with assisted arguments.
      return Collections.emptyMap();
    }
  }
}
