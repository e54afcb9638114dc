/*
 * Checks HomeActivity's permission flow. On start the screen requests four permissions, and
 * answer() replies to the last request with all granted or all denied, then runs pending main
 * work. When all are granted, the screen asks for the battery-optimization exemption unless the
 * app is already exempt, and then starts CallService. A denial with a rationale shows an
 * ActionDialog whose button asks again. A denial without a rationale first shows the
 * no_app_permission text, then on the next denial offers the app settings, and coming back from
 * them asks again.
 */
package pl.evronia.absposcall.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashSet;

import app.databinding.ToolbarBindingImpl;
import app.dialog.ActionDialog;
import pl.evronia.absposcall.R;
import pl.evronia.absposcall.services.CallService;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void homeAsksForTheRequiredPermissions() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(home.getBinding() instanceof ToolbarBindingImpl);
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        // The lists are compared as sets, so the order of the request does not matter.
        assertEquals(new HashSet<>(Arrays.asList(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.READ_CALL_LOG,
                Manifest.permission.PROCESS_OUTGOING_CALLS)), new HashSet<>(Arrays.asList(request.requestedPermissions)));
        // A permission the manifest does not declare is denied without asking, so the service would never start.
        assertTrue(Arrays.asList(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions).containsAll(Arrays.asList(request.requestedPermissions)));
    }

    @Test
    public void allGrantedAsksForBatteryExemptionAndStartsTheCallService() {
        HomeActivity home = answer(Robolectric.buildActivity(HomeActivity.class).setup().get(), true);
        // The exemption screen is the first activity started after the grant, and it targets this
        // app through a package: URI.
        Intent exemption = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, exemption.getAction());
        assertEquals("package:" + app.getPackageName(), exemption.getDataString());
        assertEquals(CallService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // Already exempt: only the service starts.
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE))
                .setIgnoringBatteryOptimizations(app.getPackageName(), true);
        // Earlier starts are cleared, so the loop below sees only what the second answer started.
        shadowOf(app).clearNextStartedActivities();
        answer(home, true);
        // Drains every started activity; none of them may be the exemption request.
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertNotEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, started.getAction());
        }
        assertEquals(CallService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void deniedWithRationaleShowsTheDialogWhoseGrantAsksAgain() {
        // A rationale for READ_CALL_LOG alone is enough to send a denial down the dialog path.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_CALL_LOG, true);
        HomeActivity home = answer(Robolectric.buildActivity(HomeActivity.class).setup().get(), false);
        // A denial starts no service.
        assertNull(shadowOf(app).getNextStartedService());
        // The first request is kept so that identity can show a new request was made after the
        // button was clicked.
        ShadowActivity.PermissionsRequest first = shadowOf(home).getLastRequestedPermission();
        ActionDialog dialog = shownDialog(home);
        assertEquals(home.getString(R.string.app_grant_permission), ((TextView) dialog.findViewById(R.id.cardTitle)).getText().toString());
        assertEquals(home.getString(R.string.permission_app), ((TextView) dialog.findViewById(R.id.cardText)).getText().toString());
        dialog.findViewById(R.id.positiveButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNotSame(first, shadowOf(home).getLastRequestedPermission());
    }

    @Test
    public void deniedWithoutRationaleFirstTellsThenOffersTheAppSettings() {
        HomeActivity home = answer(Robolectric.buildActivity(HomeActivity.class).setup().get(), false);
        // Without a rationale, the first denial only puts the no_app_permission text on screen and
        // opens no dialog.
        assertTrue(texts(home.getWindow().getDecorView()).contains(home.getString(R.string.no_app_permission)));
        assertNull(ShadowDialog.getLatestDialog());

        // A second denial opens the dialog whose button leads to the app's details settings.
        answer(home, false);
        shownDialog(home).findViewById(R.id.positiveButton).performClick();
        // The settings screen is started for a result, so its return can trigger a new permission
        // request.
        Intent settings = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());

        // Back from the settings screen: the permissions are asked for again.
        ShadowActivity.PermissionsRequest before = shadowOf(home).getLastRequestedPermission();
        // Even a cancelled result from the settings screen asks for the permissions again.
        shadowOf(home).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertNotSame(before, shadowOf(home).getLastRequestedPermission());
    }

    /** Answers the last permission request, all granted or all denied. */
    private static HomeActivity answer(HomeActivity home, boolean granted) {
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        // One result for each requested permission, all with the same value.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // The request's own code is passed back, so the activity treats this as the answer to its
        // request.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private static ActionDialog shownDialog(HomeActivity home) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog must be an ActionDialog and still showing; either failing fails the
        // test.
        assertTrue(dialog instanceof ActionDialog && dialog.isShowing());
        return (ActionDialog) dialog;
    }

    private static String texts(View view) {
        // Collects each TextView's text followed by a newline, depth first; the loop condition
        // does nothing for views that are not groups.
        StringBuilder out = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
