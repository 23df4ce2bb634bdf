package app.control.views;

/**
 * A view the scan screen's loader shows while the server processes the card.
 */
public interface LoaderContent {
}
