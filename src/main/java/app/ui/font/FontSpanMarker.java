/*
 * Marker interface with no methods, so implementing it adds only the type.
 */
package app.ui.font;

public interface FontSpanMarker {
}
