/*
 * Runnable posted by init to the main looper that attaches the given layout as the manager's
 * camera preview, printing rather than rethrowing any exception.
 */
package app.annotation;

import android.widget.FrameLayout;

public class PreviewViewBuilder implements Runnable {
    public final HybridOcrSessionManager manager;
    public final FrameLayout layout;

    public PreviewViewBuilder(HybridOcrSessionManager manager, FrameLayout layout) {
        this.manager = manager;
        this.layout = layout;
    }

    @Override
    public void run() {
        try {
            HybridOcrSessionManager.attachPreview(manager, layout);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
