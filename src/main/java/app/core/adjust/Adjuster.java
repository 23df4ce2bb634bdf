package app.core.adjust;

/**
 * What the OCR component's AdjusterProvider holds for the host's resources.
 */
public interface Adjuster {
}
