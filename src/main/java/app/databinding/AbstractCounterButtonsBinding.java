/*
 * Base binding for a counter layout made of minus and plus buttons around a text view; of the
 * views the constructor receives, only the root ConstraintLayout is stored for callers.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class AbstractCounterButtonsBinding extends ViewDataBinding {
   @NonNull
   public final ConstraintLayout root;

   /**
    * Forwards the binding component, root view and local field count to ViewDataBinding before
    * storing the root.
    */
   public AbstractCounterButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton counterButtonMinus, MaterialButton counterButtonPlus, AppCompatTextView counterButtonText, ConstraintLayout root) {
      super(_bindingComponent, _root, _localFieldCount);
      this.root = root;
   }
}
