/*
 * Declares an empty public class with no fields or methods.
 */
package app.pay.wallet.cards;

public class EmptyPlaceholder {
}
