/*
 * Declares a class with no members and no behaviour.
 */
package app.deposits.savings;

public class DepositingEmptyHolder
{
}
