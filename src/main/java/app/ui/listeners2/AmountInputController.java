/*
 * Keeps the text of an amount being entered, turns keypad keys, typed text and set values into new
 * text, and reports results to an optional listener. applyKeyInput only computes the next text
 * from a key and leaves currentText alone. setText, setValue and applyTypedText store text in
 * currentText and show it in the amount view. validate checks currentText against minAmount and
 * upperLimit, while applyTypedText checks it against maxAmount; every listener call is guarded
 * against a null listener.
 */
package app.ui.listeners2;

import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.FibiKeypadView;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

public class AmountInputController {
	
    /**
     * validate reports BELOW_LIMIT or BEYOND_LIMIT, applyTypedText reports EMPTY or
     * BEYOND_MAX_TO_TYPED, and applyTypedText passes null instead when typed text is accepted.
     */
    public static enum ValidationState {
        EMPTY,
        BEYOND_LIMIT,
        BELOW_LIMIT,
        BEYOND_MAX_TO_TYPED
    }

    /**
     * Cap read only by applyTypedText; the constructor sets it to 99999, and null skips the check.
     */
    public BigDecimal maxAmount;
    public BigDecimal minAmount = new BigDecimal(0);
    public BigDecimal upperLimit = new BigDecimal(99999);

	/**
	 * May hold grouping commas, because setValue stores formatted text here; that is why
	 * applyKeyInput strips commas.
	 */
	public String currentText;

	public final AmountTextView amountView;
	/**
	 * US locale, so grouping is ',' and the decimal point is '.', the characters the rest of the
	 * class searches for and strips.
	 */
	public NumberFormat formatter;

    public AmountInputListener listener;
	
	public AmountInputController(AmountTextView amountView,
			FibiKeypadView keypadView, AmountInputListener amountListener) {

        setMaxAmount("99999");

		this.amountView = amountView;

		currentText = "";

		formatter = NumberFormat.getNumberInstance(Locale.US);

        this.listener = amountListener;
        // The keypad listener ignores its constructor argument and keeps a reference to this
        // controller.
        keypadView.setListener(new KeypadListener(null));
	}

    /**
     * Returns the text that key would produce from currentText; keys other than backspace, '.' and
     * the digits yield "".
     */
    public final String applyKeyInput(String key) {
        String value = "";

        int ch = -1;
        // A one-character string's hashCode equals its char code (8, 46, 48), and equals rules out
        // other strings with the same hash; ch ends as 0 for "0", 1 for backspace, 2 for '.',
        // otherwise -1.
        switch (key.hashCode()) {
            case 8:
                if (key.equals("\b")) {ch = 1;}
                break;
            case 46:
                if (key.equals(".")) {ch = 2;}
                break;
            case 48:
                if (key.equals("0")) {ch = 0;}
                break;

            default:
                break;
        }

        switch (ch) {

            // No leading zeros: "0" stays "0", while "12" becomes "120" and "" becomes "0".
            case 0:
                value = currentText.equals("0") ? currentText :

                new StringBuilder()
                        .append(currentText)
                        .append(key)
                        .toString();
                break;

            // Drops the last character, then the commas: "1,234" becomes "1,23" and then "123";
            // empty text stays "".
            case 1:
                String correctedText = "";

                if(!currentText.isEmpty()) {
                    correctedText = currentText.substring(0, currentText.length() - 1);
                }

                correctedText = correctedText.replace(",", "");
                value = correctedText;
                break;

            // Adds at most one point: "12" becomes "12.", while "12.5" is returned as it is.
            case 2:
                String mCurrentText = currentText.isEmpty() ? "" : currentText;
                String separator = mCurrentText.contains(".") ? "" : ".";

                mCurrentText = new StringBuilder()
                        .append(mCurrentText)
                        .append(separator)
                        .toString();

                value = mCurrentText;
                break;

            default:

                // A lone "0" is replaced, so "0" plus "5" gives "5"; commas go, so "1,234" plus
                // "5" gives "12345".
                if(key.matches("[1-9]")) {

                    String mCurrentAmount =
                            currentText.equals("0") ?
                                    "" : currentText.replace(",", "");

                    mCurrentAmount =
                            new StringBuilder(mCurrentAmount)
                                    .append(key)
                                    .toString();

                    value = mCurrentAmount;
                }
                break;
        }

        return value;
    }
	
	public BigDecimal getValue() {
		// BigDecimal's string constructor throws NumberFormatException on "" or on text with
		// commas.
		return new BigDecimal(currentText);
	}
	
	public void setValue(BigDecimal value) {
        // Example: 1234.5 is stored and shown as "1,234.5"; null clears the field.
        String formatted = value != null ? formatter.format(value) : "";
		setText(formatted);
	}

	public void validate() {
        if(this.listener == null) {
            return;
        }

        String numericText = currentText;
        BigDecimal bigDecimal;

        try {
            // Unparseable text such as "" counts as 0, which passes the default minAmount of 0 and
            // is accepted.
            bigDecimal = new BigDecimal(numericText);
        } catch (NumberFormatException e) {
            e.toString();
            bigDecimal = new BigDecimal(0);
        }

        ValidationState state;
        // BigDecimal.compareTo returns exactly -1, 0 or 1; "100000", for example, exceeds the
        // upper limit of 99999 and reports BEYOND_LIMIT.
        if (bigDecimal.compareTo(minAmount) == -1) {
            state = ValidationState.BELOW_LIMIT;
            formatter.format(minAmount);
        } else if (bigDecimal.compareTo(upperLimit) == 1) {
            state = ValidationState.BEYOND_LIMIT;
        } else {
            listener.onValueAccepted();
            return;
        }

        listener.onValidationState(state);
	}

    public void setMaxAmount(String maxAmount) {
        this.maxAmount = new BigDecimal(maxAmount);
    }

    public class KeypadListener implements FibiKeypadView.KeypadListener {
        public final AmountInputController controller = AmountInputController.this;

        public KeypadListener(EmptyStubW marker) {
        }
	}

	public void setText(String value) {
		if (value != null) {
			currentText = value;
			amountView.setText(value);
		} else {
			setText("");
		}
	}

    public final void applyTypedText(String value) {
        try {
            BigDecimal bigDecimal = new BigDecimal(value.replaceAll(",", ""));

            // A zero amount keeps the typed text with ".000" cut to ".00", so "0.000" becomes
            // "0.00", and reports EMPTY.
            if(bigDecimal.floatValue() == 0) {
                currentText = value.replace(".000", ".00");
                amountView.setText(currentText);

                if(listener != null) {
                    listener.onValidationState(ValidationState.EMPTY);
                }
                return;
            }

            String result;

            // Above the cap, BEYOND_MAX_TO_TYPED is reported and neither currentText nor the view
            // changes.
            if        (maxAmount != null
                    && bigDecimal.compareTo(maxAmount) == 1) {

                if(listener != null) {
                    listener.onValidationState(ValidationState.BEYOND_MAX_TO_TYPED);
                }
                return;

            }

            // Values with more than two decimal places fall through with no update and no
            // callback.
            if (bigDecimal.scale() <= 2) {
                // The integer part gets grouping and the typed fraction is put back after it:
                // "1234.5" shows "1,234.5", and "1234." shows "1,234." so a trailing point stays
                // visible.
                result = formatter.format(bigDecimal);

                if(value.contains(".")) {
                    String additional = value.substring(value.indexOf('.'));

                    if(additional.length() > 3) {
                        additional = additional.substring(0, 3);
                    }

                    int separatorIndex = result.indexOf('.');
                    if (separatorIndex != -1) {
                        result = result.substring(0, separatorIndex);
                    }

                    result = result + additional;
                }

                currentText = value;
                amountView.setText(result);

                if(listener != null) {
                    listener.onValidationState(null);
                }
            }


        } catch (NumberFormatException e) {
            e.toString();
            currentText = "";
            amountView.setText("0");

            if(listener != null) {
                listener.onValidationState(ValidationState.EMPTY);
            }
        }
    }

    public interface AmountInputListener {
        void onValueAccepted();

        void onValidationState(ValidationState state);
    }
}
