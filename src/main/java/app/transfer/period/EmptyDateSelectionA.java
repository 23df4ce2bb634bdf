/*
 * Declares an empty class with no fields, methods or behavior.
 */
package app.transfer.period;

public class EmptyDateSelectionA {
}
