package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;
import app.model.Instrument;

/**
 * Updates the displayed total price while the quantity is typed.
 */
public class PriceConverterWatcher implements TextWatcher {
    public final Instrument rate;
    public final double amount;
    public final TextView output;

    public PriceConverterWatcher(SecondStepFragment fragment, Instrument instrument, double price, TextView view) {
        this.rate = instrument;
        this.amount = price;
        this.output = view;
    }

    @Override
    public void afterTextChanged(Editable s) { }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    /**
     * Shows the entered quantity multiplied by the price, converted when a rate is set.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty text, or text that does not parse as a double, shows the unconverted price.
        if (s.length() != 0) {
            double price = amount;
            // A conversion rate of zero means no conversion, so the raw price is used.
            if (rate.conversionRate != 0.0) {
                price = amount * rate.conversionRate;
            }

            double quantity;
            try {
                quantity = Double.parseDouble(s.toString());
            } catch (NumberFormatException e) {
                output.setText(String.valueOf(amount));
                return;
            }
            String result = String.valueOf(quantity * price);
            // Truncates, not rounds. Four or more decimals are cut to two: "12.34567" has its dot
            // at 2, length 8 > 6, so it becomes "12.34". Three decimals, as in "1.234", are kept.
            int i = result.lastIndexOf(".");
            if (result.length() > i + 4) {
                result = result.substring(0, i + 3);
            }
            output.setText(result);
        } else {
            output.setText(String.valueOf(amount));
        }
    }
}
