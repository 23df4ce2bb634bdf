/*
 * Declares an empty class with no fields or methods.
 */
package app.transactions.R;

public class EmptyPlaceholder {
}
