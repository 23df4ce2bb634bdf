package app.navigation;

/**
 * There are only two states, with no value for a request still pending.
 */
public enum PermissionState {
    /**
     * Permission is granted.
     */
    Granted,
    /**
     * Permission is not granted.
     */
    NotGranted

}
