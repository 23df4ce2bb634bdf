/*
 * Declares an empty public class with no members or behaviour.
 */
package app.auth.session;

public class Placeholder {
}
