package app.creditcard.modify;

/**
 * Declares no members; it serves only as a listener constructor's parameter type.
 */
public class ModifyCardHelper {
}
