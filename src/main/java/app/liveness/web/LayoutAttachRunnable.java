/*
 * Runnable that, when run, attaches the manager's preview to the given FrameLayout.
 */
package app.liveness.web;

import android.widget.FrameLayout;

import sydedor.core.liveness.SNLivenessManager;

public class LayoutAttachRunnable implements Runnable {
    public final FrameLayout layout;
    public final SNLivenessManager manager;

    public LayoutAttachRunnable(SNLivenessManager manager, FrameLayout layout) {
        super();
        this.manager = manager;
        this.layout = layout;
    }

    @Override
    public void run() {
        try {
            SNLivenessManager.attachPreview(this.manager, this.layout);
        }
        catch(Exception e) {
            // Any exception from attaching is printed and swallowed, so run() itself never throws.
            e.printStackTrace();
        }

    }
}
