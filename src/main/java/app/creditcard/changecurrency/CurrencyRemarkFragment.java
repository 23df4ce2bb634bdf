package app.creditcard.changecurrency;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.creditcard.modify.CardPatternViewHolder;
import app.creditcard.modify.ModifyCreditCardStep1Fragment;
import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.data.credit_cards.CreditProvider;
import com.evnenix.data.credit_cards.ModifyCardCurrencyData;
import com.evnenix.data.credit_cards.ModifyCardCurrencyItem;
import com.evnenix.ui.views.FourBoxesPickerView;

/**
 * Currency change step 1: each card with its currencies, the current one selected and the chosen
 * one checked. Continue sends the chosen currencies.
 */
public class CurrencyRemarkFragment extends ModifyCreditCardStep1Fragment {

    public ChangeChargeCurrencyViewModel viewModel;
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
        continueButton.setEnabled(false);
        linkView.setVisibility(View.GONE);
        viewModel.getStep1Data().observe(this, new DataLoadObserver());
        return view;
    }

    /** Continue is enabled while at least one card has a new currency. */
    public void updateEnabledState() {
        continueButton.setEnabled(currencyData != null && currencyData.getNewCurrencies().size() > 0);
    }

    @Override
    public void onContinueClicked() {
        if (listener != null) {
            listener.indicateLoading(true);
        }
        LiveData<ModifyCardCurrencyData> result = viewModel.getStep2Data(true);
        result.observe(this, new Step2Observer(result));
    }

    private class Step2Observer implements Observer<ModifyCardCurrencyData> {
        public final LiveData<ModifyCardCurrencyData> result;

        public Step2Observer(LiveData<ModifyCardCurrencyData> result) {
            this.result = result;
        }

        @Override
        public void onChanged(ModifyCardCurrencyData data) {
            result.removeObserver(this);
            if (listener != null) {
                listener.onStepComplete();
            }
        }
    }

    private class DataLoadObserver implements Observer<ModifyCardCurrencyData> {
        @Override
        public void onChanged(ModifyCardCurrencyData data) {
            currencyData = data;
            CurrencyAdapter adapter = (CurrencyAdapter) recyclerView.getAdapter();
            if (adapter == null) {
                recyclerView.setAdapter(new CurrencyAdapter());
            } else {
                adapter.notifyDataSetChanged();
            }
            updateEnabledState();
            if (listener != null) {
                listener.indicateLoading(false);
            }
        }
    }

    /** One row per card: the card and a picker of its currencies. */
    public class CurrencyAdapter extends RecyclerView.Adapter<CardPatternViewHolder> {

        @Override
        public CardPatternViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = ViewUtils.inflateLayout(parent, R.layout.modify_credit_card_recycler_step1_pattern, parent, false);
            CardPatternViewHolder holder = new CardPatternViewHolder(view, new CurrencySelectionHandler());
            holder.titleView.setText(parent.getResources().getString(R.string.credit_card_controller_sub_actions_change_currency));
            return holder;
        }

        @Override
        public void onBindViewHolder(CardPatternViewHolder holder, int position) {
            ModifyCardCurrencyItem item = currencyData.getCards().get(position);
            String companyCode = item.getCompanyCode();
            int code = !TextUtils.isEmpty(companyCode) && TextUtils.isDigitsOnly(companyCode) ? Integer.parseInt(companyCode) : -1;
            holder.getIconView().setImageResource(CreditProvider.getCardIconResource(code));
            holder.getCardNameView().setText(item.getCardName() + "\n" + item.getCardSuffix());

            holder.pickerView.setContents(helper.getCurrencyNames(item));
            holder.pickerView.setSelectedByIndex(helper.indexOfValue(item.getCurrentCurrency(), item), true);
            holder.pickerView.setShouldEnableUncheck(false);
            holder.pickerView.setCheckedByIndex(helper.findSelectedPosition(position, currencyData), true);
            holder.willChangeView.setText(helper.getStatusText(holder.pickerView, item));
            holder.pickerView.setEnabled(!ModifyCardCurrencyItem.HAS_ERROR.equals(item.getIndClientError()));
        }

        @Override
        public int getItemCount() {
            return currencyData.getCards().size();
        }
    }

    /** Keeps the checked currency of the row in the data and redraws the row's status. */
    public class CurrencySelectionHandler implements CardPatternViewHolder.PatternChangeListener {
        @Override
        public void onPatternChanged(CardPatternViewHolder holder, FourBoxesPickerView.BoxPosition previousChecked,
                FourBoxesPickerView.BoxPosition checkedPosition, FourBoxesPickerView.BoxPosition selectedPosition) {
            int position = holder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION || currencyData == null) {
                return;
            }
            helper.updateCurrencyState(currencyData, position, checkedPosition);
            holder.willChangeView.setText(helper.getStatusText(holder.pickerView, currencyData.getCards().get(position)));
            updateEnabledState();
        }
    }
}
