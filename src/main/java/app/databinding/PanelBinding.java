/*
 * Binds a row with a title, an icon and an arrow to a click listener, an enabled flag and a title
 * string. setVariable records each changed variable as a bit in dirtyFlags and requests a rebind.
 * executeBindings copies and clears those bits under the lock, then updates the title text, the
 * icon's visibility and the listeners on the arrow and the root layout. The enabled flag only
 * affects the icon, which is visible when the flag is true and invisible when it is false.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class PanelBinding extends PanelBindingBase {

    // dirty flags
    public long dirtyFlags = -1;

    public PanelBinding(@Nullable DataBindingComponent bindingComponent,
                        @NonNull View root) {
        // Four slots: 0 is the root layout, 1 the icon, 2 the title and 3 the arrow. The private
        // constructor passes them up in the base's parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private PanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatTextView) bindings[2],
                (AppCompatImageView) bindings[1],
                (AppCompatImageView) bindings[3],
                (ConstraintLayout) bindings[0]);
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.arrowView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called after the tags are cleared and the root tag is set, so the first pass runs
        // against a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 is in every mask below, so the next pass rewrites the title, the icon
            // visibility and both listeners.
            dirtyFlags = 0x8L;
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
        // A null for id 16 throws NullPointerException when it is unboxed into the boolean
        // enabled. Unknown ids return false.
        if (4 == variableId) {
            this.clickListener = (View.OnClickListener) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
        } else if (16 == variableId) {
            this.enabled = (Boolean) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(16);
            super.requestRebind();
        } else if (29 == variableId) {
            this.title = (String) variable;
            synchronized (this) {
                dirtyFlags |= 0x4L;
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
            // Setters that run after this point leave their bits for the next pass.
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        boolean enabled = this.enabled;
        String title = this.title;
        int iconVisibility = View.VISIBLE;
        // Mask 0xa is the enabled bit 0x2 plus 0x8. Example: setVariable(16, false) leaves 0x2, so
        // this block runs and picks INVISIBLE, which keeps the icon's space in the layout. The
        // 0x10 or 0x20 bit records the chosen branch in the local copy only.
        if ((dirtyFlags & 0xaL) != 0) {
            dirtyFlags |= enabled ? 0x20L : 0x10L;
            if (!enabled) {
                iconVisibility = View.INVISIBLE;
            }
        }

        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        // Uses the same mask as the block above. When only the title or the listener changed, the
        // default VISIBLE set on the line before that block is never applied.
        if ((dirtyFlags & 0xaL) != 0) {
            this.iconView.setVisibility(iconVisibility);
        }
        // The arrow and the whole layout share one listener, so a tap on either reaches the same
        // handler.
        if ((dirtyFlags & 0x9L) != 0) {
            this.arrowView.setOnClickListener(clickListener);
            this.rootLayout.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to handle.
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): enabled
        flag 2 (0x4L): title
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): enabled ? VISIBLE : INVISIBLE == INVISIBLE
        flag 5 (0x20L): enabled ? VISIBLE : INVISIBLE == VISIBLE
    flag mapping end*/
}
