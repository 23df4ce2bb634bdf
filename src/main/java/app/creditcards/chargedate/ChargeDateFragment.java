/*
 * Drives a credit-card charge-date screen: it loads the cards' date data through
 * ChargeDateViewModel, lists it with agreement links, and submits the changes when continue is
 * pressed. The view model is fetched in onCreate so onCreateView can observe its step 2 data. Each
 * emission stores the data in chargeDates, builds or refreshes the list adapter, updates the
 * continue button and clears the loading indicator. Pressing continue shows loading and observes
 * the submit data through a LoadObserver that is also the request's response listener, so either
 * path ends in the callback's onConfirmResult.
 */
package app.creditcards.chargedate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ErrorListener;
import api.request.BaseRequest;
import app.network.result.NetworkResult;
import app.creditcard.modify.ModifyCreditCardStep2Fragment;
import app.intent.ViewUtils;

import com.evnenix.FibiApplication;
import com.evnenix.data.FibiDataRepository;
import com.evnenix.data.credit_cards.ModifyCardDateData;
import com.evnenix.ui.credit_cards.modify_credit_card.change_charge_date.CreditCardChangeDateActivity;
import com.evnenix.ui.webview.FibiWebViewActivity;

import java.util.Objects;

public class ChargeDateFragment extends ModifyCreditCardStep2Fragment {

    public ChargeDateViewModel viewModel;
    /**
     * Never assigned in this class; while it is null, loading indicators, submit and confirm
     * reports are all skipped.
     */
    public ChargeDateCallback callback;
    /**
     * Latest step 2 data; updateButtonState reads it, so it must be set first.
     */
    public ModifyCardDateData chargeDates;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = (ChargeDateViewModel) ViewUtils.getViewModel(this, ChargeDateViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        continueButton.setOnClickListener(new ConfirmClickListener());
        // The saved state is passed on so the view model can rebuild its data after recreation;
        // the fragment itself is the lifecycle owner.
        viewModel.getStep2Data(savedInstanceState, false).observe(this, new CardsObserver());

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        viewModel.saveState(outState);
    }

    private class CardsObserver implements Observer<ModifyCardDateData> {

        @Override
        public void onChanged(ModifyCardDateData dates) {
            setChargeDates(ChargeDateFragment.this, dates);
            // Null on the first emission, when no adapter exists yet.
            ClosingAgreementAdapter cardsAdapter =
                    (ClosingAgreementAdapter) getCardList(ChargeDateFragment.this).getAdapter();

            if (cardsAdapter == null) {
                // requireNonNull throws if the fragment has no activity when data arrives.
                FibiApplication application = (FibiApplication) Objects.requireNonNull(
                        getActivity()).getApplication();
                FibiDataRepository repository = application != null ?
                        application.getDataRepository() : null;
                getCardListView(ChargeDateFragment.this).setAdapter(new ClosingAgreementAdapter(dates,
                        new WebLinkListener(), repository));
            } else {
                // Later emissions reuse the adapter and redraw every row.
                cardsAdapter.setData(dates);
                cardsAdapter.notifyDataSetChanged();
            }

            // Called after chargeDates is set, since the button state is read from it.
            updateButtonState(ChargeDateFragment.this);

            if (getCallback(ChargeDateFragment.this) != null) {
                getCallback(ChargeDateFragment.this).indicateLoading(false);
            }
        }
    }

    public static void updateButtonState(ChargeDateFragment fragment) {
        // Enabled only if at least one card has no error; for example, three cards all with errors
        // leave continue disabled.
        fragment.continueButton.setEnabled(
                fragment.chargeDates.getCardsDetailsWithoutErrors().size() > 0);
    }

    private class WebLinkListener implements ClosingAgreementAdapter.AgreementListener {

        @Override
        public void onLinkAction(String agreementUrl, String agreementTitle) {
            FibiWebViewActivity.start(getActivity(), agreementUrl, agreementTitle);
        }
    }

    private class ConfirmClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (getCallback(ChargeDateFragment.this) != null) {
                getCallback(ChargeDateFragment.this).indicateLoading(true);
                LoadObserver responseObserver = new LoadObserver();
                // The observer doubles as the response listener, so network results reach onResult
                // and data emissions reach onChanged.
                viewModel.getSubmitData(responseObserver).observe(ChargeDateFragment.this, responseObserver);
            }
        }
    }

    class LoadObserver implements Observer<ModifyCardDateData>, BaseRequest.ResponseListener {

        @Override
        public void onChanged(ModifyCardDateData data) {
            // Removes this observer from the live data returned by getSubmitData before reporting,
            // and then passes a null result, unlike onResult, which forwards the network result.
            viewModel.getSubmitData((BaseRequest.ResponseListener) null).removeObserver(this);
            // The callback must also implement ConfirmCallback, or the cast throws
            // ClassCastException.
            if (getCallback(ChargeDateFragment.this) != null) {
                ((CreditCardChangeDateActivity.ConfirmCallback) getCallback(ChargeDateFragment.this))
                        .onConfirmResult(null);
            }
        }

        @Override
        public void onResult(NetworkResult result) {
            // Network results go through runWhenReady before the observer is removed and the
            // callback is used.
            runWhenReady(ChargeDateFragment.this, () -> {
                viewModel.getSubmitData((BaseRequest.ResponseListener) null).removeObserver(this);
                if (getCallback(ChargeDateFragment.this) != null) {
                    ((CreditCardChangeDateActivity.ConfirmCallback) getCallback(ChargeDateFragment.this))
                            .onConfirmResult(result);
                }
            });
        }
    }

    public interface ChargeDateCallback extends ErrorListener {
    }

    public static ChargeDateCallback getCallback(ChargeDateFragment fragment) {
        return fragment.callback;
    }

    public static ChargeDateViewModel getViewModel(ChargeDateFragment fragment) {
        return fragment.viewModel;
    }

    /**
     * Returns the same recyclerView field as getCardListView.
     */
    public static RecyclerView getCardList(ChargeDateFragment fragment) {
        return fragment.recyclerView;
    }

    public static RecyclerView getCardListView(ChargeDateFragment fragment) {
        return fragment.recyclerView;
    }

    /**
     * Returns its argument so the call can be used as a value.
     */
    public static ModifyCardDateData setChargeDates(ChargeDateFragment fragment,
            ModifyCardDateData chargeDates) {
        fragment.chargeDates = chargeDates;
        return chargeDates;
    }

    public static void runWhenReady(ChargeDateFragment fragment, Runnable runnable) {
        fragment.runOnUiThreadIfAdded(runnable);
    }
}
