package pl.evronia.library.barcode_scanner.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the camera preview: the camera is a device, so this plain view only hands each
 * frame it is given (luminance bytes, one per pixel row by row) to its listener.
 */
public class CameraSourcePreview extends FrameLayout {
   public interface FrameListener {
      void onFrame(byte[] luminance, int width, int height);
   }

   public FrameListener frameListener;

   public CameraSourcePreview(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public void deliverFrame(byte[] luminance, int width, int height) {
      if (this.frameListener != null) {
         this.frameListener.onFrame(luminance, width, height);
      }
   }
}
