/*
 * Empty class with no members, state or behavior.
 */
package app.dialog;

public class Placeholder {
}
