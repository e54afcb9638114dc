// Stand-in for the data-binding runtime's DataBinderMapper: turns a layout id (or a root tag) into
// the binding class of that layout.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    /** Mappers this one needs beside it (e.g. of the libraries whose layouts it uses). */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
