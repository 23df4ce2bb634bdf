/*
 * Shows credit cards in a RecyclerView as one flat list: a summary header, then the local cards,
 * then, when both groups exist, a second summary header followed by the external summary's cards.
 * Adapter positions are mapped onto the two card lists by arithmetic in getItemCount,
 * getItemViewType, onBindViewHolder and bindCards, so all of them must agree on the same layout.
 * The context field is captured in onCreateViewHolder and read by the binding and accessibility
 * helpers, so a holder must be created before any of them run. Card rows fill their views in
 * bindCard and then build accessibility descriptions from the text now in those views. Taps are
 * forwarded to the optional CardActionListener.
 */
package app.creditcard.transactions;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.AmountCardsBinding;
import app.databinding2.CreditCardsListHeaderBinding;
import app.databinding2.CreditCardsListItemBinding;

import app.navigation.SpanUtils;

import app.ui.accessibility.AccessibilityUtils;

import com.evnenix.R;
import com.evnenix.data.LocalCard;
import com.evnenix.data.credit_cards.CreditCardsData;
import com.evnenix.ui.views.AmountTextView;

public class CreditCardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Source of both card groups and the summaries; every count is read from it on each call
     * rather than cached.
     */
    public CreditCardsData cardsData;

    public Context context;
    public CardActionListener listener;
    /**
     * When true, headers show next-charge totals and future commitments; when false,
     * previous-charge totals.
     */
    public boolean expanded = false;

    public CreditCardsAdapter(CreditCardsData data, CardActionListener listener) {
        this.cardsData = data;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept in a field because the holders and helpers read it later; until a holder has been
        // created it is null.
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        RecyclerView.ViewHolder viewHolder;

        switch (viewType) {
            case 0:
                CreditCardsListHeaderBinding headerBinding = CreditCardsListHeaderBinding.inflate(inflater, parent, false);
                viewHolder = new SummaryViewHolder(headerBinding);
                break;
            case 1:
                CreditCardsListItemBinding itemBinding = CreditCardsListItemBinding.inflateView(inflater, parent, false);
                viewHolder = new CardViewHolder(itemBinding);
                break;
            // getItemViewType only returns 0 or 1, so this branch is not reached for this
            // adapter's own positions.
            default:
                viewHolder = null;
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int localCardsSize = cardsData.getLocalCards().size();

        // Despite its name this is the local card count; the second header follows the last local
        // card, e.g. position 3 with 2 local cards, and exists only when there are local cards.
        int externalSize = cardsData.getLocalCards().size();
        boolean isHeader = position == 0 || (externalSize > 0 && position == externalSize + 1);

        if (isHeader) {
            bindSummary((SummaryViewHolder) holder, position);
        } else {
            bindCards((CardViewHolder) holder, position, localCardsSize);
        }
    }

    private void bindSummary(SummaryViewHolder holder, int position) {
        int localCardsSize = cardsData.getLocalCards().size();

        // Position 0 shows the internal summary only when local cards exist; with none, position 0
        // is the only header and shows the external summary, paired with an empty entity as the
        // second source.
        if (position == 0 && localCardsSize > 0) {
            SummaryViewHolder.bindSummary(holder, cardsData.getInternalSummary(), cardsData.getInternalForeignSummary(), expanded, false);
        } else {
            SummaryViewHolder.bindSummary(holder, cardsData.getExternalSummary(), new CreditCardsData.CardsEntity(), expanded, true);
        }
    }

    private void bindCards(CardViewHolder holder, int position, int localCardsSize) {
        int pos;
        // Positions 1..localCardsSize map to local index position - 1, skipping the top header.
        if (position < localCardsSize + 1) {
            pos = position - 1;
            holder.bindLocalCard(cardsData.getLocalCards().get(pos), pos);
        } else {
            // External rows skip the top header and, when local cards exist, the second header
            // too. Example: 2 local and 3 external cards put external rows at positions 4, 5, 6,
            // giving 4 - 2 - 2 = 0 up to 2; with no local cards, position 1 gives 1 - 1 - 0 = 0.
            int removeSubtract = localCardsSize > 0 ? 2 : 1;
            pos = position - removeSubtract - localCardsSize;
            CreditCardsData.Card card = cardsData.getExternalSummary().getCards().get(pos);
            holder.bindCard(card, pos, true);
            // Row holders are shared by both groups, so a recycled local row may still show the
            // foreign label and divider; external rows always hide them.
            holder.setForeignAmountsVisible(false);
            // Runs after bindCard because the descriptions are built from the text and tag just
            // written into the row.
            bindCardRow(this, holder.binding);
        }
    }

    @Override
    public int getItemCount() {
        int localCardsSize = cardsData.getLocalCards().size();
        // A null external card list counts as zero cards.
        int externalCardsSize = (cardsData.getExternalSummary().getCards() == null) ? 0 : cardsData.getExternalSummary().getCards().size();

        // Example: 2 local and 3 external cards give 3 + 2 + 2 headers = 7 rows; with no cards at
        // all the lone header still gives 1.
        if (localCardsSize > 0) {
            if (externalCardsSize > 0) {
                return externalCardsSize + localCardsSize + 2;
            } else {
                return localCardsSize + 1;
            }
        } else {
            if (externalCardsSize > 0) {
                return externalCardsSize + 1;
            } else {
                return 1;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        int externalSize = cardsData.getLocalCards().size();
        // Same header rule as onBindViewHolder; both must stay in step or a header would be bound
        // into a card holder.
        boolean isHeader = position == 0 || (externalSize > 0 && position == externalSize + 1);

        if (isHeader) {
            return 0;
        } else {
            return 1;
        }
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        // Rebinds every row so the headers switch between next and previous totals.
        notifyDataSetChanged();
    }

    /**
     * Positions passed here are indexes within the card's own list, not adapter positions.
     */
    public interface CardActionListener {
        void openDetails(int position, boolean previousSelected);

        void showCardPicker(int selectedPosition, boolean external);
    }

    /**
     * Captures the index and group at bind time; a click with no listener set does nothing.
     */
    private class CardClickListener implements View.OnClickListener {
        public int position;
        public boolean external;

        CardClickListener(int position, boolean external) {
            this.position = position;
            this.external = external;
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.showCardPicker(position, external);
            }
        }
    }

    public class CardViewHolder extends RecyclerView.ViewHolder {
        public CreditCardsListItemBinding binding;

        CardViewHolder(CreditCardsListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Binds the shared card fields, then rebuilds one or two foreign amount rows per linked
         * foreign card and sets the foreign label and divider from them.
         */
        public final void bindLocalCard(LocalCard localCard, int position) {
            bindCard(localCard.getLocalCard(), position, false);

            final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Holders are recycled, so rows added by an earlier binding are cleared before new
            // ones are added.
            binding.cardBodyLayout.removeAllViews();
            if (localCard.getLinkedForeignCards().size() > 0) {
                for (CreditCardsData.Card card : localCard.getLinkedForeignCards()) {
                    // The previous charge currency is preferred, falling back to the next charge
                    // currency; a card with neither gets no row.
                    String currency = card.getPreviousChargeCurrency();
                    if (TextUtils.isEmpty(currency)) {
                        currency = card.getNextChargeCurrency();
                    }
                    if (TextUtils.isEmpty(currency)) {
                        continue;
                    }
                    AmountCardsBinding foreignBinding = DataBindingUtil.inflate(inflater, R.layout.credit_card_foreign_amounts_item, null, false);
                    // setAmount uses this amount's own currency and hides its layout when that
                    // currency or the amount is empty, even if the fallback above found one.
                    setAmount(foreignBinding.amountPrev, card.getPreviousChargeAmount(), card.getPreviousChargeCurrency(), foreignBinding.amountPrevLayout);
                    if (!TextUtils.isEmpty(card.getNextChargeAmount())) {
                        setAmount(foreignBinding.amountNext, card.getNextChargeAmount(), card.getNextChargeCurrency(), foreignBinding.amountNextLayout);
                        foreignBinding.cardsTypeTitle.setVisibility(View.GONE);

                        binding.cardBodyLayout.addView(foreignBinding.getRoot());
                        // An additional charge gets a second row of its own below the next-charge
                        // row.
                        if (!TextUtils.isEmpty(card.getAdditionalChargeAmount())) {
                            // The visibility check below then looks at this added row
                            foreignBinding = DataBindingUtil.inflate(inflater, R.layout.credit_card_foreign_amounts_item, null, false);
                            bindForeignAmount(card, foreignBinding);
                            binding.cardBodyLayout.addView(foreignBinding.getRoot());
                        }
                    } else {
                        // With no next amount, the same row's next slot is reused for the
                        // additional charge.
                        bindForeignAmount(card, foreignBinding);
                        binding.cardBodyLayout.addView(foreignBinding.getRoot());
                    }

                    // Each pass overwrites the result, so only the last linked card's last row
                    // decides; the label and divider show only when both amount views of that row
                    // are visible. setAmount toggles the enclosing layouts, not these views.
                    if (foreignBinding.amountNext.getVisibility() == View.GONE || foreignBinding.amountPrev.getVisibility() == View.GONE) {
                        setForeignAmountsVisible(false);
                    } else {
                        setForeignAmountsVisible(true);
                    }
                }
            } else {
                setForeignAmountsVisible(false);
            }

            // Local rows build their descriptions here; external rows do it through bindCardRow.
            setAccessibilityDescriptions(binding);
        }

        /**
         * An additional amount of "0.00" is treated like an empty one and hides the title.
         */
        public final void bindForeignAmount(CreditCardsData.Card card, AmountCardsBinding binding) {
            if (!TextUtils.isEmpty(card.getAdditionalChargeAmount()) && !"0.00".equals(card.getAdditionalChargeAmount())) {
                setAmount(binding.amountNext, card.getAdditionalChargeAmount(), card.getAdditionalChargeCurrency(), binding.amountNextLayout);
                binding.cardsTypeTitle.setVisibility(View.VISIBLE);
            } else {
                binding.cardsTypeTitle.setVisibility(View.GONE);
            }
        }

        public final void setForeignAmountsVisible(boolean visible) {
            binding.labelTwo.setVisibility(visible ? View.VISIBLE : View.GONE);
            binding.divider.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        /**
         * Currency index is 1 for the usa_dollar string, 2 for the euro string, otherwise 0; an
         * empty code or amount hides the whole layout.
         */
        public final void setAmount(AmountTextView view, String amount, String code, LinearLayout layout) {
            if (!(TextUtils.isEmpty(code) || TextUtils.isEmpty(amount))) {
                layout.setVisibility(View.VISIBLE);
                int currencySymbol = 0;
                if (code.equals(context.getString(R.string.usa_dollar))) {
                    currencySymbol = 1;
                } else if (code.equals(context.getString(R.string.euro))) {
                    currencySymbol = 2;
                }

                view.setCurrency(currencySymbol);
                view.setText(amount);
            } else {
                layout.setVisibility(View.GONE);
            }
        }

        /**
         * Fills the row fields common to both groups, then the group-specific ones; the click
         * targets capture pos and isExternal.
         */
        public final void bindCard(CreditCardsData.Card card, int pos, boolean isExternal) {

            // pos is the index within the card's own list, not the adapter position.
            setBackground(pos);

            binding.cardBalanceText2.setOnClickListener(new CreditCardsAdapter.CardClickListener(pos, isExternal));
            binding.cardBalanceText.setText(card.getPreviousChargeDateText());
            binding.cardStatusText.setText(card.getNextChargeDateText());
            binding.amountThree.setText(card.getPreviousChargeAmount());
            if (!TextUtils.isEmpty(card.getNextChargeAmount())) {
                binding.amountTwo.setText(card.getNextChargeAmount());
                binding.amountTwo.setVisibility(View.VISIBLE);
            } else {
                binding.amountTwo.setVisibility(View.GONE);
            }
            // An additional amount of "0.00" hides the status row like an empty one.
            if (TextUtils.isEmpty(card.getAdditionalChargeAmount()) || "0.00".equals(card.getAdditionalChargeAmount())) {
                binding.cardStatusLayout.setVisibility(View.GONE);
            } else {
                binding.amountOne.setText(card.getAdditionalChargeAmount());
                binding.cardStatusLayout.setVisibility(View.VISIBLE);
            }
            binding.cardExpiry.setText(card.getExpiryDate());
            binding.cardNumber.setText(card.getCardNumber());
            int res = getCompanyIcon(card.getCompanyCode());
            binding.cardEdit.setImageResource(res);
            // The drawable id is stored as the tag so setAccessibilityDescriptions can map it back
            // to a company description.
            binding.cardEdit.setTag(res);

            if (!isExternal) {
                if (card.getFutureCommitments() != null && card.getFutureCommitments().length() > 0) {
                    binding.cardFooterLayout2.setVisibility(View.VISIBLE);
                    binding.cardActionText.setText(context.getResources().getString(R.string.credit_card_string_format, card.getFutureCommitments()));
                } else {
                    binding.cardFooterLayout2.setVisibility(View.GONE);
                }
                binding.labelOne.setText(card.getCardName());

                // Previous-charge taps pass previousSelected false, upcoming-charge taps pass
                // true.
                binding.cardFooterDivider.setOnClickListener(view -> {
                    if (listener != null) {
                        listener.openDetails(pos, false);
                    }
                });

                binding.cardBalanceDivider.setOnClickListener(view -> {
                    if (listener != null) {
                        listener.openDetails(pos, true);
                    }
                });
            } else {
                binding.labelOne.setText(context.getResources().getString(R.string.credit_card_holder_name_format, card.getHolderFirstName(), card.getHolderLastName()));
                binding.cardFooterLayout2.setVisibility(View.GONE);
                // External rows never show the status row, overriding the additional-charge
                // visibility set above.
                binding.cardStatusLayout.setVisibility(View.GONE);
            }

            setTextOrHide(binding.cardHolderName, card.getCardHolderName());
        }

        /**
         * totalSize repeats the getItemCount formula, while pos is the card's list index; both are
         * handed to SpanUtils.getItemBackground.
         */
        private void setBackground(int pos) {
            int localCardsSize = cardsData.getLocalCards().size();
            int externalCardsSize = (cardsData.getExternalSummary().getCards() == null) ? 0 : cardsData.getExternalSummary().getCards().size();
            int totalSize;
            if (localCardsSize > 0) {
                if (externalCardsSize > 0) {
                    totalSize = externalCardsSize + localCardsSize + 2;
                } else {
                    totalSize = localCardsSize + 1;
                }
            } else {
                if (externalCardsSize > 0) {
                    totalSize = externalCardsSize + 1;
                } else {
                    totalSize = 1;
                }
            }

            binding.getRoot().setBackground(SpanUtils.getItemBackground(pos, totalSize, context));
        }
    }

    public class SummaryViewHolder extends RecyclerView.ViewHolder {

        public CreditCardsListHeaderBinding binding;

        SummaryViewHolder(CreditCardsListHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The next-charge or previous-charge fields are read from both entities depending on
         * expanded: nextData's go to secondAmount and prevData's to firstAmount, whose currency
         * also comes from prevData.
         */
        public static void bindSummary(SummaryViewHolder holder, CreditCardsData.CardsEntity nextData, CreditCardsData.CardsEntity prevData, boolean expanded, boolean isExternal) {
            if (!isExternal) {
                holder.binding.thirdLabel.setText(holder.getAdapter().context.getResources().getString(R.string.credit_card_internal));
            } else {
                holder.binding.thirdLabel.setText(holder.getAdapter().context.getResources().getString(R.string.credit_card_external));
            }
            if (expanded) {

                String nextAmount = null;
                String nextCode = null;
                // A null prevData leaves the first amount empty, so setTextOrHide hides it.
                if (prevData != null) {
                    nextAmount = prevData.getNextAmount();
                    nextCode = prevData.getNextCurrency();
                }

                holder.setSummaryAmounts(nextData.getNextAmount(), nextAmount, nextCode);
                // Future commitments are shown only in the expanded state and only when non-empty.
                if (nextData.getFutureCommitments() != null && !nextData.getFutureCommitments().isEmpty()) {
                    holder.binding.fourthLabel.setVisibility(View.VISIBLE);
                    holder.binding.fourthLabel.setText(holder.getAdapter().context.getString(R.string.credit_card_total_future_commitments, nextData.getFutureCommitments()));
                } else {
                    holder.binding.fourthLabel.setVisibility(View.GONE);
                }
            } else {
                String prevAmount = null;
                String prevCode = null;
                if (prevData != null) {
                    prevAmount = prevData.getPrevAmount();
                    prevCode = prevData.getPrevCurrency();
                }
                holder.setSummaryAmounts(nextData.getPrevAmount(), prevAmount, prevCode);
                holder.binding.fourthLabel.setVisibility(View.GONE);
            }
        }

        /**
         * Each label copies its amount's visibility, so an empty amount hides its label too.
         */
        public final void setSummaryAmounts(String amount1, String amount2, String currency) {
            setTextOrHide(binding.secondAmount, amount1);
            setTextOrHide(binding.firstAmount, amount2);
            // A null or unknown currency gives index 3.
            int currencySymbol = getCurrencyIndex(currency);
            binding.firstAmount.setCurrency(currencySymbol);

            // A "0.00" second amount is hidden even though setTextOrHide just showed it.
            if ("0.00".equals(amount2)) {
                binding.firstAmount.setVisibility(View.GONE);
            }

            binding.secondLabel.setVisibility(binding.secondAmount.getVisibility());
            binding.firstLabel.setVisibility(binding.firstAmount.getVisibility());
        }

        private CreditCardsAdapter getAdapter() {
            return CreditCardsAdapter.this;
        }
    }

    /**
     * Must run after bindCard: it reads the tag and the texts bound into the row, and the tag is
     * cast to Integer.
     */
    public final void setAccessibilityDescriptions(CreditCardsListItemBinding binding) {

        String company = AccessibilityUtils.getCardDescription((Integer) binding.cardEdit.getTag(), context) + " ";
        String cardNumber = String.valueOf(binding.cardNumber.getText());
        // The card number is spelled out so screen readers read it as separate characters.
        cardNumber = AccessibilityUtils.spellOut(cardNumber);

        binding.getRoot().setContentDescription(context.getString(R.string.conDesc_creditCardRowDetailsWithArgs, company, cardNumber));
        // Traversal chaining is applied only on API 22 and above, with an empty id array.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1)
            AccessibilityUtils.TraversalOrderDelegate.chainTraversal(binding.getRoot(), new int[]{});

        binding.cardBalanceText2.setContentDescription(context.getString(R.string.conDesc_paymentInfoForCardWithArgs));

        String upcomingChargeText = String.valueOf(binding.cardStatusText.getText());
        String upcomingChargeAmount = binding.amountTwo.getText() + "";
        binding.cardFooterDivider.setContentDescription(context.getString(R.string.conDesc_creditCard_UpcomingPaymentWithArgument, upcomingChargeText, upcomingChargeAmount));

        String previousChargeText = String.valueOf(binding.cardBalanceText.getText());
        String previousChargeAmount = binding.amountThree.getText() + "";

        binding.cardBalanceDivider.setContentDescription(context.getString(R.string.conDesc_creditCard_PreviousPaymentWithArgument, previousChargeText, previousChargeAmount));

        // Reads the footer text even when the footer is hidden.
        String totalFutureCommitment = binding.cardActionText.getText().toString() + "";
        binding.cardFooterLayout2.setContentDescription(context.getString(R.string.conDesc_totalFutureCommitmentsWithArgs, totalFutureCommitment));
    }

    /**
     * The code is parsed as an int, so a null or non-numeric code throws NumberFormatException; an
     * unmatched company returns 0.
     */
    public final int getCompanyIcon(String code) {
        switch (CreditCardsData.CreditCompany.toEnum(Integer.valueOf(code))) {
            case ISRACARD_A:
            case ISRACARD_B:
                return R.drawable.credit_card_isracart_icon;
            case DINERS:
                return R.drawable.credit_card_diners_icon;
            case VISA_A:
            case VISA_B:
                return R.drawable.credit_card_visa_icon;
            case MAX:
                return R.drawable.max_icon;
            case AMERICAN_EXPRESS:
                return R.drawable.credit_card_american_icon;
        }

        return 0;
    }

    /**
     * Matches against localized strings: usd gives 1, euro 2, nis 0, and null or any other code 3.
     */
    public final int getCurrencyIndex(String code) {

        if (code == null) {
            return 3;
        }

        if (code.equals(context.getString(R.string.usd))) {
            return 1;
        } else if (code.equals(context.getString(R.string.euro))) {
            return 2;
        } else if (code.equals(context.getString(R.string.nis))) {
            return 0;
        } else {
            return 3;
        }
    }

    /**
     * Null or empty text hides the view instead of showing a blank.
     */
    public final void setTextOrHide(TextView textView, CharSequence amount) {
        if (amount == null || amount.length() == 0) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(amount);
        }
    }

    /**
     * Lets external rows share the description step that local rows run inside bindLocalCard.
     */
    public static void bindCardRow(CreditCardsAdapter adapter, @NonNull CreditCardsListItemBinding binding) {
        adapter.setAccessibilityDescriptions(binding);
    }
}
