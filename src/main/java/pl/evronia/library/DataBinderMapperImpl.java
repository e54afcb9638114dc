/*
 * Resolves data binding lookups for sixteen layouts: a layout resource id plus an inflated root
 * view yields a binding object, a root tag yields a layout id, and a numeric property id yields
 * its name. getDataBinder works in two steps, first turning the resource id into a local constant
 * through layoutIds, then switching on that constant and checking the root view's tag against the
 * one expected string before constructing the binding. InnerLayoutIdLookup holds the reverse
 * mapping from tag to resource id, and InnerBrLookup holds property names by id.
 * collectDependencies names one further mapper, the data binding library's base-adapters mapper.
 */
package pl.evronia.library;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ActionCardBinding;
import app.databinding.ButtonBinding;
import app.databinding.CardBindingImpl;
import app.databinding.CardItemBinding;
import app.databinding.ContentCardBinding;
import app.databinding.CounterButtonsBindingImpl;
import app.databinding.DialogBindingImpl;
import app.databinding.HeaderBinding;
import app.databinding.PanelBinding;
import app.databinding.RecyclerCardBindingImpl;
import app.databinding.ScannerBindingImpl;
import app.databinding.SearchBinding;
import app.databinding.SearchBindingImpl;
import databinding.SnackActionBindingImpl;
import databinding.Stepper2ButtonBindingImpl;
import app.databinding.ToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pl.evronia.absposcall.R;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local layout constants run from 1 to 16 without gaps; 0 is never used because
     * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats 0 as a layout this
     * mapper does not handle.
     */
    private static final int LAYOUT_ACTIVITYSCANNERLAYOUT = 1;

    private static final int LAYOUT_ACTIVITYSINGLE = 2;

    private static final int LAYOUT_DIALOGACTIONLAYOUT = 3;

    private static final int LAYOUT_DIALOGACTIONLAYOUTCUSTOM = 4;

    private static final int LAYOUT_DIALOGLISTSELECT = 5;

    private static final int LAYOUT_DIALOGSHEETACTIONLAYOUT = 6;

    private static final int LAYOUT_DIALOGSHEETACTIONLAYOUTCUSTOM = 7;

    private static final int LAYOUT_ITEMLASTREQUEST = 8;

    private static final int LAYOUT_LAYOUTPROGRESSRETRY = 9;

    private static final int LAYOUT_LAYOUTSEARCHBAR = 10;

    private static final int LAYOUT_LAYOUTSELECTITEMLIST = 11;

    private static final int LAYOUT_LAYOUTSNACKACTION = 12;

    private static final int LAYOUT_LAYOUTSTEPPER2BUTTON = 13;

    private static final int LAYOUT_LAYOUTSTEPPERBUTTON = 14;

    private static final int LAYOUT_LAYOUTSTEPPERVIEW = 15;

    private static final int LAYOUT_SEARCHBAR = 16;

    /**
     * Maps each layout resource id to its local constant; 16 is the number of entries put below.
     * Adding a layout needs an entry here, a matching case in getDataBinder and a tag entry in
     * InnerLayoutIdLookup, or the three lookups disagree.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(16);

    static {
        layoutIds.put(pl.evronia.absposcall.R.layout.activity_scanner_layout, LAYOUT_ACTIVITYSCANNERLAYOUT);
        layoutIds.put(pl.evronia.absposcall.R.layout.activity_single, LAYOUT_ACTIVITYSINGLE);
        layoutIds.put(pl.evronia.absposcall.R.layout.dialog_action_layout, LAYOUT_DIALOGACTIONLAYOUT);
        layoutIds.put(pl.evronia.absposcall.R.layout.dialog_action_layout_custom, LAYOUT_DIALOGACTIONLAYOUTCUSTOM);
        layoutIds.put(pl.evronia.absposcall.R.layout.dialog_list_select, LAYOUT_DIALOGLISTSELECT);
        layoutIds.put(pl.evronia.absposcall.R.layout.dialog_sheet_action_layout, LAYOUT_DIALOGSHEETACTIONLAYOUT);
        layoutIds.put(pl.evronia.absposcall.R.layout.dialog_sheet_action_layout_custom, LAYOUT_DIALOGSHEETACTIONLAYOUTCUSTOM);
        layoutIds.put(pl.evronia.absposcall.R.layout.item_last_request, LAYOUT_ITEMLASTREQUEST);
        layoutIds.put(pl.evronia.absposcall.R.layout.layout_progress_retry, LAYOUT_LAYOUTPROGRESSRETRY);
        layoutIds.put(pl.evronia.absposcall.R.layout.layout_search_bar, LAYOUT_LAYOUTSEARCHBAR);
        layoutIds.put(pl.evronia.absposcall.R.layout.layout_select_item_list, LAYOUT_LAYOUTSELECTITEMLIST);
        layoutIds.put(pl.evronia.absposcall.R.layout.layout_snack_action, LAYOUT_LAYOUTSNACKACTION);
        layoutIds.put(pl.evronia.absposcall.R.layout.layout_stepper2_button, LAYOUT_LAYOUTSTEPPER2BUTTON);
        layoutIds.put(pl.evronia.absposcall.R.layout.layout_stepper_button, LAYOUT_LAYOUTSTEPPERBUTTON);
        layoutIds.put(pl.evronia.absposcall.R.layout.layout_stepper_view, LAYOUT_LAYOUTSTEPPERVIEW);
        layoutIds.put(pl.evronia.absposcall.R.layout.searchbar, LAYOUT_SEARCHBAR);
    }

    /**
     * Turns a layout id and its inflated root view into a binding. Unknown layout ids return null;
     * for a known one the root must carry a tag, and the tag must be exactly "layout/<layout
     * name>_0". Example: R.layout.searchbar maps to 16, the tag "layout/searchbar_0" matches the
     * LAYOUT_SEARCHBAR case, and a SearchBindingImpl is built on the view; a tag of
     * "layout/searchbar_1" would instead throw IllegalArgumentException.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
                                         int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only after the layout is known to be handled here, so views of other
            // layouts may have no tag without failing.
            final Object tag = view.getTag();
            if (tag == null) {
                // A handled layout whose root has no tag fails with an unchecked RuntimeException
                // rather than returning null.
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts a single tag string with the _0 suffix. The binding class comes
            // only from the case, not from the layout's name: activity_single gets
            // ToolbarBindingImpl and item_last_request gets PanelBinding, so each pairing has to
            // be read off its case.
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYSCANNERLAYOUT: {
                    if ("layout/activity_scanner_layout_0".equals(tag)) {
                        return new ScannerBindingImpl(component, view);
                    }
                        // A mismatched tag throws with the received tag in the message, which
                        // shows which tag was actually found on the view.
                        throw new IllegalArgumentException("The tag for activity_scanner_layout is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYSINGLE: {
                    if ("layout/activity_single_0".equals(tag)) {
                        return new ToolbarBindingImpl(component, view);
                    }
                        throw new IllegalArgumentException("The tag for activity_single is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGACTIONLAYOUT: {
                    if ("layout/dialog_action_layout_0".equals(tag)) {
                        return new ActionCardBinding(component, view);
                    }
                        throw new IllegalArgumentException("The tag for dialog_action_layout is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGACTIONLAYOUTCUSTOM: {
                    if ("layout/dialog_action_layout_custom_0".equals(tag)) {
                        return new ContentCardBinding(component, view);
                    }
                        throw new IllegalArgumentException("The tag for dialog_action_layout_custom is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGLISTSELECT: {
                    if ("layout/dialog_list_select_0".equals(tag)) {
                        return new RecyclerCardBindingImpl(component, view);
                    }
                        throw new IllegalArgumentException("The tag for dialog_list_select is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGSHEETACTIONLAYOUT: {
                    if ("layout/dialog_sheet_action_layout_0".equals(tag)) {
                        return new CardBindingImpl(component, view);
                    }
                        throw new IllegalArgumentException("The tag for dialog_sheet_action_layout is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGSHEETACTIONLAYOUTCUSTOM: {
                    if ("layout/dialog_sheet_action_layout_custom_0".equals(tag)) {
                        return new CardItemBinding(component, view);
                    }
                        throw new IllegalArgumentException("The tag for dialog_sheet_action_layout_custom is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMLASTREQUEST: {
                    if ("layout/item_last_request_0".equals(tag)) {
                        return new PanelBinding(component, view);
                    }
                        throw new IllegalArgumentException("The tag for item_last_request is invalid. Received: " + tag);
                }
                case LAYOUT_LAYOUTPROGRESSRETRY: {
                    if ("layout/layout_progress_retry_0".equals(tag)) {
                        return new ButtonBinding(component, view);
                    }
                        throw new IllegalArgumentException("The tag for layout_progress_retry is invalid. Received: " + tag);
                }
                case LAYOUT_LAYOUTSEARCHBAR: {
                    if ("layout/layout_search_bar_0".equals(tag)) {
                        return new SearchBinding(component, view);
                    }
                        throw new IllegalArgumentException("The tag for layout_search_bar is invalid. Received: " + tag);
                }
                case LAYOUT_LAYOUTSELECTITEMLIST: {
                    if ("layout/layout_select_item_list_0".equals(tag)) {
                        return new HeaderBinding(component, view);
                    }
                        throw new IllegalArgumentException("The tag for layout_select_item_list is invalid. Received: " + tag);
                }
                case LAYOUT_LAYOUTSNACKACTION: {
                    if ("layout/layout_snack_action_0".equals(tag)) {
                        return new SnackActionBindingImpl(component, view);
                    }
                        throw new IllegalArgumentException("The tag for layout_snack_action is invalid. Received: " + tag);
                }
                case LAYOUT_LAYOUTSTEPPER2BUTTON: {
                    if ("layout/layout_stepper2_button_0".equals(tag)) {
                        return new Stepper2ButtonBindingImpl(component, view);
                    }
                        throw new IllegalArgumentException("The tag for layout_stepper2_button is invalid. Received: " + tag);
                }
                case LAYOUT_LAYOUTSTEPPERBUTTON: {
                    if ("layout/layout_stepper_button_0".equals(tag)) {
                        return new CounterButtonsBindingImpl(component, view);
                    }
                        throw new IllegalArgumentException("The tag for layout_stepper_button is invalid. Received: " + tag);
                }
                case LAYOUT_LAYOUTSTEPPERVIEW: {
                    if ("layout/layout_stepper_view_0".equals(tag)) {
                        return new DialogBindingImpl(component, view);
                    }
                        throw new IllegalArgumentException("The tag for layout_stepper_view is invalid. Received: " + tag);
                }
                case LAYOUT_SEARCHBAR: {
                    if ("layout/searchbar_0".equals(tag)) {
                        return new SearchBindingImpl(component, view);
                    }
                        throw new IllegalArgumentException("The tag for searchbar is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids missing from layoutIds: every constant stored there has a
        // case above that either returns or throws, so a constant added without a case would also
        // fall through to here.
        return null;
    }

    /**
     * Multi-view variant: checks the same tag precondition as the single-view method but returns
     * null in every case that does not throw.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
                                         int layoutId) {
        // A null or empty array returns null before any lookup, which also keeps views[0] from
        // being read out of bounds.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is checked; the other views in the array are not
            // inspected.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse lookup from a root tag to its layout resource id, for example
     * "layout/dialog_list_select_0" gives R.layout.dialog_list_select. A null or unknown tag gives
     * 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Checking for null before unboxing avoids a NullPointerException for tags that are not in
        // the table.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns the property name for a numeric id, for example 33 gives "title"; ids outside 0 to
     * 34 give null, since SparseArray.get returns null for missing keys.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Returns a new one-element list on each call, holding a fresh instance of the data binding
     * library's base-adapters mapper; the capacity of 1 matches that single entry.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Names of bindable properties indexed by id. Id 0 is "_all" and ids 1 to 34 follow the names
     * in alphabetical order with no gaps, so inserting a new name in order would shift the id of
     * every later name.
     */
    public static class InnerBrLookup {
        /**
         * 35 is the entry count, ids 0 through 34.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(35);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "actionText");
            sKeys.put(2, "actionVisible");
            sKeys.put(3, "click");
            sKeys.put(4, "clickListener");
            sKeys.put(5, "closeVisible");
            sKeys.put(6, "dialogBackgroundColor");
            sKeys.put(7, "editorListener");
            sKeys.put(8, "errorMessage");
            sKeys.put(9, "errorVisible");
            sKeys.put(10, "focusListener");
            sKeys.put(11, "headerColor");
            sKeys.put(12, "headerIcon");
            sKeys.put(13, "headerIconColor");
            sKeys.put(14, "headerIconVisibility");
            sKeys.put(15, "history");
            sKeys.put(16, "icon");
            sKeys.put(17, "iconTint");
            sKeys.put(18, "message");
            sKeys.put(19, "messageColor");
            sKeys.put(20, "negativeIcon");
            sKeys.put(21, "negativeText");
            sKeys.put(22, "negativeVisible");
            sKeys.put(23, "positiveIcon");
            sKeys.put(24, "positiveText");
            sKeys.put(25, "positiveVisible");
            sKeys.put(26, "progressVisible");
            sKeys.put(27, "retryVisible");
            sKeys.put(28, "text");
            sKeys.put(29, "textLines");
            sKeys.put(30, "tint");
            sKeys.put(31, "tintBackground");
            sKeys.put(32, "tintColor");
            sKeys.put(33, "title");
            sKeys.put(34, "titleColor");
        }
    }

    /**
     * Tag string to layout resource id, the inverse of the tag checks in getDataBinder; each key
     * has to match the string in the corresponding case exactly, including the _0 suffix, for
     * getLayoutId and getDataBinder to agree.
     */
    public static class InnerLayoutIdLookup {
        /**
         * One entry per layout, the same 16 layouts as layoutIds.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

        static {
            sKeys.put("layout/activity_scanner_layout_0", pl.evronia.absposcall.R.layout.activity_scanner_layout);
            sKeys.put("layout/activity_single_0", pl.evronia.absposcall.R.layout.activity_single);
            sKeys.put("layout/dialog_action_layout_0", pl.evronia.absposcall.R.layout.dialog_action_layout);
            sKeys.put("layout/dialog_action_layout_custom_0", pl.evronia.absposcall.R.layout.dialog_action_layout_custom);
            sKeys.put("layout/dialog_list_select_0", pl.evronia.absposcall.R.layout.dialog_list_select);
            sKeys.put("layout/dialog_sheet_action_layout_0", pl.evronia.absposcall.R.layout.dialog_sheet_action_layout);
            sKeys.put("layout/dialog_sheet_action_layout_custom_0", pl.evronia.absposcall.R.layout.dialog_sheet_action_layout_custom);
            sKeys.put("layout/item_last_request_0", pl.evronia.absposcall.R.layout.item_last_request);
            sKeys.put("layout/layout_progress_retry_0", pl.evronia.absposcall.R.layout.layout_progress_retry);
            sKeys.put("layout/layout_search_bar_0", pl.evronia.absposcall.R.layout.layout_search_bar);
            sKeys.put("layout/layout_select_item_list_0", pl.evronia.absposcall.R.layout.layout_select_item_list);
            sKeys.put("layout/layout_snack_action_0", pl.evronia.absposcall.R.layout.layout_snack_action);
            sKeys.put("layout/layout_stepper2_button_0", pl.evronia.absposcall.R.layout.layout_stepper2_button);
            sKeys.put("layout/layout_stepper_button_0", pl.evronia.absposcall.R.layout.layout_stepper_button);
            sKeys.put("layout/layout_stepper_view_0", pl.evronia.absposcall.R.layout.layout_stepper_view);
            sKeys.put("layout/searchbar_0", pl.evronia.absposcall.R.layout.searchbar);
        }
    }
}
