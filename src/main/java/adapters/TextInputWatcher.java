/*
 * Clears a Material text field's error as soon as its text changes, including changes made by
 * code, so a message from a failed check vanishes once the field is edited.
 */
package adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Watches the EditText of a TextInputLayout and clears the layout's error as soon as the text
 * changes. It attaches itself in the constructor; the owner removes it from the EditText.
 */
public final class TextInputWatcher implements TextWatcher {
   public final TextInputLayout layout;

   public TextInputWatcher(TextInputLayout layout) {
      this.layout = layout;
      EditText editText = layout.getEditText();
      // A layout without an EditText gets no listener, so the watcher never fires.
      if (editText != null) {
         editText.addTextChangedListener(this);
      }
   }

   @Override
   public void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }

   @Override
   public void onTextChanged(CharSequence s, int start, int before, int count) {
      this.layout.setError(null);
      // Turning error mode off also drops the space kept below the field for the message.
      this.layout.setErrorEnabled(false);
   }

   @Override
   public void afterTextChanged(Editable s) {
   }
}
