/*
 * Checks the quantity typed in phoneInput and, when it parses as an integer at least the
 * instrument's minimum, fills a leg of the fragment's strategy, disables the button and moves on
 * to the dialog step; otherwise it shows a toast and changes nothing.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import app.model.Instrument;
import app.model.OrderSide;
import app.model.Strategy;

/**
 * Validates the entered quantity and adds the instrument to the strategy.
 */
public class ValidatePhoneClickListener implements View.OnClickListener {
    public final SecondStepFragment owner;
    public final EditText phoneInput;
    public final Instrument rate;
    public final TextView nameLabel;
    public final OrderSide type;
    public final Button button;
    public final Dialog dialog;
    public final View view;

    public ValidatePhoneClickListener(SecondStepFragment fragment, EditText textField, Instrument instrument,
                                      TextView labelView, OrderSide side, Button button, Dialog dialog, View view) {
        this.owner = fragment;
        this.phoneInput = textField;
        this.rate = instrument;
        this.nameLabel = labelView;
        this.type = side;
        this.button = button;
        this.dialog = dialog;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // Empty input gets the same toast as non-numeric input.
        if (phoneInput.getText().toString().isEmpty()) {
            Toast.makeText(owner.getContext(), "ניתן להזין ספרות בלבד", Toast.LENGTH_LONG).show();
        } else {
            int quantity;
            try {
                // Decimals such as "2.5" and values past the int range also fail here.
                quantity = Integer.parseInt(phoneInput.getText().toString());
            } catch (NumberFormatException e) {
                Toast.makeText(owner.getContext(), "ניתן להזין ספרות בלבד", Toast.LENGTH_LONG).show();
                return;
            }
            // For example a minimum of 10 accepts "10" and rejects "7" with the low-quantity
            // toast.
            if (quantity >= rate.minQuantity) {
                Strategy strategy = new Strategy();
                strategy.instrument = rate;
                strategy.label = nameLabel.getText().toString();
                // The first accepted leg fills primary; any later one overwrites secondary.
                if (SecondStepFragment.getStrategy(owner).primary == null) {
                    SecondStepFragment.getStrategy(owner).primary = strategy;
                    strategy = SecondStepFragment.getStrategy(owner).primary;
                } else {
                    SecondStepFragment.getStrategy(owner).secondary = strategy;
                    strategy = SecondStepFragment.getStrategy(owner).secondary;
                }
                // type.value() is stored as the buy/sell marker of the leg just filled.
                strategy.buySell = type.value();
                SecondStepFragment.startPendingTask(owner, button);
                button.setEnabled(false);
                SecondStepFragment.showDialogAfterLayout(owner, dialog, (ViewGroup) view, type);
                // The text is read again and kept as a string, so "007" is stored as typed rather
                // than as 7.
                String strategyValue = phoneInput.getText().toString();

                // Chooses where the quantity goes: on the first add primary.defaultQuantity is
                // still null, so primary receives it; once it is set, later adds write to
                // secondary.
                if (SecondStepFragment.getStrategy(owner).primary.defaultQuantity != null)
                    strategy = SecondStepFragment.getStrategy(owner).secondary;
                else
                    strategy = SecondStepFragment.getStrategy(owner).primary;
                strategy.defaultQuantity = strategyValue;
            } else {
                Toast.makeText(owner.getContext(), "כמות נמוכה מהכמות המינימאלית", Toast.LENGTH_LONG).show();
            }
        }
    }
}
