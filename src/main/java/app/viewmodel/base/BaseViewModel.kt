/*
 * Base Android view model that, while being constructed, gets a dependency component from the
 * application's app manager and passes it to the subclass through injectComponent. RxJava errors
 * go through errorConsumer, which maps each one to a ProviderException and posts an error Resource
 * to uiState. Subscriptions collect in disposables, which are cleared when the view model is
 * cleared.
 */
package app.viewmodel.base

import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.base.AppComponentProvider
import app.core.BasePresenter
import app.inject.Injectable
import app.core.MessageType
import app.model.Resource
import app.model.Status
import app.adapters.BindingAdapters
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.Consumer
import timber.log.Timber
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import pl.evronia.library.AuthError
import pl.evronia.library.ProviderException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

abstract class BaseViewModel<A, C : Injectable<A>, R : BasePresenter<*, *, *, *>>
(application: Application) : AndroidViewModel(application) where A : AppComponentProvider, A : Application {

	/**
	 * Subclasses assign this; reading it before then throws UninitializedPropertyAccessException.
	 */
	lateinit var model: R
	/**
	 * Its filter always returns true, so every mapped error except NO_SESSION reaches uiState.
	 */
	@JvmField val errorConsumer = object : ErrorConsumer(this, {_, _ ->  true}) {}
	@JvmField val disposables = CompositeDisposable()
	@JvmField val uiState = MediatorLiveData<Resource>()
	/**
	 * Holds an action that the observing activity runs, passing itself in.
	 */
	@JvmField val activityActions = MutableLiveData<(AppCompatActivity) -> Unit>()

	init {
		val appManager = getAppComponent().getAppManager()
		// Any throwable from getComponent is logged and turned into null, so a failing lookup and
		// a null component both end in the same RuntimeException.
		val component = try {
			appManager.getComponent()
		} catch (e: Throwable) {
			Timber.tag("Util")
			Timber.e(e)
			null
		} ?: throw RuntimeException("Check your dagger structure, not compatible types")
		@Suppress("UNCHECKED_CAST")
		injectComponent(component as C)
		ExceptionHandler(CoroutineExceptionHandler, this)
	}

	@Suppress("UNCHECKED_CAST")
	fun getAppComponent(): A = getApplication<Application>() as A

	/**
	 * Default implementation of an exception handler.
	 */
	class ExceptionHandler(
			key: CoroutineContext.Key<*>,
			private val model: BaseViewModel<*, *, *>
	) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
		override fun handleException(context: CoroutineContext, exception: Throwable) {
			Timber.tag(model.javaClass.name)
			Timber.w(exception)

			// postValue works from a background thread. The exception message is used when hasText
			// accepts it, otherwise the something_wrong string.
			model.uiState.postValue(
					Resource.error(
							if (BindingAdapters.hasText(exception.message))
								exception.message ?: ""
							else
								model.getAppComponent().getString(pl.evronia.absposcall.R.string.something_wrong)))
		}
	}

	/**
	 * Maps any error to a [ProviderException] and, when [filter] allows it, posts its message to [uiStateLive].
	 */
	abstract class ErrorConsumer(
			private val viewModel: BaseViewModel<*, *, *>,
			private val filter: (ProviderException, ErrorConsumer) -> Boolean
	) : Consumer<Throwable> {
		var context: Context?                        = viewModel.getAppComponent()
		var uiStateLive: MutableLiveData<Resource>?  = viewModel.uiState

		override fun accept(throwable: Throwable) {

			// Both fields are public and nullable, so if they were set to null they are refilled
			// from the view model before use.
			context = context ?: viewModel.getAppComponent()
			uiStateLive = uiStateLive  ?: viewModel.uiState

			Timber.tag(javaClass.name)
			Timber.w(throwable)

			// For a CompositeException, only the last of its exceptions is used; anything but a ProviderException
			// becomes SOMETHING_WRONG.
			var error = (throwable as? CompositeException)?.let {
				when (it.exceptions.last()) {
					is ProviderException -> it.exceptions.last() as ProviderException
					else -> ProviderException.create(AuthError.SOMETHING_WRONG,
							context,
							throwable)
				}
			} ?: (throwable as? ProviderException)
			?: throwable.message?.let {
				// For example, a non-ProviderException whose message is "timeout" becomes
				// ProviderException("timeout", SOMETHING_WRONG) and is posted as a FAILED snack
				// Resource reading "timeout".
				ProviderException(it, AuthError.SOMETHING_WRONG, throwable)
			}
			?: ProviderException.create(AuthError.SOMETHING_WRONG,
					context,
					throwable)

			// NO_SESSION errors are never posted, whatever the filter returns.
			if (filter.invoke(error, this) && error.authError != AuthError.NO_SESSION) {
				uiStateLive?.postValue(
						Resource(Status.FAILED, error.message ?: "unknown error", MessageType.MESSAGE_SNACK, null))
			}
		}
	}

	override fun onCleared() {
		super.onCleared()
		// The clear runs in a coroutine launched on the app manager, not directly in onCleared.
		getAppComponent().getAppManager().launch { disposables.clear() }
	}

	/**
	 * Called from the base init block, before the subclass's own property initializers have run.
	 */
	abstract fun injectComponent(component: C)
}
