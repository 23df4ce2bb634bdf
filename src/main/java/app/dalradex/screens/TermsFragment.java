/*
 * Terms step of the service level change. It reads DalraDexData from its "EXTRA_DATA" argument and
 * loads a terms page into a WebView, using a URL built from the new level and the bank code. It
 * also shows the new level number, and shows the yellow bottom text only when authentication is
 * needed. The continue button passes control to TermsContinueClickListener, which expects callback
 * to be a ConfirmFragmentListener.
 */
package app.dalradex.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.ui.base.PermissionFragment;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.FibiDataRepository;
import com.evnenix.data.update_service_level.DalraDexData;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.util.Objects;

public class TermsFragment extends PermissionFragment {
    public TermsCallback callback;
    public DalraDexData termsData;
    public FibiFontTextView levelText;
    public FibiDataRepository repository;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.termsData = (DalraDexData) getArguments().getParcelable("EXTRA_DATA");
        // requireNonNull throws at once if the fragment has no activity; a null application leaves
        // repository null, and onCreateView handles that case.
        FibiApplication application = (FibiApplication) Objects.requireNonNull(getActivity()).getApplication();
        this.repository = application != null ? application.getDataRepository() : null;
    }

    // Default constructor to enable initialization.
    public TermsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.update_service_level_step2_fragment, container, false);

        view.findViewById(R.id.dalraDexStep2_yellowBottomText)
                .setVisibility(
                        this.termsData.isNeedAuth() ? View.VISIBLE : View.GONE);

        WebView webView = view.findViewById(R.id.dalraDexStep2_WebView);
        // dalraDex_Terms is a format string that takes the new level and a bank code; with no
        // repository the fixed code "031" is used.
        String url = getString(R.string.dalraDex_Terms, this.termsData.getNewLevel(),
                (this.repository != null) ? this.repository.getBankCode() : "031");

        // Pages opened from links in the terms stay inside this WebView.
        webView.setWebViewClient(new TermsWebViewClient(this, webView));
        webView.loadUrl(url);

        this.levelText = view.findViewById(R.id.dalraDexStep2_LevelNum);
        this.levelText.setText(this.termsData.getNewLevel());

        FibiFontButton button = view.findViewById(R.id.dalraDexStep2_continueButton);
        button.setOnClickListener(new TermsContinueClickListener(this));

        return view;
    }

    public interface TermsCallback {
    }
}
