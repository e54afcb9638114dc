/*
 * Handles a successful login response and ignores its contents. It builds the user entry through
 * the repository and stores it under the same key CallController reads. It then posts success and
 * posts an activity action that starts HomeActivity.
 */
package viewmodel;

import android.content.Intent;

import androidx.core.content.ContextCompat;

import app.model.Resource;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import pl.evronia.absposcall.pages.HomeActivity;

/**
 * Runs on a successful login: saves the user the login gave (name "<localID>:<login>", token,
 * active) in the user cache, ends the loading state and opens the home screen in place of the
 * login screen.
 */
public final class LoginSuccessConsumer implements Consumer<Object> {
   public final LoginViewModel model;
   public final String login;
   public final String localId;

   public LoginSuccessConsumer(LoginViewModel model, String login, String password, String localId) {
      this.model = model;
      this.login = login;
      this.localId = localId;
   }

   @Override
   public void accept(Object response) {
      // The name joins localId and login with a colon, so localId "7" and login "kiosk" give
      // "7:kiosk".
      this.model.userCache.put("user_cache_key", this.model.repository.userData(this.localId + ":" + this.login));
      this.model.uiState.postValue(Resource.success());
      this.model.activityActions.postValue(activity -> {
         Intent intent = new Intent(activity, HomeActivity.class);
         // New task together with clear task makes HomeActivity the root of a fresh task.
         // finishAffinity then closes the login activity and the others of its affinity, so Back
         // cannot return to login.
         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
         ContextCompat.startActivity(activity, intent, null);
         activity.finishAffinity();
         return Unit.INSTANCE;
      });
   }
}
