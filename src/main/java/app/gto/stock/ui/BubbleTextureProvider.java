/*
 * Declares an empty public class here; it defines no fields, methods or constructors.
 */
package app.gto.stock.ui;

public class BubbleTextureProvider {}
