/*
 * Runs a branch loan request as a series of steps, each a fragment in one activity. On a fresh
 * start it shows the header and its progress bar, loads initial loan data and adds step 1 when
 * that data arrives. Accepting in step 1 shows step 2, and confirming step 2 shows step 3. An SMS
 * confirmation dialog can be laid over step 1 on the back stack; confirming it opens the SMS
 * agreement activity with request code 4, whose result sets step 1's phone flag or closes this
 * activity. The fragments keep their callbacks in plain fields, so onRestoreInstanceState attaches
 * new listeners to whichever of the four it finds by tag.
 */
package com.evnenix.ui.loans.loans_request.branch_loan.branch_loan_request;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import app.databinding.BaseFibiActivity;
import app.network.result.NetworkResult;
import core.app.ui.dialog.ConfirmDialogFragment;
import app.loan.branch.request.CalbeTixStep2Fragment;
import app.loan.branch.request.CalbeTixStep3Fragment;
import app.loan.branch.request.CalbeTixViewModel;
import app.loan.branch.request.LoanStep1Fragment;
import app.intent.ViewUtils;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.loans.CalbeTixData;
import com.evnenix.ui.sms_agreement.AcceptSMSAgreementActivity;
import com.evnenix.ui.views.fibi_header.FibiHeader;
import com.evnenix.ui.webview.FibiWebViewActivity;

public class CalbeTixRequestActivity extends BaseFibiActivity {

    /**
     * The tags are the fragment class names, so the lookups in onRestoreInstanceState,
     * onActivityResult and the SMS dialog find the same instances that were added under them.
     */
    public static final String requestFragmentTag = LoanStep1Fragment.class.getName();
    public static final String loanFragmentTag = CalbeTixStep2Fragment.class.getName();
    public static final String agreementFragmentTag = CalbeTixStep3Fragment.class.getName();
    public static final String smsDialogTag = ConfirmDialogFragment.class.getName();

    public CalbeTixViewModel viewModel;
    /**
     * True when the activity is recreated from saved state. It keeps onCreate from loading data
     * and adding step 1 again, and is read through isSavedStateRestored.
     */
    public boolean hasSavedState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.title_activity);

        hasSavedState = savedInstanceState != null;

        viewModel = ViewModelProviders.of(this).get(CalbeTixViewModel.class);
        // Errors are observed on every creation, unlike the initial data load below.
        viewModel.getResponseLiveData().observe(this, new ErrorObserver());

        if (!hasSavedState) {
            viewModel.loadInitialData(savedInstanceState).observe(this, new LoanDataObserver());
            fibiHeader = (FibiHeader) findViewById(R.id.fibiHeader);
            fibiHeader.setIsBackButton(false);
            String pinCode = ((FibiApplication) ViewUtils.setHeaderTitle(this, R.string.loan_from_branch_fibi_header_title, fibiHeader)).getDataRepository().getHeaderSubtitle();
            fibiHeader.setSubtitle(pinCode);
            fibiHeader.setProgressBarVisibility(true);
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Each listener is a new inner object tied to this activity instance, replacing the unset
        // field of a fragment the FragmentManager recreated.
        LoanStep1Fragment fragment = (LoanStep1Fragment) getSupportFragmentManager().findFragmentByTag(requestFragmentTag);
        if (fragment != null) {
            fragment.callback = new AcceptDialogListener();
        }

        CalbeTixStep2Fragment loanStep2Fragment = (CalbeTixStep2Fragment) getSupportFragmentManager().findFragmentByTag(loanFragmentTag);
        if (loanStep2Fragment != null) {
            loanStep2Fragment.listener = new ConfirmDialogListener();
        }

        CalbeTixStep3Fragment loanStep3Fragment = (CalbeTixStep3Fragment) getSupportFragmentManager().findFragmentByTag(agreementFragmentTag);
        if (loanStep3Fragment != null) {
            loanStep3Fragment.listener = new AgreementDialogListener();
        }

        ConfirmDialogFragment smsDialogFragment = (ConfirmDialogFragment) getSupportFragmentManager().findFragmentByTag(smsDialogTag);
        if (smsDialogFragment != null) {
            smsDialogFragment.listener = new SmsDialogCallback();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the whole flow rather than stepping back through added fragments.
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Step 1 must still exist here; the SMS dialog only hid it before the agreement screen was
        // opened.
        LoanStep1Fragment loanStep1Fragment = (LoanStep1Fragment) getSupportFragmentManager().findFragmentByTag(CalbeTixRequestActivity.requestFragmentTag);
        switch (requestCode) {
            // Result of the SMS agreement screen started by startAgreementActivity()
            case 4:
                // Result code 2 sets the phone flag, RESULT_CANCELED (0) clears it, 3 ends the
                // whole flow, and any other code changes nothing.
                switch (resultCode) {
                    case 2:
                        loanStep1Fragment.setPhoneFlag(true);
                        break;
                    case RESULT_CANCELED:
                        loanStep1Fragment.setPhoneFlag(false);
                        break;
                    case 3:
                        finish();
                        break;
                }
                break;
        }
    }

    public final void startAgreementActivity() {
        Intent intent = new Intent(this, AcceptSMSAgreementActivity.class);
        // Request code 4 is what onActivityResult matches to handle this screen's answer.
        startActivityForResult(intent, 4);
    }

    public static void showSmsDialog(CalbeTixRequestActivity activity) {
        String header = activity.getResources().getString(R.string.fyi);
        String cancel = activity.getResources().getString(R.string.back_without_confirmation);
        String confirm = activity.getResources().getString(R.string.move_to_confirmation);
        String message = activity.getResources().getString(R.string.loan_from_branch_sms_dialog_message);
        // activity.new makes the callback an inner instance of that activity, which it needs to
        // reach its fragment manager.
        ConfirmDialogFragment fragment = ConfirmDialogFragment.newInstance(header, message, cancel, confirm, activity.new SmsDialogCallback());
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        // Step 1 is hidden, not removed, so it keeps its state and stays findable by tag while the
        // dialog shows.
        transaction.hide(activity.getSupportFragmentManager().findFragmentByTag(CalbeTixRequestActivity.requestFragmentTag));
        transaction.add(R.id.fragmentLayout, fragment, smsDialogTag);
        // Recording the hide and the add as one back stack entry lets a single popBackStack remove
        // the dialog and show step 1 again.
        transaction.addToBackStack((String) null);
        transaction.commit();
    }

    public static void showTermsLink(CalbeTixRequestActivity activity) {
        // Opens the branch loan terms page in the app's web view screen, with its title.
        FibiWebViewActivity.start(activity, activity.getString(R.string.url_branch_loan), activity.getString(R.string.loan_from_branch_terms_link_title_text));
    }

    public class AcceptDialogListener extends HeaderCallbacks implements LoanStep1Fragment.LoanStepCallback {
        public final CalbeTixRequestActivity activity = CalbeTixRequestActivity.this;


        @Override
        public void onAccept() {
            // Step 2 gets a new ConfirmDialogListener so that confirming it leads to step 3.
            ConfirmDialogListener listener = new ConfirmDialogListener();
            CalbeTixStep2Fragment fragment = new CalbeTixStep2Fragment();
            fragment.listener = listener;
            CalbeTixRequestActivity.this.showFragmentInMain(loanFragmentTag, fragment, true);
        }
    }

    public class ConfirmDialogListener extends HeaderCallbacks implements CalbeTixStep2Fragment.LoadingStateListener {
        public final CalbeTixRequestActivity activity = CalbeTixRequestActivity.this;


        @Override
        public void onConfirm() {
            AgreementDialogListener listener = new AgreementDialogListener();
            CalbeTixStep3Fragment fragment = new CalbeTixStep3Fragment();
            fragment.listener = listener;
            CalbeTixRequestActivity.this.showFragment(agreementFragmentTag, fragment);
        }
    }

    /**
     * Has no methods of its own, so step 3 gets only the HeaderCallbacks behaviour and the
     * activity reference.
     */
    public class AgreementDialogListener extends HeaderCallbacks implements CalbeTixStep3Fragment.LoadingStateListener {
        public final CalbeTixRequestActivity activity = CalbeTixRequestActivity.this;

    }

    private class ErrorObserver implements Observer<NetworkResult> {

        @Override
        public void onChanged(NetworkResult error) {
            fibiHeader.setErrorMessage(error);
        }
    }

    private class LoanDataObserver implements Observer<CalbeTixData> {

        @Override
        public void onChanged(CalbeTixData data) {
            final CalbeTixViewModel viewModel = getViewModel(CalbeTixRequestActivity.this);
            viewModel.fetchInitialLoanData().removeObserver(this);

            if (isSavedStateRestored(CalbeTixRequestActivity.this)) {
                return;
            }

            AcceptDialogListener listener = new AcceptDialogListener();
            LoanStep1Fragment fragment = new LoanStep1Fragment();
            fragment.callback = listener;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // Step 1 is added with no back stack entry, as the base of the flow that the SMS
            // dialog later hides.
            transaction.add(R.id.fragmentLayout, fragment, requestFragmentTag);
            transaction.commit();
            // The progress bar switched on in onCreate is turned off once step 1 is committed.
            fibiHeader.setProgressBarVisibility(false);
        }
    }

    private class SmsDialogCallback implements ConfirmDialogFragment.ConfirmActionListener {

        @Override
        public void onCancel() {
            // popBackStack runs asynchronously, but step 1 was only hidden, so the lookup below
            // still finds it while its phone flag is cleared.
            getSupportFragmentManager().popBackStack();
            ((LoanStep1Fragment) getSupportFragmentManager().findFragmentByTag(CalbeTixRequestActivity.requestFragmentTag)).setPhoneFlag(false);
        }

        @Override
        public void onConfirm() {
            // The dialog is dismissed before the agreement screen opens; its answer comes back to
            // onActivityResult under request code 4.
            getSupportFragmentManager().popBackStack();
            startAgreement(CalbeTixRequestActivity.this);
        }
    }

    /**
     * These static accessors give inner classes and other callers the view model, the saved-state
     * flag and the agreement launch for a given activity.
     */
    public static CalbeTixViewModel getViewModel(CalbeTixRequestActivity activity) {
        return activity.viewModel;
    }

    public static boolean isSavedStateRestored(CalbeTixRequestActivity activity) {
        return activity.hasSavedState;
    }

    public static void startAgreement(CalbeTixRequestActivity activity) {
        activity.startAgreementActivity();
    }
}
