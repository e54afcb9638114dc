/*
 * Binds a list-item card layout by tracking which values have changed. setVariable stores each
 * known variable in an inherited field, sets its bit under the object lock, announces the id and
 * requests a rebind. executeBindings later applies only the changed values to the badge, image,
 * container, card and subtitle views. The 0x200 bit means rebind everything and is part of every
 * mask. Most variable ids drive the same kind of view property as in CardBindingImpl, such as 14
 * for the image tint and 35 for the title colour.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.evronia.absposcall.R;

public class RecyclerCardBindingImpl extends ListItemBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The RecyclerView is found by its id rather than a binding tag and stored at slot 6 of
        // the bindings array; no value is bound to it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler, 6);
    }
    // views
    @NonNull
    public final com.google.android.material.card.MaterialCardView card;

    /**
     * mapBindings fills seven slots: 0 the coordinator root, 1 the card, 2 the container, 3 and 4
     * two image views, 5 a text view, 6 the RecyclerView.
     */
    public RecyclerCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private RecyclerCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.badge.setTag(null);
        this.image.setTag(null);
        this.container.setTag(null);
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        // The card is not passed to the base constructor; this class keeps it in its own field.
        this.card = (com.google.android.material.card.MaterialCardView) bindings[1];
        this.card.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones start value with the full-rebind bit, so the first
        // pass writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            this.mSelected = (java.lang.Boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(15);
            super.requestRebind();
        }
        else if (6 == variableId) {
            // Id 6, stored as the stroke colour, is applied as the card's background colour in
            // executeBindings.
            this.mStrokeColor = (java.lang.Integer) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
        }
        else if (33 == variableId) {
            // accepted, but not bound to any view in this layout
            ((java.lang.Integer) variable).intValue();
        }
        else if (14 == variableId) {
            this.mTintColor = (java.lang.Integer) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(14);
            super.requestRebind();
        }
        else if (4 == variableId) {
            this.mClickListener = (android.view.View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
        }
        else if (34 == variableId) {
            this.mTitle = (java.lang.String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(34);
            super.requestRebind();
        }
        else if (12 == variableId) {
            // The label background colour fills the container, not a label view.
            this.mLabelBackgroundColor = (java.lang.Integer) variable;
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(12);
            super.requestRebind();
        }
        else if (35 == variableId) {
            this.mTitleColor = (java.lang.Integer) variable;
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(35);
            super.requestRebind();
        }
        else if (13 == variableId) {
            this.mIcon = (android.graphics.drawable.Drawable) variable;
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            notifyPropertyChanged(13);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step; a variable set during the pass marks a
        // new bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selected = mSelected;
        int strokeColor = mStrokeColor;
        int tintColor = mTintColor;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String title = mTitle;
        int labelBackgroundColor = mLabelBackgroundColor;
        int titleColor = mTitleColor;
        android.graphics.drawable.Drawable icon = mIcon;

        // Each mask pairs one property bit with 0x200. For example, after only the title is set
        // the flags are 0x20: 0x220 matches, so the subtitle text changes, while 0x280 does not,
        // so its colour is left alone.
        if ((dirtyFlags & 0x210L) != 0) {
            // The click listener goes only to the badge; the card and image get none here.
            this.badge.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.image, icon);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            app.adapters.BindingAdapters.setImageTint(this.image, tintColor);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            // The selected flag becomes the image's enabled state through the app's setEnabled
            // adapter.
            app.adapters.BindingAdapters.setEnabled(this.image, selected);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, androidx.databinding.adapters.Converters.convertColorToDrawable(labelBackgroundColor));
        }
        if ((dirtyFlags & 0x202L) != 0) {
            this.card.setCardBackgroundColor(strokeColor);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, title);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            this.subtitle.setTextColor(titleColor);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selected
        flag 1 (0x2L): strokeColor
        flag 2 (0x4L): variable 33 (not bound)
        flag 3 (0x8L): tintColor
        flag 4 (0x10L): clickListener
        flag 5 (0x20L): title
        flag 6 (0x40L): labelBackgroundColor
        flag 7 (0x80L): titleColor
        flag 8 (0x100L): icon
        flag 9 (0x200L): null
    flag mapping end*/
}
