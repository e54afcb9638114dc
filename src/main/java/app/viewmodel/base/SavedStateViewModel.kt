package app.viewmodel.base

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.base.AppComponentProvider
import app.core.BasePresenter
import app.inject.Injectable

/**
 * A view model that also gets its saved state. BaseStatusViewModelActivity creates these through
 * the saved-state factory, which calls the (Application, SavedStateHandle) constructor.
 */
abstract class SavedStateViewModel<A, C : Injectable<A>, R : BasePresenter<*, *, *, *>>(
    application: Application,
    val savedStateHandle: SavedStateHandle
) : BaseViewModel<A, C, R>(application) where A : AppComponentProvider, A : Application
