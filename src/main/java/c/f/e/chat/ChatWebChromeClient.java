package c.f.e.chat;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Lets the chat page attach a file: the picker opens under request code 1111, and the fragment's
 * onActivityResult hands the chosen file to the callback kept here.
 */
public class ChatWebChromeClient extends WebChromeClient {

    public final ChatWithBankerFragment fragment;

    public ChatWebChromeClient(ChatWithBankerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        fragment.filePathCallbacks = filePathCallback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        fragment.startActivityForResult(Intent.createChooser(intent, null), 1111);
        return true;
    }
}
