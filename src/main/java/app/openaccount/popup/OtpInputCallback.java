/*
 * Declares an empty public interface with no methods.
 */
package app.openaccount.popup;

public interface OtpInputCallback {
}
