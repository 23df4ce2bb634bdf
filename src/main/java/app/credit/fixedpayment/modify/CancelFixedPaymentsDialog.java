/*
 * Confirmation dialog asking whether to cancel a card's fixed payment, built on
 * BaseAlertDialogFragment. newInstance resolves the card's provider from its company code and
 * stores it in the arguments along with the card text and the title and button labels; the button
 * listener is kept only in a field. createCenterView reads the provider and text back to fill a
 * custom center layout. The overrides ask for two buttons, no text body and a hidden close button.
 */
package app.credit.fixedpayment.modify;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import app.dialog.BaseAlertDialogFragment;
import app.databinding2.ModifyCreditCardFixedPaymentsDialogBinding;

import com.evnenix.R;
import com.evnenix.data.credit_cards.CreditProvider;
import com.evnenix.data.credit_cards.ModifyCardFixedPaymentItem;
import com.evnenix.ui.views.two_buttons_view.FibTwoButtonsView;

public class CancelFixedPaymentsDialog extends BaseAlertDialogFragment {

    public ModifyCreditCardFixedPaymentsDialogBinding binding;

    public static CancelFixedPaymentsDialog newInstance(ModifyCardFixedPaymentItem cardItem,
                                                        Resources resources,
                                                        FibTwoButtonsView.TwoButtonsListener buttonsListener) {
        CreditProvider provider = CreditProvider.getCreditProviderByCode(cardItem.getCodeCompany());
        // Puts the provider name above the card text, the same order the adapter rows use.
        String details = cardItem.getProviderName() + "\n" + cardItem.getMsCard();
        Bundle bundle = new Bundle();
        CancelFixedPaymentsDialog dialog = new CancelFixedPaymentsDialog();
        bundle.putString("TITLE_KEY",
                resources.getString(R.string.modify_credit_card_cancel_fixed_payments));
        bundle.putString("LEFT_BUTTON_TEXT_KEY",
                resources.getString(R.string.modify_credit_card_dont_cancel));
        bundle.putString("RIGHT_BUTTON_TEXT_KEY",
                resources.getString(R.string.general_cancel3));
        bundle.putSerializable("CREDIT_PROVIDER_KEY", provider);
        bundle.putString("CARD_DETAILS_KEY", details);
        dialog.setArguments(bundle);
        dialog.buttonsListener = buttonsListener;
        return dialog;
    }

    @Override
    public View createCenterView(FrameLayout centerView, LayoutInflater inflater) {
        binding = (ModifyCreditCardFixedPaymentsDialogBinding) DataBindingUtil.inflate(inflater,
                R.layout.modify_credit_card_fixed_payments_dialog, centerView, false);
        CreditProvider creditProvider = (CreditProvider) getArguments().getSerializable("CREDIT_PROVIDER_KEY");
        // The icon is looked up through the provider's associated value, not the raw company code
        // the other screens pass.
        binding.iconView.setImageResource(CreditProvider.getCardIconResource(creditProvider.getAssociatedValue()));
        binding.titleText.setText(getArguments().getString("CARD_DETAILS_KEY"));
        return binding.getRoot();
    }

    /**
     * Handed to the base class through getTwoButtonsListener; it is not part of the arguments.
     */
    public FibTwoButtonsView.TwoButtonsListener buttonsListener;

    @Override
    public boolean hasTextContent() {
        return false;
    }

    @Override
    public boolean hasTwoButtons() {
        return true;
    }

    @Override
    public FibTwoButtonsView.TwoButtonsListener getTwoButtonsListener() {
        return buttonsListener;
    }

    @Override
    public void setupCloseButton(ImageView closeButton) {
        // INVISIBLE hides the button but keeps its space in the layout, unlike GONE.
        closeButton.setVisibility(View.INVISIBLE);
    }
}
