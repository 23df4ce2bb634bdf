/*
 * Declares an empty public class with no fields or methods.
 */
package app.zalrevik.gto;

public class UnusedPlaceholder {}
