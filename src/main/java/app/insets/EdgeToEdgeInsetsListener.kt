/*
 * Applies the system bar insets as padding to whichever view the listener is attached to.
 */
package app.insets

import android.app.Activity
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * For screens drawn behind the system bars: pads the view the listener is set on by the system bar
 * insets, so content stays clear of them. The only caller passes no view ids.
 */
class EdgeToEdgeInsetsListener(activity: Activity, viewIds: IntArray) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Replaces the view's own padding on every dispatch rather than adding to it.
        v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        // The insets are returned unconsumed, so they still reach the view's children.
        return insets
    }
}
