package app.status;

/**
 * The stage of a wallet record (the kinds app.payment.mapping.EnumSwitchMap maps).
 */
public enum StatusKind {
    INITIAL,
    ACTIVE,
    FINAL
}
