/*
 * Tests that BaseActivity.showAppAction on a running splash screen picks a presentation from the
 * resource's status and message type. It checks three outcomes: a snackbar placed under the
 * content frame or the nearest CoordinatorLayout, an ActionDialog, or a BottomDialog sheet, and
 * that dialog or sheet types without a positive button fall back to a snackbar. Each test builds a
 * Resource, shows it, and idles the Robolectric main looper so posted UI work runs. Then it finds
 * the result by searching the view tree or by taking the latest dialog. Button callbacks append
 * names to a shared list, so the assertions check both which callbacks ran and in what order.
 */
package app.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.adapters.SnackBarHelper;
import app.core.MessageType;
import app.databinding.AbstractItemBinding;
import app.databinding.ActionCardBinding;
import app.databinding.CardBinding;
import app.dialog.ActionDialog;
import app.dialog.BottomDialog;
import app.model.Resource;
import app.model.Status;
import kotlin.Unit;
import pl.evronia.absposcall.R;
import pl.evronia.absposcall.pages.SplashActivity;
import pl.evronia.library.view.snackAction.SnackActionView;

/** Messages reach the screen through BaseActivity.showAppAction on the running splash screen. */
@RunWith(RobolectricTestRunner.class)
public class ShowAppActionTest {
    /**
     * Rebuilt before every test, so no dialog or bar state carries over from one test to the next.
     */
    private SplashActivity splash;
    /**
     * Action callbacks record their names here in click order; tests compare the whole list at the
     * end.
     */
    private final List<String> ran = new ArrayList<>();

    @BeforeClass
    public static void activityContextsHaveADisplay() {
        // as on a device: an activity's context is tied to its display (BottomDialog sizes itself by it)
        System.setProperty("robolectric.createActivityContexts", "true");
    }

    @AfterClass
    public static void restore() {
        // Clears the system property again so other test classes in the same JVM don't inherit
        // activity contexts.
        System.clearProperty("robolectric.createActivityContexts");
    }

    @Before
    public void startSplash() {
        // setup() takes the activity through create, start and resume, so it is visible before any
        // message is shown.
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private Resource resource(Status status, MessageType type, String text) {
        // The last constructor argument is always null here; tests fill in the details after
        // construction.
        return new Resource(status, text, type, null);
    }

    private Resource.Action action(String name) {
        // Every action made here uses the grant label and logo icon, so tests tell actions apart
        // only by the name the callback records.
        return new Resource.Action(R.string.grant, R.drawable.ic_logo, () -> { ran.add(name); return Unit.INSTANCE; });
    }

    /**
     * Depth-first search that returns the first SnackActionView found, or null if the subtree has
     * none; tests use null to mean nothing was shown.
     */
    private static SnackActionView snack(View view) {
        if (view instanceof SnackActionView) return (SnackActionView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SnackActionView found = snack(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private SnackActionView shown(Resource r) {
        splash.showAppAction(r);
        // showAppAction posts its UI work, so the main looper must be drained before the view tree
        // is searched.
        shadowOf(Looper.getMainLooper()).idle();
        return snack(splash.findViewById(android.R.id.content));
    }

    @Test
    public void snackbarShowsTextColourActionAndCloseUnderTheContentFrame() {
        Resource r = resource(Status.FAILED, MessageType.MESSAGE_SNACK, "Disk full");
        r.details.action = action("retry");
        SnackActionView view = shown(r);
        assertNotNull(view);
        // The view's grandparent is the content frame: the bar sits in an intermediate container
        // rather than directly in the frame.
        assertEquals(android.R.id.content, ((View) view.getParent().getParent()).getId());
        assertEquals("Disk full", ((TextView) view.findViewById(R.id.snackText)).getText().toString());
        // FAILED maps to the error colour; the background is read as a ColorDrawable, so a
        // different background type would fail the cast.
        assertEquals(ContextCompat.getColor(splash, R.color.errorColor), ((ColorDrawable) view.getBackground()).getColor());
        assertEquals(-2, view.getBar().getDuration()); // -1000: the app manager's (indefinite) duration
        assertEquals(View.VISIBLE, view.findViewById(R.id.snackClose).getVisibility());
        Button button = view.findViewById(R.id.snackAction);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(splash.getString(R.string.grant), button.getText().toString());
        // The click must run the resource's action lambda, which shows up as "retry" in the list.
        button.performClick();
        assertEquals(List.of("retry"), ran);
    }

    @Test
    public void snackbarBranches() {
        // a short bar without an action: no close, no action button
        Resource shortOne = resource(Status.MESSAGE, MessageType.MESSAGE_SNACK, "Saved");
        // The duration set on the details passes through unchanged to the bar, as the next
        // assertion shows.
        shortOne.details.duration = -1;
        SnackActionView view = shown(shortOne);
        assertEquals(-1, view.getBar().getDuration());
        assertEquals(View.GONE, view.findViewById(R.id.snackClose).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.snackAction).getVisibility());
        // statuses other than MESSAGE and FAILED show nothing; neither does display type NONE
        view.getBar().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shown(resource(Status.LOADING, MessageType.MESSAGE_SNACK, "x")));
        assertNull(shown(resource(Status.MESSAGE, MessageType.NONE, "x")));
        // the nearest CoordinatorLayout wins over the content frame
        CoordinatorLayout coordinator = new CoordinatorLayout(splash);
        FrameLayout inner = new FrameLayout(splash);
        coordinator.addView(inner);
        ((ViewGroup) splash.findViewById(android.R.id.content)).addView(coordinator);
        // Calls the helper directly with an anchor view instead of going through the activity.
        SnackBarHelper.show(resource(Status.MESSAGE, MessageType.MESSAGE_SNACK, "Here"), inner);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Here", ((TextView) snack(coordinator).findViewById(R.id.snackText)).getText().toString());
        // a bar queued behind the shown one shows after it, even when collections run while that one leaves
        SnackBarHelper.show(resource(Status.MESSAGE, MessageType.MESSAGE_SNACK, "Next"), inner);
        // Runs the main looper one task at a time and requests a collection after each, so the
        // hand-over from "Here" to "Next" is exercised with collections between steps; idle() then
        // drains whatever is left.
        for (int i = 0; i < 4; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            System.gc();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Next", ((TextView) snack(coordinator).findViewById(R.id.snackText)).getText().toString());
    }

    @Test
    public void dialogShowsTitleIconButtonsAndEachButtonRunsItsListenerAndDismisses() {
        // Each pass builds and shows a new dialog and clicks a different button, so the expected
        // list "yes" then "no" proves each button ran only its own action.
        for (int id : new int[]{R.id.positiveButton, R.id.negativeButton}) {
            Resource r = resource(Status.MESSAGE, MessageType.MESSAGE_DIALOG, "Delete it?");
            r.details.iconRes = R.drawable.ic_logo;
            r.details.positiveButton = action("yes");
            // The negative action has icon 0, so the test also covers a button given no icon.
            r.details.negativeButton = new Resource.Action(R.string.log_in, 0, () -> { ran.add("no"); return Unit.INSTANCE; });
            splash.showAppAction(r);
            shadowOf(Looper.getMainLooper()).idle();
            // The dialog is created inside showAppAction, so Robolectric's record of the latest
            // dialog is the only way to reach it.
            ActionDialog dialog = (ActionDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            ActionCardBinding binding = (ActionCardBinding) dialog.binding;
            assertEquals("Delete it?", ((TextView) dialog.findViewById(R.id.cardTitle)).getText().toString()); // the headline
            assertEquals(View.VISIBLE, binding.icon.getVisibility());
            assertNotNull(binding.icon.getDrawable());
            assertEquals(splash.getString(R.string.grant), binding.positiveButton.getText().toString());
            assertNotNull(binding.positiveButton.getIcon());
            assertReadsOnItsFill(binding.positiveButton);
            assertEquals(splash.getString(R.string.log_in), binding.negativeButton.getText().toString());
            assertEquals(View.VISIBLE, binding.negativeButton.getVisibility());
            // Clicking either button must both run its action and dismiss the dialog.
            dialog.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
        }
        assertEquals(List.of("yes", "no"), ran);
    }

    @Test
    public void dialogBuilderDismissListenerAndFallbackToSnackbar() {
        ActionDialog.Builder builder = new ActionDialog.Builder(splash);
        builder.setTitle("t");
        // The listener records "dismissed" only if it is handed the very dialog the builder
        // created.
        builder.setOnDismiss(d -> { ran.add(d == builder.dialog ? "dismissed" : "other"); return Unit.INSTANCE; });
        ActionDialog dialog = builder.create();
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        // Even with no positive action set, clicking the positive button dismisses the dialog and
        // fires the dismiss listener once.
        dialog.findViewById(R.id.positiveButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("dismissed"), ran);
        // a dialog or sheet without a positive button falls back to a snackbar
        for (MessageType type : new MessageType[]{MessageType.MESSAGE_DIALOG, MessageType.MESSAGE_SHEET}) {
            // Neither resource has a positive button, so each is shown as a snackbar with the same
            // text instead of a dialog or sheet.
            SnackActionView view = shown(resource(Status.MESSAGE, type, "plain " + type));
            assertEquals("plain " + type, ((TextView) view.findViewById(R.id.snackText)).getText().toString());
            view.getBar().dismiss();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The latest dialog is still the one from the builder, which proves the fallback loop
        // opened no new dialog.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void sheetShowsTextsIconButtonsOpensExpandedAndButtonsRunAndDismiss() {
        // As in the dialog test, each pass makes a fresh sheet and clicks one button, so the order
        // in the list checks that each button is wired to its own action.
        for (int id : new int[]{R.id.positiveButton, R.id.negativeButton}) {
            Resource r = resource(Status.FAILED, MessageType.MESSAGE_SHEET, "No signal");
            r.details.iconRes = R.drawable.ic_logo;
            r.details.positiveButton = action("yes");
            r.details.negativeButton = new Resource.Action(R.string.log_in, R.drawable.ic_logo, () -> { ran.add("no"); return Unit.INSTANCE; });
            splash.showAppAction(r);
            shadowOf(Looper.getMainLooper()).idle();
            BottomDialog sheet = (BottomDialog) ShadowDialog.getLatestDialog();
            assertTrue(sheet.isShowing());
            CardBinding binding = sheet.getBinding();
            View root = binding.getRoot();
            // texts() also collects button labels because Button extends TextView; containsAll
            // ignores order and extra texts.
            assertTrue(texts(root).containsAll(List.of("No signal", splash.getString(R.string.grant), splash.getString(R.string.log_in))));
            assertNotNull(binding.image.getDrawable());
            assertEquals(View.VISIBLE, binding.image.getVisibility());
            // The sheet must open fully expanded rather than in a peek or collapsed state.
            assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getBehavior().getState());
            sheet.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(sheet.isShowing());
        }
        assertEquals(List.of("yes", "no"), ran);
    }

    @Test
    public void sheetDismissesWhenCollapsedOrHidden() {
        // Driving the behaviour to collapsed or hidden must close the dialog too, not just move
        // the sheet.
        for (int state : new int[]{BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_HIDDEN}) {
            Resource r = resource(Status.MESSAGE, MessageType.MESSAGE_SHEET, "Sheet");
            r.details.positiveButton = action("yes");
            splash.showAppAction(r);
            shadowOf(Looper.getMainLooper()).idle();
            BottomDialog sheet = (BottomDialog) ShadowDialog.getLatestDialog();
            assertTrue(sheet.isShowing());
            // no icon and no negative button given: neither is shown
            assertEquals(View.GONE, sheet.getBinding().image.getVisibility());
            assertEquals(View.GONE, sheet.findViewById(R.id.negativeButton).getVisibility());
            assertReadsOnItsFill(sheet.findViewById(R.id.positiveButton));
            sheet.getBehavior().setState(state);
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(sheet.isShowing());
        }
        // Closing by state change runs no button action, so the list stays empty.
        assertTrue(ran.isEmpty());
    }

    /** The filled button's word and icon differ in colour from its fill. */
    private static void assertReadsOnItsFill(MaterialButton button) {
        // Only the default-state colours are compared; pressed or disabled states are not checked.
        int fill = button.getBackgroundTintList().getDefaultColor();
        assertNotEquals(fill, button.getCurrentTextColor());
        assertNotEquals(fill, button.getIconTint().getDefaultColor());
    }

    /**
     * Collects text from visible TextViews in depth-first order, but still descends into hidden
     * ViewGroups, so a visible TextView inside a hidden parent is counted.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
