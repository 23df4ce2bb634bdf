/*
 * Shows a legal notice web page in a dialog and gates its OK button on a terms checkbox that lives
 * inside the page. The page reaches the fragment through the "nativeBridge" JavaScript interface:
 * it reports checkbox presses and asks for the current state, which TermsStatusRunnable sends back
 * on the UI thread. checkboxChecked starts from the IS_CHECKED_KEY argument and is then kept in
 * step with the page. When it is set, the OK button finishes the activity with RESULT_OK.
 * Otherwise an error line is shown and announced.
 */
package app.bridavan.register;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import app.dialog.BaseWebDialogFragment;
import app.ui.accessibility.AccessibilityUtils;

import com.evnenix.R;

public class LegalNoticeFragment extends BaseWebDialogFragment {
    public static final String IS_CHECKED_KEY = "IS_CHECKED_KEY";
    /**
     * Shared between the UI thread and the JavaScript bridge thread; read by onClick and
     * TermsStatusRunnable.
     */
    public boolean checkboxChecked;
    public TextView errorText;
    public View progressBar;
    public WebView webView;

    class LegalPageClient extends WebViewClient {
        public LegalPageClient() {
        }

        @Override
        public void onPageFinished(WebView webView, String str) {
            // The web view stays hidden until the page has
            // loaded.
            LegalNoticeFragment.this.progressBar.setVisibility(View.GONE);
            LegalNoticeFragment.this.webView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Its methods are called from page JavaScript on a background thread, so every view change is
     * moved to the UI thread.
     */
    class NativeBridge {
        final LegalNoticeFragment outer = LegalNoticeFragment.this;

        public NativeBridge() {
        }

        @JavascriptInterface
        public void getTermsCheckboxStatus() {
            // The WebView may only be used on the UI thread, so the reply to the page is posted
            // there.
            LegalNoticeFragment.this.getActivity().runOnUiThread(new TermsStatusRunnable(this));
        }

        @JavascriptInterface
        public void onTermsCheckboxPressed(boolean value) {
            // A new press hides any earlier error, even when the box was unchecked.
            LegalNoticeFragment.this.checkboxChecked = value;
            // Called on the JavaScript bridge thread, so the view is updated on its own thread
            LegalNoticeFragment.this.errorText.post(new Runnable() {
                @Override
                public void run() {
                    LegalNoticeFragment.this.errorText.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public void setUpWebView() {
        // Must run after onViewCreated has set errorText and progressBar, since the page callbacks
        // use them.
        getActivity().getLayoutInflater().inflate(R.layout.legal_notice_content, this.contentContainer);
        this.webView = (WebView) this.contentContainer.findViewById(R.id.webView);
        this.webView.getSettings().setJavaScriptEnabled(true);
        // JavaScript must be enabled before the interface is of use; pages call it as
        // nativeBridge.
        this.webView.addJavascriptInterface(new NativeBridge(), "nativeBridge");
        this.webView.loadUrl(getUrl());
        this.webView.setWebViewClient(new LegalPageClient());
        // LegalPageClient.onPageFinished makes the view visible again.
        this.webView.setVisibility(View.INVISIBLE);
    }

    public String getUrl() {
        return getString(R.string.url_immediate_balance_register);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.dialogButton) {
            // Only a checked box closes the activity with RESULT_OK; otherwise the dialog stays
            // open so the user can scroll and approve.
            if (this.checkboxChecked) {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
                return;
            }
            this.errorText.setVisibility(View.VISIBLE);
            AccessibilityUtils.announce(getString(R.string.conDesc_scrollAndApprove), getActivity());
            return;
        }
        // Clicks on any other view go to the base dialog's handling.
        super.onClick(view);
    }

    public static LegalNoticeFragment newInstance(Context context, boolean isChecked) {
        LegalNoticeFragment fragment = new LegalNoticeFragment();
        Bundle args = new Bundle();
        args.putBoolean(IS_CHECKED_KEY, isChecked);
        // The title and button text are stored under the "title" and "buttonText" keys.
        args.putString("title", context.getString(R.string.immediate_balance_register_legel_notice_title));
        args.putString("buttonText", context.getString(R.string.general_ok));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Restores the checkbox state the caller passed, so reopening the notice keeps an
            // earlier approval.
            this.checkboxChecked = args.getBoolean(IS_CHECKED_KEY);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.errorText = (TextView) view.findViewById(R.id.errorTextView);
        this.errorText.setText(getString(R.string.immediate_balance_register_legel_notice_error_message));
        this.progressBar = view.findViewById(R.id.progressBar);
    }
}
