/*
 * Base for the button binding: it keeps the button view handed in by the subclass constructor and
 * the public @Bindable fields that the subclass's setVariable writes and executeBindings reads.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBindingBase extends ViewDataBinding {
    @NonNull
    public final Button button;
    @Bindable
    public boolean showProgress;
    @Bindable
    public boolean showLabel;
    @Bindable
    public String label;
    @Bindable
    public boolean retryVisible;
    @Bindable
    public View.OnClickListener clickListener;

    public ButtonBindingBase(Object _bindingComponent, View _root, int _localFieldCount, Button button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }
}
