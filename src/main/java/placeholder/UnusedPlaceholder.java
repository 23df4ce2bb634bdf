/*
 * Declares a class with no members, so it holds no state and has no behavior.
 */
package placeholder;

public class UnusedPlaceholder {
}
