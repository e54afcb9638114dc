package pl.evronia.library.barcode_scanner;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.client.android.Intents;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import app.base.activity.BaseActivity;
import app.databinding.AbstractScannerBinding;
import pl.evronia.absposcall.R;

/**
 * Scanner screen launched through ScanOptions: it decodes the frames its preview delivers, in the
 * formats the intent asks for, and returns the first decoded value as the scan result. With a
 * TIMEOUT extra it gives up after that many milliseconds.
 */
public final class ScannerActivity extends BaseActivity<AbstractScannerBinding> {
   public SharedPreferences preferences;
   public final MultiFormatReader reader = new MultiFormatReader();

   @Override
   public int getContentLayoutId() {
      return R.layout.activity_scanner_layout;
   }

   @Override
   public void setupViews(Bundle savedInstanceState, boolean firstLaunch, AbstractScannerBinding binding) {
      Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
      String formats = this.getIntent().getStringExtra(Intents.Scan.FORMATS);
      if (!TextUtils.isEmpty(formats)) {
         List<BarcodeFormat> list = new ArrayList<>();
         for (String format : formats.split(",")) {
            list.add(BarcodeFormat.valueOf(format));
         }
         hints.put(DecodeHintType.POSSIBLE_FORMATS, list);
      }
      this.reader.setHints(hints);
      binding.setClickHandler(this);
      binding.preview.frameListener = this::onFrame;
      long timeout = this.getIntent().getLongExtra(Intents.Scan.TIMEOUT, 0L);
      if (timeout > 0L) {
         binding.preview.postDelayed(() -> {
            this.setResult(RESULT_CANCELED, new Intent().putExtra(Intents.Scan.TIMEOUT, true));
            this.finish();
         }, timeout);
      }
   }

   /** The close icon ends the scan without a result. */
   @Override
   public void onClick(View v) {
      this.finish();
   }

   /** A frame without a readable code is skipped; the first decoded one ends the scan. */
   public void onFrame(byte[] luminance, int width, int height) {
      if (this.isFinishing()) {
         return;
      }
      Result result;
      try {
         result = this.reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
                 new PlanarYUVLuminanceSource(luminance, width, height, 0, 0, width, height, false))));
      } catch (ReaderException e) {
         return;
      } finally {
         this.reader.reset();
      }
      this.setResult(RESULT_OK, new Intent(Intents.Scan.ACTION)
              .putExtra(Intents.Scan.RESULT, result.getText())
              .putExtra(Intents.Scan.RESULT_FORMAT, result.getBarcodeFormat().toString()));
      this.finish();
   }
}
