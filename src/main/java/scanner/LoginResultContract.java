/*
 * Plugs ScanOptions into the androidx activity-result API, so a caller registers the contract once
 * and launches it with options. parseResult keeps only the contents text and drops the other
 * fields of the scan result.
 */
package scanner;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.journeyapps.barcodescanner.ScanIntentResult;
import com.journeyapps.barcodescanner.ScanOptions;

/**
 * Starts the scanner the options name (their capture activity, with their extras) and gives back
 * the scanned text, or null when the scan was cancelled or timed out.
 */
public final class LoginResultContract extends ActivityResultContract<ScanOptions, String> {
   @Override
   public Intent createIntent(Context context, ScanOptions input) {
      return input.createScanIntent(context);
   }

   @Override
   public String parseResult(int resultCode, Intent intent) {
      return ScanIntentResult.parseActivityResult(resultCode, intent).getContents();
   }
}
