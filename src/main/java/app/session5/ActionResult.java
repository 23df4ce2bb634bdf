package app.session5;

/**
 * Whether an authentication method lets an operation go on with the given credentials.
 */
public enum ActionResult {
    CONTINUE,
    INVALID,
    LOCKED,
}
