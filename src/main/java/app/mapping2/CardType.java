package app.mapping2;

/**
 * Where a stored transaction stands: kept on the device when it was made, kept after the
 * server's history did not match it, or taken from the server's history. Some files name the
 * kinds differently; those names stand below the constants as aliases.
 */
public enum CardType {
    PRIMARY,
    SECONDARY,
    TERTIARY;

    /** A transaction made on the device, not yet matched with the server's history. */
    public static final CardType FIRST = PRIMARY;
    /** An HCE payment stored by its location lookup. */
    public static final CardType CARD_A = PRIMARY;
    /** A device transaction the server's history did not match. */
    public static final CardType SECOND = SECONDARY;
    /** A transaction of the server's history. */
    public static final CardType THIRD = TERTIARY;
}
