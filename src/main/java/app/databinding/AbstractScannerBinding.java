/*
 * Base binding for a screen holding an image view, a CameraSourcePreview and the CoordinatorLayout
 * that contains them. It declares one bindable click handler, which subclasses apply through
 * setClickHandler.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import pl.evronia.library.barcode_scanner.camera.CameraSourcePreview;

public abstract class AbstractScannerBinding extends ViewDataBinding {
   @Bindable
   public android.view.View.OnClickListener mClickHandler;
   @NonNull
   public final AppCompatImageView imageView;
   @NonNull
   public final CameraSourcePreview preview;
   @NonNull
   public final CoordinatorLayout coordinator;

   public AbstractScannerBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView imageView, CameraSourcePreview preview, CoordinatorLayout coordinator) {
      super(_bindingComponent, _root, _localFieldCount);
      this.imageView = imageView;
      this.preview = preview;
      this.coordinator = coordinator;
   }

   /**
    * The implementation decides which views receive the handler; ScannerBindingImpl gives it to
    * imageView.
    */
   public abstract void setClickHandler(@Nullable android.view.View.OnClickListener clickHandler);
}
