package app.openaccount.popup;

import android.view.View;

/**
 * Posted after a screenshot attempt to fade the note out and undo the scroll view's capture state.
 */
public class HideScrollRunnable implements Runnable {
    public final FilesListPopupFragment fragment;

    public HideScrollRunnable(FilesListPopupFragment fragment) {
        this.fragment = fragment;
    }

    // Fades out the note and restores the scroll view after the capture
    @Override
    public void run() {
        // GONE, so the note leaves the layout once its fade to alpha 0 ends.
        FilesListPopupFragment.getSuccessNote(this.fragment).animate().alpha(0.0f).setListener(this.fragment.new VisibilityEndListener(View.GONE, FilesListPopupFragment.getSuccessNote(this.fragment)));
        // This undoes prepareForCapture, which was called before the screenshot was validated.
        this.fragment.scrollView.restoreAfterCapture();
        this.fragment.scrollView.invalidate();
    }
}
