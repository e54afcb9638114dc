/*
 * Checks that the manifest makes CallApplication the application class and SplashActivity the
 * launcher. It also checks that starting the splash screen from the launch intent gives a loading
 * binding with a progress bar and an action button whose id is go_login_button.
 */
package pl.evronia.absposcall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.databinding2.LoadingBinding;
import pl.evronia.absposcall.app.CallApplication;
import pl.evronia.absposcall.pages.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void manifestStartsCallApplicationAndSplashWithItsLayout() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof CallApplication);
        // The launch intent is resolved from the manifest's launcher entry, so the activity built
        // from it follows the same path as a start from the home screen.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("pl.evronia.absposcall");
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        LoadingBinding binding = (LoadingBinding) splash.getBinding();
        assertNotNull(binding.progressBar);
        assertEquals(R.id.go_login_button, binding.actionButton.getId());
    }
}
