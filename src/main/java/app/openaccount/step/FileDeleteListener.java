/*
 * Handles the delete icon of an uploaded file. It walks from the item view through its
 * GroupFileItemListener to the group view's listener, then asks that UploadFilesFragment to
 * confirm deletion of the item's id.
 */
package app.openaccount.step;

import android.view.View;

import app.openaccount.tracks.upload.UploadFilesFragment;

public class FileDeleteListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        if (FileItemView.getListener(this.owner) != null) {
            FileItemView.FileItemListener listener = FileItemView.getListener(this.owner);
            String fileName = FileItemView.getFileName(this.owner);
            // The item listener must be a GroupFileItemListener, otherwise this cast throws
            // ClassCastException.
            GroupFileItemListener groupFileItemListener = (GroupFileItemListener) listener;
            if (FileGroupView.getListener(groupFileItemListener.group) != null) {
                ((UploadFilesFragment) FileGroupView.getListener(groupFileItemListener.group)).confirmDeleteFile(fileName);
            }
        }
    }

    public final FileItemView owner;

    public FileDeleteListener(FileItemView fileItemView) {
        this.owner = fileItemView;
    }
}
