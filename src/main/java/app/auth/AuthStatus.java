package app.auth;

// The status of what a method does for a capability, and of a request made with it.
public enum AuthStatus {
    ACTIVE,
    LOCKED,
    PENDING,
    GRANTED,
    DENIED
}
