/*
 * Shows a license page and a security page in two WebViews under tabs, and runs the accept flow
 * for users who have not yet approved the license. onCreateView reads the "didUserApproveLicense"
 * preference and then wires either the back icon or the checkbox and OK button. The two WebViews
 * are static and are built and loaded only when there is no saved state, so later fragment
 * instances reuse them. onStart attaches them to the container, onStop detaches them, and
 * onDestroy destroys them only when the activity is finishing. The tab listeners switch which
 * WebView is visible, restyle the tabs, and show or hide the accept controls.
 */
package app.ui.agreement;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;

import app.databinding.BaseFibiActivity;
import app.ui.base.PermissionFragment;
import app.dialog.ExternalLinkWebViewClient;
import app.ui.accessibility.AccessibilityUtils;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.ui.user_agreement.UserAgreementActivity;
import com.evnenix.ui.views.fonts.FibiFontCheckBox;

public class UserAgreementFragment extends PermissionFragment {

    /**
     * Read from preferences in onCreateView and stays false when there is no activity. It decides
     * whether the accept controls are ever shown.
     */
    public boolean licenseApproved;
    public Button okButton;
    public FibiFontCheckBox agreeCheckBox;
    public LinearLayout licenseTab;
    public LinearLayout securityTab;
    /**
     * Static, so they outlive any single fragment instance. A recreated fragment reuses them
     * instead of reloading. They are set to null only after being destroyed in onDestroy.
     */
    public static WebView licenseWebView;
    public static WebView securityWebView;
    public FrameLayout webViewContainer;
    /**
     * OkClickListener casts this to UserAgreementActivity.AgreementListener, so it must be of that
     * type and set before OK is clicked.
     */
    public UserAgreementCallback callback;

    /**
     * Declares no methods. Implementers are used only as the cast target described on the callback
     * field.
     */
    public interface UserAgreementCallback {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Activity activity = getActivity();
        if (activity != null) {
            FibiApplication application = (FibiApplication) activity.getApplication();
            Context context = application.getAuthManager().context;
            // A missing key reads as false, so a first run shows the accept controls.
            licenseApproved = PreferenceManager.getDefaultSharedPreferences(context).
                    getBoolean("didUserApproveLicense", false);
        }

        View view = inflater.inflate(R.layout.user_agreement_fragment, null);
        okButton = (Button) view.findViewById(R.id.okButton);
        agreeCheckBox = (FibiFontCheckBox) view.findViewById(R.id.iAgreeCheckBox);
        ImageView backIcon = (ImageView) view.findViewById(R.id.backIcon);
        // OK starts disabled in both branches. Only AgreeCheckedListener enables it, once the box
        // is checked.
        okButton.setEnabled(false);


        // An approved user gets no accept controls and a working back icon. Otherwise the back
        // icon is removed, and accepting goes through the checkbox and OK button.
        if (licenseApproved) {
            hideOkControls(this);
            backIcon.setOnClickListener(new BackClickListener());
        } else {
            okButton.setOnClickListener(new OkClickListener());
            okButton.setEnabled(false);
            agreeCheckBox.setOnCheckedChangeListener(new AgreeCheckedListener());
            backIcon.setVisibility(View.GONE);
        }
        LicenseTabClickListener licenseTabClickListener = new LicenseTabClickListener();

        licenseTab = (LinearLayout) view.findViewById(R.id.RightLicenseTab);
        licenseTab.setOnClickListener(licenseTabClickListener);
        SecurityTabClickListener securityTabClickListener = new SecurityTabClickListener();

        securityTab = (LinearLayout) view.findViewById(R.id.leftSecurityTab);
        securityTab.setOnClickListener(securityTabClickListener);
        webViewContainer = (FrameLayout) view.findViewById(R.id.userAgreementWebViewsLayout);

        // A null bundle means first creation, so both WebViews are built and loaded here. With a
        // saved state the static views are reused, and clicking the previously visible tab
        // restores the tab styling and the accept controls.
        if (savedInstanceState == null) {
            licenseWebView = createWebView();
            securityWebView = createWebView();

            // The license page is the one shown at first; the security page waits hidden.
            securityWebView.setVisibility(View.INVISIBLE);

            licenseWebView.setWebViewClient(new ExternalLinkWebViewClient());
            licenseWebView.getSettings().setJavaScriptEnabled(true);

            securityWebView.setWebViewClient(new ExternalLinkWebViewClient());
            securityWebView.getSettings().setJavaScriptEnabled(true);

            // Keeps the license content away from accessibility services until the license tab is
            // clicked, which sets it back to YES.
            ViewCompat.setImportantForAccessibility(licenseWebView, View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);

            AccessibilityUtils.runSafely(view.findViewById(R.id.loginLogo), (BaseFibiActivity) getActivity());
            // Stays empty if the package lookup fails, and the license URL is then formatted with
            // an empty version.
            String version = "";
            try {
                version = getActivity().getPackageManager()
                        .getPackageInfo(getActivity().getPackageName(), 0)
                        .versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // The license URL takes two format arguments, "031" and the app version. The security
            // URL takes only "031".
            licenseWebView.loadUrl(getString(R.string.user_agreement_license, "031", version));
            securityWebView.loadUrl(getString(R.string.user_agreement_security, "031"));
            licenseWebView.setBackgroundColor(Color.TRANSPARENT);
            licenseWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            securityWebView.setBackgroundColor(Color.TRANSPARENT);
            securityWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            // Picks the tab whose WebView was visible. performClick runs that tab's listener,
            // which reapplies visibility, backgrounds and the accept controls.
            View selected = securityWebView.getVisibility() == View.VISIBLE ? securityTab : licenseTab;
            selected.performClick();
        }

        return view;

    }

    /**
     * Built on the application context, so the static fields holding these views do not keep a
     * reference to the activity.
     */
    public WebView createWebView() {
        WebView webView = new WebView(getActivity().getApplication());
        webView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        webView.setVerticalFadingEdgeEnabled(false);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        return webView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // On a non-finishing stop, such as a configuration change, the views are kept for the next
        // fragment instance. They are destroyed and cleared only when the activity really ends.
        if (getActivity().isFinishing()) {
            licenseWebView.destroy();
            securityWebView.destroy();
            licenseWebView = null;
            securityWebView = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Security is added first and license second, so license is drawn on top in the
        // FrameLayout. Both fill the container, and visibility decides which one shows.
        webViewContainer.addView(securityWebView);
        webViewContainer.addView(licenseWebView);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Detaching here lets the next onStart add the same long-lived WebViews again. addView
        // throws if a child still has a parent.
        webViewContainer.removeAllViews();
    }

    private class OkClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Activity activity = getActivity();
            if (activity != null) {
                FibiApplication application = (FibiApplication) activity.getApplication();
                // The flag is stored before onAccept runs, so the next onCreateView sees the
                // license as approved.
                application.getAuthManager().setFlag("didUserApproveLicense", true);
            }
            UserAgreementActivity.onAccept(((UserAgreementActivity.AgreementListener) callback).activity);
        }
    }

    private class AgreeCheckedListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Checking the box enables OK and unchecking disables it. The content description is
            // updated along with it, so accessibility users hear the current state.
            if (isChecked) {
                getOkButton(UserAgreementFragment.this).setEnabled(true);
                getOkButton(UserAgreementFragment.this).setContentDescription(getString(R.string.conDesc_termsCheckBoxIsChecked));
            } else {
                getOkButton(UserAgreementFragment.this).setEnabled(false);
                getOkButton(UserAgreementFragment.this).setContentDescription(getString(R.string.conDesc_termsCheckBoxIsntChecked));
            }
        }
    }

    private class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            getActivity().onBackPressed();
        }
    }

    private class LicenseTabClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            licenseWebView.setVisibility(View.VISIBLE);
            licenseWebView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

            // Reloads the license page on every tab click, passing an empty string as the version
            // argument.
            licenseWebView.loadUrl(getString(R.string.user_agreement_license, "031", ""));
            securityWebView.setVisibility(View.INVISIBLE);

            getLicenseTab(UserAgreementFragment.this).setBackgroundResource(R.drawable.bg_tabs_selected);
            getSecurityTab(UserAgreementFragment.this).setBackgroundResource(R.drawable.bg_tabs_unselected);

            // The accept controls come back on the license tab only for users who have not yet
            // approved.
            if( !isLicenseApproved(UserAgreementFragment.this))
                showOkControls(UserAgreementFragment.this);
        }
    }

    private class SecurityTabClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            licenseWebView.setVisibility(View.INVISIBLE);
            securityWebView.setVisibility(View.VISIBLE);
            getSecurityTab(UserAgreementFragment.this).setBackgroundResource(R.drawable.bg_tabs_selected);
            getLicenseTab(UserAgreementFragment.this).setBackgroundResource(R.drawable.bg_tabs_unselected);

            // The security tab always hides the accept controls, so the license can be accepted
            // only from the license tab.
            hideOkControls(UserAgreementFragment.this);
        }
    }

    /**
     * Static accessors that let the inner listeners reach the fragment's views and state.
     */
    public static Button getOkButton(UserAgreementFragment fragment) {
        return fragment.okButton;
    }

    public static LinearLayout getLicenseTab(UserAgreementFragment fragment) {
        return fragment.licenseTab;
    }

    public static LinearLayout getSecurityTab(UserAgreementFragment fragment) {
        return fragment.securityTab;
    }

    /**
     * GONE removes the controls from layout as well as hiding them.
     */
    public static void hideOkControls(UserAgreementFragment fragment) {
        fragment.okButton.setVisibility(View.GONE);
        fragment.agreeCheckBox.setVisibility(View.GONE);
    }

    public static void showOkControls(UserAgreementFragment fragment) {
        fragment.okButton.setVisibility(View.VISIBLE);
        fragment.agreeCheckBox.setVisibility(View.VISIBLE);
    }

    public static boolean isLicenseApproved(UserAgreementFragment fragment) {
        return fragment.licenseApproved;
    }
}
