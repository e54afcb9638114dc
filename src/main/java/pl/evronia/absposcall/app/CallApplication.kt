package pl.evronia.absposcall.app

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.net.ConnectivityManager
import android.os.Build
import app.base.AppComponentProvider
import app.base.BaseAppManager
import app.core.FilteredLogTree
import app.inject.AppComponentImpl
import app.inject.NetworkModule
import appmanager.AppManagerImpl
import appmodule.ApplicationModule
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import kotlinx.coroutines.launch
import netmodule.ViewModelFactory
import pl.evronia.library.app.ConnectivityReceiver
import timber.log.Timber

/** The application: builds the component, the app manager and the connectivity receiver, then starts the app. */
class CallApplication : Application(), AppComponentProvider, HasAndroidInjector {
    @JvmField
    var androidInjector: DispatchingAndroidInjector<Any>? = null

    lateinit var component: AppComponentImpl

    private lateinit var manager: AppManagerImpl

    @JvmField
    var connectivityReceiver: ConnectivityReceiver? = null

    override fun onCreate() {
        super.onCreate()
        component = AppComponentImpl(ApplicationModule(), ViewModelFactory(), NetworkModule(), this, this)
        component.injectApplication(this)
        manager = AppManagerImpl(this)
        manager.setComponent(component)
        registerActivityLifecycleCallbacks(manager.activityTracker)
        Timber.plant(FilteredLogTree())
        val receiver = ConnectivityReceiver(component)
        connectivityReceiver = receiver
        @Suppress("DEPRECATION")
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
        else registerReceiver(receiver, filter)
        manager.startApp()
        manager.launch { manager.initAppComponents() }
    }

    override fun getAppManager(): BaseAppManager = manager

    override fun isDebug(): Boolean = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    override fun androidInjector(): AndroidInjector<Any>? = androidInjector
}
