/*
 * Runs a multi-step credit card order flow on one screen by swapping fragments, with the header
 * (`fibiHeader`) showing progress, back-button state and errors. Start-up loads step-1 data
 * through the activity-scoped `OrderCreditCardViewModel` and then shows the recommended card list.
 * The fragments report back through the inner callback classes, which open the next fragment, the
 * agreement PDF or the contact-info update. A returned contact update triggers step-2 preparation,
 * and a review or network result ends on a full-window finish screen. The fragments keep their
 * callbacks in plain fields, so these are re-attached after the activity is recreated.
 */
package com.evnenix.ui.credit_cards.order_credit_card;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import app.databinding.BaseActivity;
import app.creditcard.order.CreditCardListFragment;
import app.creditcard.order.OrderBranchFragment;
import app.creditcard.order.OrderCreditCardFragment;
import app.creditcard.order.OrderCreditCardStep2Fragment;
import app.creditcard.order.OrderCreditCardViewModel;
import app.creditcard.order.PaymentKeypadFragment;
import app.creditcard.order.ValidationAlertFragment;
import app.dialog.BitmapDialog;
import app.request.BridgeRequestBase;
import app.navigation.NativeAction;
import app.network.result.NetworkResult;
import app.intent.ViewUtils;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.credit_cards.order_credit_card.FinishMessage;
import com.evnenix.data.credit_cards.order_credit_card.OrderCreditCardData;
import com.evnenix.ui.pdf_reader.GeneralPdfReaderActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class OrderCreditCardActivity extends BaseActivity {

    /**
     * Each tag is the fragment's class name and serves both to add a fragment and to find it
     * later. `onRestoreInstanceState` and `onBackPressed` depend on these strings matching the
     * ones used when adding, so renaming a fragment class also changes its tag.
     */
    public static final String creditCardListFragmentTag = CreditCardListFragment.class.getName();
    public static final String step2FragmentTag = OrderCreditCardStep2Fragment.class.getName();
    public static final String orderFragmentTag = OrderCreditCardFragment.class.getName();
    public static final String contactFragmentTag = OrderBranchFragment.class.getName();
    public static final String termsFragmentTag = PaymentKeypadFragment.class.getName();
    public static final String validationFragmentTag = ValidationAlertFragment.class.getName();
    public static final String bitmapFragmentTag = BitmapDialog.class.getName();

    /**
     * True when the activity is recreated from saved state. It suppresses the first-screen setup,
     * so fragments the fragment manager restores are not added a second time.
     */
    public boolean restored;
    public OrderCreditCardViewModel viewModel;

    /**
     * Returns null when no step-2 fragment has been added yet.
     */
    public static OrderCreditCardStep2Fragment getStep2Fragment(OrderCreditCardActivity activity) {
        return (OrderCreditCardStep2Fragment) activity.getSupportFragmentManager().findFragmentByTag(step2FragmentTag);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.title_activity);

        restored = savedInstanceState != null;

        // `ViewModelProviders.of(this)` scopes the view model to this activity, so it survives
        // configuration changes. The error observer is attached before loading so that load
        // failures reach the header.
        viewModel = androidx.lifecycle.ViewModelProviders.of(this).get(OrderCreditCardViewModel.class);
        viewModel.getResultLiveData().observe(this, new ErrorObserver());
        // `ProgressObserver` reacts to the first step-1 data only and then detaches itself.
        viewModel.loadStep1(savedInstanceState).observe(this, new ProgressObserver());

        fibiHeader = findViewById(R.id.fibiHeader);

        // Header title, subtitle and progress bar are set up only on a fresh start.
        if (!restored) {
            fibiHeader.setIsBackButton(false);
            FibiApplication application = (FibiApplication) ViewUtils.setHeaderTitle(this, R.string.order_credit_card, fibiHeader);
            String subtitle = application.getDataRepository().getHeaderSubtitle();
            fibiHeader.setSubtitle(subtitle);
            fibiHeader.setProgressBarVisibility(true);
        }
    }

    /**
     * A fragment recreated by the fragment manager is a new instance without the host or listener
     * fields set on the old one. Each fragment found here gets a new callback object, and
     * `FragmentCallbacks` takes its step-2 snapshot from the view model at this point.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        CreditCardListFragment creditCardListFragment = (CreditCardListFragment) getSupportFragmentManager().findFragmentByTag(creditCardListFragmentTag);
        OrderCreditCardStep2Fragment orderCreditCardStep2Fragment = (OrderCreditCardStep2Fragment) getSupportFragmentManager().findFragmentByTag(step2FragmentTag);
        OrderCreditCardFragment orderCreditCardFragment = (OrderCreditCardFragment) getSupportFragmentManager().findFragmentByTag(orderFragmentTag);
        OrderBranchFragment orderBranchFragment = (OrderBranchFragment) getSupportFragmentManager().findFragmentByTag(contactFragmentTag);
        PaymentKeypadFragment paymentKeypadFragment = (PaymentKeypadFragment) getSupportFragmentManager().findFragmentByTag(termsFragmentTag);

        if (creditCardListFragment != null)
            creditCardListFragment.host = new DialogCallback();

        if (orderCreditCardStep2Fragment != null)
            orderCreditCardStep2Fragment.host = new FragmentCallbacks();

        if (orderBranchFragment != null)
            orderBranchFragment.branchSelectionListener = new FragmentCallbacks();

        if (paymentKeypadFragment != null)
            paymentKeypadFragment.paymentCallback = new FragmentCallbacks();

        if (orderCreditCardFragment != null)
            orderCreditCardFragment.host = new SubmitCallback();
    }

    /**
     * `IS_RECOMMENDED` goes into the fragment arguments so it survives recreation; `onBackPressed`
     * reads it back through `isRecommended()`.
     */
    public final void showCreditCardList(boolean isRecommended) {
        DialogCallback callbacks = new DialogCallback();
        CreditCardListFragment creditCardListFragment = new CreditCardListFragment();
        creditCardListFragment.host = callbacks;
        Bundle arguments = new Bundle();
        arguments.putBoolean("IS_RECOMMENDED", isRecommended);
        creditCardListFragment.setArguments(arguments);
        showFragment(creditCardListFragmentTag, creditCardListFragment);
    }

    /**
     * Decides between popping the back stack and closing the flow. The activity finishes when the
     * finish screen is visible or the header shows an error. Example: the recommended list is
     * visible and no bitmap dialog is open, so it is the first screen and the activity finishes.
     */
    @Override
    public void onBackPressed() {
        ValidationAlertFragment validationAlertFragment = (ValidationAlertFragment) getSupportFragmentManager().findFragmentByTag(validationFragmentTag);
        if (validationAlertFragment != null && validationAlertFragment.isVisible()) {
            finish();
        } else if (!fibiHeader.isErrorMessageShown()) {
            CreditCardListFragment creditCardListFragment = (CreditCardListFragment) getSupportFragmentManager().findFragmentByTag(creditCardListFragmentTag);
            OrderCreditCardStep2Fragment orderCreditCardStep2Fragment = (OrderCreditCardStep2Fragment) getSupportFragmentManager().findFragmentByTag(step2FragmentTag);
            BitmapDialog bitmapDialog = (BitmapDialog) getSupportFragmentManager().findFragmentByTag(bitmapFragmentTag);
            boolean creditCardListShowing = creditCardListFragment != null && creditCardListFragment.isVisible();
            boolean orderCreditCardStep2Showing = orderCreditCardStep2Fragment != null && orderCreditCardStep2Fragment.isVisible();
            // This refers to the card list fragment even when step 2 is the visible screen.
            boolean isRecommended = creditCardListFragment != null && creditCardListFragment.isRecommended();
            boolean bitmapDialogShowing = bitmapDialog != null && bitmapDialog.isVisible();
            // Leaving a non-recommended list, or step 2 reached from the recommended list, returns
            // to a first screen, so the back button is hidden before popping.
            if ((creditCardListShowing && !isRecommended) || (orderCreditCardStep2Showing && isRecommended)) {
                fibiHeader.setIsBackButton(false);
                super.onBackPressed();
            } else if (!creditCardListShowing || !creditCardListFragment.isRecommended() || bitmapDialogShowing) {
                super.onBackPressed();
            } else {
                // The recommended card list is the first screen, so leave the flow
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * With `showButton` the screen gets a button leading to `ACTION_ORDER_CREDIT_CARD`; otherwise
     * button text and action are both null. It is placed in `android.R.id.content`, so it covers
     * the whole window.
     */
    public final void showFinishScreen(ArrayList<FinishMessage> messages, boolean showTimeStamp, boolean showButton) {
        String title = getString(R.string.order_credit_card);
        ValidationAlertFragment validationAlertFragment;
        if (showButton) {
            String mainButtonText = getString(R.string.order_credit_card_return_to_cards);
            validationAlertFragment = ValidationAlertFragment.newInstance(title, messages, showTimeStamp, mainButtonText, NativeAction.ACTION_ORDER_CREDIT_CARD);
        } else {
            validationAlertFragment = ValidationAlertFragment.newInstance(title, messages, showTimeStamp, null, null);
        }
        showFragmentInContainer(android.R.id.content, validationFragmentTag, validationAlertFragment, false);
    }

    /**
     * A null result is ignored. Success shows its single message with a timestamp and the return
     * button. Failure hides the back button and shows the error in the header, after which
     * `onBackPressed` finishes the activity.
     */
    public final void handleNetworkResult(NetworkResult result) {
        if (result != null) {
            if (result.isSuccess()) {
                String successMes = result.message;
                ArrayList<FinishMessage> messages = new ArrayList<>();
                messages.add(new FinishMessage(successMes));
                showFinishScreen(messages, true, true);
            } else {
                fibiHeader.setIsBackButton(false);
                fibiHeader.setErrorMessage(result);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 100 is the one `updateContactInfo` uses. Only a successful return moves on
        // to preparing step 2, whose data `AgreementObserver` turns into the step-2 screen.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            viewModel.prepareStep2().observe(this, new AgreementObserver());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // State is saved only once step-1 data has arrived, so `loadStep1` receives a bundle
        // holding that state only if loading had completed.
        if (viewModel.getStep1Data().getValue() != null) {
            viewModel.saveStep1State(outState);
        }
    }

    public static String getStep2FragmentTag() {
        return step2FragmentTag;
    }

    /**
     * A single class serves as host for the step-2, branch and payment keypad fragments. It
     * snapshots the view model's step-2 data when constructed, and `openAgreement` reads that
     * snapshot, so the object must be created after step-2 data exists.
     */
    public class FragmentCallbacks extends HeaderCallbacks implements OrderCreditCardStep2Fragment.Host,
            OrderBranchFragment.BranchSelectionListener,
            PaymentKeypadFragment.PaymentCallback {

        public OrderCreditCardData orderData;

        public FragmentCallbacks() {
            this.orderData = viewModel.getStep2Data().getValue();
        }

        @Override
        public void openAgreement() {
            // The agreement date and id from the step-2 data identify which document the PDF
            // reader requests as a credit card request.
            HashMap<String, String> paramsMap = new HashMap<>();
            paramsMap.put("FUNCTION-ID", "CREDIT_ORDER");
            paramsMap.put("I-TR-AGREE", orderData.getAgreementDate());
            paramsMap.put("I-AGREEMENTID", orderData.getAgreementId());

            Intent i = new Intent(OrderCreditCardActivity.this, GeneralPdfReaderActivity.class);
            i.putExtra("PARAMS", paramsMap);
            i.putExtra("TITLE", getString(R.string.order_credit_card_general_agreement));
            i.putExtra("REQUEST_TYPE", BridgeRequestBase.RequestType.CreditCardRequest);
            startActivity(i);
        }

        @Override
        public void updateContactInfo() {
            // Starts the contact update by action string; its result returns to `onActivityResult`
            // under code 100.
            Intent intent = new Intent(NativeAction.ACTION_UPDATE_CONTACT_INFO.toString());
            startActivityForResult(intent, 100);
        }

        @Override
        public void showContactFragment() {
            // A fresh callback object takes a new step-2 snapshot instead of reusing this one.
            FragmentCallbacks fragmentCallbacks = new FragmentCallbacks();
            OrderBranchFragment orderBranchFragment = new OrderBranchFragment();
            orderBranchFragment.setBranchSelectionListener(fragmentCallbacks);
            showFragmentOptional(contactFragmentTag, orderBranchFragment, true);
            fibiHeader.setIsBackButton(true);
            fibiHeader.setProgressBarVisibility(false);
        }

        @Override
        public void showTermsFragment() {
            // The keypad receives this object directly as its payment callback.
            PaymentKeypadFragment paymentKeypadFragment = PaymentKeypadFragment.newInstance(this);
            showFragmentOptional(termsFragmentTag, paymentKeypadFragment, true);
            fibiHeader.setIsBackButton(true);
        }

    }

    /**
     * Gives the card list fragment access to this activity through the `activity` field.
     */
    public class DialogCallback extends HeaderCallbacks implements CreditCardListFragment.OrderCardHost {
        public final OrderCreditCardActivity activity = OrderCreditCardActivity.this;
    }

    public class SubmitCallback extends HeaderCallbacks implements OrderCreditCardFragment.Host {

        @Override
        public void onReviewReady() {
            // Returns the same activity-scoped instance that `onCreate` stored, because the
            // provider is keyed on this activity.
            viewModel = androidx.lifecycle.ViewModelProviders.of(OrderCreditCardActivity.this).get(OrderCreditCardViewModel.class);
            viewModel.loadReview().observe(OrderCreditCardActivity.this, new SuccessObserver());
            fibiHeader.setProgressBarVisibility(false);
        }

    }

    /**
     * On a fresh start it shows the recommended list as the first screen. On restore the fragment
     * manager has already brought back the previous screens, so nothing is added.
     */
    private class ProgressObserver implements Observer<OrderCreditCardData> {
        @Override
        public void onChanged(OrderCreditCardData data) {
            viewModel.getStep1Data().removeObserver(this);
            if (!restored) {
                showCreditCardList(true);
                fibiHeader.setProgressBarVisibility(false);
            }
        }
    }

    /**
     * Builds two header/message pairs from the review data and shows them without a timestamp or
     * return button.
     */
    private class SuccessObserver implements Observer<OrderCreditCardData> {
        @Override
        public void onChanged(OrderCreditCardData data) {
            ArrayList<FinishMessage> messages = new ArrayList<>();
            FinishMessage finishMessage1 = new FinishMessage(getString(R.string.order_credit_card_success_header1), data.getSuccessMes1());
            FinishMessage finishMessage2 = new FinishMessage(getString(R.string.order_credit_card_success_header2), data.getSuccessMes2());
            messages.add(finishMessage1);
            messages.add(finishMessage2);
            showFinishScreen(messages, false, false);
            viewModel.loadReview().removeObserver(this);
        }
    }

    /**
     * Every value from the result LiveData is shown in the header. Once the error is shown, back
     * finishes the activity instead of navigating.
     */
    private class ErrorObserver implements Observer<NetworkResult> {
        @Override
        public void onChanged(NetworkResult networkResult) {
            fibiHeader.setErrorMessage(networkResult);
        }
    }

    /**
     * Runs after `prepareStep2` emits. The `FragmentCallbacks` created here snapshots step-2 data
     * at that moment, and the back button is shown because step 2 is not a first screen.
     */
    private class AgreementObserver implements Observer<OrderCreditCardData> {
        @Override
        public void onChanged(OrderCreditCardData orderCreditCardData) {
            viewModel.getStep2Data().removeObserver(this);
            fibiHeader.setIsBackButton(true);
            OrderCreditCardStep2Fragment fragment = OrderCreditCardStep2Fragment.newInstance(new FragmentCallbacks());
            showFragment(getStep2FragmentTag(), fragment);
        }
    }

}
