package app.openaccount.tracks.upload.files;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.util.Base64;

import app.intent.ViewUtils;
import app.media.MediaType;
import app.openaccount.step.FileGroupView;

import com.ralvilix.data.open_account.template.OpenAccountTemplateData;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Reads the file the user picked (or the picture the camera wrote) off the main thread and reports
 * it as Base64 with its size and kind. The file is accepted when it is at most 10 MB and of a kind
 * the slot takes (an image slot takes images only). The item gets the picked file's name, so its
 * extension gives the mime type later.
 */
public class FileUploadTask {

    public static final double MAX_FILE_SIZE_MB = 10;

    public interface UploadCallback {
        void onFileRead(boolean success, String url, Uri fileUri, Bitmap bitmap, MediaType type, double fileSizeMb);
    }

    public final Intent data;
    public final Uri cameraUri;
    public final Context context;
    public final String fileId;
    public final OpenAccountTemplateData.FileData.FileItem.ItemData fileItem;
    public final UploadCallback callback;
    public final FileGroupView.FileKind kind;

    public FileUploadTask(Intent data, Uri cameraUri, Context context, String fileId,
                          OpenAccountTemplateData.FileData.FileItem.ItemData fileItem, UploadCallback callback,
                          FileGroupView.FileKind kind) {
        this.data = data;
        this.cameraUri = cameraUri;
        this.context = context.getApplicationContext();
        this.fileId = fileId;
        this.fileItem = fileItem;
        this.callback = callback;
        this.kind = kind;
    }

    public void execute() {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Uri uri = data != null && data.getData() != null ? data.getData()
                    : cameraUri != null ? cameraUri : ViewUtils.getPictureUri(fileItem.getHint() + ".jpeg");
            String name = displayName(uri);
            String mimeType = context.getContentResolver().getType(uri);
            if (mimeType == null && name != null && name.toLowerCase().endsWith(".pdf")) {
                mimeType = "application/pdf";
            } else if (mimeType == null) {
                mimeType = "image/jpeg";
            }
            MediaType type = ViewUtils.parseMediaType(mimeType);
            byte[] bytes = read(uri);
            double sizeMb = bytes == null ? 0 : bytes.length / (1024.0 * 1024.0);
            boolean kindAllowed = kind != FileGroupView.FileKind.image || type == MediaType.IMAGE;
            boolean success = bytes != null && sizeMb <= MAX_FILE_SIZE_MB && kindAllowed;
            String url = null;
            Bitmap bitmap = null;
            if (success) {
                url = Base64.encodeToString(bytes, Base64.NO_WRAP);
                if (type == MediaType.IMAGE) {
                    bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                }
                if (fileItem != null) {
                    fileItem.setName(name != null ? name : fileItem.getHint() + ".jpeg");
                }
            }
            final boolean ok = success;
            final String result = url;
            final Bitmap image = bitmap;
            main.post(() -> callback.onFileRead(ok, result, uri, image, type, sizeMb));
        }).start();
    }

    private String displayName(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getLastPathSegment();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private byte[] read(Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
