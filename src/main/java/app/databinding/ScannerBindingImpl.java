/*
 * Concrete binding for the scanner layout, with one variable: a click handler for the image view.
 * setClickHandler stores the handler, sets dirty bit 1 and requests a rebind, while invalidateAll
 * sets bit 2. executeBindings takes and clears the flags under the lock and, when either bit is
 * set, applies the current handler to the image view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import pl.evronia.absposcall.R;
import pl.evronia.library.barcode_scanner.camera.CameraSourcePreview;

public class ScannerBindingImpl extends AbstractScannerBinding {
   /**
    * Only the preview is found by id. The coordinator and the image view fill slots 0 and 1
    * through their layout tags, which the constructor clears afterwards.
    */
   @Nullable
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   public long dirtyFlags;

   static {
      viewIdMap.put(R.id.preview, 2);
   }

   public ScannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
   }

   private ScannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (AppCompatImageView)bindings[1], (CameraSourcePreview)bindings[2], (CoordinatorLayout)bindings[0]);
      this.dirtyFlags = -1L;
      this.imageView.setTag(null);
      this.coordinator.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   /**
    * The field is written before bit 1 is raised, so the rebind that follows sees the new handler.
    * notifyPropertyChanged(3) uses the same id that setVariable accepts.
    */
   public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
      this.mClickHandler = ClickHandler;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(3);
      super.requestRebind();
   }

   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // The flags are copied and zeroed in one locked step, so a setter that runs during
         // binding raises a new bit instead of losing it.
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      android.view.View.OnClickListener clickHandler = this.mClickHandler;
      // Mask 3 covers bit 1 (handler set) and bit 2 (full rebind). Right after construction the
      // flags are 2, so the still-null handler is applied to imageView.
      if ((3L & dirtyFlags) != 0L) {
         this.imageView.setOnClickListener(clickHandler);
      }

   }

   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   public void invalidateAll() {
      synchronized(this) {
         // This assigns rather than ORs. Bit 2 alone makes executeBindings apply the current
         // handler, so an overwritten bit 1 loses nothing.
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean handled = true;
      // Any other id returns false. A value for id 3 that is not an OnClickListener throws a
      // ClassCastException.
      if (3 == variableId) {
         this.setClickHandler((android.view.View.OnClickListener)variable);
      } else {
         handled = false;
      }

      return handled;
   }
}
