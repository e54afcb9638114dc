/*
 * Base binding for a search bar layout: a card holding an input field, with icon, clear, voice,
 * search and menu buttons around it. Three listeners, for clicks, focus changes and editor
 * actions, are declared as @Bindable fields, and a subclass pushes them onto these views. Seven
 * views are kept as final fields, assigned from the constructor arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public abstract class AbstractSearchBinding extends ViewDataBinding {
   /**
    * All three listener fields start null. Nothing in this class copies them to views;
    * SearchBindingImpl.executeBindings does that.
    */
   @Bindable
   public android.view.View.OnClickListener mClickListener;
   @Bindable
   public android.view.View.OnFocusChangeListener mFocusChangeListener;
   @Bindable
   public TextView.OnEditorActionListener mEditorActionListener;
   @NonNull
   public final AppCompatImageView icon;
   @NonNull
   public final AppCompatImageView clearButton;
   @NonNull
   public final MaterialCardView card;
   @NonNull
   public final AppCompatEditText searchInput;
   @NonNull
   public final AppCompatImageView voiceButton;
   @NonNull
   public final AppCompatImageView searchButton;
   @NonNull
   public final AppCompatImageView menuButton;

   /**
    * The arguments arrive in the order used by the generated subclass call. After ViewDataBinding
    * is set up, only the seven views named by the fields are assigned.
    */
   public AbstractSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayoutCompat inputContainer, RelativeLayout last, AppCompatImageView icon, AppCompatImageView clearButton, MaterialCardView card, View mtDivider, AppCompatEditText searchInput, AppCompatImageView voiceButton, View mtMenuDivider, AppCompatImageView searchButton, AppCompatTextView mtPlaceholder, RecyclerView mtRecycler, AppCompatImageView menuButton, RelativeLayout root) {
      super(_bindingComponent, _root, _localFieldCount);
      this.icon = icon;
      this.clearButton = clearButton;
      this.card = card;
      this.searchInput = searchInput;
      this.voiceButton = voiceButton;
      this.searchButton = searchButton;
      this.menuButton = menuButton;
   }
}
