/*
 * Declares an empty public class with no fields, methods or explicit constructor.
 */
package app.gto.stocklist;

public class ConstructorTagThree {
}
