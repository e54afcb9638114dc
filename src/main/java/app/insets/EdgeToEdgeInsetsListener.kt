package app.insets

import android.app.Activity
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * For screens drawn behind the system bars: pads the views with the given ids (the view the
 * listener is set on when none are given) by the system bar insets, so content stays clear of them.
 */
class EdgeToEdgeInsetsListener(private val activity: Activity, private val viewIds: IntArray) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val targets = if (viewIds.isEmpty()) listOf(v) else viewIds.toList().mapNotNull { activity.findViewById<View?>(it) }
        targets.forEach { it.setPadding(bars.left, bars.top, bars.right, bars.bottom) }
        return insets
    }
}
