/*
 * Subclasses supply the theme values and the start-up steps; the component must be handed in
 * through setComponent before anything reads it, as getComponent returns null until then.
 */
package app.base

import android.app.Application
import app.core.ActivityTracker
import app.inject.Injectable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** Application-wide manager: holds the component, runs start-up work in its own scope on the main thread. */
abstract class BaseAppManager(val application: Application) : CoroutineScope {
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    /**
     * Reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var activityTracker: ActivityTracker

    private var appComponent: Injectable<*>? = null

    abstract val primaryColor: Int
    abstract val duration: Int
    abstract val enabled: Boolean

    fun getComponent(): Injectable<*>? = appComponent

    /** Keeps the component and lets the manager inject itself from it. */
    fun setComponent(component: Injectable<*>) {
        // Stored before inject runs, so an inject implementation can already call getComponent.
        appComponent = component
        inject(component)
    }

    abstract fun inject(component: Injectable<*>)

    abstract fun startApp()

    abstract suspend fun initAppComponents()
}
