/*
 * Runs a multi-step loan request screen in which each step fills fields of the shared request
 * object and calls sendLoanRequest, which sends all of those fields in one network call and
 * reports back to a callback chosen for that step. Each successful callback stores the returned
 * PaymentsData in paymentsData and posts a UI task, and later steps read payment, hold date and
 * message id from it, so a step cannot run before an earlier step has succeeded. When launched
 * with the branch-loan extras, the activity skips the initial call and sends the prefilled values
 * straight to AmortizationCallback. After the dated request, the flow may pass through a
 * second-authentication activity before it requests the credit agreement PDF. The response id of
 * that PDF is then sent with the agreement step.
 */
package com.evnenix.ui.loans.loans_request;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Pair;

import app.databinding.BaseActivity;
import app.navigation.NativeAction;
import app.network.NetworkManager;
import api.request.BaseRequest;
import api.request.BridgePdfRequest;
import app.loans.LoanParcel;
import app.network.result.NetworkResult;
import app.dialog.InfoDialog;
import app.dialog.SimpleDialogFragment;
import app.loan.request.ErrorMessageTask;
import app.loan.request.LoanRequestDetailFragment;
import app.loan.request.LoanRequestResultFragment;
import app.loan.request.LoanRequestStep1Fragment;
import app.loan.request.LoanRequestStep2Fragment;
import app.loan.request.PdfAgreementFragment;
import app.loan.request.ProgressBarTask;
import app.loan.request.ShowCalbeTixTask;
import app.loan.request.ShowLoanDataTask;
import app.loan.request.ShowLoanErrorTask;
import app.loan.request.ShowLoanFailureTask;
import app.loan.request.ShowLoanFormTask;
import app.loan.request.ShowLoanRefreshTask;
import app.loan.request.ShowLoanResultTask;
import app.loan.request.ShowLoanSelectionTask;
import app.intent.ViewUtils;
import androidx.fragment.app.Fragment;
import app.http.client.params.RequestParams;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.BridgePDFData;
import com.evnenix.data.FibiDataRepository;
import com.evnenix.data.ValidateTransmitTokenData;
import com.evnenix.data.loans.PaymentsData;
import com.evnenix.ui.views.fibi_header.FibiHeader;
import com.evnenix.utils.TransmitSecondAuthenticationActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LoansRequestMainActivity extends BaseActivity implements SimpleDialogFragment.DialogCallback, BridgePdfRequest.BridgePdfListener {
    public FibiHeader fibiHeader;
    public LoanRequestStep1Fragment amountView;
    public LoanRequestStep2Fragment messageView;
    public PdfAgreementFragment termsView;
    public LoanRequestResultFragment amortizationView;
    /**
     * Shared state for every step. submitGoal and the branch-loan path in onCreate replace it with
     * a new object, which drops the fields set earlier, while the other steps only add fields to
     * it.
     */
    public LoanParcel.LoanParcelData request = new LoanParcel.LoanParcelData();
    /**
     * Session taken from the application in onCreate. Both the loan and PDF requests are queued on
     * it, so it is null before onCreate.
     */
    public NetworkManager requestExecutor;
    /**
     * Set only when TokenCallback sees that authentication is needed, then passed to the
     * authentication screen as TIME_STAMP.
     */
    public String timeStamp;
    /**
     * Null until the first successful callback. submitGoal, submitAgreement,
     * requestCreditAgreement and the amortization listener dereference it.
     */
    public PaymentsData paymentsData;
    public boolean isCalbeTix;
    /**
     * Set by the PDF success callback. submitAgreement reads its response message id, so the
     * agreement step must follow a successful PDF response.
     */
    public BridgePDFData bridgePdfData;

    /**
     * The static helpers take the activity explicitly so that inner classes and posted tasks can
     * reach its fields. Each setter returns the value it has just stored.
     */
    public static LoanRequestStep1Fragment setAmountView(LoansRequestMainActivity loansRequestMainActivity, LoanRequestStep1Fragment amountView) {
        loansRequestMainActivity.amountView = amountView;
        return amountView;
    }

    public static LoanRequestStep2Fragment setMessageView(LoansRequestMainActivity loansRequestMainActivity, LoanRequestStep2Fragment messageView) {
        loansRequestMainActivity.messageView = messageView;
        return messageView;
    }

    public static PdfAgreementFragment setTermsView(LoansRequestMainActivity loansRequestMainActivity, PdfAgreementFragment termsView) {
        loansRequestMainActivity.termsView = termsView;
        return termsView;
    }

    public static LoanRequestResultFragment setAmortizationView(LoansRequestMainActivity loansRequestMainActivity, LoanRequestResultFragment amortizationView) {
        loansRequestMainActivity.amortizationView = amortizationView;
        return amortizationView;
    }

    public static PaymentsData setPaymentsData(LoansRequestMainActivity loansRequestMainActivity, PaymentsData paymentsData) {
        loansRequestMainActivity.paymentsData = paymentsData;
        return paymentsData;
    }

    public static FibiHeader getFibiHeader(LoansRequestMainActivity loansRequestMainActivity) {
        return loansRequestMainActivity.fibiHeader;
    }

    public static String setTimeStamp(LoansRequestMainActivity loansRequestMainActivity, String timeStamp) {
        loansRequestMainActivity.timeStamp = timeStamp;
        return timeStamp;
    }

    /**
     * Goes through showErrorOnUiThread, which posts ErrorMessageTask. The instance showError below
     * writes to the header directly on the calling thread instead.
     */
    public static void showError(LoansRequestMainActivity loansRequestMainActivity, NetworkResult networkResult) {
        loansRequestMainActivity.showErrorOnUiThread(networkResult);
    }

    public static void setProgressVisible(LoansRequestMainActivity loansRequestMainActivity, boolean visible) {
        loansRequestMainActivity.showProgress(visible);
    }

    public static LoanRequestStep2Fragment getMessageView(LoansRequestMainActivity loansRequestMainActivity) {
        return loansRequestMainActivity.messageView;
    }

    public static void handleResponse(LoansRequestMainActivity loansRequestMainActivity, NetworkResult networkResult) {
        loansRequestMainActivity.handleResponse(networkResult);
    }

    public static void submitGoal(LoansRequestMainActivity loansRequestMainActivity, String str) {
        loansRequestMainActivity.submitGoal(str);
    }

    public static String getTimeStamp(LoansRequestMainActivity loansRequestMainActivity) {
        return loansRequestMainActivity.timeStamp;
    }

    public static void requestCreditAgreement(LoansRequestMainActivity loansRequestMainActivity) {
        loansRequestMainActivity.requestCreditAgreement();
    }

    /**
     * Changes only payment and keeps goal, date and the other fields from earlier steps, then
     * resends the request to AmountSubmitCallback.
     */
    public static void submitAmount(LoansRequestMainActivity loansRequestMainActivity, String str) {
        loansRequestMainActivity.request.payment = str;
        loansRequestMainActivity.sendLoanRequest(loansRequestMainActivity.new AmountSubmitCallback());
    }

    /**
     * Marks the request as the third screen. It copies the hold date from paymentsData and the
     * agreement id from bridgePdfData, so both must already be set, or this throws a
     * NullPointerException.
     */
    public static void submitAgreement(LoansRequestMainActivity loansRequestMainActivity) {
        LoanParcel.LoanParcelData request = loansRequestMainActivity.request;
        request.status = "3-SCREEN";
        request.holdDate = loansRequestMainActivity.paymentsData.getRequestHold();
        request.agree = "1";
        request.agreementId = loansRequestMainActivity.bridgePdfData.getResponseMsgId();
        loansRequestMainActivity.sendLoanRequest(loansRequestMainActivity.new ThirdScreenCallback());
    }

    public static PdfAgreementFragment getTermsView(LoansRequestMainActivity loansRequestMainActivity) {
        return loansRequestMainActivity.termsView;
    }

    public static LoanRequestResultFragment getAmortizationView(LoansRequestMainActivity loansRequestMainActivity) {
        return loansRequestMainActivity.amortizationView;
    }

    public static void submitDatedRequest(LoansRequestMainActivity loansRequestMainActivity, String str, String str2, Date date) {
        loansRequestMainActivity.submitDatedRequest(str, str2, date);
    }

    public static PaymentsData getPaymentsData(LoansRequestMainActivity loansRequestMainActivity) {
        return loansRequestMainActivity.paymentsData;
    }

    public static void openLoanFromBranch(LoansRequestMainActivity loansRequestMainActivity) {
        loansRequestMainActivity.openLoanFromBranch();
    }

    public static LoanRequestStep1Fragment getAmountView(LoansRequestMainActivity loansRequestMainActivity) {
        return loansRequestMainActivity.amountView;
    }

    /**
     * Argument order is amount, payments, goal, goal id, interest and request number. The boolean
     * flag makes onCreate take the branch-loan path.
     */
    public static Intent createCalbeTixIntent(Context context, String str, String str2, String str3, String str4, String str5, String str6) {
        Intent intent = new Intent(context, LoansRequestMainActivity.class);
        intent.putExtra("EXTRA_IS_BRANCH_LOAN", true);
        intent.putExtra("EXTRA_BRANCH_LOAN_AMOUNT", str);
        intent.putExtra("EXTRA_BRANCH_LOAN_PAYMENTS", str2);
        intent.putExtra("EXTRA_BRANCH_LOAN_GOAL", str3);
        intent.putExtra("EXTRA_BRANCH_LOAN_GOAL_ID", str4);
        intent.putExtra("EXTRA_BRANCH_LOAN_INTEREST", str5);
        intent.putExtra("EXTRA_BRANCH_LOAN_REQUEST_NO", str6);
        return intent;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.title_activity);
        // The header has to be found before setHeaderTitle, because it is passed in there and used
        // by every later progress and error call.
        this.fibiHeader = (FibiHeader) findViewById(R.id.fibiHeader);
        this.fibiHeader.setIsBackButton(false);
        // The value returned by setHeaderTitle is cast to FibiApplication, and its session becomes
        // the executor for all requests.
        this.requestExecutor = ((FibiApplication) ViewUtils.setHeaderTitle(this, R.string.action_loan_request, this.fibiHeader)).getSession();
        this.isCalbeTix = getIntent().getBooleanExtra("EXTRA_IS_BRANCH_LOAN", false);
        // Without the branch flag, the flow starts with an initial request built from an empty
        // request object, and its answer goes to InitialCallback.
        if (!this.isCalbeTix) {
            sendLoanRequest(new InitialCallback());
            return;
        }
        String stringExtra = getIntent().getStringExtra("EXTRA_BRANCH_LOAN_AMOUNT");
        String stringExtra2 = getIntent().getStringExtra("EXTRA_BRANCH_LOAN_PAYMENTS");
        String stringExtra3 = getIntent().getStringExtra("EXTRA_BRANCH_LOAN_INTEREST");
        String stringExtra4 = getIntent().getStringExtra("EXTRA_BRANCH_LOAN_REQUEST_NO");
        String stringExtra5 = getIntent().getStringExtra("EXTRA_BRANCH_LOAN_GOAL_ID");
        // A new request object receives the intent values and status BKASHR, and its answer goes
        // to AmortizationCallback. Missing extras become null fields.
        this.request = new LoanParcel.LoanParcelData();
        this.request.setAmount(stringExtra);
        this.request.payment = stringExtra2;
        this.request.interest = stringExtra3;
        this.request.requestNumber = stringExtra4;
        this.request.setGoalId(stringExtra5);
        this.request.status = "BKASHR";
        sendLoanRequest(new AmortizationCallback());
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // 21 is the request code of the second authentication screen
        if (i == 21) {
            Parcelable parcelableExtra;
            // Both result codes read the same RESULT_VALIDATE_ERROR extra. With no intent or no
            // extra, nothing happens for either code.
            if (intent != null) {
                parcelableExtra = intent.getParcelableExtra("RESULT_VALIDATE_ERROR");
            } else {
                parcelableExtra = null;
            }
            switch (i2) {
                // RESULT_OK: the extra is treated as the token validation result.
                case -1:
                    if (parcelableExtra != null) {
                        handleTokenValidation((ValidateTransmitTokenData) parcelableExtra);
                        return;
                    }
                    return;
                // Code 2: the extra is treated as a NetworkResult and shown on the header.
                case 2:
                    if (parcelableExtra != null) {
                        showError((NetworkResult) parcelableExtra);
                        return;
                    }
                    return;
                // Any other code, RESULT_CANCELED included, restarts the flow from the beginning.
                default:
                    restartActivity();
                    return;
            }
        }
    }

    /**
     * The new instance is started without extras, so a branch-loan launch restarts as the ordinary
     * flow with isCalbeTix false.
     */
    public final void restartActivity() {
        finish();
        startActivity(new Intent(this, LoansRequestMainActivity.class));
    }

    /**
     * Posts the change to the UI thread, so network callbacks can call it.
     */
    public final void showProgress(boolean visible) {
        runOnUIThreadSafe(new ProgressBarTask(this, visible));
    }

    public final void showErrorOnUiThread(NetworkResult networkResult) {
        runOnUIThreadSafe(new ErrorMessageTask(this, networkResult));
    }

    public final void openLoanFromBranch() {
        startActivity(new Intent(NativeAction.ACTION_LOAN_FROM_BRANCH.toString()));
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back finishes the screen at once unless one of the two tagged dialogs is visible. In
        // that case the dispatcher handles the back press.
        InfoDialog infoDialog = (InfoDialog) getSupportFragmentManager().findFragmentByTag("MoreInfoDialogTag");
        Fragment dialogFragment = getSupportFragmentManager().findFragmentByTag("Popup450DialogFragmentTag");
        if ((infoDialog == null || !infoDialog.isVisible()) && (dialogFragment == null || !dialogFragment.isVisible())) {
            finish();
        } else {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public boolean isSessionValid() {
        return false;
    }

    /**
     * The data is stored before the form task is posted, so that submitAgreement can later read
     * its response message id.
     */
    @Override
    public void onSuccess(BridgePDFData bridgePDFData) {
        this.bridgePdfData = bridgePDFData;
        runOnUIThreadSafe(new ShowLoanFormTask(this, bridgePDFData));
    }

    /**
     * Goes through handleResponse, so a failure is shown as an error and a result marked as
     * success is passed to the message fragment.
     */
    @Override
    public void onError(NetworkResult networkResult) {
        handleResponse(networkResult);
    }

    /**
     * The intent is ignored. handleTokenValidation calls this with null.
     */
    public void onAuthenticationDone(Intent intent) {
        requestCreditAgreement();
    }

    public void showError(NetworkResult networkResult) {
        showErrorOnHeader(networkResult);
    }

    public void showErrorOnHeader(NetworkResult networkResult) {
        this.fibiHeader.setProgressBarVisibility(false);
        this.fibiHeader.setErrorMessage(networkResult);
    }

    /**
     * A valid token continues to the credit agreement request. An invalid one shows a localized
     * error on the header and leaves the flow where it is.
     */
    public void handleTokenValidation(ValidateTransmitTokenData validateTransmitTokenData) {
        if (validateTransmitTokenData.isTransmitTokenValid()) {
            onAuthenticationDone(null);
        } else {
            showErrorOnHeader(new NetworkResult(getString(R.string.transmit_second_authentication_validation_error)));
        }
    }

    @Override
    public Pair<String, String> getScreenTagPair() {
        return new Pair<>("/LoansRequest", getString(R.string.loan_request_title));
    }

    /**
     * Formats the date as day, month and four-digit year with no separators, eight characters in
     * all, using the default locale and time zone. It then sends the request as the second screen
     * to TokenCallback.
     */
    public final void submitDatedRequest(String str, String str2, Date date) {
        String format = new SimpleDateFormat("ddMMyyyy").format(date);
        this.request.payment = str;
        this.request.term = str2;
        this.request.date = format;
        this.request.status = "2-SCREEN";
        sendLoanRequest(new TokenCallback());
    }

    public final void submitGoal(String str) {
        // Starting over with a new request clears the date, status, agreement and other fields.
        // Payment is copied from paymentsData, which must already hold data from an earlier
        // success.
        this.request = new LoanParcel.LoanParcelData();
        this.request.goal = str;
        this.request.payment = this.paymentsData.getPayment();
        sendLoanRequest(new GoalCallback());
    }

    public final void requestCreditAgreement() {
        // Account, branch and bank come from the repository, and the message id comes from
        // paymentsData. The reply reaches this activity through onSuccess or onError because it is
        // passed as the listener.
        FibiApplication fibiApplication = (FibiApplication) getApplication();
        FibiDataRepository dataRepository = fibiApplication.getDataRepository();
        BridgePdfRequest requestStatement = new BridgePdfRequest(this);
        RequestParams createParams = requestStatement.getParams();
        createParams.values.put("FUNCTION-ID", "CREDITAGREEMENT");
        createParams.values.put("mch", dataRepository.getCurrentAccountNumber());
        createParams.values.put("snif", dataRepository.getCurrentBranchNumber());
        createParams.values.put("bank", dataRepository.getBankCode());
        createParams.values.put("FD-MSGID", this.paymentsData.getMessageId());
        this.requestExecutor.enqueue(requestStatement);
    }

    // Sends the loan request built from the collected fields and shows the progress bar
    public final void sendLoanRequest(LoanParcel.LoanParcelCallback loanParcelCallback) {
        BaseRequest<PaymentsData> loanRequest = new LoanParcel(loanParcelCallback);
        RequestParams createParams = loanRequest.getParams();
        // Every field is put on each call, including ones still null. Which fields carry values
        // depends on the steps that have run since request was last replaced.
        createParams.values.put("I-SCHUMHLV", this.request.goal);
        createParams.values.put("I-MISPTASH", this.request.payment);
        createParams.values.put("I-TR-DATE", this.request.date);
        createParams.values.put("I-TS-HOLD", this.request.holdDate);
        createParams.values.put("I-AGREE-TSV", this.request.agree);
        createParams.values.put("I-D-STATUS", this.request.status);
        createParams.values.put("I-MATARA", this.request.term);
        createParams.values.put("I-ACHUZ-RIBIT", this.request.interest);
        createParams.values.put("I-MISPAR-BAKASHA", this.request.requestNumber);
        // The message id is derived from the current request, after all its fields have been set.
        createParams.values.put("I-MQ-MSGID", LoanParcel.LoanParcelData.createMessageId(this.request));
        this.requestExecutor.enqueue(loanRequest);
        // Touches the header on the calling thread, unlike showProgress, which posts a task.
        this.fibiHeader.setProgressBarVisibility(true);
    }

    /**
     * A successful result has its message passed to the message fragment and hides the progress.
     * Any other result is posted as an error. messageView must already be set for the first
     * branch.
     */
    public final void handleResponse(NetworkResult networkResult) {
        if (networkResult.isSuccess()) {
            this.messageView.runWithMessage(networkResult.message);
            showProgress(false);
            return;
        }
        showErrorOnUiThread(networkResult);
    }

    @Override
    public void onDialogResult(String tag) {
        // Only the transmit-error dialog restarts the flow. Any other tag or a null tag is
        // ignored.
        if (tag != null && tag.equals("DIALOG_TAG_TRANSMIT_ERROR")) {
            restartActivity();
        }
    }

    /**
     * Opens the amortization screen with the current paymentsData as EXTRA_DATA. That field is
     * still null if no request has succeeded yet.
     */
    public class AmortizationOpenListener implements LoanRequestResultFragment.ResultCallback, LoanRequestDetailFragment.BoardListener {
        public final LoansRequestMainActivity activity = LoansRequestMainActivity.this;

        public AmortizationOpenListener() {
        }

        public void onShowAmortization() {
            Intent intent = new Intent(LoansRequestMainActivity.this, LoansAmortizationActivity.class);
            intent.putExtra("EXTRA_DATA", LoansRequestMainActivity.getPaymentsData(LoansRequestMainActivity.this));
            LoansRequestMainActivity.this.startActivity(intent);
        }
    }

    public class TermsListener implements PdfAgreementFragment.PdfAgreementCallback {
        public final LoansRequestMainActivity activity = LoansRequestMainActivity.this;

        public TermsListener() {
        }
    }

    public class MessageListener implements LoanRequestStep2Fragment.LoanRequestCallback {
        public final LoansRequestMainActivity activity = LoansRequestMainActivity.this;

        public MessageListener() {
        }
    }

    /**
     * Receives the step-one fragment events. The string passed to submitGoal becomes the goal of a
     * new request.
     */
    public class AmountListener implements LoanRequestStep1Fragment.OnFragmentInteractionListener {
        public final LoansRequestMainActivity activity = LoansRequestMainActivity.this;

        public AmountListener() {
        }

        @Override
        public void submitGoal(String amount) {
            LoansRequestMainActivity.submitGoal(activity, amount);
        }

        @Override
        public void showAssets() {
            activity.startActivity(new Intent(NativeAction.ACTION_ASSETS.toString()));
        }
    }

    /**
     * Answers the second-screen request. It stores paymentsData first, then either sends the user
     * to second authentication or goes straight to the credit agreement request.
     */
    private class TokenCallback implements LoanParcel.LoanParcelCallback {
        public TokenCallback() {
        }

        @Override
        public void onError(NetworkResult networkResult) {
            handleResponse(networkResult);
        }

        @Override
        public void onSuccess(PaymentsData paymentsData) {
            LoansRequestMainActivity.setPaymentsData(LoansRequestMainActivity.this, paymentsData);
            // When authentication is needed, the timestamp is kept on the activity and sent to the
            // authentication screen. The result comes back through onActivityResult with request
            // code 21, then handleTokenValidation, then requestCreditAgreement.
            if (paymentsData.isNeedAuth()) {
                LoansRequestMainActivity.setTimeStamp(LoansRequestMainActivity.this, paymentsData.getTimestamp());
                Intent intent = new Intent(LoansRequestMainActivity.this, TransmitSecondAuthenticationActivity.class);
                intent.putExtra("JORNEY_ID", "BakashatHalvaa");
                intent.putExtra("TIME_STAMP", LoansRequestMainActivity.getTimeStamp(LoansRequestMainActivity.this));
                intent.putExtra("SCREEN_TYPE", "TransmitAuthFull");
                LoansRequestMainActivity.this.startActivityForResult(intent, 21);
                return;
            }
            LoansRequestMainActivity.requestCreditAgreement(LoansRequestMainActivity.this);
        }
    }

    /**
     * Answers the branch-loan request sent from onCreate. The posted task receives this callback,
     * which exposes the outer activity through activity.
     */
    public class AmortizationCallback implements LoanParcel.LoanParcelCallback {
        public final LoansRequestMainActivity activity = LoansRequestMainActivity.this;

        public AmortizationCallback() {
        }

        @Override
        public void onError(NetworkResult networkResult) {
            LoansRequestMainActivity.showError(LoansRequestMainActivity.this, networkResult);
        }

        @Override
        public void onSuccess(PaymentsData paymentsData) {
            LoansRequestMainActivity.setPaymentsData(LoansRequestMainActivity.this, paymentsData);
            runOnUIThreadSafe(new ShowCalbeTixTask(this, paymentsData));
        }
    }

    public class GoalCallback implements LoanParcel.LoanParcelCallback {
        public final LoansRequestMainActivity activity = LoansRequestMainActivity.this;

        public GoalCallback() {
        }

        /**
         * A result marked as success that still arrives here is shown inline on the amount
         * fragment, and the progress is hidden. Any other result goes to the posted error message.
         */
        @Override
        public void onError(NetworkResult networkResult) {
            if (networkResult.isSuccess()) {
                LoansRequestMainActivity.getAmountView(LoansRequestMainActivity.this).showError(networkResult.message);
                LoansRequestMainActivity.setProgressVisible(LoansRequestMainActivity.this, false);
                return;
            }
            LoansRequestMainActivity.showError(LoansRequestMainActivity.this, networkResult);
        }

        @Override
        public void onSuccess(PaymentsData paymentsData) {
            LoansRequestMainActivity.setPaymentsData(LoansRequestMainActivity.this, paymentsData);
            runOnUIThreadSafe(new ShowLoanDataTask(this, paymentsData));
        }
    }

    public class AmountSubmitCallback implements LoanParcel.LoanParcelCallback {
        public final LoansRequestMainActivity activity = LoansRequestMainActivity.this;

        public AmountSubmitCallback() {
        }

        @Override
        public void onError(NetworkResult networkResult) {
            // A result marked as success is passed to the message fragment as text instead of
            // being treated as a failure.
            if (networkResult.isSuccess()) {
                LoansRequestMainActivity.getMessageView(LoansRequestMainActivity.this).runWithMessage(networkResult.message);
                LoansRequestMainActivity.setProgressVisible(LoansRequestMainActivity.this, false);
                return;
            }
            LoansRequestMainActivity.showError(LoansRequestMainActivity.this, networkResult);
        }

        @Override
        public void onSuccess(PaymentsData paymentsData) {
            LoansRequestMainActivity.setPaymentsData(LoansRequestMainActivity.this, paymentsData);
            runOnUIThreadSafe(new ShowLoanRefreshTask(this, paymentsData));
        }
    }

    public class ThirdScreenCallback implements LoanParcel.LoanParcelCallback {
        public final LoansRequestMainActivity activity = LoansRequestMainActivity.this;

        public ThirdScreenCallback() {
        }

        @Override
        public void onError(NetworkResult networkResult) {
            // A result marked as success is shown through ShowLoanErrorTask on the UI thread, and
            // the progress is hidden. Other results use the posted error message.
            if (networkResult.isSuccess()) {
                LoansRequestMainActivity.this.runOnUIThreadSafe(new ShowLoanErrorTask(this, networkResult));
                LoansRequestMainActivity.setProgressVisible(LoansRequestMainActivity.this, false);
                return;
            }
            LoansRequestMainActivity.showError(LoansRequestMainActivity.this, networkResult);
        }

        @Override
        public void onSuccess(PaymentsData paymentsData) {
            LoansRequestMainActivity.setPaymentsData(LoansRequestMainActivity.this, paymentsData);
            runOnUIThreadSafe(new ShowLoanSelectionTask(this, paymentsData));
        }
    }

    public class InitialCallback implements LoanParcel.LoanParcelCallback {
        public final LoansRequestMainActivity activity = LoansRequestMainActivity.this;

        public InitialCallback() {
        }

        /**
         * Any failure of the first request is passed to ShowLoanFailureTask, with no check for
         * results marked as success.
         */
        @Override
        public void onError(NetworkResult networkResult) {
            runOnUIThreadSafe(new ShowLoanFailureTask(this, networkResult));
        }

        @Override
        public void onSuccess(PaymentsData paymentsData) {
            LoansRequestMainActivity.setPaymentsData(LoansRequestMainActivity.this, paymentsData);
            runOnUIThreadSafe(new ShowLoanResultTask(this, paymentsData));
        }
    }
}
