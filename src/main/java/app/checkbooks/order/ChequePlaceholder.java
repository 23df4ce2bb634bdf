/*
 * Declares an empty class with no fields or methods.
 */
package app.checkbooks.order;

public class ChequePlaceholder
{
}
