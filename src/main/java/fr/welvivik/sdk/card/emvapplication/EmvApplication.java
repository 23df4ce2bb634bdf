package fr.welvivik.sdk.card.emvapplication;

import android.content.Context;

import app.emv2.EmvApplicationActivator;

import fr.welvivik.sdk.WelvivikCallback;

/**
 * A payment application of a wallet card.
 */
public abstract class EmvApplication {
    public final EmvApplicationActivator innerApplication;

    public EmvApplication(EmvApplicationActivator innerApplication) {
        this.innerApplication = innerApplication;
    }

    public final EmvApplicationType getType() {
        return innerApplication.getApplicationType();
    }

    /**
     * Sends the activation code the customer received for this application.
     */
    public final void submitActivationCode(Context context, String code, WelvivikCallback callback) {
        innerApplication.submitActivationCode(context, code, callback);
    }
}
