package app.dialog;

import android.content.DialogInterface;

import g5.l_2;

import h5.j_2;

import w4.o_2;

/**
 * Forwards the framework dismiss event to a callback. The callback gets the builder's dialog, not
 * the DialogInterface passed in.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final l_2<? super ActionDialog, o_2> callback;

    public final ActionDialog.Builder builder;

    public DismissListener(l_2<? super ActionDialog, o_2> action, ActionDialog.Builder builder) {
        super();
        this.callback = action;
        this.builder = builder;
    }


    @Override
    public final void onDismiss(DialogInterface dialog) {
        l_2<? super ActionDialog, o_2> action = this.callback;
        ActionDialog.Builder dialogFactory = this.builder;
        j_2.e(dialogFactory, "this$0");

        // The dialog argument is unused, so the callback always receives the same dialog instance
        // that the builder owns.
        action.invoke(dialogFactory.dialog);
    }
}
