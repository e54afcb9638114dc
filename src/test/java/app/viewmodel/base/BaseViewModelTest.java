/*
 * Checks how a view model's errors and statuses reach the login screen. Each test starts
 * LoginActivity and uses its LoginViewModel. It feeds errors to errorConsumer or to the coroutine
 * ExceptionHandler, and values to uiState or activityActions, then reads the snackbars the screen
 * shows. snackTexts runs pending main-looper work, takes the text of every SnackActionView under
 * the content view and dismisses it, then idles again, so each check sees only the snackbars from
 * its own step.
 */
package app.viewmodel.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.model.Resource;
import io.reactivex.exceptions.CompositeException;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;
import pl.evronia.absposcall.R;
import pl.evronia.absposcall.pages.LoginActivity;
import pl.evronia.library.AuthError;
import pl.evronia.library.ProviderException;
import pl.evronia.library.view.snackAction.SnackActionView;
import viewmodel.LoginViewModel;

/** View-model errors and statuses reach the login screen through ErrorConsumer and StatusObserver. */
@RunWith(RobolectricTestRunner.class)
public class BaseViewModelTest {
    private LoginActivity login;
    private LoginViewModel model;

    @Before
    public void startLogin() {
        // setup() takes the activity through create, start and resume, so its observers on the
        // model are attached before any value is sent.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        model = (LoginViewModel) login.getModel();
    }

    /** The texts of the snackbars on screen, dismissing them. */
    private List<String> snackTexts() {
        // The first idle lets posted observers show their snackbars, and the second lets the
        // dismissals finish, so they do not appear in the next call.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> out = new ArrayList<>();
        collect(login.findViewById(android.R.id.content), out);
        shadowOf(Looper.getMainLooper()).idle();
        return out;
    }

    /**
     * Walks the view tree depth first; a snackbar's own children are not searched, so each
     * snackbar counts once.
     */
    private static void collect(View view, List<String> out) {
        if (view instanceof SnackActionView) {
            out.add(((TextView) view.findViewById(R.id.snackText)).getText().toString());
            ((SnackActionView) view).getBar().dismiss();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void providerExceptionIsShownOnceAsAFailedSnackbar() {
        model.errorConsumer.accept(new ProviderException("Wrong PIN", AuthError.UNAUTHORIZED));
        assertEquals(List.of("Wrong PIN"), snackTexts());
        assertNull(model.uiState.getValue()); // cleared: not shown again
    }

    @Test
    public void errorConsumerBranches() {
        String wrong = login.getString(R.string.something_wrong);
        // A CompositeException shows a ProviderException's text only when that exception is the
        // last cause, which here gives "last".
        model.errorConsumer.accept(new CompositeException(new IOException("io"), new ProviderException("last", AuthError.SERVER_ERROR)));
        assertEquals(List.of("last"), snackTexts());
        // With the ProviderException first and an IOException last, the generic something_wrong
        // text is shown.
        model.errorConsumer.accept(new CompositeException(new ProviderException("first", AuthError.SERVER_ERROR), new IOException("io")));
        assertEquals(List.of(wrong), snackTexts());
        // Any other exception shows its own message, and one with no message falls back to
        // something_wrong.
        model.errorConsumer.accept(new IllegalStateException("boom"));
        assertEquals(List.of("boom"), snackTexts());
        model.errorConsumer.accept(new RuntimeException());
        assertEquals(List.of(wrong), snackTexts());
        model.errorConsumer.accept(ProviderException.create(AuthError.NO_SESSION, login, null)); // no text: its name, not shown
        assertEquals(List.of(), snackTexts());
        // uiState is cleared even though nothing was shown.
        assertNull(model.uiState.getValue());
    }

    @Test
    public void exceptionHandlerPostsTheMessageOrSomethingWrong() {
        // The handler reports through the model, so coroutine failures end in the same snackbars
        // as errorConsumer.
        BaseViewModel.ExceptionHandler handler = new BaseViewModel.ExceptionHandler(CoroutineExceptionHandler.Key, model);
        handler.handleException(EmptyCoroutineContext.INSTANCE, new IOException("offline"));
        assertEquals(List.of("offline"), snackTexts());
        // An exception with a null message falls back to the something_wrong string.
        handler.handleException(EmptyCoroutineContext.INSTANCE, new IOException());
        assertEquals(List.of(login.getString(R.string.something_wrong)), snackTexts());
    }

    @Test
    public void statusObserverPassesOtherStatusesThroughIsTerminalStatusAndRunsActivityActions() {
        Resource loading = Resource.loading();
        // A loading status shows no snackbar and is not cleared; instead it opens the screen's
        // loading dialog.
        model.uiState.setValue(loading);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(), snackTexts());
        assertSame(loading, model.uiState.getValue()); // not cleared
        assertTrue(ShadowDialog.getLatestDialog().isShowing()); // the login screen's loading dialog
        List<Object> ran = new ArrayList<>();
        // The action is called with the activity itself; it returns Unit.INSTANCE because it
        // stands for a Kotlin function that returns Unit.
        model.activityActions.setValue(activity -> { ran.add(activity); return Unit.INSTANCE; });
        assertEquals(List.of(login), ran);
    }
}
