/*
 * Runs the login screen: it checks that the login, password and local ID fields are filled in,
 * then sends the combined credentials through the view model's API. It shows or dismisses a
 * loading dialog as the request status changes. onClick validates the fields and then builds an
 * RxJava Single whose success side stores the response and whose subscription is kept by the view
 * model. isTerminalStatus reacts to each Resource status by lazily creating and showing the shared
 * LoadingDialog, or by dismissing it through onInitHook. Text watchers added in setupViews are
 * detached and cleared in onDestroy, and the scan launcher is registered in the constructor.
 */
package pl.evronia.absposcall.pages;

import app.base.activity.BaseStatusViewModelActivity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.ScanOptions;

import com.google.gson.JsonObject;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.single.SingleDoOnSubscribe;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;

import androidx.constraintlayout.core.state.a_2;

import ui.EndIconClickListener;
import ui.PrivacyClickableSpan;
import ui.TermsClickableSpan;
import app.adapters.BindingAdapters;
import scanner.LoginResultContract;

import java.util.ArrayList;
import java.util.Iterator;

import adapters.TextInputWatcher;

import dialog.LoadingDialog;

import app.databinding2.LoginBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import network.ApiService;
import network.RepositoryImpl;

import pl.evronia.absposcall.R;
import pl.evronia.absposcall.data.models.UserLoginData;
import pl.evronia.library.view.CircleImageView;
import pl.evronia.library.view.progress.MultipleRippleLoader;

import repository.RequestTransformer;

import retrofit2.Response;

import app.model.Resource;

import timber.log.Timber;

import viewmodel.LoginSubscribeConsumer;
import viewmodel.LoginSuccessConsumer;
import viewmodel.LoginViewModel;

public final class LoginActivity extends BaseStatusViewModelActivity {
   /**
    * Returned by getContentLayoutId.
    */
   public final int layoutId;
   /**
    * Returned by shouldClearFocusOnTouch; only the constructor sets it, and always to true.
    */
   public final boolean fullScreen;
   /**
    * Registered in the constructor, so it exists before the activity is started.
    */
   public final ActivityResultLauncher<ScanOptions> loginLauncher;
   /**
    * One watcher per input layout, added in setupViews; onDestroy detaches and clears them.
    */
   public final ArrayList<TextInputWatcher> textWatchers;
   /**
    * Stays null until the first loading status creates the dialog, which is then reused;
    * onInitHook copes with it being null.
    */
   public LoadingDialog loadingDialogHolder;
   public final Class<LoginViewModel> viewModelClass = LoginViewModel.class;
   public static final int $stable = 0;

   public LoginActivity() {
      this.layoutId = R.layout.activity_login;
      this.fullScreen = true;
      this.textWatchers = new ArrayList<>();
      // a_2 (mode 13) puts the scanned value, or its id query parameter, into the local ID field
      this.loginLauncher = BindingAdapters.registerLauncher(this, new LoginResultContract(), new a_2(this));
   }

   @Override
   public int getContentLayoutId() {
      return this.layoutId;
   }

   @Override
   public boolean shouldClearFocusOnTouch() {
      return this.fullScreen;
   }

   @Override
   public Object isBackAllowed(Continuation completion) {
      // With exactly one back-stack entry the activity finishes itself and refuses the back
      // action; with zero entries or more than one it allows it.
      if (this.getSupportFragmentManager().getBackStackEntryCount() == 1) {
         this.finish();
         return false;
      } else {
         return true;
      }
   }

   @Override
   public void onInitHook() {
      // shown is cleared before dismissing, so the next loading status shows the dialog again. A
      // failure in dismiss is logged under the Util tag instead of being thrown.
      LoadingDialog dialog = this.loadingDialogHolder;
      if (dialog != null) {
         try {
            dialog.shown = false;
            dialog.alertDialog.dismiss();
         } catch (Throwable e) {
            Timber.Forest logger = Timber.Forest;
            logger.tag("Util");
            logger.e(e);
         }
      }
   }

   @Override
   public void onClick(View v) {
      if (v.getId() == R.id.loginButton) {
         // Built before validation but invoked only when all three fields are non-empty; it reads
         // the fields again at that point.
         Function0<Unit> loginAction = () -> {
            LoginViewModel model = (LoginViewModel) LoginActivity.this.getModel();
            String login = String.valueOf(((LoginBinding) LoginActivity.this.getBinding()).loginEdit.getText());
            String password = String.valueOf(((LoginBinding) LoginActivity.this.getBinding()).passwordEdit.getText());
            // For example, local ID "12" and login "cashier" give the user name "12:cashier".
            String localID = String.valueOf(((LoginBinding) LoginActivity.this.getBinding()).localIdEdit.getText());
            // The API expects the user name as "<localID>:<login>"
            UserLoginData user = new UserLoginData(localID + ":" + login, password);
            RepositoryImpl repository = model.repository;
            ApiService api = (ApiService) repository.api;
            // RequestTransformer is applied before the success and subscribe hooks below are
            // attached.
            Single<Response<JsonObject>> request = api.login("https://api.service.example:443/api/integration/login", user).compose(RequestTransformer.INSTANCE);
            // On success the repository stores the response before the downstream success consumer
            // runs.
            SingleDoOnSuccess withResponse = new SingleDoOnSuccess<>(request, response -> repository.saveLoginResponse(response));
            // Subscribing first runs LoginSubscribeConsumer with the model. Success goes to
            // LoginSuccessConsumer with the raw login, password and local ID, and errors go to the
            // model's errorConsumer.
            Disposable disposable = new SingleDoOnSubscribe<>(withResponse, new LoginSubscribeConsumer(model))
                    .subscribe(new LoginSuccessConsumer(model, login, password, localID), model.errorConsumer);
            // The subscription is kept in the model's disposables rather than discarded.
            model.disposables.add(disposable);
            return Unit.INSTANCE;
         };
         // Each field is checked on its own, without stopping at the first failure, so every empty
         // field gets its error at once. For example, an empty login and password mark both
         // layouts and send nothing.
         boolean isValid = true;
         if (TextUtils.isEmpty(((LoginBinding) this.getBinding()).loginEdit.getText())) {
            isValid = false;
            ((LoginBinding) this.getBinding()).loginLayout.setErrorEnabled(true);
            ((LoginBinding) this.getBinding()).loginLayout.setError(this.getString(R.string.login_field_empty_error));
         }

         if (TextUtils.isEmpty(((LoginBinding) this.getBinding()).passwordEdit.getText())) {
            isValid = false;
            ((LoginBinding) this.getBinding()).passwordLayout.setErrorEnabled(true);
            ((LoginBinding) this.getBinding()).passwordLayout.setError(this.getString(R.string.password_field_empty_error));
         }

         if (TextUtils.isEmpty(((LoginBinding) this.getBinding()).localIdEdit.getText())) {
            isValid = false;
            ((LoginBinding) this.getBinding()).localIDLayout.setErrorEnabled(true);
            ((LoginBinding) this.getBinding()).localIDLayout.setError(this.getString(R.string.local_id_field_empty_error));
         }

         if (isValid) {
            loginAction.invoke();
         }
      }

   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Removes each watcher from the EditText of the layout it was built with, skipping layouts
      // that have no EditText.
      Iterator<TextInputWatcher> iterator = this.textWatchers.iterator();

      while (iterator.hasNext()) {
         TextInputWatcher watcher = iterator.next();
         EditText editText = watcher.layout.getEditText();
         if (editText != null) {
            editText.removeTextChangedListener(watcher);
         }
      }

      // Clears the list so no watcher of the destroyed views stays referenced.
      this.textWatchers.clear();
   }

   @Override
   public void setupViews(Bundle savedInstanceState, boolean firstLaunch, ViewDataBinding binding) {
      // Routes clicks to onClick, sets the local ID end-icon handler, then builds one watcher per
      // input layout.
      LoginBinding loginBinding = (LoginBinding) binding;
      loginBinding.setClickListener(this);
      loginBinding.localIDLayout.setEndIconOnClickListener(new EndIconClickListener(this));
      this.textWatchers.add(new TextInputWatcher(loginBinding.loginLayout));
      this.textWatchers.add(new TextInputWatcher(loginBinding.passwordLayout));
      this.textWatchers.add(new TextInputWatcher(loginBinding.localIDLayout));
      TextView privacyText = loginBinding.privacyText;
      // The privacy span covers the whole initial text, padding spaces included, from 0 to the
      // builder's length.
      SpannableStringBuilder builder = new SpannableStringBuilder(" " + this.getString(R.string.privacy_policy) + " ");
      builder.setSpan(new PrivacyClickableSpan(this), 0, builder.length(), 0);
      // The joining word is appended without a span, so it is not clickable.
      String segment = this.getString(R.string.and) + ' ';
      builder.append(segment);
      segment = this.getString(R.string.terms_and_conditions) + ' ';
      builder.append(segment);
      // The terms span covers only the last segment: it starts at the total length minus the
      // segment length. For example, "Terms " (6 chars) in a 20-char builder spans 14 to 20,
      // trailing space included.
      builder.setSpan(new TermsClickableSpan(this), builder.length() - segment.length(), builder.length(), 0);
      // Without LinkMovementMethod the clickable spans would not receive taps.
      privacyText.setMovementMethod(LinkMovementMethod.getInstance());
      privacyText.setText(builder, TextView.BufferType.SPANNABLE);
   }

   @Override
   public boolean isTerminalStatus(Resource status) {
      // Ordinals 0, 1 and 3 dismiss the loading dialog, and 2 shows it.
      switch (status.status.ordinal()) {
         case 0:
         case 1:
            this.onInitHook();
            break;
         case 2:
            // Loading: show the loading dialog unless it is already showing
            LoadingDialog dialog = this.loadingDialogHolder;
            if (dialog == null || !dialog.shown) {
               // The loading view and dialog are built only once; later loading statuses reuse
               // them.
               if (dialog == null) {
                  View loadingView = LayoutInflater.from(this).inflate(R.layout.loading_view, null);
                  CircleImageView logo = loadingView.findViewById(R.id.circleImage);
                  ((MultipleRippleLoader) loadingView.findViewById(R.id.rippleView)).setCircleColor(ContextCompat.getColor(this, R.color.colorSecondary));
                  CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.MATCH_PARENT);
                  params.gravity = Gravity.CENTER;
                  loadingView.setLayoutParams(params);
                  logo.setImageResource(R.mipmap.ic_launcher_round);
                  // The last argument is the mask of arguments left at their defaults
                  this.loadingDialogHolder = new LoadingDialog(this, loadingView, false, 4);
               }

               LoadingDialog current = this.loadingDialogHolder;
               // shown is set before showing, so a repeated loading status does not show the
               // dialog twice.
               if (current != null && !current.shown) {
                  current.shown = true;
                  // Window styling is best effort: a NullPointerException is logged as a warning
                  // under the LoadingDialog tag, and the dialog is still shown.
                  try {
                     Window window = current.alertDialog.getWindow();
                     if (window != null) {
                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                     }

                     Window dialogWindow = current.alertDialog.getWindow();
                     WindowManager.LayoutParams attributes;
                     if (dialogWindow == null) {
                        attributes = null;
                     } else {
                        attributes = dialogWindow.getAttributes();
                     }

                     if (attributes != null) {
                        attributes.windowAnimations = R.style.DialogAnimations;
                     }
                  } catch (NullPointerException e) {
                     Timber.Forest logger = Timber.Forest;
                     logger.tag("LoadingDialog");
                     logger.w(e);
                  }

                  current.alertDialog.show();
               }
            }
            break;
         case 3:
            this.onInitHook();
            break;
      }

      // The result comes only from the base class; the cases above only change the dialog.
      return super.isTerminalStatus(status);
   }

   @Override
   public Class<LoginViewModel> getModelClass() {
      return this.viewModelClass;
   }
}
