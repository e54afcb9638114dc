/*
 * Adapts a Kotlin function to Android's dismiss listener. When the dialog is dismissed, it ignores
 * the DialogInterface argument and passes the Builder's own ActionDialog to the stored callback.
 * Builder.setOnDismiss creates and registers it.
 */
package app.dialog;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final Function1<? super ActionDialog, Unit> callback;

    public final ActionDialog.Builder builder;

    public DismissListener(Function1<? super ActionDialog, Unit> action, ActionDialog.Builder builder) {
        super();
        this.callback = action;
        this.builder = builder;
    }


    @Override
    public final void onDismiss(DialogInterface dialog) {
        Function1<? super ActionDialog, Unit> action = this.callback;
        ActionDialog.Builder dialogFactory = this.builder;
        Intrinsics.checkNotNullParameter(dialogFactory, "this$0");

        // builder.dialog is the same instance this listener was registered on.
        action.invoke(dialogFactory.dialog);
    }
}
