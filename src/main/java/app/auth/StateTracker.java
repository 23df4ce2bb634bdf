package app.auth;

// Counters of the opaque branch predicates around a method's handling of a request.
public final class StateTracker {
    public static int primary;
    public static int secondary = 1;
}
