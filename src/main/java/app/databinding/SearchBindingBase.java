/*
 * Base for the search binding: its constructor takes the layout's fourteen views but keeps only
 * the one passed as root, a MaterialCardView, in the public cardView field. The other thirteen are
 * passed in but not stored, and the class declares no @Bindable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public abstract class SearchBindingBase extends ViewDataBinding {
    @NonNull
    public final MaterialCardView cardView;

    public SearchBindingBase(Object _bindingComponent, View _root, int _localFieldCount, LinearLayoutCompat inputContainer, RelativeLayout last, AppCompatImageView mtArrow, AppCompatImageView mtClear, MaterialCardView root, View mtDivider, AppCompatEditText mtEditText, AppCompatImageView mtFilters, AppCompatImageView mtMenu, View mtMenuDivider, AppCompatImageView mtNav, AppCompatTextView mtPlaceholder, RecyclerView mtRecycler, ConstraintLayout rootView) {
        super(_bindingComponent, _root, _localFieldCount);
        // The parameter named root is the card from slot 0 of the subclass's array, not the one
        // named rootView.
        this.cardView = root;
    }
}
