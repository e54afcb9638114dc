/*
 * A Material bottom sheet dialog with public fields for colours, icons, texts, visibility flags
 * and click listeners that callers set before showing it. The init block fills default colours
 * from app resources and the button labels from the platform's OK and Cancel strings. When the
 * dialog attaches to its window, it clears the sheet container's background, gives it side and
 * bottom margins, and sizes the window by screen shape. Clicks on the positive or negative button
 * run the matching listener with this dialog, then dismiss it.
 */
package app.dialog

import android.content.Context
import android.graphics.Color
import android.content.res.Configuration
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.CardBinding
import pl.evronia.absposcall.R

class BottomDialog(context: Context) : BottomSheetDialog(context), View.OnClickListener {
    var showIcon: Boolean = false
    @DrawableRes var iconRes: Int = 0
    @DrawableRes var cornerRes: Int = 0
    @DrawableRes var imageRes: Int = 0
    var title: String = ""
    var message: String = ""
    @ColorInt var primaryColor: Int = 0
    @ColorInt var titleColor: Int = 0
    @ColorInt var messageColor: Int = 0
    @ColorInt var buttonColor: Int = 0
    @ColorInt var textColor: Int = 0
    @ColorInt var buttonTextColor: Int = 0
    /**
     * Has no initializer, so the init block must assign it; it defaults to the platform OK label.
     */
    var positiveText: String
    var negativeText: String
    var binding: CardBinding? = null
    @JvmField var cancelable: Boolean = false
    var dismissOnTouch: Boolean = false
    var positiveListener: ((BottomDialog) -> Unit)? = null
    var negativeListener: ((BottomDialog) -> Unit)? = null
    var positiveButtonVisible: Boolean = false
    var negativeButtonVisible: Boolean = false
    @DrawableRes var positiveButtonIcon: Int = 0
    @DrawableRes var negativeButtonIcon: Int = 0
    @ColorInt var secondaryColor: Int = ContextCompat.getColor(context, R.color.white)
    var description: String = ""
    var descriptionVisible: Boolean = false

    /**
     * Colours are resolved through ContextCompat from resources. The button labels come from
     * android.R.string, so they follow the system language.
     */
    init {
        primaryColor = ContextCompat.getColor(context, R.color.baseColorPrimary)
        titleColor = ContextCompat.getColor(context, R.color.white)
        messageColor = ContextCompat.getColor(context, R.color.white)
        buttonColor = ContextCompat.getColor(context, R.color.baseColorPrimary)
        textColor = ContextCompat.getColor(context, R.color.messageTextColor)
        title = ""
        buttonTextColor = ContextCompat.getColor(context, R.color.white)
        message = ""
        positiveText = context.getString(android.R.string.ok)
        negativeText = context.getString(android.R.string.cancel)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A transparent colour, so the sheet container adds no background of its own behind the
        // content.
        findViewById<View>(pl.evronia.absposcall.R.id.design_bottom_sheet)?.setBackgroundColor(Color.TRANSPARENT)

        // getDimension returns pixels as a float. They are truncated to whole pixels when the
        // margins are set below.
        val horizontalMargin = context.resources.getDimension(R.dimen.action_dialogs_margin_end_start)
        val bottomMargin = context.resources.getDimension(R.dimen.action_dialogs_margin_bottom)
        (findViewById<View>(pl.evronia.absposcall.R.id.design_bottom_sheet)?.layoutParams as? CoordinatorLayout.LayoutParams)?.setMargins(

            horizontalMargin.toInt(), 0, horizontalMargin.toInt(), bottomMargin.toInt())

        // If the dialog has no window, the sizing step is skipped.
        window?.let { window ->
            val landscape = context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            val windowContext = window.context
            val windowManager = windowContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val metrics = DisplayMetrics()
            when {
                // On API 30 and later, real metrics are read from the window context's display.
                // Older versions use the deprecated defaultDisplay metrics.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> metrics.run {
                    windowContext.display?.getRealMetrics(this)
                }
                else -> metrics.run {
                    windowManager.defaultDisplay.getMetrics(this)
                }
            }
            val density = metrics.density
            // Converts pixels to dp. For example, 1600 px at density 2.0 gives 800 dp.
            val width = (metrics.widthPixels / density)
            val height = metrics.heightPixels / density
            // A device counts as a tablet when its shorter side exceeds 500 dp. A 1080 px wide
            // phone at density 2.625 has about 411 dp, so it gets the full-screen layout.
            val isTablet: Boolean = minOf(width, height) > 500f

            when {
                isTablet && landscape -> {
                    // Tablets in landscape take half the screen width. For example, 2560 px gives
                    // 1280 px, with match-parent height.
                    window.setLayout(metrics.widthPixels / 2, WindowManager.LayoutParams.MATCH_PARENT)
                }
                else -> window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            }
        }
    }
    @Suppress("ReplaceNotNullAssertionWithElvisReturn")
    override fun onClick(v: View) {
        when (v.id) {
            R.id.positiveButton -> {
                if (null != positiveListener) positiveListener!!.invoke(this)
                dismiss()
            }
            R.id.negativeButton -> {
                if (null != negativeListener) negativeListener!!.invoke(this)
                dismiss()
            }
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
