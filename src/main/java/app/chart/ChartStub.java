/*
 * Empty class; its only shown use is a StackedSeriesRow constructor parameter, which is passed as
 * null.
 */
package app.chart;

public class ChartStub {
}
