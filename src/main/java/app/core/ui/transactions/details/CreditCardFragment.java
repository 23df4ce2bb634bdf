/*
 * Shows a credit-card transaction's reference and the card's last four digits, with a button that
 * hands over to the credit card details screen. The click builds an Intent for that activity and
 * passes it to finishWithResult. The Intent carries the digits, the card name, the transaction's
 * full account key as the date, and a deals-by-date flag.
 */
package app.core.ui.transactions.details;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import zen.ZenBaseFragment;

import com.evnenix.R;
import com.evnenix.ui.credit_cards.CreditCardDetailsActivity;

public class CreditCardFragment extends ZenBaseFragment {
    public CreditCardItem creditCardItem;
    public Button detailsButton;

    @Override
    public View createContent() {
        // zenData must be a CreditCardItem, or this cast fails.
        creditCardItem = (CreditCardItem) zenData;
        View v = getActivity().getLayoutInflater().inflate(R.layout.zen_credit_card_transaction_layout, contentContainer, false);
        TextView referenceNum = (TextView) v.findViewById(R.id.reference);
        TextView cardNum = (TextView) v.findViewById(R.id.cardId);
        detailsButton  = (Button) v.findViewById(R.id.buttonZenCreditCard);
        referenceNum.setText(creditCardItem.reference);
        cardNum.setText(creditCardItem.lastFourDigits);
        detailsButton.setOnClickListener(new DetailsClickListener());
        return v;
    }

    class DetailsClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getActivity(), CreditCardDetailsActivity.class);
            intent.putExtra("EXTRA_CARD_NUM", creditCardItem.lastFourDigits);
            intent.putExtra("EXTRA_CARD_NAME", creditCardItem.item.getType());
            intent.putExtra("EXTRA_DATE", creditCardItem.item.getFullAccountKey());
            // This screen always asks for deals listed by date.
            intent.putExtra("EXTRA_IS_DEALS_BY_DATE", true);
            finishWithResult(intent);
        }

    }
}
