/*
 * Shows the number, name, issuer and operator of one external card, read from the arguments; it
 * sends no request and has no detail fields. On every resume it moves accessibility focus to the
 * title, and on API 22 and later it orders the title before the close button.
 */
package app.creditcard.transactions;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.intent.ViewUtils;

import app.ui.base.PermissionFragment;

import com.evnenix.R;
import com.evnenix.data.credit_cards.CreditCardsData;

public class ExternalCreditCardFragment extends PermissionFragment {

    public TextView cardNumberText;
    public TextView cardNameText;
    public TextView titleText;
    public TextView issuerText;
    public TextView operatorText;
    public CreditCardsData.Card card;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.zen_external_credit_card_fragment, container, false);
        // The arguments must hold a CreditCardsData.Card under "ZEN_DATA_KEY", because the setText
        // calls below read from card without a null check.
        this.card = getArguments().getParcelable("ZEN_DATA_KEY");

        cardNumberText = (TextView) rootView.findViewById(R.id.cardNum);
        cardNameText = (TextView) rootView.findViewById(R.id.cardName);
        titleText = rootView.findViewById(R.id.zenCreditCardFrag_title);
        issuerText = (TextView) rootView.findViewById(R.id.zenCreditCard_issuerText);
        operatorText = (TextView) rootView.findViewById(R.id.zenCreditCard_operatorText);

        cardNumberText.setText(card.getCardNumber());
        cardNameText.setText(card.getCardName() + " ");
        issuerText.setText(card.getIssuer());
        operatorText.setText(card.getOperator());

        return rootView;
    }

    @Override
    public void onResume(){
        super.onResume();
        ViewUtils.setAccessibilityFocus(titleText, this);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            // Traversal ordering exists only from API 22, so it is applied only there.
            titleText.setAccessibilityTraversalBefore(R.id.xButton);
        }
    }


}
