/*
 * Observer that marks one temporary file in a FileGroupView as uploaded or not, based on each
 * FileUploadState it receives.
 */
package app.openaccount.tracks.upload;

import androidx.lifecycle.Observer;

import app.openaccount.step.FileGroupView;
import app.openaccount.tracks.upload.files.FileUploadState;

public class UploadStateObserver implements Observer {
    public final FileGroupView presenter;

    public UploadStateObserver(UploadFilesFragment fragment, FileGroupView presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onChanged(Object state) {
        // Every emitted value must be a FileUploadState; any other type fails this cast.
        FileUploadState fileUploadState = (FileUploadState) state;
        // Example: a failed state marks its tempFileId as not uploaded.
        if (fileUploadState.isFailed()) {
            presenter.setFileUploaded(fileUploadState.tempFileId, false);
        } else {
            presenter.setFileUploaded(fileUploadState.tempFileId, true);
        }
        String msg = "Update View after try uploadNewFile tempFileId: "
                + fileUploadState.tempFileId;
    }
}
