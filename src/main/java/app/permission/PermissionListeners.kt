/*
 * Callbacks for the two permission dialogs on the home screen. Grant either asks for the
 * permissions again or opens the app's system settings page, and dismiss only logs, tagged with
 * the activity's class name.
 */
package app.permission

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.dialog.ActionDialog
import pl.evronia.absposcall.pages.HomeActivity
import timber.log.Timber

/** Grant on the rationale dialog: asks for the permissions again. */
class PermissionGrantListener(private val activity: HomeActivity) : (ActionDialog) -> Unit {
    override fun invoke(dialog: ActionDialog) = activity.requestRequiredPermissions()
}

/** The rationale dialog closed. */
class PermissionDismissListener(private val activity: HomeActivity) : (ActionDialog) -> Unit {
    override fun invoke(dialog: ActionDialog) {
        // Logging is the only effect; the dialog is not touched.
        Timber.tag(activity.javaClass.simpleName).i("Permission dialog dismissed")
    }
}

/** Grant on the dialog shown once the system stops asking: opens the app's settings through launcher 0. */
class CameraGrantListener(private val activity: HomeActivity) : (ActionDialog) -> Unit {
    /**
     * Uri.fromParts gives "package:<name>", which points the settings page at this app alone.
     */
    override fun invoke(dialog: ActionDialog) = activity.settingsLauncher.launch(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
    )
}

/** The settings dialog closed. */
class CameraDismissListener(private val activity: HomeActivity) : (ActionDialog) -> Unit {
    override fun invoke(dialog: ActionDialog) {
        Timber.tag(activity.javaClass.simpleName).i("Settings dialog dismissed")
    }
}
