// Stand-in for the chart library's IRenderPassDataTransformation, which is not served: written from
// its callers (the library's own files and the app), with only the members they use. Changes a
// series' render pass data while an animation runs.
package com.ixvevio.charting.visuals.animations;

import com.ixvevio.core.framework.IAttachable;

public interface IRenderPassDataTransformation extends IAttachable {
    void onAnimationStart(float transformationValue);

    void onAnimationUpdate(float transformationValue);

    void onAnimationEnd();
}
