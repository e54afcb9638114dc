/*
 * Builds the application's object graph in the constructor and then fills fields of app and
 * framework objects on request. Shared services sit behind DoubleCheck-wrapped providers, so each
 * one is created on its first get and the same instance is returned afterwards; the application
 * component and CallApplication passed in are wrapped as fixed instances. Objects the app creates
 * itself are filled through the inject methods. Activities and the call service go through
 * dispatchingAndroidInjector, which maps each class to a provider of a builder; the builder makes
 * a per-object subcomponent, and that subcomponent reads back into this component's shared
 * providers.
 */
package app.inject;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import androidx.core.app.NotificationManagerCompat;

import com.google.gson.Gson;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import app.base.activity.BaseActivity;
import app.base.AppComponentProvider;
import app.core.ActivityTracker;
import app.state.StateOwnerFactory;
import app.telephony.CallReceiver;
import appmanager.AppManagerImpl;
import appmodule.ApplicationModule;
import calls.CallSettings;
import calls.CallState;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DaggerCollections;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import di.ApplicationModuleFactory;
import di.ContextServiceFactory;
import di.HttpClientFactory;
import di.UserDataFactory;
import netmodule.ViewModelFactory;
import network.NetworkConfig;
import network.NetworkUtils;
import okhttp3.OkHttpClient;
import pl.evronia.absposcall.app.CallApplication;
import pl.evronia.absposcall.data.models.UserAccountCache;
import pl.evronia.absposcall.pages.HomeActivity;
import pl.evronia.absposcall.pages.LoginActivity;
import pl.evronia.absposcall.pages.SplashActivity;
import pl.evronia.absposcall.services.CallService;
import pl.evronia.library.app.ConnectivityReceiver;
import pl.evronia.library.barcode_scanner.ScannerActivity;
import session.CallController;
import session.CallSession;

/** Dependency graph of the call application: builds the providers and injects members. */
public final class AppComponentImpl implements AppInjector {
  /**
   * Points to this same component; the subcomponent providers read it on each get to bind a new
   * builder to it.
   */
  public final AppComponentImpl self = this;

  /**
   * These five providers run as field initializers, before the constructor body, and only keep a
   * reference to this component; each get returns a new builder for one class.
   */
  public Provider<Object> scannerActivitySubcomponentBuilderProvider = new ScannerSubcomponentProvider(this);

  public Provider<Object> loginActivitySubcomponentBuilderProvider = new LoginSubcomponentProvider(this);

  public Provider<Object> homeActivitySubcomponentBuilderProvider = new HomeSubcomponentProvider(this);

  public Provider<Object> splashActivitySubcomponentBuilderProvider = new SplashSubcomponentProvider(this);

  public Provider<Object> callServiceSubcomponentBuilderProvider = new CallServiceSubcomponentProvider(this);

  public Provider<AppComponentProvider> applicationProvider;

  public Provider<Context> contextProvider;

  public Provider<NetworkUtils> networkStateProvider;

  public Provider<ConnectivityManager> connectivityManagerProvider;

  public Provider<TelephonyManager> telephonyProvider;

  public Provider<ActivityTracker> activityTrackerProvider;

  public Provider<CallApplication> callApplicationProvider;

  /**
   * One CallState per component, built from the CallApplication instance and shared by sessions,
   * controllers, the app manager and the call service.
   */
  public Provider<CallState> callStateProvider;

  public Provider<NetworkConfig> networkModuleProvider;

  public Provider<Gson> gsonProvider;

  public Provider<UserAccountCache> userCacheProvider;

  public Provider<SharedPreferences> preferencesProvider;

  public Provider<CallSettings> callSettingsProvider;

  public Provider<OkHttpClient> httpClientProvider;

  public Provider<Object> repositoryProvider;

  /**
   * Holds the application's own app manager as returned by getAppManager, cached after the first
   * lookup.
   */
  public Provider<AppManagerImpl> appManagerProvider;

  public Provider<NotificationManagerCompat> notificationManagerProvider;

  /**
   * Assignments run in dependency order: each factory receives the provider fields it needs as
   * they stand at that moment, so moving a line above a field it reads would hand that factory
   * null. DoubleCheck defers each provider's result to its first get.
   */
  public AppComponentImpl(
          ApplicationModule applicationModule,
          ViewModelFactory viewModelFactory,
          NetworkModule networkModule,
          CallApplication callApplication,
          AppComponentProvider applicationComponent) {
    this.applicationProvider = InstanceFactory.create(applicationComponent);
    this.contextProvider =
            DoubleCheck.provider(new ApplicationModuleFactory(applicationModule, applicationProvider, 0));
    this.networkStateProvider =
            DoubleCheck.provider(new ContextServiceFactory(viewModelFactory, contextProvider, 1));
    this.connectivityManagerProvider =
            DoubleCheck.provider(new ContextServiceFactory(viewModelFactory, contextProvider, 0));
    this.telephonyProvider = DoubleCheck.provider(new ApplicationModuleFactory(applicationModule, contextProvider, 4));
    // ModuleProvider returns a new tracker per call, but the DoubleCheck wrapper keeps the first
    // one, so the whole graph shares one tracker.
    this.activityTrackerProvider = DoubleCheck.provider(new ModuleProvider(applicationModule));
    this.callApplicationProvider = InstanceFactory.create(callApplication);
    // ServiceProvider type 1 builds a CallState from the application; DoubleCheck keeps it as the
    // single shared call state.
    this.callStateProvider = DoubleCheck.provider(new ServiceProvider(networkModule, callApplicationProvider, 1));
    // ModuleProvider type 0 hands back the NetworkModule itself, exposed as NetworkConfig to the
    // Gson, HTTP client and repository factories below.
    this.networkModuleProvider =
                DoubleCheck.provider(new ModuleProvider(networkModule));
    this.gsonProvider =
            DoubleCheck.provider(
                    new ApplicationModuleFactory(applicationModule, networkModuleProvider, 1));
    // Context and Gson are already assigned above; UserCacheProvider builds the RAM and disk
    // layers only on the first get.
    this.userCacheProvider =
            DoubleCheck.provider(new UserCacheProvider(networkModule, contextProvider, gsonProvider));
    this.preferencesProvider =
            DoubleCheck.provider(new ApplicationModuleFactory(applicationModule, applicationProvider, 3));
    // Any ServiceProvider type other than 0 or 1 yields CallSettings; 2 is used here.
    this.callSettingsProvider =
            DoubleCheck.provider(new ServiceProvider(networkModule, callApplicationProvider, 2));
    this.httpClientProvider =
            DoubleCheck.provider(
                    new HttpClientFactory(
                            viewModelFactory, networkModuleProvider, contextProvider, gsonProvider));
    // Takes the HTTP client provider assigned just above, so the repository and the client share
    // one network config, preferences and Gson.
    this.repositoryProvider =
            DoubleCheck.provider(
                    new UserDataFactory(
                            viewModelFactory,
                            httpClientProvider,
                            networkModuleProvider,
                            preferencesProvider,
                            gsonProvider));
    // Type 0 asks the application for its app manager instead of constructing one.
    this.appManagerProvider = DoubleCheck.provider(new ServiceProvider(networkModule, callApplicationProvider, 0));
    this.notificationManagerProvider = DoubleCheck.provider(new ApplicationModuleFactory(applicationModule, contextProvider, 2));
  }

  @Override
  public void injectCallState(CallState callState) {
    // Gson is set before the repository, whose factory takes the same single Gson instance.
    callState.gson = gsonProvider.get();
    // These three results are not stored on callState, but each get makes its scoped provider
    // build and keep its instance if that has not happened yet.
    preferencesProvider.get();
    callSettingsProvider.get();
    networkStateProvider.get();
    callState.repository = repositoryProvider.get();
  }

  @Override
  public void injectConnectivityReceiver(ConnectivityReceiver connectivityReceiver) {
    // The receiver gets the shared NetworkUtils singleton.
    connectivityReceiver.networkUtils = networkStateProvider.get();
  }

  @Override
  public void injectCallSession(CallSession callSession) {
    callSession.callState = callStateProvider.get();
    // Stores nothing; it only resolves the app manager singleton if it is not yet built.
    appManagerProvider.get();
  }

  /**
   * Takes Object and casts it, so anything other than a CallApplication throws ClassCastException.
   * Each call builds a new dispatching injector over the five registered classes.
   */
  @Override
  public void injectApplication(Object callApplication) {
    ((CallApplication) callApplication).androidInjector = dispatchingAndroidInjector();
  }

  @Override
  public void injectNetworkUtils(NetworkUtils networkUtils) {
    networkUtils.connectivityManager = connectivityManagerProvider.get();
    // Stores nothing, but makes the scoped telephony provider create its instance if it has not
    // yet.
    telephonyProvider.get();
  }

  @Override
  public void injectAppManager(AppManagerImpl appManager) {
    appManager.activityTracker = activityTrackerProvider.get();
    // The call state and network gets resolve their singletons without assigning them; only the
    // tracker and user cache are stored.
    callStateProvider.get();
    appManager.userCache = userCacheProvider.get();
    networkStateProvider.get();
  }

  @Override
  public void injectCallController(CallController callController) {
    // The controller receives the same CallState, app manager and user cache instances that
    // CallService gets through its subcomponent, so a change made through one is seen by the
    // other.
    callController.callState = callStateProvider.get();
    callController.appManager = appManagerProvider.get();
    callController.userCache = userCacheProvider.get();
  }

  @Override
  public void injectCallReceiver(CallReceiver callReceiver) {
    // Both values come from scoped providers, so every receiver shares them.
    callReceiver.telephonyManager = telephonyProvider.get();
    callReceiver.context = contextProvider.get();
  }

  /** Builds an injector that dispatches to the subcomponent factory registered for each class. */
  public final DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
    // A new map and injector are built on each call, so the application and each activity hold
    // their own DispatchingAndroidInjector over the same five builder providers.
    Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(5);
    map.put(ScannerActivity.class, scannerActivitySubcomponentBuilderProvider);
    map.put(LoginActivity.class, loginActivitySubcomponentBuilderProvider);
    map.put(HomeActivity.class, homeActivitySubcomponentBuilderProvider);
    map.put(SplashActivity.class, splashActivitySubcomponentBuilderProvider);
    map.put(CallService.class, callServiceSubcomponentBuilderProvider);
    // With five entries the map is never empty here, so the unmodifiable wrapper is the one passed
    // on; the string-keyed map stays empty.
    Map classKeyMap = map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
    Map stringKeyMap = Collections.emptyMap();
    // For each target the injector takes the builder from the matching provider, has it create a
    // subcomponent for that target, and lets that subcomponent's inject fill the fields.
    return DispatchingAndroidInjector_Factory.newInstance(classKeyMap, stringKeyMap);
  }

  /**
   * Created once per CallService object. The service passed to the constructor is not kept; inject
   * casts its target again, so a target that is not a CallService throws ClassCastException.
   */
  public static final class CallServiceSubcomponentImpl implements AndroidInjector {
    public final AppComponentImpl component;

    public CallServiceSubcomponentImpl(AppComponentImpl component, CallService service) {
      this.component = component;
    }

    @Override
    public void inject(Object target) {
      CallService instance = (CallService) target;
      // All four values are component-wide singletons, so every CallService instance sees the same
      // notification manager, app manager, user cache and call state.
      instance.notificationManager = component.notificationManagerProvider.get();
      instance.appManager = component.appManagerProvider.get();
      instance.userCache = component.userCacheProvider.get();
      instance.callState = component.callStateProvider.get();
    }
  }

  public static final class SplashActivitySubcomponentImpl implements AndroidInjector {
    public final AppComponentImpl component;

    public SplashActivitySubcomponentImpl(AppComponentImpl component, SplashActivity activity) {
      this.component = component;
    }

    @Override
    public void inject(Object target) {
      SplashActivity instance = (SplashActivity) target;
      // Each injection gets a new dispatching injector and a new StateOwnerFactory, while the app
      // manager is the shared one.
      instance.androidInjector = component.dispatchingAndroidInjector();
      instance.stateOwnerFactory = new StateOwnerFactory();
      instance.appManager = component.appManagerProvider.get();
    }
  }

  public static final class HomeActivitySubcomponentImpl implements AndroidInjector {
    public final AppComponentImpl component;

    public HomeActivitySubcomponentImpl(AppComponentImpl component, HomeActivity activity) {
      this.component = component;
    }

    @Override
    public void inject(Object target) {
      HomeActivity instance = (HomeActivity) target;
      instance.androidInjector = component.dispatchingAndroidInjector();
      instance.stateOwnerFactory = new StateOwnerFactory();
      // Preferences and user cache are the component-wide instances; the StateOwnerFactory is new
      // for each activity.
      instance.preferences = component.preferencesProvider.get();
      instance.userCache = component.userCacheProvider.get();
    }
  }

  public static final class LoginActivitySubcomponentImpl implements AndroidInjector {
    public final AppComponentImpl component;

    public LoginActivitySubcomponentImpl(AppComponentImpl component, LoginActivity activity) {
      this.component = component;
    }

    @Override
    public void inject(Object target) {
      // The cast checks for LoginActivity, but the fields are written through the BaseActivity
      // type, so only members visible on BaseActivity are set.
      BaseActivity instance = (LoginActivity) target;
      instance.androidInjector = component.dispatchingAndroidInjector();
      instance.stateOwnerFactory = new StateOwnerFactory();
    }
  }

  public static final class ScannerActivitySubcomponentImpl implements AndroidInjector {
    public final AppComponentImpl component;

    public ScannerActivitySubcomponentImpl(AppComponentImpl component, ScannerActivity activity) {
      this.component = component;
    }

    @Override
    public void inject(Object target) {
      ScannerActivity instance = (ScannerActivity) target;
      instance.androidInjector = component.dispatchingAndroidInjector();
      instance.stateOwnerFactory = new StateOwnerFactory();
      // The same preferences instance that HomeActivity receives.
      instance.preferences = component.preferencesProvider.get();
    }
  }

  public static final class CallServiceSubcomponentBuilder implements AndroidInjector.Factory {
    public final AppComponentImpl component;

    public CallServiceSubcomponentBuilder(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public AndroidInjector create(Object instance) {
      // Called by the dispatching injector with the object being injected. The cast rejects any
      // other class, and each call yields a new subcomponent bound to the same component.
      CallService service = (CallService) instance;
      return new CallServiceSubcomponentImpl(component, service);
    }
  }

  public static final class SplashActivitySubcomponentBuilder implements AndroidInjector.Factory {
    public final AppComponentImpl component;

    public SplashActivitySubcomponentBuilder(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public AndroidInjector create(Object instance) {
      // Same pattern as the call service builder: cast the target, then wrap it in a new
      // subcomponent.
      SplashActivity activity = (SplashActivity) instance;
      return new SplashActivitySubcomponentImpl(component, activity);
    }
  }

  public static final class HomeActivitySubcomponentBuilder implements AndroidInjector.Factory {
    public final AppComponentImpl component;

    public HomeActivitySubcomponentBuilder(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public AndroidInjector create(Object instance) {
      HomeActivity activity = (HomeActivity) instance;
      return new HomeActivitySubcomponentImpl(component, activity);
    }
  }

  public static final class LoginActivitySubcomponentBuilder implements AndroidInjector.Factory {
    public final AppComponentImpl component;

    public LoginActivitySubcomponentBuilder(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public AndroidInjector create(Object instance) {
      LoginActivity activity = (LoginActivity) instance;
      return new LoginActivitySubcomponentImpl(component, activity);
    }
  }

  public static final class ScannerActivitySubcomponentBuilder implements AndroidInjector.Factory {
    public final AppComponentImpl component;

    public ScannerActivitySubcomponentBuilder(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public AndroidInjector create(Object instance) {
      ScannerActivity activity = (ScannerActivity) instance;
      return new ScannerActivitySubcomponentImpl(component, activity);
    }
  }
}
