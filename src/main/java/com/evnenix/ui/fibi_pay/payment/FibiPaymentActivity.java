/*
 * Shows the outcome of a payment described by the launching intent's extras, stacking one result
 * fragment into fragmentLayout under a header with the Fibi Pay logo. The integer PAYMENT_STATUS
 * picks the screen: a success fragment built from amount, currency, merchant and transaction type,
 * a retry alert, nothing, or an error screen chosen by the PAYMENT_ERROR_CODE_TYPE string. launch
 * starts the activity in a new task with single-top, so a repeat launch goes to onNewIntent, and
 * onResume then reads the newest extras. Every alert listener ends in exitApp, which closes this
 * activity or the whole task and then ends the process. The support dialog's upper button opens
 * the dialer instead.
 */
package com.evnenix.ui.fibi_pay.payment;

import android.app.TaskStackBuilder;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.view.View;

import app.core.BaseAppActivity;
import app.session.AnalyticsTracker;
import app.navigation.Bank;
import app.ui.alert.ButtonsDialog;
import app.ui.alert.ResultAlertFragment;
import app.core.ui.pay.PaymentErrorFragment;
import fibi.pay.payment.ui.PaymentSuccessFragment;
import app.intent.ViewUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.FibiDataRepository;
import com.evnenix.ui.views.fibi_header.FibiHeader;

import fr.welvivik.sdk.transaction.hce.TransactionType;

import java.util.Currency;

public class FibiPaymentActivity extends BaseAppActivity {

    /**
     * Taken from the application in onCreate; exitApp reads it to choose between closing only this
     * activity and closing the whole task.
     */
    public FibiDataRepository dataRepository3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataRepository3 = ((FibiApplication) getApplication()).getDataRepository();

        setContentView(R.layout.title_activity);
        fibiHeader = (FibiHeader) findViewById(R.id.fibiHeader);
        fibiHeader.setTitleIcon(R.drawable.fibipay_logo_white);
        fibiHeader.resetAccountSpinner();
        fibiHeader.setNoSubTitle(true);
        fibiHeader.getLeftImage().setVisibility(View.INVISIBLE);

        // All result data comes from the intent's extras, and missing numeric extras fall back to
        // their defaults, so an intent without PAYMENT_STATUS gets -1 and goes to the default
        // branch.
        String pErrorCodeType = getIntent().getStringExtra("PAYMENT_ERROR_CODE_TYPE");
        String pErrorCodeStr = getIntent().getStringExtra("PAYMENT_ERROR_STRING");
        Double pAmount = getIntent().getDoubleExtra("PAYMENT_AMOUNT", 0.0);
        Currency pCurrency = (Currency) getIntent().getSerializableExtra("PAYMENT_CURRENCY");
        TransactionType pTransactionType = (TransactionType) getIntent().getSerializableExtra("TRANSACTION_TYPE");
        String pMerchantName = getIntent().getStringExtra("PAYMENT_MERCHANT_NAME");
        int pStatusCode = getIntent().getIntExtra("PAYMENT_STATUS", -1);
        String statusMessage = "onCreate - PaymentStatus: " + pStatusCode;

        // Status 1 shows the success screen, 0 and 3 add the same retry alert, 4 adds nothing, and
        // every other value is handled by the error type below.
        switch(pStatusCode){
            case 0:
                ResultAlertFragment resultAlertFragment = ResultAlertFragment.newInstance(R.drawable.fibipay_payment_icon, false, false, R.string.fibi_pay_wallet_payment_retry, new ErrorDialogListener());
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.addToBackStack((String) null);
                fragmentTransaction.add(R.id.fragmentLayout, resultAlertFragment);
                fragmentTransaction.commit();
                break;

            case 1:
                showPaymentSuccess(pAmount, pCurrency, pMerchantName, pTransactionType);
                break;

            case 3:
                getSupportFragmentManager().findFragmentById(R.id.fragmentLayout);
                ResultAlertFragment paymentRetryFragment = ResultAlertFragment.newInstance(R.drawable.fibipay_payment_icon, false, false, R.string.fibi_pay_wallet_payment_retry, new ErrorDialogListener());
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.addToBackStack((String) null);
                fragmentTransaction.add(R.id.fragmentLayout, paymentRetryFragment);
                fragmentTransaction.commit();
                break;

            case 4:
                getSupportFragmentManager().findFragmentById(R.id.fragmentLayout);
                break;

            default:
                // Without an error type nothing is added and only the header shows; the check also
                // keeps the string switch below from receiving null, which would throw.
                if (pErrorCodeType == null)
                    return;

                // The error string is formatted into the event title; a null PAYMENT_ERROR_STRING
                // is formatted as the text null.
                String analyticsTitle = getString(R.string.fibi_pay_error_in_payment, pErrorCodeStr);
                AnalyticsTracker.getInstance().sendEvent("Sample Pay", "POPUP", analyticsTitle, 0.0F);

                switch (pErrorCodeType) {
                    case "InternalError":
                        ResultAlertFragment errorFragment = ResultAlertFragment.newInstance(R.drawable.fibipay_error_alert_icon, false, false, R.string.fibi_pay_wallet_payment_general_error, new ErrorDialogListener());
                        FragmentTransaction errorTransaction = getSupportFragmentManager().beginTransaction();
                        errorTransaction.addToBackStack((String) null);
                        errorTransaction.add(R.id.fragmentLayout, errorFragment);
                        errorTransaction.commit();
                        break;
                    // WalletLocked and WalletDeleted both open the support dialog instead of an
                    // error alert.
                    case "WalletLocked":
                        showInternalErrorFragment();
                        break;
                    case "WalletDeleted":
                        showInternalErrorFragment();
                        break;

                    default:
                        // Unrecognised error types get the generic payment error fragment, tagged
                        // with ResultAlertFragment's canonical name; unlike the other branches,
                        // this one passes the transaction to ViewUtils instead of calling commit
                        // here.
                        PaymentErrorFragment fragment = PaymentErrorFragment.newInstance(this, R.drawable.fibipay_error_alert_icon, R.string.fibi_pay_wallet_payment_general_error, R.string.fibi_pay_wallet_payment_general_error_subtitle,
                                new ErrorDialogListener());

                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.add(R.id.fragmentLayout, fragment, ResultAlertFragment.class.getCanonicalName());
                        ViewUtils.addCanonicalNameAndCommit(ResultAlertFragment.class, transaction);

                        break;
                } // switch(pErrorCodeType)
                break;
        } // switch(pStatusCode)

    } // onCreate()

    /**
     * With FLAG_ACTIVITY_SINGLE_TOP from launch, a repeat launch reaches this method instead of
     * creating a new instance; onResume, which follows, then reads the replaced intent.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (intent != null) {
            // Make sure that the intent received can always be retrieved from activity.getIntent()
            setIntent(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only status 1 is handled here, so a success intent delivered through onNewIntent shows
        // the success screen while other statuses are handled only in onCreate; on a fresh launch
        // with status 1, onCreate and this method both call showPaymentSuccess.
        Intent intent = getIntent();
        Double pAmount = intent.getDoubleExtra("PAYMENT_AMOUNT", 0.0);
        Currency pCurrency = (Currency) intent.getSerializableExtra("PAYMENT_CURRENCY");
        String pMerchantName = intent.getStringExtra("PAYMENT_MERCHANT_NAME");
        TransactionType pTransactionType = (TransactionType) getIntent().getSerializableExtra("TRANSACTION_TYPE");
        int pStatusCode = intent.getIntExtra("PAYMENT_STATUS", -1);

        switch(pStatusCode){
            case 1:
                showPaymentSuccess(pAmount, pCurrency, pMerchantName, pTransactionType);
                break;
        }
    }

    public final void showPaymentSuccess(Double amount, Currency currency, String merchantName, TransactionType transactionType) {
        // Remove the previous fragment before showing the next one
        Fragment prevFragment = getSupportFragmentManager().findFragmentById(R.id.fragmentLayout);
        if (prevFragment != null)
            ViewUtils.removeFragment(this, prevFragment);

        PaymentSuccessFragment paymentSuccessFragment = new PaymentSuccessFragment();
        paymentSuccessFragment.amount = amount;
        // Needs a non-null currency, since its symbol becomes the fragment title; status 1 without
        // a PAYMENT_CURRENCY extra throws here.
        paymentSuccessFragment.title = currency.getSymbol();
        paymentSuccessFragment.subtitle = merchantName;
        paymentSuccessFragment.transactionType = transactionType;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.addToBackStack((String) null);
        fragmentTransaction.add(R.id.fragmentLayout, paymentSuccessFragment);
        fragmentTransaction.commit();

    } // showPaymentSuccess()

    public void showInternalErrorFragment() {
        // The upper button dials support, and the lower and exit buttons both close the app
        // through exitApp.
        final ButtonsDialog frag = ButtonsDialog.newInstance(R.drawable.fibipay_support_icon, false, false, false, R.string.fibi_pay_wallet_internal_error_title, R.string.fibi_pay_wallet_support_subtitle,
                R.string.fibi_pay_wallet_support_button, 0);
        frag.listener = new FibiPaymentActivity.SupportDialogListener();

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fragmentLayout, frag, ButtonsDialog.class.getCanonicalName());
        // The tag and the back-stack entry both use the ButtonsDialog canonical name.
        fragmentTransaction.addToBackStack(ButtonsDialog.class.getCanonicalName());
        fragmentTransaction.commit();

    } // showInternalErrorFragment()

    /**
     * System.exit runs right after finish or finishAffinity is requested, so the process ends in
     * either branch; a null repository counts as having no login data and closes the whole task.
     */
    public static void exitApp(FibiPaymentActivity activity) {
        // Close only this activity while login data exists, otherwise the whole task, then end the process
        if (activity.dataRepository3 != null && activity.dataRepository3.getLoginData() != null)
            activity.finish();

        else
            activity.finishAffinity();

        System.exit(0);

    } // exitApp()

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The base class handles back first, then the process is killed, so leaving this screen
        // with back also ends the app process.
        Process.killProcess(Process.myPid());
    }

    private class SupportDialogListener implements ButtonsDialog.ButtonsDialogListener {
        @Override
        public void onUpperClicked() {
            // finish is requested before the dialer starts, so this screen is closing while the
            // dialer opens.
            finish(); // close current activity
            // The support number depends on the ordinal of the bank matched to the app code:
            // ordinals 3 and 4 have their own number resources, and every other ordinal uses the
            // general technical support number.
            int bankOrdinal = Bank.getBankByNumber(FibiApplication.instance.getAppCode()).ordinal();
            String phoneNumber;
            switch (bankOrdinal) {
                case 3:
                    phoneNumber = getString(R.string.fibi_pay_support_phone_number_otsar);
                    break;

                case 4:
                    phoneNumber = getString(R.string.fibi_pay_support_phone_number_massad);
                    break;

                default:
                    phoneNumber = getString(R.string.technical_support_phone_number);
                    break;
            }
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("" + Uri.encode(phoneNumber.trim())));
            // The number is trimmed and encoded before parsing, and the dial intent starts as a
            // new task.
            callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(callIntent);

        } // onUpperClicked()

        @Override
        public void onLowerClicked() {
            exitApp(FibiPaymentActivity.this);
        }

        @Override
        public void onExitClicked() {
            exitApp(FibiPaymentActivity.this);
        }
    }

    /**
     * One class serves both the ResultAlertFragment and the PaymentErrorFragment callbacks, and a
     * confirm on either one exits through exitApp.
     */
    private class ErrorDialogListener implements ResultAlertFragment.ResultCallback, PaymentErrorFragment.PaymentErrorListener {
        @Override
        public void onConfirm() {
            exitApp(FibiPaymentActivity.this);
        }
    }


    public static void launch(Context context, Intent data) {
        // The caller's intent is changed in place. NEW_TASK is required because the start goes
        // through the application context, which is not an activity, and SINGLE_TOP sends a repeat
        // launch to onNewIntent when this activity is on top.
        data.setComponent(new ComponentName(context.getApplicationContext(), FibiPaymentActivity.class));
        data.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        TaskStackBuilder.create(context.getApplicationContext())
                .addNextIntent(data);
        context.getApplicationContext().startActivity(data);
    }

} // class FibiPaymentActivity
