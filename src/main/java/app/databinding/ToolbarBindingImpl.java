/*
 * Concrete binding for the toolbar layout, which has no variables. The constructor maps the
 * coordinator root and four child views into an array, hands them to the base class and queues a
 * rebind. The single dirty flag goes from 1 after invalidateAll to 0 after executeBindings, and
 * nothing else on screen changes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.appbar.AppBarLayout;

import pl.evronia.absposcall.R;

public class ToolbarBindingImpl extends AbstractToolbarBinding {
   @Nullable
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   public long dirtyFlags;

   static {
      viewIdMap.put(R.id.container, 1);
      viewIdMap.put(R.id.toolbarBackground, 2);
      viewIdMap.put(R.id.appBarLayout, 3);
      viewIdMap.put(R.id.toolbar, 4);
   }

   public ToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Five slots: the coordinator root plus the four ids in viewIdMap.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
   }

   private ToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (AppBarLayout)bindings[3], (FrameLayout)bindings[1], (CoordinatorLayout)bindings[0], (Toolbar)bindings[4], (AppCompatImageView)bindings[2]);
      // Replaced right away by invalidateAll, which sets the flag to 1.
      this.dirtyFlags = -1L;
      this.root.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   /**
    * Clears the flag only; there are no bound values to apply.
    */
   public void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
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
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   /**
    * Accepts any id and returns true without storing the value.
    */
   public boolean setVariable(int variableId, @Nullable Object variable) {
      return true;
   }
}
