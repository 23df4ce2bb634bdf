/*
 * Empty class; its only shown use is as the parameter type of FilterViewListener's constructor.
 */
package app.gto.portfolio.filter;

public class FilterStub {
}
