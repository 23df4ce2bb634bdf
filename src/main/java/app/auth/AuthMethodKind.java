package app.auth;

// The ranks of the customer authentication methods, first to fifth.
public enum AuthMethodKind {
    PRIMARY,
    SECONDARY,
    TERTIARY,
    QUATERNARY,
    QUINARY
}
