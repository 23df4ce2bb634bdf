/*
 * Drives a single mobile-approval prompt for the SDK's approvals session. setSessionApprovalsList
 * sorts the incoming list and keeps the first entry only if it is pending. startSession then reads
 * that choice, so it relies on the list having been set first. With a pending approval it shows a
 * dialog whose listener either approves, passing the stored user name through the activity's
 * shared client context, or denies. Without one it shows a closing popup. Every exit path ends in
 * exitToHome, which finishes the activity and the SDK session and then opens the login or home
 * screen.
 */
package app.auth.session;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import app.intent.ViewUtils;
import app.session.AnalyticsTracker;
import app.ui.alert.ButtonsDialog;

import com.evnenix.R;
import com.evnenix.ui.entrance.LoginActivity;
import com.evnenix.ui.home_screen.HomeScreenActivity;
import com.ts.mobile.sdk.ApprovalManagementSessionServices;
import com.ts.mobile.sdk.ManagedMobileApproval;
import com.ts.mobile.sdk.MobileApprovalStatus;
import com.ts.mobile.sdk.PolicyAction;
import com.ts.mobile.sdk.UIApprovalsSession;
import com.ts.mobile.sdk.util.defaults.DefaultUIHandler;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ApprovalSession implements UIApprovalsSession {

    public ViewGroup rootView;
    public TransmitLoginActivity activity;
    public ManagedMobileApproval approval;
    public ApprovalManagementSessionServices sessionServices;
    public String userName;
    /**
     * Only setSessionApprovalsList sets this, and only to true, when no pending approval heads the
     * list. Nothing resets it, so a later list that does contain a pending item still takes the
     * decline-popup path.
     */
    public boolean noPendingApprovals = false;


    @Override
    public void startSession(ApprovalManagementSessionServices sessionServices, PolicyAction policyAction, Map<String, Object> clientContext) {
        // The root view comes from the client context. Its Context must be a
        // TransmitLoginActivity, or the cast throws.
        this.rootView = (DefaultUIHandler.hostingContextFromClientContext().getRootView(clientContext));
        if (this.rootView != null) {
            this.activity = (TransmitLoginActivity) this.rootView.getContext();
        }

        this.activity.pendingFlag = true;
        // The USER_NAME entry is kept so the approve path can pass it on as
        // MOBILE_APPROVE_USERNAME.
        userName = (String) clientContext.get("USER_NAME");
        this.sessionServices = sessionServices;
        if (!noPendingApprovals) {
            // The dialog title is the approval's details text, assigned after newInstance rather
            // than passed through its arguments.
            String title = approval.getApproval().getDetails();
            ButtonsDialog buttonsDialog = ButtonsDialog.newInstance(R.drawable.transmit_notice_icon, false, false, true, 0, 0, R.string.general_ok, R.string.general_close2);
            buttonsDialog.title = title;
            buttonsDialog.listener = new ApprovalPopupListener();
            FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
            // Putting the dialog on the back stack lets each button handler remove it with a plain
            // popBackStack.
            fragmentTransaction.addToBackStack(ButtonsDialog.class.getCanonicalName());
            fragmentTransaction.add(R.id.fragmentLayout, buttonsDialog, null);
            fragmentTransaction.commit();
        } else {
            showDeclinePopup();
        }
    }

    @Override
    public void endSession() {

    }


    @Override
    public void setSessionApprovalsList(List<ManagedMobileApproval> list) {
        // Sorting happens in place, so the caller's list is reordered by ApprovalTimeComparator
        // and index 0 becomes the entry this session acts on.
        Collections.sort(list, new ApprovalTimeComparator(this));
        // Only index 0 is checked. If the sorted list's first entry is not Pending, approval is
        // null even when a later entry is Pending. An empty list also yields null.
        approval = !list.isEmpty() && list.get(0).getApproval().getStatus().equals(MobileApprovalStatus.Pending) ? list.get(0) : null;
        if (approval == null)
            noPendingApprovals = true;
    }


    /**
     * Handles the approve/decline dialog. The upper button approves, and the lower and exit
     * buttons both deny. Each handler first removes the dialog and logs an analytics event.
     */
    protected class ApprovalPopupListener implements ButtonsDialog.ButtonsDialogListener {
        public final ApprovalSession session = ApprovalSession.this;

        /**
         * Builds the result dialog from one flag, choosing success or decline artwork and text.
         * Its ExitPopupListener sends the user home whichever button closes it.
         */
        public void showApprovalResult(boolean isSuccess) {

            int image_res = isSuccess ? R.drawable.transmit_mobileapprove_popup : R.drawable.transmit_mobileapprove_popup_decline;
            int text_res = isSuccess ? R.string.transmit_mobile_approve_success : R.string.transmit_mobile_approve_fail;

            ButtonsDialog buttonsDialog = ButtonsDialog.newInstance(image_res, false, false, false, 0,
                    text_res, R.string.general_close2, 0);
            buttonsDialog.listener = new ExitPopupListener();
            FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.fragmentLayout, buttonsDialog, ButtonsDialog.class.getCanonicalName());
            ViewUtils.addCanonicalNameAndCommit(ButtonsDialog.class, fragmentTransaction);
        }

        @Override
        public void onUpperClicked() {
            final String piwikMobileApprove = activity.getString(R.string.piwik_mobile_approve_accept);
            AnalyticsTracker.getInstance().sendEvent("MobileApprove", "Button", piwikMobileApprove, (float) 0);
            activity.getSupportFragmentManager().popBackStack();

            // Both entries are written into the activity's shared client context before approve is
            // called, so the SDK sees a cleared password and the session's user name.
            activity.clientContext.put("PASSWORD_KEY", null);
            activity.clientContext.put("MOBILE_APPROVE_USERNAME", userName);
            // The approve result is handled asynchronously by MobileApproveResultListener, which
            // is given this listener.
            sessionServices.approve(approval, activity.clientContext)
                    .addListener(new MobileApproveResultListener(this));
        }

        @Override
        public void onExitClicked() {
            declineApproval();
        }

        @Override
        public void onLowerClicked() {
            declineApproval();

        }

        /**
         * Shared by the lower and exit buttons, so both count as a decline. The deny result goes
         * to MobileApproveCloseListener.
         */
        public final void declineApproval() {
            final String piwikMobileApprove = activity.getString(R.string.piwik_mobile_approve_decline);
            AnalyticsTracker.getInstance().sendEvent("MobileApprove", "Button", piwikMobileApprove, (float) 0);
            activity.getSupportFragmentManager().popBackStack();
            sessionServices.deny(approval)
                    .addListener(new MobileApproveCloseListener(this));
        }
    }

    /**
     * Shown by startSession when there is no pending approval. Its ClosePopupListener leaves the
     * flow on the upper or exit button.
     */
    public final void showDeclinePopup() {
        ButtonsDialog buttonsDialog = ButtonsDialog.newInstance(R.drawable.transmit_mobileapprove_popup_decline, false, false, false,
                R.string.transmit_buttons_popup_title, R.string.transmit_buttons_popup_subtitle, R.string.general_close2, 0);
        buttonsDialog.listener = new ClosePopupListener();
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fragmentLayout, buttonsDialog, ButtonsDialog.class.getCanonicalName());
        ViewUtils.addCanonicalNameAndCommit(ButtonsDialog.class, fragmentTransaction);
    }

    /**
     * The lower button does nothing here. The other two pop the popup and then call exitToHome,
     * which pops the back stack once more.
     */
    private class ClosePopupListener implements ButtonsDialog.ButtonsDialogListener {

        @Override
        public void onUpperClicked() {
            activity.getSupportFragmentManager().popBackStack();
            exitToHome(ApprovalSession.this);
        }

        @Override
        public void onLowerClicked() {

        }

        @Override
        public void onExitClicked() {
            activity.getSupportFragmentManager().popBackStack();
            exitToHome(ApprovalSession.this);
        }
    }

    private class ExitPopupListener implements ButtonsDialog.ButtonsDialogListener {
        @Override
        public void onUpperClicked() {
            exitToHome(ApprovalSession.this);
        }

        @Override
        public void onLowerClicked() {

        }

        @Override
        public void onExitClicked() {
            exitToHome(ApprovalSession.this);
        }
    }

    /**
     * Leaves the approval flow in a fixed order: pop the top fragment, finish the activity, end
     * the SDK session, then start the next screen. With no login data in dataRepository2 it opens
     * LoginActivity with FLAG_ACTIVITY_CLEAR_TOP. Otherwise it opens HomeScreenActivity without
     * extra flags.
     */
    public static void exitToHome(ApprovalSession approvalSession) {

        approvalSession.activity.getSupportFragmentManager().popBackStack();
        approvalSession.activity.finish();
        approvalSession.sessionServices.finishSession();
        Intent intent;
        if (approvalSession.activity.dataRepository2.getLoginData() == null) {
            intent = new Intent(approvalSession.activity, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else
            intent = new Intent(approvalSession.activity, HomeScreenActivity.class);

        approvalSession.activity.startActivity(intent);
    }

    /**
     * These static accessors return the given session's fields. Each dereferences its argument, so
     * a null session throws.
     */
    public static TransmitLoginActivity getActivity(ApprovalSession approvalSession) {
        return approvalSession.activity;
    }

    public static void showDeclinePopupFrom(ApprovalSession approvalSession) {
        approvalSession.showDeclinePopup();
    }

    public static String getUserName(ApprovalSession approvalSession) {
        return approvalSession.userName;
    }

    public static ManagedMobileApproval getApproval(ApprovalSession approvalSession) {
        return approvalSession.approval;
    }

    public static ApprovalManagementSessionServices getSessionServices(ApprovalSession approvalSession) {
        return approvalSession.sessionServices;
    }
}
