/*
 * Wraps a search layout that has no bound variables: it only looks up the views and keeps the
 * bookkeeping that ViewDataBinding expects. setVariable stores nothing, and executeBindings only
 * clears the single invalidate bit. As a result, hasPendingBindings is true only between
 * invalidateAll and the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import pl.evronia.absposcall.R;

public class SearchBinding extends SearchBindingBase {

    /**
     * Maps thirteen view ids to slots 1 through 13 of the mapBindings array. Slot 0, the root
     * card, is not listed here.
     */
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.root, 1);
        VIEW_IDS.put(R.id.mt_menu, 2);
        VIEW_IDS.put(R.id.mt_nav, 3);
        VIEW_IDS.put(R.id.mt_placeholder, 4);
        VIEW_IDS.put(R.id.inputContainer, 5);
        VIEW_IDS.put(R.id.mt_arrow, 6);
        VIEW_IDS.put(R.id.mt_editText, 7);
        VIEW_IDS.put(R.id.mt_clear, 8);
        VIEW_IDS.put(R.id.last, 9);
        VIEW_IDS.put(R.id.mt_divider, 10);
        VIEW_IDS.put(R.id.mt_recycler, 11);
        VIEW_IDS.put(R.id.mt_filters, 12);
        VIEW_IDS.put(R.id.mt_menu_divider, 13);
    }

    // dirty flags
    public long dirtyFlags = -1;

    public SearchBinding(@Nullable DataBindingComponent bindingComponent,
                         @NonNull View root) {
        // Fourteen slots, 0 to 13, so every index the private constructor reads exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, VIEW_IDS));
    }

    private SearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed in the base's parameter order, not slot order, and the base keeps
        // only slot 0, the card.
        super(bindingComponent, root, 0,
                (LinearLayoutCompat) bindings[5],
                (RelativeLayout) bindings[9],
                (AppCompatImageView) bindings[6],
                (AppCompatImageView) bindings[8],
                (MaterialCardView) bindings[0],
                (View) bindings[10],
                (AppCompatEditText) bindings[7],
                (AppCompatImageView) bindings[12],
                (AppCompatImageView) bindings[2],
                (View) bindings[13],
                (AppCompatImageView) bindings[3],
                (AppCompatTextView) bindings[4],
                (RecyclerView) bindings[11],
                (ConstraintLayout) bindings[1]);
        // Only the card's tag is cleared; the other views were found by id through VIEW_IDS.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // The only bit in use. It marks a pass as pending until executeBindings clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing, so callers are told that every variable was
        // accepted.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no bound views, a pass only clears the flag, which makes hasPendingBindings
            // return false.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to handle.
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
