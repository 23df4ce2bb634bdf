/*
 * Empty type with no members; StackedAxisLayoutStrategy's constructor takes one and ignores it.
 */
package app.chart;

public class EmptyLayoutToken {

}
