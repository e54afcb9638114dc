/*
 * Starts a QR scan from LoginActivity. It stops with a message when the device reports no camera
 * feature, looks up a back-facing camera id off the main thread, then launches
 * zxing-android-embedded ScanOptions limited to QR codes through the activity's loginLauncher. It
 * has to be called from a coroutine, and the scan result arrives in whatever callback
 * loginLauncher was registered with.
 */
package app.permission

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import com.journeyapps.barcodescanner.ScanOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.evronia.absposcall.R
import pl.evronia.absposcall.pages.LoginActivity
import pl.evronia.library.barcode_scanner.ScannerActivity

suspend fun LoginActivity.scanQr() {
    val packageManager = packageManager
    // The scan is refused only when both camera features are absent.
    if (!packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA) &&
        !packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
    ) {
        showMessage(getString(R.string.device_camera_unavailable))
        return
    }

    // Id of the first back-facing camera, or 0 when none is found
    val cameraId = withContext(Dispatchers.Default) {
        val cameraManager = applicationContext.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        // Camera ids are strings, so an id that does not parse as an integer also falls back to 0,
        // while "1" gives 1.
        cameraManager.cameraIdList.firstOrNull { id ->
            val characteristics = cameraManager.getCameraCharacteristics(id)
            val lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING)
            lensFacing == CameraMetadata.LENS_FACING_BACK
        }?.toIntOrNull() ?: 0
    }

    val options = ScanOptions()
    options.setDesiredBarcodeFormats(listOf("QR_CODE"))
    if (cameraId >= 0) {
        options.addExtra("SCAN_CAMERA_ID", cameraId)
    }
    options.addExtra("BEEP_ENABLED", false)
    options.addExtra("SCAN_ORIENTATION_LOCKED", false)
    // TIMEOUT is given in milliseconds, so 10000L ends an idle scan after 10 seconds.
    options.addExtra("TIMEOUT", 10000L)
    // Scanning runs in the library's ScannerActivity rather than the default capture screen.
    options.setCaptureActivity(ScannerActivity::class.java)
    loginLauncher.launch(options)
}
