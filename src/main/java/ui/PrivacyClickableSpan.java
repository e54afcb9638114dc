/*
 * Span that, when tapped, reads the privacy policy URL from string resources and starts a view
 * intent with the stored context. The string is read at click time, so nothing is resolved until
 * the first tap.
 */
package ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

import pl.evronia.absposcall.R;

/**
 * Opens the privacy policy page (its URL is kept in strings) in a browser.
 */
public final class PrivacyClickableSpan extends ClickableSpan {
   public final Context context;

   public PrivacyClickableSpan(Context context) {
      this.context = context;
   }

   @Override
   public void onClick(View widget) {
      this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.context.getString(R.string.privacy_policy_url))));
   }
}
