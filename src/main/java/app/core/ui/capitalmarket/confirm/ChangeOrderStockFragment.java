package app.core.ui.capitalmarket.confirm;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import api.request.PaperTradeRequest;
import app.network.result.NetworkResult;
import app.zalrevik.trade.BaseTradeFragment;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.GeneralItemEntity;
import com.evnenix.data.PaperBuySellChangeData;
import com.evnenix.data.PaperItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Change form of an Israeli security or fund order (EXTRA_ORDER_DATA). The order's current values
 * come from the paper buy/sell/change request; continue sends the changed values with the same
 * request and opens ChangeOrderConfirmFragment with the reply (original and new values).
 * No code names the two steps' SUGBAKA: they are read as the two codes before the result step's
 * fixed 377.
 */
public class ChangeOrderStockFragment extends BaseTradeFragment<PaperBuySellChangeData> {

    public static final String SUGBAKA_LOAD = "375";
    public static final String SUGBAKA_CHECK = "376";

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

    public boolean isFund() {
        return getActivity().getIntent().getBooleanExtra("EXTRA_IS_FUND", false);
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

    private class CheckCallback implements PaperTradeRequest.ResultCallback {
        @Override
        public void onResult(final PaperBuySellChangeData data) {
            runOnUiThreadIfAdded(() -> {
                header.setProgressBarVisibility(false);
                ChangeOrderConfirmFragment confirmFragment = new ChangeOrderConfirmFragment();
                Bundle arguments = new Bundle();
                arguments.putParcelable("KEY_DATA", data);
                arguments.putBoolean("EXTRA_IS_SELL", isSell());
                arguments.putBoolean("EXTRA_IS_FUND", isFund());
                confirmFragment.setArguments(arguments);
                FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                transaction.replace(R.id.mainLayout, confirmFragment);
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
            PaperTradeRequest request = new PaperTradeRequest(new CheckCallback());
            request.params.values.put("SUGBAKA", SUGBAKA_CHECK);
            request.params.values.put("SUGP", tradeData.getHiddenSugp());
            request.params.values.put("SUGN", tradeData.getHiddenSugn());
            request.params.values.put("BAKAR", tradeData.getHiddenBakar());
            request.params.values.put("DISKET", tradeData.getHiddenDisket());
            request.params.values.put("TACHANA", tradeData.getHiddenTachana());
            request.params.values.put("SIDURI", tradeData.getHiddenSiduri());
            request.params.values.put("MSNIARI", tradeData.getHiddenMsNiari());
            request.params.values.put("KAMUTI", quantityEditText.getText().toString());
            request.params.values.put("SHAARZ", rateRestriction.getText().toString());
            request.params.values.put("SUGSHAR", typeId == null ? "" : typeId);
            request.params.values.put("TOKEFAR", dateId == null ? "" : dateId);
            request.params.values.put("IN-TOEMET", coordinatedOrderCheckBox.isChecked() ? "1" : "");
            send(request);
        }
    }

    public void send(PaperTradeRequest request) {
        header.setProgressBarVisibility(true);
        FibiApplication.instance.getSession().enqueue(request);
    }

    /** Fills the paper rows with the order's current values and the form with its new ones. */
    public void showTradeData() {
        name.setText(tradeData.getName());
        paperNum.setText(tradeData.getNumber());
        lastRate.setText(tradeData.getShrLst());
        messagesLayout.setMessages(tradeData.getMessagesList());
        if (quantityEditText.getText().length() == 0) {
            quantityEditText.setText(tradeData.getPaperQuantityNew());
        }
        if (rateRestriction.getText().length() == 0) {
            rateRestriction.setText(tradeData.getSharNew());
        }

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
            header.setTitle(getString(isSell() ?
                    R.string.capital_market_change_title_sell_fund : R.string.capital_market_change_title_buy_fund));
        } else {
            header.setTitle(getString(isSell() ?
                    R.string.capital_market_change_title_sell_israeli : R.string.capital_market_change_title_buy_israeli));
        }
        buttonContinue.setOnClickListener(new ContinueListener());

        if (savedInstanceState != null) {
            restoreInputState(savedInstanceState);
        }

        if (tradeData != null) {
            showTradeData();
        } else {
            PaperItem order = getActivity().getIntent().getParcelableExtra("EXTRA_ORDER_DATA");
            PaperTradeRequest request = new PaperTradeRequest(new FormDataCallback());
            request.params.values.put("SUGBAKA", SUGBAKA_LOAD);
            request.params.values.put("SUGP", order.getSugp());
            request.params.values.put("SUGN", order.getSugn());
            request.params.values.put("BAKAR", order.getBakar());
            request.params.values.put("DISKET", order.getDisket());
            request.params.values.put("TACHANA", order.getTachana());
            request.params.values.put("SIDURI", order.getSiduri());
            request.params.values.put("MSNIARI", getPaperId());
            send(request);
        }
    }
}
