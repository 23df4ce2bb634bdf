/*
 * Declares an empty base class for list row holders, with no fields or methods.
 */
package app.transfers.list;

@SuppressWarnings("WeakerAccess")
public class RowHolderBase {
}
