/*
 * Binds a layout of a label, a progress bar and a button to five variables that callers set
 * through setVariable, with one bit per variable in dirtyFlags. Each setter stores its value, sets
 * its bit, notifies property listeners and asks for a rebind. executeBindings later takes a copy
 * of the bits and clears them under the lock, then updates only the views whose bits are set.
 * invalidateAll sets a separate bit that every mask in executeBindings contains, which forces
 * every view to be rewritten from the current field values.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.adapters.BindingAdapters;

public class ButtonBinding extends ButtonBindingBase {

    // views
    @NonNull
    public final TextView labelView;
    @NonNull
    public final ProgressBar progressBar;
    // dirty flags
    public long dirtyFlags = -1;

    public ButtonBinding(@Nullable DataBindingComponent bindingComponent,
                         @NonNull View root) {
        // mapBindings returns a four-slot array of the layout's views, indexed 0 to 3, and the
        // private constructor reads each slot by its index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is passed up as the button. The zero tells ViewDataBinding there are no
        // observable local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0,
                (Button) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Each tag was only a marker for the lookup in mapBindings, so it is cleared once the view
        // is held in a field. setRootTag then ties this binding to root.
        this.labelView = (TextView) bindings[1];
        this.labelView.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.button.setTag(null);
        setRootTag(root);
        // Called last, after every view field is assigned, because it schedules a pass of
        // executeBindings that touches all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending variable bits are replaced by 0x20. Nothing
            // is lost, because every mask below includes 0x20 and the next pass rewrites all
            // views.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until a pass of executeBindings clears the bits. Any handled
            // setVariable call makes it true again.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each branch casts to the variable's type, so a value of the wrong type throws
        // ClassCastException. For the Boolean ids, a null throws NullPointerException when it is
        // unboxed into the boolean field. An unknown id changes nothing and returns false.
        if (4 == variableId) {
            this.clickListener = (View.OnClickListener) variable;
            // The bit is set under the same lock that executeBindings takes. A set that lands
            // after the copy is taken therefore stays pending for the next pass and is not lost.
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
        } else if (27 == variableId) {
            this.showProgress = (Boolean) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(27);
            super.requestRebind();
        } else if (9 == variableId) {
            this.showLabel = (Boolean) variable;
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(9);
            super.requestRebind();
        } else if (8 == variableId) {
            this.label = (String) variable;
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(8);
            super.requestRebind();
        } else if (28 == variableId) {
            this.retryVisible = (Boolean) variable;
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(28);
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
            // The copy and the clear happen together under the lock, so any bit set from here on
            // belongs to the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        boolean showProgress = this.showProgress;
        boolean showLabel = this.showLabel;
        String label = this.label;
        boolean retryVisible = this.retryVisible;

        // Mask 0x28 is the label bit 0x8 plus the invalidate-all bit 0x20. Example: setVariable(8,
        // "Retry") leaves dirtyFlags at 0x8. Then 0x8 & 0x28 is nonzero and the text is set, while
        // 0x8 & 0x24 and every other mask give zero, so those views are left alone.
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, label);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            BindingAdapters.setEnabled(this.labelView, showLabel);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            BindingAdapters.setEnabled(this.progressBar, showProgress);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.button.setOnClickListener(clickListener);
        }
        // Mask 0x30 is the retryVisible bit 0x10 plus 0x20.
        if ((dirtyFlags & 0x30L) != 0) {
            // This flag shows or hides the retry button; the progress bar has its own.
            BindingAdapters.setEnabled(this.button, retryVisible);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change is never handled here.
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): showProgress
        flag 2 (0x4L): showLabel
        flag 3 (0x8L): label
        flag 4 (0x10L): retryVisible
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
