package com.zenrivik.controllers.imageanalyze;

import org.opencv.core.Rect;

/**
 * The rectangle of the preview the document must lie in to be captured.
 */
public class CheckBoundaries {
    public Rect validationRect;

    public CheckBoundaries(Rect validationRect) {
        this.validationRect = validationRect;
    }

    public Rect getValidationRect() {
        return validationRect;
    }

    public void setValidationRect(Rect validationRect) {
        this.validationRect = validationRect;
    }
}
