/*
 * Shows a two-button confirmation dialog asking whether a chosen charge day should apply to all
 * cards of one credit provider, then writes the answer into the owning card-date screen's pending
 * changes. newInstance puts the provider in the arguments bundle and keeps the listener in a
 * field. onCreate reads the provider back and adds the title and button texts to the same bundle,
 * and createCenterView inserts the provider's display name into the message. Both buttons route
 * through ButtonsListener to notifyChoice, which edits the fragment's new-charge-days map,
 * refreshes its list and recomputes whether the screen's confirm button is enabled.
 */
package app.creditcards.chargedate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.dialog.BaseAlertDialogFragment;

import com.evnenix.R;
import com.evnenix.data.credit_cards.CreditProvider;
import com.evnenix.data.credit_cards.ModifyCardDateItem;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.evnenix.ui.views.two_buttons_view.FibTwoButtonsView;

public class ChargeDateDialog extends BaseAlertDialogFragment {

    /**
     * Read from the arguments in onCreate and switched on in createCenterView, so it must be set
     * before the view is built; a switch on a null enum throws NullPointerException.
     */
    public CreditProvider provider;
    /**
     * Assigned only by newInstance and not kept in the arguments bundle, so an instance the
     * framework recreates has a null listener.
     */
    public ChargeDateDialog.DialogListener listener;

    @Override
    public View createCenterView(FrameLayout content, LayoutInflater inflater) {
        View dialogView = inflater.inflate(R.layout.modify_credit_card_charge_date_dialog_content,
                content, false);
        FibiFontTextView textView = dialogView.findViewById(R.id.chargeDate_AlertDialog_textContent);
        // Stays null for any provider without a case below, and that null is then passed as the
        // format argument.
        String creditCompanyName = null;
        switch (provider) {
            case AMEX:
                creditCompanyName = getString(R.string.conDesc_americanExpress);
                break;

            case ISRACARD:
                creditCompanyName = getString(R.string.conDesc_isracard);
                break;
        }
        textView.setText(getString(R.string.modify_credit_card_change_charge_date_on_all_cards_with_arg,
                creditCompanyName));
        return dialogView;
    }

    // On confirm, applies the chosen day to every card of this provider; on cancel, restores the card's previous day.
    public void notifyChoice(boolean yesClicked) {
        if (listener != null) {
            // The listener must be a PendingDateChange, or the cast throws. A null listener
            // makes both buttons do nothing.
            ModifyCardDateFragment.PendingDateChange choice =
                    (ModifyCardDateFragment.PendingDateChange) listener;
            ModifyCardDateAdapter adapter =
                    (ModifyCardDateAdapter) choice.fragment.recyclerView.getAdapter();
            if (yesClicked) {
                // Only cards of the dialog's provider are touched: AMEX selects cards by isAmex,
                // and any other provider selects them by isNonLifeStyleIsracard.
                String selectedDay = choice.newDate;
                boolean hasSelectedDay = selectedDay != null;
                // The map key is the card's index in getCardDetails. A day that differs from the
                // card's requested day is stored, and a null choice or a matching day removes the
                // entry, so only real changes stay pending. Example: choice "10" with card 3
                // requesting "10" removes key 3, while card 4 requesting "2" gets key 4 set to
                // "10".
                for (int i = 0; i < choice.fragment.dateData.getCardDetails().size(); i++) {
                    ModifyCardDateItem item = choice.fragment.dateData.getCardDetails().get(i);
                    if (provider == CreditProvider.AMEX ? item.isAmex() : item.isNonLifeStyleIsracard()) {
                        boolean sameDay = hasSelectedDay && selectedDay.contentEquals(item.getRequestedChargeDay());
                        if (hasSelectedDay && !sameDay) {
                            choice.fragment.dateData.getNewChargeDays().append(i, selectedDay);
                        } else if (!hasSelectedDay || sameDay) {
                            choice.fragment.dateData.getNewChargeDays().delete(i);
                        }
                    }
                }
                // Any number of rows may have changed, so the whole list is refreshed.
                adapter.notifyDataSetChanged();
            } else {
                // Cancel puts the card's previous day back at the pending position, and only that
                // row is redrawn.
                choice.fragment.dateData.getNewChargeDays()
                        .append(choice.position, choice.oldDate);
                adapter.notifyItemChanged(choice.position);
            }
            // Runs after either branch so the enabled state matches the edited map.
            ModifyCardDateFragment.updateEnabledState(choice.fragment);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle dialogArgs = getArguments();
        provider = (CreditProvider) dialogArgs.getSerializable("CREDIT_PROVIDER");
        // Right is OK and left is cancel, matching ButtonsListener, where the right click
        // confirms.
        dialogArgs.putString("RIGHT_BUTTON_TEXT_KEY", getString(R.string.general_ok));
        dialogArgs.putString("LEFT_BUTTON_TEXT_KEY",
                getString(R.string.general_cancel2));
        dialogArgs.putString("TITLE_KEY",
                getString(R.string.modify_credit_card_change_charge_date));
    }

    @Override
    public void setupCloseButton(ImageView closeButton) {
        // INVISIBLE hides the button but keeps its layout space, unlike GONE.
        closeButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean hasTextContent() {
        return false;
    }

    @Override
    public boolean hasTwoButtons() {
        return true;
    }

    @Override
    public FibTwoButtonsView.TwoButtonsListener getTwoButtonsListener() {
        return new ButtonsListener();
    }

    private class ButtonsListener implements FibTwoButtonsView.TwoButtonsListener {

        @Override
        public void onLeftClick() {
            notifyChoice(false);
        }

        @Override
        public void onRightClick() {
            notifyChoice(true);
        }
    }

    /**
     * Declares no methods; notifyChoice still requires the object to be a PendingDateChange.
     */
    public interface DialogListener {
    }

    /**
     * The only place the listener is assigned.
     */
    public static ChargeDateDialog newInstance(CreditProvider provider,
            ChargeDateDialog.DialogListener listener) {

        Bundle arguments = new Bundle();
        arguments.putSerializable("CREDIT_PROVIDER", provider);

        ChargeDateDialog f = new ChargeDateDialog();
        f.setArguments(arguments);
        f.listener = listener;
        return f;
    }
}
