/*
 * Declares an empty public class with no fields or methods.
 */
package app.creditcard.order;

public class AccessMarker {}
