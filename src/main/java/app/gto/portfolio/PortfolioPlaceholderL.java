/*
 * Empty class with no fields or methods; it holds no behavior.
 */
package app.gto.portfolio;

public class PortfolioPlaceholderL {
}
