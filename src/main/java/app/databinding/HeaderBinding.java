/*
 * Binds a clickable row that holds an icon and a text view to four variables: a click listener, a
 * tint color, an icon drawable and the text. setVariable stores a value, sets that variable's bit
 * in dirtyFlags and requests a rebind. executeBindings copies and clears the bits under the lock
 * and updates only the views whose bits are set. invalidateAll sets bit 0x10, which every mask
 * contains, so the next pass rewrites all four bindings.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import app.adapters.BindingAdapters;

public class HeaderBinding extends HeaderBindingBase {

    // views
    @NonNull
    public final LinearLayout rowLayout;
    @NonNull
    public final AppCompatImageView iconView;
    // dirty flags
    public long dirtyFlags = -1;

    public HeaderBinding(@Nullable DataBindingComponent bindingComponent,
                         @NonNull View root) {
        // Three slots: 0 is the row, 1 is the icon view and 2 is the text view, which the private
        // constructor passes up to the base.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private HeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatTextView) bindings[2]);
        this.rowLayout = (LinearLayout) bindings[0];
        this.rowLayout.setTag(null);
        this.iconView = (AppCompatImageView) bindings[1];
        this.iconView.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Called once all view fields are set, because the pass it schedules writes to each of
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Replaces pending bits with 0x10 rather than adding to them, because 0x10 alone
            // selects every update.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // A value of the wrong type throws ClassCastException, and a null for id 18 throws
        // NullPointerException when it is unboxed into the int tintColor. Unknown ids return
        // false.
        if (4 == variableId) {
            this.clickListener = (View.OnClickListener) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
        } else if (18 == variableId) {
            this.tintColor = (Integer) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(18);
            super.requestRebind();
        } else if (17 == variableId) {
            this.icon = (Drawable) variable;
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(17);
            super.requestRebind();
        } else if (29 == variableId) {
            this.text = (String) variable;
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(29);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Bits set by a setter after this copy stay pending for the next pass.
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        int tintColor = this.tintColor;
        Drawable icon = this.icon;
        String text = this.text;

        // Example: setVariable(29, "Settings") leaves dirtyFlags at 0x8. Only 0x8 & 0x18 is
        // nonzero, so just the text is rewritten, and the listener, icon and tint are left as they
        // were.
        if ((dirtyFlags & 0x11L) != 0) {
            this.rowLayout.setOnClickListener(clickListener);
        }
        // When both bits are set, as after invalidateAll, the drawable is assigned before the tint
        // call below.
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, icon);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            BindingAdapters.setTint(this.iconView, tintColor);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, text);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to handle.
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): tintColor
        flag 2 (0x4L): icon
        flag 3 (0x8L): text
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
