/*
 * Handles the icon of a failed upload. It follows the item view's GroupFileItemListener to the
 * group view's listener and asks that UploadFilesFragment to remove the item by its id. Nothing
 * happens when either listener is missing.
 */
package app.openaccount.step;

import android.view.View;

import app.openaccount.tracks.upload.UploadFilesFragment;

public class FileRetryListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        if (FileItemView.getListener(this.owner) != null) {
            FileItemView.FileItemListener listener = FileItemView.getListener(this.owner);
            String fileName = FileItemView.getFileName(this.owner);
            GroupFileItemListener groupFileItemListener = (GroupFileItemListener) listener;
            if (FileGroupView.getListener(groupFileItemListener.group) != null) {
                ((UploadFilesFragment) FileGroupView.getListener(groupFileItemListener.group)).removeFile(fileName);
            }
        }
    }

    public final FileItemView owner;

    public FileRetryListener(FileItemView fileItemView) {
        this.owner = fileItemView;
    }
}
