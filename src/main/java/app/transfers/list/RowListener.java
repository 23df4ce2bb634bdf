/*
 * Declares an empty public class with no fields or methods.
 */
package app.transfers.list;

public class RowListener {
}
