package com.evnenix.ui.views.edit_text;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import app.navigation.AmountFormatter;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontAmountEditText;
import com.evnenix.ui.views.fonts.FibiFontEditText;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.math.BigDecimal;

/**
 * The "how much" amount field: the amount, an error line under it and a line of text below
 * (such as the balance). validate checks the amount is above zero and within the maximum. While
 * the field has focus, the view set with setScroolToView is kept on screen above the keyboard.
 */
public class HowMuchEditText extends LinearLayout {

    public FibiFontAmountEditText amountEditText;
    public FibiFontTextView errorText;
    public FibiFontTextView bottomText;
    public Activity activity;
    public View scrollToView;
    public BigDecimal maxAmount;

    public HowMuchEditText(Context context) {
        this(context, null);
    }

    public HowMuchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        amountEditText = new FibiFontAmountEditText(context);
        amountEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        addView(amountEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        errorText = new FibiFontTextView(context);
        errorText.setTextColor(Color.RED);
        errorText.setVisibility(GONE);
        addView(errorText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        bottomText = new FibiFontTextView(context);
        addView(bottomText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        amountEditText.setOnFocusChangedListener(new AmountFocusListener());
    }

    public FibiFontAmountEditText getHowMuchAmountEditText() {
        return amountEditText;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setScroolToView(View view) {
        this.scrollToView = view;
    }

    /** A null or unreadable maximum leaves the amount without an upper limit. */
    public void setMaxAmount(String maxAmount) {
        try {
            this.maxAmount = maxAmount == null ? null : new BigDecimal(AmountFormatter.cleanAmount(maxAmount));
        } catch (NumberFormatException e) {
            this.maxAmount = null;
        }
    }

    public void setAmount(String amount) {
        amountEditText.setText(amount);
    }

    public String getAmount() {
        return amountEditText.getAmount();
    }

    /** Starts over with an empty amount and no error. */
    public void clear() {
        amountEditText.setText("");
        hideError();
    }

    public void setHowMuchBottomTextViewText(String text) {
        bottomText.setText(text);
    }

    /** Keeps the keyboard closed until the field is tapped. */
    public void preventAutoKeyboard() {
        if (activity == null && getContext() instanceof Activity) {
            activity = (Activity) getContext();
        }
        if (activity != null) {
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    /**
     * True when the amount is above zero and not above the maximum; otherwise false, and the
     * reason is shown under the field when showError is set.
     */
    public boolean validate(boolean showError) {
        BigDecimal amount;
        try {
            String text = getAmount();
            amount = text == null || text.isEmpty() ? BigDecimal.ZERO : new BigDecimal(text);
        } catch (NumberFormatException e) {
            amount = BigDecimal.ZERO;
        }
        int error = 0;
        if (amount.signum() <= 0) {
            error = R.string.amount_is_not_enough;
        } else if (maxAmount != null && amount.compareTo(maxAmount) > 0) {
            error = R.string.amount_is_to_much;
        }
        if (error == 0) {
            hideError();
            return true;
        }
        if (showError) {
            errorText.setText(getContext().getString(error));
            errorText.setVisibility(VISIBLE);
        }
        return false;
    }

    public void hideError() {
        errorText.setText("");
        errorText.setVisibility(GONE);
    }

    public class AmountFocusListener implements FibiFontEditText.FocusChangedListener {
        @Override
        public void onFocusChanged(boolean hasFocus, int direction, Rect previouslyFocusedRect) {
            if (hasFocus) {
                hideError();
                if (scrollToView != null) {
                    scrollToView.post(new Runnable() {
                        @Override
                        public void run() {
                            Rect rect = new Rect(0, 0, scrollToView.getWidth(), scrollToView.getHeight());
                            scrollToView.requestRectangleOnScreen(rect, false);
                        }
                    });
                }
            }
        }
    }
}
