/*
 * Checks LoginActivity against a backend started before each test with one active user and closed
 * after it. Before each test, the lifecycle view-model factory's static instance is cleared, the
 * backend is started, and the activity is set up with its binding. Login results arrive off the
 * main thread, so waitFor polls up to 500 times, 20 ms apart (about 10 seconds), idling the main
 * looper each time, and then asserts the condition. logIn fills the three fields and clicks;
 * failureOf waits for a snackbar whose text differs from the previous one and checks that loading
 * is hidden. The other tests cover field validation, QR scanning into the local id, the privacy
 * and terms links, and back navigation.
 */
package pl.evronia.absposcall.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.client.android.Intents;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.databinding2.LoginBinding;
import appmanager.AppManagerImpl;
import backend.StandInBackend;
import pl.evronia.absposcall.R;
import pl.evronia.absposcall.app.CallApplication;
import pl.evronia.absposcall.data.models.UserData;
import pl.evronia.library.barcode_scanner.ScannerActivity;
import pl.evronia.library.barcode_scanner.camera.CameraSourcePreview;
import pl.evronia.library.view.CircleImageView;
import pl.evronia.library.view.progress.MultipleRippleLoader;
import pl.evronia.library.view.snackAction.SnackActionView;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInBackend backend;
    private ActivityController<LoginActivity> controller;
    private LoginActivity login;
    private LoginBinding binding;

    @Before
    public void openLogin() throws Exception {
        // lifecycle keeps the first test's Application in a static factory; a process has one
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        backend = new StandInBackend().addUser("7:anna", "secret", true).start(app);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        login = controller.get();
        binding = (LoginBinding) login.getBinding();
    }

    @After
    public void closeBackend() throws Exception {
        backend.close();
    }

    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 500 tries at 20 ms give about 10 seconds; the assertion after the loop turns a timeout
        // into a test failure.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The newest snackbar view under view (snackbars are added last). */
    private static SnackActionView snack(View view) {
        if (view instanceof SnackActionView) return (SnackActionView) view;
        // Starts at -1 for a view that is not a group, so the loop does not run and null is
        // returned.
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            SnackActionView found = snack(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private String lastSnackText() {
        SnackActionView view = snack(login.getWindow().getDecorView());
        return view == null ? null : view.getText();
    }

    private void logIn(String name, String password, String localId) {
        binding.loginEdit.setText(name);
        binding.passwordEdit.setText(password);
        binding.localIdEdit.setText(localId);
        binding.loginButton.performClick();
    }

    private String failureOf(String name, String password) throws InterruptedException {
        // The earlier text is kept so that the wait ends only when a new snackbar appears;
        // consecutive calls must therefore expect different texts.
        String before = lastSnackText();
        logIn(name, password, "7");
        waitFor(() -> lastSnackText() != null && !lastSnackText().equals(before));
        // The loading dialog must be hidden again once the failure is shown.
        assertFalse(login.loadingDialogHolder.alertDialog.isShowing());
        return lastSnackText();
    }

    @Test
    public void emptyFieldsShowAllThreeErrorsAndSendNothingTypingClearsAnError() throws Exception {
        // With all three fields empty, each layout shows its own empty-field error.
        binding.loginButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(login.getString(R.string.login_field_empty_error), binding.loginLayout.getError());
        assertEquals(login.getString(R.string.password_field_empty_error), binding.passwordLayout.getError());
        assertEquals(login.getString(R.string.local_id_field_empty_error), binding.localIDLayout.getError());
        // Typing into one field clears only that field's error.
        binding.loginEdit.setText("a");
        assertNull(binding.loginLayout.getError());
        // The sleep gives any request time to reach the backend before the check that none was
        // sent.
        Thread.sleep(200);
        assertTrue(backend.logins.isEmpty());
        // After the activity is destroyed, typing no longer clears an error, so the password error
        // stays.
        controller.pause().stop().destroy();
        binding.passwordEdit.setText("b");
        assertEquals(login.getString(R.string.password_field_empty_error), binding.passwordLayout.getError());
    }

    @Test
    public void loginSendsUserShowsLoadingSavesActiveUserAndOpensHome() throws Exception {
        logIn("anna", "secret", "7");
        // Finishing is the sign that the login has completed and the next screen has been started.
        waitFor(login::isFinishing);
        // The username sent joins the local id and the typed name with a colon.
        assertEquals("7:anna", backend.logins.get(0).get("username").getAsString());
        assertEquals("secret", backend.logins.get(0).get("password").getAsString());
        AlertDialog loading = login.loadingDialogHolder.alertDialog;
        // The loading dialog was the latest dialog shown, holds the circle image and ripple
        // loader, and is hidden once the login succeeds.
        assertEquals(loading, ShadowDialog.getLatestDialog());
        assertTrue(loading.findViewById(R.id.circleImage) instanceof CircleImageView);
        assertTrue(loading.findViewById(R.id.rippleView) instanceof MultipleRippleLoader);
        assertFalse(loading.isShowing());
        // The logged-in user is cached under "user_cache_key" with active set.
        UserData user = ((AppManagerImpl) ((CallApplication) app).getAppManager()).userCache.get("user_cache_key");
        assertEquals("7:anna", user.username);
        assertTrue(user.active);
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedLoginsShowTheirMessageAndHideLoading() throws Exception {
        // A wrong password gives the unauthorized string, and an unknown user shows the backend's
        // own message as it is.
        assertEquals(login.getString(R.string.unauthorized), failureOf("anna", "wrong"));
        assertEquals("Unknown user 7:bob", failureOf("bob", "secret"));
        // A 500 status from the backend maps to the server_error string.
        backend.failure = 500;
        assertEquals(login.getString(R.string.server_error), failureOf("anna", "secret"));
        // With the backend closed, the request fails, and some non-empty message is still shown
        // without leaving the screen.
        backend.close();
        assertFalse(failureOf("anna", "secret").isEmpty());
        assertFalse(login.isFinishing());
    }

    @Test
    public void endIconScansQrIntoLocalId() throws Exception {
        // Turning on the camera feature lets the end icon start the scanner.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        binding.localIDLayout.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        IntentForResult[] started = new IntentForResult[1];
        // The scanner starts asynchronously; the array keeps the first result found, so later
        // polls do not take another one.
        waitFor(() -> started[0] != null || (started[0] = shadowOf(login).getNextStartedActivityForResult()) != null);
        Intent scan = started[0].intent;
        assertEquals(ScannerActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals("QR_CODE", scan.getStringExtra(Intents.Scan.FORMATS));
        // The scanner gets a 10000 ms timeout, no beep, an unlocked orientation and a camera id.
        assertEquals(10000L, scan.getLongExtra(Intents.Scan.TIMEOUT, 0));
        assertFalse(scan.getBooleanExtra(Intents.Scan.BEEP_ENABLED, true));
        assertFalse(scan.getBooleanExtra(Intents.Scan.ORIENTATION_LOCKED, true));
        assertTrue(scan.hasExtra(Intents.Scan.CAMERA_ID));

        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class, scan).setup().get();
        BitMatrix qr = new QRCodeWriter().encode("https://x/?id=42", BarcodeFormat.QR_CODE, 200, 200);
        byte[] frame = new byte[200 * 200];
        // Builds a greyscale frame row by row: byte i is column i % 200 of row i / 200, 0 where
        // the QR module is set and 255 elsewhere.
        for (int i = 0; i < frame.length; i++) frame[i] = (byte) (qr.get(i % 200, i / 200) ? 0 : 255);
        ((CameraSourcePreview) scanner.findViewById(R.id.preview)).deliverFrame(frame, 200, 200);
        assertTrue(scanner.isFinishing());
        shadowOf(login).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        // Only the value of the id query parameter, 42, is put into the field.
        assertEquals("42", binding.localIdEdit.getText().toString());
    }

    @Test
    public void scanWithoutCameraOrCodeShowsErrorsAndRawCodesFillAsTheyAre() throws Exception {
        // With both camera features off, the icon shows device_camera_unavailable and starts no
        // scanner.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, false);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, false);
        binding.localIDLayout.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        waitFor(() -> login.getString(R.string.device_camera_unavailable).equals(lastSnackText()));
        assertNull(shadowOf(login).getNextStartedActivityForResult());

        // FEATURE_CAMERA_ANY on its own is enough to start the scanner.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        binding.localIDLayout.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        IntentForResult[] started = new IntentForResult[1];
        waitFor(() -> started[0] != null || (started[0] = shadowOf(login).getNextStartedActivityForResult()) != null);
        Intent scan = started[0].intent;
        ActivityController<ScannerActivity> scanner = Robolectric.buildActivity(ScannerActivity.class, scan).setup();
        ((CameraSourcePreview) scanner.get().findViewById(R.id.preview)).deliverFrame(new byte[100 * 100], 100, 100);
        assertFalse(scanner.get().isFinishing());
        // Eleven seconds passes the 10000 ms scan timeout, and the scanner finishes with
        // RESULT_CANCELED.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertTrue(scanner.get().isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(scanner.get()).getResultCode());
        shadowOf(login).receiveResult(scan, Activity.RESULT_CANCELED, shadowOf(scanner.get()).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // A cancelled scan shows scanning_local_error on the login screen.
        assertEquals(login.getString(R.string.scanning_local_error), lastSnackText());

        // A raw code that is not a URL is put into the field as it is.
        shadowOf(login).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, "ABC-1"));
        assertEquals("ABC-1", binding.localIdEdit.getText().toString());
    }

    @Test
    public void privacyAndTermsSpansOpenTheirPages() {
        Spanned text = (Spanned) binding.privacyText.getText();
        // Two clickable spans are expected: privacy policy first, then terms and conditions.
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, spans.length);
        String[] urls = {login.getString(R.string.privacy_policy_url), login.getString(R.string.terms_and_conditions_url)};
        String[] labels = {login.getString(R.string.privacy_policy), login.getString(R.string.terms_and_conditions)};
        for (int i = 0; i < 2; i++) {
            // The span text is trimmed, since it may include the spaces around the label.
            assertEquals(labels[i], text.subSequence(text.getSpanStart(spans[i]), text.getSpanEnd(spans[i])).toString().trim());
            spans[i].onClick(binding.privacyText);
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(urls[i], opened.getDataString());
        }
    }

    @Test
    public void backPopsEntriesAndFinishesAtTheLastOne() {
        // Two back-stack entries: the first back press pops one, and the second, with one entry
        // left, finishes the activity instead of popping.
        login.getSupportFragmentManager().beginTransaction().addToBackStack(null).commit();
        login.getSupportFragmentManager().beginTransaction().addToBackStack(null).commit();
        shadowOf(Looper.getMainLooper()).idle();
        login.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, login.getSupportFragmentManager().getBackStackEntryCount());
        assertFalse(login.isFinishing());
        login.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(login.isFinishing());
    }
}
