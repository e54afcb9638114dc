package app.adapters

import app.dialog.ActionDialog
import app.dialog.BottomDialog
import app.model.Resource

/** A dialog's positive button: runs the action's listener, then dismisses the dialog. */
class DialogPositiveClickListener(private val action: Resource.Action) : (ActionDialog) -> Unit {
    override fun invoke(dialog: ActionDialog) {
        action.listener?.invoke()
        dialog.dismiss()
    }
}

/** A dialog's negative button: runs the action's listener, then dismisses the dialog. */
class DialogNegativeClickListener(private val action: Resource.Action) : (ActionDialog) -> Unit {
    override fun invoke(dialog: ActionDialog) {
        action.listener?.invoke()
        dialog.dismiss()
    }
}

/** A sheet's positive button: runs the action's listener, then dismisses the sheet. */
class SheetPositiveClickListener(private val action: Resource.Action) : (BottomDialog) -> Unit {
    override fun invoke(dialog: BottomDialog) {
        action.listener?.invoke()
        dialog.dismiss()
    }
}

/** A sheet's negative button: runs the action's listener, then dismisses the sheet. */
class SheetNegativeClickListener(private val action: Resource.Action) : (BottomDialog) -> Unit {
    override fun invoke(dialog: BottomDialog) {
        action.listener?.invoke()
        dialog.dismiss()
    }
}
