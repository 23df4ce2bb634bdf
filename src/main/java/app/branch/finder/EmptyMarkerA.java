/*
 * Declares an empty public class with no fields or methods.
 */
package app.branch.finder;

public class EmptyMarkerA {
}
