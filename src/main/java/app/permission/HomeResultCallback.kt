/*
 * Handles results returned to HomeActivity from two kinds of launcher. With kind 0 the result is
 * ignored and the activity is asked to request its required permissions again. With any other kind
 * the result is read as a permission grant map. If every non-null grant is true, it asks the
 * system to exempt the app from battery optimizations when needed and then starts CallService.
 * Otherwise it shows either a rationale dialog or a plain message, then stores a true flag in the
 * activity's preferences so later refusals are handled differently.
 */
package app.permission

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.app.ActivityCompat
import app.dialog.ActionDialog
import app.dialog.DismissListener
import pl.evronia.absposcall.R
import pl.evronia.absposcall.pages.HomeActivity
import pl.evronia.absposcall.services.CallService

/**
 * kind decides how the untyped result is cast, so the caller must pair it with the matching
 * contract; a mismatched kind makes the cast below throw ClassCastException.
 */
class HomeResultCallback(private val activity: HomeActivity, private val kind: Int) :
    ActivityResultCallback<Any> {

    override fun onActivityResult(o: Any?) {
        when (kind) {
            0 -> {
                val result = o as ActivityResult
                activity.requestRequiredPermissions()
            }

            else -> {
                // Null entries are dropped before the check, so {A=true, B=null} counts as
                // granted, and an empty map also gives true because all on an empty list is true;
                // a null map gives null and goes to the refusal branch.
                val grantMap = o as Map<String, Boolean?>?
                val resultIsGranted = grantMap?.toList()?.filterNot {
                    it.second == null
                }?.map {
                    it.second!!
                }?.all { it }

                val powerManager =
                    activity.applicationContext.getSystemService(Context.POWER_SERVICE) as PowerManager
                val name = activity.packageName
                val isIgnoringBatteryOptimizations = powerManager.isIgnoringBatteryOptimizations(name)

                if (resultIsGranted == true) {
                    // The settings screen is started without waiting for its outcome, so
                    // CallService.start runs straight away whether or not the user accepts the
                    // exemption.
                    if (!isIgnoringBatteryOptimizations) {
                        val intent = Intent()
                        intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                        intent.setData(Uri.parse("package:$name"))
                        activity.startActivity(intent)
                    }
                    CallService.start(activity)
                } else {
                    val permissions = listOf(
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.READ_CALL_LOG,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.PROCESS_OUTGOING_CALLS
                    )

                    // shouldShowRequestPermissionRationale is true for a permission the user has
                    // denied but not permanently refused, so a single true value is enough to
                    // choose the rationale dialog.
                    val rationaleMap = permissions.map {
                        val showRationale =
                            ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
                        it to showRationale
                    }

                    // Repeated permission names collapse into one key in toMap, which leaves the
                    // any result unchanged.
                    val anyNeedsRationale: Boolean = rationaleMap.toMap().values.any { it }

                    if (anyNeedsRationale) {
                        val dialogBuilder = ActionDialog.Builder(activity)
                        dialogBuilder.setTitle(activity.getString(R.string.app_grant_permission))
                        dialogBuilder.setHeaderColor(R.color.baseColorPrimary)
                        dialogBuilder.setIcon(R.drawable.ic_logo)
                        dialogBuilder.dialog.message =
                            activity.getString(R.string.permission_app)
                        // Dismissal and the grant button each get a handler bound to this
                        // activity, while cancel passes null and only closes the dialog.
                        val dismissListener = PermissionDismissListener(activity)
                        dialogBuilder.dialog.setOnDismissListener(
                            DismissListener(
                                dismissListener,
                                dialogBuilder
                            )
                        )
                        dialogBuilder.setPositiveButton(
                            R.string.grant,
                            0,
                            PermissionGrantListener(activity)
                        )
                        dialogBuilder.setNegativeButton(
                            android.R.string.cancel,
                            0,
                            null
                        )
                        dialogBuilder.create().show()
                    } else {
                        // The flag is set once the permission request has been handled before
                        val askedBefore = activity.preferences.getBoolean(
                            Manifest.permission.CAMERA,
                            false
                        )
                        // On the first refusal with no rationale the flag is still false, so only
                        // a message is shown. The write below sets the flag, so every later
                        // refusal with no rationale opens the dialog wired to the camera listeners
                        // instead.
                        if (!askedBefore) {
                            activity.showMessage(activity.getString(R.string.no_app_permission))
                        } else {
                            val dialogBuilder = ActionDialog.Builder(activity)
                            dialogBuilder.setTitle(activity.getString(R.string.app_grant_permission))
                            dialogBuilder.setHeaderColor(R.color.baseColorPrimary)
                            dialogBuilder.setIcon(R.drawable.ic_logo)
                            dialogBuilder.dialog.message =
                                activity.getString(R.string.permission_app)
                            val dismissListener = CameraDismissListener(activity)
                            dialogBuilder.dialog.setOnDismissListener(
                                DismissListener(
                                    dismissListener,
                                    dialogBuilder
                                )
                            )
                            dialogBuilder.setPositiveButton(
                                R.string.grant,
                                0,
                                CameraGrantListener(activity)
                            )
                            dialogBuilder.setNegativeButton(
                                android.R.string.cancel,
                                0,
                                null
                            )
                            dialogBuilder.create().show()
                        }
                    }

                    // Runs after both refusal branches, so the flag stays true from the first
                    // refusal onward; apply saves it asynchronously.
                    val editor = activity.preferences.edit()
                    editor.putBoolean(
                        Manifest.permission.CAMERA,
                        true
                    )
                    editor.apply()
                }
            }
        }
    }
}
