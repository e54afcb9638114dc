/*
 * Supplies app-wide settings to the base manager and drives the startup screen flow.
 * initAppComponents posts an init status, waits, then reads the cached user. It posts ShowLogin or
 * ShowApp, and starts CallService for an active user. startApp posts the start status. Observers
 * follow progress through the two LiveData fields.
 */
package appmanager

import androidx.annotation.CallSuper
import androidx.lifecycle.MutableLiveData
import app.base.BaseAppManager
import app.inject.AppInjector
import app.inject.Injectable
import app.model.Resource
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.delay
import pl.evronia.absposcall.R
import pl.evronia.absposcall.app.AppState
import pl.evronia.absposcall.app.CallApplication
import pl.evronia.absposcall.data.models.UserAccountCache
import pl.evronia.absposcall.data.models.UserData
import pl.evronia.absposcall.services.CallService
import java.util.Objects

class AppManagerImpl(application: CallApplication) : BaseAppManager(application) {

    /**
     * Must be assigned before initAppComponents runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userCache: UserAccountCache

    override val primaryColor: Int
        get() = R.color.colorPrimary
    /**
     * An indefinite default means that, when this is the app manager, SnackBarHelper shows bars
     * with a close button unless a resource sets its own duration.
     */
    override val duration: Int
        get() = Snackbar.LENGTH_INDEFINITE
    override val enabled: Boolean
        get() = true

    @JvmField val statusText: MutableLiveData<String> = MutableLiveData("")
    @JvmField val appState: MutableLiveData<Pair<AppState, Resource?>> =
        MutableLiveData(Pair(AppState.Null, null))

    @CallSuper
    override suspend fun initAppComponents() {
        statusText.postValue(application.getString(R.string.init_app))
        appState.postValue(Pair(AppState.InitApp, null))
        // postValue keeps only the latest pending value, so this pause lets observers see InitApp
        // before the next state replaces it.
        delay(1000)

        val data: UserData? = userCache.get("user_cache_key")
        if (data == null) {
            appState.postValue(Pair(AppState.ShowLogin, null))
        } else {
            appState.postValue(Pair(AppState.ShowApp, null))
            if (data.active) {
                CallService.start(application)
            }
        }

        Objects.requireNonNull(application as CallApplication)
    }

    override fun inject(component: Injectable<*>) {
        (component as AppInjector).injectAppManager(this)
    }

    override fun startApp() {
        statusText.postValue(application.getString(R.string.start_app))
        appState.postValue(Pair(AppState.StartApp, null))
    }
}
