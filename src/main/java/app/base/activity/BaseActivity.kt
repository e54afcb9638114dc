/*
 * Base activity that injects its dependencies, restores and saves state through an injected
 * StateOwner, inflates a data-binding layout and routes back presses and user-facing messages. In
 * onCreate, injection comes first, then state restore, then the framework's onCreate, then
 * initInternal, which sets the binding and calls the subclass's setupViews. Messages go from
 * showMessage or showAppAction to a snackbar, an ActionDialog or a BottomDialog, chosen by the
 * ordinals of the Resource's status and displayType. Back presses run in lifecycleScope and hand a
 * callback to the single observer of onBackPressedEvent when one is attached.
 */
package app.base.activity

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ExtendedLiveData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.adapters.DialogNegativeClickListener
import app.adapters.DialogPositiveClickListener
import app.adapters.SheetNegativeClickListener
import app.adapters.SheetPositiveClickListener
import app.adapters.SnackBarHelper
import app.databinding.CardBinding
import app.dialog.ActionDialog
import app.dialog.BottomDialog
import app.dialog.SheetStateCallback
import app.insets.EdgeToEdgeInsetsListener
import app.model.Resource
import app.state.StateOwner
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.internal.Preconditions
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * VDB is the binding type that the subclass's layout produces. vDB holds it from initInternal
 * until onDestroy unbinds it.
 */
abstract class BaseActivity<VDB : ViewDataBinding> : AppCompatActivity(), View.OnClickListener, HasAndroidInjector {
    @JvmField
    @Inject
    var androidInjector: DispatchingAndroidInjector<Any>? = null
    /**
     * Injected in onCreate before it is used to restore state, so it is set whenever restoreState
     * or saveState runs.
     */
    @Inject lateinit var stateOwnerFactory: StateOwner
    /**
     * The JVM getter is named getBinding. Reading it before initInternal assigns it throws
     * UninitializedPropertyAccessException.
     */
    @get:JvmName("getBinding") lateinit var vDB: VDB

    /**
     * Layout resource passed to DataBindingUtil.setContentView in initInternal. Subclasses supply
     * their layout by overriding it.
     */
    open val contentLayoutId: Int
        get() = 0

    /**
     * Holds either null or backPressListenerHolder. onBackPressed toggles between the two when
     * exactly one observer is active.
     */
    val onBackPressedEvent = ExtendedLiveData<(Boolean) -> Unit>()

    /**
     * Created on first use and then reused, so each post in onBackPressed hands the observer the
     * same instance.
     */
    @Suppress("UNCHECKED_CAST")
    private val backPressListenerHolder by lazy { BackPressCallback(this as BaseActivity<ViewDataBinding>) as (Boolean) -> Unit }


    /**
     * When true, initInternal draws content behind the system bars and attaches an insets listener
     * to the root view.
     */
    open fun usesEdgeToEdge(): Boolean = false

    /**
     * Turns on the focus-clearing check in dispatchTouchEvent.
     */
    open fun shouldClearFocusOnTouch(): Boolean = false

    /**
     * Called at the start of every showAppAction, before the binding root is read.
     */
    open fun onInitHook() = Unit

    override fun androidInjector(): AndroidInjector<Any>? = androidInjector

    /**
     * Example: the focused EditText covers (0,100)-(1080,250) on screen and an ACTION_DOWN arrives
     * at raw (500,400). That point is outside the rect, so focus is cleared and the keyboard
     * hides.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (shouldClearFocusOnTouch() && ev.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (view is EditText) {
                val outRect = Rect()
                view.getGlobalVisibleRect(outRect)
                // Raw coordinates are screen-based, matching the global visible rect, so the
                // comparison holds whatever view receives the event.
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    view.clearFocus()
                    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
        }
        // Every event still reaches normal dispatch, including the touch that cleared the focus.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Coroutines launched here use lifecycleScope, so they are cancelled when the activity is
     * destroyed.
     */
    fun launchInScope(
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit) : Job = lifecycleScope.launch(context, start, block)

    override fun onCreate(savedInstanceState: Bundle?) {
        val application = application
        if (application !is HasAndroidInjector) {
            throw RuntimeException(String.format("%s does not implement %s",
                application.javaClass.canonicalName,
                HasAndroidInjector::class.java.canonicalName))
        }
        // Injection must come before restoreState, because stateOwnerFactory is an injected field. Both
        // run before super.onCreate, so fields are ready when the framework restores its own
        // state.
        val injectable = application.androidInjector()
        // Fails fast if the application has no injector, before any injected field is read.
        Preconditions.checkNotNull(injectable, "%s.androidInjector() returned null", application.javaClass)
        injectable.inject(this)
        savedInstanceState?.let { stateOwnerFactory.restoreState(it, this) }
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so the window exists when the binding sets the content view.
        initInternal(savedInstanceState)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Reads the lateinit binding, which throws if initInternal did not assign it during
        // onCreate.
        vDB
    }

    @CallSuper
    override fun onSaveInstanceState(outState: Bundle) {
        // The stateOwnerFactory writes into outState before super, so the framework saves its state after
        // the StateOwner's entries.
        stateOwnerFactory.saveState(outState, this)
        super.onSaveInstanceState(outState)
    }

    @Suppress("UNCHECKED_CAST")
    @CallSuper
    open fun initInternal(savedInstanceState: Bundle?) {
        // Must come first, because the edge-to-edge setup and setupViews both use vDB.
        vDB = DataBindingUtil.setContentView<VDB>(this, contentLayoutId)
        if (usesEdgeToEdge()) {
            with(window) {
                // API 30 and newer use setDecorFitsSystemWindows. Older versions fall back to
                // systemUiVisibility layout flags with a similar effect.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    setDecorFitsSystemWindows(false)
                } else {
                    with(decorView) {
                        systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

                    }
                }
            }
            // The empty IntArray is passed as given to EdgeToEdgeInsetsListener.
            ViewCompat.setOnApplyWindowInsetsListener(vDB.root, EdgeToEdgeInsetsListener(this, IntArray(0)))
        }
        // firstLaunch is true only when there is no saved state, for example a fresh start, not a
        // recreation after rotation.
        setupViews(savedInstanceState, savedInstanceState == null, vDB)
        launchInScope {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
            }

        }
    }

    abstract fun setupViews(savedInstanceState: Bundle?, firstLaunch: Boolean, viewDataBinding: VDB)

    /**
     * A null message is passed straight to Resource.fromMessage.
     */
    fun showMessage(message: String?) {
        showAppAction(Resource.fromMessage(message))
    }

    /**
     * Final, so subclasses control back navigation only through isBackAllowed and
     * onBackPressedEvent. The body runs in a coroutine because isBackAllowed can suspend.
     */
    final override fun onBackPressed() {
        launchInScope {
            // Example with one observer: the first press posts the callback and does not navigate.
            // The next press, with the value set, posts null and goes back if isBackAllowed
            // returns true.
            when (onBackPressedEvent.getActiveObserversCount()) {
                1 -> if (onBackPressedEvent.value == null) {
                    onBackPressedEvent.postValue(backPressListenerHolder)
                } else {
                    // Reset to null so the following press starts the cycle again with a fresh
                    // callback post.
                    onBackPressedEvent.postValue(null)
                    if (isBackAllowed()) {
                        superOnBackPressed()
                    }
                }
                // With no active observer, the press goes straight to the allowance check.
                0 -> if (isBackAllowed()) {
                    superOnBackPressed()
                }
                else -> {
                    // Timber.tag applies only to the next log call, so it must come right before
                    // the warning.
                    Timber.tag("BaseActivity")
                    Timber.w("Only one listener can be attached to on back event")
                    if (isBackAllowed()) {
                        superOnBackPressed()
                    }
                }
            }
        }
    }

    //**Overrideable method to apply restrictions on back**/
    open suspend fun isBackAllowed(): Boolean = true

    /**
     * Kept as a separate method so the coroutine lambdas in onBackPressed can reach
     * AppCompatActivity's back handling.
     */
    private fun superOnBackPressed() {
        super.onBackPressed()
    }

    override fun onClick(v: View) {
    }

    override fun onDestroy() {
        // Unbinds before super.onDestroy so binding observers are released while the activity
        // still exists.
        vDB.unbind()
        super.onDestroy()
    }

    fun showAppAction(appAction: Resource) {
        onInitHook()
        val rootView = vDB.root
        // Only actions whose state has ordinal 0 or 4 are displayed
        val stateOrdinal = appAction.status.ordinal
        if (stateOrdinal == 0 || stateOrdinal == 4) {
            // Ordinals 1, 2 and 3 each lead to a UI. Any other ordinal shows nothing.
            when (appAction.displayType.ordinal) {
                1 -> SnackBarHelper.show(appAction, rootView)
                // Without a positive button, both dialog types fall back to a snackbar on the root
                // view.
                2 -> {
                    if (appAction.positiveButton == null) {
                        SnackBarHelper.show(appAction, rootView)
                    } else {
                        val colorRes = appAction.getColorRes(rootView.context)
                        val positiveAction = appAction.positiveButton
                        val negativeAction = appAction.negativeButton
                        val builder = ActionDialog.Builder(rootView.context).apply {
                            setHeaderColor(colorRes)
                            setTitle(appAction.message)
                            // An iconRes of 0 or less means no icon, so the dialog keeps its
                            // default.
                            if (appAction.iconRes > 0) setIcon(appAction.iconRes)
                            positiveAction?.let {
                                setPositiveButton(it.textRes, it.iconRes, DialogPositiveClickListener(it))
                            }
                            negativeAction?.let {
                                setNegativeButton(it.textRes, it.iconRes, DialogNegativeClickListener(it))
                            }

                        }
                        builder.create().show()
                    }
                }
                3 -> {
                    if (appAction.positiveButton == null) {
                        SnackBarHelper.show(appAction, rootView)
                    } else {
                        val colorRes = appAction.getColorRes(rootView.context)
                        val positiveAction = appAction.positiveButton
                        val negativeAction = appAction.negativeButton
                        // Configures the BottomDialog's fields, then copies them into a
                        // CardBinding. The order matters, because the binding reads values like
                        // showIcon and positiveText right after they are set.
                        val bottomDialogBuilder = BottomDialog(rootView.context).apply {
                            buttonColor = ContextCompat.getColor(rootView.context, colorRes)
                            primaryColor = buttonColor
                            message = appAction.message
                            if (appAction.iconRes > 0) {
                                iconRes = appAction.iconRes
                                showIcon = true
                            }
                            positiveAction?.let {
                                positiveButtonVisible = true
                                positiveButtonIcon = it.iconRes
                                positiveText = context.getString(it.textRes)
                                positiveListener = SheetPositiveClickListener(it)
                            }
                            negativeAction?.let {
                                negativeButtonVisible = true
                                negativeButtonIcon = it.iconRes
                                negativeText = context.getString(it.textRes)
                                negativeListener = SheetNegativeClickListener(it)
                            }

                            // Title, description, descriptionVisible, secondaryColor and textColor
                            // are not set from appAction here, so the binding gets the
                            // BottomDialog's own values for them.
                            val sheetBinding = CardBinding.inflate(LayoutInflater.from(context))
                            binding = sheetBinding
                            sheetBinding.dialog = this
                            sheetBinding.buttonColor = buttonColor
                            sheetBinding.secondaryColor = secondaryColor
                            sheetBinding.textColor = textColor
                            sheetBinding.primaryColor = primaryColor
                            sheetBinding.iconEnabled = showIcon
                            // Drawables are resolved only for nonzero resource ids, so a missing
                            // icon leaves the binding's icon unset.
                            if (iconRes != 0) {
                                sheetBinding.icon = ContextCompat.getDrawable(context, iconRes)
                            }
                            sheetBinding.subtitle = title
                            sheetBinding.description = description
                            sheetBinding.descriptionVisible = descriptionVisible
                            sheetBinding.message = message
                            sheetBinding.positiveButtonVisible = positiveButtonVisible
                            if (sheetBinding.positiveButtonVisible) {
                                if (positiveButtonIcon != 0) {
                                    sheetBinding.positiveButtonIcon = ContextCompat.getDrawable(context, positiveButtonIcon)
                                }
                                sheetBinding.positiveButtonText = positiveText
                            }
                            sheetBinding.negativeButtonVisible = negativeButtonVisible
                            if (sheetBinding.negativeButtonVisible) {
                                if (negativeButtonIcon != 0) {
                                    sheetBinding.negativeButtonIcon = ContextCompat.getDrawable(context, negativeButtonIcon)
                                }
                                sheetBinding.negativeButtonText = negativeText
                            }
                            // Must come before findViewById, because the design_bottom_sheet
                            // container is found only after the content is attached.
                            setContentView(sheetBinding.root)
                            findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let {
                                val behavior = BottomSheetBehavior.from(it)
                                // Forces the sheet fully open instead of the default peek height.
                                // SheetStateCallback then watches later state changes.
                                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                                behavior.addBottomSheetCallback(SheetStateCallback(this))
                            }
                        }

                        // The dialog is shown only after all fields, the binding and the sheet
                        // behavior are configured.
                        bottomDialogBuilder.show()
                    }
                }

            }
        }
    }

}
