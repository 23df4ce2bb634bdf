/*
 * Lets the SDK drive an on-screen fingerprint prompt inside the hosting TransmitLoginActivity.
 * show puts a ButtonsDialog in activityMainLayout, or reuses one already there. setPrompt edits
 * that dialog, and setListener hands the SDK listener to the activity. Dismissing the dialog runs
 * resetAfterDismiss, which unwinds the fragment back stack and cancels the prompt through the
 * activity.
 */
package app.auth.session;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.dialog.SimpleDialogFragment;
import app.ui.alert.ButtonsDialog;

import com.evnenix.R;
import com.evnenix.ui.authentication_methods.FibiAuthenticationMethodsActivity;
import com.ts.mobile.sdk.ConfigurableAuthenticator;
import com.ts.mobile.sdk.FingerprintPromptController;
import com.ts.mobile.sdk.FingerprintPromptControllerListener;

public class FingerprintPromptHandler implements FingerprintPromptController, SimpleDialogFragment.DialogCallback {

    public final TransmitLoginActivity activity;
    public ButtonsDialog dialog;

    public FingerprintPromptHandler(Context context) {
        // The context must be a TransmitLoginActivity, or the cast throws.
        this.activity = (TransmitLoginActivity) context;
    }

    @Override
    public void setTitle(String s) {
    }

    @Override
    public void setPrompt(String prompt, Boolean temporaryMessage) {
        // Only temporary messages change the UI, by relabelling the secondary button; the prompt
        // text itself is not displayed. This needs show to have set dialog, and a null flag throws
        // on unboxing.
        if (temporaryMessage) {
            dialog.binding.nestedBinding.secondaryButton.setText(activity.getString(R.string.transmit_popup_try_again));
        }

    }

    @Override
    public Boolean shouldReportOsLockAsSpecificError() {
        return true;
    }

    @Override
    public void setListener(FingerprintPromptControllerListener fingerprintPromptControllerListener) {
        this.activity.setFingerprintListener(fingerprintPromptControllerListener);
    }

    @Override
    public void show() {
        // findFragmentById returns the fragment most recently added to that container. A
        // ButtonsDialog on top is therefore reused instead of stacking another.
        Fragment existingDialog = activity.getSupportFragmentManager().findFragmentById(R.id.activityMainLayout);
        if(existingDialog instanceof ButtonsDialog){
            // Reuse the dialog that is already on screen
            dialog = (ButtonsDialog) existingDialog;
        }
        else {
            dialog = ButtonsDialog.newInstance(R.drawable.transmit_finger_print_big, false, false, false, 0, R.string.transmit_finger_print_alert_text, R.string.general_cancel2, 0);
            dialog.listener = new DismissListener();

            final FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            // The back-stack entry lets resetAfterDismiss remove the dialog with a single
            // popBackStack.
            ft.addToBackStack(ButtonsDialog.class.getCanonicalName());
            ft.add(R.id.activityMainLayout, dialog, ButtonsDialog.class.getCanonicalName());
            ft.commit();
        }
    }

    @Override
    public void hide() {
    }

    @Override
    public void onDialogResult(String s) {
        // The flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so every entry down to and
        // including the backStackTag entry is popped.
        activity.getSupportFragmentManager().popBackStack(FibiAuthenticationMethodsActivity.backStackTag, 1);

    }

    //Dismiss Listener Implementation
    private class DismissListener implements ButtonsDialog.ButtonsDialogListener {
        @Override
        public void onUpperClicked() {
           resetAfterDismiss(FingerprintPromptHandler.this);
        }

        @Override
        public void onLowerClicked() {
            // do nothing
        }

        @Override
        public void onExitClicked() {
            resetAfterDismiss(FingerprintPromptHandler.this);
        }
    }

    /**
     * Registration is read before any popping. For a registered user the dialog is popped, a
     * FibiAuthenticationMethodsActivity selects its pending authenticator, and the stack is
     * unwound inclusively to backStackTag. An unregistered user only loses the dialog. The prompt
     * is cancelled in both cases.
     */
    public static void resetAfterDismiss(FingerprintPromptHandler handler) {

        // A missing repository counts as not registered rather than throwing.
        boolean isRegistered = handler.activity.dataRepository2 != null && handler.activity.dataRepository2.getLoginData() != null;
        handler.activity.getSupportFragmentManager().popBackStack();

        if (isRegistered) {
            if (handler.activity instanceof FibiAuthenticationMethodsActivity) {
                ConfigurableAuthenticator pendingAuthenticator = handler.activity.getPendingAuthenticator();
                handler.activity.selectAuthenticator2(pendingAuthenticator);
            }
            handler.activity.getSupportFragmentManager().popBackStack(
                    FibiAuthenticationMethodsActivity.backStackTag, 1);
        }
        handler.activity.cancelFingerprintPrompt();
    }
}
