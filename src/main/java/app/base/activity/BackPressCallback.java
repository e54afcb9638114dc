package app.base.activity;

import androidx.databinding.ViewDataBinding;

import common.NoValue;

import runtime.ArityLambda;

/**
 * Single-argument callback: true runs the normal back navigation, while false posts a null event
 * so observers of backPressEvent handle it.
 */
public final class BackPressCallback extends ArityLambda implements functions.ActionListener {
    public final BaseActivity<ViewDataBinding> host;

    public Object invoke(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            this.host.onBackPressed();
        } else {
            this.host.backPressEvent.postValue(null);
        }
        return NoValue.INSTANCE;
    }

    public BackPressCallback(BaseActivity<ViewDataBinding> baseActivity) {
        super(1);
        this.host = baseActivity;
    }
}
