/*
 * Displays card detail rows, each a title and a description, in a RecyclerView that uses a single
 * row layout. Rows of kind MAX_LIMIT show an info icon, and tapping it opens a message dialog with
 * the maximum-limit title and text. The listener given to the constructor has no methods of its
 * own. The icon's click handler uses it only to reach the order fragment, from which it reads the
 * item list, the strings and the activity that hosts the dialog.
 */
package app.creditcard.order;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.CreditCardStep3Binding;
import app.intent.ViewUtils;

import com.evnenix.R;

import java.util.List;

/**
 * Every row uses one layout. The listener must be an OrderCreditCardFragment.ItemListener,
 * because the tooltip click casts to it.
 */
public class CardDetailsAdapter extends RecyclerView.Adapter {

    /**
     * The list is kept as passed, and getItemCount and onBindViewHolder read it on each call.
     */
    private List<CardDetailItem> items;
    /**
     * Only TooltipClickListener reads this field, and it casts the value to
     * OrderCreditCardFragment.ItemListener.
     */
    private CardDetailListener listener;

    public CardDetailsAdapter(List<CardDetailItem> items, CardDetailListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passes attachToRoot as false because the RecyclerView attaches the row itself.
        View view = ViewUtils.inflateLayout(viewGroup, R.layout.order_credit_card_step3_card_details_pattern_regular, viewGroup, false);
        return new CardDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CardDetailViewHolder viewHolder = (CardDetailViewHolder) holder;
        CardDetailItem item = items.get(position);

        viewHolder.binding.cardDigitalName.setText(item.title);
        viewHolder.binding.cardDigitalNumber.setText(item.description);

        // Only MAX_LIMIT rows get their icon made visible and clickable here. Rows of other kinds
        // leave the icon untouched.
        if (item.getKind() == CardDetailItem.CardDetailKind.MAX_LIMIT) {
            viewHolder.binding.cardDigitalIcon.setVisibility(View.VISIBLE);
            // The listener is an inner class of the holder, so it reads the holder's adapter
            // position when the tap happens instead of keeping the position it was bound with.
            viewHolder.binding.cardDigitalIcon.setOnClickListener(viewHolder.new TooltipClickListener());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class CardDetailItem {

        public enum CardDetailKind {
            CHARGE_DAY,
            CARD_FEES,
            MAX_LIMIT,
            FIXED_PAYMENT,
            CHARGE_CURRENCY
        }

        /**
         * These fields are package-private, so onBindViewHolder reads title and description
         * directly without getters.
         */
        CardDetailKind kind;
        String title;
        String description;

        public CardDetailItem(CardDetailKind kind, String title, String description) {
            this.kind = kind;
            this.title = title;
            this.description = description;
        }

        public CardDetailKind getKind() {
            return kind;
        }
    }

    public class CardDetailViewHolder extends RecyclerView.ViewHolder {
        CreditCardStep3Binding binding;

        public CardDetailViewHolder(View itemView) {
            super(itemView);
            // Binds to the view that onCreateViewHolder has already inflated.
            binding = CreditCardStep3Binding.bind(itemView);
        }

        /**
         * The kind is read from the order fragment's card details at this holder's position, not
         * from items, so both lists must have the same order. Kinds other than MAX_LIMIT get an
         * empty title and message.
         */
        private class TooltipClickListener implements View.OnClickListener {
            @Override
            public void onClick(View v) {
                CardDetailListener detailListener = listener;
                // This is the holder's position at the moment of the tap.
                int position = getAdapterPosition();
                OrderCreditCardFragment.ItemListener tooltipListener = (OrderCreditCardFragment.ItemListener) detailListener;
                CardDetailItem.CardDetailKind kind = ((CardDetailItem) tooltipListener.fragment.items.get(position)).getKind();
                // The title starts empty, and only the MAX_LIMIT branch fills it in.
                String title = "";
                String message;
                if (kind != CardDetailItem.CardDetailKind.MAX_LIMIT) {
                    message = "";
                } else {
                    title = tooltipListener.fragment.getString(R.string.order_credit_card_confirm_card_max_limit);
                    message = tooltipListener.fragment.getString(R.string.order_credit_card_confirm_card_max_limit_content);
                }
                ViewUtils.showMessageDialog(tooltipListener.fragment.getActivity(), title, message);
            }
        }
    }

    /**
     * This interface declares no methods. It only types the listener that the tooltip click casts.
     */
    public interface CardDetailListener {
    }
}
