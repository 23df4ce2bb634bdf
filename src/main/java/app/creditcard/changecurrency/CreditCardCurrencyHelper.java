package app.creditcard.changecurrency;

import android.content.res.Resources;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.R;
import com.evnenix.data.GeneralItemEntity;
import com.evnenix.data.credit_cards.ModifyCardCurrencyData;
import com.evnenix.data.credit_cards.ModifyCardCurrencyItem;
import com.evnenix.ui.views.FourBoxesPickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper used to control the currency modification flow
 */

public class CreditCardCurrencyHelper {

    public CurrencyState state;

    /**
     * Update the {@link #state} according to the currently selected box of a card
     *
     * @param modifyCardCurrencyData
     *         The data model driving the recycler view
     * @param adapterPosition
     *         position of the card within the adapter
     * @param selectedBox
     *         The selected {@link com.evnenix.ui.views.FourBoxesPickerView.BoxPosition}
     */
    public void updateCurrencyState(ModifyCardCurrencyData modifyCardCurrencyData, int adapterPosition, FourBoxesPickerView.BoxPosition selectedBox) {
        ModifyCardCurrencyItem item = modifyCardCurrencyData.getCards().get(adapterPosition);

        state = new CurrencyState(item, selectedBox);

        if (state.isDebit ? state.showWarning : state.showChange) {
            modifyCardCurrencyData.getNewCurrencies().append(adapterPosition, state.boxText);
        } else if ((state.matchesCurrent && !state.isDebit) || state.matchesNew) {
            modifyCardCurrencyData.getNewCurrencies().delete(adapterPosition);
        }
    }

    /**
     * State derived from the selected box of one card.
     */
    private class CurrencyState {
        public boolean isDebit;
        public boolean showWarning;
        public boolean showChange;
        public String boxText = null;
        public boolean matchesNew;
        public boolean matchesCurrent;

        public CurrencyState(ModifyCardCurrencyItem item, FourBoxesPickerView.BoxPosition selectedBox) {
            this.isDebit = item.hasPendingCurrencyChange();

            if (selectedBox != null) {
                this.boxText = item.getCurrencies().get(selectedBox.ordinal()).getCode();
                this.matchesCurrent = boxText.contentEquals(item.getCurrentCurrency());
                this.matchesNew = boxText.contentEquals(item.getPendingCurrency());
                this.showChange = !isDebit && !matchesCurrent;
                this.showWarning = !isDebit || !boxText.contentEquals(item.getPendingCurrency());
            }
        }
    }

    /**
     * Get the position within the currency object of the item to be displayed
     *
     * @param adapterPosition
     *         position of the card within the currency recycler view
     * @param data
     *         The view model, driving the recycler view
     * @return the position of the checked currency
     */
    public int findSelectedPosition(int adapterPosition, ModifyCardCurrencyData data) {
        ModifyCardCurrencyItem item = data.getCards().get(adapterPosition);

        int currentCurrency = indexOfValue(item.getCurrentCurrency(), item);
        int newCurrency = indexOfValue(data.getNewCurrencies().get(adapterPosition), item);
        int pendingCurrency = indexOfValue(item.getPendingCurrency(), item);

        // prefer the new currency over the old one since this is what we intend to modify
        return (newCurrency != -1) ? newCurrency // return local if set
                : (pendingCurrency != -1) ? pendingCurrency // return the pending currency if found
                : currentCurrency; // return current currency as default
    }

    /**
     * Get the index of the corresponding currency
     *
     * @param currency
     *         The currency to be matched
     * @return the index within the currency object of given currency, or -1 if not found
     */
    public int indexOfValue(String currency, ModifyCardCurrencyItem item) {
        if (currency == null) {
            return -1;
        }
        for (int i = 0; i < item.getCurrencies().size(); i++) {
            if (item.getCurrencies().get(i).getCode().contentEquals(currency)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Helper method used to determine which error text to use, if any, based on the elements passed
     *
     * @param item
     *         The item from where to determine the error text
     * @param viewHolder
     *         the recycler view holder for this card
     * @return the error text to use for this card.
     * <ul>
     * <li> {@code item.getErrorText()} if not empty </li>
     * <li> the pending currency string if {@code item.shouldShowPendingMessage()}
     * or {@code null}</li>
     * </ul>
     */
    public String getErrorText(ModifyCardCurrencyItem item, RecyclerView.ViewHolder viewHolder) {
        if (!item.getErrorText().isEmpty()) {
            return item.getErrorText();
        }
        if (item.shouldShowPendingMessage()) {
            return viewHolder.itemView.getResources().getString(R.string.modify_credit_card_debit_currency_has_changed_but_yet_not_valid_with_arg,
                    item.getRequestedCurrencyDesc());
        }
        return null;
    }

    /**
     * Helper method used to determine which status string to use for this card.
     *
     * @param pickerView
     *         The passed picker view to read the state
     * @param item
     *         The item to read the error text
     * @return the status text to use for this card.
     * <ul><li> {@code item.getErrorText()} if set </li>
     * <li> {@link R.string#modify_credit_card_change_currency_to_with_arg} with {@code
     * pickerView.getCheckedBoxText()} if the checked box differs from the selected one and no change is pending </li>
     * <li> if a change is pending: {@link R.string#modify_credit_card_debit_currency_has_changed_but_yet_not_valid_with_arg} with
     * {@code item.getRequestedCurrencyDesc()} when the pending currency is checked, else the change string </li>
     * <li> {@code emptyString} if none of the above applies</li></ul>
     */
    public String getStatusText(FourBoxesPickerView pickerView, ModifyCardCurrencyItem item) {
        Resources resources = pickerView.getResources();

        if (!TextUtils.isEmpty(item.getErrorText())) {
            return item.getErrorText();
        }

        boolean hasPending = item.hasPendingCurrencyChange();
        int pendingIndex = indexOfValue(item.getPendingCurrency(), item);
        boolean pendingEqualsChecked = hasPending && pickerView.getCheckedBoxPosition() == pendingIndex;
        String boxText = pickerView.getCheckedBoxText();
        boolean showNewDate = pickerView.getSelectedBoxPosition() == pickerView.getCheckedBoxPosition();

        return (!showNewDate && !hasPending)
                ? resources.getString(R.string.modify_credit_card_change_currency_to_with_arg, boxText)
                : (hasPending) ? (pendingEqualsChecked)
                ? resources.getString(R.string.modify_credit_card_debit_currency_has_changed_but_yet_not_valid_with_arg, item.getRequestedCurrencyDesc())
                : resources.getString(R.string.modify_credit_card_change_currency_to_with_arg, boxText)
                : "";
    }

    /**
     * Convert the list of {@link GeneralItemEntity} into a list of {@link String} representing its
     * name
     *
     * @param item
     *         The item holding the currencies
     */
    public List<String> getCurrencyNames(ModifyCardCurrencyItem item) {
        List<String> currencies = new ArrayList<>();

        for (int i = 0; i < item.getCurrencies().size(); i++) {
            currencies.add(item.getCurrencies().get(i).getName());
        }
        return currencies;
    }
}
