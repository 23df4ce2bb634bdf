/*
 * Empty public class in the cards package, with no members.
 */
package app.pay.wallet.cards;

public class SyntheticMarker {
}
