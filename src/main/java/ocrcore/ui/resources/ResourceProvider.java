package ocrcore.ui.resources;

import android.content.res.Resources;

import app.core.adjust.Adjuster;

/**
 * The host's resources, handed to the OCR component when it is launched.
 */
public class ResourceProvider implements Adjuster {
    public final Resources resources;

    public ResourceProvider(Resources resources) {
        this.resources = resources;
    }
}
