/*
 * Declares an empty public class that has no fields or methods.
 */
package app.gto.stocklist;

public class ParamTagS {
}
