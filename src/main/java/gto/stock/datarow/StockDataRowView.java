/*
 * Shows one title-and-value row inside a LinearLayout. The value text is built from a string
 * amount as a plain number, a percent, a number with a suffix, or a last price with its change
 * from an open price. Every value setter writes to the same valueText view and shares one
 * NumberFormat. That format keeps its fraction-digit settings between calls, so a setter's output
 * depends on the digits left by the previous call unless it sets them itself.
 */
package gto.stock.datarow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import app.databinding2.TextPairBaseBinding;
import app.navigation.AmountFormatter;

import com.evnenix.R;

import java.text.NumberFormat;

public class StockDataRowView extends LinearLayout {

    public TextPairBaseBinding binding;

    public Context context;

    /**
     * Shared by every setter; setValueWithSuffix and setPercentValue change its fraction digits in
     * place.
     */
    public NumberFormat numberFormat;

    public StockDataRowView(Context context) {
        super(context);
        this.context = context;
        init(null, 0);
    }

    /**
     * Colors by sign: below zero is red, exactly zero is gray, above zero is green.
     */
    private void setPercentViewColor(double percent) {
        if (percent < 0) {
            binding.valueText.setTextColor(getResources().getColor(R.color.red_percent));
        } else if (percent == 0) {
            binding.valueText.setTextColor(getResources().getColor(R.color.gray_cadet));
        } else {
            binding.valueText.setTextColor(getResources().getColor(R.color.green_percent));
        }
    }

    public void hideChangeView() {
        binding.divider.setVisibility(View.GONE);
    }

    public void init(AttributeSet attrs, int defStyle) {
        // Inflated with attachToParent true, so the row layout becomes a child of this view and
        // the binding fields are ready before any setter runs.
        binding = DataBindingUtil.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.gto_stock_data_item_view_layout, this, true);
        numberFormat = AmountFormatter.getNumberFormat(2);
    }

    public void setValue(Boolean isPercentValue, String value) {
        setValueWithDigits(isPercentValue, value, 2);
    }

    public void setValueWithDigits(Boolean isPercentValue, String value, int digits) {
        setValueWithSuffix(isPercentValue, value, digits, null);
    }

    public void setValueWithSuffix(Boolean isPercentValue, String value, int digits, String suffix) {
        // Setting both the maximum and the minimum to digits fixes the number of decimals, e.g.
        // digits 2 turns 3 into "3.00".
        numberFormat.setMaximumFractionDigits(digits);
        numberFormat.setMinimumFractionDigits(digits);
        String amount = numberFormat.format(AmountFormatter.parseAmount(value));
        if (isPercentValue) {
            binding.valueText.setText(getResources().getString(R.string.gto_indexes_chart_value_percent, amount));
        } else if (suffix != null) {
            binding.valueText.setText(String.format("%s%s", amount, suffix));
        } else {
            binding.valueText.setText(amount);
        }
    }


    public void setValueAndChange(String openValue, String value) {

        double open = AmountFormatter.parseAmount(openValue);
        double last = AmountFormatter.parseAmount(value);
        // With open at 0 the percentage would divide by zero, so only the last value is shown and
        // the color is left unchanged.
        if (open != 0) {
            double mToDollarRate = last - open;
            // Example: open 100 and last 105 give a difference of 5 and a change of 5 percent.
            double mChangePercentFromDollar = (mToDollarRate / open) * 100;

            String mChangePercentString = numberFormat.format(mChangePercentFromDollar);
            setPercentViewColor(mChangePercentFromDollar);

            // The change string was already formatted with the current digits; this minimum of 2
            // applies only to the last value that follows.
            numberFormat.setMinimumFractionDigits(2);
            binding.valueText.setText(getResources().getString(R.string.gto_stock_trade_data_value,
                    numberFormat.format(last), mChangePercentString));
        } else {
            binding.valueText.setText(numberFormat.format(last));
        }
    }

    public void setPercentValue(String value) {
        // Only the maximum is set, so a minimum left by an earlier call still applies.
        numberFormat.setMaximumFractionDigits(2);
        binding.valueText.setText(getResources().getString(R.string.gto_indexes_chart_value_percent,
                numberFormat.format(AmountFormatter.parseAmount(value))));
        setPercentViewColor(AmountFormatter.parseAmount(value));
    }

    public void setText(String value){
        binding.valueText.setText(value);
    }

    public void setTitle(CharSequence titleText) {
        binding.titleText.setText(titleText);
    }
}
