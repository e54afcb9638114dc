/*
 * Shows a custom snackbar for a Resource. It takes the duration from the resource or from the app
 * manager's default, and resolves the colors and message. It then walks up from the given view to
 * find a host container. A SnackActionView is inflated into that host and set up with text,
 * colors, an optional action and a close button. Finally it is wrapped in a SnackActionBar, given
 * the duration and shown. The host search runs before anything is inflated, and show throws if it
 * fails.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import app.base.AppComponentProvider
import app.model.Resource
import app.snackbar.SnackActionBar
import com.google.android.material.snackbar.Snackbar
import pl.evronia.absposcall.R
import pl.evronia.library.view.snackAction.SnackActionView

object SnackBarHelper {
    @JvmStatic
    fun show(resource: Resource, view: View) {

        // The application context is the one cast to AppComponentProvider, so the default duration
        // comes from the app-wide manager rather than from the view's own context.
        val applicationContext = view.context.applicationContext

        // Without an AppComponentProvider context the fallback is Snackbar.LENGTH_LONG.
        val defaultDuration = (applicationContext as? AppComponentProvider)
            ?.appManager
            ?.duration
            ?: Snackbar.LENGTH_LONG

        // -1000 means the resource falls back to the app's default duration
        val duration = if (resource.duration != -1000) resource.duration else defaultDuration

        val backgroundColor = ContextCompat.getColor(
            view.context,
            resource.getColorRes(view.context)
        )

        val text = resource.message

        val textColor = ContextCompat.getColor(
            view.context,
            R.color.white
        )

        val actionTextColor = ContextCompat.getColor(
            view.context,
            R.color.baseColorPrimary
        )

        // Walk up the hierarchy: a CoordinatorLayout or the content frame wins,
        // otherwise the outermost FrameLayout found is used
        var current: View? = view
        // Example: a view sits inside FrameLayout A, which sits in a LinearLayout inside
        // FrameLayout B, and no coordinator or content frame lies above. The parent ends as B, the
        // last FrameLayout met. A parent that is not a View ends the loop.
        var parent: ViewGroup? = null
        while (current != null) {
            if (current is CoordinatorLayout) {
                parent = current
                break
            }
            if (current is FrameLayout) {
                if (current.id == android.R.id.content) {
                    parent = current
                    break
                }
                parent = current
            }
            current = current.parent as? View
        }
        // Thrown when the chain has no CoordinatorLayout or FrameLayout, for example a detached
        // view with no such ancestor.
        if (parent == null) {
            throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")
        }

        // The close button shows for long or never-ending bars.
        val closeVisible = duration == Snackbar.LENGTH_LONG || duration == Snackbar.LENGTH_INDEFINITE

        val action = resource.action
        // Without an action, the empty text is never applied, because the action fields are set
        // only inside the branch below.
        val actionText = if (action != null) view.context.getString(action.textRes) else ""
        val actionListener = action?.listener

        // attachToRoot is false, so the view is not added to parent here; parent only supplies the
        // layout params.
        val snackView = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_snack_action_view, parent, false) as SnackActionView
        snackView.text = text
        snackView.maxLines = 8
        snackView.refresh()
        snackView.textColor = textColor
        snackView.refresh()
        snackView.barColor = backgroundColor
        snackView.refresh()

        if (action != null) {
            snackView.actionVisible = true
            snackView.actionText = actionText
            snackView.actionListener = actionListener
            snackView.refresh()
        }
        // With LENGTH_SHORT or a custom millisecond duration, the close button stays hidden.
        snackView.closeVisible = closeVisible
        snackView.refresh()

        val snack = SnackActionBar(parent, snackView, null)
        // The view holds a reference back to its bar. This can only be set after the bar exists,
        // because the bar is built from the view.
        snackView.bar = snack
        // The duration is set before show, so the bar uses the resolved value from the start.
        snack.setDuration(duration)
        snack.show()
    }

}
