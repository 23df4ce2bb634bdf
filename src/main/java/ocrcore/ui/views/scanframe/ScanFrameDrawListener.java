package ocrcore.ui.views.scanframe;

/**
 * Listener a scan frame view accepts for its drawing.
 */
public interface ScanFrameDrawListener {
}
