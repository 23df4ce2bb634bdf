/*
 * Runs an authenticator configuration session as AlertDialog menus: a main menu listing each
 * authenticator's id, registration status and locked or expired flags, an actions dialog for each
 * authenticator, and a chooser for the default among registered ones. The menu needs both the root
 * view from startSession and the list from setAuthenticatorsList, and whichever arrives second
 * shows it. Register, re-register, unregister and refresh successes show nothing here, so the menu
 * reappears only when setAuthenticatorsList is called again. Failures show a toast and return to
 * the earlier dialog.
 */
package com.ts.mobile.sdk.util.defaults.sessions;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.Toast;

import com.ts.mobile.sdk.AuthenticationConfigurationSessionServices;
import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.AuthenticationResult;
import com.ts.mobile.sdk.AuthenticatorConfigurationAction;
import com.ts.mobile.sdk.AuthenticatorDescription;
import com.ts.mobile.sdk.ConfigurableAuthenticator;
import com.ts.mobile.sdk.PolicyAction;
import com.ts.mobile.sdk.UIAuthenticationConfigurationSession;
import com.ts.mobile.sdk.util.ObservableFuture;
import com.ts.mobile.sdk.util.defaults.DefaultUIHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implementation of the UIAuthenticationConfigurationSession interface. This class is in charge
 * of UI management for the configuration session. It implements a simple menu-driven UI with a minimum of user
 * interaction.
 */
public class AuthenticatorConfigurationMenuSession implements UIAuthenticationConfigurationSession {

    public static final String TAG = AuthenticatorConfigurationMenuSession.class.getName();
    public ViewGroup mRootView;
    public AuthenticationConfigurationSessionServices mConfigurationServices;
    /**
     * Kept unsorted, as passed. Both the menu labels and the click indices come from this list.
     */
    public List<ConfigurableAuthenticator> mAuthenticatorsList;

    @Override
    public void setAuthenticatorsList(final List<ConfigurableAuthenticator> _authenticatorsList) {
        mAuthenticatorsList = _authenticatorsList;
        // mRootView is set by startSession. Until then a new list is only stored; after it, every
        // new list redraws the menu at once.
        if (mRootView != null) {
            showConfigMenu();
        }
    }

    @Override
    public void startSession(final AuthenticationConfigurationSessionServices _sessionServices,
                             final PolicyAction _sessionPolicy, final Map<String, Object> _state) {
        // Collect needed information
        mRootView = DefaultUIHandler.hostingContextFromClientContext().getRootView(_state);
        mConfigurationServices = _sessionServices;

        // Mirrors the check in setAuthenticatorsList, so the menu appears once both parts exist,
        // in whichever order they arrive.
        if (mAuthenticatorsList != null) {
            // Based on the expected workflow, show following dialog
            showConfigMenu();
        }
    }

    /**
     * Nothing is released here, and any open dialog is left on screen.
     */
    @Override
    public void endSession() {
    }

    /**
     * Methods to help with UI.
     */

    private void refreshConfigurationMenu() {
        mConfigurationServices.requestRefreshAuthenticators().addListener(
                new ObservableFuture.Listener<Boolean, AuthenticationError>() {
                    // The success handler is empty. The Refresh click already dismissed the menu,
                    // and the menu is redrawn only by a later setAuthenticatorsList call, which
                    // shows it because mRootView is set.
                    @Override
                    public void onComplete(final Boolean result) {
                    }

                    @Override
                    public void onReject(final AuthenticationError e) {
                        Toast.makeText(mRootView.getContext(), "configuration menu refresh failed: " + e, Toast.LENGTH_LONG).show();
                        // On failure the menu is redrawn from the current, unchanged list.
                        showConfigMenu();
                    }
                });
    }

    private void unregisterAuthenticator(final ConfigurableAuthenticator _authenticator) {
        // A null second argument is passed. Success adds no dialog, and failure reopens this
        // authenticator's actions dialog so the user can retry or cancel.
        mConfigurationServices.unregisterAuthenticator(_authenticator, null)
                .addListener(new ObservableFuture.Listener<Boolean, AuthenticationError>() {
                    @Override
                    public void onComplete(final Boolean result) {
                    }

                    @Override
                    public void onReject(final AuthenticationError e) {
                        Toast.makeText(mRootView.getContext(), "Unregister failed: " + e, Toast.LENGTH_LONG).show();
                        showAuthenticatorActionsDialog(_authenticator);
                    }
                });
    }

    private void registerAuthenticator(final ConfigurableAuthenticator _authenticator) {
        mConfigurationServices.registerAuthenticator(_authenticator, null)
                .addListener(new ObservableFuture.Listener<AuthenticationResult, AuthenticationError>() {
                    @Override
                    public void onComplete(final AuthenticationResult result) {
                    }

                    @Override
                    public void onReject(final AuthenticationError e) {
                        // This toast shows only the error's message text, while the unregister and
                        // refresh toasts show the error's string form.
                        Toast.makeText(mRootView.getContext(), "Register failed: " + e.getMessage(), Toast.LENGTH_LONG).show();
                        showAuthenticatorActionsDialog(_authenticator);
                    }
                });
    }

    private void reregisterAuthenticator(final ConfigurableAuthenticator _authenticator) {
        mConfigurationServices.reregisterAuthenticator(_authenticator, null)
                .addListener(new ObservableFuture.Listener<AuthenticationResult, AuthenticationError>() {
                    @Override
                    public void onComplete(final AuthenticationResult result) {
                    }

                    @Override
                    public void onReject(final AuthenticationError e) {
                        Toast.makeText(mRootView.getContext(), "Re-register failed: " + e.getMessage(), Toast.LENGTH_LONG).show();
                        showAuthenticatorActionsDialog(_authenticator);
                    }
                });
    }

    /**
     * Builds a dialog titled with the authenticator id, whose buttons come from
     * getAvailableActions, and always adds a Cancel button that goes back to the menu.
     */
    private void showAuthenticatorActionsDialog(final ConfigurableAuthenticator _authenticator) {
        AuthenticatorDescription description = _authenticator.getDescription();
        List<AuthenticatorConfigurationAction> actions = _authenticator.getAvailableActions();
        AlertDialog.Builder builder = new AlertDialog.Builder(mRootView.getContext())
                .setCancelable(false)
                .setTitle(description.getAuthenticatorId())
                .setNeutralButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int which) {
                        showConfigMenu();
                    }
                });
        // AlertDialog.Builder keeps one button per slot, so a later Register or Reregister
        // replaces an earlier positive button. For example, actions [Register, Reregister] leave
        // only "Re-register". Actions other than these three add nothing, and with none of them
        // only Cancel remains.
        for (int i = 0; i < actions.size(); i++) {
            switch (actions.get(i)) {
                case Register:
                    builder.setPositiveButton("Register", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            registerAuthenticator(_authenticator);
                        }
                    });
                    break;
                case Reregister:
                    builder.setPositiveButton("Re-register", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            reregisterAuthenticator(_authenticator);
                        }
                    });
                    break;
                case Unregister:
                    builder.setNegativeButton("Unregister", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            unregisterAuthenticator(_authenticator);
                        }
                    });
                    break;
            }
        }
        builder.show();
    }

    /**
     * Methods to help with UI.
     */

    private void showConfigMenu() {

        CharSequence[] authTypes = new CharSequence[mAuthenticatorsList.size()];
        for (int i = 0; i < mAuthenticatorsList.size(); i++) {
            AuthenticatorDescription description = mAuthenticatorsList.get(i).getDescription();
            // Builds each label from four parts: a "* " prefix for the default, the id, the status
            // name, and then the flags. For example, a default authenticator "x" with status S
            // that is locked but not expired gives "* x [ S, locked ]".
            String type = (description.getDefaultAuthenticator() ? "* " : "") + description.getAuthenticatorId() +
                    " [ " + description.getRegistrationStatus().name();
            if (description.getLocked()) {
                type += ", locked";
            }
            if (description.getExpired()) {
                type += ", expired";
            }
            authTypes[i] = type + " ]";
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mRootView.getContext()).setTitle("Configuration")
                .setItems(authTypes, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int which) {
                        // Reads mAuthenticatorsList at click time. The index matches the labels
                        // only while the list is unchanged.
                        showAuthenticatorActionsDialog(mAuthenticatorsList.get(which));
                    }
                }).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int which) {
                        // The only call in this class that ends the session.
                        mConfigurationServices.finishSession();
                    }
                }).setNeutralButton("Refresh", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int which) {
                        refreshConfigurationMenu();
                    }
                }).setNegativeButton("Change Default", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int which) {
                        // The negative slot is used for Change Default, so this menu fills all
                        // three button slots.
                        changeDefaultAuthenticator();
                    }
                }).setCancelable(false);
        builder.show();
    }

    private void changeDefaultAuthenticator() {
        // Only registered authenticators are offered. The chooser's indices refer to this filtered
        // list, not to mAuthenticatorsList: for [A unregistered, B registered], item 0 is B.
        final List<ConfigurableAuthenticator> authenticators = new ArrayList<>();
        for (ConfigurableAuthenticator authenticator : mAuthenticatorsList) {
            if (authenticator.getDescription().getRegistered()) {
                authenticators.add(authenticator);
            }
        }
        // If no authenticator is registered, the chooser shows no items and only its Cancel
        // button.
        CharSequence[] authTypes = new CharSequence[authenticators.size()];
        for (int i = 0; i < authenticators.size(); i++) {
            AuthenticatorDescription description = authenticators.get(i).getDescription();
            authTypes[i] = (description.getDefaultAuthenticator() ? "* " : "") + description.getAuthenticatorId();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mRootView.getContext()).setTitle("Choose Default Authenticator")
                .setItems(authTypes, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int which) {
                        // Picking an item dismisses the chooser and opens nothing else, so the
                        // menu returns only through a later setAuthenticatorsList call.
                        mConfigurationServices.setDefaultAuthenticator(authenticators.get(which));
                    }
                }).setNeutralButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        // Returns to the main menu without changing the default.
                        showConfigMenu();
                    }
                }).setCancelable(false);
        builder.show();
    }
}
