package app.openaccount.documents;

/**
 * Empty marker type.
 */
public class PlaceholderMarker {
}
