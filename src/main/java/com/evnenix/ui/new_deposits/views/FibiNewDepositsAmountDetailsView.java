package com.evnenix.ui.new_deposits.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import app.databinding2.WithdrawalBindingBase;
import com.evnenix.R;
import com.evnenix.ui.views.DetailView;

import java.util.ArrayList;

import deposit.listeners.AmountDetailsClickListener;

/**
 * The amount step of the deposit actions: the deposit's current value with an info icon, a list of
 * details, the amount field under its title, and up to two lines of notes. Each part is shown by
 * its own show call; reset hides them all again. Edits of the amount and taps on the info icon go
 * to the view listener.
 */
public class FibiNewDepositsAmountDetailsView extends LinearLayout {

    public WithdrawalBindingBase binding;
    public AmountDetailsListener viewListener;
    public String minAmount;
    public String maxAmount;

    public interface AmountDetailsListener {
        void onAmountChanged(String amount);

        default void onDetailsClicked() {
        }
    }

    public FibiNewDepositsAmountDetailsView(Context context) {
        this(context, null);
    }

    public FibiNewDepositsAmountDetailsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FibiNewDepositsAmountDetailsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(inflater, R.layout.new_deposits_amount_details_view_layout, this, true);
        binding.withdrawalAmountEditText.addTextChangedListener(new AmountTextWatcher());
        binding.withdrawalInfoIcon.setOnClickListener(new AmountDetailsClickListener(this));
    }

    private final class AmountTextWatcher implements TextWatcher {
        @Override
        public void afterTextChanged(Editable s) {
            if (viewListener != null) {
                viewListener.onAmountChanged(s.toString());
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }

    public AmountDetailsListener getViewListener() {
        return viewListener;
    }

    public void setViewListener(AmountDetailsListener viewListener) {
        this.viewListener = viewListener;
    }

    /** Hides every part and empties the amount field. */
    public void reset() {
        binding.withdrawalInfoLayout.setVisibility(View.GONE);
        binding.withdrawalDetailView.setVisibility(View.GONE);
        binding.amountTitle.setVisibility(View.GONE);
        binding.withdrawalAmountLayout.setVisibility(View.GONE);
        binding.withdrawalTextOne.setVisibility(View.GONE);
        binding.withdrawalTextTwo.setVisibility(View.GONE);
        binding.withdrawalAmountEditText.setText("");
    }

    /** The current-value line shows text; value is the bare amount it names. */
    public void setCurrentValue(String text, String value) {
        binding.withdrawalValue.setText(text);
        binding.withdrawalInfoLayout.setVisibility(View.VISIBLE);
    }

    public void setPresentValue(String text, String value) {
        setCurrentValue(text, value);
    }

    public void setAmountTitle(String title) {
        binding.amountTitle.setText(title);
        binding.amountTitle.setVisibility(View.VISIBLE);
    }

    /** Puts an amount in the field; editable tells whether the user may change it. */
    public void setAmountValue(String amount, boolean editable) {
        binding.withdrawalAmountEditText.setText(amount);
        binding.withdrawalAmountEditText.setEnabled(editable);
    }

    /** The bounds the screen checks the amount against, as the server's amount strings. */
    public void setAmountRange(String minAmount, String maxAmount) {
        this.minAmount = minAmount;
        this.maxAmount = maxAmount;
    }

    /** The balance sentence goes in the first note line; value is the bare amount it names. */
    public void setBalanceAmount(String text, String value) {
        setTextOne(text);
        binding.withdrawalTextOne.setVisibility(View.VISIBLE);
    }

    public void setDataList(ArrayList<DetailView.DetailItem> items) {
        binding.withdrawalDetailView.setData(items);
    }

    public void setTextOne(String text) {
        binding.withdrawalTextOne.setText(text);
    }

    public void setTextTwo(String text) {
        binding.withdrawalTextTwo.setText(text);
    }

    public void showDetails() {
        binding.withdrawalDetailView.setVisibility(View.VISIBLE);
    }

    public void showAmountInput() {
        binding.amountTitle.setVisibility(View.VISIBLE);
        binding.withdrawalAmountLayout.setVisibility(View.VISIBLE);
    }

    public void showTexts() {
        binding.withdrawalTextOne.setVisibility(View.VISIBLE);
        binding.withdrawalTextTwo.setVisibility(View.VISIBLE);
    }

    public String getAmountValueString() {
        return binding.withdrawalAmountEditText.getText().toString();
    }
}
