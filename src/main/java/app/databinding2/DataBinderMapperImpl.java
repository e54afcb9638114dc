/*
 * Resolves the app's two screen layouts to their binding classes, either by layout id or by the
 * tag on the layout's root.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.evronia.absposcall.R;

/**
 * Maps the app's own screen layouts (activity_login, activity_splash) to their bindings.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_login) {
            return new LoginBinding(component, view);
        }
        if (layoutId == R.layout.activity_splash) {
            return new LoadingBinding(component, view);
        }
        // Any other layout id gives null.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Multi-root bindings are never produced; every id gives null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/activity_login_0".equals(tag)) {
            return R.layout.activity_login;
        }
        // A tag such as "layout/activity_splash_0" maps to activity_splash; any unknown tag gives
        // 0.
        return "layout/activity_splash_0".equals(tag) ? R.layout.activity_splash : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // No BR names are known, so every id gives null.
        return null;
    }
}
