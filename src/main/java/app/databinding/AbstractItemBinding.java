/*
 * Base binding for a dialog-style item with an icon, a title, a message, a card and negative and
 * positive buttons. Display state is held in public @Bindable fields, one per property, and
 * subclasses implement the matching abstract setters. The seven view references are fixed at
 * construction. The static inflate method builds a binding from the dialog_action_layout resource,
 * and callers then configure it through the setters.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import pl.evronia.absposcall.R;

public abstract class AbstractItemBinding extends ViewDataBinding {
   public static final int NONE = 0;
   @Bindable
   public String title;
   @Bindable
   public int titleColor;
   @Bindable
   public int backgroundColor;
   @Bindable
   public int iconColor;
   @Bindable
   public int messageColor;
   @Bindable
   public Drawable iconDrawable;
   @Bindable
   public int cardColor;
   @Bindable
   public boolean selected;
   @Bindable
   public android.view.View.OnClickListener clickListener;
   @Bindable
   public int buttonColor;
   @Bindable
   public boolean enabled;
   @Bindable
   public boolean checked;
   @Bindable
   public Drawable leftDrawable;
   @Bindable
   public Drawable rightDrawable;
   @Bindable
   public String negativeText;
   @Bindable
   public String positiveText;
   @Bindable
   public String message;
   /**
    * View references from the inflated layout; each is assigned exactly once, in the constructor.
    */
   @NonNull
   public final AppCompatImageView icon;
   @NonNull
   public final ConstraintLayout root;
   @NonNull
   public final MaterialCardView card;
   @NonNull
   public final AppCompatTextView titleView;
   @NonNull
   public final MaterialButton negativeButton;
   @NonNull
   public final MaterialButton positiveButton;
   @NonNull
   public final AppCompatTextView messageView;

   /**
    * Java requires the ViewDataBinding constructor to run first; after it, the seven view
    * references passed in by the subclass are kept.
    */
   public AbstractItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView icon, ConstraintLayout root, MaterialCardView card, AppCompatTextView titleView, MaterialButton negativeButton, MaterialButton positiveButton, AppCompatTextView messageView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.icon = icon;
      this.root = root;
      this.card = card;
      this.titleView = titleView;
      this.negativeButton = negativeButton;
      this.positiveButton = positiveButton;
      this.messageView = messageView;
   }

   /**
    * Color and boolean setters take primitives, so they cannot pass null; the String and
    * Drawable setters accept null.
    */
   public abstract void setCardColor(int color);

   /**
    * The boolean properties are primitive fields, so a new binding reads false for checked,
    * enabled and selected until something sets them.
    */
   public abstract void setChecked(boolean checked);

   /**
    * Accepts null, for example to drop a listener that was set earlier.
    */
   public abstract void setClickListener(@Nullable android.view.View.OnClickListener listener);

   public abstract void setEnabled(boolean enabled);

   public abstract void setButtonColor(int color);

   public abstract void setIconColor(int color);

   public abstract void setIconDrawable(@Nullable Drawable drawable);

   public abstract void setLeftDrawable(@Nullable Drawable drawable);

   public abstract void setMessage(@Nullable String message);

   public abstract void setNegativeText(@Nullable String text);

   public abstract void setPositiveText(@Nullable String text);

   public abstract void setRightDrawable(@Nullable Drawable drawable);

   public abstract void setSelected(boolean selected);

   public abstract void setMessageColor(int color);

   public abstract void setBackgroundColor(int color);

   public abstract void setTitle(@Nullable String title);

   public abstract void setTitleColor(int color);

   /**
    * Reads the public field as it is, with no lookup or binding pass involved; getEnabled below
    * works the same way for enabled.
    */
   public boolean getChecked() {
      return checked;
   }

   public boolean getEnabled() {
      return enabled;
   }

   /** Inflates dialog_action_layout, not attached to a parent. */
   public static AbstractItemBinding inflate(@NonNull LayoutInflater inflater) {
      // inflateInternal inflates the layout and creates its generated binding. The result type
      // comes from inference, so if that layout's binding is not an AbstractItemBinding, the call
      // fails here with a ClassCastException. The null bindingComponent means no custom component
      // is supplied.
      return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_action_layout, null, false, null);
   }
}
