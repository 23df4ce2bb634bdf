package fr.welvivik.sdk.card.emvapplication;

import app.emv2.EmvCardApplication;

/**
 * A payment application used for contactless (HCE) payments.
 */
public final class HceEmvApplication extends EmvApplication {
    public HceEmvApplication(EmvCardApplication innerApplication) {
        super(innerApplication);
    }
}
