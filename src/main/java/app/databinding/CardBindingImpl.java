/*
 * Implements CardBinding for the action-sheet layout by tracking which values have changed. Each
 * setter stores its value in the inherited field, ORs one bit into mDirtyFlags under the object
 * lock, announces the property id and requests a rebind, and setVariable routes numeric ids to
 * those same setters. executeBindings later takes and clears the flags in one locked step and
 * writes only the views whose bits are set. Bit 0x20000 stands for everything: invalidateAll sets
 * it and every mask includes it, so the first pass after construction writes every view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CardBindingImpl extends CardBinding  {

    /**
     * mapBindings collects the layout's seven bound views into an array by index, which the
     * private constructor casts and hands to CardBinding.
     */
    public CardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }
    private CardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array order is fixed by the layout: 0 card, 1 container, 2 image, 3 textView, 4
        // label, 5 button0, 6 button1; a cast fails if a view's type in the layout changes.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the tags the views carried for lookup, now that they are held as fields.
        this.image.setTag(null);
        this.container.setTag(null);
        this.card.setTag(null);
        this.label.setTag(null);
        this.button0.setTag(null);
        this.button1.setTag(null);
        this.textView.setTag(null);
        // Links the binding to its root view; invalidateAll then replaces the all-ones start value
        // of mDirtyFlags with the full-rebind bit and schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000L;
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
        if (23 == variableId) {
            setButtonEnabled0((java.lang.Boolean) variable);
        }
        else if (33 == variableId) {
            setButtonColor((java.lang.Integer) variable);
        }
        else if (20 == variableId) {
            setLabelColor((java.lang.Integer) variable);
        }
        else if (25 == variableId) {
            setButtonText1((java.lang.String) variable);
        }
        else if (24 == variableId) {
            setIconButtonText1((android.graphics.drawable.Drawable) variable);
        }
        else if (15 == variableId) {
            setImageEnabled((java.lang.Boolean) variable);
        }
        else if (6 == variableId) {
            setCardBackgroundColor((java.lang.Integer) variable);
        }
        else if (21 == variableId) {
            setIconButtonText0((android.graphics.drawable.Drawable) variable);
        }
        else if (14 == variableId) {
            setImageTint((java.lang.Integer) variable);
        }
        else if (19 == variableId) {
            setLabelText((java.lang.String) variable);
        }
        else if (22 == variableId) {
            setButtonText0((java.lang.String) variable);
        }
        else if (4 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (34 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (12 == variableId) {
            setBackgroundColor((java.lang.Integer) variable);
        }
        else if (35 == variableId) {
            setTitleColor((java.lang.Integer) variable);
        }
        else if (26 == variableId) {
            setButtonEnabled1((java.lang.Boolean) variable);
        }
        else if (13 == variableId) {
            setImageDrawable((android.graphics.drawable.Drawable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLabelText(@Nullable java.lang.String LabelText) {
        this.mLabelText = LabelText;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Observers registered for id 19 are told of the change; the views themselves are
        // refreshed only through requestRebind.
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setButtonEnabled0(boolean ButtonEnabled0) {
        this.mButtonEnabled0 = ButtonEnabled0;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setImageDrawable(@Nullable android.graphics.drawable.Drawable ImageDrawable) {
        this.mImageDrawable = ImageDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setButtonText0(@Nullable java.lang.String ButtonText0) {
        this.mButtonText0 = ButtonText0;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setLabelColor(int LabelColor) {
        this.mLabelColor = LabelColor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setIconButtonText0(@Nullable android.graphics.drawable.Drawable IconButtonText0) {
        this.mIconButtonText0 = IconButtonText0;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setIconButtonText1(@Nullable android.graphics.drawable.Drawable IconButtonText1) {
        this.mIconButtonText1 = IconButtonText1;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setImageTint(int ImageTint) {
        this.mImageTint = ImageTint;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setButtonText1(@Nullable java.lang.String ButtonText1) {
        this.mButtonText1 = ButtonText1;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setImageEnabled(boolean ImageEnabled) {
        this.mImageEnabled = ImageEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setCardBackgroundColor(int CardBackgroundColor) {
        this.mCardBackgroundColor = CardBackgroundColor;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setBackgroundColor(int BackgroundColor) {
        this.mBackgroundColor = BackgroundColor;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setButtonEnabled1(boolean ButtonEnabled1) {
        this.mButtonEnabled1 = ButtonEnabled1;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setButtonColor(int ButtonColor) {
        this.mButtonColor = ButtonColor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setTitleColor(int TitleColor) {
        this.mTitleColor = TitleColor;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter running during the pass sets a fresh
        // bit and triggers a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every field is read once into a local, so each view gets one consistent value for this
        // pass.
        boolean buttonEnabled0 = mButtonEnabled0;
        int buttonColor = mButtonColor;
        int labelColor = mLabelColor;
        java.lang.String buttonText1 = mButtonText1;
        android.graphics.drawable.Drawable iconButtonText1 = mIconButtonText1;
        boolean imageEnabled = mImageEnabled;
        int cardBackgroundColor = mCardBackgroundColor;
        android.graphics.drawable.Drawable iconButtonText0 = mIconButtonText0;
        int imageTint = mImageTint;
        java.lang.String labelText = mLabelText;
        java.lang.String buttonText0 = mButtonText0;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String title = mTitle;
        int backgroundColor = mBackgroundColor;
        int titleColor = mTitleColor;
        boolean buttonEnabled1 = mButtonEnabled1;
        android.graphics.drawable.Drawable imageDrawable = mImageDrawable;

        // Each mask is one property bit plus 0x20000. For example, after setTitle("Hi") alone the
        // flags are 0x1000: 0x21000 & 0x1000 is non-zero, so textView gets the text, while 0x24000
        // & 0x1000 is zero, so its colour is left alone.
        if ((dirtyFlags & 0x30000L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.image, imageDrawable);
        }
        if ((dirtyFlags & 0x20100L) != 0) {
            app.adapters.BindingAdapters.setImageTint(this.image, imageTint);
        }
        if ((dirtyFlags & 0x20020L) != 0) {
            app.adapters.BindingAdapters.setEnabled(this.image, imageEnabled);
        }
        if ((dirtyFlags & 0x22000L) != 0) {
            // The int colour becomes a ColorDrawable for the container background, replacing any
            // background the layout set.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
        }
        if ((dirtyFlags & 0x20040L) != 0) {
            // Before any setter runs the field is 0, so the first pass sets a fully transparent
            // card background; the same holds for the other colour fields.
            this.card.setCardBackgroundColor(cardBackgroundColor);
        }
        if ((dirtyFlags & 0x20200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, labelText);
        }
        if ((dirtyFlags & 0x20004L) != 0) {
            this.label.setTextColor(labelColor);
        }
        if ((dirtyFlags & 0x20800L) != 0) {
            // Both buttons get the same listener; null clears it from both.
            this.button0.setOnClickListener(clickListener);
            this.button1.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x20400L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so an
            // equal string does not reset the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button0, buttonText0);
        }
        if ((dirtyFlags & 0x20002L) != 0) {
            this.button0.setTextColor(buttonColor);
            // Icon tint and stroke need a ColorStateList, so the plain colour is wrapped as a
            // single-state list.
            this.button0.setIconTint(androidx.databinding.adapters.Converters.convertColorToColorStateList(buttonColor));
            this.button0.setStrokeColor(androidx.databinding.adapters.Converters.convertColorToColorStateList(buttonColor));
            app.adapters.BindingAdapters.applyButtonColor(this.button1, buttonColor);
        }
        if ((dirtyFlags & 0x20080L) != 0) {
            // A null drawable removes the icon from the button.
            this.button0.setIcon(iconButtonText0);
        }
        if ((dirtyFlags & 0x20001L) != 0) {
            // Enabled flags go through the app's setEnabled adapter rather than View.setEnabled.
            app.adapters.BindingAdapters.setEnabled(this.button0, buttonEnabled0);
        }
        if ((dirtyFlags & 0x20008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button1, buttonText1);
        }
        if ((dirtyFlags & 0x20010L) != 0) {
            this.button1.setIcon(iconButtonText1);
        }
        if ((dirtyFlags & 0x28000L) != 0) {
            app.adapters.BindingAdapters.setEnabled(this.button1, buttonEnabled1);
        }
        if ((dirtyFlags & 0x21000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, title);
        }
        if ((dirtyFlags & 0x24000L) != 0) {
            this.textView.setTextColor(titleColor);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): buttonEnabled0
        flag 1 (0x2L): buttonColor
        flag 2 (0x4L): labelColor
        flag 3 (0x8L): buttonText1
        flag 4 (0x10L): iconButtonText1
        flag 5 (0x20L): imageEnabled
        flag 6 (0x40L): cardBackgroundColor
        flag 7 (0x80L): iconButtonText0
        flag 8 (0x100L): imageTint
        flag 9 (0x200L): labelText
        flag 10 (0x400L): buttonText0
        flag 11 (0x800L): clickListener
        flag 12 (0x1000L): title
        flag 13 (0x2000L): backgroundColor
        flag 14 (0x4000L): titleColor
        flag 15 (0x8000L): buttonEnabled1
        flag 16 (0x10000L): imageDrawable
        flag 17 (0x20000L): null
    flag mapping end*/
}
