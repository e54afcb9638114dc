/*
 * Binds a card layout of an image, a container, the card itself, two buttons and a label to
 * fifteen stored variables. setVariable casts and stores each value, sets that variable's bit in
 * dirtyFlags, notifies listeners for the id and requests a rebind. executeBindings copies and
 * clears the bits under the lock, then rewrites only the views whose bits are set. invalidateAll
 * sets bit 0x20000, which every mask contains, so a full pass follows construction. Two variables
 * feed both buttons, and two ids are accepted without being stored.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.adapters.BindingAdapters;
import pl.evronia.absposcall.R;

public class CardItemBinding extends FramedCardBinding  {

    /**
     * Maps view ids to slots in the mapBindings array for views that are found by id. Here only
     * R.id.content is listed, and it lands in slot 6.
     */
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.content, 6);
    }

    // dirty flags
    public long dirtyFlags = -1;

    public CardItemBinding(@Nullable DataBindingComponent bindingComponent,
                              @NonNull View root) {
        // Seven slots, 0 to 6, with slot 6 filled through VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, CardItemBinding.VIEW_IDS));
    }

    private CardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means there are no observable local fields. The views are passed in the base's
        // parameter order, not slot order: slot 6 (content) goes first, and slot 0, the root card,
        // goes fourth.
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[6],
                (AppCompatImageView) bindings[2],
                (ConstraintLayout) bindings[1],
                (MaterialCardView) bindings[0],
                (MaterialButton) bindings[4],
                (MaterialButton) bindings[5],
                (AppCompatTextView) bindings[3]);
        // Tags are cleared on the six views taken from tagged slots. The content view, found
        // through VIEW_IDS, is not among them.
        this.image.setTag(null);
        this.container.setTag(null);
        this.card.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // Runs after every view is in place, because it schedules a pass that writes to all of
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized(this) {
                // Replaces every pending bit with 0x20000, the one bit that all masks in
                // executeBindings share, so the next pass rewrites every view.
                dirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings clears the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
        public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Each stored id sets its own bit, notifies listeners for that id and requests a
            // rebind. A value of the wrong type throws ClassCastException, and an unknown id
            // returns false with nothing changed. Ids 20 and 19 return true without setting a bit
            // or requesting a rebind. Id 20 still unboxes its argument, so a null there throws
            // NullPointerException.
            if (23 == variableId) {
                this.firstButtonEnabled = (Boolean) variable;
                synchronized(this) {
                    // The bit is set under the lock that executeBindings takes for its copy, so a
                    // set that races with a pass is applied in that pass or the next one.
                    dirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(23);
                super.requestRebind();
            }
            else if (33 == variableId) {
                this.textColor = (Integer) variable;
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                notifyPropertyChanged(33);
                super.requestRebind();
            }
            else if (20 == variableId) {
                // textSize is accepted but not bound to any view
                ((Integer) variable).intValue();
            }
            else if (25 == variableId) {
                this.secondButtonText = (String) variable;
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                notifyPropertyChanged(25);
                super.requestRebind();
            }
            else if (24 == variableId) {
                this.secondButtonIcon = (Drawable) variable;
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                notifyPropertyChanged(24);
                super.requestRebind();
            }
            else if (15 == variableId) {
                this.imageEnabled = (Boolean) variable;
                synchronized(this) {
                    dirtyFlags |= 0x20L;
                }
                notifyPropertyChanged(15);
                super.requestRebind();
            }
            else if (6 == variableId) {
                this.cardBackgroundColor = (Integer) variable;
                synchronized(this) {
                    dirtyFlags |= 0x40L;
                }
                notifyPropertyChanged(6);
                super.requestRebind();
            }
            else if (21 == variableId) {
                this.firstButtonIcon = (Drawable) variable;
                synchronized(this) {
                    dirtyFlags |= 0x80L;
                }
                notifyPropertyChanged(21);
                super.requestRebind();
            }
            else if (14 == variableId) {
                this.imageTint = (Integer) variable;
                synchronized(this) {
                    dirtyFlags |= 0x100L;
                }
                notifyPropertyChanged(14);
                super.requestRebind();
            }
            else if (19 == variableId) {
                // appearance is accepted but not bound to any view
                String appearance = (String) variable;
            }
            else if (22 == variableId) {
                this.firstButtonText = (String) variable;
                synchronized(this) {
                    dirtyFlags |= 0x400L;
                }
                notifyPropertyChanged(22);
                super.requestRebind();
            }
            else if (4 == variableId) {
                this.clickListener = (View.OnClickListener) variable;
                synchronized(this) {
                    dirtyFlags |= 0x800L;
                }
                notifyPropertyChanged(4);
                super.requestRebind();
            }
            else if (34 == variableId) {
                this.labelText = (String) variable;
                synchronized(this) {
                    dirtyFlags |= 0x1000L;
                }
                notifyPropertyChanged(34);
                super.requestRebind();
            }
            else if (12 == variableId) {
                this.backgroundColor = (Integer) variable;
                synchronized(this) {
                    dirtyFlags |= 0x2000L;
                }
                notifyPropertyChanged(12);
                super.requestRebind();
            }
            else if (35 == variableId) {
                this.labelColor = (Integer) variable;
                synchronized(this) {
                    dirtyFlags |= 0x4000L;
                }
                notifyPropertyChanged(35);
                super.requestRebind();
            }
            else if (26 == variableId) {
                this.secondButtonEnabled = (Boolean) variable;
                synchronized(this) {
                    dirtyFlags |= 0x8000L;
                }
                notifyPropertyChanged(26);
                super.requestRebind();
            }
            else if (13 == variableId) {
                this.imageDrawable = (Drawable) variable;
                synchronized(this) {
                    dirtyFlags |= 0x10000L;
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
        synchronized(this) {
            // The copy and the clear happen together under the lock. Setters that run after this
            // point leave their bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each field is read once into a local before any view is touched, and only the locals are
        // used below.
        boolean secondButtonEnabled = this.secondButtonEnabled;
        int textColor = this.textColor;
        String firstButtonText = this.firstButtonText;
        Drawable secondButtonIcon = this.secondButtonIcon;
        boolean imageEnabled = this.imageEnabled;
        int imageTint = this.imageTint;
        Drawable firstButtonIcon = this.firstButtonIcon;
        int backgroundColor = this.backgroundColor;
        String secondButtonText = this.secondButtonText;
        View.OnClickListener clickListener = this.clickListener;
        String labelText = this.labelText;
        int cardBackgroundColor = this.cardBackgroundColor;
        int labelColor = this.labelColor;
        boolean firstButtonEnabled = this.firstButtonEnabled;
        Drawable imageDrawable = this.imageDrawable;

        // Each mask is one variable's bit plus 0x20000. Example: if only setVariable(13, drawable)
        // has run since the last pass, dirtyFlags is 0x10000. Then 0x10000 & 0x30000 is nonzero
        // and the image drawable is set, while every other mask yields zero.
        if ((dirtyFlags & 0x30000L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.image, imageDrawable);
        }
        // The tint (bit 0x100) has its own test. A new drawable alone does not reapply the tint,
        // and a new tint alone does not reset the drawable.
        if ((dirtyFlags & 0x20100L) != 0) {
            BindingAdapters.setTint(this.image, imageTint);
        }
        // Image enabled state is tied to bit 0x20 only.
        if ((dirtyFlags & 0x20020L) != 0) {
            BindingAdapters.setEnabled(this.image, imageEnabled);
        }
        if ((dirtyFlags & 0x22000L) != 0) {
            // Converters.convertColorToDrawable wraps the color int in a Drawable before it
            // becomes the container's background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
        }
        if ((dirtyFlags & 0x20040L) != 0) {
            // Bit 0x40 drives the card's own background color, separate from the container's
            // background under 0x2000.
            this.card.setCardBackgroundColor(cardBackgroundColor);
        }
        // Both buttons get the same listener. Its onClick receives the clicked view, which is how
        // it can tell the two buttons apart.
        if ((dirtyFlags & 0x20800L) != 0) {
            this.firstButton.setOnClickListener(clickListener);
            this.secondButton.setOnClickListener(clickListener);
        }
        // Each button's text, icon and enabled state has its own bit, so changing one of them
        // leaves the others untouched.
        if ((dirtyFlags & 0x20400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstButton, firstButtonText);
        }
        // textColor (bit 0x2) styles both buttons. The first button takes text color, icon tint
        // and stroke from the same int, the latter two converted to a ColorStateList. The second
        // button goes through BindingAdapters.setTextColor.
        if ((dirtyFlags & 0x20002L) != 0) {
            this.firstButton.setTextColor(textColor);
            this.firstButton.setIconTint(androidx.databinding.adapters.Converters.convertColorToColorStateList(textColor));
            this.firstButton.setStrokeColor(androidx.databinding.adapters.Converters.convertColorToColorStateList(textColor));
            BindingAdapters.setTextColor(this.secondButton, textColor);
        }
        if ((dirtyFlags & 0x20080L) != 0) {
            this.firstButton.setIcon(firstButtonIcon);
        }
        // The enabled bits are tested separately for each button: 0x1 for the first and 0x8000 for
        // the second.
        if ((dirtyFlags & 0x20001L) != 0) {
            BindingAdapters.setEnabled(this.firstButton, firstButtonEnabled);
        }
        if ((dirtyFlags & 0x20008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondButton, secondButtonText);
        }
        if ((dirtyFlags & 0x20010L) != 0) {
            this.secondButton.setIcon(secondButtonIcon);
        }
        if ((dirtyFlags & 0x28000L) != 0) {
            BindingAdapters.setEnabled(this.secondButton, secondButtonEnabled);
        }
        // Label text (0x1000) and label color (0x4000) have separate tests, so changing one leaves
        // the other as it is.
        if ((dirtyFlags & 0x21000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, labelText);
        }
        if ((dirtyFlags & 0x24000L) != 0) {
            this.label.setTextColor(labelColor);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes zero observable fields, so there is never a change to handle.
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): firstButtonEnabled
        flag 1 (0x2L): textColor
        flag 3 (0x8L): secondButtonText
        flag 4 (0x10L): secondButtonIcon
        flag 5 (0x20L): imageEnabled
        flag 6 (0x40L): cardBackgroundColor
        flag 7 (0x80L): firstButtonIcon
        flag 8 (0x100L): imageTint
        flag 10 (0x400L): firstButtonText
        flag 11 (0x800L): clickListener
        flag 12 (0x1000L): labelText
        flag 13 (0x2000L): backgroundColor
        flag 14 (0x4000L): labelColor
        flag 15 (0x8000L): secondButtonEnabled
        flag 16 (0x10000L): imageDrawable
        flag 17 (0x20000L): invalidate all
    flag mapping end*/
}
