package injection;

import com.norbelia.linux.cmd.MyApp;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt's MyApp_GeneratedInjector: the application component (DaggerMyAppComponent) implements it.
 */
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface MyAppInjector {
  void injectMyApp(MyApp myApp);
}
