/*
 * Binds six views of a content card (image, container layout, card, two buttons and a label) to
 * the fifteen bindable fields of ContentCardBindingBase. A seventh view, found by id, is passed to
 * the base constructor. setVariable stores each value directly by numeric id, sets that field's
 * bit in mDirtyFlags under the object's lock, notifies observers and requests a rebind.
 * executeBindings takes and clears the mask and updates only the views whose bits are set. Bit
 * 0x10000, set by invalidateAll, makes every guard pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.evronia.absposcall.R;

public class ContentCardBinding extends ContentCardBindingBase {
  /**
   * Maps R.id.content to slot 6, so mapBindings also places the view with that id in the
   * seven-slot array.
   */
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.content, 6);
  }

  /**
   * All bits are set until the constructor's invalidateAll reduces the mask to the single
   * full-refresh bit 0x10000.
   */
  public long mDirtyFlags = -1L;

  public ContentCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private ContentCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order: 0 card, 1 container, 2 image, 3 label, 4 primary button, 5 secondary button, 6
    // the FrameLayout found by id.
    super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[6],
        (androidx.appcompat.widget.AppCompatImageView) bindings[2],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
        (com.google.android.material.card.MaterialCardView) bindings[0],
        (com.google.android.material.button.MaterialButton) bindings[4],
        (com.google.android.material.button.MaterialButton) bindings[5],
        (androidx.appcompat.widget.AppCompatTextView) bindings[3]);
    // Only the six tagged views get their tags cleared; slot 6 was located through sViewsWithIds.
    this.image.setTag(null);
    this.container.setTag(null);
    this.card.setTag(null);
    this.primaryButton.setTag(null);
    this.secondaryButton.setTag(null);
    this.label.setTag(null);
    setRootTag(root);
    // Forces the first executeBindings to push every field to the views, defaults included.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Assigning the full-refresh bit alone suffices, because every guard in executeBindings tests
    // 0x10000.
    synchronized (this) {
      mDirtyFlags = 0x10000L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Writes the base fields directly instead of calling setters, and returns false for unknown ids
   * without changing anything. The ids match ActionCardBinding but land on other names: for
   * example 33 is accentColor here and buttonColor there, and 26 is secondaryEnabled here and
   * checked there. Primitive ids need a non-null value of the boxed type, or unboxing throws.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (23 == variableId) {
      this.enabled = (boolean) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(23);
      super.requestRebind();
    }
    else if (33 == variableId) {
      this.accentColor = (int) variable;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(33);
      super.requestRebind();
    }
    else if (20 == variableId) {
      // accepted for this layout, but the value is only unboxed and not stored
      ((java.lang.Integer) variable).intValue();
    }
    else if (25 == variableId) {
      this.secondaryText = (java.lang.String) variable;
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      notifyPropertyChanged(25);
      super.requestRebind();
    }
    else if (24 == variableId) {
      this.secondaryIcon = (android.graphics.drawable.Drawable) variable;
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      notifyPropertyChanged(24);
      super.requestRebind();
    }
    else if (15 == variableId) {
      this.imageVisible = (boolean) variable;
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      notifyPropertyChanged(15);
      super.requestRebind();
    }
    else if (6 == variableId) {
      this.cardColor = (int) variable;
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      notifyPropertyChanged(6);
      super.requestRebind();
    }
    else if (21 == variableId) {
      this.primaryIcon = (android.graphics.drawable.Drawable) variable;
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      notifyPropertyChanged(21);
      super.requestRebind();
    }
    else if (14 == variableId) {
      this.imageTint = (int) variable;
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      notifyPropertyChanged(14);
      super.requestRebind();
    }
    else if (22 == variableId) {
      this.primaryText = (java.lang.String) variable;
      synchronized(this) {
        mDirtyFlags |= 0x200L;
      }
      notifyPropertyChanged(22);
      super.requestRebind();
    }
    else if (4 == variableId) {
      this.clickListener = (android.view.View.OnClickListener) variable;
      synchronized(this) {
        mDirtyFlags |= 0x400L;
      }
      notifyPropertyChanged(4);
      super.requestRebind();
    }
    else if (34 == variableId) {
      this.tertiaryText = (java.lang.String) variable;
      synchronized(this) {
        mDirtyFlags |= 0x800L;
      }
      notifyPropertyChanged(34);
      super.requestRebind();
    }
    else if (12 == variableId) {
      this.backgroundColor = (int) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1000L;
      }
      notifyPropertyChanged(12);
      super.requestRebind();
    }
    else if (35 == variableId) {
      this.tertiaryTextColor = (int) variable;
      synchronized(this) {
        mDirtyFlags |= 0x2000L;
      }
      notifyPropertyChanged(35);
      super.requestRebind();
    }
    else if (26 == variableId) {
      this.secondaryEnabled = (boolean) variable;
      synchronized(this) {
        mDirtyFlags |= 0x4000L;
      }
      notifyPropertyChanged(26);
      super.requestRebind();
    }
    else if (13 == variableId) {
      this.imageDrawable = (android.graphics.drawable.Drawable) variable;
      synchronized(this) {
        mDirtyFlags |= 0x8000L;
      }
      notifyPropertyChanged(13);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * The local field count passed to super is 0, so no observable field exists to handle.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Takes and clears the mask exactly as ActionCardBinding does, but with 0x10000 as the
   * full-refresh bit. Example: setVariable(12, color) sets 0x1000, so only the 0x11000 guard
   * passes and only the container background is redrawn.
   */
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean enabled = this.enabled;
    int accentColor = this.accentColor;
    java.lang.String secondaryText = this.secondaryText;
    android.graphics.drawable.Drawable secondaryIcon = this.secondaryIcon;
    boolean imageVisible = this.imageVisible;
    int cardColor = this.cardColor;
    android.graphics.drawable.Drawable primaryIcon = this.primaryIcon;
    int imageTint = this.imageTint;
    java.lang.String primaryText = this.primaryText;
    android.view.View.OnClickListener clickListener = this.clickListener;
    java.lang.String tertiaryText = this.tertiaryText;
    int backgroundColor = this.backgroundColor;
    int tertiaryTextColor = this.tertiaryTextColor;
    boolean secondaryEnabled = this.secondaryEnabled;
    android.graphics.drawable.Drawable imageDrawable = this.imageDrawable;

    // Image updates come from three values: drawable (bit 0x8000), tint (0x100) and visibility
    // from imageVisible (0x20).
    if ((dirtyFlags & 0x18000L) != 0) {
      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.image, imageDrawable);
    }
    if ((dirtyFlags & 0x10100L) != 0) {
      app.adapters.BindingAdapters.setTint(this.image, imageTint);
    }
    if ((dirtyFlags & 0x10020L) != 0) {
      app.adapters.BindingAdapters.setVisible(this.image, imageVisible);
    }
    if ((dirtyFlags & 0x11000L) != 0) {
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
    }
    if ((dirtyFlags & 0x10040L) != 0) {
      this.card.setCardBackgroundColor(cardColor);
    }
    // One listener serves both buttons; a handler needs the clicked view to tell them apart.
    if ((dirtyFlags & 0x10400L) != 0) {
      this.primaryButton.setOnClickListener(clickListener);
      this.secondaryButton.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x10200L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryButton, primaryText);
    }
    if ((dirtyFlags & 0x10002L) != 0) {
      // accentColor outlines the primary button (text, icon tint, stroke) and fills the secondary
      // button through its background tint.
      this.primaryButton.setTextColor(accentColor);
      this.primaryButton.setIconTint(androidx.databinding.adapters.Converters.convertColorToColorStateList(accentColor));
      this.primaryButton.setStrokeColor(androidx.databinding.adapters.Converters.convertColorToColorStateList(accentColor));
      app.adapters.BindingAdapters.setBackgroundTint(this.secondaryButton, accentColor);
    }
    if ((dirtyFlags & 0x10080L) != 0) {
      this.primaryButton.setIcon(primaryIcon);
    }
    if ((dirtyFlags & 0x10001L) != 0) {
      // The primary button's visibility follows enabled (bit 0x1); the secondary button's follows
      // secondaryEnabled (0x4000).
      app.adapters.BindingAdapters.setVisible(this.primaryButton, enabled);
    }
    if ((dirtyFlags & 0x10008L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryButton, secondaryText);
    }
    if ((dirtyFlags & 0x10010L) != 0) {
      this.secondaryButton.setIcon(secondaryIcon);
    }
    if ((dirtyFlags & 0x14000L) != 0) {
      app.adapters.BindingAdapters.setVisible(this.secondaryButton, secondaryEnabled);
    }
    if ((dirtyFlags & 0x10800L) != 0) {
      // The label takes its text and color from tertiaryText and tertiaryTextColor, under separate
      // bits 0x800 and 0x2000.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, tertiaryText);
    }
    if ((dirtyFlags & 0x12000L) != 0) {
      this.label.setTextColor(tertiaryTextColor);
    }
  }
}
