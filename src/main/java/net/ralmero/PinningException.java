/*
 * A checked exception that carries only a message.
 */
package net.ralmero;

public final class PinningException extends Exception {
    public PinningException(String message) {
        super(message);
    }
}
