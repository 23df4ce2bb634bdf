/*
 * Click handler that reports step 15 to the upload fragment's listener, reached through
 * UploadFilesFragment.getListener, and does nothing when that listener is null.
 */
package app.openaccount.tracks.upload;

import android.view.View;

public class UploadRetryClickListener implements View.OnClickListener {
    public final UploadFilesFragment presenter;

    public UploadRetryClickListener(UploadFilesFragment fragment) {
        presenter = fragment;
    }

    @Override
    public void onClick(View v) {
        if (UploadFilesFragment.getListener(presenter) != null) {
            UploadFilesFragment.getListener(presenter).onStepChanged(15);
        }
    }
}
