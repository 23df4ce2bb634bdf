/*
 * Empty marker type with no fields or methods of its own.
 */
package app.databinding;

public class ListenerToken {
}
