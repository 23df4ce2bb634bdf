package fr.welvivik.sdk.card.emvapplication;

import app.emv2.EmvApplicationActivator;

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
}
