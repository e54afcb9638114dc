/*
 * Shows a message with an optional action button and close button inside a snackbar-style bar.
 * Callers set the public properties and the bar, and refresh copies those properties onto the
 * three children looked up in onFinishInflate. The bar drives animateContentIn and
 * animateContentOut, which fade the whole view.
 */
package pl.evronia.library.view.snackAction

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import app.snackbar.SnackActionBar
import com.google.android.material.snackbar.ContentViewCallback
import pl.evronia.absposcall.R

/**
 * The content of a SnackActionBar: a message, an optional action button and an optional close
 * button. Set the properties, then call [refresh] to apply them to the views.
 */
class SnackActionView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs), ContentViewCallback {
    var text: String? = null
    var maxLines: Int = 2
    var textColor: Int = 0
    var barColor: Int = 0
    var actionVisible: Boolean = false
    var actionText: String = ""
    var actionListener: (() -> Unit)? = null
    var closeVisible: Boolean = false
    /**
     * Both buttons dismiss through this reference, so while it is null a click only runs the
     * action listener, or does nothing.
     */
    var bar: SnackActionBar? = null

    private lateinit var textView: TextView
    private lateinit var actionButton: Button
    private lateinit var closeButton: ImageButton

    override fun onFinishInflate() {
        super.onFinishInflate()
        // All three ids must be in the inflated layout; if one is missing, the non-null assertion
        // throws here.
        textView = findViewById<TextView>(R.id.snackText)!!
        actionButton = findViewById<Button>(R.id.snackAction)!!
        closeButton = findViewById<ImageButton>(R.id.snackClose)!!
        // The action runs its listener and then closes the bar; close only closes it.
        actionButton.setOnClickListener {
            actionListener?.invoke()
            bar?.dismiss()
        }
        closeButton.setOnClickListener { bar?.dismiss() }
        // Calling refresh here shows the initial values. Calling refresh before inflation has
        // finished would touch lateinit views that are not yet set.
        refresh()
    }

    /** Applies the current properties to the views. */
    fun refresh() {
        setBackgroundColor(barColor)
        textView.text = text
        textView.maxLines = maxLines
        textView.setTextColor(textColor)
        actionButton.text = actionText
        actionButton.visibility = if (actionVisible) View.VISIBLE else View.GONE
        closeButton.visibility = if (closeVisible) View.VISIBLE else View.GONE
        // The close icon is tinted with the text colour so that it matches the message.
        closeButton.setColorFilter(textColor)
    }

    override fun animateContentIn(delay: Int, duration: Int) {
        // Setting the starting alpha first makes each fade begin fully hidden or fully shown, even
        // if an earlier fade stopped partway.
        alpha = 0f
        animate().alpha(1f).setDuration(duration.toLong()).setStartDelay(delay.toLong()).start()
    }

    override fun animateContentOut(delay: Int, duration: Int) {
        alpha = 1f
        animate().alpha(0f).setDuration(duration.toLong()).setStartDelay(delay.toLong()).start()
    }
}
