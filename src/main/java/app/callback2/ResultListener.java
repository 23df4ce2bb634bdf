/*
 * Receives the controller events that the dispatcher forwards. Complete, cancel and update reach a
 * listener once, and the listener is then dropped. Start and finish may arrive repeatedly while
 * the listener stays registered.
 */
package app.callback2;

import app.keystore.OnboardingController;
import app.prompt.state.CredentialsRequest;
import protocol.state.CallbackStatus;
import app.request3.PageLoader;
import app.error.WalletCore;

/**
 * Listener for the controller events forwarded by {@link CallbackDispatcher}.
 */
public interface ResultListener {

    void onComplete(CredentialsRequest request, CallbackStatus status, PageLoader loader);

    void onError(OnboardingController controller);

    void onUpdate(WalletCore repository, PageLoader loader);

    void onCancel(PageLoader loader);

    void onStart();

    void onFinish();
}
