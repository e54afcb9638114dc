package pl.evronia.absposcall.pages;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.ViewDataBinding;

import app.base.activity.BaseActivity;
import app.permission.HomeResultCallback;
import pl.evronia.absposcall.R;
import pl.evronia.absposcall.data.models.UserAccountCache;

/** Home screen of a logged-in user: asks for the permissions the call service needs. */
public final class HomeActivity extends BaseActivity<ViewDataBinding> {
    public static final String[] REQUIRED_PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.READ_CALL_LOG,
            Manifest.permission.PROCESS_OUTGOING_CALLS
    };

    public SharedPreferences preferences;
    public UserAccountCache userCache;
    /** Launcher 0: return from the app's settings screen. */
    public final ActivityResultLauncher<Intent> settingsLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), (ActivityResultCallback) new HomeResultCallback(this, 0));
    /** Launcher 1: the permission request. */
    public final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), (ActivityResultCallback) new HomeResultCallback(this, 1));

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_single;
    }

    public void requestRequiredPermissions() {
        permissionLauncher.launch(REQUIRED_PERMISSIONS);
    }

    @Override
    public void setupViews(Bundle savedInstanceState, boolean firstLaunch, ViewDataBinding binding) {
        if (firstLaunch) {
            requestRequiredPermissions();
        }
    }
}
