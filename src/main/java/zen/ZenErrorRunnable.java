/*
 * Shows or hides a ZenBaseFragment's error view on the UI thread, after showError posts it.
 */
package zen;

import android.view.View;

public class ZenErrorRunnable implements Runnable {
    public final boolean visible;
    public final String message;
    public final ZenBaseFragment fragment;

    public ZenErrorRunnable(
            ZenBaseFragment fragment,
            boolean visible,
            String message) {

        this.fragment = fragment;
        this.visible = visible;
        this.message = message;
    }

    public void run() {
        // Checked again because the fragment can detach between posting and running. The text
        // changes only when a non-null message is shown, so hiding keeps the old text.
        if (!this.fragment.isAdded()) return;
        this.fragment.errorView.setVisibility(this.visible ? View.VISIBLE : View.GONE);
        if (this.visible && this.message != null)
            this.fragment.errorMessageText.setText(this.message);
    }
}
