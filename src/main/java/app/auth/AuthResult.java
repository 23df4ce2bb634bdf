package app.auth;

// Whether a transaction may go on with a method: not at all, at once, or once the customer
// confirmed it.
public enum AuthResult {
    DENIED,
    ALLOWED,
    CONFIRM
}
