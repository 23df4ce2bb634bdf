// Stand-in for the chart library's interface ISeriesAnimator, which is not served: written from its callers
// (the library's own files and the app), with only the members they use. No rendering engine.
package com.ixvevio.charting.visuals.renderableSeries.seriesAnimators;

import android.animation.TimeInterpolator;
import com.ixvevio.core.IServiceContainer;

public interface ISeriesAnimator extends com.ixvevio.core.framework.IAttachable {
    void animate(long value);
    void animate(long value, TimeInterpolator timeInterpolator);
    void attachTo(IServiceContainer serviceContainer);
    void cancelAnimation();
    void detach();
    boolean isAnimating();
    boolean isAttached();
}
