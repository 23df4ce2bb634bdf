package app.core.ui.loans;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ui.base.PermissionFragment;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiCheckBoxCompat;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

/**
 * Shows a legal notes page under its title. With a checkbox text, the button finishes with
 * RESULT_OK only when the box is ticked (the caller then ticks its own box); without one, the
 * button only closes the page.
 */
public class LegalNotesFragment extends PermissionFragment {

    public String url;
    public String title;
    public String checkBoxText;
    public boolean checked;
    public FibiFontTextView titleText;
    public WebView webView;
    public FibiCheckBoxCompat checkBox;
    public FibiFontTextView errorText;
    public FibiFontButton okButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = requireArguments();
        url = arguments.getString("KEY_URL");
        title = arguments.getString("KEY_TITLE");
        checkBoxText = arguments.getString("KEY_CHECKBOX_TEXT");
        checked = arguments.getBoolean("KEY_CHECKED");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.legal_notes_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        titleText = view.findViewById(R.id.legalNotesTitle);
        webView = view.findViewById(R.id.webView);
        checkBox = view.findViewById(R.id.checkBox);
        errorText = view.findViewById(R.id.errorTextView);
        okButton = view.findViewById(R.id.legalNotesOkButton);

        titleText.setText(title);
        errorText.setText(getString(R.string.error_please_check_legal_notice));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        if (url != null) {
            webView.loadUrl(url);
        }

        if (TextUtils.isEmpty(checkBoxText)) {
            checkBox.setVisibility(View.GONE);
        } else {
            checkBox.setText(checkBoxText);
            checkBox.setChecked(checked);
            // Ticking the box clears the error.
            checkBox.setOnCheckedChangeListener((button, isChecked) -> {
                if (isChecked) {
                    errorText.setVisibility(View.GONE);
                }
            });
        }
        okButton.setOnClickListener(v -> onOk());
    }

    public final void onOk() {
        if (checkBox.getVisibility() != View.VISIBLE) {
            getActivity().finish();
        } else if (checkBox.isChecked()) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        } else {
            errorText.setVisibility(View.VISIBLE);
        }
    }
}
