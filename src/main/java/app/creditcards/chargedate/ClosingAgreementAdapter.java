/*
 * Lists one row per card with its old and new charge dates, followed by a single footer row
 * holding the disclosure text and agreement links. The footer row is always the last position, so
 * getItemCount adds one row and getItemViewType marks that last position as type 2.
 * onCreateViewHolder fills in the footer's content once, when the footer view is created.
 * onBindViewHolder binds only card rows. Agreement links are built by addAgreementLink and forward
 * their clicks to the shared listener.
 */
package app.creditcards.chargedate;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.creditcard.modify.CardInfoViewHolder;

import com.evnenix.R;
import com.evnenix.data.FibiDataRepository;
import com.evnenix.data.credit_cards.CreditProvider;
import com.evnenix.data.credit_cards.ModifyCardDateData;
import com.evnenix.data.credit_cards.ModifyCardDateItem;
import com.evnenix.ui.views.LinkView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class ClosingAgreementAdapter extends RecyclerView.Adapter {
    /**
     * Receives clicks from every agreement link added to the footer.
     */
    public AgreementListener listener;
    /**
     * Replaced by setData; the card list decides both the row count and which agreement links the
     * footer shows.
     */
    public ModifyCardDateData data;
    /**
     * May be null, in which case addAgreementLink uses a fixed bank code in the link target.
     */
    public FibiDataRepository repository;

    public ClosingAgreementAdapter(ModifyCardDateData modifyCardChargeDateData, AgreementListener listener, FibiDataRepository repository) {
        this.data = modifyCardChargeDateData;
        this.listener = listener;
        this.repository = repository;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Each flag is set once per provider group, so a group gets at most one link however many
        // of its cards are listed.
        boolean showedAmex = false;
        boolean showedVisa = false;
        RecyclerView.ViewHolder holder = null;

        // Type 1 is a card row and type 2 is the footer; any other type leaves the holder null.
        switch (viewType) {
            case 1:
                View cardView = inflater.inflate(R.layout.modify_credit_card_recycler_step2_pattern, parent, false);
                holder = new CardInfoViewHolder(cardView);
                ((CardInfoViewHolder) holder).oldChargeDayLabel.setText(cardView.getResources().getString(R.string.modify_credit_card_old_charge_date));
                ((CardInfoViewHolder) holder).newDayLabel.setText(cardView.getResources().getString(R.string.modify_credit_card_new_charge_date));
                break;
            case 2:
                LinearLayout view = (LinearLayout) inflater.inflate(R.layout.modify_credit_card_step2_closing_agreement_layout, parent, false);
                // The footer is wrapped in a CardInfoViewHolder too, so the cast at the start of
                // onBindViewHolder succeeds for every row.
                holder = new CardInfoViewHolder(view);
                ((FibiFontTextView) view.findViewById(R.id.ModifyCreditCard_Step2_afterPayAttentionText)).setText(data.getDisclosure());
                Context context = view.getContext();
                Resources res = context.getResources();

                // Stops scanning once both groups are found. For example, with cards from groups
                // A, A, B: the first A sets showedVisa and the count becomes 1; the second A is
                // skipped; B sets showedAmex and the count becomes 2, which ends the loop.
                int creditProviders = 0; // maximum 2 providers in total

                for (ModifyCardDateItem item : data.getCardDetails()) {
                    if (!showedVisa && (item.getProviderCode() == CreditProvider.DINERS.getAssociatedValue()
                            || item.getProviderCode() == CreditProvider.VISA.getAssociatedValue())) {
                        showedVisa = true;
                        // This break leaves the whole for loop, not just the if block.
                        if (++creditProviders >= 2) break;
                    }
                    if (!showedAmex && (item.getProviderCode() == CreditProvider.AMEX.getAssociatedValue()
                            || item.getProviderCode() == CreditProvider.ISRACARD.getAssociatedValue())) {
                        showedAmex = true;
                        if (++creditProviders >= 2) break;
                    }
                }
                // Links are always added first-group then second-group, whatever order the cards
                // come in.
                if (showedVisa) {
                    addAgreementLink(view, context, res, R.string.modify_credit_card_visa_and_dinerse, "");
                }
                if (showedAmex) {
                    addAgreementLink(view, context, res, R.string.modify_credit_card_isracard_and_aemx, "");
                }
                break;
        }

        return holder;
    }

    /**
     * Inflates with attachToRoot false and then adds the view explicitly, so the link becomes the
     * last child of the footer layout. The link target string is formatted with hrefFormat and the
     * bank code.
     */
    public final void addAgreementLink(ViewGroup view, Context context, Resources res, int cardTitle, String hrefFormat) {
        LinkView linkView = (LinkView) LayoutInflater.from(context).inflate(R.layout.modify_credit_card_step2_bottom_linkview, view, false);
        linkView.setListener(listener);
        linkView.setText(res.getString(R.string.modify_credit_card_more_info_about_with_arg, res.getString(cardTitle)));
        linkView.setLinkTarget(res.getString(R.string.modify_credit_card_change_date_agreements, hrefFormat, (repository == null) ? "031" : repository.getBankCode()));
        view.addView(linkView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CardInfoViewHolder holder = (CardInfoViewHolder) viewHolder;

        // Footer rows skip binding, so their disclosure and links are set only in
        // onCreateViewHolder.
        if (getItemViewType(position) == 1) {
            ModifyCardDateItem item = data.getCardDetails().get(position);
            // Rows alternate backgrounds: even positions use t1 and odd positions use gray300.
            holder.itemView.setBackgroundColor(holder.itemView.getResources().getColor((position % 2) == 0 ? R.color.t1 : R.color.gray300));

            holder.cardIcon.setImageResource(CreditProvider.getCardIconResource(item.getProviderCode(), item.getCardType()));
            holder.cardText.setText(item.getCardName() + "\n" + item.getCardDetails());
            holder.oldChargeDayView.setText(item.getCurrentChargeDate());
            holder.newDayOfMonthView.setText(item.getNewChargeDate());

            // "00" marks that no pending date exists. The warning appears only when the card's new
            // date is still its current one but a pending date is recorded.
            boolean showPending = item.getNewChargeDate().contentEquals(item.getCurrentChargeDate()) && !item.getPendingChargeDate().contentEquals("00");
            String warningString = (showPending)
                    ? holder.itemView.getResources().getString(R.string.modify_credit_card_debit_date_has_changed_but_yet_not_valid_with_arg, item.getPendingChargeDate())
                    : "";

            // A card message takes precedence over the pending-date warning.
            holder.descriptionText.setText((item.shouldShowMessage()) ? item.getMessage() : warningString);
            // The description is hidden whenever the chosen text is empty, which includes the case
            // where no message or warning applies.
            holder.descriptionText.setVisibility((TextUtils.isEmpty(holder.descriptionText.getText())) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 cards the count is 4, so position 3 is the footer (type 2) and positions 0 to 2
        // are cards.
        return position == getItemCount() - 1 ? 2 : 1;
    }

    @Override
    public int getItemCount() {
        return data.getCardDetails().size() + 1; // one extra row for the closing agreement layout
    }

    /**
     * Does not notify the adapter; the caller must refresh the rows.
     */
    public void setData(ModifyCardDateData modifyCardChargeDateData) {
        this.data = modifyCardChargeDateData;
    }

    /**
     * Marker type, so the adapter's listener can be passed directly to each LinkView.
     */
    public interface AgreementListener extends LinkView.LinkActionListener {
    }

}
