/*
 * Empty class with no members of its own.
 */
package app.gto.portfolio.filter;

public class FilterPlaceholder {
}
