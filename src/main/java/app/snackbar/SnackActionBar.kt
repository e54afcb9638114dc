/*
 * Wraps SnackActionView in Material's transient bottom bar, so it queues and shows like a
 * snackbar. A static field holds a strong reference to the latest bar passed to show until that
 * bar appears or is dismissed.
 */
package app.snackbar

import android.graphics.Color
import android.view.ViewGroup
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.ContentViewCallback
import pl.evronia.library.view.snackAction.SnackActionView

/**
 * A transient bar at the bottom of [parent] that shows a [SnackActionView]. Without a callback the
 * view animates itself in and out. The view draws its own background, so the bar's frame has none.
 */
class SnackActionBar(parent: ViewGroup, content: SnackActionView, callback: ContentViewCallback?) :
    BaseTransientBottomBar<SnackActionBar>(parent, content, callback ?: content) {
    init {
        view.setBackgroundColor(Color.TRANSPARENT)
        view.setPadding(0, 0, 0, 0)
        addCallback(object : BaseCallback<SnackActionBar>() {
            // Either event ends the wait, so the reference is dropped.
            override fun onShown(bar: SnackActionBar) = release(bar)
            override fun onDismissed(bar: SnackActionBar, event: Int) = release(bar)
        })
    }

    /** The bar manager holds a bar waiting behind another one only weakly; [queued] keeps it until it shows. */
    override fun show() {
        queued = this
        super.show()
    }

    private companion object {
        var queued: SnackActionBar? = null

        fun release(bar: SnackActionBar) {
            // The identity check keeps a newer bar: if A and then B are shown, queued is B, and
            // A's dismissal leaves it there.
            if (queued === bar) queued = null
        }
    }
}
