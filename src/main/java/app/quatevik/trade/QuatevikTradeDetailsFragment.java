package app.quatevik.trade;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.core.net.request.ServerRequest;
import app.intent.ViewUtils;
import app.navigation.AmountFormatter;
import app.network.result.NetworkResult;
import app.ui.base.PermissionFragment;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.QuatevikData;
import com.evnenix.data.SellBuyForexData;
import com.evnenix.ui.views.fibi_header.FibiHeader;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.util.ArrayList;

/**
 * The trade's details as the server answered the continue request (tradeData): one row per
 * approval message, the commission notes, and confirm, which sends the trade. An agreed rate holds
 * for the answer's timeout (minutes and seconds); when it runs out the screens of the trade hear
 * BROADCAST_AGREED_RATED_TIMEOUT.
 */
public class QuatevikTradeDetailsFragment extends PermissionFragment {

    public static final String BROADCAST_AGREED_RATED_TIMEOUT = "com.evnenix.QuatevikTradeDetailsFragment.BROADCAST_AGREED_RATED_TIMEOUT";

    public SellBuyForexData tradeData;
    public SellBuyForexData rateData;
    public boolean isTransfersRate;
    public ArrayList<SellBuyForexData.IdValueEntity> currencies;
    public QuatevikData.AccountsEntity account;

    public FibiHeader header;
    public LinearLayout rowsLayout;
    public FibiFontTextView timerText;
    public FibiFontTextView messageText;
    public FibiFontButton confirmButton;
    public int secondsLeft;
    public final Runnable countdown = new Countdown();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.quatevik_trade_details_fragment, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        header = (FibiHeader) view.findViewById(R.id.fibiHeader);
        rowsLayout = (LinearLayout) view.findViewById(R.id.quatevikTradeDetailsRows);
        timerText = (FibiFontTextView) view.findViewById(R.id.quatevikTradeDetailsTimer);
        messageText = (FibiFontTextView) view.findViewById(R.id.quatevikTradeDetailsMessage);
        confirmButton = (FibiFontButton) view.findViewById(R.id.buttonConfirm);

        boolean sellMode = ViewUtils.getActivityBooleanExtra(this, "EXTRA_MODE_SELL", false);
        header.setTitle(getString(sellMode ? R.string.quatevik_trade_title_sell : R.string.quatevik_trade_title_buy));
        header.setSubtitle(currencyName(tradeData.getHIdMatba()));
        showRows(tradeData);
        messageText.setText(tradeData.getAmlaMsgText());
        confirmButton.setOnClickListener(new ConfirmClickListener(sellMode));

        // Only the agreed rate is held for a time; the transfers rate is the one of the day.
        secondsLeft = tradeData.getTimeoutM() * 60 + tradeData.getTimeoutS();
        timerText.setVisibility(!isTransfersRate && secondsLeft > 0 ? View.VISIBLE : View.GONE);
        if (!isTransfersRate && secondsLeft > 0) {
            countdown.run();
        }
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacks(countdown);
        super.onDestroyView();
    }

    /** The name the rate screen's list gives the currency id, else the id. */
    public String currencyName(String currencyId) {
        for (SellBuyForexData.IdValueEntity currency : currencies) {
            if (currency.getId() != null && currency.getId().equals(currencyId)) {
                return currency.getValue();
            }
        }
        return currencyId;
    }

    /** One row per approval message the answer carries, as "label: value". */
    public void showRows(SellBuyForexData data) {
        SellBuyForexData.ApprovalMessagesEntity approval = data.getApprovalMessages();
        rowsLayout.removeAllViews();
        if (approval == null) {
            return;
        }
        SellBuyForexData.IdValueEntity[] rows = {approval.getTitle(), approval.getBuySell(),
                approval.getAccountType(), approval.getSchum(), approval.getLastRate(),
                approval.getLastRateToCommit(), approval.getExceptedCommission(),
                approval.getExceptedFeeLastRate(), approval.getBalanceBeforeAction(),
                approval.getForeignBalanceBeforeAction(), approval.getBalanceAfterAction(),
                approval.getDueDate()};
        for (SellBuyForexData.IdValueEntity row : rows) {
            if (row != null) {
                FibiFontTextView rowText = new FibiFontTextView(getActivity());
                rowText.setText(row.getValue() + ": " + row.getExtValue());
                rowsLayout.addView(rowText);
            }
        }
    }

    /** Counts the agreed rate's time down each second; at zero the trade's screens are told. */
    class Countdown implements Runnable {
        @Override
        public void run() {
            if (!isAdded()) {
                return;
            }
            timerText.setText(getString(R.string.quatevik_trade_details_rate_valid,
                    String.format("%02d:%02d", secondsLeft / 60, secondsLeft % 60)));
            if (secondsLeft <= 0) {
                confirmButton.setEnabled(false);
                Intent timeout = new Intent(BROADCAST_AGREED_RATED_TIMEOUT).setPackage(getActivity().getPackageName());
                timeout.putExtra("title", getString(R.string.quatevik_trade_rate_timeout_title));
                timeout.putExtra("message", getString(R.string.quatevik_trade_rate_timeout_message));
                getActivity().sendBroadcast(timeout);
                return;
            }
            secondsLeft--;
            handler.postDelayed(this, 1000);
        }
    }

    /** Sends the trade as detailed (ISHLVIBUD "U"), for the same currency, amount and account. */
    class ConfirmClickListener implements View.OnClickListener {
        private final boolean sellMode;

        ConfirmClickListener(boolean sellMode) {
            this.sellMode = sellMode;
        }

        @Override
        public void onClick(View v) {
            confirmButton.setEnabled(false);
            header.setProgressBarVisibility(true);
            ServerRequest serverRequest = new ServerRequest(new ConfirmCallback());
            serverRequest.configureWithAmount(sellMode, isTransfersRate, tradeData.getTimeStamp(),
                    tradeData.getHIdMatba(), AmountFormatter.parseAmount(tradeData.getKamutMatba()));
            serverRequest.params.values.put("ISHLVIBUD", "U");
            if (account != null) {
                serverRequest.configureAccount(account.getBankNumber(), account.getBranchNumber(),
                        account.getAccountNumber());
            }
            FibiApplication.instance.getSession().enqueue(serverRequest);
        }
    }

    /**
     * The trade's answer: done (with the executed trade's rows, or the server's message) in place
     * of confirm; a failure goes to the header and lets the user confirm again.
     */
    class ConfirmCallback implements ServerRequest.ResponseCallback {
        @Override
        public void onRateLoaded(final SellBuyForexData data) {
            runOnUiThreadIfAdded(new Runnable() {
                @Override
                public void run() {
                    done(getString(R.string.quatevik_trade_details_done));
                    if (data.getApprovalMessages() != null) {
                        showRows(data);
                    }
                }
            });
        }

        @Override
        public void onRateError(final NetworkResult result) {
            runOnUiThreadIfAdded(new Runnable() {
                @Override
                public void run() {
                    if (result.isSuccess()) {
                        done(result.message);
                    } else {
                        header.setProgressBarVisibility(false);
                        header.setErrorMessage(result);
                        confirmButton.setEnabled(true);
                    }
                }
            });
        }

        private void done(String message) {
            handler.removeCallbacks(countdown);
            header.setProgressBarVisibility(false);
            timerText.setVisibility(View.GONE);
            confirmButton.setVisibility(View.GONE);
            messageText.setText(message);
        }
    }
}
