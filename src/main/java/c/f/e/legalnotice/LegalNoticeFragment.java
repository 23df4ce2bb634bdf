/*
 * Dialog that shows a legal notice web page with an acceptance checkbox. onCreate reads the URL
 * and initial check state from arguments. setupContent inflates the content and loads the page
 * with progress shown and the web view invisible until LegalWebViewClient reports the page
 * finished. Pressing the dialog button finishes the activity with RESULT_OK only when the box is
 * checked; otherwise the error text appears, and checking the box later hides it again.
 */
package c.f.e.legalnotice;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CompoundButton;

import app.dialog.BaseWebDialogFragment;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiCheckBoxCompat;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class LegalNoticeFragment extends BaseWebDialogFragment {
    public WebView webView;
    public FibiFontTextView errorText;
    public FibiCheckBoxCompat checkBox;
    public String url;
    public boolean checked;

    private class LegalWebViewClient extends WebViewClient {
        public LegalWebViewClient(LegalNoticeStub stub) {
        }

        @Override
        public void onPageFinished(WebView webView, String str) {
            // Hiding progress and revealing the view only here keeps a partly loaded page out of
            // sight; this also runs for any later page loaded in the view.
            LegalNoticeFragment.this.setProgress(false);
            getWebView(LegalNoticeFragment.this).setVisibility(View.VISIBLE);
        }
    }

    private class LegalCheckListener implements CompoundButton.OnCheckedChangeListener {
        public LegalCheckListener(LegalNoticeStub stub) {
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            // Unchecking does nothing; the error only reappears on the next button press while
            // unchecked.
            if (isChecked && getErrorText(LegalNoticeFragment.this).getVisibility() == View.VISIBLE) {
                getErrorText(LegalNoticeFragment.this).setVisibility(View.GONE);
            }
        }
    }

    public static FibiFontTextView getErrorText(LegalNoticeFragment object) {
        return object.errorText;
    }

    public static WebView getWebView(LegalNoticeFragment object) {
        return object.webView;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle extras = getArguments();
        if (extras != null) {
            // Without arguments, checked stays false and url stays null.
            this.checked = extras.getBoolean("EXTRA_IS_CHECKED");
            this.url = extras.getString("EXTRA_URL");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
    }

    @Override
    public void onClick(View view) {
        // Other ids go to the base dialog's own handler.
        if (view.getId() != R.id.dialogButton) {
            super.onClick(view);
        } else if (this.checkBox.isChecked()) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        } else {
            this.errorText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setupContent() {
        getActivity().getLayoutInflater().inflate(R.layout.general_legal_notice_content, this.contentContainer);
        this.webView = (WebView) this.contentContainer.findViewById(R.id.webView);
        this.errorText = (FibiFontTextView) this.contentContainer.findViewById(R.id.errorTextView);
        this.checkBox = (FibiCheckBoxCompat) this.contentContainer.findViewById(R.id.checkBox);
        setProgress(true);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.loadUrl(this.url);
        this.webView.setWebViewClient(new LegalWebViewClient(null));
        // INVISIBLE rather than GONE keeps the view's layout space while the page loads.
        this.webView.setVisibility(View.INVISIBLE);
        this.checkBox.setChecked(this.checked);
        this.checkBox.setOnCheckedChangeListener(new LegalCheckListener(null));
        // The text is set now but stays hidden until a press with the box unchecked.
        this.errorText.setText(getString(R.string.error_please_check_legal_notice));
    }
}
