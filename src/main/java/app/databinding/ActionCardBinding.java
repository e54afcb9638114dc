/*
 * Binds seven views of an action card (icon, root layout, card, title and message text views, and
 * two buttons) to seventeen inherited bindable values. Each setter stores its value, sets its own
 * bit in mDirtyFlags, notifies observers of the property id and schedules a rebind. Setters can be
 * called directly or reached through setVariable by numeric id. executeBindings later takes and
 * clears the accumulated bits under the object's lock and pushes only the changed values to their
 * views. Bit 0x20000, set by invalidateAll, forces every view to refresh.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActionCardBinding extends AbstractItemBinding {
  /**
   * Pending-change mask: bits 0x1 through 0x10000 each mark one changed value, and 0x20000 marks a
   * full refresh. It starts at -1 (all bits set) until the constructor's invalidateAll replaces
   * it.
   */
  public long mDirtyFlags = -1L;

  public ActionCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated root and fills a seven-slot array with the tagged views; the
    // private constructor then casts them by slot index.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
  }

  private ActionCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order fixes each view's role: 0 card, 1 root layout, 2 icon, 3 message, 4 title, 5
    // negative button, 6 positive button. A slot holding another widget type fails its cast with
    // ClassCastException.
    super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[2],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
        (com.google.android.material.card.MaterialCardView) bindings[0],
        (androidx.appcompat.widget.AppCompatTextView) bindings[4],
        (com.google.android.material.button.MaterialButton) bindings[5],
        (com.google.android.material.button.MaterialButton) bindings[6],
        (androidx.appcompat.widget.AppCompatTextView) bindings[3]);
    // Clears the layout tags that identified each view for mapBindings; setRootTag then associates
    // this binding with the root view.
    this.icon.setTag(null);
    this.root.setTag(null);
    this.card.setTag(null);
    this.titleView.setTag(null);
    this.negativeButton.setTag(null);
    this.positiveButton.setTag(null);
    this.messageView.setTag(null);
    setRootTag(root);
    // Must come after the views are assigned, because it marks everything dirty. The first
    // executeBindings then pushes every value to the views, including defaults such as 0 colors
    // and null texts.
    invalidateAll();
  }

  /**
   * Assigning 0x20000 instead of OR-ing it is enough: every guard in executeBindings includes that
   * bit, so individual value bits add nothing until the next pass clears the mask.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x20000L;
    }
    requestRebind();
  }

  /**
   * True whenever a setter or invalidateAll has run since executeBindings last zeroed the mask.
   * The read uses the same lock as the writers.
   */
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
   * Routes a value by numeric property id to the matching setter, and returns false without
   * touching state for ids this layout does not use. Boolean and int ids need a non-null value of
   * the boxed type: unboxing null throws NullPointerException, and a wrong type throws
   * ClassCastException. Example: id 33 with Integer 0xFF0000 calls setButtonColor, which sets bit
   * 0x2.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (23 == variableId) {
      setEnabled((boolean) variable);
    }
    else if (33 == variableId) {
      setButtonColor((int) variable);
    }
    else if (20 == variableId) {
      setTitleColor((int) variable);
    }
    else if (25 == variableId) {
      setPositiveText((java.lang.String) variable);
    }
    else if (24 == variableId) {
      setRightDrawable((android.graphics.drawable.Drawable) variable);
    }
    else if (15 == variableId) {
      setSelected((boolean) variable);
    }
    else if (6 == variableId) {
      setCardColor((int) variable);
    }
    else if (21 == variableId) {
      setLeftDrawable((android.graphics.drawable.Drawable) variable);
    }
    else if (14 == variableId) {
      setIconColor((int) variable);
    }
    else if (19 == variableId) {
      setTitle((java.lang.String) variable);
    }
    else if (22 == variableId) {
      setNegativeText((java.lang.String) variable);
    }
    else if (4 == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else if (34 == variableId) {
      setMessage((java.lang.String) variable);
    }
    else if (13 == variableId) {
      setIconDrawable((android.graphics.drawable.Drawable) variable);
    }
    else if (12 == variableId) {
      setBackgroundColor((int) variable);
    }
    else if (35 == variableId) {
      setMessageColor((int) variable);
    }
    else if (26 == variableId) {
      setChecked((boolean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * The super constructor gets zero observable fields, so there is no field change to react to and
   * the method always reports it unhandled.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * All seventeen setters follow this pattern: store the value, OR its bit under the lock, notify
   * the property id, then request a rebind. Here bit 0x1 drives the negative button's visibility.
   */
  @Override
  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }
  /**
   * Bit 0x2 fans out to four view updates in executeBindings.
   */
  @Override
  public void setButtonColor(int buttonColor) {
    this.buttonColor = buttonColor;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }
  @Override
  public void setTitleColor(int titleColor) {
    this.titleColor = titleColor;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }
  @Override
  public void setPositiveText(@Nullable java.lang.String positiveText) {
    this.positiveText = positiveText;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }
  @Override
  public void setRightDrawable(@Nullable android.graphics.drawable.Drawable rightDrawable) {
    this.rightDrawable = rightDrawable;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }
  /**
   * Bit 0x20 controls the icon's visibility; it does not change the card's own selected state.
   */
  @Override
  public void setSelected(boolean selected) {
    this.selected = selected;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }
  @Override
  public void setCardColor(int cardColor) {
    this.cardColor = cardColor;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  @Override
  public void setLeftDrawable(@Nullable android.graphics.drawable.Drawable leftDrawable) {
    this.leftDrawable = leftDrawable;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }
  @Override
  public void setIconColor(int iconColor) {
    this.iconColor = iconColor;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }
  /**
   * Bit 0x200 updates only the title text; its color is tracked separately by bit 0x4.
   */
  @Override
  public void setTitle(@Nullable java.lang.String title) {
    this.title = title;
    synchronized(this) {
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }
  @Override
  public void setNegativeText(@Nullable java.lang.String negativeText) {
    this.negativeText = negativeText;
    synchronized(this) {
      mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }
  /**
   * Bit 0x800 attaches this single listener to both buttons, so a handler that must react
   * differently has to inspect the view it receives.
   */
  @Override
  public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized(this) {
      mDirtyFlags |= 0x800L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }
  @Override
  public void setMessage(@Nullable java.lang.String message) {
    this.message = message;
    synchronized(this) {
      mDirtyFlags |= 0x1000L;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
  }
  /**
   * Bit 0x2000 repaints the inner root layout; cardColor (bit 0x40) colors the card itself.
   */
  @Override
  public void setBackgroundColor(int backgroundColor) {
    this.backgroundColor = backgroundColor;
    synchronized(this) {
      mDirtyFlags |= 0x2000L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }
  /**
   * Uses bit 0x10000, the highest value bit, just below the full-refresh bit 0x20000.
   */
  @Override
  public void setIconDrawable(@Nullable android.graphics.drawable.Drawable iconDrawable) {
    this.iconDrawable = iconDrawable;
    synchronized(this) {
      mDirtyFlags |= 0x10000L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }
  @Override
  public void setMessageColor(int messageColor) {
    this.messageColor = messageColor;
    synchronized(this) {
      mDirtyFlags |= 0x4000L;
    }
    notifyPropertyChanged(35);
    super.requestRebind();
  }
  /**
   * Bit 0x8000 controls the positive button's visibility.
   */
  @Override
  public void setChecked(boolean checked) {
    this.checked = checked;
    synchronized(this) {
      mDirtyFlags |= 0x8000L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  /**
   * Copies and zeroes the mask in one synchronized block. A setter running at the same time is
   * then picked up either by this pass or by the next. Each field is read once into a local, and
   * each view update is guarded by its value bit OR 0x20000. Example: after setTitle alone the
   * mask is 0x200, so only the 0x20200 guard passes and only the title text is rewritten.
   */
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean enabled = this.enabled;
    int buttonColor = this.buttonColor;
    int titleColor = this.titleColor;
    java.lang.String positiveText = this.positiveText;
    android.graphics.drawable.Drawable rightDrawable = this.rightDrawable;
    boolean selected = this.selected;
    int cardColor = this.cardColor;
    android.graphics.drawable.Drawable leftDrawable = this.leftDrawable;
    int iconColor = this.iconColor;
    java.lang.String title = this.title;
    java.lang.String negativeText = this.negativeText;
    android.view.View.OnClickListener clickListener = this.clickListener;
    int backgroundColor = this.backgroundColor;
    java.lang.String message = this.message;
    int messageColor = this.messageColor;
    boolean checked = this.checked;
    android.graphics.drawable.Drawable iconDrawable = this.iconDrawable;

    // Icon updates come from three separate values: drawable (bit 0x10000), tint (0x100) and
    // visibility from selected (0x20).
    if ((dirtyFlags & 0x30000L) != 0) {
      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, iconDrawable);
    }
    if ((dirtyFlags & 0x20100L) != 0) {
      app.adapters.BindingAdapters.setTint(this.icon, iconColor);
    }
    if ((dirtyFlags & 0x20020L) != 0) {
      app.adapters.BindingAdapters.setVisible(this.icon, selected);
    }
    if ((dirtyFlags & 0x22000L) != 0) {
      // The int color is converted to a drawable because setBackground takes a Drawable.
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.root, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
    }
    if ((dirtyFlags & 0x20040L) != 0) {
      this.card.setCardBackgroundColor(cardColor);
    }
    if ((dirtyFlags & 0x20200L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
    }
    if ((dirtyFlags & 0x20004L) != 0) {
      this.titleView.setTextColor(titleColor);
    }
    if ((dirtyFlags & 0x20800L) != 0) {
      this.negativeButton.setOnClickListener(clickListener);
      this.positiveButton.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x20400L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.negativeButton, negativeText);
    }
    if ((dirtyFlags & 0x20002L) != 0) {
      // One color styles the negative button as outlined (text, icon tint, stroke) and fills the
      // positive button through its background tint. The library converters wrap the int into a
      // ColorStateList.
      this.negativeButton.setTextColor(buttonColor);
      this.negativeButton.setIconTint(androidx.databinding.adapters.Converters.convertColorToColorStateList(buttonColor));
      this.negativeButton.setStrokeColor(androidx.databinding.adapters.Converters.convertColorToColorStateList(buttonColor));
      app.adapters.BindingAdapters.setBackgroundTint(this.positiveButton, buttonColor);
    }
    if ((dirtyFlags & 0x20080L) != 0) {
      this.negativeButton.setIcon(leftDrawable);
    }
    // The negative button's visibility follows enabled; the positive button's follows checked
    // further down.
    if ((dirtyFlags & 0x20001L) != 0) {
      app.adapters.BindingAdapters.setVisible(this.negativeButton, enabled);
    }
    if ((dirtyFlags & 0x20008L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positiveButton, positiveText);
    }
    if ((dirtyFlags & 0x20010L) != 0) {
      this.positiveButton.setIcon(rightDrawable);
    }
    if ((dirtyFlags & 0x28000L) != 0) {
      app.adapters.BindingAdapters.setVisible(this.positiveButton, checked);
    }
    // Message text and message color have separate bits (0x1000 and 0x4000), so either can change
    // without rewriting the other.
    if ((dirtyFlags & 0x21000L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, message);
    }
    if ((dirtyFlags & 0x24000L) != 0) {
      this.messageView.setTextColor(messageColor);
    }
  }
}
