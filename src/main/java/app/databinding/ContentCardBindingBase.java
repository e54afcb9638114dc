/*
 * Holds the view references and bindable state that ContentCardBinding works on. It has six
 * non-null widget fields assigned once in the constructor, and fifteen public @Bindable fields
 * that setVariable assigns and executeBindings copies to the views. The class itself carries no
 * change tracking; the dirty mask and rebind scheduling live in the subclass.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ContentCardBindingBase extends ViewDataBinding {
  /**
   * Widget references are final and non-null, so they stay fixed for the life of the binding.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView image;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;
  @NonNull
  public final com.google.android.material.card.MaterialCardView card;
  @NonNull
  public final com.google.android.material.button.MaterialButton primaryButton;
  @NonNull
  public final com.google.android.material.button.MaterialButton secondaryButton;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView label;
  /**
   * These are public mutable fields. Assigning one directly skips its dirty bit and the property
   * notification, so the views show the new value only after setVariable or invalidateAll triggers
   * a rebind.
   */
  @Bindable
  public boolean enabled;
  @Bindable
  public int accentColor;
  @Bindable
  public String secondaryText;
  @Bindable
  public Drawable secondaryIcon;
  @Bindable
  public boolean imageVisible;
  @Bindable
  public int cardColor;
  @Bindable
  public Drawable primaryIcon;
  @Bindable
  public int imageTint;
  @Bindable
  public String primaryText;
  @Bindable
  public android.view.View.OnClickListener clickListener;
  @Bindable
  public String tertiaryText;
  @Bindable
  public int backgroundColor;
  @Bindable
  public int tertiaryTextColor;
  @Bindable
  public boolean secondaryEnabled;
  @Bindable
  public Drawable imageDrawable;

  /**
   * _localFieldCount goes straight to ViewDataBinding; ContentCardBinding passes 0, consistent
   * with its onFieldChange never handling a field.
   */
  public ContentCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout content, androidx.appcompat.widget.AppCompatImageView image,
      androidx.constraintlayout.widget.ConstraintLayout container,
      com.google.android.material.card.MaterialCardView card,
      com.google.android.material.button.MaterialButton primaryButton,
      com.google.android.material.button.MaterialButton secondaryButton,
      androidx.appcompat.widget.AppCompatTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.container = container;
    this.card = card;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.label = label;
  }
}
