package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.BindingAdapters;

/**
 * Binding of layout_snack_action: the message (slot 1), the action button (slot 2) and the close
 * button (slot 3) on the bar (slot 0). Ids: 1 actionText, 2 actionVisible, 4 clickListener (both
 * buttons, told apart by the view), 5 closeVisible, 29 text, 30 textLines, 31 tint (text and close
 * icon), 32 tintBackground (the bar).
 */
public class SnackActionBindingImpl extends ViewDataBinding {
    private static final int[] IDS = {1, 2, 4, 5, 29, 30, 31, 32};
    private static final long ALL = 0x100L;
    private final LinearLayout bar;
    private final TextView textView;
    private final Button actionButton;
    private final ImageButton closeButton;
    private final Object[] values = {"", false, null, false, null, 2, 0, 0};
    private long dirtyFlags = -1L;

    public SnackActionBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private SnackActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        bar = (LinearLayout) bindings[0];
        textView = (TextView) bindings[1];
        actionButton = (Button) bindings[2];
        closeButton = (ImageButton) bindings[3];
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = ALL;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        for (int i = 0; i < IDS.length; i++) {
            if (IDS[i] == variableId) {
                values[i] = variable;
                synchronized (this) {
                    dirtyFlags |= 1L << i;
                }
                notifyPropertyChanged(variableId);
                super.requestRebind();
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        if ((dirty & (ALL | 0x1L)) != 0) actionButton.setText((String) values[0]);
        if ((dirty & (ALL | 0x2L)) != 0) BindingAdapters.setVisible(actionButton, (Boolean) values[1]);
        if ((dirty & (ALL | 0x4L)) != 0) {
            actionButton.setOnClickListener((View.OnClickListener) values[2]);
            closeButton.setOnClickListener((View.OnClickListener) values[2]);
        }
        if ((dirty & (ALL | 0x8L)) != 0) BindingAdapters.setVisible(closeButton, (Boolean) values[3]);
        if ((dirty & (ALL | 0x10L)) != 0) textView.setText((String) values[4]);
        if ((dirty & (ALL | 0x20L)) != 0) textView.setMaxLines((Integer) values[5]);
        if ((dirty & (ALL | 0x40L)) != 0) {
            textView.setTextColor((Integer) values[6]);
            BindingAdapters.setTint(closeButton, (Integer) values[6]);
        }
        if ((dirty & (ALL | 0x80L)) != 0) bar.setBackgroundColor((Integer) values[7]);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
