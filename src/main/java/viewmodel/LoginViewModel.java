/*
 * Login screen model that gets its repository and user cache from the app component in
 * injectComponent. The login consumers reach both fields through the model they hold.
 */
package viewmodel;

import android.app.Application;

import app.core.BasePresenter;
import app.inject.AppComponentImpl;
import app.viewmodel.base.BaseViewModel;
import network.RepositoryImpl;
import pl.evronia.absposcall.app.CallApplication;
import pl.evronia.absposcall.data.models.UserAccountCache;

/**
 * Model of the login screen: holds the repository the login request goes through and the user
 * cache the logged-in user is saved in, both taken from the component.
 */
public final class LoginViewModel extends BaseViewModel<CallApplication, AppComponentImpl, BasePresenter<?, ?, ?, ?>> {
   // Set by injectComponent, which runs in the base constructor, so neither has an initializer.
   public RepositoryImpl repository;
   public UserAccountCache userCache;

   public LoginViewModel(Application application) {
      super(application);
   }

   @Override
   public void injectComponent(AppComponentImpl component) {
      // The cast needs the provider to supply a RepositoryImpl; any other implementation fails
      // here with ClassCastException.
      this.repository = (RepositoryImpl) component.repositoryProvider.get();
      this.userCache = component.userCacheProvider.get();
   }
}
