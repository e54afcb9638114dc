/*
 * Gives typed access to the login screen's views, looked up once from the root: each input has its
 * TextInputEditText and its surrounding TextInputLayout as separate fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pl.evronia.absposcall.R;

/**
 * Binding of activity_login: the three input fields with their layouts, the privacy text and the
 * login button.
 */
public class LoginBinding extends PlainBinding {
    public final TextInputEditText loginEdit;
    public final TextInputEditText passwordEdit;
    public final TextInputEditText localIdEdit;
    public final TextInputLayout loginLayout;
    public final TextInputLayout passwordLayout;
    public final TextInputLayout localIDLayout;
    public final TextView privacyText;
    public final Button loginButton;

    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Each lookup searches the whole tree under root and yields null when the id is absent, so
        // a field stays null if the layout lacks it.
        loginEdit = root.findViewById(R.id.loginEdit);
        passwordEdit = root.findViewById(R.id.passwordEdit);
        localIdEdit = root.findViewById(R.id.localIdEdit);
        loginLayout = root.findViewById(R.id.loginLayout);
        passwordLayout = root.findViewById(R.id.passwordLayout);
        localIDLayout = root.findViewById(R.id.localIDLayout);
        privacyText = root.findViewById(R.id.privacyText);
        loginButton = root.findViewById(R.id.loginButton);
    }

    public void setClickListener(View.OnClickListener listener) {
        // Only the login button is wired here; a null button makes this throw.
        loginButton.setOnClickListener(listener);
    }
}
