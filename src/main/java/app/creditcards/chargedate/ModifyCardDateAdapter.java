/*
 * Shows one four-box picker row per card for choosing a charge date. Binding marks the current
 * date as the selected box and checks the local choice, the pending date or the current date, in
 * that order. Each picker change goes to a DateSelectionHandler, which updates the new charge days
 * stored in the shared data and rewrites the status text through bindChargeDateText. It then
 * passes the selection to the fragment's DateSelectionState, either opening the restriction dialog
 * or refreshing the continue button.
 */
package app.creditcards.chargedate;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentTransaction;

import app.creditcard.modify.CardPatternViewHolder;
import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.data.credit_cards.CreditProvider;
import com.evnenix.data.credit_cards.ModifyCardDateData;
import com.evnenix.data.credit_cards.ModifyCardDateItem;
import com.evnenix.ui.views.FourBoxesPickerView;

import java.util.Arrays;
import java.util.List;

public class ModifyCardDateAdapter extends RecyclerView.Adapter {

    /**
     * DateSelectionHandler casts this to ModifyCardDateFragment.DateSelectionState, so it must be
     * that type whenever it is not null.
     */
    public DateSelectionListener listener;
    public ModifyCardDateData data;

    public ModifyCardDateAdapter(ModifyCardDateData modifyCardChargeDateData, DateSelectionListener selectionListener) {
        this.data = modifyCardChargeDateData;
        this.listener = selectionListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.modify_credit_card_recycler_step1_pattern, parent, false);
        // Each holder gets its own handler, whose restriction flags are read from the data that is
        // current when the holder is created.
        CardPatternViewHolder holder = new CardPatternViewHolder(view, new DateSelectionHandler());
        holder.pickerView.setListener(holder.new PickerChangeListener());
        holder.titleView.setText(parent.getResources().getString(R.string.charge_date));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CardPatternViewHolder holder = (CardPatternViewHolder) viewHolder;
        ModifyCardDateItem item = data.getCardDetails().get(position);
        // Picker box indexes line up with the card's charge date options, so an index found here
        // is also a box index.
        List<String> currentStyle = Arrays.asList(item.getChargeDateOptions());
        int currentPosition = findIndexOf(item.getCurrentChargeDate(), currentStyle);
        // When no local choice is stored for this row, findIndexOf returns -1 for the null value.
        int newPosition = findIndexOf(data.getNewChargeDays().get(position), currentStyle);
        int pendingPosition = findIndexOf(item.getPendingChargeDate(), currentStyle);

        holder.getIconView().setImageResource(CreditProvider.getCardIconResource(item.getProviderCode(), item.getCardType()));
        holder.getCardNameView().setText(item.getCardName() + "\n" + item.getCardDetails());

        holder.pickerView.setContents(currentStyle);
        // The selected box shows the card's current date; the checked box, set below, shows the
        // target date.
        holder.pickerView.setSelectedByIndex(currentPosition, true);
        holder.pickerView.setShouldEnableUncheck(false);

        // priority is given to the new option
        if (newPosition != -1) {
            holder.pickerView.setCheckedByIndex(newPosition, true);
        } else if (pendingPosition != -1) {
            holder.pickerView.setCheckedByIndex(pendingPosition, true);
        } else {
            holder.pickerView.setCheckedByIndex(currentPosition, true);
        }

        bindChargeDateText(holder, item);

        // A status code of "1" locks the picker; the same code makes bindChargeDateText show the
        // card's message.
        holder.pickerView.setEnabled(!"1".equals(item.getStatusCode()));
    }

    /**
     * Chooses the status text in this order: the card message when the status is "1"; then, if the
     * checked box equals the current date, either the change string (when a date is pending) or
     * empty text; then the pending string when the pending date is checked; otherwise the change
     * string. Example: current 10, pending "00" and checked 15 give "change charge date to 15".
     */
    public final void bindChargeDateText(CardPatternViewHolder holder, ModifyCardDateItem item) {
        // Only the exact value "00" counts as no pending date here.
        boolean hasPending = !TextUtils.equals("00", item.getPendingChargeDate());
        String boxText = holder.pickerView.getCheckedBoxText();
        boolean pendingEqualsChecked = hasPending && boxText.contentEquals(item.getPendingChargeDate());
        Resources resources = holder.itemView.getResources();
        boolean showNewDate = boxText.contentEquals(item.getCurrentChargeDate());

        // show the error text if set, otherwise update the text to specific string
        String text = (!TextUtils.isEmpty(item.getMessage()) && "1".equals(item.getStatusCode()))
                ? item.getMessage()
                : (showNewDate)
                ? hasPending
                ? resources.getString(R.string.modify_credit_card_change_charge_date_to_with_arg, boxText)
                : ""
                : (pendingEqualsChecked)
                ? resources.getString(R.string.modify_credit_card_debit_date_has_changed_but_yet_not_valid_with_arg, item.getPendingChargeDate())
                : resources.getString(R.string.modify_credit_card_change_charge_date_to_with_arg, boxText);

        holder.willChangeView.setText(text);

    }

    /**
     * Linear search that returns the first matching index, or -1 when the date is null or not
     * listed; TextUtils.equals also tolerates null entries.
     */
    public final int findIndexOf(String date, List<String> stringList) {
        if (date == null) {
            return -1;
        }
        for (int i = 0; i < stringList.size(); i++) {
            String part = stringList.get(i);
            if (TextUtils.equals(date, part)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Does not notify the adapter; DataLoadObserver calls notifyDataSetChanged after this.
     */
    public void setData(ModifyCardDateData modifyCardChargeDateData) {
        this.data = modifyCardChargeDateData;
    }

    @Override
    public int getItemCount() {
        return data.getCardDetails().size();
    }

    /**
     * Interface to react to date change
     */
    public interface DateSelectionListener {}

    /**
     * Turns a picker change into an update of the stored new charge day and of the fragment's
     * selection state.
     */
    public class DateSelectionHandler implements CardPatternViewHolder.PatternChangeListener {
        public boolean changeAllowed;
        public boolean cancelAllowed;

        public DateSelectionHandler() {
            // Reads the data once, when the handler is constructed.
            this.changeAllowed = !data.hasMoreThanOneNonLifeStyleIsracard();
            this.cancelAllowed = !data.hasMoreThanOneNonAmex();
        }

        @Override
        public void onPatternChanged(CardPatternViewHolder holder, FourBoxesPickerView.BoxPosition currentPosition,
                FourBoxesPickerView.BoxPosition checkedPosition, FourBoxesPickerView.BoxPosition previousPosition) {
            int adapterPosition = holder.getAdapterPosition();
            ModifyCardDateItem item = data.getCardDetails().get(adapterPosition);

            // Here an empty pending date also means that no date is pending, as well as "00".
            boolean hasPending = !(item.getPendingChargeDate().contentEquals("00") || TextUtils.isEmpty(item.getPendingChargeDate()));
            // "-1" stands in for no selected box and is passed on as oldDate.
            String hiddenValue = (currentPosition != null) ? item.getChargeDateOptions()[currentPosition.ordinal()] : "-1";
            String checkedValue = null;
            boolean isCurrentChecked = false;
            boolean isPendingChecked = false;
            boolean isNewCheckedSelected = false;
            boolean isNewSelectionValid = false;

            if (checkedPosition != null) {
                checkedValue = item.getChargeDateOptions()[checkedPosition.ordinal()];
                isCurrentChecked = checkedValue.contentEquals(item.getCurrentChargeDate());
                isPendingChecked = hasPending && checkedValue.contentEquals(item.getPendingChargeDate());
                // Always false when a date is pending, so the storing condition then depends only
                // on isNewSelectionValid.
                isNewCheckedSelected = !hasPending && !isCurrentChecked;
                isNewSelectionValid = !hasPending || !checkedValue.contentEquals(item.getPendingChargeDate());
            }
            // False only for a restricted card type whose matching flag was cleared at
            // construction; that case opens the dialog instead of storing the choice.
            boolean shouldCancel = (!item.isNonLifeStyleIsracard() || changeAllowed) && (!item.isAmex() || cancelAllowed);

            // Without a pending date, a choice is stored when it differs from the current date.
            // With one, it is stored when it differs from the pending date. Example: current 10
            // and pending 20, then checking 15 or 10 stores the choice, while checking 20 removes
            // it.
            if ((hasPending ? (isNewSelectionValid || isNewCheckedSelected) : isNewCheckedSelected) && shouldCancel) {
                data.putNewChargeDay(adapterPosition, checkedValue);
            } else if ((isCurrentChecked && !hasPending) || isPendingChecked) {
                data.removeNewChargeDay(adapterPosition);
            }

            // Runs after the data update so the status text matches the stored choice.
            bindChargeDateText(holder, item);

            if (ModifyCardDateAdapter.this.listener != null) {
                ModifyCardDateFragment.DateSelectionState listener = (ModifyCardDateFragment.DateSelectionState) ModifyCardDateAdapter.this.listener;
                // Recorded so that the fragment can save them in onSaveInstanceState.
                listener.oldDate = hiddenValue;
                listener.newDate = checkedValue;
                listener.position = adapterPosition;

                if (!shouldCancel) {
                    // Looking the dialog up by tag first keeps repeated changes from stacking
                    // several copies of it.
                    ChargeDateDialog dialog = (ChargeDateDialog) listener.fragment.getParentFragmentManager().findFragmentByTag(ModifyCardDateFragment.dialogTag);
                    if (dialog == null) {
                        dialog = ChargeDateDialog.newInstance(CreditProvider.getCreditProviderByCode(
                                listener.fragment.dateData.getCardDetails().get(adapterPosition).getProviderCode()),
                                listener.fragment.new PendingDateChange(hiddenValue, checkedValue, adapterPosition));
                        FragmentTransaction transaction = listener.fragment.getParentFragmentManager().beginTransaction();
                        transaction.addToBackStack(ModifyCardDateFragment.dialogTag);
                        // Added over the activity content and pushed on the back stack under the
                        // same tag, so back dismisses it.
                        transaction.add(android.R.id.content, dialog, ModifyCardDateFragment.dialogTag);
                        transaction.commit();
                    }
                } else {
                    // Enables continue only while at least one new charge day is stored.
                    ModifyCardDateFragment.updateEnabledState(listener.fragment);
                }
            }
        }
    }
}
