package com.ts.common.internal.ui.utils.image;

import android.content.Context;
import android.graphics.Canvas;

import com.ts.common.internal.ui.utils.image.view.ImageSamplerView;

import java.util.List;
import java.util.Map;

/**
 * A condition an acquired image must meet before the ImageSamplerView takes it: it prepares with
 * the view, extracts its features from each frame, validates the frame (adding hints for the user
 * when it fails) and may draw indicators over the preview.
 */
public abstract class ImageSamplerViewAcquisitionConstraint {

    public abstract void prepareForAcquisition(ImageSamplerView view);

    public abstract void releaseAcquisition();

    public abstract void extractFeaturesFromImage(ImageSamplerView.Sample sample, Map<String, Object> features);

    public abstract boolean validateAcquiredImageWithFeatures(ImageSamplerView.Sample sample, Map<String, Object> features,
                                                              List<Integer> hints);

    public abstract void drawIndicatorsForAcquiredImageWithFeatures(ImageSamplerView.Sample sample, Map<String, Object> features,
                                                                    Context context, Canvas canvas);
}
