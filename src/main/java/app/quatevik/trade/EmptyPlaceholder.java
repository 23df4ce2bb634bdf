/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package app.quatevik.trade;

public class EmptyPlaceholder {
}
