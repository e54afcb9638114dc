/*
 * Concrete binding for the counter buttons layout, which has no bound variables or expressions.
 * Construction maps the layout's views into an array, passes them to the base class and queues one
 * rebind. executeBindings then only clears the dirty flag, so a rebind changes nothing on screen.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

import pl.evronia.absposcall.R;

public class CounterButtonsBindingImpl extends AbstractCounterButtonsBinding {
   /**
    * Maps each view id to its slot in the bindings array. Slot 0 holds the root, which is why the
    * numbering starts at 1; for example, counter_button_plus lands in slot 3.
    */
   @Nullable
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   public long dirtyFlags;

   static {
      viewIdMap.put(R.id.counter_button_text, 1);
      viewIdMap.put(R.id.counter_button_minus, 2);
      viewIdMap.put(R.id.counter_button_plus, 3);
   }

   public CounterButtonsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // mapBindings walks the view tree under root and fills an array of 4 slots: the root plus
      // the three ids in viewIdMap.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
   }

   private CounterButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (MaterialButton)bindings[2], (MaterialButton)bindings[3], (AppCompatTextView)bindings[1], (ConstraintLayout)bindings[0]);
      // The -1 is overwritten at once by invalidateAll, which leaves only bit 1 set.
      this.dirtyFlags = -1L;
      this.root.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   public void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   /**
    * Returns true from construction, or from any invalidateAll, until the next executeBindings
    * clears the flag.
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

   /**
    * Accepts any id and returns true without storing the value.
    */
   public boolean setVariable(int variableId, @Nullable Object variable) {
      return true;
   }
}
