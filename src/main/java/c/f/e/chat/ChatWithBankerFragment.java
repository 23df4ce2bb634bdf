/*
 * Hosts a chat in a WebView whose address comes from the server. onCreate reads the agreements
 * flag. onViewCreated finds the views, configures the WebView, installs ChatWebViewClient and
 * ChatWebChromeClient, and enqueues a BankConversationUrlRequest on the session. ChatLoadListener
 * then loads the returned URL or shows an error. onActivityResult passes a file picked for request
 * code 1111 to whichever file callback field is set, the array form on API 21 and later and the
 * single-Uri form below.
 */
package c.f.e.chat;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.network.NetworkManager;
import api.request.BankConversationUrlRequest;
import app.network.result.NetworkResult;
import app.ui.base.PermissionFragment;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.ChatWithBankerInitialData;

public class ChatWithBankerFragment extends PermissionFragment {

    /**
     * Argument key for a boolean that makes the chat URL carry "&agreements=1".
     */
    public static final String EXTRA_IS_AGREEMENTS = "EXTRA_IS_AGREEMENTS";

    public WebView webView;
    public TextView errorText;
    public View progressBar;
    public NetworkManager viewModel;
    public ImageView closeButton;
    public boolean isAgreements;
    /**
     * A BackClickListener, so the close image acts like the back key.
     */
    public View.OnClickListener closeClickListener = new BackClickListener(this);

    public ValueCallback<Uri> filePathCallback;//for android versions below 5
    public ValueCallback<Uri[]> filePathCallbacks;//for android 5 and above

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The arguments must be present. A missing key reads as false.
        isAgreements = getArguments().getBoolean(EXTRA_IS_AGREEMENTS);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Inflated with no parent, so the root's layout_ attributes from the XML are not applied.
        return inflater.inflate(R.layout.chat_with_banker_fragment, null);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        FibiApplication application = (FibiApplication) this.getActivity().getApplication();
        viewModel = application.getSession();
        errorText = v.findViewById(R.id.chatWithBankerErrorText);

        webView = (WebView) v.findViewById(R.id.chatWithBankerWebView);

        progressBar = v.findViewById(R.id.chatWithBankerProgressBar);

        closeButton = (ImageView) v.findViewById(R.id.chatWithBankerXImage);
        closeButton.setOnClickListener(closeClickListener);

        // Stays hidden until ChatLoadListener has a URL to load.
        webView.setVisibility(View.GONE);
        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSaveFormData(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webView.setWebViewClient(new ChatWebViewClient(this));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 an https page may not load http resources. Older releases keep the
            // WebView default.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        webView.setWebChromeClient(new ChatWebChromeClient(this));

        // Enqueued last, so the clients and settings are in place before any URL can be loaded.
        BankConversationUrlRequest r = new BankConversationUrlRequest(new ChatLoadListener());
        viewModel.enqueue(r);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // Stays null on cancel or when no data string comes back, and that null is what the
        // callback receives.
        Uri[] results = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == 1111) {
                    // Returns without changing anything when no array callback is pending.
                    if (null == filePathCallbacks) {
                        return;
                    }

                    String dataString = intent.getDataString();
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }
            // Runs for any request code while an array callback is pending. The callback is
            // answered once, with null if nothing was picked, and then cleared so a new file
            // request starts fresh.
            if (filePathCallbacks != null) {
                filePathCallbacks.onReceiveValue(results);
                filePathCallbacks = null;
            }
        }
        else {
            if (requestCode == 1111) {
                if (filePathCallback == null) {
                    return;
                }
                // Null when the intent is missing or the result is not RESULT_OK, and otherwise
                // the picked Uri.
                Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();

                filePathCallback.onReceiveValue(result);
                filePathCallback = null;
            }
        }
    }

    /**
     * Runs the request's answer on the UI thread while the fragment is still added.
     */
    public static void postRunnable(ChatWithBankerFragment fragment, Runnable runnable) {
        fragment.runOnUiThreadIfAdded(runnable);
    }

    /**
     * Behaves exactly like postRunnable.
     */
    public static void runSafely(ChatWithBankerFragment fragment, Runnable runnable) {
        fragment.runOnUiThreadIfAdded(runnable);
    }

    /**
     * Reached through the request's listener. Both methods hide the progress bar, whatever the
     * outcome.
     */
    public class ChatLoadListener implements BankConversationUrlRequest.Listener {
        public final ChatWithBankerFragment fragment = ChatWithBankerFragment.this;

        public void onInitialData(ChatWithBankerInitialData data) {
            String url = data.getBankConversationChatUrl();
            if (url != null) {
                if (isAgreements) {
                    // The suffix assumes the URL already has a query, so "path?id=5" becomes
                    // "path?id=5&agreements=1".
                    url = url + "&agreements=1";
                }
                webView.loadUrl(url);
                webView.setVisibility(View.VISIBLE);
            }
            else {
                // A missing URL shows the parsing-error text, and the WebView stays hidden.
                errorText.setText(R.string.parsing_error);
            }
            progressBar.setVisibility(View.GONE);
        }

        public void onError(NetworkResult error) {
            // The request's error message replaces the chat, and the WebView stays hidden.
            progressBar.setVisibility(View.GONE);
            errorText.setText(error.message);
        }
    }
}
