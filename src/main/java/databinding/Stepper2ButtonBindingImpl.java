package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.databinding2.PlainBinding;

/**
 * Binding of layout_stepper2_button. The layout binds no expressions, so the binding only keeps its root.
 */
public class Stepper2ButtonBindingImpl extends PlainBinding {
    public Stepper2ButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        root.setTag(null);
    }
}
