/*
 * Runs the screen where a user changes the fixed payments of credit cards. The view model loads
 * the card data, and once it arrives the list fragment is shown. From the list, the amount
 * keyboard or the cancel dialog opens, then the confirm screen, then a payment agreement PDF and
 * finally a result dialog. All handlers share the view model's ModifyCardFixedPaymentData, and a
 * handler must only be built after that data has loaded. After recreation, fragments restored by
 * tag get fresh listeners in onRestoreInstanceState, because the framework does not keep them.
 */
package com.evnenix.ui.credit_cards.modify_credit_card.fixed_payments;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BaseActivity;
import api.request.BridgePdfRequest;
import app.network.result.NetworkResult;
import app.request.PdfAgreementConfirmFragment;
import app.credit.fixedpayment.modify.AmountKeyboardFragment;
import app.credit.fixedpayment.modify.CancelFixedPaymentsDialog;
import app.credit.fixedpayment.modify.ConfirmFixedPaymentFragment;
import app.credit.fixedpayment.modify.FixedPaymentStatus;
import app.credit.fixedpayment.modify.FixedPaymentViewModel;
import app.credit.fixedpayment.modify.ModifyFixedPaymentFragment;
import app.dialog.ModifyCreditCardAlertDialog;
import app.dialog.TwoButtonDialog;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.BridgePDFData;
import com.evnenix.data.FibiDataRepository;
import com.evnenix.data.credit_cards.ModifyCardFixedPaymentData;
import com.evnenix.data.credit_cards.ModifyCardFixedPaymentItem;
import com.evnenix.ui.views.two_buttons_view.FibTwoButtonsView;

import java.math.BigDecimal;

/**
 * Hosts every step of the flow in one activity, routing each fragment's callbacks back to the
 * inner handler classes and to the shared header.
 */
public class CreditCardFixedPaymentsActivity extends BaseActivity {

    /**
     * True after recreation; DataObserver then skips adding a list fragment, because the framework
     * restores the existing one under its tag.
     */
    public boolean restoredFromState;
    public FixedPaymentViewModel viewModel;
    /**
     * Each tag is a fully qualified class name; go by the assignment, not the tag's name:
     * itemEditFragmentTag marks the AmountKeyboardFragment and amountFragmentTag the
     * CancelFixedPaymentsDialog.
     */
    public static final String listFragmentTag = ModifyFixedPaymentFragment.class.getName();
    public static final String editFragmentTag = ConfirmFixedPaymentFragment.class.getName();
    public static final String agreementFragmentTag = PdfAgreementConfirmFragment.class.getName();
    public static final String resultFragmentTag = ModifyCreditCardAlertDialog.class.getName();
    public static final String cancelDialogTag = TwoButtonDialog.class.getName();
    public static final String itemEditFragmentTag = AmountKeyboardFragment.class.getName();
    public static final String amountFragmentTag = CancelFixedPaymentsDialog.class.getName();
    // The cancel dialog the list opens is looked up again under this tag.
    public static final String DIALOG_TAG = amountFragmentTag;
    /**
     * Set by FixedPaymentsCallbacks.onSuccess to the last agreement document received.
     */
    public BridgePDFData pdfData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.title_activity);

        restoredFromState = savedInstanceState != null;

        // The view model is scoped to this activity, so it outlives configuration changes and
        // every handler reads the same instance.
        viewModel = ViewModelProviders.of(this).get(FixedPaymentViewModel.class);
        // Both observers are bound to the activity lifecycle, so they only fire while it is
        // started and are dropped on destroy.
        viewModel.getResultLiveData().observe(this, new ErrorObserver());
        viewModel.getStep1Data(savedInstanceState).observe(this, new DataObserver());

        setupFibiHeader();
    }

    /**
     * The header starts with no back button and a visible progress bar; later steps switch the
     * button on and off as fragments come and go.
     */
    private void setupFibiHeader() {
        fibiHeader = findViewById(R.id.fibiHeader);
        fibiHeader.setIsBackButton(false);
        fibiHeader.setTitle(getString(R.string.modify_credit_card_fixed_payment));
        String defaultAccount = ((FibiApplication) getApplication()).getDataRepository().getHeaderSubtitle();
        fibiHeader.setSubtitle(defaultAccount);
        fibiHeader.setProgressBarVisibility(true);
        fibiHeader.setBackButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The header's back button runs the same path as the system back key, except for
                // the result dialog check in onBackPressed.
                handleBackNavigation();
            }
        });
    }

    /**
     * Fragments rebuilt by the framework come back without the listeners the activity set on them,
     * so each one found by tag gets a new listener here. Each FixedPaymentsHandler reads the
     * view model's data once, when it is built.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        ModifyFixedPaymentFragment listFragment = (ModifyFixedPaymentFragment) getSupportFragmentManager().findFragmentByTag(listFragmentTag);
        ConfirmFixedPaymentFragment editFragment = (ConfirmFixedPaymentFragment) getSupportFragmentManager().findFragmentByTag(editFragmentTag);
        TwoButtonDialog cancelDialog = (TwoButtonDialog) getSupportFragmentManager().findFragmentByTag(cancelDialogTag);
        CancelFixedPaymentsDialog amountDialog = (CancelFixedPaymentsDialog) getSupportFragmentManager().findFragmentByTag(amountFragmentTag);
        AmountKeyboardFragment amountFragment = (AmountKeyboardFragment) getSupportFragmentManager().findFragmentByTag(itemEditFragmentTag);
        PdfAgreementConfirmFragment agreementFragment = (PdfAgreementConfirmFragment) getSupportFragmentManager().findFragmentByTag(agreementFragmentTag);

        if (listFragment != null) {
            listFragment.setListener(new FixedPaymentsHandler());
        }
        if (editFragment != null) {
            editFragment.listener = new FixedPaymentsCallbacks();
        }
        if (cancelDialog != null) {
            cancelDialog.buttonsListener = new DialogButtonsListener();
        }
        if (amountFragment != null) {
            amountFragment.listener = new FixedPaymentsHandler();
        }
        if (amountDialog != null) {
            amountDialog.buttonsListener = new FixedPaymentsHandler();
        }
        if (agreementFragment != null) {
            agreementFragment.setListener(new AgreementListener());
        }
    }

    @Override
    public void onBackPressed() {
        // A visible result dialog means the save has already been answered, so back closes the
        // screen instead of stepping through fragments.
        ModifyCreditCardAlertDialog resultFragment = (ModifyCreditCardAlertDialog) getSupportFragmentManager().findFragmentByTag(resultFragmentTag);
        if (resultFragment != null && resultFragment.isVisible()) {
            finish();
            return;
        }
        handleBackNavigation();
    }

    /**
     * Checks in order: a shown error closes the screen; a back stack of exactly one entry is
     * treated as the first screen; a visible agreement closes the screen; otherwise the top entry
     * is popped.
     */
    public final void handleBackNavigation() {
        if (fibiHeader.isErrorMessageShown()) {
            finish();
            return;
        }

        int backStackCount = getSupportFragmentManager().getBackStackEntryCount();
        Fragment agreementFragment = getSupportFragmentManager().findFragmentByTag(agreementFragmentTag);
        if (backStackCount == 1) {
            ModifyCardFixedPaymentData modifyData = viewModel.getFixedPaymentData().getValue();
            // Ask before leaving when there are unsaved payment changes
            if (modifyData.getChangedFixedPayments().size() > 0) {
                // A dialog found by tag is reused so that a second one is not added; a restored
                // one already got its listener in onRestoreInstanceState.
                TwoButtonDialog dialog = (TwoButtonDialog) getSupportFragmentManager().findFragmentByTag(cancelDialogTag);
                if (dialog == null) {
                    dialog = TwoButtonDialog.newInstance(true);
                    dialog.setContent(getString(R.string.check_deposit_cancel_deposit_message));
                    dialog.setButtonTexts(getString(R.string.no), getString(R.string.yes));
                    dialog.setTitle(getString(R.string.modify_credit_card_fixed_payment));
                    dialog.buttonsListener = new DialogButtonsListener();
                }
                // The dialog is placed on the back stack, so its left button's popBackStack
                // returns to the list.
                replaceFragment(android.R.id.content, cancelDialogTag, dialog, true);
            } else {
                finish();
            }
        } else if (agreementFragment != null && agreementFragment.isVisible()) {
            finish();
        } else {
            ConfirmFixedPaymentFragment editFragment = (ConfirmFixedPaymentFragment) getSupportFragmentManager().findFragmentByTag(editFragmentTag);
            // Leaving the confirm screen returns to the list, which shows no back button.
            if (editFragment != null && editFragment.isVisible()) {
                fibiHeader.setIsBackButton(false);
            }
            // Pops the top back stack entry through the framework's default back handling.
            super.onBackPressed();

            // The count is taken before the pop, so it is decremented by hand; for example, list
            // plus keyboard gives 2, and after the pop 1 remains, so the back button is hidden.
            if (--backStackCount <= 1) {
                fibiHeader.setIsBackButton(false);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is saved until data has loaded. On recreation this bundle is passed to
        // getStep1Data in onCreate.
        if (viewModel.getFixedPaymentData().getValue() != null) {
            // Written only when data exists, so an early rotation reloads the data instead of
            // restoring it.
            outState.putParcelable("EXTRA_STEP1_DATA", (Parcelable) viewModel.getFixedPaymentData().getValue());
        }
    }

    /**
     * Serves the list, the amount keyboard and the cancel dialog. Build it only once the view
     * model holds data: paymentData is read in the constructor and never refreshed.
     */
    public class FixedPaymentsHandler extends BaseActivity.HeaderCallbacks implements ModifyFixedPaymentFragment.ModifyListener, AmountKeyboardFragment.FixedPaymentsCallback, FibTwoButtonsView.TwoButtonsListener, ModifyCallbacks {

        /**
         * Set by showAmountPicker and read by onRightClick to find which row the cancel dialog
         * acted on.
         */
        public int selectedPosition;
        public ModifyCardFixedPaymentData paymentData;
        public final CreditCardFixedPaymentsActivity activity = CreditCardFixedPaymentsActivity.this;
        // Whether an amount was changed since the list was shown.
        public boolean changesMade;

        public FixedPaymentsHandler() {
            paymentData = viewModel.getFixedPaymentData().getValue();
        }

        public final FixedPaymentViewModel getViewModel() {
            return viewModel;
        }

        public final void setChangesMade(boolean changesMade) {
            this.changesMade = changesMade;
        }

        /** Step 2 answered: the changes are shown for confirmation. */
        @Override
        public void launchConfirm(ModifyCardFixedPaymentData data) {
            // The confirm fragment gets a FixedPaymentsCallbacks, so the save result and agreement
            // request it triggers are handled by that class.
            fibiHeader.setIsBackButton(true);
            ConfirmFixedPaymentFragment confirmFragment = new ConfirmFixedPaymentFragment();
            confirmFragment.listener = new FixedPaymentsCallbacks();
            showFragment(editFragmentTag, confirmFragment);
            fibiHeader.setProgressBarVisibility(false);
        }

        public final ModifyFixedPaymentFragment getListFragment() {
            return (ModifyFixedPaymentFragment) getSupportFragmentManager().findFragmentByTag(listFragmentTag);
        }

        /**
         * Picks the amount the keyboard opens with: a nonzero changed value wins; otherwise the
         * requested amount is used if it differs from the current one, else the current one. For
         * example, current 500 and requested 700 with no change gives 700; a changed value of 900
         * gives 900; a changed value of 0 counts as no change.
         */
        public final void showAmountPicker(int position) {
            selectedPosition = position;
            ModifyCardFixedPaymentItem item = paymentData.getCardDetails().get(position);
            BigDecimal amount;
            Integer changedValue = paymentData.getChangedFixedPayments().get(position);
            if (changedValue == null || changedValue == 0) {
                amount = new BigDecimal(item.getCurrentChargeAmountInt());
                if (item.getCurrentChargeAmountInt() != item.getRequestedChargeAmountInt())
                    amount = new BigDecimal(item.getRequestedChargeAmountInt());
            } else {
                amount = new BigDecimal(changedValue);
            }

            // The handler itself is passed in, so the keyboard's callbacks come back to this
            // instance and its selectedPosition.
            AmountKeyboardFragment fragment = AmountKeyboardFragment.newInstance(this, position, amount);
            // The list is hidden first, then the keyboard is added on the back stack so back
            // returns to the list.
            setListFragmentVisible(false);
            showFragmentOptional(itemEditFragmentTag, fragment, true);
            fibiHeader.setIsBackButton(true);
        }

        public void setListFragmentVisible(boolean newState) {
            // The back button is shown exactly when the list is hidden.
            fibiHeader.setIsBackButton(!newState);
            Fragment listFragment = getSupportFragmentManager().findFragmentByTag(listFragmentTag);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (newState) {
                transaction.show(listFragment);
            } else {
                transaction.hide(listFragment);
            }
        }

        @Override
        public void onLeftClick() {
            // Closes the cancel dialog without touching the payment data.
            getSupportFragmentManager().popBackStack();
        }

        @Override
        public void onRightClick() {
            // An inactive fixed payment is marked NO_UPDATE and an active one DISCARD, written as
            // an override for the selected row.
            ModifyCardFixedPaymentItem item = paymentData.getCardDetails().get(selectedPosition);
            ModifyFixedPaymentFragment list = getListFragment();
            Integer updateValue;
            if (!item.isActiveFixedPayment()) updateValue = FixedPaymentStatus.NO_UPDATE;
            else updateValue = FixedPaymentStatus.DISCARD;
            FixedPaymentStatus.updateOverride(paymentData, selectedPosition, updateValue);
            // The row is redrawn from the updated data, and the next button is refreshed, since
            // its state depends on the changes.
            final RecyclerView.Adapter adapter = list.recyclerView.getAdapter();
            if (adapter != null)
                adapter.notifyItemChanged(selectedPosition);

            getListFragment().updateNextButton();
            getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Handles what the confirm screen triggers: the save result, the agreement PDF request and its
     * answer.
     */
    public class FixedPaymentsCallbacks extends BaseActivity.HeaderCallbacks implements ConfirmFixedPaymentFragment.ConfirmListener, BridgePdfRequest.BridgePdfListener {

        /**
         * Three outcomes: a null result shows the local success text with a false flag; a
         * successful result shows the server's message with a true flag; a failed one puts the
         * error in the header and hides the back button. The progress bar is hidden in every case.
         */
        public void onSaveResult(NetworkResult result) {
            String CreditCardAlertDialog = getString(R.string.modify_credit_card_fixed_payment);
            if (result != null) {
                if (result.isSuccess()) {
                    ModifyCreditCardAlertDialog dialog = ModifyCreditCardAlertDialog.newInstance(CreditCardAlertDialog, result.message, true);
                    showFragmentInContainer(android.R.id.content, resultFragmentTag, dialog, false);
                } else {
                    fibiHeader.setIsBackButton(false);
                    fibiHeader.setErrorMessage(result);
                }
            } else {
                String message = getString(R.string.modify_credit_card_successfully_changed);
                ModifyCreditCardAlertDialog resultFragment = ModifyCreditCardAlertDialog.newInstance(CreditCardAlertDialog, message, false);
                showFragmentInContainer(android.R.id.content, resultFragmentTag, resultFragment, false);
            }

            fibiHeader.setProgressBarVisibility(false);
        }

        /**
         * Besides showing the agreement, this swaps the header's back listener for finish, so
         * leaving from the agreement closes the screen, matching the agreement branch of
         * handleBackNavigation.
         */
        public final void showAgreementDialog(BridgePDFData data) {
            String title = getString(R.string.modify_credit_card_monthly_payment_agreement);
            String firstBtnText = getString(R.string.general_ok);
            String desc = getString(R.string.general_confirm_agreement_description);
            PdfAgreementConfirmFragment.ConfirmListener listener = new AgreementListener();

            PdfAgreementConfirmFragment confirmFragment = new PdfAgreementConfirmFragment();
            confirmFragment.setArguments(PdfAgreementConfirmFragment.newInstance(data, title, firstBtnText, desc, false));
            confirmFragment.setListener(listener);
            showFragment(agreementFragmentTag, confirmFragment);
            fibiHeader.setIsBackButton(false);
            fibiHeader.setBackButtonClickListener(view -> finish());
        }

        @Override
        public void onSuccess(BridgePDFData data) {
            fibiHeader.setProgressBarVisibility(false);
            // Stored on the activity before the agreement fragment is built from it.
            pdfData = data;
            showAgreementDialog(data);
        }

        @Override
        public void onError(NetworkResult result) {
            // The shown error makes the next back press close the screen through
            // handleBackNavigation.
            fibiHeader.setErrorMessage(result);
        }

        /**
         * Asks for the monthly payment agreement of the step 2 answer; onSuccess shows it. The call
         * is the agreement call of the loan request ("bridgePDF", FUNCTION-ID "CREDITAGREEMENT"
         * with the account and the answer's message id): which agreement id this screen sends is
         * named nowhere, so that reading is a guess.
         */
        public final void requestBridgePdf(String fileMsgID) {
            fibiHeader.setProgressBarVisibility(true);
            // Account, branch and bank come from the current repository selection; the request
            // answers to this object's onSuccess or onError.
            FibiDataRepository dataRepository = ((FibiApplication) getApplication()).getDataRepository();
            BridgePdfRequest request = new BridgePdfRequest(this);
            request.getParams().values.put("FUNCTION-ID", "CREDITAGREEMENT");
            request.getParams().values.put("mch", dataRepository.getCurrentAccountNumber());
            request.getParams().values.put("snif", dataRepository.getCurrentBranchNumber());
            request.getParams().values.put("bank", dataRepository.getBankCode());
            request.getParams().values.put("FD-MSGID", fileMsgID);
            ((FibiApplication) getApplication()).getSession().enqueue(request);
        }
    }

    /** The list's side once step 2 has answered. */
    public interface ModifyCallbacks {
        void launchConfirm(ModifyCardFixedPaymentData data);
    }

    /**
     * Lets code that holds only an activity reference show a fragment in a chosen container, with
     * or without a back stack entry.
     */
    public static void showFragment(CreditCardFixedPaymentsActivity activity, int containerId, String tag,
            Fragment fragment, boolean isBackStacking) {
        activity.showFragmentInContainer(containerId, tag, fragment, isBackStacking);
    }

    private class ErrorObserver implements Observer {

        @Override
        public void onChanged(Object networkResult) {
            // Every value posted to the result live data is treated as an error and shown in the
            // header.
            NetworkResult result = (NetworkResult) networkResult;
            fibiHeader.setIsBackButton(false);
            fibiHeader.setErrorMessage(result);
        }
    }

    /**
     * Builds the first screen once data exists, which is when a FixedPaymentsHandler may first be
     * created.
     */
    private class DataObserver implements Observer {
        @Override
        public void onChanged(Object changCardFixedPayments) {
            ModifyCardFixedPaymentData modifyData = (ModifyCardFixedPaymentData) changCardFixedPayments;
            viewModel.getFixedPaymentData().removeObserver(this);
            // After recreation the list is restored by the framework and gets its listener in
            // onRestoreInstanceState instead.
            if (!restoredFromState) {
                FixedPaymentsHandler listener = new FixedPaymentsHandler();
                ModifyFixedPaymentFragment listFragment = new ModifyFixedPaymentFragment();
                listFragment.setListener(listener);
                showFragment(listFragmentTag, listFragment);
            }
        }
    }

    private class AgreementListener implements PdfAgreementConfirmFragment.ConfirmListener {

        @Override
        public void onConfirm() {
            // Removes the agreement, then ticks the confirm fragment's agreement check; this
            // requires the confirm fragment to still be registered under editFragmentTag.
            getSupportFragmentManager().popBackStack();
            ConfirmFixedPaymentFragment confirmFragment = (ConfirmFixedPaymentFragment)
                    getSupportFragmentManager().findFragmentByTag(editFragmentTag);
            confirmFragment.setChecked(true, true);
        }
    }

    /**
     * Buttons of the leave-with-changes dialog: right leaves the screen and drops the changes,
     * left closes the dialog and stays on the list.
     */
    private class DialogButtonsListener implements FibTwoButtonsView.TwoButtonsListener {

        @Override
        public void onRightClick() {
            finish();
        }

        @Override
        public void onLeftClick() {
            getSupportFragmentManager().popBackStack();
        }
    }
}
