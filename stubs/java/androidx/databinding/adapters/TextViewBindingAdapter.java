// Stand-in for the data-binding adapters' TextViewBindingAdapter.setText: sets the text only when it
// differs, so an unchanged value keeps the cursor and spans.
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        // Only characters are compared, even for Spanned text. The library compares a Spanned
        // value with its own equals.
        if (text == oldText || (text == null && oldText.length() == 0) || TextUtils.equals(text, oldText)) {
            return;
        }
        view.setText(text);
    }
}
