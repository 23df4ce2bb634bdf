/*
 * Lists each card's current and requested fixed payment, followed by one footer row with the
 * disclosure text and an agreement checkbox containing a link. Positions 0 to size-1 map directly
 * to getCardDetails(), and position size is the footer, so getItemCount, getItemViewType and
 * onBindViewHolder all follow from the card list size. The footer's checkbox and link report to
 * ConfirmFixedPaymentFragment through the listener, which the handlers cast to
 * ConfirmFixedPaymentFragment.PdfRequestListener. In PDF view, both open the PDF instead of
 * agreeing or opening the web agreement.
 */
package app.credit.fixedpayment.modify;

import android.content.Context;
import android.content.res.Resources;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.creditcard.modify.AfterPayViewHolder;
import app.creditcard.modify.CardInfoViewHolder;
import app.intent.ViewUtils;
import app.navigation.SpannableTextBuilder;

import com.evnenix.R;
import com.evnenix.data.FibiDataRepository;
import com.evnenix.data.credit_cards.CreditProvider;
import com.evnenix.data.credit_cards.ModifyCardFixedPaymentData;
import com.evnenix.data.credit_cards.ModifyCardFixedPaymentItem;
import com.evnenix.ui.webview.FibiWebViewActivity;

public class FixedPaymentItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private ModifyCardFixedPaymentData paymentData;
	private final FibiDataRepository repository;
	/**
	 * State shown by the footer checkbox; it is read only when the footer holder is created.
	 */
	private boolean agreed;
	/**
	 * Must be a ConfirmFixedPaymentFragment.PdfRequestListener, since both handlers cast it to
	 * that class.
	 */
	private FixedPaymentItemsListener listener;

	/**
	 * Handles taps on the link inside the checkbox text.
	 */
	private class ItemClickHandler implements SpannableTextBuilder.OnSpanClickListener {

		@Override
		public void onSpanClick(View view, int id) {
			// In PDF view the link requests the PDF for the data's message ID; otherwise it opens
			// the agreement page in a web view.
			if (paymentData.isPdfView()) ((ConfirmFixedPaymentFragment.PdfRequestListener) listener).requestPdf(paymentData.getSMsgID());
			else {
				Context context = view.getContext();
				Resources res = context.getResources();
				String title = res.getString(R.string.modify_credit_card_monthly_payment_agreement);
				// The URL resource is filled with the repository's bank code, or "031" when no
				// repository was given.
				String url = res.getString(R.string.modify_credit_card_fixed_payment_agreements,
						repository == null ? "031" : repository.getBankCode());
				FibiWebViewActivity.start(context, url, title);
			}
		}

	}

	/**
	 * Ticking the box in PDF view opens the PDF instead of agreeing, and requestPdf then clears
	 * the agreement. Unticking, or any change outside PDF view, goes to the fragment without
	 * writing back to the adapter. With no listener, changes are ignored.
	 */
	private class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if (listener != null) {
				if (paymentData.isPdfView() && isChecked) ((ConfirmFixedPaymentFragment.PdfRequestListener) listener).requestPdf(paymentData.getSMsgID());
				else ConfirmFixedPaymentFragment.applyChecked(((ConfirmFixedPaymentFragment.PdfRequestListener) listener).fragment, isChecked, false);
			}
		}


	}
	@Override

	public int getItemViewType(int position) {
		// With 3 cards numItems is 4, so position 3 is the footer (type 2) and positions 0 to 2
		// are cards (type 1).
		int numItems = paymentData.getCardDetails().size() + 1;

		return position == numItems - 1 ? 2 : 1;
	}

	public FixedPaymentItemsAdapter(ModifyCardFixedPaymentData data, FixedPaymentItemsListener listener, FibiDataRepository repository) {
		this.listener = listener;
		this.repository = repository;
		paymentData = data;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
		Resources res = viewHolder.itemView.getContext().getResources();
		// Same footer test as getItemViewType; the footer is filled in onCreateViewHolder and
		// nothing is bound to it here.
		boolean isContent = i != paymentData.getCardDetails().size() + 1 - 1;

		if (isContent) {
			ModifyCardFixedPaymentItem item = paymentData.getCardDetails().get(i);

			// hasNewAmount is true when the requested amount is 0; the new-amount column then
			// shows the cancel label and hides the amount.
			boolean hasNewAmount = Integer.valueOf(item.getRequestedChargeAmountInt()).compareTo(0) == 0;
			// Chooses between showing the current amount and the join label with a larger font.
			boolean hasExisting = item.isActiveFixedPayment();

			CardInfoViewHolder cardInfoViewHolder = (CardInfoViewHolder) viewHolder;

			// Odd rows get gray300 and even rows t1, e.g. row 0 is t1 and row 1 is gray300.
			cardInfoViewHolder.itemView.setBackgroundColor(viewHolder.itemView.getResources().getColor((i % 2 != 0) ? R.color.gray300 : R.color.t1));

			cardInfoViewHolder.cardIcon.setImageResource(CreditProvider.getCardIconResource(item.getCodeCompany()));
			cardInfoViewHolder.cardText.setText(item.getProviderName() + "\n" + item.getMsCard());

			cardInfoViewHolder.oldChargeDayLabel.setText(res.getString((hasExisting ?
					R.string.modify_credit_card_current_monthly_payment : R.string.join_to_service_2_lines)));
			cardInfoViewHolder.oldChargeDayLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimension(hasExisting ?
					R.dimen.font_size_5 : R.dimen.font_size_12));

			cardInfoViewHolder.oldChargeDayView.setText(hasExisting ? ViewUtils.newStringBuilder("").append(item.getCurrentChargeAmount()).toString() : "");
			cardInfoViewHolder.oldChargeDayView.setVisibility(hasExisting ? View.VISIBLE : View.GONE);

			cardInfoViewHolder.newDayLabel.setText(res.getString((hasNewAmount ?
					R.string.cancel_service_2_lines : R.string.modify_credit_card_new_monthly_payment)));
			cardInfoViewHolder.newDayLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimension(hasNewAmount ?
					R.dimen.font_size_12 : R.dimen.font_size_5));
			cardInfoViewHolder.newDayOfMonthView.setText(
					hasNewAmount ? "" : ViewUtils.newStringBuilder("").append(item.getRequestedChargeAmount()).toString());
			cardInfoViewHolder.newDayOfMonthView.setVisibility((hasNewAmount) ? View.GONE : View.VISIBLE);

			// The error row is shown only for cards that report a card error.
			cardInfoViewHolder.descriptionText.setText(item.hasCardError() ? item.getCardErrorText() : "");
			cardInfoViewHolder.descriptionText.setVisibility(item.hasCardError() ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * Sets data for all items.
	 */
	public void setPaymentData(ModifyCardFixedPaymentData data) {
		this.paymentData = data;
	}

	/**
	 * Reaches the footer checkbox only when the footer holder is next created, since
	 * onBindViewHolder skips the footer.
	 */
	public void setAgreed(boolean agreed) {
		this.agreed = agreed;
	}

	@Override
	public int getItemCount() {
		// One row per card plus the footer.
		return paymentData.getCardDetails().size() + 1;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
		Context context = viewGroup.getContext();
		RecyclerView.ViewHolder viewHolder;

		// Type values match getItemViewType: 2 for the footer, 1 for a card.
		switch (i) {
			case 2: //footer
				LinearLayout footerView = (LinearLayout) inflater.inflate(R.layout.modify_credit_card_step2_closing_agreement_layout,
						viewGroup, false);
				AfterPayViewHolder footerHolder =
						new AfterPayViewHolder(footerView, new CheckedChangeHandler());

				// Footer text comes from the payment data current at creation time.
				footerHolder.afterPayText.setText(paymentData.getDisclosure());
				footerHolder.chargeLinkView.setText("");

				String label = context.getString(R.string.modify_credit_card_fixed_payment_checkbox_text);
				String target = context.getString(R.string.modify_credit_card_monthly_payment_agreement);

				//footer text with clickable link
				footerHolder.chargeCheckBox.setText(
						AfterPayViewHolder.buildAttentionText(context, label, target, new ItemClickHandler(), true));

				footerHolder.chargeCheckBox.setMovementMethod(LinkMovementMethod.getInstance());

				footerHolder.chargeCheckBox.setCheckedSilently(agreed, false);

				viewHolder = footerHolder;
				break;
			case 1: //cards
				View itemView = inflater.inflate(R.layout.modify_credit_card_recycler_step2_pattern, viewGroup, false);
				CardInfoViewHolder savedViewHolder = new CardInfoViewHolder(itemView);
				savedViewHolder.newDayOfMonthView.setTextColor(context.getResources().getColor(R.color.t4));
				savedViewHolder.descriptionText.setTextColor(context.getResources().getColor(R.color.t11));

				viewHolder = savedViewHolder;
				break;
			// Any other type yields null; getItemViewType only returns 1 or 2.
			default:
				viewHolder = null;
				break;
		}

		return viewHolder;
	}

	/**
	 * Declares no methods; callers cast it to PdfRequestListener to use it.
	 */
	interface FixedPaymentItemsListener {}
}
