/*
 * Builds the adapter's visible list from its full list. An empty pattern restores the full list
 * itself; otherwise it keeps, in their original order, the cards whose description or full name
 * contains the pattern, ignoring case. As with any android Filter, performFiltering runs on a
 * worker thread and publishResults runs on the UI thread, which swaps in the result and redraws
 * the list.
 */
package app.creditcard.order;

import android.widget.Filter;

import com.evnenix.data.credit_cards.order_credit_card.OrderCreditCardItem;

import java.util.ArrayList;
import java.util.List;

public class CreditCardFilter extends Filter {

    public final CreditCardAdapter adapter;

    public CreditCardFilter(CreditCardAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence pattern) {
        final List<OrderCreditCardItem> cards;
        String searchPattern = pattern.toString();

        if (searchPattern.length() < 1) {
            // Returns the same list object, so the adapter sees visibleItems == allItems again and
            // treats the list as unfiltered.
            cards = CreditCardAdapter.getAllItems(adapter);
        } else {
            cards = new ArrayList<>();
            for (OrderCreditCardItem card : CreditCardAdapter.getAllItems(adapter)) {
                String cardName = card.getCardDesc().toLowerCase();
                String cardNbr = card.getCardFullName().toLowerCase();

                String lowercaseSearch = searchPattern.toLowerCase();
                // For example, the pattern "Gold" becomes "gold" and matches a description of
                // "Gold Card".
                if (cardName.contains(lowercaseSearch) || cardNbr.contains(lowercaseSearch)) {
                    cards.add(card);
                }
            }
        }
        FilterResults filterResults = new FilterResults();
        filterResults.values = cards;

        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        CreditCardAdapter.setVisibleItems(adapter, (ArrayList<OrderCreditCardItem>) results.values);
        adapter.notifyDataSetChanged();
    }
}
