package app.openaccount.tracks.upload.files;

import android.net.Uri;

import app.openaccount.step.FileGroupView;

/**
 * Where one file of the upload step stands: the file, the group it is shown in, whether it was
 * already on the server, and whether its save is done and failed.
 */
public class FileUploadState {

    public final String fileName;
    public final String tempFileId;
    public final Uri fileUri;
    public final FileGroupView uploadView;
    public final FileGroupView.FileKind type;
    public boolean isExisting;
    public boolean uploadFailed;
    public boolean done;

    public FileUploadState(String fileName, String tempFileId, Uri fileUri, FileGroupView uploadView, FileGroupView.FileKind type) {
        this.fileName = fileName;
        this.tempFileId = tempFileId;
        this.fileUri = fileUri;
        this.uploadView = uploadView;
        this.type = type;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public boolean isFailed() {
        return uploadFailed;
    }
}
