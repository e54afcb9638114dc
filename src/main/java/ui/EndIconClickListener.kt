/*
 * Keeps the activity it was built with and, on each click, hands scanQr to launchInScope, so
 * repeated taps each start their own launch.
 */
package ui

import android.view.View
import app.permission.scanQr
import pl.evronia.absposcall.pages.LoginActivity

/**
 * End icon of the local ID field: starts the QR scan in the activity's scope.
 */
class EndIconClickListener(private val activity: LoginActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.launchInScope { activity.scanQr() }
    }
}
