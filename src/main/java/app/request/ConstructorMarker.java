/*
 * Declares an empty class with no fields or methods and no behavior.
 */
package app.request;

public class ConstructorMarker {
}
