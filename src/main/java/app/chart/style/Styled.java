/*
 * Marker interface declaring no methods; LabelStyle implements it.
 */
package app.chart.style;

public interface Styled {
}
