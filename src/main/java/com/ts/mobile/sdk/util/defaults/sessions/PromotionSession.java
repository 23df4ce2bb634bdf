/*
 * Shows authenticator promotion prompts as non-cancelable dialogs and reports the user's choice
 * through a PromiseFuture. Each prompt method returns its promise right away and completes it from
 * a button or list item click, with either a control response or the chosen authenticator
 * description. startSession must run first, because it sets the root view whose context builds
 * every dialog.
 */
package com.ts.mobile.sdk.util.defaults.sessions;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;

import com.ts.mobile.sdk.AuthenticatorDescription;
import com.ts.mobile.sdk.PolicyAction;
import com.ts.mobile.sdk.PromotionControlRequest;
import com.ts.mobile.sdk.PromotionInput;
import com.ts.mobile.sdk.UIPromotionSession;
import com.ts.mobile.sdk.util.PromiseFuture;
import com.ts.mobile.sdk.util.defaults.DefaultUIHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PromotionSession implements UIPromotionSession {
    public ViewGroup mRootView;

    @Override
    public void startSession(Map<String, Object> clientContext, PolicyAction action) {
        // Root view taken from the client context. Nothing else is set up here.
        mRootView = DefaultUIHandler.hostingContextFromClientContext().getRootView(clientContext);
    }

    @Override
    public void endSession() {

    }

    /**
     * Three buttons map to control responses: the yes label gives Continue, the no label gives
     * Skip, and the neutral "Never (custom)" gives Abort. The dialog cannot be cancelled, so it
     * closes only through one of these buttons, and the promise is completed exactly once.
     */
    @Override
    public PromiseFuture<PromotionInput, Void> promptIntroduction(String title,
                                                                  String body,
                                                                  String yes,
                                                                  String no) {
        final PromiseFuture<PromotionInput, Void> promise = new PromiseFuture<>();

        AlertDialog.Builder builder = new AlertDialog.Builder(mRootView.getContext()).
                setCancelable(false);

        builder.setTitle(title);
        builder.setMessage(body);
        builder.setPositiveButton(yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                promise.complete(PromotionInput.createControlResponse(
                        PromotionControlRequest.Continue));
            }
        });
        builder.setNegativeButton(no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                promise.complete(PromotionInput.createControlResponse(
                        PromotionControlRequest.Skip));
            }
        });
        builder.setNeutralButton("Never (custom)", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                promise.complete(PromotionInput.createControlResponse(
                        PromotionControlRequest.Abort));
            }
        });
        builder.show();

        return promise;
    }

    /**
     * Lists only the unregistered authenticators for selection. Cancel policy completes with Abort
     * and Skip completes with Skip.
     */
    @Override
    public PromiseFuture<PromotionInput, Void> setPromotedAuthenticators(
            final List<AuthenticatorDescription> descriptions) {
        final PromiseFuture<PromotionInput, Void> promise = new PromiseFuture<>();
        AlertDialog.Builder builder = new AlertDialog.Builder(mRootView.getContext()).
                setCancelable(false);
        builder.setTitle("Choose authenticator");

        builder.setNegativeButton("Cancel policy", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                promise.complete(PromotionInput.createControlResponse(
                        PromotionControlRequest.Abort));
            }
        });
        builder.setNeutralButton("Skip", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                promise.complete(PromotionInput.createControlResponse(
                        PromotionControlRequest.Skip));
            }
        });

        // The two supported lists are filled in step, so a clicked item index finds its matching
        // description. For example, with inputs [A registered, B, C], the items are B and C, and
        // tapping index 1 picks C.
        final List<AuthenticatorDescription> supportedOptionsDesc = new ArrayList<>();
        List<String> supportedOptions = new ArrayList<>();
        List<AuthenticatorDescription> unsupportedOptions = new ArrayList<>();

        for (int i = 0; i < descriptions.size(); ++i) {
            AuthenticatorDescription currentOption = descriptions.get(i);
            if (currentOption.getRegistered()) {
                unsupportedOptions.add(currentOption);
            } else {
                supportedOptionsDesc.add(currentOption);
                supportedOptions.add(currentOption.getName());
            }
        }

        if (unsupportedOptions.size() > 0) {
            // This replaces the "Choose authenticator" title with the registered entries, rendered
            // through the list's toString.
            builder.setTitle("Unsupported: " + unsupportedOptions.toString());
        }

        // If every description is registered, the array is empty and only the two buttons remain.
        String[] options = new String[supportedOptions.size()];
        supportedOptions.toArray(options);

        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AuthenticatorDescription descriptor = supportedOptionsDesc.get(which);
                promise.complete(PromotionInput.createAuthenticatorDescription(descriptor));
            }
        });

        builder.show();
        return promise;
    }
}
