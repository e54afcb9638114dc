/*
 * Runs the splash screen: it observes the app manager's state and status text, shows progress for
 * the first four states, and moves to the login or home screen for the others. setupViews starts
 * both observations and resets the two navigation flags. statusObserver switches on the state's
 * ordinal. navigateToLogin and the home branch each set their flag and call unobserveAll before
 * starting the next activity and finishing this one's task. The flags keep repeated emissions from
 * launching a screen twice.
 */
package pl.evronia.absposcall.pages;

import app.base.activity.BaseActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import app.databinding2.LoadingBinding;
import ui.ObserverAdapter;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import pl.evronia.absposcall.R;
import pl.evronia.absposcall.app.AppState;

import app.model.Resource;

import appmanager.AppManagerImpl;

public final class SplashActivity extends BaseActivity {
   public final int layoutId;
   /**
    * Set just before leaving, so a later emission of the same state does nothing.
    */
   public boolean navigatedHome;
   public boolean navigatedToLogin;
   public AppManagerImpl appManager;
   public final Function1<Pair<? extends AppState, Resource>, Unit> statusObserver;
   public final Function1<String, Unit> messageObserver;
   public static final int $stable = 0;

   public SplashActivity() {
      this.layoutId = R.layout.activity_splash;
      // Logs the state name, or null, under the SplashFragment tag before switching on it.
      this.statusObserver = status -> {
         timber.log.Timber.Forest logger = timber.log.Timber.Forest;
         logger.tag("SplashFragment");
         AppState first;
         String name;
         if (status != null && (first = status.getFirst()) != null) {
            name = first.name();
         } else {
            name = null;
         }
         logger.d("status.first: %s", name);
         AppState state;
         if (status == null) {
            state = null;
         } else {
            state = status.getFirst();
         }

         // Cases follow the declaration order of AppState
         switch (state == null ? -1 : state.ordinal()) {
            // The first four states show the progress bar and hide the action button.
            case 0:
            case 1:
            case 2:
            case 3:
               ((LoadingBinding) SplashActivity.this.getBinding()).progressBar.setVisibility(View.VISIBLE);
               ((LoadingBinding) SplashActivity.this.getBinding()).actionButton.setVisibility(View.GONE);
               break;
            // Goes to login only once; onInitHook hides the progress bar either way.
            case 4:
               SplashActivity.this.onInitHook();
               if (SplashActivity.this.navigatedToLogin) {
                  break;
               }

               SplashActivity.this.navigateToLogin();
               break;
            case 5:
               SplashActivity.this.onInitHook();
               if (SplashActivity.this.navigatedHome) {
                  break;
               }

               // The flag is set before unobserving and starting HomeActivity. The intent flags
               // clear the task, and finishAffinity closes this activity and those below it with
               // the same affinity.
               SplashActivity.this.navigatedHome = true;
               SplashActivity.this.unobserveAll();
               SplashActivity.this.overridePendingTransition(R.anim.animate_shrink_enter, R.anim.animate_shrink_exit);
               Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
               intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
               ContextCompat.startActivity(SplashActivity.this, intent, null);
               SplashActivity.this.finishAffinity();
               break;
            case 6:
               // Stops the progress bar and shows the action button, leaving the next step to the
               // user.
               SplashActivity.this.onInitHook();
               ((LoadingBinding) SplashActivity.this.getBinding()).actionButton.setVisibility(View.VISIBLE);
               break;
            // A null pair, a null first value or any ordinal above 6 also leads to login.
            default:
               SplashActivity.this.onInitHook();
               if (SplashActivity.this.navigatedToLogin) {
                  break;
               }

               SplashActivity.this.navigateToLogin();
         }

         return Unit.INSTANCE;
      };
      // Shows each status text in the version field.
      this.messageObserver = text -> {
         ((LoadingBinding) SplashActivity.this.getBinding()).versionText.setText(text);
         return Unit.INSTANCE;
      };
   }

   @Override
   public int getContentLayoutId() {
      return this.layoutId;
   }

   /**
    * Called by each settled state to stop the progress bar.
    */
   @Override
   public void onInitHook() {
      ((LoadingBinding) this.getBinding()).progressBar.setVisibility(View.GONE);
   }

   @Override
   public void onClick(View v) {
      if (v.getId() == R.id.go_login_button) {
         this.navigateToLogin();
      }

   }

   public final AppManagerImpl getAppManager() {
      return this.appManager;
   }

   public final void unobserveAll() {
      this.getAppManager().appState.removeObserver(new ObserverAdapter(this.statusObserver, 0));
      this.getAppManager().statusText.removeObserver(new ObserverAdapter(this.messageObserver, 1));
   }

   public final void navigateToLogin() {
      // The flag is set first, so the status observer does not navigate a second time if it is
      // called again.
      this.navigatedToLogin = true;
      this.unobserveAll();
      // The transition override is called before the new activity starts.
      this.overridePendingTransition(R.anim.animate_shrink_enter, R.anim.animate_shrink_exit);
      Intent intent = new Intent(this, LoginActivity.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
      ContextCompat.startActivity(this, intent, null);
      this.finishAffinity();
   }

   @Override
   public void setupViews(Bundle savedInstanceState, boolean firstLaunch, ViewDataBinding binding) {
      LoadingBinding splashBinding = (LoadingBinding) binding;
      // Both observations use this activity as lifecycle owner, so they stop when it is destroyed.
      this.getAppManager().appState.observe(this, new ObserverAdapter(this.statusObserver, 2));
      this.getAppManager().statusText.observe(this, new ObserverAdapter(this.messageObserver, 3));
      splashBinding.setClickListener(this);
      // The action button starts hidden and both flags reset, so a recreated activity can navigate
      // again.
      splashBinding.actionButton.setVisibility(View.GONE);
      this.navigatedHome = false;
      this.navigatedToLogin = false;
   }
}
