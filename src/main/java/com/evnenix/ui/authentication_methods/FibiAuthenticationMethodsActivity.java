/*
 * Drives the screen where a user manages authenticators through the SDK's authentication
 * configuration session. onCreate starts that session and the SDK hands back session services
 * through openSessionServices; register, reregister and unregister all use those services, so they
 * need that call to have happened first. Each of those actions first switches sessionType and the
 * header title to match the authenticator's type and cancels any running control flow. Fragments
 * are swapped in R.id.fragmentLayout, and back handling and dialog callbacks unwind the back stack
 * down to the entry named backStackTag.
 */
package com.evnenix.ui.authentication_methods;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.intent.ViewUtils;
import app.session.AnalyticsTracker;
import app.authentication.AuthenticatorTypeInfo;
import app.authentication.AuthenticationMethodsFragment;
import app.authentication.AuthenticatorsFragment;
import app.authentication.ErrorDialogListener;
import app.authentication.RegisterListener;
import app.authentication.ReregisterListener;
import app.authentication.UnregisterListener;
import app.auth.otp.select.OtpFillPasswordFragment;
import app.auth.otp.select.OtpPhoneSelectFragment;
import app.auth.pattern.PatternInputFragment;
import app.auth.pattern.PatternSetupFragment;
import app.auth.session.TransmitLoginActivity;
import app.ui.alert.ButtonsDialog;
import app.ui.alert.ButtonsWebAlertFragment;
import app.ui.alert.ResultAlertFragment;
import app.ui.alert.WebAlertFragment;

import com.evnenix.R;
import com.ts.mobile.sdk.AuthenticationConfigurationSessionServices;
import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.AuthenticationResult;
import com.ts.mobile.sdk.ConfigurableAuthenticator;
import com.ts.mobile.sdk.ControlRequestType;
import com.ts.mobile.sdk.TransmitSDK;
import com.ts.mobile.sdk.util.ObservableFuture;
import com.ts.mobile.sdk.util.PromiseFuture;

public class FibiAuthenticationMethodsActivity extends TransmitLoginActivity implements AuthenticatorsFragment.AuthenticatorCallbacks, AuthenticationMethodsFragment.MethodSelectionCallback {

    public static final String TAG = FibiAuthenticationMethodsActivity.class.getCanonicalName();

    /**
     * Tag strings are built from class names, and these names are what fragments are added under
     * and looked up by.
     */
    public static final String authenticatorsFragmentTag = AuthenticatorsFragment.class.getName();
    public static final String authenticationFragmentTag = AuthenticationMethodsFragment.class.getName();
    public static final String authenticatorsDetailTag = PatternInputFragment.class.getName();
    public static final String authenticatorsRegistrationTag = PatternSetupFragment.class.getName();

    /**
     * Popped with flag 1, FragmentManager.POP_BACK_STACK_INCLUSIVE, so the entry with this name is
     * removed along with everything above it.
     */
    public static final String backStackTag = OtpPhoneSelectFragment.class.getName();
    public static final String settingsFragmentTag = OtpFillPasswordFragment.class.getName();
    public static final String descriptionFragmentTag = WebAlertFragment.class.getName();
    public static final String authenticatorDetailFragmentTag = ButtonsWebAlertFragment.class.getName();
    public static final String alertDialogFragmentTag = ButtonsDialog.class.getName();


    /**
     * Holds the listener attached to the latest unregister request; each call to
     * unregisterAuthenticator replaces it.
     */
    public ObservableFuture.Listener<Boolean, AuthenticationError> unregisterListener;

    public static String getAuthenticatorFragmentTag() {
        return authenticatorDetailFragmentTag;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // sessionType must be set before updateHeaderTitle so the header shows the list session,
        // and onBackPressed compares against this exact value.
        sessionType = "AuthenticatorsSession";

        updateHeaderTitle();
        fibiHeader.setProgressBarVisibility(true);

        // Failures from starting the configuration session are routed to ErrorDialogListener; the
        // session services arrive later through openSessionServices.
        TransmitSDK.getInstance().startAuthenticationConfiguration(getClientContext())
                .addListener(new ErrorDialogListener(this));
        uiHandler.busyIndicator = new TransmitLoginActivity.ProgressListener();
    }

    @Override
    public void openSessionServices(AuthenticationConfigurationSessionServices services) {
        this.sessionServices = services;
    }

    /**
     * Shows the page as a back-stack entry, so the back button can remove it again.
     */
    @Override
    public void openUrl(String url) {
        WebAlertFragment fragment = new WebAlertFragment();
        fragment.url = url;
        replaceFragment(R.id.fragmentLayout, descriptionFragmentTag, fragment, true);
    }


    public static void refreshAuthenticators(FibiAuthenticationMethodsActivity activity) {
        activity.showNeedLoginError();
    }

    @Override
    public void reregisterAuthenticator(ConfigurableAuthenticator authenticator) {
        updateSessionFromAuthenticator(authenticator);
        fibiHeader.setProgressBarVisibility(true);
        TransmitSDK.getInstance().cancelCurrentRunningControlFlow();
        PromiseFuture<AuthenticationResult, AuthenticationError> pf = sessionServices.reregisterAuthenticator(authenticator,
                getClientContext());
        pf.addListener(new ReregisterListener(this, authenticator));
    }

    @Override
    public void startRegistration(String url, int deviceType, ConfigurableAuthenticator authenticator) {
        AuthenticatorListItem item = new AuthenticatorListItem(getString(deviceType), authenticator);
        ButtonsWebAlertFragment fragment = new ButtonsWebAlertFragment();
        fragment.url = url;
        fragment.callback = item;
        replaceFragment(R.id.fragmentLayout, authenticatorDetailFragmentTag, fragment, true);
    }

    /**
     * Button callback for the registration web alert, carrying the authenticator the alert is
     * about.
     */
    public class AuthenticatorListItem implements ButtonsWebAlertFragment.ButtonsAlertCallback {
        public final ConfigurableAuthenticator authenticator;

        public AuthenticatorListItem(final String displayName, final ConfigurableAuthenticator authenticator) {
            this.authenticator = authenticator;
        }
    }

    @Override
    public void registerAuthenticator(ConfigurableAuthenticator authenticator) {
        registerAuthenticator(this, authenticator);
    }

    /**
     * Runs the same steps as a re-registration but asks the services to register; RegisterListener
     * receives the outcome.
     */
    public static void registerAuthenticator(final FibiAuthenticationMethodsActivity authenticatorsActivity, final ConfigurableAuthenticator authenticator) {
        authenticatorsActivity.updateSessionFromAuthenticator(authenticator);

        authenticatorsActivity.fibiHeader.setProgressBarVisibility(true);

        TransmitSDK.getInstance().cancelCurrentRunningControlFlow();

        PromiseFuture<AuthenticationResult, AuthenticationError> registerFuture = authenticatorsActivity.sessionServices.registerAuthenticator(authenticator, authenticatorsActivity.getClientContext());
        registerFuture.addListener(new RegisterListener(authenticatorsActivity, authenticator));
    }

    public static ConfigurableAuthenticator getSelectedAuthenticator(FibiAuthenticationMethodsActivity authenticatorsActivity) {
        return authenticatorsActivity.authenticator;
    }

    @Override
    public void removeAuthenticator(ConfigurableAuthenticator authenticator, Boolean restart) {
        ButtonsDialog dialog = ButtonsDialog.newInstance(R.drawable.transmit_alert_dialog_trash, false, false, true,
                R.string.transmit_popup_remove_authenticator, 0, R.string.transmit_popup_delete_button_text,
                R.string.transmit_popup_cancel_button_text);
        dialog.listener = new FibiAuthenticationMethodsActivity.RemoveAuthenticatorCallback(authenticator, restart);
        showFragmentInContainer(R.id.fragmentLayout, alertDialogFragmentTag, dialog, true);
    }

    public static void popFragmentByTag(FibiAuthenticationMethodsActivity activity, String tag) {
        // Does nothing if no fragment carries the tag. Otherwise it pops the top back-stack entry
        // and also removes the fragment in its own transaction; both run asynchronously after this
        // method returns.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment != null) {
            activity.getSupportFragmentManager().popBackStack();
            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            ft.remove(fragment);
            ft.commit();
        }
    }

    /**
     * Keeps the authenticator and restart flag from removeAuthenticator until the user answers the
     * dialog.
     */
    private class RemoveAuthenticatorCallback implements ButtonsDialog.ButtonsDialogListener {
        public final ConfigurableAuthenticator authenticator;
        public final Boolean restart;

        RemoveAuthenticatorCallback(ConfigurableAuthenticator authenticator, Boolean restartAction) {
            this.authenticator = authenticator;
            this.restart = restartAction;
        }

        @Override
        public void onExitClicked() {
            popFragmentByTag(FibiAuthenticationMethodsActivity.this, alertDialogFragmentTag);
        }

        @Override
        public void onLowerClicked() {
            popFragmentByTag(FibiAuthenticationMethodsActivity.this, alertDialogFragmentTag);
        }

        @Override
        public void onUpperClicked() {
            popFragmentByTag(FibiAuthenticationMethodsActivity.this, alertDialogFragmentTag);
            // The dialog is dismissed before unregistering, so it is gone when the unregister
            // result comes back.
            FibiAuthenticationMethodsActivity.unregisterAuthenticator(FibiAuthenticationMethodsActivity.this, authenticator, restart);
        }
    }

    /**
     * Unlike registration, this passes null as the client context and does not turn the progress
     * bar on.
     */
    public static void unregisterAuthenticator(final FibiAuthenticationMethodsActivity authActivity, final ConfigurableAuthenticator authenticator, Boolean restart) {
        authActivity.updateSessionFromAuthenticator(authenticator);

        TransmitSDK.getInstance().cancelCurrentRunningControlFlow();
        PromiseFuture<Boolean, AuthenticationError> pf = authActivity.sessionServices.unregisterAuthenticator(authenticator, null);
        authActivity.unregisterListener = new UnregisterListener(authActivity, authenticator, restart);
        pf.addListener(authActivity.unregisterListener);
    }

    /**
     * Overwrites sessionType and returns the value passed in; unlike
     * updateSessionFromAuthenticator, the header title is not refreshed.
     */
    public static String setSessionType(FibiAuthenticationMethodsActivity activity, String sessionType) {
        activity.sessionType = sessionType;
        return sessionType;
    }

    public static String updateSessionType(FibiAuthenticationMethodsActivity activity, String sessionType) {
        activity.sessionType = sessionType;
        return sessionType;
    }

    /**
     * Maps the SDK type's enum name to an AuthenticatorTypeInfo constant by appending "Type", so a
     * type named N must have a constant NType; otherwise valueOf throws IllegalArgumentException.
     */
    public final void updateSessionFromAuthenticator(final ConfigurableAuthenticator authenticator) {
        String authenticatorType = authenticator.getDescription().getType().name();
        sessionType = AuthenticatorTypeInfo.valueOf(authenticatorType + "Type").getSessionType();
        updateHeaderTitle();
    }

    @Override
    public void onBackPressed() {
        // Outside the authenticators list session the header handles going back
        if (!sessionType.equals("AuthenticatorsSession")) {
            getHeader().clickLeftImage();
        } else {
            // In the list session, the fragment now in the container decides: a dialog or alert is
            // closed by popping it and then unwinding to backStackTag inclusive; anything else
            // ends the SDK session and closes the activity.
            Fragment diag = getSupportFragmentManager().findFragmentById(R.id.fragmentLayout);
            if (diag instanceof ButtonsDialog || diag instanceof ResultAlertFragment || diag instanceof ButtonsWebAlertFragment || diag instanceof WebAlertFragment) {

                getSupportFragmentManager().popBackStack();
                getSupportFragmentManager().popBackStack(backStackTag, 1);

            } else {
                endSession();
                finish();
            }
        }
    }

    /**
     * The dialog goes into R.id.activityMainLayout rather than the fragment container, tagged with
     * the ButtonsDialog canonical name, and the progress indicator is hidden first so it does not
     * show over the dialog.
     */
    public void showSettingsDialog(AuthenticatorTypeInfo type, int descriptionId) {
        hideProgress();
        ButtonsDialog buttonsDialog = ButtonsDialog.newInstance(AuthenticatorTypeInfo.valueOf(type.toString()).getAlertDrawable(), true, false, false, 0, descriptionId,
                R.string.transmit_popup_go_to_settings_button_text, 0);
        buttonsDialog.listener = new FibiAuthenticationMethodsActivity.SettingsDialogCallback(type);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.activityMainLayout, buttonsDialog, ButtonsDialog.class.getCanonicalName());
        ViewUtils.addCanonicalNameAndCommit(ButtonsDialog.class, transaction);
    }

    private class SettingsDialogCallback implements ButtonsDialog.ButtonsDialogListener {

        public final AuthenticatorTypeInfo type;

        SettingsDialogCallback(AuthenticatorTypeInfo type) {
            this.type = type;
        }

        @Override
        public void onExitClicked() {
            popBackStack();

            // A pending SDK request that is still open is completed with AbortAuthentication, so
            // the flow waiting on it ends rather than staying blocked.
            if (getPendingFuture() != null && !getPendingFuture().isDone()) {
                PromiseFuture currentPendingFuture = getPendingFuture();
                ViewUtils.completeControlRequest(ControlRequestType.AbortAuthentication, currentPendingFuture);
            }
            getSupportFragmentManager().popBackStack(backStackTag, 1);
        }

        @Override
        public void onLowerClicked() {

        }

        @Override
        public void onUpperClicked() {
            // The analytics label is a formatted string containing the authenticator type; the
            // event is sent with a value of 0 before leaving for the system settings screen.
            String piwikEventTypeString = getString(R.string.piwik_authenticator_registration_goto_settings, type.getType().toString());
            AnalyticsTracker.getInstance().sendEvent("Authenticators", "Button", piwikEventTypeString, 0f);

            getSupportFragmentManager().popBackStack(backStackTag, 1);
            startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }
}
