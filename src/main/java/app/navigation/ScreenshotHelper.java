package app.navigation;

import android.view.View;

/**
 * The parts of a screen a summary fragment puts in its screenshot, top to bottom.
 */
public class ScreenshotHelper {

    /**
     * One part: the view, and the space in pixels left below it before the next part.
     */
    public static class ScreenshotTarget {
        public final View view;
        public final int spacing;

        public ScreenshotTarget(View view) {
            this(view, 0);
        }

        public ScreenshotTarget(View view, int spacing) {
            this.view = view;
            this.spacing = spacing;
        }
    }
}
