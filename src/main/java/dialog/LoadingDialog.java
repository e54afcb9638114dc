package dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

/**
 * Holds an AlertDialog that shows the given loading view; shown tracks whether the caller has
 * shown it. The mask marks arguments left at their defaults: bit 4 means cancelable is not given
 * and the dialog cannot be cancelled.
 */
public final class LoadingDialog {
    public boolean shown;
    public final AlertDialog alertDialog;

    public LoadingDialog(Context context, View view, boolean cancelable, int mask) {
        if ((mask & 4) != 0) {
            cancelable = false;
        }
        this.alertDialog = new AlertDialog.Builder(context).setView(view).setCancelable(cancelable).create();
    }
}
