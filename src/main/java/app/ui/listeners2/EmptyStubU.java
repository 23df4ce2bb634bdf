/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package app.ui.listeners2;

public class EmptyStubU {}
