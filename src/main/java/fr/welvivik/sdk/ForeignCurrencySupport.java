package fr.welvivik.sdk;

/**
 * Level of support for payments in a foreign currency.
 */
public enum ForeignCurrencySupport {
    No,
    LowValueTransactions,
    All
}
