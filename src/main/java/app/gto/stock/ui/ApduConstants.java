/*
 * Declares an empty public class in this package, with no members of its own.
 */
package app.gto.stock.ui;

public class ApduConstants {}
