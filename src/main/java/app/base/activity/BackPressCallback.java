package app.base.activity;

import androidx.databinding.ViewDataBinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Single-argument callback: true runs the normal back navigation, while false posts a null event
 * so observers of onBackPressedEvent handle it.
 */
public final class BackPressCallback extends Lambda implements Function1 {
    public final BaseActivity<ViewDataBinding> host;

    public Object invoke(Object navigateBack) {
        if (((Boolean) navigateBack).booleanValue()) {
            this.host.onBackPressed();
        } else {
            this.host.getOnBackPressedEvent().postValue(null);
        }
        return Unit.INSTANCE;
    }

    public BackPressCallback(BaseActivity<ViewDataBinding> baseActivity) {
        super(1);
        this.host = baseActivity;
    }
}
