/*
 * Abstract base for a dialog-style binding: it keeps a button, an icon view and a text view handed
 * to its constructor, and holds eight public @Bindable fields. Any concrete subclass must provide
 * one setter for each field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DialogBindingBase extends ViewDataBinding {
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatTextView textView;
    @Bindable
    public boolean visible;
    @Bindable
    public String title;
    @Bindable
    public boolean checked;
    @Bindable
    public int textColor;
    @Bindable
    public int iconRes;
    @Bindable
    public int tintColor;
    @Bindable
    public View.OnClickListener clickListener;
    @Bindable
    public String subtitle;

    /**
     * Passes the binding component, root and local field count to ViewDataBinding and stores three
     * of the four views. The rootView argument is accepted but not kept.
     */
    public DialogBindingBase(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton button, AppCompatImageView iconView, ConstraintLayout rootView, AppCompatTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.iconView = iconView;
        this.textView = textView;
    }

    public abstract void setTitle(@Nullable String Title);

    public abstract void setChecked(boolean Checked);

    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

    public abstract void setVisible(boolean Visible);

    public abstract void setSubtitle(@Nullable String Subtitle);

    public abstract void setIconRes(int IconRes);

    public abstract void setTextColor(int TextColor);

    public abstract void setTintColor(int TintColor);

    public static final int VERSION = 0;
}
