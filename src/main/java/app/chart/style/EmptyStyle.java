/*
 * Empty class with no fields or methods, so it holds no style settings.
 */
package app.chart.style;

public class EmptyStyle {
}
