/*
 * Shows a numeric keypad for entering a new fixed monthly charge for one card row and hands an
 * accepted amount back to the payments screen. newInstance puts the row position and starting
 * amount in the arguments, but keeps the callback only in a field. onCreate reads the position and
 * gets the shared FixedPaymentViewModel. onCreateView builds the keypad, and PaymentDataObserver
 * then fills the card header and the allowed minimum and maximum from the view model's data.
 * AmountStateListener turns keypad validation results into the error line and the action button's
 * enabled state, and it passes on only whole hundreds.
 */
package app.credit.fixedpayment.modify;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import app.databinding2.KeypadBaseBinding;
import app.intent.ViewUtils;
import app.navigation.AmountFormatter;
import app.ui.base.PermissionFragment;
import app.ui.listeners2.AmountInputController;

import com.evnenix.R;
import com.evnenix.data.credit_cards.CreditProvider;
import com.evnenix.data.credit_cards.ModifyCardFixedPaymentData;
import com.evnenix.data.credit_cards.ModifyCardFixedPaymentItem;
import com.evnenix.ui.credit_cards.modify_credit_card.fixed_payments.CreditCardFixedPaymentsActivity;

import java.math.BigDecimal;
import java.text.NumberFormat;

public class AmountKeyboardFragment extends PermissionFragment {

    public FixedPaymentsCallback listener;
    /**
     * Step that accepted amounts must be a multiple of: 1250 leaves a remainder of 50 and is
     * rejected, while 1200 leaves 0 and is passed on.
     */
    public static final BigDecimal ONE_HUNDRED = new BigDecimal(100);

    public FixedPaymentViewModel viewModel;
    public KeypadBaseBinding binding;

    /**
     * Index into the card list of the view-model data, read from the arguments in onCreate and
     * used by the observer to pick the card.
     */
    public int adapterPosition;
    public AmountInputController keypad;

    public static AmountKeyboardFragment newInstance(FixedPaymentsCallback callback,
                                                     int adapterPosition,
                                                     BigDecimal startAmount) {
        Bundle bundle = new Bundle();
        AmountKeyboardFragment fragment = new AmountKeyboardFragment();
        fragment.listener = callback;
        bundle.putInt("EXTRA_ADAPTER_POSITION", adapterPosition);
        bundle.putSerializable("EXTRA_START_AMOUNT", startAmount);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapterPosition = getArguments().getInt("EXTRA_ADAPTER_POSITION");
        viewModel = (FixedPaymentViewModel) ViewUtils.getViewModel(this, FixedPaymentViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // LiveData delivers to this observer only once the fragment is started, so binding and
        // keypad below are already assigned when onChanged first runs.
        viewModel.getFixedPaymentData().observe(this, new PaymentDataObserver());
        binding = (KeypadBaseBinding) DataBindingUtil.inflate(inflater, R.layout.credit_card_fixed_payments_keyboard_fragment, container, false);
        // Starts disabled; only a null (valid) validation state enables it.
        binding.actionButton.setEnabled(false);
        binding.actionButton.setOnClickListener(new SubmitClickListener());
        keypad = new AmountInputController(binding.amountView, binding.keypadView, new AmountStateListener());
        keypad.setMaxAmount("99999");
        keypad.setValue((BigDecimal) getArguments().getSerializable("EXTRA_START_AMOUNT"));
        return binding.getRoot();
    }

    private class PaymentDataObserver implements Observer {
        @Override
        public void onChanged(@Nullable Object o) {
            ModifyCardFixedPaymentData paymentData = (ModifyCardFixedPaymentData) o;
            ModifyCardFixedPaymentItem cardData = paymentData.getCardDetails().get(adapterPosition);
            binding.iconImage.setImageResource(CreditProvider.getCardIconResource(cardData.getCodeCompany()));
            binding.titleText.setText(cardData.getMsCard() + "\n" + cardData.getProviderName());
            // Copies the charge limits into the keypad's fields; the same two values are formatted
            // for the subtitle just below.
            keypad.minAmount = paymentData.getChargeAmountMin();
            keypad.upperLimit = paymentData.getChargeAmountMax();
            final NumberFormat formatter = AmountFormatter.getNumberFormat();
            String minAmount = formatter.format(paymentData.getChargeAmountMin());
            String maxAmount = formatter.format(paymentData.getChargeAmountMax());
            // The third format argument is the literal "100", the same step that onValueAccepted
            // enforces.
            String rangeText = getString(R.string.modify_credit_card_amount_between_with_args,
                    minAmount,
                    maxAmount,
                    "100");
            binding.subtitleText.setText(rangeText);
        }
    }

    private class AmountStateListener implements AmountInputController.AmountInputListener {

        @Override
        public void onValidationState(@Nullable AmountInputController.ValidationState state) {
            // A null state means the amount passed validation, so the error is hidden and the
            // button enabled. EMPTY shows no error but still disables the button, and BELOW_LIMIT
            // and BEYOND_LIMIT show the range error and disable it.
            if (state != null) {
                String errorText = null;
                switch (state) {
                    case EMPTY:
                        break;
                    case BELOW_LIMIT:
                    case BEYOND_LIMIT:
                        errorText = getAmountRangeText(AmountKeyboardFragment.this);
                        break;
                    case BEYOND_MAX_TO_TYPED:
                        // Returns before the button update, so both the error view and the button
                        // keep their previous state.
                        return;
                }
                if (errorText != null) {
                    binding.errorView.showError(errorText);
                }
            } else {
                binding.errorView.hideError();
            }
            binding.actionButton.setEnabled(state == null);
        }

        @Override
        public void onValueAccepted() {
            BigDecimal value = keypad.getValue();
            // Only whole hundreds are accepted
            if (value.remainder(ONE_HUNDRED).compareTo(BigDecimal.ZERO) == 0) {
                // Without a callback the accepted value is dropped and the keypad stays open.
                if (listener != null) {
                    Integer newAmount = value.intValue();
                    // The callback must be a CreditCardFixedPaymentsActivity.FixedPaymentsHandler
                    // or this cast throws.
                    CreditCardFixedPaymentsActivity.FixedPaymentsHandler handler =
                            (CreditCardFixedPaymentsActivity.FixedPaymentsHandler) listener;
                    // Pops the keypad first, then writes the amount at the handler's
                    // selectedPosition (not this fragment's adapterPosition), marks the screen as
                    // changed and asks the view model to refresh.
                    handler.activity.getSupportFragmentManager().popBackStack();
                    handler.getViewModel().updateAmount(handler.selectedPosition, newAmount);
                    handler.setChangesMade(true);
                    handler.getViewModel().refreshData();
                }
            } else {
                // A value that is not a whole hundred gets the same range error text as an
                // out-of-range one.
                binding.errorView.showError(getAmountRangeText(AmountKeyboardFragment.this));
            }
        }
    }

    public static String getAmountRangeText(AmountKeyboardFragment fragment) {
        // Reads the view model's current value, so it relies on the payment data having been
        // loaded; it uses the error variant of the range string.
        ModifyCardFixedPaymentData fixedPaymentData = fragment.viewModel.getFixedPaymentData().getValue();
        NumberFormat formatter = AmountFormatter.getNumberFormat();
        String minAmount = formatter.format(fixedPaymentData.getChargeAmountMin());
        String maxAmount = formatter.format(fixedPaymentData.getChargeAmountMax());
        return fragment.getString(R.string.modify_credit_card_amount_between_with_args_error,
                minAmount,
                maxAmount,
                "100");
    }

    private class SubmitClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Only triggers validation; the fragment reacts solely through the AmountStateListener
            // callbacks.
            keypad.validate();
        }
    }

    /**
     * Declares no methods; onValueAccepted casts the callback to FixedPaymentsHandler to use it.
     */
    public interface FixedPaymentsCallback {
    }
}
