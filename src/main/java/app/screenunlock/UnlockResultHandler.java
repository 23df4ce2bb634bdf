package app.screenunlock;

import java.util.Date;

import app.auth.callback.KeyStorageException;
import app.auth.callback.StorageException;
import app.route.AuthenticationOutcome;
import app.route.RouteHandler;
import app.session5.ActionRequest;
import app.session5.KeyBuffer;
import app.session5.SecondarySeed;

/**
 * A custom callback that sets the prompt's result according to the
 * prompt's client.
 */
public final class UnlockResultHandler implements ScreenUnlockFragment.UnlockCallback {
    public UnlockPrompt prompt;
    public RouteHandler sink;

    public UnlockResultHandler(UnlockPrompt prompt, RouteHandler sink) {
        this.prompt = prompt;
        this.sink = sink;
    }

    /**
     * Report that the unlock procedure was cancelled.
     */
    public final void reportCancel() {
        this.sink.update(AuthenticationOutcome.CANCELLED, this.prompt);
    }

    /**
     * Report that an error occurred during the unlock procedure.
     */
    public final void reportFailure() {
        this.sink.update(AuthenticationOutcome.FAILURE, this.prompt);
    }

    /**
     * Report that the unlock procedure did provide a proof.
     */
    public final void submitToken() {
        try {
            // We try generating the token, passing storage failures on as `FAILURE` and key
            // storage failures as `ERROR`.
            final byte[] outputBytes = UnlockPrompt.getHandler(this.prompt).getProvider().decryptPayload();
            this.sink.handle(new SecondarySeed(ActionRequest.IssuerSource.UNLOCK, new Date(), new KeyBuffer(outputBytes)), this.prompt);
        } catch (StorageException e) {
            this.sink.update(AuthenticationOutcome.FAILURE, this.prompt);
        } catch (KeyStorageException e) {
            this.sink.update(AuthenticationOutcome.ERROR, this.prompt);
        }
    }
}
