/*
 * Drives a foreign-currency sell or buy screen. It loads rates from the server, lets the user pick
 * a currency, a rate kind (agreed or transfers) and an amount, and on continue sends the trade
 * request and opens a details fragment. onViewCreated binds the views, wires one ClickHandler to
 * the clickable views and enqueues an initial rate request. RateCallback answers it and fills the
 * currency, balance and rate texts and the spinner. Later rate requests come from requestRate, and
 * TransferRateCallback answers continue. The shared busy flag is set by requests, cleared by their
 * callbacks, and blocks clicks meanwhile.
 */
package app.quatevik.trade;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.core.net.request.ServerRequest;
import app.network.result.NetworkResult;
import app.ui.base.PermissionFragment;
import app.ui.listeners2.DecimalInputWatcher;
import app.dialog.adapters.ListSpinnerAdapter;
import app.navigation.AmountFormatter;
import app.network2.RequestQueue;
import app.intent.ViewUtils;

import androidx.fragment.app.FragmentTransaction;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.QuatevikData;
import com.evnenix.data.SellBuyForexData;
import com.evnenix.ui.matach.QuatevikBilateralActivity;
import com.evnenix.ui.views.CheckableFrameLayout;
import com.evnenix.ui.views.FibiSpinner;
import com.evnenix.ui.views.fibi_header.FibiHeader;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontEditText;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Keeps rate and selection state in fields that the non-static inner callbacks, tasks and click
 * handler read and write directly, together with the fragment's views.
 */
public class QuatevikTradeFragment extends PermissionFragment {

    public LinearLayout           spinnerLayout;
    public LinearLayout           currencyAndAccountLayout;
    public FibiFontTextView       currencyTextView;
    public FibiFontTextView       accountTypeTextView;
    public FibiFontTextView       spinnerCurrencyTextView;
    public FibiFontTextView       currencyTitleTextView;
    public CheckableFrameLayout   rateAgreedBox;
    public CheckableFrameLayout   rateTransfersBox;
    public RelativeLayout         rateTransfersLayout;
    public ImageView              rateTransfersRefresh;
    public FibiFontTextView       lastRateDate;
    public FibiFontTextView       lastRateNum;
    public RelativeLayout         rateAgreedLayout;
    public ImageView              rateAgreedRefresh;
    public FibiFontTextView       rateForExecution;
    public FibiFontTextView       rateQuoted;
    public FibiFontTextView       bilateralRates;
    public LinearLayout           onlySumLayout;
    public FibiFontEditText       amountEdit;
    public FibiFontTextView       tradeBalanceBefore;
    public FibiFontTextView       tradeAmountText;
    public FibiFontTextView       tradeErrorLine;
    public FibiFontButton         continueButton;
    public FibiSpinner            currencySpinner;
    public FibiHeader             header;
    /**
     * Latest response stored by RateCallback, null until the first rate arrives; requestRate and
     * restoreState skip their rate work while it is null, and the order of its currency list
     * defines spinner positions.
     */
    public SellBuyForexData       rateData;
    public String                 currencyId;//currentSelectedCurrencyId
    /**
     * Supplies the bank, branch and account numbers sent with requests in sell mode only, and is
     * handed on to the details fragment.
     */
    public QuatevikData.AccountsEntity account;
    /**
     * Read from IS_SELL_KEY; it picks the sell or buy titles, which of the currency/account row or
     * the spinner row is shown, and the operation sent with the initial request.
     */
    public boolean                sellMode;
    /**
     * Set by requestRate and by the continue click while a request is outstanding, and cleared by
     * the callbacks and tasks; ClickHandler ignores every click while it is true.
     */
    public boolean                busy;

    /**
     * Stores the currency's type under CURRENCY_ID_KEY and the account as a Parcelable;
     * IS_SELL_KEY is always true here, so fragments built this way start in sell mode.
     */
    public static QuatevikTradeFragment newInstance(QuatevikData.CurrenciesEntity currentSelectedCurrency,
                                                  QuatevikData.AccountsEntity account) {
        QuatevikTradeFragment fragment = new QuatevikTradeFragment();
        // requireArguments throws IllegalStateException when no Bundle is attached, so this works
        // only because the constructor calls ViewUtils.setEmptyArguments first.
        Bundle args = fragment.requireArguments();
        args.putString("CURRENCY_ID_KEY", currentSelectedCurrency.getCurrencyType());
        args.putParcelable("ACCOUNT_DATA_KEY", account);
        args.putBoolean("IS_SELL_KEY", true);

        return fragment;
    }

    public QuatevikTradeFragment() {
        ViewUtils.setEmptyArguments(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are kept by the framework across recreation, so these three values are read
        // back on every creation.
        Bundle args = this.requireArguments();
        currencyId = args.getString("CURRENCY_ID_KEY");
        account = args.getParcelable("ACCOUNT_DATA_KEY");
        sellMode = args.getBoolean("IS_SELL_KEY");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundle outArgs = outState;

        // The rate-kind flag is written only when a box is checked; onViewCreated treats a missing
        // key as neither box checked, a stored true as transfers and a stored false as agreed.
        if (rateTransfersBox.isChecked() || rateAgreedBox.isChecked()) {
            outArgs.putBoolean("IS_TRANSFERS_RATE_KEY", rateTransfersBox.isChecked());
        }
        outArgs.putString("AMOUNT_KEY", amountEdit.getText().toString());
        // currencyId is saved because the spinner or the server's currency list can change it
        // after creation, while the argument keeps the first value.
        outArgs.putString("CURRENCY_ID_KEY", currencyId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout parameters from the XML are not
        // applied.
        return inflater.inflate(R.layout.quatevik_trade_main_fragment, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        header = (FibiHeader) view.findViewById(R.id.fibiHeader);
        spinnerLayout = (LinearLayout) view.findViewById(R.id.spinner);
        currencyAndAccountLayout = (LinearLayout) view.findViewById(R.id.currencyAndAccountLayout);
        currencyTextView = (FibiFontTextView) view.findViewById(R.id.quatevikCurrencyTextView);
        accountTypeTextView = (FibiFontTextView) view.findViewById(R.id.quatevikAccountTypeTextView);
        spinnerCurrencyTextView = (FibiFontTextView) view.findViewById(R.id.spinnerQuatevikCurrency);
        currencyTitleTextView = (FibiFontTextView) view.findViewById(R.id.quatevikCurrencyTitle);
        rateAgreedBox = (CheckableFrameLayout) view.findViewById(R.id.quatevikButtonRateAgreed);
        rateTransfersBox = (CheckableFrameLayout) view.findViewById(R.id.quatevikButtonRateTransfers);
        rateTransfersLayout = (RelativeLayout) view.findViewById(R.id.quatevikLayoutRateTransfers);
        rateTransfersRefresh = (ImageView) view.findViewById(R.id.quatevikRefreshRateTransfers);
        lastRateDate = (FibiFontTextView) view.findViewById(R.id.quatevikLastRateDate);
        lastRateNum = (FibiFontTextView) view.findViewById(R.id.quatevikLastRateNum);
        rateAgreedLayout = (RelativeLayout) view.findViewById(R.id.quatevikLayoutRateAgreed);
        rateAgreedRefresh = (ImageView) view.findViewById(R.id.quatevikRefreshRateAgreed);
        rateForExecution = (FibiFontTextView) view.findViewById(R.id.quatevikRateForExecution);
        rateQuoted = (FibiFontTextView) view.findViewById(R.id.quatevikRateQuoted);
        bilateralRates = (FibiFontTextView) view.findViewById(R.id.quatevikBilateralRates);
        onlySumLayout = (LinearLayout) view.findViewById(R.id.onlySumLayout);
        amountEdit = (FibiFontEditText) view.findViewById(R.id.amountEditText);
        tradeBalanceBefore = (FibiFontTextView) view.findViewById(R.id.quatevikTradeBalanceBefore);
        tradeAmountText = (FibiFontTextView) view.findViewById(R.id.quatevikTradeAmountText);
        currencySpinner = (FibiSpinner) view.findViewById(R.id.spinnerQuatevikCurrencySpinner);
        tradeErrorLine = (FibiFontTextView) view.findViewById(R.id.quatevikTradeErrorLine);
        continueButton = (FibiFontButton) view.findViewById(R.id.buttonContinue);

        // The back button is shown only when findFragmentByTag finds an entry under
        // ChooseAccountTypeFragment's class name.
        header.setIsBackButton(getParentFragmentManager().findFragmentByTag(ChooseAccountTypeFragment.class.getName()) != null);
        // Sell mode shows the fixed currency and account row; buy mode shows the currency spinner
        // row instead.
        currencyAndAccountLayout.setVisibility(sellMode ? View.VISIBLE : View.GONE);
        spinnerLayout.setVisibility(sellMode ? View.GONE : View.VISIBLE);

        // A single handler serves all eight clickable views and branches on the view id.
        ClickHandler clickHandler = new ClickHandler();
        spinnerLayout.setOnClickListener(clickHandler);
        rateAgreedBox.setOnClickListener(clickHandler);
        rateTransfersBox.setOnClickListener(clickHandler);
        onlySumLayout.setOnClickListener(clickHandler);
        bilateralRates.setOnClickListener(clickHandler);
        continueButton.setOnClickListener(clickHandler);
        rateAgreedRefresh.setOnClickListener(clickHandler);
        rateTransfersRefresh.setOnClickListener(clickHandler);

        header.setTitle(getString(sellMode ? R.string.quatevik_trade_title_sell
                                           : R.string.quatevik_trade_title_buy));
        currencyTitleTextView.setText(getString(sellMode ? R.string.quatevik_trade_currency_sell
                                                         : R.string.quatevik_trade_currency_buy));
        // Both rate rows start hidden, so updateContinueButton keeps continue disabled until
        // requestRate shows one of them.
        rateAgreedLayout.setVisibility(View.GONE);
        rateTransfersLayout.setVisibility(View.GONE);
        tradeErrorLine.setVisibility(View.GONE);

        // DecimalInputWatcher limits the amount to 10 characters, and AmountWatcher re-checks the
        // continue button after each edit.
        final DecimalInputWatcher watcher = new DecimalInputWatcher(amountEdit);
        watcher.actionButton = continueButton;
        watcher.maxLength = 10;
        watcher.applyMaxLength();
        amountEdit.setEditTextListener(watcher);
        amountEdit.addTextChangedListener(new AmountWatcher());

        updateContinueButton();

        header.setProgressBarVisibility(true);
        // initial rate request for the current operation
        ServerRequest serverRequest = new ServerRequest(new RateCallback());
        // The initial request does not set busy, so when RateCallback answers it the currency,
        // account and balance texts get filled.
        serverRequest.params.values.put("operation", sellMode ? "sell" : "buy");
        serverRequest.params.values.put("ISHLVIBUD", "");
        serverRequest.params.values.put("ISCHTEXT", "");
        serverRequest.params.values.put("IMTB", "");
        serverRequest.params.values.put("ITSLOGP", "");
        serverRequest.params.values.put("IKAFTOR", "");
        serverRequest.params.values.put("ITIME", "");
        serverRequest.params.values.put("ISUGSHAAR", "");
        if (sellMode) {
            serverRequest.configureAccount(account.getBankNumber(), account.getBranchNumber(),
                    account.getAccountNumber());
        }
        FibiApplication.instance.getSession().enqueue(serverRequest);

        boolean isTransfersModeRate = false;
        boolean isAgreed = false;
        String amount = "";
        String currency = "";

        // Restoration runs after the initial request is enqueued; while rateData is still null,
        // restoreState sets the boxes, amount and currency but its requestRate call sends nothing.
        if (savedInstanceState != null) {
            // Without the key both flags stay false; with it exactly one of transfers or agreed
            // becomes true.
            if (savedInstanceState.containsKey("IS_TRANSFERS_RATE_KEY")) {
                boolean value = savedInstanceState.getBoolean("IS_TRANSFERS_RATE_KEY", false);
                isTransfersModeRate = value;
                isAgreed = !value;
            }
            amount = savedInstanceState.getString("AMOUNT_KEY");
            currency = savedInstanceState.getString("CURRENCY_ID_KEY");
            restoreState(isTransfersModeRate, isAgreed, amount, currency);
        }
    }

    /**
     * Continue is enabled only when all four hold: a parsed amount above zero, a checked rate box,
     * a chosen currency and a visible rate row. A rate row becomes visible only through
     * requestRate and is hidden again by RateErrorTask, so a rate error also disables continue.
     */
    public void updateContinueButton() {
        boolean isAmountEntered = AmountFormatter.parseAmount(amountEdit.getText().toString()) > 0;
        boolean isButtonsChecked = rateAgreedBox.isChecked() || rateTransfersBox.isChecked();
        boolean isCurrencyAvailable = currencyId != null;
        boolean isRateExists = rateTransfersLayout.getVisibility() == View.VISIBLE ||
                rateAgreedLayout.getVisibility() == View.VISIBLE;

        continueButton.setEnabled(isAmountEntered && isButtonsChecked && isCurrencyAvailable &&
                isRateExists);
    }

    /**
     * Sends a request only when an earlier rate response exists (its timestamp is sent), a
     * currency is set and a box is checked; otherwise it does nothing. The row for the chosen kind
     * is shown before the answer arrives, and busy blocks clicks until RateCallback clears it.
     */
    public void requestRate() {
        if (rateData != null && currencyId != null && (rateAgreedBox.isChecked() || rateTransfersBox.isChecked())) {
            final boolean isTransfersModeRate = rateTransfersBox.isChecked();

            header.setProgressBarVisibility(true);
            ServerRequest serverRequest = new ServerRequest(new RateCallback());
            serverRequest.configure(sellMode, isTransfersModeRate, rateData.getTimeStamp(), currencyId);

            final RequestQueue session = FibiApplication.instance.getSession();
            session.enqueue(serverRequest);
            rateTransfersLayout.setVisibility(isTransfersModeRate ? View.VISIBLE : View.GONE);
            rateAgreedLayout.setVisibility(isTransfersModeRate ? View.GONE : View.VISIBLE);

            busy = true;
        }
    }

    /**
     * Reapplies saved selections. The spinner label comes from the rateData entry whose id equals
     * currency exactly, and stays unchanged when rateData is null or no id matches. Setting the
     * amount text also fires AmountWatcher.
     */
    public void restoreState(boolean isTransfersModeRate, boolean isAgreed, String amount, String currency) {
        currencyId = currency;
        if (rateData != null && currency != null) {
            for (SellBuyForexData.IdValueEntity idValueEntity : rateData.getCurrency()) {
                if ((currency.equals(idValueEntity.getId()))) {
                    spinnerCurrencyTextView.setText(idValueEntity.getValue());
                    break;
                }
            }
        }

        rateTransfersBox.setChecked(isTransfersModeRate);
        rateAgreedBox.setChecked(isAgreed);
        amountEdit.setText(amount);
        updateContinueButton();
        requestRate();
    }

    class ClickHandler implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            // Every click, including refresh and continue, is dropped while a request is
            // outstanding.
            if (busy) {
                return;
            }

            switch (v.getId()) {

                case R.id.spinner: {
                    // The visible spinner row only opens the FibiSpinner; the choice itself is
                    // handled in RateSpinnerListener.
                    currencySpinner.performClick();
                } break;

                case R.id.quatevikButtonRateAgreed: {
                    // Checking one box unchecks the other, so these clicks leave exactly one rate
                    // kind selected.
                    rateAgreedBox.setChecked(true);
                    rateTransfersBox.setChecked(false);
                    requestRate();
                    updateContinueButton();
                } break;

                case R.id.quatevikButtonRateTransfers: {
                    rateAgreedBox.setChecked(false);
                    rateTransfersBox.setChecked(true);
                    updateContinueButton();
                }
                // falls through: selecting the transfers rate also requests it
                case R.id.quatevikRefreshRateAgreed:
                case R.id.quatevikRefreshRateTransfers:{
                    // Both refresh icons re-request whichever kind is checked, not the kind of the
                    // icon pressed.
                    requestRate();
                } break;

                case R.id.quatevikBilateralRates:
                    // Started through the activity with request code 0, so the result is delivered
                    // to the activity's onActivityResult, not to this fragment's.
                    getActivity().startActivityForResult(new Intent(getActivity(),
                            QuatevikBilateralActivity.class).putExtra("EXTRA_CURRENCY_ID", currencyId), 0);
                    break;

                case R.id.buttonContinue: {
                    header.setProgressBarVisibility(true);
                    // The transfers flag is captured now, so the details fragment receives the
                    // rate kind this request was made with.
                    TransferRateCallback transferErrorCallback = new TransferRateCallback(rateTransfersBox.isChecked());
                    ServerRequest serverRequest = new ServerRequest(transferErrorCallback);
                    // rateData is non-null here: continue can only be enabled once a rate row is
                    // visible, and requestRate shows a row only when rateData exists.
                    serverRequest.configureWithAmount(sellMode, rateTransfersBox.isChecked(), rateData.getTimeStamp(),
                            currencyId, AmountFormatter.parseAmount(amountEdit.getText().toString()));
                    if (sellMode) {
                        serverRequest.configureAccount(account.getBankNumber(), account.getBranchNumber(),
                                account.getAccountNumber());
                    }
                    FibiApplication.instance.getSession().enqueue(serverRequest);
                    busy = true;
                    // Amount editing stays locked until a TransferRateCallback success or error
                    // task enables it again.
                    amountEdit.setEnabled(false);
                } break;

                case R.id.onlySumLayout:
                    // Tapping the amount row forwards the click to the edit field.
                    amountEdit.performClick();
                break;
            }
        }
    }

    /**
     * Answers both the initial request and requestRate calls, and tells them apart by busy, which
     * only requestRate sets.
     */
    class RateCallback implements ServerRequest.ResponseCallback {

        @Override
        public void onRateLoaded(SellBuyForexData data) {
            // Stored before the Runnable is posted, so rateData changes even if that Runnable
            // never runs.
            rateData = data;
            runOnUiThreadIfAdded(new Runnable() {
                @Override
                public void run() {
                    // When no box is checked and the activity's EXTRA_RATE_AGREED extra is true,
                    // the agreed box is clicked programmatically so the agreed rate is selected
                    // and requested, leaving the progress bar on. busy is then cleared so the
                    // currency and balance texts below are still filled.
                    if (rateAgreedBox.isChecked() || rateTransfersBox.isChecked() ||
                            !ViewUtils.getActivityBooleanExtra(QuatevikTradeFragment.this, "EXTRA_RATE_AGREED", false)) {
                        header.setProgressBarVisibility(false);
                    } else {
                        rateAgreedBox.performClick();
                        busy = false;
                    }

                    tradeErrorLine.setVisibility(View.GONE);

                    lastRateDate.setText(getString(R.string.quatevik_trade_last_rate, rateData.getLastRateDate()));
                    lastRateNum.setText(rateData.getQuotedRate());
                    rateForExecution.setText(getString(R.string.quatevik_trade_rate_for_execution, rateData.getExecutionRate()));
                    rateQuoted.setText(getString(R.string.quatevik_trade_rate_quoted, rateData.getQuotedRate()));


                    // busy is still set when this answers a requestRate call, so the currency,
                    // account and balance texts are filled only for the initial response or after
                    // the auto-click branch cleared busy.
                    if (!busy) {
                        if (currencyId != null && !currencyId.isEmpty()) {
                            for (SellBuyForexData.IdValueEntity idValueEntity : rateData.getCurrency()) {
                                // Ids are compared as integers, so a stored "036" matches a server
                                // "36" and currencyId then takes the server's form;
                                // Integer.parseInt throws NumberFormatException on a non-numeric
                                // id.
                                if (Integer.parseInt(idValueEntity.getId()) == Integer.parseInt(currencyId)) {
                                    currencyId = idValueEntity.getId();
                                    spinnerCurrencyTextView.setText(idValueEntity.getValue());
                                    currencyTextView.setText(idValueEntity.getValue());
                                }
                            }
                        } else {
                            // With no currency chosen, the first server currency becomes the
                            // default; an empty list leaves currencyId null and continue disabled.
                            if (rateData.getCurrency() != null && !rateData.getCurrency().isEmpty()) {
                                spinnerCurrencyTextView.setText(rateData.getCurrency().get(0).getValue());
                                currencyId = rateData.getCurrency().get(0).getId();
                            }
                        }

                        accountTypeTextView.setText(rateData.getAccountType() + " " + rateData.getAccountNumber());
                        String balance = rateData.getBuyBalance();
                        if (sellMode) {
                            balance = rateData.getSellBalance();
                        }
                        // A negative balance has its minus sign replaced by a space, and the
                        // result is passed with "-" to ViewUtils.concatStrings before display.
                        if (balance.contains("-")) {
                            balance = ViewUtils.concatStrings(balance.replace("-", " "), "-");
                        }
                        if (sellMode) {
                            tradeAmountText.setText(getString(R.string.quatevik_trade_sell_in_sum));
                            tradeBalanceBefore.setText(getString(R.string.quatevik_trade_sell_balance_before,
                                    balance, spinnerCurrencyTextView.getText()));
                        } else {
                            tradeAmountText.setText(getString(R.string.quatevik_trade_buy_in_sum));
                            tradeBalanceBefore.setText(getString(R.string.quatevik_trade_buy_balance_before, balance));
                        }
                    }

                    // The spinner is rebuilt on every response, with names in the order of
                    // rateData.getCurrency(); RateSpinnerListener relies on that order to map a
                    // position back to an id.
                    final String[] currencyNames = new String[rateData.getCurrency().size()];
                    int count = 0;
                    for (SellBuyForexData.IdValueEntity idValueEntity : rateData.getCurrency()) {
                        currencyNames[count++] = idValueEntity.getValue();
                    }

                    final ListSpinnerAdapter<String> listSpinnerAdapter = new ListSpinnerAdapter<>(getActivity(), Arrays.asList(currencyNames));
                    currencySpinner.setAdapter(listSpinnerAdapter);
                    currencySpinner.setOnItemSelectedEvenIfSameSelected(new RateSpinnerListener(currencyNames));
                    updateContinueButton();
                    // busy is cleared last, after the views show the new rate.
                    busy = false;
                }
            });
        }

        @Override
        public void onRateError(final NetworkResult networkResult) {
            // With no earlier rate, or when the result is not a success, the error goes to the
            // header; otherwise the server's message is shown inline by RateErrorTask.
            if (isAdded()) {
                if (rateData == null || !networkResult.isSuccess()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            header.setErrorMessage(networkResult);
                            header.setProgressBarVisibility(false);
                            busy = false;
                        }
                    });
                }
                else {
                    getActivity().runOnUiThread(new RateErrorTask(networkResult));
                }
            }
        }
    }

    class AmountWatcher implements TextWatcher {


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateContinueButton();
        }
    }

    /**
     * Answers the continue request: a loaded response opens the details screen, a successful
     * result carrying an error is shown inline, and a failed result goes to the header.
     */
    class TransferRateCallback implements ServerRequest.ResponseCallback {
        public boolean transfersMode;

        public TransferRateCallback(boolean transfersMode) {
            this.transfersMode = transfersMode;
        }

        @Override
        public void onRateLoaded(SellBuyForexData data) {
            if (isAdded()) {
                getActivity().runOnUiThread(new RateSuccessTask(data, transfersMode));
            }
        }

        @Override
        public void onRateError(final NetworkResult result) {
            if (isAdded()) {
                if (result.isSuccess()) {
                    getActivity().runOnUiThread(new TransferErrorTask(result));
                } else {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            header.setErrorMessage(result);
                            header.setProgressBarVisibility(false);
                            busy = false;
                            amountEdit.setEnabled(true);
                        }
                    });
                }
            }
        }
    }

    /**
     * Hides both rate rows, which makes updateContinueButton disable continue until a new rate is
     * requested.
     */
    class RateErrorTask implements Runnable {

        private final NetworkResult result;

        RateErrorTask(NetworkResult result) {
            this.result = result;
        }

        @Override
        public void run() {
            header.setProgressBarVisibility(false);
            tradeErrorLine.setText(result.message);
            tradeErrorLine.setVisibility(View.VISIBLE);
            busy = false;
            amountEdit.setEnabled(true);
            rateTransfersLayout.setVisibility(View.GONE);
            rateAgreedLayout.setVisibility(View.GONE);
            updateContinueButton();
        }
    }

    /**
     * Leaves the rate rows visible and does not touch the continue button, so the same continue
     * request can be retried once busy is cleared.
     */
    class TransferErrorTask implements Runnable {

        private final NetworkResult result;

        TransferErrorTask(NetworkResult result) {
            this.result = result;
        }

        @Override
        public void run() {
            header.setProgressBarVisibility(false);
            tradeErrorLine.setText(result.message);
            tradeErrorLine.setVisibility(View.VISIBLE);
            busy = false;
            amountEdit.setEnabled(true);
        }
    }

    /**
     * Runs on the UI thread after a successful continue response, releases the lock and pushes the
     * details screen.
     */
    class RateSuccessTask implements Runnable {
        /**
         * This holds the continue response. It shadows the outer rateData, which is reached
         * through QuatevikTradeFragment.this.
         */
        private final SellBuyForexData rateData;
        private final boolean          transfersMode;

        RateSuccessTask(SellBuyForexData rateData, boolean transfersMode) {
            this.rateData = rateData;
            this.transfersMode = transfersMode;
        }

        @Override
        public void run() {
            busy = false;
            amountEdit.setEnabled(true);
            header.setProgressBarVisibility(false);

            FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
            transaction.addToBackStack("Transaction_RateSelect");
            // This fragment is hidden rather than removed, so its views and selections remain;
            // popping this back stack entry removes the details fragment and shows this one again.
            transaction.hide(QuatevikTradeFragment.this);
            QuatevikTradeDetailsFragment detailsFragment = new QuatevikTradeDetailsFragment();
            detailsFragment.tradeData = rateData;
            // The details fragment gets both the continue response and the last rate response from
            // the outer field.
            detailsFragment.rateData = QuatevikTradeFragment.this.rateData;
            detailsFragment.isTransfersRate = transfersMode;
            // The currencies are copied into a new ArrayList for the details fragment.
            detailsFragment.currencies = new ArrayList<>(QuatevikTradeFragment.this.rateData.getCurrency());
            detailsFragment.account = account;
            transaction.add(R.id.mainLayout, detailsFragment, "QuatevikTradeDetailsFragmentTag");
            transaction.commit();
        }

        }

    class RateSpinnerListener implements AdapterView.OnItemSelectedListener {

        private final String[] currencyNames;

        RateSpinnerListener(String[] currencyNames) {

            this.currencyNames = currencyNames;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            spinnerCurrencyTextView.setText(currencyNames[position]);
            // position indexes both currencyNames and the current rateData list, which match only
            // while rateData is the response the adapter was built from.
            currencyId = rateData.getCurrency().get(position).getId();
            updateContinueButton();
            // A new currency triggers a fresh rate request when a rate box is checked.
            requestRate();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }


}
