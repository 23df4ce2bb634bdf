package app.archive;

import app.emv2.EmvApplicationActivator;
import app.emv2.EmvCardApplication;
import app.emv2.EventType;

/**
 * Tells whether a card's application can answer a contactless payment on this device: a card
 * payment application that is active.
 */
public final class ApplicationValidator {

    public static boolean isSupported(EmvApplicationActivator application) {
        return application instanceof EmvCardApplication && application.getState() == EventType.ACTIVE;
    }
}
