/*
 * Base for the panel binding: it keeps the title, icon and arrow views and the root constraint
 * layout handed in by the subclass constructor. It also holds the three @Bindable fields (click
 * listener, enabled flag, title) that the subclass's setVariable writes and executeBindings reads.
 * The view references are final, and only the bound fields change after construction.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PanelBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatImageView arrowView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @Bindable
    public View.OnClickListener clickListener;
    @Bindable
    public boolean enabled;
    @Bindable
    public String title;

    public PanelBindingBase(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView titleView, AppCompatImageView iconView, AppCompatImageView arrowView, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.arrowView = arrowView;
        this.rootLayout = rootLayout;
    }
}
