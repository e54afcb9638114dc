package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.databinding2.PlainBinding;

/**
 * Binding of layout_snack_action. The layout binds no expressions, so the binding only keeps its root.
 */
public class SnackActionBindingImpl extends PlainBinding {
    public SnackActionBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        root.setTag(null);
    }
}
