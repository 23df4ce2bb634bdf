package app.callback;

import app.auth.CipherMode;
import protocol.state.CallbackStatus;

/**
 * Told how an authentication with one of the customer's methods ended.
 */
public interface ResultListener {
    void onComplete(CipherMode mode);

    void onFailure(CipherMode mode, CallbackStatus status);
}
