/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package app.ui.listeners2;

public class LayoutsAccessTag {
}
