/*
 * Adapts a Resource.Action to the click callback that a dialog or bottom sheet takes.
 */
package app.adapters

import app.dialog.ActionDialog
import app.dialog.BottomDialog
import app.model.Resource

/** A button of a dialog or sheet: runs the action's listener; the dialog dismisses itself after it. */
class ActionClickListener<D>(private val action: Resource.Action) : (D) -> Unit {
    override fun invoke(dialog: D) {
        // An action without a listener makes the button do nothing.
        action.listener?.invoke()
    }
}

/**
 * All four aliases are one class; only the dialog type differs.
 */
typealias DialogPositiveClickListener = ActionClickListener<ActionDialog>
typealias DialogNegativeClickListener = ActionClickListener<ActionDialog>
typealias SheetPositiveClickListener = ActionClickListener<BottomDialog>
typealias SheetNegativeClickListener = ActionClickListener<BottomDialog>
