/*
 * Resolves the UploadFilesFragment from the tapped item through its GroupFileItemListener and the
 * group view, then sends a data request for that item.
 */
package app.openaccount.step;

import android.view.View;

import com.ralvilix.network.requests.open_account.OpenAccountGetDataV2Params;

import app.openaccount.tracks.upload.UploadFilesFragment;

import java.util.ArrayList;

/**
 * A click on a file name requests the stored file by its id. The fragment's FileDataObserver
 * handles the result.
 */
public class FileUploadListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        if (FileItemView.getListener(this.owner) != null) {
            FileItemView.FileItemListener listener = FileItemView.getListener(this.owner);
            String fileName = FileItemView.getFileName(this.owner);
            // The item listener must be a GroupFileItemListener to reach the group view; any other
            // listener type makes this cast throw ClassCastException.
            GroupFileItemListener groupFileItemListener = (GroupFileItemListener) listener;
            if (FileGroupView.getListener(groupFileItemListener.group) != null) {
                UploadFilesFragment uploadFilesFragment = (UploadFilesFragment) FileGroupView.getListener(groupFileItemListener.group);
                UploadFilesFragment.UploadFilesListener uploadFilesListener = uploadFilesFragment.listener;
                if (uploadFilesListener != null) {
                    // The listener may be null. The request is still sent, just without the loading
                    // indicator.
                    uploadFilesListener.onExitClicked();
                }
                // The request carries a single DataItem whose id is the item id, so one click asks
                // for exactly one file.
                ArrayList arrayList = new ArrayList();
                OpenAccountGetDataV2Params.DataItem dataItem = new OpenAccountGetDataV2Params.DataItem();
                dataItem.setId(fileName);
                arrayList.add(dataItem);
                OpenAccountGetDataV2Params openAccountGetDataV2Params = new OpenAccountGetDataV2Params();
                openAccountGetDataV2Params.setData(arrayList);
                // Observing with the fragment as owner ties the observer to the fragment's
                // lifecycle. Each click registers a new FileDataObserver bound to this file id.
                uploadFilesFragment.openAccountViewModel.fetchAccountDataV2(openAccountGetDataV2Params).observe(uploadFilesFragment, uploadFilesFragment.new FileDataObserver(fileName));
            }
        }
    }

    public final FileItemView owner;

    public FileUploadListener(FileItemView fileItemView) {
        this.owner = fileItemView;
    }
}
