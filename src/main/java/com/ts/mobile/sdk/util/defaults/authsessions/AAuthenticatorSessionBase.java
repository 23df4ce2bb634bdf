/*
 * Base for authenticator UI sessions, keeping the hosting ViewGroup, the session description, the
 * mode, the client context and an optional current dialog. startSession records the state that
 * subclasses read, and endSession dismisses the stored dialog if it is showing.
 * promiseRecoveryForError turns an authentication error into a recovery choice. For errors other
 * than Internal, a default of Fail or RetryAuthenticator completes at once without asking;
 * otherwise a non-cancelable list dialog offers the valid options and completes the returned
 * future with the tapped one. Subclasses supply the input side of UIAuthenticatorSession and may
 * store their dialog through setDialogBuilder so that endSession can close it.
 */
package com.ts.mobile.sdk.util.defaults.authsessions;

import android.app.AlertDialog;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.AuthenticationErrorCode;
import com.ts.mobile.sdk.AuthenticationErrorRecovery;
import com.ts.mobile.sdk.AuthenticatorDescription;
import com.ts.mobile.sdk.AuthenticatorSessionMode;
import com.ts.mobile.sdk.InputResponseType;
import com.ts.mobile.sdk.PolicyAction;
import com.ts.mobile.sdk.UIAuthenticatorSession;
import com.ts.mobile.sdk.util.PromiseFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class AAuthenticatorSessionBase<T extends InputResponseType> implements UIAuthenticatorSession<T> {

    public static final String TAG = AAuthenticatorSessionBase.class.getName();
    public Map<String, Object> clientContext;
    public ViewGroup mView;
    public AuthenticatorDescription description;
    public AuthenticatorSessionMode mode;
    /**
     * Dialog shown by a subclass and stored via setDialogBuilder; endSession and getDialogBuilder
     * dismiss it if it is still showing.
     */
    public AlertDialog dialogBuilder;

    public AAuthenticatorSessionBase(ViewGroup view) {
        this.mView = view;
    }

    /**
     * Returns a future that is either already completed or completed later by a tap in the list;
     * this method never fails it.
     */
    private PromiseFuture<AuthenticationErrorRecovery, Void> showErrorRecoveryMenu(final AuthenticationError anError,
                                                                                   final List<AuthenticationErrorRecovery> validOptions,
                                                                                   final AuthenticationErrorRecovery defaultRecoveryOption) {
        final PromiseFuture<AuthenticationErrorRecovery, Void> result = new PromiseFuture<>();

        // more default handling
        if (anError.getErrorCode() != AuthenticationErrorCode.Internal) {

            // Only non-Internal errors reach here: Fail completes silently, RetryAuthenticator
            // completes and shows a toast, and any other default falls through to the menu, as
            // every Internal error does.
            if (defaultRecoveryOption == AuthenticationErrorRecovery.Fail) {
                result.complete(defaultRecoveryOption);
                return result;
            } else if (defaultRecoveryOption == AuthenticationErrorRecovery.RetryAuthenticator) {
                // The future completes before the toast appears, so the retry does not wait on the
                // message.
                result.complete(defaultRecoveryOption);

                final Toast toast = Toast.makeText(getView().getContext(), anError.getMessage() + "\nRetrying authenticator", Toast.LENGTH_LONG);
                toast.show();
                return result;
            }
        }

        final List<Pair<String, AuthenticationErrorRecovery>> options = new ArrayList<>();
        // Select and change entries are held back so that at most one of them is appended, after
        // all other options.
        Pair<String, AuthenticationErrorRecovery> selectAuthenticator = null;
        Pair<String, AuthenticationErrorRecovery> changeAuthenticator = null;


        for (final AuthenticationErrorRecovery option : validOptions) {
            // The default option gets a leading asterisk; for example, with RetryAuthenticator as
            // default its row reads "*RetryAuthenticator".
            final String optionName = (option == defaultRecoveryOption?"*":"") + option.name();
            switch (option) {
                case ChangeAuthenticator:
                    changeAuthenticator = new Pair<>(optionName, option);
                    break;
                case SelectAuthenticator:
                    selectAuthenticator = new Pair<>(optionName, option);
                    break;
                default:
                    options.add(new Pair<>(optionName, option));
                    break;
            }
        }

        // SelectAuthenticator wins when both are valid, and ChangeAuthenticator is listed only if
        // SelectAuthenticator is absent.
        if (selectAuthenticator != null) {
            options.add(selectAuthenticator);
        } else if (changeAuthenticator != null) {
            options.add(changeAuthenticator);
        }

        final ListView optionsList = new ListView(getView().getContext());
        optionsList.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return options.size();
            }

            @Override
            public Object getItem(final int position) {
                return options.get(position);
            }

            @Override
            public long getItemId(final int position) {
                return position;
            }

            @Override
            public View getView(final int position, View view, final ViewGroup parent) {
                // Reuses a recycled row when one is passed in and inflates the platform's one-line
                // layout only otherwise.
                if (view == null) {
                    view = LayoutInflater.from(AAuthenticatorSessionBase.this.getView().getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
                }

                final TextView label = (TextView)view.findViewById(android.R.id.text1);
                label.setText(options.get(position).first);

                return view;
            }
        });

        final String title;
        // Locked errors get a lock title; any other code is named, for example "Authentication
        // failed: Internal" followed by the message on the next line.
        if (anError.getErrorCode() == AuthenticationErrorCode.AuthenticatorLocked || anError.getErrorCode() == AuthenticationErrorCode.AllAuthenticatorsLocked) {
            title = String.format("Authenticator locked!\n%s", anError.getMessage());
        } else {
            title = String.format("Authentication failed: %s\n%s", anError.getErrorCode().name(), anError.getMessage());
        }

        // Not cancelable, so the dialog closes only through a tap that completes the future.
        final AlertDialog dialog = new AlertDialog.Builder(getView().getContext())
                .setTitle(title)
                .setView(optionsList)
                .setCancelable(false).create();

        // Set after create because the click must dismiss this same dialog; row position maps
        // straight back to the options list.
        optionsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                result.complete(options.get(position).second);

                dialog.dismiss();
            }
        });

        dialog.show();

        return result;
    }

    @Override
    public void changeSessionModeToRegistrationAfterExpiration() {
        // Only the field changes; nothing already shown is updated.
        mode = AuthenticatorSessionMode.Registration;
    }

    @Override
    public void endSession() {
        // Does nothing when no dialog was stored.
        if (dialogBuilder != null) {
            if (dialogBuilder.isShowing()) {
                dialogBuilder.dismiss();
            }
        }
    }

    /**
     * Dismisses the stored dialog if it is showing, then returns it, so the caller gets it closed;
     * returns null if none was set.
     */
    public AlertDialog getDialogBuilder() {
        if (dialogBuilder != null) {
            if (dialogBuilder.isShowing()) {
                dialogBuilder.dismiss();
            }
        }
        return dialogBuilder;
    }

    public AuthenticatorSessionMode getMode() {
        return mode;
    }

    public ViewGroup getView() {
        return mView;
    }

    @Override
    public PromiseFuture<AuthenticationErrorRecovery, Void> promiseRecoveryForError(final AuthenticationError error,
                                                                                    final List<AuthenticationErrorRecovery> validOptions,
                                                                                    final AuthenticationErrorRecovery defaultRecoveryOption) {
        return showErrorRecoveryMenu(error, validOptions, defaultRecoveryOption);
    }

    public void setDialogBuilder(AlertDialog dialogBuilder) {
        this.dialogBuilder = dialogBuilder;
    }

    @Override
    public void startSession(final AuthenticatorDescription description,
                             final AuthenticatorSessionMode mode,
                             final PolicyAction action,
                             final Map<String, Object> clientContext) {
        // Shows nothing; FaceAuthenticatorSession calls this before attaching its view, and
        // getMode later supplies dialog titles in the textual subclasses.
        this.mode = mode;
        this.description = description;
        this.clientContext = clientContext;
    }
}
