/*
 * Robolectric tests of BaseActivity covering edge-to-edge padding, the saved-state handle of
 * models, @Marker fields across recreation and missing keys, and how onBackPressed depends on the
 * number of onBackPressedEvent observers. fixture replaces the application's injector so the test
 * screens get a StateOwnerFactory.
 */
package app.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.SavedStateHandle;

import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import annotations.Marker;
import app.core.BasePresenter;
import app.inject.AppComponentImpl;
import app.state.StateOwnerFactory;
import app.viewmodel.base.SavedStateViewModel;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import pl.evronia.absposcall.R;
import pl.evronia.absposcall.app.CallApplication;
import pl.evronia.absposcall.pages.SplashActivity;

/** Marker fields survive recreation; back press follows the observers of onBackPressedEvent. */
@RunWith(RobolectricTestRunner.class)
public class SavedStateAndBackTest {
    /** A screen of the app's kind with marked fields (a test fixture). */
    public static class Stateful extends BaseActivity<ViewDataBinding> {
        @Marker(value = "named", dependency = true) Named named; // restored first; it can't be made, the rest still is
        @Marker("count") int count;
        @Marker("ratio") double ratio;
        /**
         * Starts non-null so that the missing-key test can show null being written over it.
         */
        @Marker("name") String name = "initial";
        @Marker("intent") Intent intent;
        @Marker("file") File file;
        @Marker("flags") List<Boolean> flags;
        /**
         * Even a view can be marked; its text is what is expected to be saved and put back.
         */
        @Marker("label") TextView label;
        @Marker(value = "dep", dependency = true) Dep dep;
        /**
         * Never written to the bundle, so it is null after recreation. notRestored is saved but
         * not read back, so it keeps its initializer.
         */
        @Marker(value = "notSaved", serialize = false) String notSaved;
        @Marker(value = "notRestored", deserialize = false) String notRestored = "initial";
        /**
         * Unmarked, so it is never saved and comes back null.
         */
        String plain;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            label = new TextView(this); // the view exists before its saved text is put back
            super.onCreate(savedInstanceState);
        }

        @Override
        public int getContentLayoutId() { return R.layout.activity_splash; }

        /**
         * Edge to edge makes the base pad the root by the system-bar insets, which the first test
         * checks.
         */
        @Override
        public boolean usesEdgeToEdge() { return true; }

        @Override
        public void setupViews(Bundle savedInstanceState, boolean firstLaunch, ViewDataBinding binding) { }
    }

    /**
     * Takes a SavedStateHandle; injectComponent is left empty because these tests need no
     * component.
     */
    public static class SavedModel extends SavedStateViewModel<CallApplication, AppComponentImpl, BasePresenter<?, ?, ?, ?>> {
        public SavedModel(Application application, SavedStateHandle handle) { super(application, handle); }

        @Override
        public void injectComponent(AppComponentImpl component) { }
    }

    public static class ModelScreen extends BaseStatusViewModelActivity<SavedModel, ViewDataBinding> {
        @Override
        public Class<SavedModel> getModelClass() { return SavedModel.class; }

        @Override
        public int getContentLayoutId() { return R.layout.activity_splash; }

        @Override
        public void setupViews(Bundle savedInstanceState, boolean firstLaunch, ViewDataBinding binding) { }
    }

    public static class Named {
        @Marker("n") String n;
        public Named(String n) { this.n = n; }
    }

    /**
     * Has a no-argument constructor and its own marked fields, so it is expected to come back as a
     * new object with both values.
     */
    public static class Dep {
        @Marker("inner") String inner;
        @Marker("id") long id;
    }

    /** The app's injector knows only the app's screens; the fixture gets what they get: a StateOwnerFactory. */
    private static <T extends BaseActivity<?>> ActivityController<T> fixture(Class<T> type) {
        // Each activity of the given type gets a new StateOwnerFactory instead of real injection,
        // and the injector's map holds only that type.
        AndroidInjector.Factory<Object> factory = instance -> target -> ((BaseActivity<?>) target).stateOwnerFactory = new StateOwnerFactory();
        ((CallApplication) RuntimeEnvironment.getApplication()).androidInjector = DispatchingAndroidInjector_Factory.newInstance(
                Collections.singletonMap(type, () -> factory), Collections.emptyMap());
        // The controller is returned unstarted, so each test chooses setup with or without a saved
        // bundle.
        return Robolectric.buildActivity(type);
    }

    private static ActivityController<Stateful> stateful() {
        return fixture(Stateful.class);
    }

    @Test
    public void edgeToEdgeScreenPadsItsRootBySystemBarsAndSavedStateModelsGetTheirHandle() {
        View root = stateful().setup().get().getBinding().getRoot();
        // Insets of 1, 2, 3 and 4 for left, top, right and bottom are expected as the root's
        // padding in that order.
        ViewCompat.dispatchApplyWindowInsets(root, new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(1, 2, 3, 4)).build());
        assertEquals(List.of(1, 2, 3, 4), List.of(root.getPaddingLeft(), root.getPaddingTop(), root.getPaddingRight(), root.getPaddingBottom()));
        // A SavedStateViewModel built for the screen is expected to receive a non-null handle.
        assertNotNull(fixture(ModelScreen.class).setup().get().getModel().getSavedStateHandle());
    }

    @Test
    public void recreationRestoresMarkedFields() {
        ActivityController<Stateful> controller = stateful().setup();
        Stateful a = controller.get();
        a.count = 7; a.ratio = 2.5; a.name = "anna"; a.intent = new Intent("x.ACTION");
        a.file = new File("/tmp/f"); a.flags = List.of(true, false); a.label.setText("typed");
        a.dep = new Dep(); a.dep.inner = "in"; a.dep.id = 9L; a.named = new Named("n");
        a.notSaved = "s"; a.notRestored = "r"; a.plain = "p";
        // recreate saves state and builds a new instance from the bundle, so every field below is
        // checked on the new object.
        Stateful b = controller.recreate().get();
        assertTrue(a != b);
        assertNull(b.named);
        assertEquals(7, b.count);
        assertEquals(2.5, b.ratio, 0);
        assertEquals("anna", b.name);
        assertEquals("x.ACTION", b.intent.getAction());
        assertEquals(new File("/tmp/f"), b.file);
        assertEquals(List.of(true, false), b.flags);
        assertEquals("typed", b.label.getText().toString());
        assertEquals("in", b.dep.inner);
        assertEquals(9L, b.dep.id);
        assertNull(b.notSaved);
        assertEquals("initial", b.notRestored);
        assertNull(b.plain);
    }

    @Test
    public void missingKeysAsStateSerializerSays() {
        ActivityController<Stateful> first = stateful().setup();
        first.get().dep = new Dep();
        Bundle saved = new Bundle();
        first.saveInstanceState(saved);
        // Removing keys from the saved bundle before restoring a fresh screen shows how restore
        // treats absent keys.
        for (String key : new String[]{"name", "flags", "dep"}) saved.remove(key);
        Stateful b = stateful().setup(saved).get();
        assertNull(b.name);  // a missing plain key is written as null
        assertNull(b.flags);
        assertNull(b.dep);   // no nested bundle: the dependency stays as it was
    }

    /**
     * Each observer records whether the value it received was non-null; the back-press tests share
     * this list.
     */
    private final List<Boolean> events = new ArrayList<>();

    private SplashActivity observed(int observers) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int i = 0; i < observers; i++) {
            splash.getOnBackPressedEvent().observe(splash, callback -> events.add(callback != null));
        }
        // Idling delivers any pending value. Clearing afterwards drops that first delivery, so
        // each test sees only its own events.
        shadowOf(Looper.getMainLooper()).idle();
        events.clear();
        return splash;
    }

    @Test
    public void backWithoutObserverGoesBack() {
        SplashActivity splash = observed(0);
        // With no observer, back falls through to the default and finishes the activity.
        splash.onBackPressed();
        assertTrue(splash.isFinishing());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void backWithOneObserverPostsTheCallbackWhoseAnswerDecides() {
        SplashActivity splash = observed(1);
        // With exactly one observer, the press posts a callback instead of finishing, and the
        // observer receives it.
        splash.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(true), events);
        assertFalse(splash.isFinishing());
        Function1<Boolean, Unit> callback = (Function1<Boolean, Unit>) splash.getOnBackPressedEvent().getValue();
        callback.invoke(false); // stay: the event is cleared
        shadowOf(Looper.getMainLooper()).idle();
        // The cleared event reaches the observer as null, which is recorded as false.
        assertEquals(List.of(true, false), events);
        assertFalse(splash.isFinishing());
        splash.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        ((Function1<Boolean, Unit>) splash.getOnBackPressedEvent().getValue()).invoke(true); // go back
        shadowOf(Looper.getMainLooper()).idle();
        // Answering true finishes the activity and leaves the event cleared.
        assertTrue(splash.isFinishing());
        assertNull(splash.getOnBackPressedEvent().getValue());
    }

    @Test
    public void backWithTwoObserversGoesBack() {
        SplashActivity splash = observed(2);
        // Two observers are expected to behave like none: back finishes at once and nothing is
        // posted to them.
        splash.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        assertEquals(List.of(), events);
    }
}
