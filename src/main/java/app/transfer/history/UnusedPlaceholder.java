/*
 * Empty class in the transfer history package, with no fields or methods.
 */
package app.transfer.history;

public class UnusedPlaceholder {
}
