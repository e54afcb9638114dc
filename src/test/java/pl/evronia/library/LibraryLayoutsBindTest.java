/*
 * Checks the data-binding classes of the library's layouts. The first test inflates each row of
 * LAYOUTS through DataBindingUtil, compares the binding's class, sets one variable by BR id and
 * searches the view tree for the text or a working click. Faults are collected, so one run reports
 * every broken layout. The second test writes public fields of CardItemBinding directly. The third
 * test queries DataBinderMapperImpl on its own and then through DataBindingUtil, where layouts of
 * the app's own binding classes must also bind.
 */
package pl.evronia.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.databinding.*;
import databinding.SnackActionBindingImpl;
import databinding.Stepper2ButtonBindingImpl;
import pl.evronia.absposcall.R;

@RunWith(RobolectricTestRunner.class)
public class LibraryLayoutsBindTest {
    private static final String TEXT = "Bound text";

    /** Layout, its binding class, and the BR id of a text (T) or click listener (C) variable; 0 when it binds none. */
    private static final Object[][] LAYOUTS = {
            {R.layout.activity_scanner_layout, ScannerBindingImpl.class, 'C', 3},
            {R.layout.activity_single, ToolbarBindingImpl.class, ' ', 0},
            {R.layout.dialog_action_layout, ActionCardBinding.class, 'T', 34},
            {R.layout.dialog_action_layout_custom, ContentCardBinding.class, 'T', 34},
            {R.layout.dialog_list_select, RecyclerCardBindingImpl.class, 'T', 34},
            {R.layout.dialog_sheet_action_layout, CardBindingImpl.class, 'T', 34},
            {R.layout.dialog_sheet_action_layout_custom, CardItemBinding.class, 'T', 34},
            {R.layout.item_last_request, PanelBinding.class, 'T', 29},
            {R.layout.layout_progress_retry, ButtonBinding.class, 'T', 8},
            {R.layout.layout_search_bar, SearchBinding.class, ' ', 0},
            {R.layout.layout_select_item_list, HeaderBinding.class, 'T', 29},
            {R.layout.layout_snack_action, SnackActionBindingImpl.class, 'T', 29},
            {R.layout.layout_stepper2_button, Stepper2ButtonBindingImpl.class, ' ', 0},
            {R.layout.layout_stepper_button, CounterButtonsBindingImpl.class, ' ', 0},
            {R.layout.layout_stepper_view, DialogBindingImpl.class, ' ', 0},
            {R.layout.searchbar, SearchBindingImpl.class, 'C', 4},
    };

    @Test
    public void eachMappedLayoutInflatesToItsBindingAndAVariableReachesItsView() {
        // The themed context lets layouts that use theme attributes resolve them during inflation.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<String> faults = new ArrayList<>();
        for (Object[] row : LAYOUTS) {
            String name = RuntimeEnvironment.getApplication().getResources().getResourceEntryName((int) row[0]);
            try {
                // A parent with attachToParent false gives the root its layout params without
                // adding it, so DataBindingUtil binds the single inflated view.
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, (int) row[0], new FrameLayout(inflater.getContext()), false);
                // Compares classes exactly, so a subclass or another binding class of the same
                // layout counts as a fault.
                if (binding == null || binding.getClass() != row[1]) {
                    faults.add(name + ": " + binding);
                    continue;
                }
                List<View> views = new ArrayList<>();
                collect(binding.getRoot(), views);
                // A one-element array, because the lambda cannot change a local int.
                int[] clicks = {0};
                if ((char) row[2] == 'T') {
                    binding.setVariable((int) row[3], TEXT);
                } else if ((char) row[2] == 'C') {
                    binding.setVariable((int) row[3], (View.OnClickListener) v -> clicks[0]++);
                }
                // Applies the variable now; otherwise the binding would wait for the next frame,
                // which the test never draws.
                binding.executePendingBindings();
                boolean shown = false;
                for (View v : views) {
                    shown |= v instanceof TextView && TEXT.contentEquals(((TextView) v).getText());
                    // Every view with a listener is clicked, so a 'C' row passes if any of them
                    // calls the bound listener.
                    if (v.hasOnClickListeners()) v.performClick();
                }
                // && binds tighter than ||, so either a missing text for 'T' or zero clicks for
                // 'C' adds a fault.
                if ((char) row[2] == 'T' && !shown || (char) row[2] == 'C' && clicks[0] == 0) faults.add(name + ": variable not shown");
            } catch (RuntimeException e) {
                faults.add(name + ": " + e);
            }
        }
        // Compared with an empty list, so a failure message lists every fault at once.
        assertEquals(new ArrayList<>(), faults);
    }

    @Test
    public void framedCardFieldsReachTheViewsTheyName() {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        CardItemBinding card = DataBindingUtil.inflate(inflater, R.layout.dialog_sheet_action_layout_custom, null, false);
        card.imageTint = 0xFF2E7D32;
        card.secondButtonText = "OK";
        card.firstButtonEnabled = true;
        // Writing the fields marks nothing as changed; invalidateAll makes the next
        // executePendingBindings re-evaluate every expression.
        card.invalidateAll();
        card.executePendingBindings();
        assertEquals(0xFF2E7D32, card.image.getImageTintList().getDefaultColor());
        assertEquals("OK", card.secondButton.getText().toString());
        assertEquals(View.VISIBLE, card.firstButton.getVisibility());
        // The second button stays GONE even though its text is set, so its visibility does not
        // follow secondButtonText.
        assertEquals(View.GONE, card.secondButton.getVisibility());
    }

    @Test
    public void mapperLookupsAnswerAsWrittenAndTheAppMapperJoinsThem() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        // Tags have the form "layout/<name>_0". A layout this mapper does not know, or a null tag,
        // gives 0.
        assertEquals(R.layout.layout_stepper_view, mapper.getLayoutId("layout/layout_stepper_view_0"));
        assertEquals(0, mapper.getLayoutId("layout/activity_login_0"));
        assertEquals(0, mapper.getLayoutId(null));
        assertEquals("_all", mapper.convertBrIdToString(0));
        assertEquals("actionText", mapper.convertBrIdToString(1));
        assertEquals("titleColor", mapper.convertBrIdToString(34));
        // Id 34 is the highest BR id this mapper names; 35 already gives null.
        assertNull(mapper.convertBrIdToString(35));

        View view = new View(RuntimeEnvironment.getApplication());
        // A layout outside this mapper gives null rather than an error, so a merged mapper can ask
        // the next one.
        assertNull(mapper.getDataBinder(null, view, R.layout.activity_login));
        try {
            mapper.getDataBinder(null, view, R.layout.searchbar);
            fail("untagged view bound");
        } catch (RuntimeException expected) {
            assertEquals("view must have a tag", expected.getMessage());
        }
        // A tag that belongs to another layout must fail with an IllegalArgumentException that
        // names the requested layout.
        view.setTag("layout/layout_search_bar_0");
        try {
            mapper.getDataBinder(null, view, R.layout.searchbar);
            fail("wrong tag bound");
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().contains("searchbar"));
        }

        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // DataBindingUtil resolves app layouts (app.databinding2 classes) that the library mapper
        // alone returns null for. The last line binds by the root's tag, with no layout id given.
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.activity_login, null, false) instanceof app.databinding2.LoginBinding);
        assertTrue(DataBindingUtil.bind(inflater.inflate(R.layout.activity_splash, null)) instanceof app.databinding2.LoadingBinding);
        assertTrue(DataBindingUtil.bind(inflater.inflate(R.layout.layout_select_item_list, null)) instanceof HeaderBinding);
    }

    /**
     * Depth-first and root first, so views holds the whole inflated tree.
     */
    private static void collect(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
