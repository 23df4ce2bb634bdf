package fr.welvivik.sdk.card.emvapplication;

import app.emv2.PaymentApplication;

/**
 * A payment application used for online (checkout) payments.
 */
public final class CheckoutEmvApplication extends EmvApplication {
    public CheckoutEmvApplication(PaymentApplication innerApplication) {
        super(innerApplication);
    }
}
