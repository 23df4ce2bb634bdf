/*
 * Drives an approvals-management session as a chain of AlertDialogs: a list of approvals, a
 * details dialog for each one, and toasts when server calls fail. startSession stores the root
 * view and the session services, then shows the list. The list reads mApprovalsList, so
 * setSessionApprovalsList must have run before startSession. Each asynchronous approve, deny or
 * refresh call shows the list again whether it succeeds or fails. Only the list's OK button calls
 * finishSession.
 */
package com.ts.mobile.sdk.util.defaults.sessions;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.Toast;

import com.ts.mobile.sdk.ApprovalManagementSessionServices;
import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.AuthenticationResult;
import com.ts.mobile.sdk.ManagedMobileApproval;
import com.ts.mobile.sdk.MobileApproval;
import com.ts.mobile.sdk.PolicyAction;
import com.ts.mobile.sdk.UIApprovalsSession;
import com.ts.mobile.sdk.util.ObservableFuture;
import com.ts.mobile.sdk.util.defaults.DefaultUIHandler;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Implementation of the UIApprovalsSession interface. This class is in charge of UI management
 * for the approvals management session. It implements a simple menu-driven UI with a minimum of user interaction.
 */
public class ApprovalsSession implements UIApprovalsSession {

    public static final String TAG = ApprovalsSession.class.getName();
    public ViewGroup mRootView;
    public ApprovalManagementSessionServices mApprovalsManagementServices;
    /**
     * Held newest first. Its order defines the item indices that the list dialog maps clicks back
     * to.
     */
    public List<ManagedMobileApproval> mApprovalsList;

    @Override
    public void setSessionApprovalsList(final List<ManagedMobileApproval> _approvalsList) {
        // Newest approvals first
        Collections.sort(_approvalsList, new Comparator<ManagedMobileApproval>() {
            @Override
            public int compare(final ManagedMobileApproval k1, final ManagedMobileApproval k2) {
                Date k1ApprovalTime = k1.getApproval().getCreationTime();
                Date k2ApprovalTime = k2.getApproval().getCreationTime();
                return k2ApprovalTime.compareTo(k1ApprovalTime);
            }
        });
        mApprovalsList = _approvalsList;
    }


    @Override
    public void startSession(final ApprovalManagementSessionServices _sessionServices,
                             final PolicyAction _sessionPolicy, final Map<String, Object> _state) {
        // Collect needed information
        mRootView = DefaultUIHandler.hostingContextFromClientContext().getRootView(_state);
        // The root view's Context is used for every dialog and toast that follows.
        mApprovalsManagementServices = _sessionServices;

        // Based on the expected workflow, show following dialog
        showApprovalsList();
    }

    /**
     * Nothing is released here, and any dialog still on screen is left as it is.
     */
    @Override
    public void endSession() {
    }

    /**
     * Methods to help with UI.
     */

    private void refreshApprovals() {

        // refresh approvals from server
        mApprovalsManagementServices.requestRefreshApprovals().addListener(
                new ObservableFuture.Listener<Boolean, AuthenticationError>() {
                    @Override
                    public void onComplete(final Boolean result) {
                        // Redisplays the list with whatever mApprovalsList holds now. The Refresh
                        // click already dismissed the previous list dialog, so without this call
                        // the session would have no UI.
                        showApprovalsList();
                    }

                    @Override
                    public void onReject(final AuthenticationError e) {
                        // On failure the user sees a toast and returns to the same list, where
                        // they can retry or finish.
                        Toast.makeText(mRootView.getContext(), "approvals refresh failed: " + e, Toast.LENGTH_LONG)
                                .show();
                        showApprovalsList();
                    }
                });
    }

    private void approveApproval(final ManagedMobileApproval _approval) {
        // The result is not inspected. Success returns straight to the list, and failure returns
        // to it after a toast.
        mApprovalsManagementServices.approve(_approval, null).addListener(
                new ObservableFuture.Listener<AuthenticationResult, AuthenticationError>() {
                    @Override
                    public void onComplete(final AuthenticationResult result) {
                        showApprovalsList();
                    }

                    @Override
                    public void onReject(final AuthenticationError e) {
                        Toast.makeText(mRootView.getContext(), "Approve failed: " + e, Toast.LENGTH_LONG).show();
                        showApprovalsList();
                    }
                });
    }

    private void denyApproval(final ManagedMobileApproval _approval) {
        // Follows the same flow as approve: after the server call completes or fails, the list is
        // shown again.
        mApprovalsManagementServices.deny(_approval).addListener(new ObservableFuture.Listener<Boolean, AuthenticationError>() {
            @Override
            public void onComplete(final Boolean result) {
                showApprovalsList();
            }

            @Override
            public void onReject(final AuthenticationError e) {
                Toast.makeText(mRootView.getContext(), "Approve failed: " + e, Toast.LENGTH_LONG).show();
                showApprovalsList();
            }
        });
    }

    /**
     * Methods to help with UI.
     */

    final void showApprovalsList() {
        // Labels are built from mApprovalsList in order, so item i in the dialog is element i of
        // the list. An empty list gives a dialog that shows only its buttons.
        CharSequence[] approvals = new CharSequence[mApprovalsList.size()];
        for (int i = 0; i < mApprovalsList.size(); i++) {
            MobileApproval approval = mApprovalsList.get(i).getApproval();
            approvals[i] = String.format("Approval from: %1$s [ %2$s ]",
                    approval.getSource(), approval.getStatus().name());
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mRootView.getContext())
                .setItems(approvals, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int which) {
                        // Reads mApprovalsList at click time. The index matches the labels built
                        // above only while the list is unchanged.
                        showApprovalDetails(mApprovalsList.get(which));
                    }
                }).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int which) {
                        // The only path in this class that ends the session.
                        mApprovalsManagementServices.finishSession();
                    }
                }).setNeutralButton("Refresh", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int which) {
                        refreshApprovals();
                    }

                }).setCancelable(false);
        // The dialog is not cancelable, so it closes only through an item or one of its three
        // buttons. Each of these leads on to another step.
        builder.show();
    }

    private void showApprovalDetails(final ManagedMobileApproval _managedApproval) {
        final MobileApproval approval = _managedApproval.getApproval();
        final String details = "Title: " + approval.getTitle() + "\n" +
                "Source: " + approval.getSource() + "\n" +
                "Details: " + approval.getDetails();
        AlertDialog.Builder builder = new AlertDialog.Builder(mRootView.getContext())
                .setMessage(details).setCancelable(false);

        // Pending approvals get approve, decline and cancel buttons. Approved, Denied and Expired
        // get only OK, which goes back to the list.
        switch (approval.getStatus()) {
            case Pending:
                builder.setPositiveButton("approve", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        approveApproval(_managedApproval);
                    }
                }).setNegativeButton("decline", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        denyApproval(_managedApproval);
                    }
                }).setNeutralButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        // Returns to the list without calling the services.
                        showApprovalsList();
                    }
                });
                break;
            case Approved:
            case Denied:
            case Expired:
                builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int which) {
                        showApprovalsList();
                    }
                });
                break;
            default:
                // For any other status, Cancel only dismisses the dialog through a null listener,
                // so no further dialog is opened from here.
                builder.setNegativeButton(android.R.string.cancel, null);
                break;
        }

        builder.show();
    }
}
