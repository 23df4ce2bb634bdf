/*
 * Keypad screen for entering the fixed monthly charge amount of a card order. An
 * AmountInputController drives the amount field and keypad and reports to
 * AmountValidationListener. That listener shows or hides errors and enables the confirm button,
 * and the button asks the controller to validate. Limits and the starting value come from the view
 * model's step-2 data through OrderDataObserver. An accepted amount that is a whole multiple of
 * 100 is written into the step-2 fragment's order data after this screen is popped.
 */
package app.creditcard.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.databinding2.KeypadScreenBindingBase;
import app.intent.ViewUtils;
import app.navigation.AmountFormatter;
import app.ui.base.PermissionFragment;
import app.ui.listeners2.AmountInputController;
import com.evnenix.R;
import com.evnenix.data.credit_cards.order_credit_card.OrderCreditCardData;
import com.evnenix.ui.credit_cards.order_credit_card.OrderCreditCardActivity;

import java.math.BigDecimal;
import java.text.NumberFormat;

public class PaymentKeypadFragment extends PermissionFragment {
    /**
     * Step size: accepted amounts must divide evenly by 100; the same value is shown in the title
     * text.
     */
    public static final BigDecimal HUNDRED = new BigDecimal(100);
    public AmountInputController amountInput;
	/**
	 * An accepted amount is applied only when this is non-null; nothing else reads it.
	 */
	public PaymentCallback paymentCallback;
    /**
     * Display-formatted limits, filled by OrderDataObserver and used in the error text.
     */
    public String minAmount;
    public String maxAmount;
    public OrderCreditCardViewModel viewModel;

    public KeypadScreenBindingBase binding;


    public interface PaymentCallback {

	}

    public static PaymentKeypadFragment newInstance(final PaymentCallback paymentCallback) {
        final Bundle arguments = new Bundle();
        final PaymentKeypadFragment paymentKeypadFragment = new PaymentKeypadFragment();
		paymentKeypadFragment.paymentCallback = paymentCallback;
        paymentKeypadFragment.setArguments(arguments);
        return paymentKeypadFragment;
    }

	@Override
	public void onCreate(final Bundle bundle) {
		super.onCreate(bundle);
		viewModel = (OrderCreditCardViewModel) ViewUtils.getViewModel(this, OrderCreditCardViewModel.class);
	}

    public final String buildErrorMessage() {
        // Format arguments are maxAmount, minAmount and the literal step "100", in that order.
        return getString(R.string.modify_credit_card_amount_between_with_args_error, maxAmount, minAmount, "100");
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // LiveData delivers values only once the fragment is started, after onCreateView returns,
        // so amountInput exists by the time the observer runs.
        viewModel.getStep2Data().observe(this, new OrderDataObserver((ErrorStateMapping)null));
        binding = (KeypadScreenBindingBase) DataBindingUtil.inflate(layoutInflater, R.layout.order_credit_card_fixed_payments_keyboard_fragment, viewGroup, false);
        // Stays disabled until the controller reports a null, meaning valid, state.
        binding.button.setEnabled(false);
        binding.button.setOnClickListener((View.OnClickListener)new ConfirmClickListener((ErrorStateMapping)null));
        amountInput = new AmountInputController(binding.amount, binding.keypad, new AmountValidationListener((ErrorStateMapping)null));
        // Caps typing at 99999; the observer sets the minimum and upper limit from step-2 data
        // separately.
        amountInput.setMaxAmount("99999");
        return binding.getRoot();
    }

    private class AmountValidationListener
        implements AmountInputController.AmountInputListener
    {
        public AmountValidationListener(final ErrorStateMapping errorStateMapping) {
        }

        @Override
        public void onValidationState(final AmountInputController.ValidationState validationState) {
            // A null state means the value is valid: the error is hidden and the button enabled.
            if (validationState != null) {
                String errorMessage = null;
                switch (validationState) {
                    // EMPTY shows no message and leaves any error already shown in place; the
                    // button is still disabled below.
                    case EMPTY:
                        break;
                    case BELOW_LIMIT:
                    case BEYOND_LIMIT:
                        errorMessage = buildErrorMessage();
                        break;
                    // Returning here skips the button update, so the button keeps its previous
                    // enabled state.
                    case BEYOND_MAX_TO_TYPED:
                        return;
                }
                if (errorMessage != null) {
                    binding.errorView.showError(errorMessage);
                }
            } else {
                binding.errorView.hideError();
            }
            binding.button.setEnabled(validationState == null);
        }

        @Override
        public void onValueAccepted() {
            final BigDecimal value = amountInput.getValue();
            // The remainder by 100 must be zero: 1200 passes, while 1250 leaves 50 and shows the
            // range error instead.
            if (value.remainder(HUNDRED).compareTo(BigDecimal.ZERO) != 0) {
                binding.errorView.showError(buildErrorMessage());
                return;
            }
            if (PaymentKeypadFragment.this.paymentCallback != null) {
                // intValue would drop a fraction, but after the remainder check the value is
                // already a whole multiple of 100.
                final Integer payments = value.intValue();
                final OrderCreditCardActivity activity = (OrderCreditCardActivity) getActivity();
                // This screen is popped first; then the step-2 fragment receives the amount and
                // refreshes its options.
                activity.getSupportFragmentManager().popBackStack();
                final OrderCreditCardStep2Fragment step2Fragment = OrderCreditCardActivity.getStep2Fragment(activity);
                step2Fragment.orderData.setCurrentChargeAmount(payments);
                step2Fragment.updateChangeOptions();
            }
        }
    }

    private class OrderDataObserver implements androidx.lifecycle.Observer
    {
        public OrderDataObserver(final ErrorStateMapping errorStateMapping) {
        }

        @Override
        public void onChanged(final Object o) {
            final OrderCreditCardData orderCreditCardData = (OrderCreditCardData) o;
            // The controller's limits and the displayed range text both come from the same min and
            // max values in step-2 data.
            PaymentKeypadFragment.this.amountInput.minAmount = orderCreditCardData.getMinMonthlyChargedAmountBD();
            PaymentKeypadFragment.this.amountInput.upperLimit = orderCreditCardData.getMaxMonthlyChargedAmountBD();
            PaymentKeypadFragment.this.amountInput.setValue(orderCreditCardData.getChargeAmount());
            final NumberFormat amountFormat = AmountFormatter.getNumberFormat();
            PaymentKeypadFragment.this.minAmount = amountFormat.format(orderCreditCardData.getMinMonthlyChargedAmountBD());
            PaymentKeypadFragment.this.maxAmount = amountFormat.format(orderCreditCardData.getMaxMonthlyChargedAmountBD());
            binding.title.setText(getString(R.string.modify_credit_card_amount_between_with_args, minAmount, maxAmount, HUNDRED));
        }
    }

    private class ConfirmClickListener implements View.OnClickListener
    {
        public ConfirmClickListener(final ErrorStateMapping errorStateMapping) {
        }

        @Override
        public void onClick(final View view) {
            // Validation is left to the controller; the listener above reacts to what it reports.
            amountInput.validate();
        }

    }
}
