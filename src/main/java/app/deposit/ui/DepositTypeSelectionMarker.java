/*
 * Declares an empty class with no fields or methods.
 */
package app.deposit.ui;

public class DepositTypeSelectionMarker
{
}
