package app.main.ui.webview;

import android.content.ActivityNotFoundException;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.evnenix.ui.webview.FibiWebViewActivity;

/**
 * Lets a page's file input pick a file: the chooser is started for result 1111, and the
 * activity's onActivityResult hands the picked file to the callback kept here.
 */
public class FileChooserChromeClient extends WebChromeClient {

    public final FibiWebViewActivity activity;

    public FileChooserChromeClient(FibiWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        activity.uploadMessageLollipop = filePathCallback;
        try {
            activity.startActivityForResult(fileChooserParams.createIntent(), 1111);
        } catch (ActivityNotFoundException e) {
            activity.uploadMessageLollipop = null;
            return false;
        }
        return true;
    }
}
