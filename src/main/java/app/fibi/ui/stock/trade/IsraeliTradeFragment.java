package app.fibi.ui.stock.trade;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import api.request.PaperActionRequest;
import api.request.PaperTradeRequest;
import app.network.result.NetworkResult;
import app.zalrevik.trade.BaseTradeFragment;
import app.zalrevik.trade.IsraeliTradeDetailsFragment;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.GeneralItemEntity;
import com.evnenix.data.PaperActionInfoData;
import com.evnenix.data.PaperBuySellChangeData;
import com.evnenix.data.PaperItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Buy or sell form for an Israeli security or fund (EXTRA_PAPER_ID, EXTRA_IS_SELL, EXTRA_IS_FUND).
 * The form data comes from the paper buy/sell/change request under the order's buy or sell type;
 * continue asks the paper action request to check the filled order (perform off) and opens
 * IsraeliTradeDetailsFragment with the reply, whose action reference the later steps carry out.
 * No code names the check's parameters: they take the names of the reply's fields.
 */
public class IsraeliTradeFragment extends BaseTradeFragment<PaperBuySellChangeData> {

    public boolean isFund() {
        return getActivity().getIntent().getBooleanExtra("EXTRA_IS_FUND", false);
    }

    @Override
    public List<GeneralItemEntity> getOrderTypeItems() {
        if (tradeData == null || tradeData.getLimits() == null) {
            return new ArrayList<>();
        }
        return tradeData.getLimits();
    }

    @Override
    public List<GeneralItemEntity> getValidUntilItems() {
        if (tradeData == null || tradeData.getDates() == null) {
            return new ArrayList<>();
        }
        return tradeData.getDates();
    }

    private class FormDataCallback implements PaperTradeRequest.ResultCallback {
        @Override
        public void onResult(final PaperBuySellChangeData data) {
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

    private class OrderPreviewCallback implements PaperActionRequest.PaperActionListener {
        @Override
        public void onSuccess(final PaperActionInfoData data) {
            runOnUiThreadIfAdded(() -> {
                header.setProgressBarVisibility(false);
                IsraeliTradeDetailsFragment detailsFragment = new IsraeliTradeDetailsFragment();
                Bundle arguments = new Bundle();
                arguments.putParcelable("KEY_PARAMS", new PaperActionRequest.PaperActionParams());
                arguments.putParcelable("KEY_DATA", data);
                arguments.putString("KEY_NAME", tradeData.getName());
                arguments.putBoolean("EXTRA_IS_SELL", isSell());
                arguments.putBoolean("EXTRA_IS_FUND", isFund());
                detailsFragment.setArguments(arguments);
                // The details screen's changes button pops back to this form.
                FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                transaction.replace(R.id.mainLayout, detailsFragment);
                transaction.addToBackStack(null);
                transaction.commit();
            });
        }

        @Override
        public void onFailure(final NetworkResult error) {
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
            PaperActionRequest request = new PaperActionRequest(new OrderPreviewCallback())
                    .execute(new PaperActionRequest.PaperActionParams(), false);
            request.getParams().values.put("paperNumber", getPaperId());
            request.getParams().values.put("quantity", quantityEditText.getText().toString());
            request.getParams().values.put("limit", typeId == null ? "" : typeId);
            request.getParams().values.put("price", rateRestriction.getText().toString());
            request.getParams().values.put("trTokef", dateId == null ? "" : dateId);
            request.getParams().values.put("jamboStatus", coordinatedOrderCheckBox.isChecked() ? "1" : "");
            header.setProgressBarVisibility(true);
            FibiApplication.instance.getSession().enqueue(request);
        }
    }

    /**
     * Fills the paper rows and messages, and selects the first order type and validity when none
     * was restored.
     */
    public void showTradeData() {
        name.setText(tradeData.getName());
        paperNum.setText(tradeData.getNumber());
        lastRate.setText(tradeData.getShrLst());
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
        if (isFund()) {
            header.setTitle(getString(isSell() ? R.string.capital_market_trade_sell_fund
                    : R.string.capital_market_trade_buy_fund));
        } else {
            header.setTitle(getString(isSell() ? R.string.capital_market_trade_sell_israeli_security
                    : R.string.capital_market_trade_buy_israeli_security));
        }
        buttonContinue.setOnClickListener(new ContinueListener());

        if (savedInstanceState != null) {
            restoreInputState(savedInstanceState);
        }

        if (tradeData != null) {
            showTradeData();
        } else {
            header.setProgressBarVisibility(true);
            PaperTradeRequest request = new PaperTradeRequest(new FormDataCallback());
            request.params.values.put("SUGP", isSell() ? PaperItem.SELL_TYPE : PaperItem.BUY_TYPE);
            request.params.values.put("MSNIARI", getPaperId());
            FibiApplication.instance.getSession().enqueue(request);
        }
    }
}
