/*
 * Shows the full details of one local card in a screen hosted by an activity. onCreateView takes
 * the LocalCard from the arguments and fills the number, name, issuer and operator at once. It
 * then shows the progress bar and asks CreditCardDetailsLoader for the detail fields.
 * ZenCardLoadCallback fills those fields, or shows an error, through runOnUiThreadIfAdded. The
 * button sends the card's list position back to the calling activity as a result and closes it.
 */
package app.creditcard.transactions;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.intent.ViewUtils;

import app.creditcards.requests.CreditCardDetailsRequest;
import app.network.result.NetworkResult;
import app.ui.base.PermissionFragment;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.LocalCard;
import com.evnenix.data.credit_cards.CreditCardDetailsData;

public class CreditCardZenFragment extends PermissionFragment {

    public TextView chargeDateText;
    public TextView frameText;
    public TextView holderText;
    public TextView validityText;
    public TextView addressText;
    public TextView clubsText;
    public Button zenButton;
    public TextView cardNumberText;
    public TextView cardNameText;
    public TextView errorText;
    public View progressBar;
    public View dataLayout;
    public LocalCard card;
    public TextView titleText;
    public TextView issuerText;
    public TextView operatorText;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.zen_credit_card_fragment, container, false);
        // The arguments must hold a LocalCard under "ZEN_DATA_KEY", because every setText call
        // below reads through card without a null check.
        this.card = getArguments().getParcelable("ZEN_DATA_KEY");

        chargeDateText = (TextView) rootView.findViewById(R.id.chargeDateText);
        frameText = (TextView) rootView.findViewById(R.id.frameText);
        holderText = (TextView) rootView.findViewById(R.id.holderText);
        validityText = (TextView) rootView.findViewById(R.id.validityText);
        addressText = (TextView) rootView.findViewById(R.id.addressText);
        clubsText = (TextView) rootView.findViewById(R.id.clubsText);
        zenButton = (Button) rootView.findViewById(R.id.buttonZen);
        zenButton.setOnClickListener(new ZenSubmitClickListener());
        progressBar = rootView.findViewById(R.id.progressBar);
        dataLayout = rootView.findViewById(R.id.dataLayout);
        cardNumberText = (TextView) rootView.findViewById(R.id.cardNum);
        cardNameText = (TextView) rootView.findViewById(R.id.cardName);
        errorText = (TextView) rootView.findViewById(R.id.errorMessageText);
        titleText = rootView.findViewById(R.id.zenCreditCardFrag_title);
        issuerText = (TextView) rootView.findViewById(R.id.zenCreditCard_issuerText);
        operatorText = (TextView) rootView.findViewById(R.id.zenCreditCard_operatorText);

        cardNumberText.setText(card.getLocalCard().getCardNumber());
        cardNameText.setText(card.getLocalCard().getCardName() + " ");
        issuerText.setText(card.getLocalCard().getIssuer());
        operatorText.setText(card.getLocalCard().getOperator());
        // The progress bar stays visible until one of ZenCardLoadCallback's branches hides it.
        progressBar.setVisibility(View.VISIBLE);

        FibiApplication app = (FibiApplication) getActivity().getApplication();
        // The card's next-charge type is passed as the chargeDate argument, which the loader sends
        // as dStatus. The next-charge date text is passed as frameDate, which is sent as date. On
        // a cache hit the callback runs inside this call, before onCreateView returns.
        CreditCardDetailsLoader.loadDetails(app, card.getLocalCard().getCardNumber(),
                card.getLocalCard().getNextChargeType(), card.getLocalCard().getNextChargeDateText(),
                new ZenCardLoadCallback());
        return rootView;
    }

    @Override
    public void onResume(){
        super.onResume();
        // Runs on every resume, so focus returns to the title each time the screen comes back.
        ViewUtils.setAccessibilityFocus(titleText, this);
        // setAccessibilityTraversalBefore exists only from API 22, so older devices keep the
        // default reading order.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            titleText.setAccessibilityTraversalBefore(R.id.xButton);
        }
    }



    /**
     * Both methods hand their view work to runOnUiThreadIfAdded, because the answer may come
     * during onCreateView (from the cache) or later, from the request.
     */
    class ZenCardLoadCallback implements CreditCardDetailsRequest.DetailsListener {

        @Override
        public void onDetailsLoaded(final CreditCardDetailsData data) {
            runOnUiThreadIfAdded(() -> {
                progressBar.setVisibility(View.INVISIBLE);
                // Only the first transaction's card details are shown. With a null or empty list,
                // the fields stay as inflated and only the progress bar is hidden.
                if (data.getTransactions() != null && data.getTransactions().size() > 0) {
                    CreditCardDetailsData.TransactionItem.CardDetails cd = data.getTransactions().get(0).getCardDetails();
                    // The charge date is inserted into a formatted string resource rather than
                    // shown raw.
                    chargeDateText.setText(getActivity().getString(R.string.credit_card_zen_charge_date_format, cd.getChargeDate()));
                    frameText.setText(cd.getCreditLine());
                    holderText.setText(cd.getFirstName() + " " + cd.getLastName());
                    validityText.setText(cd.getValidDate());
                    addressText.setText(cd.getAddress());
                    clubsText.setText(cd.getClub());
                }
            });
        }

        @Override
        public void onError(NetworkResult result) {
            // A result that is recoverable, or whose errorCode is "ERROR", is rendered like a
            // success, from the data carried in result.response.
            if (result.isRecoverable() || result.errorCode.equals("ERROR")) {
                // In these two cases result.response must be CreditCardDetailsData. The cast runs
                // here, on the caller's thread, before anything is posted to the UI.
                final CreditCardDetailsData d = (CreditCardDetailsData) result.response;
                runOnUiThreadIfAdded(() -> {
                    progressBar.setVisibility(View.INVISIBLE);
                    if (d.getTransactions() != null && d.getTransactions().size() > 0) {
                        CreditCardDetailsData.TransactionItem.CardDetails cd = d.getTransactions().get(0).getCardDetails();
                        chargeDateText.setText(getActivity().getString(R.string.credit_card_zen_charge_date_format, cd.getChargeDate()));
                        frameText.setText(cd.getCreditLine());
                        holderText.setText(cd.getFirstName() + " " + cd.getLastName());
                        validityText.setText(cd.getValidDate());
                        addressText.setText(cd.getAddress());
                        clubsText.setText(cd.getClub());
                    }
                });
            }
            else {
                runOnUiThreadIfAdded(() -> {
                    // Any other error hides the data area but keeps its space (INVISIBLE), removes
                    // the progress bar from layout (GONE) and shows the result's message.
                    dataLayout.setVisibility(View.INVISIBLE);
                    progressBar.setVisibility(View.GONE);
                    errorText.setText(result.message);
                });
            }
        }
    }

    /**
     * Returns the position stored under "ZEN_POSITION_KEY" as "EXTRA_POSITION" with RESULT_OK.
     * This is the extra that CreditCardsFragment.onActivityResult reads for request code 2.
     */
    public class ZenSubmitClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            Intent i = new Intent();
            i.putExtra("EXTRA_POSITION", getArguments().getInt("ZEN_POSITION_KEY"));
            getActivity().setResult(Activity.RESULT_OK, i);
            getActivity().finish();
        }
    }
}
