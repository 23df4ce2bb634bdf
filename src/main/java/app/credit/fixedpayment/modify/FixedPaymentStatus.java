/*
 * Works out what one card row shows: an amount and an optional status line. It merges the server's
 * current and requested charge and its error flags with a locally pending change held in
 * data.getChangedFixedPayments(), keyed by row position. In that map NO_UPDATE means no change,
 * DISCARD means cancel, and any other value is a new amount. The constructor reads the map, and
 * updateOverride writes it, dropping entries that would bring the card back to its server state.
 */
package app.credit.fixedpayment.modify;

import android.content.res.Resources;
import android.text.TextUtils;

import com.evnenix.R;
import com.evnenix.data.credit_cards.ModifyCardFixedPaymentData;
import com.evnenix.data.credit_cards.ModifyCardFixedPaymentItem;

import java.text.NumberFormat;
import java.util.Locale;

public class FixedPaymentStatus {

    // No pending change for the card
    public static final Integer NO_UPDATE = -1;

    // Pending cancellation of the monthly charge
    public static final Integer DISCARD = 0;

    public ModifyCardFixedPaymentItem item;
    public ModifyCardFixedPaymentData data;
    public Resources resources;
    public int index;

    public String statusText;
    /**
     * Null when the row has no amount to show; the adapter then prints the "without" string.
     */
    public Integer updatedAmount;

    public FixedPaymentStatus(Resources resources, ModifyCardFixedPaymentData data, int index) {
        this.resources = resources;
        this.data = data;
        this.index = index;
        this.item = this.data.getCardDetails().get(this.index);
        Integer override = this.data.getChangedFixedPayments().get(this.index);
        if (override == null) override = FixedPaymentStatus.NO_UPDATE;
        final int currentFixedPayment = item.getCurrentChargeAmountInt();
        final int requestedFixedPayment = item.getRequestedChargeAmountInt();
        // A card error (flag "1" with non-empty text) wins over every other case, and the row
        // shows the error text with the current amount.
        if (!TextUtils.isEmpty(item.getCardErrorText()) && "1".equals(item.getCardError())) {
            this.statusText = item.getCardErrorText();
            this.updatedAmount = currentFixedPayment;
        } else if (!item.isActiveFixedPayment()) {
            if (override.equals(FixedPaymentStatus.NO_UPDATE)) {
                this.updatedAmount = null;
                this.statusText = null;
            } else {
                this.updatedAmount = override;
                final String overrideValue = NumberFormat.getNumberInstance(Locale.US).format(override);
                this.statusText = resources.getString(R.string.modify_credit_card_monthly_charge_would_update_to_with_arg, overrideValue);
            }
        } else {
            // When the server already has a change requested, the row keeps the current amount.
            // The text describes the local override if there is one, otherwise the requested
            // amount, and a value of 0 is shown as a cancellation.
            if (currentFixedPayment != requestedFixedPayment) {
                this.updatedAmount = currentFixedPayment;
                if (override.equals(FixedPaymentStatus.NO_UPDATE)) {
                    if (requestedFixedPayment != FixedPaymentStatus.DISCARD) {
                        // Uses the item's requested amount string as it is, not reformatted like
                        // the overrides.
                        this.statusText = resources.getString(R.string.modify_credit_card_monthly_charge_would_update_to_with_arg, item.getRequestedChargeAmount());
                    } else {
                        this.statusText = resources.getString(R.string.modify_credit_card_discard_monthly_charge);
                    }
                } else {
                    final String overrideValue = NumberFormat.getNumberInstance(Locale.US).format(override);
                    if (override != FixedPaymentStatus.DISCARD) {
                        this.statusText = resources.getString(R.string.modify_credit_card_monthly_charge_would_update_to_with_arg, overrideValue);
                    } else {
                        this.statusText = resources.getString(R.string.modify_credit_card_discard_monthly_charge);
                    }
                }
            } else {
                // No server change pending. For example, current 1000 with override 1500 keeps
                // 1000 as the amount and shows "1,500", and override 0 clears the amount and shows
                // the cancellation text. No override, or one equal to current, shows no text.
                if (!override.equals(FixedPaymentStatus.NO_UPDATE) && override != currentFixedPayment) {
                    if (override.equals(FixedPaymentStatus.DISCARD)) {
                        this.updatedAmount = null;
                        this.statusText = resources.getString(R.string.modify_credit_card_discard_monthly_charge);
                    } else {
                        this.updatedAmount = currentFixedPayment;
                        final String overrideValue = NumberFormat.getNumberInstance(Locale.US).format(override);
                        this.statusText = this.resources.getString(R.string.modify_credit_card_monthly_charge_would_update_to_with_arg, overrideValue);
                    }
                } else {
                    this.updatedAmount = currentFixedPayment;
                    this.statusText = null;
                }
            }
        }
    }

    /**
     * override must be non-null because intValue is called on it. With current 1000 and requested
     * 1000, override 1000 removes the entry; with current 1000 and requested 800, override 800
     * also removes it; override 1500 is stored. NO_UPDATE is never stored, and it clears the entry
     * when current and requested are both 0.
     */
    public static void updateOverride(ModifyCardFixedPaymentData data, int adapterPosition, Integer override) {
        int currentAmount = data.getCardDetails().get(adapterPosition).getCurrentChargeAmountInt();
        int requestedAmount = data.getCardDetails().get(adapterPosition).getRequestedChargeAmountInt();

        boolean toCurrentAmount = override.intValue() == currentAmount || (override.equals(FixedPaymentStatus.NO_UPDATE) && currentAmount == 0);

        if ((currentAmount == requestedAmount && toCurrentAmount) ||
                requestedAmount == override.intValue()) {
            data.getChangedFixedPayments().remove(adapterPosition);
        } else if (!override.equals(FixedPaymentStatus.NO_UPDATE)) {
            data.getChangedFixedPayments().put(adapterPosition, override);
        }
    }
}
