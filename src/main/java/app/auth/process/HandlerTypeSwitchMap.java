/*
 * Maps each AuthType ordinal to the case number that AuthProcessCallbackAdapter.createHandler
 * switches on.
 */
package app.auth.process;

import app.callback3.AuthType;

/**
 * Holds the switch table for handler type dispatch.
 */
public final class HandlerTypeSwitchMap {

    public static int counter = 1;
    /**
     * Sized from AuthType.values(), so every ordinal is a valid index; entries that are never set
     * stay 0 and match no case.
     */
    public static final int[] AUTH_TYPE = new int[AuthType.values().length];

    static {
        // Each constant is set in its own try, so a NoSuchFieldError for one leaves the others in
        // place.
        try {
            AUTH_TYPE[AuthType.BASIC.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            AUTH_TYPE[AuthType.STRONG.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            AUTH_TYPE[AuthType.CUSTOM.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            AUTH_TYPE[AuthType.EXTERNAL.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
