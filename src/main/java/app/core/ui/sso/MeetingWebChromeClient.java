package app.core.ui.sso;

import android.content.ActivityNotFoundException;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.evnenix.ui.mobile_sso.NavigationSetUpMeetingToWebTransitActivity;

/**
 * Lets the meeting scheduler's file inputs pick a file: the chooser is started for result 1111,
 * and the activity hands the picked file to the callback kept on it.
 */
public class MeetingWebChromeClient extends WebChromeClient {

    public final NavigationSetUpMeetingToWebTransitActivity activity;

    public MeetingWebChromeClient(NavigationSetUpMeetingToWebTransitActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        activity.fileChooserCallback = filePathCallback;
        try {
            activity.startActivityForResult(fileChooserParams.createIntent(), 1111);
        } catch (ActivityNotFoundException e) {
            activity.fileChooserCallback = null;
            return false;
        }
        return true;
    }
}
