/*
 * Shows an alert with either a web page or a PDF and two buttons, and routes button clicks through
 * onClick to dismiss the authenticator fragment or to start authenticator registration. The caller
 * sets url or pdfPath and callback before the view is created, because onCreateView reads them
 * only once. onClick casts callback to AuthenticatorListItem and the host activity to
 * FibiAuthenticationMethodsActivity, so clicks with a callback only work inside that activity and
 * with that callback type. Touching the content layout removes the fragment through its own
 * transaction.
 */
package app.ui.alert;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import app.session.AnalyticsTracker;
import app.databinding2.PdfWebViewBinding;
import app.ui.base.PermissionFragment;

import com.evnenix.R;
import com.evnenix.ui.authentication_methods.FibiAuthenticationMethodsActivity;

public class ButtonsWebAlertFragment extends PermissionFragment implements View.OnClickListener {

    /**
     * Assigned in onCreateView; onViewCreated dereferences it and so depends on that having run
     * first.
     */
    public PdfWebViewBinding binding;

    public interface ButtonsAlertCallback {
    }

    /**
     * When null, both button branches in onClick do nothing.
     */
    public ButtonsAlertCallback callback;
    // Either a web page or a local PDF is shown
    public String url;
    public String pdfPath;

    @Override
    public void onClick(View view) {
        // The switch dispatches on the clicked view's id; ids that match no case are ignored.
        switch (view.getId()) {
            case R.id.cancelBtn:
                if (callback != null) {
                    FibiAuthenticationMethodsActivity.popFragmentByTag(
                            (FibiAuthenticationMethodsActivity) getActivity(),
                            FibiAuthenticationMethodsActivity.getAuthenticatorFragmentTag());
                }
                break;
            case R.id.confirmBtn:
                if (callback != null) {
                    FibiAuthenticationMethodsActivity.AuthenticatorListItem listener =
                            (FibiAuthenticationMethodsActivity.AuthenticatorListItem) callback;
                    FibiAuthenticationMethodsActivity activity = (FibiAuthenticationMethodsActivity) getActivity();
                    // The event name comes from a format string resource, filled with the type of
                    // the authenticator's description.
                    String eventName = activity.getString(R.string.piwik_authenticator_agreement_ok_click,
                            listener.authenticator.getDescription().getType().toString());
                    // The event is sent with category "Authenticators", action "Button" and value
                    // 0.
                    AnalyticsTracker.getInstance().sendEvent("Authenticators", "Button", eventName, Float.valueOf(0.0F));
                    // The alert is removed first, and only then does registration start for the
                    // listener's authenticator.
                    FibiAuthenticationMethodsActivity.popFragmentByTag(activity, FibiAuthenticationMethodsActivity.getAuthenticatorFragmentTag());
                    FibiAuthenticationMethodsActivity.registerAuthenticator(activity, listener.authenticator);
                }
                break;

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // url takes precedence: if both are set, only the web page loads; if neither is set, the
        // web view stays visible with nothing loaded.
        binding = DataBindingUtil.inflate(inflater, R.layout.transmit_buttons_webview_alert, container, false);
        if (url != null) {
            binding.webView.loadUrl(url);
        } else if (pdfPath != null) {
            // In PDF mode the PDF view is shown and the web view is hidden, so only one of them
            // ever takes space.
            binding.pdfView.setVisibility(View.VISIBLE);
            binding.webView.setVisibility(View.GONE);
            binding.pdfView.openPdf(pdfPath);
        }
        return binding.getRoot();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ConstraintLayout dialogView = view.findViewById(R.id.mainDialogLayout);
        view.setBackgroundColor(getResources().getColor(R.color.transmit_alert_backgroung));
        binding.leftButton.setOnClickListener(this);
        binding.rightButton.setOnClickListener(this);
        getContext();
        // Each content description is the view's current text followed by ", "; this is done for
        // the title and for both buttons.
        binding.titleText.setContentDescription(new StringBuilder().append(binding.titleText.getText()).append(", ").toString());
        getContext();
        binding.leftButton.setContentDescription(new StringBuilder().append(binding.leftButton.getText()).append(", ").toString());
        getContext();
        binding.rightButton.setContentDescription(new StringBuilder().append(binding.rightButton.getText()).append(", ").toString());
        // A touch of any kind on a content layout with an id other than 0 removes this fragment
        // and consumes the event; with id 0 the touch is passed on.
        binding.contentLayout.setOnTouchListener((v, event) -> {
            if (v != null && v.getId() != 0) {
                FragmentTransaction trans = getFragmentManager().beginTransaction();
                trans.remove(this);
                trans.commit();
                return true;
            } else {
                return false;
            }
        });
    }
}
