/*
 * Declares an empty public class that has no declared members.
 */
package app.entrance;

public class UnusedPlaceholder {
}
