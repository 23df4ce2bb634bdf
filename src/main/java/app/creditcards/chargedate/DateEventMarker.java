/*
 * Holds no fields or methods.
 */
package app.creditcards.chargedate;

public class DateEventMarker {
}
