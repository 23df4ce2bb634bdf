/*
 * Runs one step of an account-opening flow in which the user attaches a file to each item of a
 * template, and deletes attached files. Template data builds one row per file group, and adding a
 * file asks for camera and storage permissions and then opens a gallery-plus-camera chooser. The
 * chosen file goes through FileUploadTask: images are first handed to the listener for preview,
 * and other types go straight to uploadFile. uploadFile saves the file and its name through
 * OpenAccountViewModel, and the results are posted into UploadFilesViewModel's per-file LiveData.
 * The fields tempFileId, fileItem, fileType, uploadView, tempFileUri and tempFileUrl hold the one
 * file currently in progress, and each new add or delete overwrites them.
 */
package app.openaccount.tracks.upload;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import app.intent.ViewUtils;

import app.databinding2.OpenAccountUploadFilesBinding;
import app.databinding2.TextRowBinding;
import app.openaccount.base.OpenAccountStepFragment;
import app.openaccount.step.FileGroup;
import app.openaccount.step.FileGroupView;
import app.account2.OpenAccountViewModel;
import app.media.MediaType;
import app.network2.AppSession;
import app.openaccount.tracks.upload.files.FileUploadState;
import app.openaccount.tracks.upload.files.FileUploadTask;

import com.evnenix.R;
import com.ralvilix.data.open_account.BaseOpenAccountResponseData;
import com.ralvilix.data.open_account.OpenAccountResponseV2Data;
import com.ralvilix.data.open_account.template.OpenAccountTemplateData;
import com.ralvilix.network.requests.open_account.OpenAccountDeleteDataV2Params;
import com.ralvilix.network.requests.open_account.OpenAccountSetDataParams;
import com.ralvilix.network.requests.open_account.OpenAccountSetDataV2Params;
import com.ralvilix.network.requests.open_account.OpenAccountTemplateDataParams;
import com.ralvilix.ui.custom_views.more_info.RalviLixMoreInfoActivity;
import com.ralvilix.ui.custom_views.popup.RalviLixPopUpErrorDialogActivity;
import com.ralvilix.ui.custom_views.popups.RalviLixToolTipActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Upload Files Fragment
 */

public class UploadFilesFragment extends OpenAccountStepFragment implements FileGroupView.FileGroupListener {


    /**
     * Callbacks the hosting context must implement, since onAttach throws otherwise. The preview
     * and result methods are called after an image upload task finishes or by FileDataObserver
     * once a stored file's media type is known.
     */
    public interface UploadFilesListener extends StepListener {


        void onUnknownFileType();

        void onPreviewCanceled();


        void showImageResult(Bitmap bitmap);

        void showPreviewImage(Bitmap bitmap);

        void showDocumentPreview(String base64);

        void showPdfPreview(String base64);

    }
    /**
     * Id of the template item being added or deleted, set by addFile, initializeExistingFile,
     * confirmDeleteFile and removeFile. It is read again later in onActivityResult and uploadFile,
     * so it must still hold the same id when those run.
     */
    public String tempFileId;
    /**
     * Set from the upload task's url on success; uploadFile wraps it in a data URL with a MIME
     * type taken from the file name.
     */
    public String tempFileUrl;
    /**
     * Kind of the selected item; picks the chooser's MIME filter in onRequestPermissionsResult and
     * goes into each FileUploadState.
     */
    public FileGroupView.FileKind fileType;
    public FileGroupView uploadView;
    public UploadFilesViewModel fileViewModel;

    /**
     * Assigned in onAttach and cleared in onDetach, which is why most callbacks check it for null
     * before use.
     */
    public UploadFilesListener listener;

    public OpenAccountUploadFilesBinding binding;
    public OpenAccountViewModel openAccountViewModel;
    public OpenAccountTemplateData.FileData.FileItem.ItemData fileItem;

    /**
     * Passed to FileUploadTask and then replaced by the fileUri the task returns, so uploadFile
     * builds its FileUploadState with that returned value.
     */
    public Uri tempFileUri;

    /**
     * Static accessor for the click listener classes; null after onDetach.
     */
    public static UploadFilesListener getListener(UploadFilesFragment fragment) {
        return fragment.listener;
    }

    /**
     * Sends a tracking event in the upload-files category with the file id formatted into the name
     * string; FileDataObserver calls it through UploadFilesFragment.this.
     */
    public static void trackCantDisplayFile(UploadFilesFragment fragment, String fileId) {
        fragment.trackEvent(fragment.getString(R.string.open_account_track_category_upload_files),
                fragment.getString(R.string.open_account_track_action_message),
                fragment.getString(R.string.open_account_track_name_cant_display_file, fileId));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both view models are scoped to this fragment, so the upload state map and the current
        // selection belong to this fragment instance.
        openAccountViewModel = ViewModelProviders.of(this).get(OpenAccountViewModel.class);
        fileViewModel = ViewModelProviders.of(this).get(UploadFilesViewModel.class);
    }

    @Override
    public String getTrackScreenName() {
        return getString(R.string.open_account_track_step_16);
    }

    @Override
    public boolean needsTemplateData() {
        return false;
    }

    @Override
    public boolean needsSetData() {
        return true;
    }

    @Override
    public OpenAccountSetDataParams setDataParams() {
        OpenAccountSetDataParams params = new OpenAccountSetDataParams();
        // Only the files flag is set, so the set-data request covers this step's files.
        params.setFiles(true);
        return params;
    }

    @Override
    public OpenAccountTemplateDataParams getTemplateDataParams() {

        OpenAccountTemplateDataParams params = new OpenAccountTemplateDataParams();
        params.setFiles(true);
        return params;
    }

    @Override
    public void submitSetData() {
        // Nothing is sent from here; moving on is left to the host through onNextClicked, and
        // nothing happens while detached.
        if (listener != null) {
            listener.onNextClicked();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        binding = OpenAccountUploadFilesBinding.inflate(inflater, container, false);

        binding.nextButton.setOnClickListener(new UploadRetryClickListener(this));
        // The next button starts enabled whatever the upload state is.
        binding.nextButton.setEnabled(true);
        // Shows the tooltip next to the clicked button
        binding.backButton.setOnClickListener(view -> {
            String tooltipText = getString(R.string.open_account_step_upload_file_tooltip);
            // The tooltip activity gets the button's window position, size and top padding plus
            // the content view's height, so it can place itself beside the button.
            int[] location = new int[2];
            view.getLocationInWindow(location);
            View content = getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
            Intent intent = new Intent(getActivity(), RalviLixToolTipActivity.class);
            intent.putExtra("titleText", (String) null);
            intent.putExtra("massageText", tooltipText);
            intent.putExtra("xPosition", location[0]);
            intent.putExtra("yPosition", location[1]);
            intent.putExtra("topHeight", content.getHeight());
            intent.putExtra("buttonHeight", view.getHeight());
            intent.putExtra("buttonWidth", view.getWidth());
            intent.putExtra("buttonPadding", view.getPaddingTop());
            // onActivityResult has no case for 105, so the tooltip's result is ignored.
            startActivityForResult(intent, 105);
            getActivity().overridePendingTransition(R.anim.fadein, 0);
        });

        return binding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String message;
        // Code 4 comes from the chooser started in onRequestPermissionsResult and code 5 from the
        // delete confirmation in confirmDeleteFile. Any other code, such as 105 or 6, does
        // nothing.
        switch (requestCode){
            case 4:
                message = "onActivityResult: " + tempFileId;

                if (resultCode == Activity.RESULT_OK) {
                    // onExitClicked here is matched by onRetryClicked when the task calls back,
                    // bracketing the upload work for the host.
                    listener.onExitClicked();

                    // The task gets the chooser's result intent and the current tempFileUri. Its
                    // callback reports success, the uploaded url, the final file uri, a bitmap,
                    // the media type and the size in megabytes.
                    FileUploadTask uploadTask = new FileUploadTask(data, tempFileUri, getContext(), tempFileId, fileItem,
                            (success, url, fileUri, bitmap, type, fileSizeMb) -> {
                                // The callback can arrive after onDetach; returning here avoids
                                // getString and listener calls on a detached fragment.
                                if (listener == null) {
                                    return;
                                }
                                listener.onRetryClicked();
                                String fileSize = "file Size: " + fileSizeMb + " MB";
                                // The file size toast only appears when the default server is not
                                // the production environment.
                                if(!AppSession.DEFAULT_SERVER.equals(AppSession.Environment.Prod)){
                                    Toast.makeText(getContext(), fileSize, Toast.LENGTH_LONG).show();
                                }
                                tempFileUri = fileUri;
                                String category;
                                String trackAction;
                                String trackEventName;
                                if (success) {
                                    tempFileUrl = url;
                                    String uriMessage = "file tempFileUri: " + tempFileUri;
                                    category = getString(R.string.open_account_track_category_upload_files);
                                    trackAction = getString(R.string.open_account_track_uploading_file);
                                    trackEventName = getString(R.string.open_account_track_name_file_success, fileItem.getId());
                                    trackEvent(category, trackAction, trackEventName);
                                    // Images are not uploaded here: the host gets the bitmap for
                                    // preview first. Every other media type goes straight to
                                    // uploadFile.
                                    if (type == MediaType.IMAGE) {
                                        if (listener != null) {
                                            String previewMessage = "showPreviewPopUp: " + tempFileId;
                                            listener.showPreviewImage(bitmap);
                                        }
                                    } else {
                                        uploadFile();
                                    }
                                } else {
                                    // fileItem can be null here, in which case the failure event
                                    // is tracked with an empty id.
                                    String trackFileID = "";
                                    if(fileItem != null)
                                        trackFileID = fileItem.getId();
                                    category = getString(R.string.open_account_track_category_upload_files);
                                    trackAction = getString(R.string.open_account_track_uploading_file);
                                    trackEventName = getString(R.string.open_account_track_name_file_failed, trackFileID);
                                    trackEvent(category, trackAction, trackEventName);
                                    String title;
                                    String errorMessage;
                                    // Over 10 MB gives a title with no body text; otherwise the
                                    // second title is shown with text that leaves out PDF when
                                    // images were selected. For example, 12.5 MB gives the first
                                    // title and a null message, and 3 MB gives the second title
                                    // with text.
                                    if (fileSizeMb > 10){
                                        title = getString(R.string.open_account_step_upload_file_error_title);
                                        errorMessage = null;
                                    } else {
                                        title = getString(R.string.open_account_step_upload_file_error_title2);
                                        if (fileViewModel.getSelectedType() == FileGroupView.FileKind.image)
                                            errorMessage = getString(R.string.open_account_step_upload_file_error_text_without_pdf);
                                        else
                                            errorMessage = getString(R.string.open_account_step_upload_file_error_text);
                                    }

                                    // Request code 6 has no case in onActivityResult, so closing
                                    // this popup triggers nothing further. Cancel is hidden and
                                    // the big-font flag is off.
                                    showErrorPopup(R.drawable.icon_open_account_file_error, title,
                                            errorMessage, null, 6, false, false);
                                }

                            }, fileViewModel.getSelectedType());
                    uploadTask.execute();
                }
                break;
            case 5:
                // delete file if popup button clicked
                if (resultCode == Activity.RESULT_OK) {
                    // The id is copied now so the observer keeps it even if tempFileId changes
                    // before the response arrives.
                    String fileId = tempFileId;
                    if (listener != null) {
                        listener.onExitClicked();
                    }

                    // Both entries written by uploadFile are removed: the file itself and its
                    // "<id>_filename" companion.
                    ArrayList<OpenAccountDeleteDataV2Params.DataItem> params = new ArrayList<>();
                    OpenAccountDeleteDataV2Params.DataItem item = new OpenAccountDeleteDataV2Params.DataItem();
                    item.setId(fileId);
                    params.add(item);

                    OpenAccountDeleteDataV2Params.DataItem item2 = new OpenAccountDeleteDataV2Params.DataItem();
                    item2.setId(fileId + "_filename");
                    params.add(item2);

                    OpenAccountDeleteDataV2Params deleteParams = new OpenAccountDeleteDataV2Params();
                    deleteParams.setData(params);

                    // The activity is the lifecycle owner, so the observer follows the activity
                    // rather than this fragment's view.
                    openAccountViewModel.deleteAccountData(deleteParams).observe(getActivity(), new DeleteFileObserver(fileId));
                }
                break;

        }

    }

    /**
     * Applies one delete response to the id it was created with, kept in its own field so it does
     * not read the changing outer tempFileId. Success needs a non-null response with no error;
     * anything else is reported to the view model as a failure. Both outcomes are tracked.
     */
    private class DeleteFileObserver implements Observer {

        public String tempFileId;

        public DeleteFileObserver(String stringId) {
            tempFileId = stringId;
        }

        @Override
        public void onChanged(@Nullable Object response) {

            BaseOpenAccountResponseData data = (BaseOpenAccountResponseData)response;
            if(listener != null) {
                // Matches the onExitClicked call made just before the delete request.
                listener.onRetryClicked();
            }
            String category;
            String trackAction;
            String trackEventName;
            if(data != null && data.getError() == null) {
                fileViewModel.onDeleteFileSuccess(tempFileId);
                category = getString(R.string.open_account_track_category_upload_files);
                trackAction = getString(R.string.open_account_track_delete_file);
                trackEventName = getString(R.string.open_account_track_name_file_success, tempFileId);
                trackEvent(category, trackAction, trackEventName);
            } else {
                fileViewModel.onDeleteFileFailed(tempFileId);
                category = getString(R.string.open_account_track_category_upload_files);
                trackAction = getString(R.string.open_account_track_delete_file);
                trackEventName = getString(R.string.open_account_track_name_file_failed, tempFileId);
                trackEvent(category, trackAction, trackEventName);
            }
        }
    }

    /**
     * Requires fileItem, uploadView, tempFileId and tempFileUrl to be set by addFile and the
     * upload task. The item is marked in process and shown in the group view before the save
     * request. The saved state later reaches the view model through SetDataV2Observer.
     */
    public void uploadFile() {
        fileItem.setInProcess(true);
        uploadView.addFileItem(fileItem);

        String fileName = fileItem.getName();

        FileUploadState state = new FileUploadState(fileName, tempFileId, tempFileUri, uploadView, fileType);

        ArrayList<OpenAccountSetDataV2Params.DataItem> items = new ArrayList<>();
        OpenAccountSetDataV2Params.DataItem file = new OpenAccountSetDataV2Params.DataItem();
        file.setId(tempFileId);
        // getMimeType returns null for an unlisted extension, and that null is what goes to
        // toDataUrl.
        String fileUrlValue = ViewUtils.toDataUrl(tempFileUrl, getMimeType(fileName));
        file.setValue(fileUrlValue);
        items.add(file);

        OpenAccountSetDataV2Params.DataItem fileNameItem = new OpenAccountSetDataV2Params.DataItem();
        // The name is stored under a companion id, "<id>_filename", which the delete path removes
        // as well.
        fileNameItem.setId(tempFileId + "_filename");
        fileNameItem.setValue(fileName);
        items.add(fileNameItem);

        OpenAccountSetDataV2Params params = new OpenAccountSetDataV2Params();
        params.setData(items);
        openAccountViewModel.saveAccountDataV2(params, tempFileId).observe(getActivity(), new SetDataV2Observer(state, tempFileId));
    }

    /**
     * Matches an extension anywhere in the lowercased name, not only at its end, and the first
     * branch that matches wins. Every listed image extension maps to image/jpeg, and other names
     * give null. For example, "Scan.PDF" becomes "scan.pdf" and maps to application/pdf, while
     * "a.jpg.pdf" maps to image/jpeg because images are checked first.
     */
    private String getMimeType(String fileName) {

        String fileNameLower = fileName.toLowerCase();
        String mimeType = null;
        if (fileNameLower.contains(".jpeg") || fileNameLower.contains(".jpg") || fileNameLower.contains(".png") ||
                fileNameLower.contains(".gif") || fileNameLower.contains(".bmp")) {
            mimeType = "image/jpeg";
        } else if (fileNameLower.contains(".pdf")) {
            mimeType = "application/pdf";
        // .docx is checked before .doc, which it contains
        } else if (fileNameLower.contains(".docx")) {
            mimeType = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
        } else if (fileNameLower.contains(".doc")) {
            mimeType = "application/msword";
        } else if (fileNameLower.contains(".m4a")) {
            mimeType = "audio/mp4";
        }
        return mimeType;
    }

    /**
     * Takes the value of the first item in a data response as a data URL, reads its media type,
     * and passes the base64 body to the matching listener preview method. The constructor argument
     * is what gets tracked as the file id when the file can't be shown.
     */
    public class FileDataObserver implements Observer {

        public String imageData;

        public FileDataObserver(String data) {
            imageData = data;
        }

        @Override
        public void onChanged(@Nullable Object response) {
            OpenAccountResponseV2Data data = (OpenAccountResponseV2Data) response;

            String fileUrl = null;
            OpenAccountResponseV2Data.DataItem dataItem;
            List<OpenAccountResponseV2Data.DataItem> items;
            // Each link in the chain must be non-null and the list non-empty; otherwise fileUrl
            // stays null and the unknown-file path runs.
            if(data != null && (items = data.getData()) != null && !items.isEmpty() && (dataItem = items.get(0)) != null)
                fileUrl = dataItem.getValue();

            if (fileUrl != null && !fileUrl.isEmpty()) {
                String base64Data = ViewUtils.getDataUrlData(fileUrl);
                String mediaTypeStr = null;
                try {
                    // Takes the text between "data:" and the first semicolon, so
                    // "data:application/pdf;base64,..." gives "application/pdf". With no
                    // semicolon, substring throws and the type becomes null.
                    mediaTypeStr = fileUrl.substring(fileUrl.indexOf("data:") + 5, fileUrl.indexOf(";"));
                } catch (Exception e) {
                    mediaTypeStr = null;
                }

                MediaType mediaType = ViewUtils.parseMediaType(mediaTypeStr);
                // A null or unhandled media type falls through to showUnknownFileError. Each
                // handled case returns even when the listener is null.
                if(mediaType != null) {
                    switch (mediaType) {
                        case IMAGE:
                            Bitmap image = ViewUtils.stringToBitmap(base64Data);
                            if (listener != null) {
                                listener.showImageResult(image);
                            }
                            return;
                        case DOC:
                            if (listener != null) {
                                listener.showDocumentPreview(base64Data);
                            }
                            return;
                        case PDF:
                            if (listener != null) {
                                listener.showPdfPreview(base64Data);
                            }
                            return;
                    }
                }
            }
            showUnknownFileError();
        }

        public final void showUnknownFileError() {
            trackCantDisplayFile(UploadFilesFragment.this, imageData);
            if (listener != null) {
                listener.onUnknownFileType();
            }

        }
    }

    /**
     * Marks the upload state done and sets uploadFailed when the response is null or carries an
     * error. The state is then posted to the view model under its own id, which updates the
     * template item's flags and notifies that id's LiveData observers.
     */
    public class SetDataV2Observer implements Observer {

        public FileUploadState fileInfo;
        public String tempFileId;

        public SetDataV2Observer(FileUploadState fileInfo, String stringId) {
            // fileInfo is dereferenced here, so the constructor throws on a null state.
            String message = "create SetDataV2ObserveImpl: fileID:" + fileInfo.tempFileId;
            this.fileInfo = fileInfo;
            this.tempFileId = stringId;
        }

        @Override
        public void onChanged(@Nullable Object response) {

            BaseOpenAccountResponseData result = (BaseOpenAccountResponseData)response;
            String message = "onChanged: StringId: " + tempFileId;
            message = "onChanged: file: " + fileInfo.tempFileId;

            fileInfo.setDone(true);
            if (result != null) {
                if(result.getError() == null){
                    message = "Succes upload tempFileId: " + fileInfo.tempFileId;
                    fileInfo.uploadFailed = false;
                } else {
                    message = "FAILED upload tempFileId: " + fileInfo.tempFileId;
                    fileInfo.uploadFailed = true;
                }
            } else {
                message = "FAILED-NULL upload tempFileId: " + fileInfo.tempFileId;
                fileInfo.uploadFailed = true;
            }
            fileViewModel.postUploadResult(fileInfo.tempFileId, fileInfo);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Must equal the code used in addFile, or this case never matches.
        final int CAMERA_STORAGE_PERMISSION = 100;
        switch (requestCode) {
            case CAMERA_STORAGE_PERMISSION:

                // The indices follow the permission order in addFile: camera, write storage, read
                // storage. A denial sends the host back through onBackClicked.
                if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                    String message = "onRequestPermissionsResult tempFileId: " + tempFileId;
                    message = "browseDocuments: " + tempFileId;

                    //Initialize allowedMimeTypes - file selector will display only the types allowed for the relevant file kind
                    String allowedMimeTypes = null;
                    switch (fileType){
                        //For image files we will allow all image types - not only jpeg
                        case image:
                            allowedMimeTypes = "image/*";
                            break;
                        case file:
                            allowedMimeTypes = "application/pdf";
                            break;
                    }
                    if(allowedMimeTypes == null)
                        allowedMimeTypes = "*/*";
                    // A content picker filtered by MIME type, with camera capture added as an
                    // extra chooser option. The camera's output goes to a picture uri named from
                    // the item's hint plus ".jpeg". The result returns as request code 4.
                    Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    galleryIntent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{allowedMimeTypes});
                    Intent chooser = Intent.createChooser(galleryIntent, "");
                    if (chooser != null) {
                        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, ViewUtils.getPictureUri(fileItem.getHint() + ".jpeg"));
                        Intent[] intentArray = {cameraIntent};
                        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
                        startActivityForResult(chooser, 4, null);
                    }
                } else {
                    if(listener != null){
                        listener.onBackClicked();
                    }
                }
                break;
        }

    }

    /**
     * Records a file that already exists as the current one and posts its state with isExisting
     * set, so the view model marks the template item as existing. Unlike addFile, no observer is
     * registered here.
     */
    public void initializeExistingFile(OpenAccountTemplateData.FileData.FileItem.ItemData fileItem,
            FileGroupView.FileKind type, FileGroupView uploadView) {
        tempFileId = fileItem.getId();
        this.fileItem = fileItem;
        this.fileType = type;
        this.uploadView = uploadView;
        FileUploadState fileState = new FileUploadState(fileItem.getName(), tempFileId, tempFileUri, this.uploadView, type);
        fileState.isExisting = true;
        fileViewModel.postUploadResult(tempFileId, fileState);
        String message = "initializeExistFile tempFileId: " + fileItem.getId();

    }

    /**
     * Records the selection here and in the view model, where the selected type is read later when
     * the upload runs. Permissions are requested, and the flow continues in
     * onRequestPermissionsResult. The upload state observer is registered right away, since
     * getUploadResult creates the LiveData if it is missing. Example: adding item "id1" as an
     * image stores kind image, requests the three permissions, and observes the LiveData for
     * "id1".
     */
    public void addFile(OpenAccountTemplateData.FileData.FileItem.ItemData fileItem, FileGroupView.FileKind type, FileGroupView uploadView) {
        tempFileId = fileItem.getId();
        String message = "Start Add File: tempFileId: " + tempFileId;

        this.fileItem = fileItem;
        this.fileType = type;
        this.uploadView = uploadView;
        fileViewModel.setSelectedFile(fileItem, type, uploadView);
        message = "askPermission: tempFileId: " + tempFileId;
        String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        final int CAMERA_STORAGE_PERMISSION = 100;
        requestPermissions(permissions, CAMERA_STORAGE_PERMISSION);

        fileViewModel.getUploadResult(tempFileId).observe(getActivity(), new UploadStateObserver(this, this.uploadView));
    }

    /**
     * The actual deletion waits for the popup: an OK result comes back as request code 5, and
     * onActivityResult sends the delete request for the stored tempFileId.
     */
    public void confirmDeleteFile(String fileId) {
        String message = "deleteFile tempFileId: " + fileId;
        tempFileId = fileId;
        String title = getString(R.string.open_account_step_upload_file_delete_file_title);
        String buttonText = getString(R.string.open_account_step_upload_file_delete_file_button);
        int requestCode = 5;
        showErrorPopup(R.drawable.icon_open_account_delete_file_popup, title, null, buttonText, requestCode, true, true);

    }

    /**
     * Removes the file only locally, with no server request, by treating it as a successful
     * delete.
     */
    public void removeFile(String fileId) {
        String message = "removeFile tempFileId: " + fileId;
        this.tempFileId = fileId;
        fileViewModel.onDeleteFileSuccess(fileId);
    }

    /**
     * Every popup gets the same delete-cancel label for its cancel button. The checkUrl argument
     * is sent as the big-font flag. The result comes back to onActivityResult under requestCode.
     */
    public final void showErrorPopup(int topIconId, String title, String errorMessage, String buttonText, int requestCode, boolean isCancelButtonVisible, boolean checkUrl) {
        Intent intent = new Intent(getActivity(), RalviLixPopUpErrorDialogActivity.class);
        intent.putExtra("errorIconResource", topIconId);
        intent.putExtra("errorText", errorMessage);
        intent.putExtra("TitleText", title);
        intent.putExtra("popupBottomButtonText", buttonText);
        intent.putExtra("ERROR_HAS_CANCEL_EXTRA_KEY", isCancelButtonVisible);
        intent.putExtra("ERROR_HAS_CANCEL_TEXT_EXTRA_KEY", getString(R.string.open_account_step_upload_file_delete_file_cancel));
        intent.putExtra("ERROR_IS_BIG_FONT_EXTRA_KEY", checkUrl);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the info screen with a fixed window size of 800; request code 105 has no handler.
     */
    public void showMoreInfo(String title, String info) {
        Intent intent = new Intent(getActivity(), RalviLixMoreInfoActivity.class);
        intent.putExtra("TITLE_DATA_BUNDLE_KEY", title);
        intent.putExtra("INFO_DATA_BUNDLE_KEY", info);
        intent.putExtra("WINDOW_SIZE_BUNDLE_KEY", 800);
        startActivityForResult(intent, 105);
    }

    /**
     * Returns early if the view is not created yet or the data is null. The file list is stored in
     * the view model before anything else, because updateFileStatus walks it. Each file group gets
     * one row holding one FileGroupView per item, with this fragment as the listener; a row with
     * no items is never added.
     */
    @Override
    public void onTemplateLoaded(OpenAccountTemplateData templateData) {
        if (binding == null || templateData == null) {
            return;
        }

        binding.contentLayout.setVisibility(View.VISIBLE);

        List<OpenAccountTemplateData.FileData> fileData = templateData.getFiles();
        fileViewModel.setFileDataList(fileData);

        for (OpenAccountTemplateData.FileData file : fileData) {
            TextRowBinding uploadRow =
                    DataBindingUtil.inflate(getLayoutInflater(),
                            R.layout.open_account_upload_files_body_item, binding.filesLayout,false);

            uploadRow.valueText.setText(file.getTitle());
            // A null or empty subtitle hides the label instead of showing an empty line.
            if (file.getSubtitle() == null || file.getSubtitle().isEmpty()) {
                uploadRow.labelText.setVisibility(View.GONE);
            } else {
                uploadRow.labelText.setText(file.getSubtitle());
                uploadRow.labelText.setVisibility(View.VISIBLE);
            }

            List<OpenAccountTemplateData.FileData.FileItem> fileGroups = file.getItems();
            for (OpenAccountTemplateData.FileData.FileItem item : fileGroups) {
                FileGroup fileGroup = new FileGroup(item);
                FileGroupView fileGroupView = new FileGroupView(getContext());
                fileGroupView.setListener(this);
                fileGroupView.showGroup(fileGroup);
                uploadRow.containerLayout.addView(fileGroupView);
            }

            if (!fileGroups.isEmpty()) {
                binding.filesLayout.addView(uploadRow.getRoot());
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any host that does not implement UploadFilesListener fails right away at attach time.
        if (context instanceof UploadFilesListener) {
            listener = (UploadFilesListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement RalviLixFragmentUploadFilesListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so callbacks arriving after detach skip the host, as the null checks above
        // expect.
        listener = null;
    }
}
