/*
 * Has the Consumer of Disposable shape that doOnSubscribe takes. It ignores the disposable and
 * posts a loading Resource. postValue works from any thread the subscription runs on.
 */
package viewmodel;

import app.model.Resource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Runs when the login request is subscribed: posts the loading state, which shows the loading
 * dialog on the login screen.
 */
public final class LoginSubscribeConsumer implements Consumer<Disposable> {
   public final LoginViewModel model;

   public LoginSubscribeConsumer(LoginViewModel model) {
      this.model = model;
   }

   @Override
   public void accept(Disposable disposable) {
      this.model.uiState.postValue(Resource.loading());
   }
}
