/*
 * Stands in for Android (the device) for the start command (README: mvn -q test-compile exec:exec):
 * under Robolectric it starts the stand-in backend, launches the app from its manifest, and walks
 * splash -> login (typing a user) -> home (granting the permissions it asks for) -> an incoming
 * phone call, printing what each screen shows and the call report the backend received.
 * Exit code 0 when the walk gets through, 1 when it doesn't.
 */
package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.StandInBackend;

/**
 * Runs Walk under JUnit and exits with its result. Under Robolectric, startActivity and
 * startService only record their intents and run nothing, so Walk takes each recorded intent and
 * builds the activity or service itself.
 */
public final class AppLauncher {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(Walk.class);
        for (Failure failure : result.getFailures()) {
            System.err.println("FAILED: " + failure.getTrace());
        }
        System.out.println(result.wasSuccessful() ? "Walk done." : "Walk failed.");
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static final class Walk {
        private final Application app = RuntimeEnvironment.getApplication();

        @Test
        public void walk() throws Exception {
            try (StandInBackend backend = new StandInBackend().addUser("7:anna", "secret", true).start(app)) {
                System.out.println("Android: application " + app.getClass().getName() + ", backend at "
                        + app.getSharedPreferences(app.getPackageName() + "_preferences", 0).getString("backend_url", ""));
                Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
                Activity splash = open(intent);
                show("splash", splash);
                Intent next = await("the splash to move on", () -> nextStarted() != null);
                show("splash after start-up", splash);

                Activity login = open(next);
                show("login", login);
                type(login, "loginEdit", "anna");
                type(login, "passwordEdit", "secret");
                type(login, "localIdEdit", "7");
                System.out.println("Android: typed login anna, password ******, local ID 7; tapping loginButton");
                view(login, "loginButton").performClick();
                next = await("the login answer", () -> !backend.logins.isEmpty() && nextStarted() != null);
                show("login after the answer", login);

                Activity home = open(next);
                show("home", home);
                opened("home");
                ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
                if (asked != null) {
                    System.out.println("Android: home asks for " + Arrays.toString(asked.requestedPermissions) + "; granted");
                    // Unlike a device, no permission prompt is shown and nothing can be denied:
                    // every permission asked for is granted, and the result callback is called
                    // directly.
                    shadowOf(app).grantPermissions(asked.requestedPermissions);
                    int[] granted = new int[asked.requestedPermissions.length];
                    Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
                    home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
                    idle(Duration.ofMillis(100));
                }
                opened("home");
                await("the call service to be started", () -> startedService() != null);
                System.out.println("Android: starting service " + service.getComponent().getClassName());
                // On a device the system runs a started service by itself; here it runs only
                // because the launcher creates it and delivers one start command.
                Robolectric.buildService(Class.forName(service.getComponent().getClassName())
                        .asSubclass(android.app.Service.class), service).create().startCommand(0, 1);
                show("home with the service running", home);

                Intent call = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                        .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
                        .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "+48 600 100 200");
                System.out.println("Android: the phone rings: +48 600 100 200");
                // On a device only the telephony system sends this broadcast. Here the app's own
                // context sends it, with a fixed ringing state and number.
                app.sendBroadcast(call);
                await("the call report", () -> !backend.callReports.isEmpty());
                System.out.println("Backend received the call report: " + backend.callReports.get(0));
            }
        }

        private Intent started;
        private Intent service;

        private void opened(String who) {
            for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
                System.out.println("Android: " + who + " opens " + intent.getAction() + " " + intent.getData());
            }
        }

        private Intent nextStarted() {
            return started != null ? started : (started = shadowOf(app).getNextStartedActivity());
        }

        private Intent startedService() {
            return service != null ? service : (service = shadowOf(app).getNextStartedService());
        }

        /** Idles the main looper (and lets the io threads work) until cond holds; returns the started activity. */
        private Intent await(String what, BooleanSupplier cond) throws InterruptedException {
            for (long end = System.currentTimeMillis() + 10_000; !cond.getAsBoolean(); Thread.sleep(20)) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("Timed out waiting for " + what);
                }
                idle(Duration.ofMillis(100));
            }
            Intent intent = started;
            started = null;
            return intent;
        }

        private static void idle(Duration duration) {
            shadowOf(Looper.getMainLooper()).idleFor(duration);
        }

        private Activity open(Intent intent) throws ClassNotFoundException {
            String name = intent.getComponent().getClassName();
            System.out.println("Android: starting activity " + name);
            return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
        }

        private View view(Activity activity, String id) {
            View view = activity.findViewById(app.getResources().getIdentifier(id, "id", app.getPackageName()));
            if (view == null) {
                throw new AssertionError(activity.getClass().getSimpleName() + " has no view " + id);
            }
            return view;
        }

        private void type(Activity activity, String id, String text) {
            ((TextView) view(activity, id)).setText(text);
        }

        private void show(String step, Activity activity) {
            System.out.println("--- " + step + ": " + activity.getClass().getName() + " \"" + activity.getTitle() + "\""
                    + (activity.isFinishing() ? " (finishing)" : ""));
            print(activity.getWindow().getDecorView(), "    ");
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("  dialog:");
                print(dialog.getWindow().getDecorView(), "    ");
            }
            if (ShadowToast.getLatestToast() != null) {
                System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
            }
        }

        private void print(View view, String indent) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            String id = view.getId() > 0 ? app.getResources().getResourceEntryName(view.getId()) : "";
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                TextView text = (TextView) view;
                boolean secret = text.getTransformationMethod() instanceof PasswordTransformationMethod;
                System.out.println(indent + (id.isEmpty() ? "text" : id) + ": "
                        + (secret ? "******" : text.getText().toString().trim()));
            } else if (view instanceof EditText) {
                System.out.println(indent + id + ": (empty, hint \"" + ((EditText) view).getHint() + "\")");
            } else if (view instanceof ProgressBar) {
                System.out.println(indent + (id.isEmpty() ? "progress" : id) + ": (in progress)");
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    print(((ViewGroup) view).getChildAt(i), indent);
                }
            }
        }
    }
}
