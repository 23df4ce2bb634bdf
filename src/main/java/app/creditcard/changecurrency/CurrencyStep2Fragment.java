package app.creditcard.changecurrency;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import api.request.BaseRequest;
import app.creditcard.modify.CardInfoViewHolder;
import app.creditcard.modify.ModifyCreditCardStep2Fragment;
import app.databinding.ErrorListener;
import app.intent.ViewUtils;
import app.network.result.NetworkResult;

import com.evnenix.R;
import com.evnenix.data.credit_cards.CreditProvider;
import com.evnenix.data.credit_cards.ModifyCardCurrencyData;
import com.evnenix.data.credit_cards.ModifyCardCurrencyItem;

/**
 * Currency change step 2: the cards as the server will change them, from the current currency to
 * the new one. Continue confirms the change, and the result goes to the activity's callback.
 */
public class CurrencyStep2Fragment extends ModifyCreditCardStep2Fragment {

    public ChangeChargeCurrencyViewModel viewModel;
    public ChangeCurrencyActivityCallback callback;
    public ModifyCardCurrencyData currencyData;
    public final CreditCardCurrencyHelper helper = new CreditCardCurrencyHelper();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = (ChangeChargeCurrencyViewModel) ViewUtils.getViewModel(this, ChangeChargeCurrencyViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        continueButton.setOnClickListener(new ConfirmClickListener());
        // The saved state lets the view model restore the step 2 data written in
        // onSaveInstanceState instead of sending step 2 again.
        viewModel.getStep2Data(savedInstanceState, false).observe(this, new CardsObserver());
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        viewModel.saveState(outState);
    }

    private class CardsObserver implements Observer<ModifyCardCurrencyData> {
        @Override
        public void onChanged(ModifyCardCurrencyData data) {
            currencyData = data;
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter == null) {
                recyclerView.setAdapter(new ChangedCardsAdapter());
            } else {
                adapter.notifyDataSetChanged();
            }
            continueButton.setEnabled(data.getCards() != null && data.getCards().size() > 0);
            if (callback != null) {
                callback.indicateLoading(false);
            }
        }
    }

    private class ConfirmClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (callback != null) {
                callback.indicateLoading(true);
                ConfirmObserver observer = new ConfirmObserver();
                observer.result = viewModel.getSubmitData(observer);
                observer.result.observe(CurrencyStep2Fragment.this, observer);
            }
        }
    }

    /**
     * Hears the submit both as data (a success, reported as a null result) and as a network result;
     * either way it stops listening and reports once.
     */
    class ConfirmObserver implements Observer<ModifyCardCurrencyData>, BaseRequest.ResponseListener {
        public LiveData<ModifyCardCurrencyData> result;

        @Override
        public void onChanged(ModifyCardCurrencyData data) {
            result.removeObserver(this);
            if (callback != null) {
                callback.onResult(null);
            }
        }

        @Override
        public void onResult(NetworkResult networkResult) {
            runOnUiThreadIfAdded(() -> {
                result.removeObserver(this);
                if (callback != null) {
                    callback.onResult(networkResult);
                }
            });
        }
    }

    /** One row per card: its current and its new currency. */
    public class ChangedCardsAdapter extends RecyclerView.Adapter<CardInfoViewHolder> {

        @Override
        public CardInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.modify_credit_card_recycler_step2_pattern, parent, false);
            return new CardInfoViewHolder(view);
        }

        @Override
        public void onBindViewHolder(CardInfoViewHolder holder, int position) {
            ModifyCardCurrencyItem item = currencyData.getCards().get(position);
            holder.itemView.setBackgroundColor(holder.itemView.getResources().getColor((position % 2) == 0 ? R.color.t1 : R.color.gray300));
            String companyCode = item.getCompanyCode();
            int code = !TextUtils.isEmpty(companyCode) && TextUtils.isDigitsOnly(companyCode) ? Integer.parseInt(companyCode) : -1;
            holder.cardIcon.setImageResource(CreditProvider.getCardIconResource(code));
            holder.cardText.setText(item.getCardName() + "\n" + item.getCardSuffix());
            holder.oldChargeDayView.setText(item.getCurrentCurrencyDesc());
            holder.newDayOfMonthView.setText(item.getNewCurrencyDesc());
            String description = helper.getErrorText(item, holder);
            holder.descriptionText.setText(description);
            holder.descriptionText.setVisibility(TextUtils.isEmpty(description) ? View.GONE : View.VISIBLE);
        }

        @Override
        public int getItemCount() {
            return currencyData.getCards().size();
        }
    }

    /** The activity's side of the flow: loading, errors, and the confirm result. */
    public interface ChangeCurrencyActivityCallback extends ErrorListener {
        void onResult(NetworkResult result);
    }
}
