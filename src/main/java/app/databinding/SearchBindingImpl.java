/*
 * Concrete binding for the search bar layout, with three listener variables. setVariable routes
 * ids 7, 4 and 11 to the editor action, click and focus change listeners; each stores its value,
 * raises its own dirty bit, announces the change and requests a rebind. executeBindings reads and
 * clears the bits under the lock and reapplies only the listeners whose bit, or the full-rebind
 * bit 8, is set. The click listener goes to seven views, the editor listener to the input and the
 * focus listener to the voice button.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import pl.evronia.absposcall.R;

public class SearchBindingImpl extends AbstractSearchBinding {
   @Nullable
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   // Bits: 1 editor action listener, 2 click listener, 4 focus change listener, 8 full rebind.
   public long dirtyFlags;

   static {
      viewIdMap.put(R.id.root, 7);
      viewIdMap.put(R.id.mt_placeholder, 8);
      viewIdMap.put(R.id.inputContainer, 9);
      viewIdMap.put(R.id.last, 10);
      viewIdMap.put(R.id.mt_divider, 11);
      viewIdMap.put(R.id.mt_recycler, 12);
      viewIdMap.put(R.id.mt_menu_divider, 13);
   }

   public SearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Fourteen slots: seven tagged views and the seven ids in viewIdMap. Slot 0 is the card,
      // which is the layout's root view.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, viewIdMap));
   }

   private SearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (LinearLayoutCompat)bindings[9], (RelativeLayout)bindings[10], (AppCompatImageView)bindings[3], (AppCompatImageView)bindings[5], (MaterialCardView)bindings[0], (View)bindings[11], (AppCompatEditText)bindings[4], (AppCompatImageView)bindings[1], (View)bindings[13], (AppCompatImageView)bindings[2], (AppCompatTextView)bindings[8], (RecyclerView)bindings[12], (AppCompatImageView)bindings[6], (RelativeLayout)bindings[7]);
      this.dirtyFlags = -1L;
      // Clears the binding tag of each tagged view once mapBindings has read it, so the tags play
      // no further part.
      this.icon.setTag(null);
      this.clearButton.setTag(null);
      this.card.setTag(null);
      this.searchInput.setTag(null);
      this.voiceButton.setTag(null);
      this.searchButton.setTag(null);
      this.menuButton.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // The flags are copied and zeroed together under the lock, so a setVariable call during
         // this pass raises a fresh bit and triggers another rebind.
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      TextView.OnEditorActionListener editorActionListener = this.mEditorActionListener;
      android.view.View.OnClickListener clickListener = this.mClickListener;
      android.view.View.OnFocusChangeListener focusChangeListener = this.mFocusChangeListener;
      // Every mask includes bit 8: 9 is editor plus full, 12 is focus plus full, and 10 is click
      // plus full. For example, after setVariable(4, l) the flags are 2, so only the click block
      // runs. After invalidateAll the flags are 8, so all three blocks run.
      long editorActionDirty = 9L & dirtyFlags;
      long focusChangeDirty = dirtyFlags & 12L;
      // The same click listener, possibly null, is set on all seven views, so a single handler has
      // to tell them apart, for example by view id.
      if ((dirtyFlags & 10L) != 0L) {
         this.icon.setOnClickListener(clickListener);
         this.clearButton.setOnClickListener(clickListener);
         this.card.setOnClickListener(clickListener);
         this.searchInput.setOnClickListener(clickListener);
         this.voiceButton.setOnClickListener(clickListener);
         this.searchButton.setOnClickListener(clickListener);
         this.menuButton.setOnClickListener(clickListener);
      }

      // Only the input field receives the editor action listener.
      if (editorActionDirty != 0L && this.searchInput != null) {
         this.searchInput.setOnEditorActionListener(editorActionListener);
      }

      // The focus change listener is attached to voiceButton only, not to the input.
      if (focusChangeDirty != 0L) {
         this.voiceButton.setOnFocusChangeListener(focusChangeListener);
      }

   }

   public boolean setVariable(int variableId, @Nullable Object variable) {
      // Each branch writes its field before raising its bit, so the rebind it requests reads the
      // new value. A value of the wrong listener type throws a ClassCastException at the cast.
      if (7 == variableId) {
         this.mEditorActionListener = (TextView.OnEditorActionListener)variable;
         synchronized(this) {
            this.dirtyFlags |= 1L;
         }

         this.notifyPropertyChanged(7);
         super.requestRebind();
      } else if (4 == variableId) {
         this.mClickListener = (android.view.View.OnClickListener)variable;
         synchronized(this) {
            this.dirtyFlags |= 2L;
         }

         this.notifyPropertyChanged(4);
         super.requestRebind();
      } else {
         // An id other than 7, 4 or 11 leaves every field and flag unchanged and reports false.
         if (11 != variableId) {
            return false;
         }

         this.mFocusChangeListener = (android.view.View.OnFocusChangeListener)variable;
         synchronized(this) {
            this.dirtyFlags |= 4L;
         }

         this.notifyPropertyChanged(11);
         super.requestRebind();
      }

      return true;
   }

   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   public void invalidateAll() {
      synchronized(this) {
         // Assigning 8 drops any listener bits still pending, which is harmless because 8 alone
         // makes executeBindings reapply all three listeners.
         this.dirtyFlags = 8L;
      }

      this.requestRebind();
   }

   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
