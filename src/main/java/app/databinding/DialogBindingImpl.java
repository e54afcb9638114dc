/*
 * Concrete binding for the dialog layout, whose root is a CoordinatorLayout. It looks up eight
 * child views by id, passes them to the base class in that class's parameter order, and tracks a
 * single dirty flag. There are no variables, so a rebind only resets that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;

import pl.evronia.absposcall.R;

public class DialogBindingImpl extends AbstractDialogBinding {
   /**
    * Slot numbers for the eight child views, with slot 0 left for the root. For example,
    * R.id.layoutPositive goes to slot 7 and reaches the base class as its layoutPositive argument.
    */
   @Nullable
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   public long dirtyFlags;

   static {
      viewIdMap.put(R.id.card, 1);
      viewIdMap.put(R.id.viewBackground, 2);
      viewIdMap.put(R.id.layoutNegative, 3);
      viewIdMap.put(R.id.textViewNegative, 4);
      viewIdMap.put(R.id.viewCounter, 5);
      viewIdMap.put(R.id.viewCounterText, 6);
      viewIdMap.put(R.id.layoutPositive, 7);
      viewIdMap.put(R.id.textViewPositive, 8);
   }

   public DialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Nine slots: the root plus the eight ids in viewIdMap.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIdMap));
   }

   private DialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Each cast must match the real view type in the layout, or construction throws a
      // ClassCastException.
      super(bindingComponent, root, 0, (MaterialCardView)bindings[1], (LinearLayout)bindings[3], (LinearLayout)bindings[7], (AppCompatTextView)bindings[4], (AppCompatTextView)bindings[8], (ConstraintLayout)bindings[2], (FrameLayout)bindings[5], (AppCompatTextView)bindings[6]);
      // The -1 does not last; invalidateAll replaces it with 1 two steps later.
      this.dirtyFlags = -1L;
      ((CoordinatorLayout)bindings[0]).setTag(null);
      // The root's tag is cleared first, once mapBindings has read it; setRootTag then links the
      // root view back to this binding.
      this.setRootTag(root);
      this.invalidateAll();
   }

   public void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   /**
    * Reports pending work while the flag set by invalidateAll has not yet been cleared by
    * executeBindings.
    */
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

   public boolean setVariable(int variableId, @Nullable Object variable) {
      return true;
   }
}
