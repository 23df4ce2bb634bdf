/*
 * Empty class with no fields, constructors or methods declared.
 */
package app.transfer.contact;

public class TransferPlaceholder
{
}
