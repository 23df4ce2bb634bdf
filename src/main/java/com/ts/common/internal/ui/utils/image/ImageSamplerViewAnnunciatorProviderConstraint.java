package com.ts.common.internal.ui.utils.image;

/**
 * A constraint that also gives the view annunciators to show.
 */
public interface ImageSamplerViewAnnunciatorProviderConstraint {
    Iterable<ImageSamplerViewAnnunciator> getAnnunciators();
}
