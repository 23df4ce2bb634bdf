package app.db;

/**
 * Which store a wallet record lives in (the kinds app.payment.mapping.EnumSwitchMap maps).
 */
public enum StorageKind {
    PRIMARY,
    SECONDARY
}
