package app.fibi.ui.stock.trade;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import api.request.ForeignSecuritiesRequest;
import app.network.result.NetworkResult;
import app.zalrevik.trade.BaseTradeFragment;
import app.zalrevik.trade.TradeDetailsFragment;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.FibiJsonToMfData.FibSugbakaConstants;
import com.evnenix.data.FibiJsonToMfData.ForeignSecuritiesPurchaseSaleData;
import com.evnenix.data.FibiJsonToMfData.ForeignSecuritiesPurchaseSaleParams;
import com.evnenix.data.GeneralItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Buy or sell form for a foreign security (EXTRA_PAPER_ID, EXTRA_IS_SELL). The form data comes
 * from a purchase or sale request for the paper; continue sends the filled order under the same
 * code and opens TradeDetailsFragment with the params and the previewed order.
 */
public class ForeignTradeFragment extends BaseTradeFragment<ForeignSecuritiesPurchaseSaleData> {

    public String getSugbaka() {
        return isSell() ? FibSugbakaConstants.FOREIGN_SECURITIES_SALE.toString()
                : FibSugbakaConstants.FOREIGN_SECURITIES_PURCHASE.toString();
    }

    @Override
    public List<GeneralItemEntity> getOrderTypeItems() {
        if (tradeData == null || tradeData.getLimitsList() == null) {
            return new ArrayList<>();
        }
        return tradeData.getLimitsList();
    }

    @Override
    public List<GeneralItemEntity> getValidUntilItems() {
        if (tradeData == null || tradeData.getDatesList() == null) {
            return new ArrayList<>();
        }
        return tradeData.getDatesList();
    }

    private class FormDataCallback implements ForeignSecuritiesRequest.ForeignSecuritiesListener {
        @Override
        public void onSuccess(final ForeignSecuritiesPurchaseSaleData data) {
            runOnUiThreadIfAdded(() -> {
                header.setProgressBarVisibility(false);
                tradeData = data;
                showTradeData();
            });
        }

        @Override
        public void onError(final NetworkResult error) {
            runOnUiThreadIfAdded(() -> {
                header.setProgressBarVisibility(false);
                header.setErrorMessage(error);
            });
        }
    }

    private class OrderPreviewCallback implements ForeignSecuritiesRequest.ForeignSecuritiesListener {
        public final ForeignSecuritiesPurchaseSaleParams params;

        public OrderPreviewCallback(ForeignSecuritiesPurchaseSaleParams params) {
            this.params = params;
        }

        @Override
        public void onSuccess(final ForeignSecuritiesPurchaseSaleData data) {
            runOnUiThreadIfAdded(() -> {
                header.setProgressBarVisibility(false);
                TradeDetailsFragment detailsFragment = new TradeDetailsFragment();
                Bundle arguments = new Bundle();
                arguments.putParcelable("KEY_PARAMS", params);
                arguments.putParcelable("KEY_DATA", data);
                arguments.putBoolean("EXTRA_IS_SELL", isSell());
                detailsFragment.setArguments(arguments);
                // The details screen's changes button pops back to this form.
                FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                transaction.replace(R.id.mainLayout, detailsFragment);
                transaction.addToBackStack(null);
                transaction.commit();
            });
        }

        @Override
        public void onError(final NetworkResult error) {
            runOnUiThreadIfAdded(() -> {
                header.setProgressBarVisibility(false);
                header.setErrorMessage(error);
            });
        }
    }

    private class ContinueListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (tradeData == null) {
                return;
            }
            ForeignSecuritiesPurchaseSaleParams params = new ForeignSecuritiesPurchaseSaleParams(getSugbaka(),
                    getPaperId(), quantityEditText.getText().toString(), typeId == null ? "" : typeId,
                    rateRestriction.getText().toString(), stopPrice.getText().toString(),
                    dateId == null ? "" : dateId, tradeData.getHdMischar(),
                    hamaraCheckBox.isChecked() ? "1" : "", tradeData.getHeadrotChecked(),
                    tradeData.getCurrSugB(), tradeData.getSymbol());
            sendRequest(params, new OrderPreviewCallback(params));
        }
    }

    public void sendRequest(ForeignSecuritiesPurchaseSaleParams params, ForeignSecuritiesRequest.ForeignSecuritiesListener listener) {
        header.setProgressBarVisibility(true);
        ForeignSecuritiesRequest request = new ForeignSecuritiesRequest(listener);
        request.addParams(params);
        FibiApplication.instance.getSession().enqueue(request);
    }

    /**
     * Fills the paper rows and messages, and selects the first order type and validity when none
     * was restored.
     */
    public void showTradeData() {
        name.setText(tradeData.getShniazar());
        paperNum.setText(tradeData.getMispNiar());
        lastRate.setText(tradeData.getShrLast());
        currency.setText(tradeData.getShemMtb());
        bursa.setText(tradeData.getBursa());
        messagesLayout.setMessages(tradeData.getMessagesList());

        if (typeId == null && !getOrderTypeItems().isEmpty()) {
            onOrderTypeSelected(0);
        }
        if (dateId == null && !getValidUntilItems().isEmpty()) {
            onValidUntilSelected(0);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        header.setTitle(getString(isSell() ? R.string.capital_market_trade_sell_foreign
                : R.string.capital_market_trade_buy_foreign));
        buttonContinue.setOnClickListener(new ContinueListener());

        if (savedInstanceState != null) {
            restoreInputState(savedInstanceState);
        }

        if (tradeData != null) {
            showTradeData();
        } else {
            sendRequest(new ForeignSecuritiesPurchaseSaleParams(getSugbaka(), getPaperId()), new FormDataCallback());
        }
    }
}
