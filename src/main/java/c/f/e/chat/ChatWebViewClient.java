/*
 * Decides which links the chat WebView loads itself. Both shouldOverrideUrlLoading overloads pass
 * the URL to handleUrl. PDF links open in an external viewer, tel: links go to the fragment's
 * callPhoneNumber, and mailto: links open an email app. handleUrl returns true for these so the
 * WebView does not load them, and false for all other URLs.
 */
package c.f.e.chat;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class ChatWebViewClient extends WebViewClient {

    public final ChatWithBankerFragment fragment;

    public final boolean handleUrl(String url) {
        // Matches "type=pdf" anywhere in the URL, and is checked before the tel: and mailto:
        // tests.
        if (url.contains("type=pdf")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(url), "application/pdf");
            // NO_HISTORY keeps the viewer out of the back stack once the user leaves it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            Intent chooser = Intent.createChooser(intent, "");
            try {
                fragment.startActivity(chooser, null);
            } catch (ActivityNotFoundException ae) {
                // no installed app can open the document
            }
            // Returns true even when no viewer exists, so the WebView never tries to load the PDF
            // link itself.
            return true;
        }

        if (url.startsWith(WebView.SCHEME_TEL)) {
            // Drops the four-character "tel:" prefix, so "tel:123" passes "123".
            String data = url.substring(4);
            fragment.callPhoneNumber(data);
            return true;
        }

        if (url.startsWith("mailto:")) {
            Intent email = new Intent(Intent.ACTION_SENDTO);
            email.setData(Uri.parse(url));
            try {
                fragment.startActivity(email, null);
            } catch (ActivityNotFoundException ae) {
                // no installed app can send email
            }
            return true;
        }

        return false;
    }

    public ChatWebViewClient(ChatWithBankerFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The request-based overload is used from API 24, and the String overload below serves older
     * releases. Both give the same result.
     */
    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        return handleUrl(url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return handleUrl(url);
    }
}
