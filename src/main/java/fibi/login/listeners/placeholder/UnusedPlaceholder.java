/*
 * Declares an empty public class with no fields or methods.
 */
package fibi.login.listeners.placeholder;

public class UnusedPlaceholder {
}
