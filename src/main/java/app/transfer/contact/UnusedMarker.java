/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package app.transfer.contact;

public class UnusedMarker {
}
