/*
 * Empty class declaring no fields or methods.
 */
package app.gto.portfolio;

public class SpacerPlaceholder {
}
