/*
 * A compound view that lets the user choose an integer amount between minAmount and maxAmount,
 * either by typing or by dragging a seek bar. Seek bar progress is measured from minAmount. A drag
 * writes the formatted amount into the edit text. A text watcher then parses the text, moves the
 * bar, dims the slider and shows an error message when the value is out of range, and reports the
 * result to an optional listener. setRangeAndProgress sets the limits, the bar length and the
 * widths of the coloured segments around a balance. Both limits start at zero, so a range should
 * be set before input is checked.
 */
package com.evnenix.ui.deposits;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import app.deposit.ui.DepositHelpClickListener;
import app.deposit.ui.DepositSliderLayoutListener;
import app.ui.listeners2.DecimalInputWatcher;
import app.navigation.AmountFormatter;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontEditText;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class DepositSlider extends FrameLayout {

    /**
     * Lower limit; seek bar progress 0 stands for this amount.
     */
    public int minAmount;
    public int maxAmount;
    /**
     * When 0, the default maximum message is used; otherwise this resource is formatted with
     * maxAmount.
     */
    public int maxErrorMessageId;
    /**
     * May be null, in which case validity changes are not reported.
     */
    public DepositSliderListener listener;
    public View sliderLayout;
    public FibiFontTextView pahakBalanceText;
    public FibiFontTextView titleText;
    public FibiFontTextView subtitleText;
    public FibiFontEditText amountEditText;
    public ImageView leftMark;
    public ImageView yellowLine;
    public ImageView middleMark;
    public ImageView redLine;
    public ImageView rightMark;
    public FibiFontTextView minAmountText;
    public FibiFontTextView maxAmountText;
    public FibiFontTextView oshBalanceText;
    public FibiFontTextView withdrawalBalanceText;
    public FibiFontTextView errorMessageText;
    public SeekBar seekBar;

    class AmountTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Every edit, whether typed, dragged or set by code, runs through this check.
            int userValue = AmountFormatter.parseAmountInt(editable.toString());
            if (userValue < minAmount || userValue > maxAmount) {
                String errorMessage;
                setSliderEnabled(false);
                errorMessageText.setVisibility(VISIBLE);
                adjustOnLayout();
                // Zero is tested before the range, so it gets the no-amount message even when
                // minAmount is above zero. With min 100 and max 5000, typing 50 shows the minimum
                // message with 100, 6000 shows the maximum message with 5000, and 0 shows the
                // no-amount message.
                if (userValue == 0) {
                    errorMessage = getContext().getString(R.string.no_amount_to_transfer_error_message);
                } else {
                    if (userValue < minAmount) {
                        errorMessage = getResources().getString(R.string.deposit_slider_minimal_deposit, AmountFormatter.formatAmount("" + minAmount));
                    } else {
                        if (maxErrorMessageId == 0) {
                            errorMessage = getResources().getString(R.string.deposit_slider_maximal_deposit, AmountFormatter.formatAmount("" + maxAmount));
                        } else {
                            errorMessage = getResources().getString(maxErrorMessageId, AmountFormatter.formatAmount("" + maxAmount));
                        }
                    }
                }
                errorMessageText.setText(errorMessage);
            } else {
                // Progress is the offset from the minimum, so 1200 with min 100 gives 1100. This
                // is not a user change, so the seek bar listener does not write the text back.
                seekBar.setProgress(userValue - minAmount);
                setSliderEnabled(true);
                // Reached only when minAmount is 0: the value is in range and the slider stays
                // enabled, but the no-amount message is still shown.
                if (userValue == 0) {
                    errorMessageText.setText(getContext().getString(R.string.no_amount_to_transfer_error_message));
                    errorMessageText.setVisibility(VISIBLE);
                    adjustOnLayout();
                } else {
                    errorMessageText.setVisibility(GONE);
                }
            }
            if (listener != null) {
                // The listener gets true exactly when the error text is visible after this edit.
                boolean isError = errorMessageText.getVisibility()==VISIBLE;
                listener.onValidityChanged(isError);
            }
        }
    }

    /**
     * Registers a new DepositSliderLayoutListener on the error text's layout each time the message
     * is shown, so it runs once the new text has been laid out.
     */
    public void adjustOnLayout() {
        errorMessageText.getViewTreeObserver().addOnGlobalLayoutListener(new DepositSliderLayoutListener(this));
    }
    class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags write the text. This breaks the loop with AmountTextWatcher, which
            // itself sets progress.
            if (fromUser) {
                // With min 100, progress 250 writes the formatted 350, which AmountTextWatcher
                // then validates.
                amountEditText.setText(AmountFormatter.formatAmount("" + (minAmount + progress)));
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    public DepositSlider(Context context) {
        this(context, null, 0);
    }

    public DepositSlider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DepositSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.deposit_amount_slider_layout, this);
        pahakBalanceText = (FibiFontTextView) findViewById(R.id.depositAmountSliderPacahakBalance);
        titleText = (FibiFontTextView) findViewById(R.id.depositAmountSliderTitle);
        subtitleText = (FibiFontTextView) findViewById(R.id.depositAmountSliderSubtitle);
        amountEditText = (FibiFontEditText) findViewById(R.id.depositAmountSliderEditText);
        leftMark = (ImageView) findViewById(R.id.depositAmountSliderLeftMark);
        yellowLine = (ImageView) findViewById(R.id.depositAmountSliderYellowLine);
        middleMark = (ImageView) findViewById(R.id.depositAmountSliderMiddleMark);
        redLine = (ImageView) findViewById(R.id.depositAmountSliderRedLine);
        rightMark = (ImageView) findViewById(R.id.depositAmountSliderRightMark);
        minAmountText = (FibiFontTextView) findViewById(R.id.depositAmountSliderAmountMin);
        maxAmountText = (FibiFontTextView) findViewById(R.id.depositAmountSliderAmountMax);
        oshBalanceText = (FibiFontTextView) findViewById(R.id.depositAmountSliderOshBalance);
        withdrawalBalanceText = (FibiFontTextView) findViewById(R.id.depositAmountSliderWithdrawalBalance);
        errorMessageText = (FibiFontTextView) findViewById(R.id.depositAmountSliderErrorMessage);
        seekBar = (SeekBar) findViewById(R.id.depositAmountSliderSeekBar);
        sliderLayout = findViewById(R.id.depositAmountSliderSliderLayout);
        seekBar.setOnSeekBarChangeListener(new SeekBarChangeListener());
        // The decimal watcher is attached through the custom field's own hook, and range checking
        // is added as a separate text watcher.
        amountEditText.setEditTextListener(new DecimalInputWatcher(amountEditText));
        amountEditText.addTextChangedListener(new AmountTextWatcher());
        // The message stays hidden until the first edit is checked.
        errorMessageText.setVisibility(GONE);
    }

    public void reset() {
        // Clearing the text runs AmountTextWatcher, which may disable the slider or show an error;
        // the calls after it restore the enabled, zero-progress, no-error state whatever the
        // watcher set.
        amountEditText.setText("");
        amountEditText.setHintVisibility(true);
        setSliderEnabled(true);
        seekBar.setProgress(0);
        errorMessageText.setVisibility(GONE);
    }

    public void setHelpListener(int title, int content) {
        // Picks the white icon when leftMark is fully opaque and the disabled icon otherwise;
        // setSliderEnabled later swaps it as the slider state changes.
        int icon = (leftMark.getAlpha() == 1) ? R.drawable.password_renewal_help_icon_white : R.drawable.dep_renewal_help_icon_disabled;
        maxAmountText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(icon), null, null, null);
        maxAmountText.setOnClickListener(new DepositHelpClickListener(this, title, content));
    }

    /**
     * Parameters come max first, then min; no balance marks are drawn, so the red segment and
     * right mark are hidden.
     */
    public void setRangeOnly(int max, int min) {
        setRangeAndProgress(max, min, 0, false);
    }
    public void setRange(int max, int min, int balance) {
        setRangeAndProgress(max, min, balance, true);
    }
    /**
     * Example: max 5000 and min 100 give a bar of 4900 steps, and progress p stands for 100 + p.
     */
    public void setRangeAndProgress(int max, int min, int balance, boolean setMarks) {
        maxAmount = max;
        minAmount = min;
        minAmountText.setText(AmountFormatter.formatAmount("" + min));
        maxAmountText.setText(AmountFormatter.formatAmount("" + max));
        seekBar.setMax(max - min);
        // With marks, the bar is split at the balance; otherwise the part above it is hidden.
        if (setMarks && balance < max) {
            // A balance below the minimum means the whole bar lies above it, so the yellow part
            // and left mark are hidden and the middle mark turns red.
            if (balance < min) {
                yellowLine.setVisibility(GONE);
                leftMark.setVisibility(GONE);
                middleMark.setBackgroundColor(getResources().getColor(R.color.deposit_slider_red));
            } else {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) yellowLine.getLayoutParams();
                // Segment widths follow the amounts: min 100, balance 1000 and max 5000 give a
                // yellow weight of 901 and a red weight of 4000.
                params.weight = (1 + balance) - min;
                yellowLine.setLayoutParams(params);
                LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) redLine.getLayoutParams();
                params2.weight = max - balance;
                redLine.setLayoutParams(params2);
            }
        } else {
            // Nothing in this class sets these views back to visible, so a later call with a
            // balance below max does not bring them back.
            redLine.setVisibility(GONE);
            rightMark.setVisibility(GONE);
        }
    }

    public void setTitles(int title, int subtitle) {
        titleText.setText(getContext().getResources().getString(title));
        subtitleText.setText(getContext().getResources().getString(subtitle));
    }

    public String getAmount() {
        // Returns the text after AmountFormatter.cleanAmount, not the parsed number.
        return AmountFormatter.cleanAmount(amountEditText.getText().toString());
    }

    /**
     * Checks the current text again on its own; zero counts as an error even when minAmount is 0,
     * which matches the message the watcher shows.
     */
    public boolean getIsError() {
        int userValue = AmountFormatter.parseAmountInt(getAmount());
        if (userValue == 0 || userValue < minAmount || userValue > maxAmount) {
            return true;
        }
        return false;
    }
    public void setAmount(String amount) {
        // Setting text runs the same validation and listener call as typing.
        amountEditText.setText(amount);
    }

    public void setDepositSliderListener(DepositSliderListener listener) {
        this.listener = listener;
    }

    public void setKeren(String keren) {
        pahakBalanceText.setText(getContext().getString(R.string.deposit_slider_keren_balance, keren));
    }

    public void setMaxErrorMessageId(int id) {
        maxErrorMessageId = id;
    }

    /**
     * Sets a range from 0 to max with no balance marks.
     */
    public void setMinMax(int max) {
        setRangeOnly(max, 0);
    }

    public void setOsh(String balance) {
        oshBalanceText.setText(balance);
    }

    public void setPahak(String amount) {
        pahakBalanceText.setText(getContext().getString(R.string.deposit_slider_pachak_balance, amount));
    }

    /**
     * Only dims the slider area and the limit labels to a quarter of full opacity. The help icon
     * is swapped, and maxAmountText enabled or disabled, only when a left drawable is already
     * present, as setHelpListener sets.
     */
    public void setSliderEnabled(boolean enabled) {
        sliderLayout.setAlpha(enabled ? 1 : 0.25f);
        minAmountText.setAlpha(enabled ? 1 : 0.25f);
        maxAmountText.setAlpha(enabled ? 1 : 0.25f);
        if (maxAmountText.getCompoundDrawables()[0] != null) {
            int resource;
            FibiFontTextView fibiFontTextView = maxAmountText;
            Resources resources = getResources();
            if (enabled) {
                resource = R.drawable.password_renewal_help_icon_white;
            } else {
                resource = R.drawable.dep_renewal_help_icon_disabled;
            }
            fibiFontTextView.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(resource), null, null, null);
            maxAmountText.setEnabled(enabled);
        }
    }

    /**
     * The font name comes from a string resource and is applied through the custom text view's
     * setFont.
     */
    public void setTitleState(boolean isMedium) {
        String string;
        FibiFontTextView fibiFontTextView = titleText;
        if (isMedium) {
            string = getResources().getString(R.string.reforma_medium);
        } else {
            string = getResources().getString(R.string.reforma_regular);
        }
        fibiFontTextView.setFont(string);
    }

    public void setWithdarwal(String data) {
        withdrawalBalanceText.setText(data);
    }

    /**
     * isError is true when the error text is visible after the latest edit.
     */
    public interface DepositSliderListener {
        void onValidityChanged(boolean isError);
    }
}
