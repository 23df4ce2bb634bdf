/*
 * Declares an empty class with no fields or methods.
 */
package app.open_account.commlines;

public class EmptyMarker {
}
