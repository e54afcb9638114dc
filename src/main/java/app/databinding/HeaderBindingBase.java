/*
 * Base for the header binding: it holds the four @Bindable fields that the subclass's setVariable
 * fills and executeBindings reads, plus the text view passed up from the subclass constructor.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderBindingBase extends ViewDataBinding {
    @Bindable
    public int tintColor;
    @Bindable
    public String text;
    @Bindable
    public Drawable icon;
    @Bindable
    public View.OnClickListener clickListener;
    @NonNull
    public final AppCompatTextView textView;

    public HeaderBindingBase(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
