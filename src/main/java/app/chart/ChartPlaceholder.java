/*
 * Empty class with no members of its own.
 */
package app.chart;

public class ChartPlaceholder {
}
