/*
 * Declares an empty class in the trade package with no members.
 */
package app.zalrevik.trade;

public class TradeDetailsPlaceholder {}
