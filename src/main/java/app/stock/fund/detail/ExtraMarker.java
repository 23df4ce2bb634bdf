/*
 * Empty class with no fields or methods in this package.
 */
package app.stock.fund.detail;

public class ExtraMarker {
}
