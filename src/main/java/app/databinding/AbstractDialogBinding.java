/*
 * Base binding for a dialog layout built from a card, negative and positive action areas and a
 * counter view; it declares no fields or variables of its own, so all its state lives in
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class AbstractDialogBinding extends ViewDataBinding {
   /**
    * Passes only the binding component, root view and local field count on to ViewDataBinding.
    */
   public AbstractDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView card, LinearLayout layoutNegative, LinearLayout layoutPositive, AppCompatTextView textViewNegative, AppCompatTextView textViewPositive, ConstraintLayout viewBackground, FrameLayout viewCounter, AppCompatTextView viewCounterText) {
      super(_bindingComponent, _root, _localFieldCount);
   }
}
