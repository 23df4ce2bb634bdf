/*
 * Keeps each file's latest upload state as LiveData keyed by item id, remembers the item currently
 * being added, and copies every result onto the template items' exist, error, in-process and name
 * fields. The fragment posts upload results and delete outcomes here. fileDataList must be set,
 * which onTemplateLoaded does, before any status update, because updateFileStatus walks it.
 */
package app.openaccount.tracks.upload;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.openaccount.step.FileGroupView;

import app.openaccount.tracks.upload.files.FileUploadState;

import com.ralvilix.data.open_account.template.OpenAccountTemplateData;

import java.util.HashMap;
import java.util.List;

public class UploadFilesViewModel extends ViewModel {

    /**
     * Entries are created on demand by getUploadResult and postUploadResult, and removed only by a
     * successful delete.
     */
    public HashMap<String, MutableLiveData<FileUploadState>> uploadResultsByFileId = new HashMap<>();
    public OpenAccountTemplateData.FileData.FileItem.ItemData selectedItem;
    public FileGroupView.FileKind selectedType;
    public FileGroupView selectedView;
    public List<OpenAccountTemplateData.FileData> fileDataList;


    /**
     * Removes the file from the group view recorded in its state and drops the entry. The item is
     * then marked as not existing with no error, and its name is cleared.
     */
    public void onDeleteFileSuccess(String tempFileId) {
        String message = "deleteFile Success: " + tempFileId;

        if (uploadResultsByFileId.get(tempFileId) != null) {
            FileUploadState fileState = uploadResultsByFileId.get(tempFileId).getValue();
            if (fileState != null) {
                FileGroupView fileView = fileState.uploadView;
                if (fileView != null) {
                    fileView.removeFile(tempFileId);
                }
            }
            uploadResultsByFileId.remove(tempFileId);
        }

        updateFileStatus(tempFileId, false, false);
    }

    /**
     * Keeps the entry, asks the view to show the item's link again, and marks the item as existing
     * with no error.
     */
    public void onDeleteFileFailed(String tempFileId) {
        String message = "deleteFileFailed: " + tempFileId;

        if (uploadResultsByFileId.get(tempFileId) != null) {
            FileUploadState fileState = uploadResultsByFileId.get(tempFileId).getValue();
            if (fileState != null) {
                FileGroupView fileView = fileState.uploadView;
                if (fileView != null) {
                    fileView.showItemLink(tempFileId);
                }
            }
        }


        updateFileStatus(tempFileId, true, false);
    }

    public void postUploadResult(String tempFileId, FileUploadState state) {
        if (uploadResultsByFileId.get(tempFileId) == null) {
            uploadResultsByFileId.put(tempFileId, new MutableLiveData<>());
        }

        // setValue must run on the main thread. Observers registered later still receive this
        // latest state.
        uploadResultsByFileId.get(tempFileId).setValue(state);

        updateFileStatus(tempFileId, state.isExisting, state.uploadFailed);
    }

    public void setSelectedFile(OpenAccountTemplateData.FileData.FileItem.ItemData fileItem, FileGroupView.FileKind type, FileGroupView view) {
        this.selectedItem = fileItem;
        this.selectedType = type;
        this.selectedView = view;
    }

    /**
     * Searches every group and item list for the id. The break only leaves the innermost loop, so
     * the outer loops keep scanning. Every matching item ends with inProcess false; for example,
     * isExist false with isError false clears the name and both flags.
     */
    public final void updateFileStatus(String tempFileId, boolean isExist, boolean isError) {
        for (OpenAccountTemplateData.FileData fileData : fileDataList) {
            for (OpenAccountTemplateData.FileData.FileItem fileItem : fileData.getItems()) {
                for (OpenAccountTemplateData.FileData.FileItem.ItemData item : fileItem.getItems()) {
                    if (item.getId().equals(tempFileId)) {
                        String message;
                        message = "updateFileStatus isExist: " + isExist;
                        item.setExist(isExist);
                        item.setIsError(isError);
                        item.setInProcess(false);
                        if (!isExist) item.setName(null);
                        break;
                    }
                }
            }
        }
    }

    public void setFileDataList(List<OpenAccountTemplateData.FileData> fileDataList) {
        this.fileDataList = fileDataList;
    }

    /**
     * Creates the LiveData if it is missing, so addFile can observe an id before any result has
     * been posted.
     */
    public MutableLiveData<FileUploadState> getUploadResult(String tempFileId) {

        if (uploadResultsByFileId.get(tempFileId) == null) {
            uploadResultsByFileId.put(tempFileId, new MutableLiveData<>());
        }

        return uploadResultsByFileId.get(tempFileId);
    }

    public OpenAccountTemplateData.FileData.FileItem.ItemData getSelectedItem() {
        return selectedItem;
    }

    public FileGroupView.FileKind getSelectedType() {
        return selectedType;
    }

    public FileGroupView getSelectedView() {
        return selectedView;
    }
}
