/*
 * Gives typed access to the splash screen's three views, found once when the binding is built.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import pl.evronia.absposcall.R;

/**
 * Binding of activity_splash: the progress bar, the go-to-login button and the version text.
 */
public class LoadingBinding extends PlainBinding {
    public final ProgressBar progressBar;
    public final Button actionButton;
    public final TextView versionText;

    public LoadingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // findViewById returns null for an id missing from the layout, which leaves the field
        // null.
        progressBar = root.findViewById(R.id.progressBar);
        actionButton = root.findViewById(R.id.go_login_button);
        versionText = root.findViewById(R.id.versionText);
    }

    public void setClickListener(View.OnClickListener listener) {
        // Needs actionButton to have been found; a null button makes this throw.
        actionButton.setOnClickListener(listener);
    }
}
