/*
 * Declares an empty public class with no fields or methods.
 */
package app.gto.stock;

public class Placeholder {
}
