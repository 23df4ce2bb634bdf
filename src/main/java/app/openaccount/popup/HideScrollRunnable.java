package app.openaccount.popup;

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
        // 8 is View.GONE, so the note leaves the layout once its fade to alpha 0 ends.
        FilesListPopupFragment.getSuccessNote(this.fragment).animate().alpha(0.0f).setListener(this.fragment.new VisibilityEndListener(8, FilesListPopupFragment.getSuccessNote(this.fragment)));
        // This undoes prepareForCapture, which was called before the screenshot was validated.
        this.fragment.scrollView.restoreAfterCapture();
        this.fragment.scrollView.invalidate();
    }
}
